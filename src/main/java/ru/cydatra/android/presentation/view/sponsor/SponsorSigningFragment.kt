/*
 * Shows the sponsors passed in the fragment arguments as a list and, after a yes/no confirmation,
 * asks the view model to sign the contract at the tapped row. The sponsor list and the contract id
 * array are read together in onCreateView and indexed by the same row position, so they must have
 * the same order. Sign results arrive as view model events, are routed by type in consumeEvent and
 * are shown in a simple message dialog.
 */
package ru.cydatra.android.presentation.view.sponsor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.view.BaseFragment
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.sponsor.Sponsor
import ru.cydatra.android.presentation.model.sponsor.SponsorSigningEvent
import ru.cydatra.android.presentation.viewmodel.sponsor.SponsorSigningViewModel

@AndroidEntryPoint
class SponsorSigningFragment : Hilt_SponsorSigningFragment<SponsorSigningViewModel, ViewBinding>() {
    companion object {
        const val DATA_KEY_SPONSORS = "DATA_KEY_SPONSORS"
        const val DATA_KEY_CONTRACT_IDS = "DATA_KEY_CONTRACT_IDS"
    }

    private var mSponsors: ArrayList<Sponsor>? = null
    private var mContractIds: IntArray? = null

    override fun getViewModelType() = SponsorSigningViewModel::class.java
    override fun getViewBindingType() = ViewBinding::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When no activity is attached or it is finishing, the base implementation builds the
        // view, and no list or click handling is set up.
        if (activity != null && !requireActivity().isFinishing) {
            @Suppress("UNCHECKED_CAST")
            mSponsors = requireArguments().getSerializable(DATA_KEY_SPONSORS) as ArrayList<Sponsor>?
            mContractIds = requireArguments().getIntArray(DATA_KEY_CONTRACT_IDS)

            val list = ListView(requireActivity())
            val padd = resources.getDimensionPixelSize(R.dimen.activity_margin)
            list.setPadding(padd, padd, padd, padd)
            list.adapter = SponsorAdapter(requireActivity(), mSponsors)
            // The tapped position indexes both arrays. For example, tapping row 1 puts the name of
            // mSponsors[1] in place of "%s" in the prompt and, on confirmation, signs
            // mContractIds[1].
            list.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                (activity as CydatraActivity).showYesNoDialog(
                    getString(R.string.sponsor_sign),
                    getString(R.string.sponsor_sign_are_you_sure).replace("%s", mSponsors!![position].name),
                    DialogInterface.OnClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            viewModel.signContract(mContractIds!![position])
                        }
                    }
                )
            }
            return list
        } else {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Collect events only while the fragment is at least started
        lifecycleScope.launch {
            // The collecting block is cancelled each time the fragment stops and launched again
            // each time it starts.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    consumeEvent(it)
                }
            }
        }
    }

    /**
     * The when has one branch for each of the two event types, sign result and error.
     */
    private fun consumeEvent(event: SponsorSigningEvent) {
        when (event) {
            is SponsorSigningEvent.SignResult -> {
                onSignResultReceived(event.message)
            }
            is SponsorSigningEvent.Error -> {
                onErrorReceived(event.error)
            }
        }
    }

    private fun onSignResultReceived(message: String) {
        (activity as CydatraActivity).showSimpleMessageDialog(
            getString(R.string.sponsor_sign),
            message,
            null
        )
    }

    /**
     * The view is a ListView built in code in onCreateView, so no binding is supplied.
     */
    override fun getViewBinding(): ViewBinding? {
        return null
    }
}
