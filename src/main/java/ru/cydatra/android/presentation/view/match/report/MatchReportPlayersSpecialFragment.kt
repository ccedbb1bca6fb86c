/*
 * Shows the special players of a match report in an expandable list and opens a player or team
 * screen when an entry is tapped. A tap does not open a screen directly: it asks the view model to
 * load the player or team by id, and the view model answers through an event flow.
 * observeViewModel collects that flow only while the fragment is at least started and hands each
 * event to consumeEvent, which starts PlayerActivity or TeamActivity, or passes errors to
 * onErrorReceived. The view is built in code, so no view binding is supplied.
 */
package ru.cydatra.android.presentation.view.match.report

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.R
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.presentation.model.match.report.MatchReportPlayersSpecialEvent
import ru.cydatra.android.presentation.view.player.PlayerActivity
import ru.cydatra.android.presentation.view.team.TeamActivity
import ru.cydatra.android.presentation.viewmodel.match.report.MatchReportPlayersSpecialViewModel

@AndroidEntryPoint
class MatchReportPlayersSpecialFragment : Hilt_MatchReportPlayersSpecialFragment<MatchReportPlayersSpecialViewModel, ViewBinding>(),
    MatchReportSpecialPlayersAdapter.OnItemClickListener {
    /**
     * Created in onCreateView; it stays null when the activity is missing or finishing.
     */
    private var mExpandableListView: ExpandableListView? = null
    /**
     * May be null if the arguments hold no report, and the adapter then receives null.
     */
    private var mMatchReport: MatchReport? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When there is no activity or it is finishing, no list is built and the base fragment's
        // view is returned instead.
        if (activity != null && !requireActivity().isFinishing) {
            val resources = resources
            // getDimension returns pixels as a float and toInt truncates it, so 16.5 becomes a
            // padding of 16 on every side.
            val padding = resources.getDimension(R.dimen.activity_margin).toInt()
            mMatchReport = requireArguments().getSerializable(MatchReportActivity.DATA_KEY_GAMEREPORT) as MatchReport?

            mExpandableListView = ExpandableListView(activity)
            mExpandableListView!!.setPadding(padding, padding, padding, padding)
            val adapter = MatchReportSpecialPlayersAdapter(mMatchReport, activity)
            // Registering the fragment routes taps to onPlayerClick and onTeamClick.
            adapter.setOnItemClickListener(this)
            mExpandableListView!!.setAdapter(adapter)

            return mExpandableListView!!
        } else {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        val state = Lifecycle.State.STARTED
        val owner: LifecycleOwner = this
        // Collect events only while the fragment is at least started
        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels this collection when the fragment drops below STARTED and
            // starts it again on the next start.
            owner.repeatOnLifecycle(state) {
                events.collect { event ->
                    consumeEvent(event)
                }
            }
        }
    }

    /**
     * Event types other than these three are ignored.
     */
    internal fun consumeEvent(event: MatchReportPlayersSpecialEvent) {
        if (event is MatchReportPlayersSpecialEvent.PlayerResult) {
            onPlayerResultReceived(event.player)
        } else if (event is MatchReportPlayersSpecialEvent.TeamResult) {
            onTeamResultReceived(event.team)
        } else if (event is MatchReportPlayersSpecialEvent.Error) {
            onErrorReceived(event.error)
        }
    }

    /**
     * The player from the event is passed on even when it is null.
     */
    private fun onPlayerResultReceived(player: Player?) {
        val intent = Intent(activity, PlayerActivity::class.java)

        intent.putExtra("player", player)
        startActivity(intent)
    }

    private fun onTeamResultReceived(team: Team?) {
        val intent = Intent(activity, TeamActivity::class.java)

        intent.putExtra("team", team)
        startActivity(intent)
    }

    /**
     * Only the id is sent; the loaded player comes back as a PlayerResult event.
     */
    override fun onPlayerClick(p: Player) {
        viewModel.loadPlayer(p.id)
    }

    /**
     * The team is loaded in the application's current language and comes back as a TeamResult
     * event.
     */
    override fun onTeamClick(t: TeamTitle) {
        viewModel.loadTeam(t.id, CydatraApplication.language)
    }

    /**
     * Returns null because onCreateView builds the list in code instead of inflating a layout.
     */
    override fun getViewBinding(): ViewBinding? {
        return null
    }

    override fun getViewModelType(): Class<MatchReportPlayersSpecialViewModel> {
        return MatchReportPlayersSpecialViewModel::class.java
    }

    override fun getViewBindingType(): Class<ViewBinding> {
        return ViewBinding::class.java
    }
}
