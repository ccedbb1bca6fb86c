/*
 * Shows an account screen with a language spinner, buttons that lead to the team, manager, login,
 * registration, message and purchase screens, and the money totals of the team and manager. The
 * host activity is cast to OnLanguageChangedListener in onAttach, and setUpViews reads the stored
 * language before it attaches languageItemClicked, so the spinner's first selection is compared
 * against the saved index. Choosing a different language saves it, applies the locale, notifies
 * the host, then replaces the host activity with MainActivity. observeViewModel collects
 * GeneralAccountViewModel events, so the messages that loadMessages requests come back as an event
 * that opens the message screen.
 */
package ru.cydatra.android

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.cydatra.android.databinding.FragmentMoonGeneralAccountBinding
import ru.cydatra.android.model.message.Message
import ru.cydatra.android.presentation.model.common.GeneralAccountEvent
import ru.cydatra.android.presentation.view.auth.SignupActivity
import ru.cydatra.android.presentation.view.auth.SplashActivity
import ru.cydatra.android.presentation.view.manager.ManagerActivity
import ru.cydatra.android.presentation.view.message.MessageMasterDetailActivity
import ru.cydatra.android.presentation.view.purchases.InAppPurchasesActivity
import ru.cydatra.android.presentation.view.team.SelectTeamFragment
import ru.cydatra.android.presentation.view.team.TeamActivity
import ru.cydatra.android.presentation.viewmodel.common.GeneralAccountViewModel
import ru.cydatra.android.utils.LocaleUtil
import timber.log.Timber

@AndroidEntryPoint
class GeneralAccountFragment : Hilt_GeneralAccountFragment<GeneralAccountViewModel, FragmentMoonGeneralAccountBinding>() {
    override fun getViewBinding(): FragmentMoonGeneralAccountBinding {
        return FragmentMoonGeneralAccountBinding.inflate(layoutInflater)
    }

    private var languageChangedListener: OnLanguageChangedListener? = null
    private var preliminarySelectedLanguageIndex = 0

    /**
     * The host activity must implement OnLanguageChangedListener, otherwise attaching fails with a
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            languageChangedListener = context as OnLanguageChangedListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnArticleSelectedListener")
        }
    }



    override fun setUpViews(view: View) {
        binding.viewLanguage.visibility = View.VISIBLE
        val adapterLang = ArrayAdapter.createFromResource(requireActivity(),
                R.array.language_array, R.layout.spinner_item_text)
        adapterLang.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.viewLanguage.adapter = adapterLang
        // Maps the stored code to a spinner position: "EN" gives 0 and "RU" gives 1. Any other
        // value leaves the index unchanged, which is 0 on first setup and matches the spinner's
        // default position.
        preliminarySelectedLanguageIndex = if (CydatraPreferences.getLanguage(activity) == "EN") {
            binding.viewLanguage.setSelection(0)
            0
        } else if (CydatraPreferences.getLanguage(activity) == "RU") {
            binding.viewLanguage.setSelection(1)
            1
        } else {
            preliminarySelectedLanguageIndex
        }
        // The listener is set after setSelection, so the spinner's first selection callback
        // reports the stored position, equals preliminarySelectedLanguageIndex, and does not
        // trigger a restart.
        binding.viewLanguage.onItemSelectedListener = languageItemClicked
        val activity = requireActivity()
        // Team and manager buttons are configured only when hosted by CydatraActivity; under any
        // other host they keep their layout defaults and have no click handlers.
        if (activity is CydatraActivity) {
            if ((activity as CydatraActivity).team != null) {
                binding.btn2.text = getString(R.string.manage_team) + ": " + (activity as CydatraActivity).team?.name
                binding.btn2.setOnClickListener { _: View? ->
                    startActivity(Intent(requireActivity(), TeamActivity::class.java))
                }
                // Team money is rendered through the shared AndroidUtils.decimalFormat and
                // inserted into the team_money_format string.
                binding.text2.text = String.format(getString(R.string.team_money_format),
                    AndroidUtils.decimalFormat.format((activity as CydatraActivity).team?.money))
            } else {
                binding.btn2.visibility = View.GONE
                binding.text2.visibility = View.GONE
            }
            if ((activity as CydatraActivity).manager != null) {
                binding.btn1.text = getString(R.string.manager) + ": " + (activity as CydatraActivity).manager?.nickname
                binding.btn1.setOnClickListener { _: View? ->
                    startActivity(Intent(requireActivity(), ManagerActivity::class.java))
                }
                binding.btn3.setText(R.string.my_messages)
                // The result does not come back from this call; it arrives later as a
                // GeneralAccountEvent.Messages through observeViewModel.
                binding.btn3.setOnClickListener { _: View? -> viewModel.loadMessages(0, CydatraApplication.language) }
                binding.text1.text = String.format(getString(R.string.manager_money_format),
                    AndroidUtils.decimalFormat.format((activity as CydatraActivity).manager?.money?.toInt()))
            } else {
                binding.btn1.setText(R.string.login)
                binding.btn1.setOnClickListener { v: View? ->
                    val intent = Intent(requireActivity(), SplashActivity::class.java)
                    // Passes a boolean flag to SplashActivity under the key "DATA_KEY_SHOW_AUTH".
                    intent.putExtra("DATA_KEY_SHOW_AUTH", true)
                    startActivity(intent)
                }
                binding.btn3.setText(R.string.registration)
                binding.btn3.setOnClickListener { v: View? -> startActivity(Intent(requireActivity(), SignupActivity::class.java)) }
                binding.text1.visibility = View.GONE
            }
            // The purchase button gets its handler whether or not a manager is set, but only under
            // CydatraActivity.
            binding.btnBuyManagerFinances.setOnClickListener { v: View? ->
                startActivity(Intent(
                    requireActivity(),
                    InAppPurchasesActivity::class.java)
                )
            }
        }
    }

    public override fun getViewBindingType(): Class<FragmentMoonGeneralAccountBinding> =
        FragmentMoonGeneralAccountBinding::class.java

    override fun getViewModelType(): Class<GeneralAccountViewModel> =
        GeneralAccountViewModel::class.java

    override fun observeViewModel() {
        super.observeViewModel()
        val events: Flow<GeneralAccountEvent> = viewModel.events
        // repeatOnLifecycle collects only while the view is at least STARTED, cancels collection
        // on stop and starts a new collection when the fragment is started again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event -> consumeEvent(event) }
            }
        }
    }

    /**
     * Event types other than Messages and Error are ignored.
     */
    private fun consumeEvent(event: GeneralAccountEvent) {
        if (event is GeneralAccountEvent.Messages) {
            onMessagesReceived((event as GeneralAccountEvent.Messages).messages)
        } else if (event is GeneralAccountEvent.Error) {
            onErrorReceived((event as GeneralAccountEvent.Error).error)
        }
    }

