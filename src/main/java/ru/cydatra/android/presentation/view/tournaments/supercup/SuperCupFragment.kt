/*
 * Shows the Legion supercup screen: a header title and a sectioned list of supercup matches built
 * by SuperCupAdapter. Match data arrives as a serialized array of sections, either in the fragment
 * arguments or, after recreation, in the saved state. onCreateView converts it into typed arrays,
 * which setUpViews then hands to the adapter. Tapping a match asks the view model for that game's
 * report. The view model's events are collected while the fragment is started, and a report result
 * opens MatchReportActivity.
 */
package ru.cydatra.android.presentation.view.tournaments.supercup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ru.cydatra.android.core.presentation.view.BaseFragment
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.databinding.FragmentSupercupBinding
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.tournament.TournamentHelper
import ru.cydatra.android.model.tournament.TournamentNew
import ru.cydatra.android.presentation.model.tournaments.supercup.SuperCupEvent
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity
import ru.cydatra.android.presentation.viewmodel.tournaments.supercup.SuperCupViewModel

@AndroidEntryPoint
class SuperCupFragment :
    Hilt_SuperCupFragment<SuperCupViewModel, FragmentSupercupBinding>(),
    SuperCupAdapter.Callbacks {

    private var mActivity: CydatraActivity? = null
    /**
     * Filled in onCreateView and read by setUpViews and onSaveInstanceState; as a lateinit
     * property it throws if read before onCreateView has set it.
     */
    private lateinit var mSupercups: Array<Array<Match?>?>

    override fun getViewBindingType() = FragmentSupercupBinding::class.java
    override fun getViewBinding() = FragmentSupercupBinding.inflate(layoutInflater)
    override fun getViewModelType() = SuperCupViewModel::class.java

    override fun setUpViews(view: View) {
        // When the activity is not in action view mode and its data is not persistent, the session
        // is restarted before the list is built.
        mActivity = activity as CydatraActivity?
        if(!mActivity!!.isActionView) {
            if (!mActivity!!.isDataPersistent) mActivity!!.restartCydatraSession()
        }

        // The fragment itself is the callback, so row taps reach onItemClick.
        val adapter = SuperCupAdapter(mActivity, mSupercups, this)
        binding.listView1.adapter = adapter

        // The title is the string resource mapped from the LegionSupercup tournament type.
        binding.headerView.text = getString(
            ObjectResourceMapper.getString(
                TournamentHelper.getType(
                    TournamentNew.LegionSupercup
                )
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Arguments that hold the key take priority. Otherwise, including when there are no
        // arguments at all, the saved state is used, and a missing saved state throws.
        val supercups   = if(arguments != null) if(requireArguments()
                .containsKey(DATA_KEY_SUPERCUPS)) requireArguments()
            .getSerializable(DATA_KEY_SUPERCUPS) as Array<Any?>? else savedInstanceState!!
            .getSerializable(DATA_KEY_SUPERCUPS) as Array<Any?>? else
            savedInstanceState!!.getSerializable(DATA_KEY_SUPERCUPS) as Array<Any?>?

        // Copy the stored sections into typed match arrays
        mSupercups = arrayOfNulls(supercups!!.size)
        // Each stored section must be non-null and every element is cast to Match, so a null
        // section or a non-Match element throws here.
        for (i in supercups.indices) {
            val matches = supercups[i] as Array<Any>
            mSupercups[i] = arrayOfNulls(matches.size)
            for (j in matches.indices) {
                mSupercups[i]?.set(j, matches[j] as Match?)
            }
        }

        return view
    }

    override fun onItemClick(m: Match?) {
        // The report comes back later as an event handled by consumeEvent, not as a return value.
        viewModel.loadGameReport(m!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreateView checks, so recreation restores the same
        // sections.
        outState.putSerializable(DATA_KEY_SUPERCUPS, mSupercups)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val events = viewModel.events
        // repeatOnLifecycle stops collecting when the fragment drops below STARTED and starts a
        // fresh collection when it is started again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    consumeEvent(event)
                }
            }
        }
    }

    private fun consumeEvent(event: SuperCupEvent) {
        when (event) {
            is SuperCupEvent.MatchReportResult -> onMatchReportResultReceived(event.report)
            is SuperCupEvent.Error -> onErrorReceived(event.error)
        }
    }

    /**
     * Passes the report to MatchReportActivity as an extra under that activity's key.
     */
    private fun onMatchReportResultReceived(report: MatchReport) {
        val intent = Intent(mActivity, MatchReportActivity::class.java)
        intent.putExtra(MatchReportActivity.DATA_KEY_GAMEREPORT, report)
        startActivity(intent)
    }

    companion object {
        /**
         * Key shared by the fragment arguments and the saved instance state.
         */
        val DATA_KEY_SUPERCUPS = "DATA_KEY_SUPERCUPS"
    }
}
