/*
 * Runs the sign-up screen: reads an optional referrer id from a VIEW link, checks the form fields
 * in a fixed order, and passes them to SignupViewModel.register. A progress dialog is kept in
 * mBlurredDialog while the request runs, and the collector in observeEvents dismisses it when a
 * result code arrives, then maps the code to a message. The same field also holds the country
 * picker. onDismiss and onBackPressed clear it, so at most one tracked dialog exists at a time.
 * The selected country index is kept across recreation through the saved instance state.
 */
package ru.cydatra.android.presentation.view.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlinx.coroutines.launch

import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.BlurredDialog
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.CydatraPreferences
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.TextActivity
import ru.cydatra.android.model.country.Country
import ru.cydatra.android.presentation.viewmodel.auth.SignupViewModel
import ru.cydatra.android.views.HeaderView

import timber.log.Timber

/**
 * Activity which displays register screen to the user.
 */
@AndroidEntryPoint
class SignupActivity : Hilt_SignupActivity(), BlurredDialog.OnDismissListener {

    /**
     * Obtained from ViewModelProvider in onCreate, so the same instance outlives configuration
     * changes and keeps delivering registerResult to the new activity.
     */
    private lateinit var viewModel: SignupViewModel

    // UI references.
    private lateinit var mHeaderView: HeaderView

    private lateinit var mEditTextUsername: EditText
    private lateinit var mEditTextEmail: EditText
    private lateinit var mEditTextNewPassword: EditText
    private lateinit var mEditTextNewPasswordRepeat: EditText
    private lateinit var mEditTextQuestion: EditText
    private lateinit var mEditTextAnswer: EditText
    private lateinit var mEditTextTown: EditText
    private lateinit var mEditTextRecommend: EditText
    private var mSelectedCountry: Int = 0
    private lateinit var mTextView1: TextView
    private lateinit var mLinearLayout: LinearLayout
    private lateinit var mCheckBox1: CheckBox
    private lateinit var mButton1: Button
    private lateinit var mButton2: Button
    /**
     * Holds either the country picker or the progress dialog, whichever was shown last. Message
     * dialogs for validation errors are never stored here.
     */
    var mBlurredDialog: BlurredDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[SignupViewModel::class.java]

        AndroidUtils.hideNavigationBar(this)

        if (savedInstanceState != null) {
            mSelectedCountry = savedInstanceState.getInt(DATA_KEY_COUNTRY_INDEX)
        }

