/*
 * Shows a playoff tree and opens a match report when a match is tapped. setUpViews reads the tree
 * from the intent and makes this activity the view's click listener. A tap only asks the view
 * model for the report. The report arrives later as an event on viewModel.events, and
 * observeViewModel turns each event into either a MatchReportActivity start or an error display.
 */
package ru.cydatra.android.presentation.view.tournaments.playoff

import android.content.Intent

import androidx.viewbinding.ViewBinding

import dagger.hilt.android.AndroidEntryPoint

import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.tournament.playoff.MatchesBinaryNode
import ru.cydatra.android.presentation.model.tournaments.playoff.PlayoffEvent
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity
import ru.cydatra.android.presentation.viewmodel.tournaments.playoff.PlayoffViewModel

/**
 * Playoff screen as the graph knows it: an entry point whose view model is PlayoffViewModel. It
 * shows the tree passed under DATA_KEY_PLAYOFF in a PlayoffView built in code (no layout, so
 * getViewBinding stays null); a tapped match opens its report.
 */
@AndroidEntryPoint
class PlayoffActivity : Hilt_PlayoffActivity<PlayoffViewModel, ViewBinding>(), PlayoffView.OnItemClickListener {

    override fun getViewModelType(): Class<PlayoffViewModel> = PlayoffViewModel::class.java

    override fun getViewBindingType(): Class<ViewBinding> = ViewBinding::class.java

    override fun setUpViews() {
        val playoffView = PlayoffView(this)
        // A missing extra gives setRoot null; an extra of any other type makes the cast throw.
        playoffView.setRoot(intent.getSerializableExtra(DATA_KEY_PLAYOFF) as MatchesBinaryNode?)
        playoffView.onItemClickListener = this
        setContentView(playoffView)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        doInScopeRepeated {
            viewModel.events.collect { event ->
                when (event) {
                    is PlayoffEvent.MatchReportResult -> startActivity(
                        Intent(this, MatchReportActivity::class.java)
                            .putExtra(MatchReportActivity.DATA_KEY_GAMEREPORT, event.report))
                    is PlayoffEvent.Error -> onErrorReceived(event.error)
                }
            }
        }
    }

    /**
     * The report is not opened here: it comes back as PlayoffEvent.MatchReportResult and is
     * handled in observeViewModel.
     */
    override fun OnItemClick(match: Match) = viewModel.loadGameReport(match)

    /**
     * Long presses are accepted and ignored.
     */
    override fun OnItemLongClick(match: Match) {}

    companion object {
        const val DATA_KEY_PLAYOFF = "DATA_KEY_PLAYOFF"
    }
}