    private fun onMessagesReceived(messages: List<Message>) {
        val intent = Intent(requireActivity(), MessageMasterDetailActivity::class.java)
        // Wrapping the list in an ArrayList gives putExtra a concrete list type that it accepts as
        // a Serializable extra.
        intent.putExtra("messages", ArrayList(messages))
        startActivity(intent)
    }

    /**
     * Positions 0 and 1 must stay in the same order as R.array.language_array and the mapping in
     * setUpViews.
     */
    var languageItemClicked: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            Timber.d("position = $position")
            Timber.d("preliminarySelectedLanguageIndex = $preliminarySelectedLanguageIndex")
            // Re-selecting the current language does nothing. For example, with "RU" stored the
            // index is 1, and picking position 1 is skipped while picking 0 proceeds.
            if (position != preliminarySelectedLanguageIndex) {
                // The stored language is the fallback, so a position other than 0 or 1 saves the
                // current value again.
                var language = CydatraPreferences.getLanguage(requireActivity())
                when (position) {
                    0 -> {
                        language = "EN"
                    }
                    1 -> {
                        language = "RU"
                    }
                    else -> {}
                }
                // The language is persisted before the locale is applied. The global flags are set
                // before the host is notified, and the activity is restarted last so MainActivity
                // is built with the new language.
                activity?.let { CydatraPreferences.setLanguage(it, language) }
                LocaleUtil.setLocale(activity, language)
                CydatraApplication.isLanguageChanged = true
                // Marks the team list in SelectTeamFragment for reloading, since its contents
                // depend on the language.
                SelectTeamFragment.setListNeedUpdate(true)
                languageChangedListener?.onLanguageChanged()
                // The host is finished and MainActivity is started from this fragment, so the
                // screen stack is rebuilt under the new locale.
                requireActivity().finish()
                startActivity(Intent(requireActivity(), MainActivity::class.java))
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Implemented by the host activity, which gets the callback just before it is finished after a
     * language change.
     */
    interface OnLanguageChangedListener {
        fun onLanguageChanged()
    }
}
