/*
 * Holds the state of a national cup table screen and loads match reports and neighbouring tables
 * on request. init fills the table, team name, tutorial flag and table cache from a Bundle, and
 * saveInstanceState writes them back under the same keys. init must therefore run before any load
 * call reads the lateinit table. Each load shows the loading indicator, runs its use case in
 * modelScope, hides the indicator on either outcome, and sends one result or error event to the
 * screen through events.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.national_cup

import android.os.Bundle

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase
import ru.cydatra.android.domain.usecase.LoadNextTableUseCase
import ru.cydatra.android.domain.usecase.LoadPreviousTableUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.tournament.tables.Table
import ru.cydatra.android.presentation.model.tournaments.national_cup.NationalCupEvent
import ru.cydatra.android.presentation.view.tournaments.national_cup.NationalCupActivity

@HiltViewModel
class NationalCupViewModel @Inject constructor(
    private val loadNextTableUseCase: LoadNextTableUseCase,
    private val loadPreviousTableUseCase: LoadPreviousTableUseCase,
    private val loadMatchReportUseCase: LoadMatchReportUseCase,
    private val sessionData: SessionData,
) : BaseViewModel() {

    /**
     * A Channel built without a capacity is a rendezvous channel: send suspends until the
     * collector receives, so an event waits rather than drops. receiveAsFlow hands each event to
     * only one collector.
     */
    private val mutableEvents = Channel<NationalCupEvent>()
    val events: Flow<NationalCupEvent> = mutableEvents.receiveAsFlow()

    lateinit var table: Table
    /**
     * Highest round seen so far. It is not written in saveInstanceState, so after a restore it is
     * rebuilt from the restored table's round.
     */
    var roundCount = 0
    lateinit var teamName: String
    var tutorialShown: Boolean = false
    var cache: HashMap<String, Table>? = null

    override fun init(args: Bundle) {
        // This hard cast throws if the key is absent or holds another type.
        table = args.getSerializable(NationalCupActivity.DATA_KEY_TABLE) as Table
        tutorialShown = args.getBoolean(NationalCupActivity.DATA_KEY_TUTOR_HIDE)
        teamName = args.getString(NationalCupActivity.DATA_KEY_TEAM_NAME) ?: ""
        @Suppress("UNCHECKED_CAST")
        cache = args.getSerializable(NationalCupActivity.DATA_KEY_CACHE) as? HashMap<String, Table>
        // For example, a table with round 3 and the starting roundCount of 0 gives roundCount 3.
        if (table.round > roundCount) {
            roundCount = table.round
        }
    }

    override fun saveInstanceState(outState: Bundle) {
        outState.putSerializable(NationalCupActivity.DATA_KEY_TABLE, table)
        outState.putSerializable(NationalCupActivity.DATA_KEY_TUTOR_HIDE, tutorialShown)
        outState.putString(NationalCupActivity.DATA_KEY_TEAM_NAME, teamName)
        outState.putSerializable(NationalCupActivity.DATA_KEY_CACHE, cache)
    }

    fun loadGameReport(match: Match) {
        showLoading()
        modelScope.launch {
            loadMatchReportUseCase(match.reportId, match.reportNat, match.mode)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(NationalCupEvent.MatchReportResult(it))
                }.onFailure {
                    hideLoading()
                    mutableEvents.send(NationalCupEvent.Error(it.toException()))
                }
        }
    }

    fun loadPrevTable(language: String) {
        showLoading()
        modelScope.launch {
            // The loaded table is not assigned to table here. It only reaches the screen inside
            // the event.
            loadPreviousTableUseCase(table, language)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(NationalCupEvent.PrevTableResult(it))
                }.onFailure {
                    hideLoading()
                    mutableEvents.send(NationalCupEvent.Error(it.toException()))
                }
        }
    }

    fun loadNextTable(language: String) {
        showLoading()
        modelScope.launch {
            // The season is read from sessionData at call time, not cached in this class.
            loadNextTableUseCase(table, sessionData.serverState.season, language)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(NationalCupEvent.NextTableResult(it))
                }.onFailure {
                    hideLoading()
                    mutableEvents.send(NationalCupEvent.Error(it.toException()))
                }
        }
    }
}
