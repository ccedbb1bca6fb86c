/*
 * Runs the app's entry screen: it sets the UI language, asks for a storage or media-image
 * permission, and offers login, signup, a demo start or exit. A ViewFlipper switches between a
 * start menu (child 0), a credentials form (child 1) and a progress view (child 2). Each path that
 * starts loading goes through startInitialLoad, which calls SplashViewModel.startup with the
 * stored or typed credentials, or with none. The activity then collects the view model's progress
 * and result flows: a result of 0 opens MainActivity, and error results show dialogs that clear
 * credentials, retry or close. Saved credentials make onCreate start loading at once, unless the
 * auth-only extra is set.
 */
package ru.cydatra.android.presentation.view.auth

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.BlurredDialog
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.CydatraPreferences
import ru.cydatra.android.MainActivity
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.presentation.view.team.SelectTeamFragment
import ru.cydatra.android.presentation.viewmodel.auth.SplashViewModel
import ru.cydatra.android.utils.LocaleUtil

import timber.log.Timber

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    private lateinit var viewModel: SplashViewModel
    internal lateinit var mViewFlipper: ViewFlipper
    private lateinit var mContext: Context
    protected lateinit var mActivity: SplashActivity
    internal lateinit var mTextViewProgress: TextView
    private lateinit var mButtonLogin: Button
    private lateinit var mButtonSignup: Button
    private lateinit var mButtonDemo: Button
    private lateinit var mButtonExit: Button
    private lateinit var mButtonAuthCancel: Button
    private lateinit var mButtonAuthOk: Button
    private lateinit var mButtonProcessCancel: Button
    private lateinit var mEditTextLogin: EditText
    private lateinit var mEditTextPassword: EditText

    /**
     * Filled from preferences in onCreate and replaced by the typed values on OK; startInitialLoad
     * treats a null in either one as having no credentials.
     */
    internal var mLogin: String? = null
    internal var mPassword: String? = null
    /**
     * Read from the DATA_KEY_SHOW_AUTH extra; when true the screen opens on the credentials form,
     * and cancelling the form finishes the activity instead of returning to the menu.
     */
    private var mShowAuthOnly = false
    private var arePermissionsNeeded = false
    /**
     * Spinner index matching the stored language, recorded before the listener is attached, so a
     * selection callback for the current item does nothing and does not recreate the activity in a
     * loop.
     */
    private var preliminarySelectedLanguageIndex = 0
    var showRationale = false

    var languageItemClicked: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Example: stored "RU" gives index 1; picking position 0 stores "EN", applies the
            // locale, flags the language change and team-list refresh, then recreates so every
            // view inflates again in English. A position other than 0 or 1 keeps the stored
            // language.
            if (position != preliminarySelectedLanguageIndex) {
                var updatedLanguage = CydatraPreferences.getLanguage(this@SplashActivity)
                when (position) {
                    0 -> updatedLanguage = "EN"
                    1 -> updatedLanguage = "RU"
                }
                CydatraPreferences.setLanguage(this@SplashActivity, updatedLanguage)
                LocaleUtil.setLocale(this@SplashActivity, updatedLanguage)
                CydatraApplication.isLanguageChanged = true
                SelectTeamFragment.setListNeedUpdate(true)
                this@SplashActivity.recreate()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and removes the
     * activities above it; finishing this activity keeps the splash screen off the back stack.
     */
    internal fun quitAndStartMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SplashViewModel::class.java]

        mContext = applicationContext
        mActivity = this

        // The locale must be applied before setContentView so that the inflated layout and its
        // strings use the chosen language.
        LocaleUtil.setLocale(this, CydatraApplication.getLanguage())
        AndroidUtils.hideNavigationBar(this)

        mShowAuthOnly = intent.getBooleanExtra(DATA_KEY_SHOW_AUTH, false)

        setContentView(R.layout.activity_splash)

        // permissionsNeeded collects readable names of permissions that are not yet granted and
        // have no rationale to show; only permissionsList drives the request.
        val permissionsList = mutableListOf<String>()
        val permissionsNeeded = mutableListOf<String>()

        // Android 13 and later ask for READ_MEDIA_IMAGES, and earlier versions ask for
        // WRITE_EXTERNAL_STORAGE. The request runs asynchronously while the UI below is still
        // being set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!addPermission(permissionsList, Manifest.permission.READ_MEDIA_IMAGES)) {
                permissionsNeeded.add("Read Media Images")
            }
        } else {
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Write External Storage")
            }
        }

        if (permissionsList.size > 0) {
            ActivityCompat.requestPermissions(this, permissionsList.toTypedArray(), REQUEST_CODE_MULTIPLE_PERMISSIONS);
        }

        mViewFlipper = findViewById<View>(R.id.viewFlipper1) as ViewFlipper
        mTextViewProgress = findViewById<View>(R.id.textView1) as TextView
        mButtonLogin = findViewById<View>(R.id.button1) as Button
        mButtonSignup = findViewById<View>(R.id.button2) as Button
        mButtonDemo = findViewById<View>(R.id.button3) as Button
        mButtonExit = findViewById<View>(R.id.buy_manager_finances) as Button
        mButtonAuthCancel = findViewById<View>(R.id.button5) as Button
        mButtonAuthOk = findViewById<View>(R.id.button6) as Button
        mButtonProcessCancel = findViewById<View>(R.id.button7) as Button
        mEditTextLogin = findViewById<View>(R.id.editText1) as EditText
        mEditTextPassword = findViewById<View>(R.id.editText2) as EditText

        mLogin = CydatraPreferences.getLogin(this)
        mPassword = CydatraPreferences.getPassword(this)

        mViewFlipper.inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
        mViewFlipper.outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)

        // The demo button uses whatever credentials were loaded from preferences, so with saved
        // credentials it logs in with them; without them it calls startup() with no arguments.
        mButtonDemo.setOnClickListener {
            startInitialLoad()
            mViewFlipper.setDisplayedChild(2)
        }
        mButtonLogin.setOnClickListener { mViewFlipper.setDisplayedChild(1) }
        mButtonSignup.setOnClickListener { startActivity(Intent(this@SplashActivity, SignupActivity::class.java)) }
        // getText().toString() never returns null, so after OK isLoginPasswordNotNull is true and
        // startup receives the typed values. Saving comes first, so the same credentials are
        // reused on the next launch.
        mButtonAuthOk.setOnClickListener {
            mLogin = mEditTextLogin.getText().toString()
            mPassword = mEditTextPassword.getText().toString()
            CydatraPreferences.saveLoginPassword(this@SplashActivity, mLogin, mPassword)
            startInitialLoad()
            mViewFlipper.setDisplayedChild(2)
        }
        mButtonAuthCancel.setOnClickListener {
            if (mShowAuthOnly) {
                finish()
            } else {
                mViewFlipper.setDisplayedChild(0)
            }
        }
        mButtonProcessCancel.setOnClickListener { mViewFlipper.setDisplayedChild(0) }
        mButtonExit.setOnClickListener { finish() }

        // The auth-only flag takes priority over saved credentials; with neither, the flipper
        // stays on its first child, the menu.
        if (mShowAuthOnly) {
            mViewFlipper.setDisplayedChild(1)
        } else if (isLoginPasswordNotNull()) {
            startInitialLoad()
            mViewFlipper.setDisplayedChild(2)
        }

        val spinner: Spinner = findViewById(R.id.spinner_language)
        spinner.setVisibility(View.VISIBLE)

        val adapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(this, R.array.language_array, R.layout.spinner_item_text)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        spinner.setAdapter(adapter)

        // Only "EN" and "RU" map to spinner positions; any other stored value leaves index 0
        // selected.
        if (CydatraPreferences.getLanguage(this) == "EN") {
            spinner.setSelection(0)
            preliminarySelectedLanguageIndex = 0
        } else if (CydatraPreferences.getLanguage(this) == "RU") {
            spinner.setSelection(1)
            preliminarySelectedLanguageIndex = 1
        }
        spinner.setOnItemSelectedListener(languageItemClicked)
        observeEvents()
    }
    /**
     * Each collect suspends for as long as it runs, so the two flows need separate coroutines.
     * repeatOnLifecycle stops collecting when the activity goes below STARTED and restarts it on
     * the next start, so dialogs are never shown on a stopped activity.
     */
    private fun observeEvents() {
        lifecycleScope.launch {
            repeatOnLifecycle (Lifecycle.State.STARTED) {
                viewModel.progressStates.collect {
                    mTextViewProgress.setText(ObjectResourceMapper.getString(it))
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle (Lifecycle.State.STARTED) {
                viewModel.startupResult.collect {
                    // 0: start main, 2: authentication error, 3: site unavailable, 4: no internet
                    when (it) {
                        0 -> quitAndStartMain()
                        // The credentials are cleared both in memory and in preferences, so the
                        // next launch does not try the rejected pair again. Closing the dialog
                        // returns to the menu.
                        2 -> {
                            mLogin = null
                            mPassword = null
                            CydatraPreferences.saveLoginPassword(this@SplashActivity, mLogin, mPassword)
                            BlurredDialog.create(this@SplashActivity)
                                .initSimpleMessage(
                                    R.string.dialog_auth_error_title,
                                    R.string.dialog_auth_error_text
                                ) { _, _ -> mViewFlipper.setDisplayedChild(0) }
                                .show()
                        }
                        // Positive retries with the current credentials while the progress view
                        // stays visible; negative closes the activity.
                        3 -> {

                            BlurredDialog.create(this@SplashActivity)
                                .initYesNoMessage(
                                    getString(R.string.dialog_io_error_title),
                                    getString(R.string.dialog_io_error_site_is_anavailable)
                                ) { _, which ->
                                    when (which) {
                                        DialogInterface.BUTTON_NEGATIVE -> finish()
                                        DialogInterface.BUTTON_POSITIVE -> startInitialLoad()
                                    }
                                }.show()
                        }
                        4 -> {
                            BlurredDialog.create(this@SplashActivity)
                                .initYesNoMessage(
                                    getString(R.string.dialog_io_error_title),
                                    getString(R.string.dialog_io_error_no_internet)
                                ) { _, which ->
                                    when (which) {
                                        DialogInterface.BUTTON_NEGATIVE -> finish()
                                        DialogInterface.BUTTON_POSITIVE -> startInitialLoad()
                                    }
                                }.show()
                        }
                    }
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Hiding the bar is applied again each time the window regains focus, for example after a
        // dialog closes.
        if (hasFocus) {
            AndroidUtils.hideNavigationBar(this)
        }
    }

    /**
     * The !! operators cannot fail here, because the null check just above ran on the same fields.
     * The application's team and manager caches are passed so that startup can fill them.
     */
    internal fun startInitialLoad() {
        if (isLoginPasswordNotNull()) {
            val teamCache = (application as CydatraApplication).teamCache
            viewModel.startup(mLogin!!, mPassword!!, teamCache, (application as CydatraApplication).managerCache)
        } else viewModel.startup()
    }

    /**
     * Adds the permission to the list only when it is not granted, and then returns the system's
     * rationale flag; a granted permission returns true and is not added.
     */
    private fun addPermission(
        permissionsList: MutableList<String>,
        permission: String
    ): Boolean {
        return if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            ActivityCompat.shouldShowRequestPermissionRationale(
                mActivity,
                permission
            )
        } else true
    }

    private fun showMessageOKCancel(
        message: String,
        clickListener: DialogInterface.OnClickListener, cancelListener: DialogInterface.OnCancelListener
    ) {
        AlertDialog.Builder(mActivity)
            .setMessage(message)
            .setPositiveButton(mContext.getString(R.string.str_ok), clickListener)
            .setNegativeButton(mContext.getString(R.string.str_cancel), clickListener)
            .setOnCancelListener(cancelListener)
            .create()
            .show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The map starts with WRITE_EXTERNAL_STORAGE marked granted, so only a reported denial of
        // that permission closes the screen. Example: before Android 13, a denial gives
        // grantResults[0] = DENIED, which overwrites the entry, shows a toast and finishes. On
        // Android 13 only READ_MEDIA_IMAGES is reported, so the seeded entry stays granted and the
        // activity continues.
        if (requestCode == REQUEST_CODE_MULTIPLE_PERMISSIONS) {
            val perms: MutableMap<String, Int> = HashMap()
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            permissions.forEachIndexed { i, permission->
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // After a denial, a false rationale flag usually means the system will not
                    // show the request again; this case is only logged.
                    showRationale = shouldShowRequestPermissionRationale(permission)
                    if (!showRationale) {
                        Timber.d("showRationale = false for %s", permission)
                    }
                }
                perms[permissions[i]] = grantResults[i]
            }
            arePermissionsNeeded = false
            val value = perms[Manifest.permission.WRITE_EXTERNAL_STORAGE]
            if (value != null && value == PackageManager.PERMISSION_GRANTED) {
                arePermissionsNeeded = false
                Timber.i("Permissions granted")
            } else {
                arePermissionsNeeded = true
            }
            if (arePermissionsNeeded) {
                Toast.makeText(mContext, mContext.getString(R.string.warning_permission_denied), Toast.LENGTH_LONG).show()
                finish()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Checks only for null; an empty login or password still counts as present.
     */
    private fun isLoginPasswordNotNull(): Boolean {
        return mLogin != null && mPassword != null
    }

    companion object {
        private const val TAG = "SplashActivity"
        /**
         * Matched in onRequestPermissionsResult to tell this activity's permission request apart
         * from others.
         */
        private const val REQUEST_CODE_MULTIPLE_PERMISSIONS = 111
        /**
         * Key of the boolean extra read into mShowAuthOnly; callers set it to open the credentials
         * form directly.
         */
        const val DATA_KEY_SHOW_AUTH = "DATA_KEY_SHOW_AUTH"
    }
}