        // The referrer id comes from the first path segment of a VIEW link
        var bNeedRegistration = false
        // -1 means no referrer. Every later branch tests against this value.
        var uid = -1
        if (intent.action != null && intent.action == Intent.ACTION_VIEW) {
            val pathSegments = intent.data!!.pathSegments
            if (pathSegments.size > 0) {
                val param = pathSegments[0]
                // Drops the first three characters of the segment and parses the rest as the
                // referrer id; a segment shorter than three characters, or a remainder that is not
                // an integer, leaves the id at -1.
                uid = param.drop(3).toIntOrNull() ?: -1
            }
        }
        // With a referrer id, registration is refused when the user already has an account. In
        // non-persistent mode that means both a stored login and a stored password are present. In
        // persistent mode it means a manager is already set. Without a referrer id, registration
        // is always allowed.
        if (uid != -1) {
            if (!(application as CydatraApplication).isDataPersistent) {
                val user = CydatraPreferences.getLogin(this)
                val password = CydatraPreferences.getPassword(this)
                if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
                    bNeedRegistration = true
                }
            } else if ((application as CydatraApplication).manager == null) {
                bNeedRegistration = true
            }
        } else {
            bNeedRegistration = true
        }

        setContentView(R.layout.activity_register)

        mHeaderView = findViewById(R.id.headerView)
        mHeaderView.setText(getString(R.string.registration))

        mTextView1 = findViewById(R.id.textView1)
        mTextView1.setText(ObjectResourceMapper.getString(Country.values()[mSelectedCountry]))
        mEditTextUsername = findViewById(R.id.editText1)
        mEditTextEmail = findViewById(R.id.editText2)
        mEditTextNewPassword = findViewById(R.id.editText3)
        mEditTextNewPasswordRepeat = findViewById(R.id.editText4)
        mEditTextQuestion = findViewById(R.id.editText5)
        mEditTextAnswer = findViewById(R.id.editText6)
        mEditTextTown = findViewById(R.id.editText7)
        mEditTextRecommend = findViewById(R.id.editText8)
        mCheckBox1 = findViewById(R.id.checkBox1)

        mButton1 = findViewById(R.id.button1)
        mButton2 = findViewById(R.id.button2)

        mLinearLayout = findViewById(R.id.linearLayout1)
        // The list is built in Country.values() order, so a clicked position equals the enum
        // ordinal stored in mSelectedCountry. Any tracked dialog is dismissed first, so only one
        // picker is referenced.
        mLinearLayout.setOnClickListener {
            val arrayListCountry =
                Country.values().mapIndexed { index, _ -> getString(ObjectResourceMapper.getString(Country.values()[index])) }

            mBlurredDialog?.dismiss()
            val blurredDialog = BlurredDialog.create(this@SignupActivity)
            mBlurredDialog = blurredDialog
            blurredDialog.initList(
                arrayListCountry.toTypedArray(),
                mSelectedCountry,
                AdapterView.OnItemClickListener { _, _, i, _ ->
                    mSelectedCountry = i
                    // The label uses the already resolved list text, so it matches what the picker
                    // showed.
                    mTextView1.text = arrayListCountry[mSelectedCountry]
                })

            mBlurredDialog?.setOnDismissListener(this@SignupActivity)
            mBlurredDialog?.show()
        }

        mButton1.setOnClickListener(onBtnNextClickListener)

        mButton2.setOnClickListener(onBtnShowOfferClickListener)

        // Prefills the referral field with the id from the link. The user can still edit it before
        // submitting.
        if (uid != -1) {
            mEditTextRecommend.setText(uid.toString())
        }

        // Shows an error dialog whose button finishes the activity. The form stays usable
        // underneath until that button is pressed.
        if (!bNeedRegistration) {
            BlurredDialog.create(this)
                .initSimpleMessage(R.string.error, R.string.register_illegal) { _, _ -> finish() }
                .show()
        }

        observeEvents()
    }

    private fun observeEvents() {
        // repeatOnLifecycle starts collecting on each STARTED and cancels on STOPPED, so a result
        // only reaches the screen while it is visible.
        val resultFlow = viewModel.registerResult
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                resultFlow.collect { result: Int? ->
                    if (mBlurredDialog != null) {
                        mBlurredDialog!!.dismiss()
                        mBlurredDialog = null
                    }
                    run {
                        val titleId: Int = R.string.registration
                        var messageId = 0
                        // A null result shows no message, so the initial messageId of 0 is never
                        // displayed.
                        if (result != null) {
                            Timber.d("SignUpActivity onPostExecute result is %s", result)
                            // 1 is success and -1 to -6 name specific field errors. Any other
                            // code, such as -7 or 2, falls back to the generic error text.
                            messageId = when (result) {
                                1 -> R.string.registration_done_with_out_confirm
                                -1 -> R.string.registration_error_email
                                -2 -> R.string.registration_error_nickname
                                -3 -> R.string.registration_error_password_5_symbols
                                -4 -> R.string.registration_error_password_not_equal
                                -5 -> R.string.registration_error_nickname_2_symbols
                                -6 -> R.string.registration_error_email_format
                                else -> R.string.registration_error_other
                            }
                            BlurredDialog.create(this@SignupActivity)
                                .initSimpleMessage(titleId, messageId) { _, _ ->
                                    if (messageId == R.string.registration_done_with_out_confirm) {
                                        finish()
                                    }
                                }.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Regaining focus, for example after a dialog closes, can bring the navigation bar back, so it
     * is hidden again here as well as in onCreate and onResume.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            AndroidUtils.hideNavigationBar(this)
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Only the country index is saved. The EditText contents are left to the views' own state
        // handling.
        savedInstanceState.putInt(DATA_KEY_COUNTRY_INDEX, mSelectedCountry)
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        AndroidUtils.hideNavigationBar(this)
    }

    override fun onBackPressed() {
        // Only a dialog tracked in mBlurredDialog (the picker or the progress dialog) is closed
        // here. With none tracked, back leaves the screen.
        if (mBlurredDialog != null) {
            mBlurredDialog!!.dismiss()
            mBlurredDialog = null
        } else {
            super.onBackPressed()
        }
    }

    private val onBtnNextClickListener = View.OnClickListener {
        // The checks run in order and stop at the first failure, so only one error dialog appears
        // per click.
        val nick = mEditTextUsername.text.toString()
        // The pattern allows an empty string, so an empty or two-character nickname such as "ab"
        // passes here and is rejected by the length check that follows.
        val patternMatches = Regex("^[a-zA-Z0-9_]*$").matches(nick)

        if (!patternMatches) {
            BlurredDialog.create(this@SignupActivity).initSimpleMessage(
                R.string.error,
                R.string.dialog_register_incorrect_nickname,
                null
            ).show()
            return@OnClickListener
        }

        // Requires at least three characters: a length of 2 fails and 3 passes.
        if (nick.length <= 2) {
            BlurredDialog.create(this@SignupActivity).initSimpleMessage(
                R.string.error,
                R.string.registration_error_nickname_2_symbols,
                null
            )
                .show()
            return@OnClickListener
        }

        val email = mEditTextEmail.text.toString()

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            BlurredDialog.create(this@SignupActivity).initSimpleMessage(
                R.string.error,
                R.string.registration_error_email_format, null
            ).show()
            return@OnClickListener
        }

        val password1 = mEditTextNewPassword.text.toString()
        val password2 = mEditTextNewPasswordRepeat.text.toString()
        // Requires at least six characters: a length of 5 fails and 6 passes.
        if (password1.length <= 5) {
            BlurredDialog.create(this@SignupActivity).initSimpleMessage(
                R.string.error,
                R.string.registration_error_password_5_symbols,
                null
            ).show()
            return@OnClickListener
        }

        if (password1 != password2) {
            BlurredDialog.create(this@SignupActivity).initSimpleMessage(
                R.string.error,
                R.string.registration_error_password_not_equal,
                null
            ).show()
            return@OnClickListener
        }
        val question = mEditTextQuestion.text.toString()
        val answer = mEditTextAnswer.text.toString()
        // The question and answer are required only when both fields are visible. If either is
        // hidden, empty values go through to register.
        if (mEditTextQuestion.visibility == View.VISIBLE) {
            if (mEditTextAnswer.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(question) ||
                    TextUtils.isEmpty(answer)
                ) {
                    BlurredDialog.create(this@SignupActivity).initSimpleMessage(
                        R.string.error,
                        R.string.dialog_register_question,
                        null
                    ).show()
                    return@OnClickListener
                }
            }
        }
        // Counts raw characters without trimming, so "  a" has length 3 and passes.
        val townLength = mEditTextTown.text.toString().length
        if (townLength >= 3) {
            if (mCheckBox1.isChecked) {
                // Stored before register is called, so the collector in observeEvents can dismiss
                // this dialog when the result arrives.
                val blurredDialog = BlurredDialog.create(this@SignupActivity)
                mBlurredDialog = blurredDialog
                blurredDialog.initProgressDialog()
                mBlurredDialog?.setOnDismissListener(this@SignupActivity)
                mBlurredDialog?.show()

                val name = mEditTextUsername.text.toString()
                val emailStr = mEditTextEmail.text.toString()
                val pass1 = mEditTextNewPassword.text.toString()
                val pass2 = mEditTextNewPasswordRepeat.text.toString()
                val countryInt = mSelectedCountry
                val city = mEditTextTown.text.toString()
                val securityQuestion = mEditTextQuestion.text.toString()
                val securityAnswer = mEditTextAnswer.text.toString()
                val recommend = mEditTextRecommend.text.toString()
                // Always true here, because this branch runs only when the box is checked.
                val automatchService = mCheckBox1.isChecked
                viewModel.register(
                    name, emailStr, pass1, pass2, countryInt,
                    city, securityQuestion, securityAnswer, recommend, automatchService,
                )

            } else {
                BlurredDialog.create(this@SignupActivity).initSimpleMessage(
                    R.string.error,
                    R.string.dialog_register_contract_offer_apply,
                    null
                ).show()
                return@OnClickListener
            }
        } else {
            BlurredDialog.create(this@SignupActivity).initSimpleMessage(
                R.string.error,
                R.string.dialog_register_incorrect_city,
                null
            ).show()
            return@OnClickListener
        }
    }

    private val onBtnShowOfferClickListener = View.OnClickListener {
        // Opens the contract-offer text: the title is upper-cased with the default locale, and the
        // body comes from the asset named "contract_offer". Both are passed as string extras.
        val intent = Intent(this@SignupActivity, TextActivity::class.java)
        val title = getString(R.string.contract_offer).uppercase(Locale.getDefault())
        intent.putExtra("DATA_KEY_TITLE", title)
        val text = AndroidUtils.loadLocaledTextFileFromAssets("contract_offer", this@SignupActivity)
        intent.putExtra("DATA_KEY_TEXT", text)
        startActivity(intent)
    }

    /**
     * Called by BlurredDialog when a tracked dialog closes. Clearing the reference stops
     * onBackPressed and the result collector from acting on a dialog that is already gone.
     */
    override fun onDismiss() {
        mBlurredDialog = null
    }

    companion object {
        /**
         * Bundle key for mSelectedCountry. It is written in onSaveInstanceState and read at the
         * start of onCreate.
         */
        private const val DATA_KEY_COUNTRY_INDEX = "DATA_KEY_COUNTRY_INDEX"
    }
}
