/*
 * Holds the tournament table screen's state, restored from a Bundle, and loads the previous or
 * next table and match reports, sending each result as a one-shot event. init reads the arguments
 * and must run before any loader, because table and teamName are lateinit. saveInstanceState
 * writes the same keys back. Each loader shows loading, runs a use case in modelScope and hides
 * loading in both branches. It then sends either a result event or an Error event.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.tables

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
import ru.cydatra.android.presentation.model.tournaments.tables.TablesEvent
import ru.cydatra.android.presentation.view.tournaments.tables.TablesActivity

@HiltViewModel
class TablesViewModel @Inject constructor(
    private val loadNextTableUseCase: LoadNextTableUseCase,
    private val loadPreviousTableUseCase: LoadPreviousTableUseCase,
    private val loadMatchReportUseCase: LoadMatchReportUseCase,
    private val sessionData: SessionData,
) : BaseViewModel() {
    private val mutableEvents = Channel<TablesEvent>()
    val events: Flow<TablesEvent> = mutableEvents.receiveAsFlow()

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var table: Table
    var tutorialShown = false
    /**
     * This stays null when the arguments hold no HashMap under the cache key.
     */
    var cache: HashMap<String, Table>? = null
    /**
     * This starts at 0 and only ever rises. For example, a table with round 3 sets it to 3, while
     * a round of 0 or below leaves it at 0.
     */
    var roundCount = 0
    var federationId = 0
    lateinit var teamName: String

    override fun init(args: Bundle) {
        // This is a hard cast, so the arguments must hold a Table under this key or init throws.
        table = args.getSerializable(TablesActivity.DATA_KEY_TABLE) as Table
        tutorialShown = args.getBoolean(TablesActivity.DATA_KEY_TUTOR_HIDE)
        // A missing team name becomes an empty string, so teamName is always initialized after
        // init.
        teamName = args.getString(TablesActivity.DATA_KEY_TEAM_NAME) ?: ""
        // The safe cast yields null instead of throwing when the value is absent or is not a
        // HashMap.
        cache = args.getSerializable(TablesActivity.DATA_KEY_CACHE) as? HashMap<String, Table>
        // This falls back to -1 when the key is missing, whereas the field starts at 0 before
        // init.
        federationId = args.getInt(TablesActivity.DATA_FEDERATION_ID, -1)

        if (table.round > roundCount) {
            roundCount = table.round
        }
    }

    /**
     * roundCount is not saved, because init recomputes it from the restored table's round.
     */
    override fun saveInstanceState(outState: Bundle) {
        outState.putSerializable(TablesActivity.DATA_KEY_TABLE, table)
        outState.putSerializable(TablesActivity.DATA_KEY_TUTOR_HIDE, tutorialShown)
        outState.putString(TablesActivity.DATA_KEY_TEAM_NAME, teamName)
        outState.putSerializable(TablesActivity.DATA_KEY_CACHE, cache)
        outState.putInt(TablesActivity.DATA_FEDERATION_ID, federationId)
    }

    fun loadGameReport(match: Match) {
        showLoading()

        modelScope.launch {
            // The report is identified by the match's reportId, reportNat and mode together.
            loadMatchReportUseCase.invoke(match.reportId, match.reportNat, match.mode)
                .onSuccess { report ->
                    hideLoading()
                    mutableEvents.send(TablesEvent.MatchReportResult(report))
                }
                .onFailure { e ->
                    hideLoading()
                    mutableEvents.send(TablesEvent.Error(e.toException()))
                }
        }
    }

    fun loadPrevTable(language: String) {
        showLoading()

        modelScope.launch {
            // The previous table is only sent as an event. This method does not assign it to
            // table.
            loadPreviousTableUseCase.invoke(table, language)
                .onSuccess { prevTable ->
                    hideLoading()
                    mutableEvents.send(TablesEvent.PrevTableResult(prevTable))
                }
                .onFailure { e ->
                    hideLoading()
                    mutableEvents.send(TablesEvent.Error(e.toException()))
                }
        }
    }

    fun loadNextTable(language: String) {
        showLoading()

        modelScope.launch {
            // The season is read from sessionData when the coroutine runs, not when loadNextTable
            // is called.
            loadNextTableUseCase.invoke(table, sessionData.serverState.season, language)
                .onSuccess { nextTable ->
                    hideLoading()
                    mutableEvents.send(TablesEvent.NextTableResult(nextTable))
                }
                .onFailure { e ->
                    hideLoading()
                    mutableEvents.send(TablesEvent.Error(e.toException()))
                }
        }
    }
}
