/*
 * Lists the sponsor contracts that can be signed and asks the view model to sign the one the user
 * confirms. On creation it reads up to three sponsor-list and id-array pairs from the view model.
 * A pair is kept only when both halves are non-null, and each kept pair is added together with its
 * section title, so the three collections stay aligned by index for SponsorSignAdapter. The layout
 * is built in code, not through view binding. Sign results and errors arrive as events from the
 * view model and are collected while the activity is at least started.
 */
package ru.cydatra.android.presentation.view.sponsor

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ExpandableListView
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import ru.cydatra.android.R
import ru.cydatra.android.model.sponsor.Sponsor
import ru.cydatra.android.presentation.model.sponsor.SponsorSigningActivityEvent
import ru.cydatra.android.presentation.viewmodel.sponsor.SponsorSigningActivityViewModel
import ru.cydatra.android.views.HeaderView

@AndroidEntryPoint
class SponsorSigningActivity : Hilt_SponsorSigningActivity<SponsorSigningActivityViewModel, ViewBinding>() {

    companion object {
        const val DATA_KEY_SPONSORS1 = "DATA_KEY_SPONSORS1"
        const val DATA_KEY_SPONSORS2 = "DATA_KEY_SPONSORS2"
        const val DATA_KEY_SPONSORS3 = "DATA_KEY_SPONSORS3"

        const val DATA_KEY_SEASONS1 = "DATA_KEY_SEASONS1"
        const val DATA_KEY_SEASONS2 = "DATA_KEY_SEASONS2"
        const val DATA_KEY_SEASONS3 = "DATA_KEY_SEASONS3"
    }

    /**
     * Entry i is the title resource of group i, in step with mSponsorIdsList and mSponsorsList.
     */
    private val mTitles = ArrayList<Int>()

    private val mSponsorIdsList = ArrayList<IntArray>()
    private val mSponsorsList = ArrayList<ArrayList<Sponsor>>()

    public override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        // For example, if only sponsors2 and sponsorIds2 are present, the adapter gets a single
        // group titled with the no-intercup string.
        val sponsors1 = viewModel.sponsors1
        val sponsorIds1 = viewModel.sponsorIds1
        if (sponsors1 != null && sponsorIds1 != null) {
            mSponsorIdsList.add(sponsorIds1)
            mSponsorsList.add(sponsors1)
            mTitles.add(R.string.sponsor_section_1division_with_intercup)
        }

        val sponsors2 = viewModel.sponsors2
        val sponsorIds2 = viewModel.sponsorIds2
        if (sponsors2 != null && sponsorIds2 != null) {
            mSponsorIdsList.add(sponsorIds2)
            mSponsorsList.add(sponsors2)
            mTitles.add(R.string.sponsor_section_1division_no_intercup)
        }

        val sponsors3 = viewModel.sponsors3
        val sponsorIds3 = viewModel.sponsorIds3
        if (sponsors3 != null && sponsorIds3 != null) {
            mSponsorIdsList.add(sponsorIds3)
            mSponsorsList.add(sponsors3)
            mTitles.add(R.string.sponsor_section_other_divisions)
        }

        val context: Context = this
        // The header comes first and the expandable list below it, stacked vertically on the
        // background drawable.
        LinearLayout(context).apply {
            setBackgroundResource(R.drawable.moon_background)
            orientation = LinearLayout.VERTICAL
            addView(HeaderView(context).apply {
                setText((getString(R.string.sponsor_sign)))
            })
            addView(ExpandableListView(context).apply {
                setAdapter(SponsorSignAdapter(context, mSponsorIdsList, mSponsorsList, mTitles, object: SponsorSignAdapter.Callbacks {
                    override fun onItemClick(contractId: Int, sponsor: Sponsor) {
                        // The confirmation text puts the sponsor's name into the
                        // sponsor_sign_are_you_sure format string.
                        showYesNoDialog(
                            getString(R.string.sponsor_sign),
                            String.format(getString(R.string.sponsor_sign_are_you_sure), sponsor.name)
                        ) { _, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // The contract id comes from the parallel id array, not from the
                                // Sponsor object. Any button other than positive does nothing.
                                viewModel.signContract(contractId)
                            }
                        }
                    }
                }))
            })
            // Inside apply, this is the LinearLayout, so the whole built tree becomes the content
            // view.
            setContentView(this)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val events = viewModel.events
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again when it
            // returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { consumeEvent(it) }
            }
        }
    }

    private fun consumeEvent(event: SponsorSigningActivityEvent) {
        // SignResult shows its message in a dialog. Error is passed to onErrorReceived.
        when (event) {
            is SponsorSigningActivityEvent.SignResult -> {
                onSignResultReceived(event.message)
            }
            is SponsorSigningActivityEvent.Error -> {
                onErrorReceived(event.error)
            }
        }
    }

    private fun onSignResultReceived(message: String) {
        // The result message is shown as the body under the sponsor_sign title.
        showSimpleMessageDialog(
            getString(R.string.sponsor_sign),
            message,
            null
        )
    }

    /**
     * Returns null because the content view is set by hand in onCydatraActivityCreated.
     */
    override fun getViewBinding(): ViewBinding? {
        return null
    }

    override fun getViewModelType(): Class<SponsorSigningActivityViewModel> {
        return SponsorSigningActivityViewModel::class.java
    }

    override fun getViewBindingType(): Class<ViewBinding> {
        return ViewBinding::class.java
    }
}
