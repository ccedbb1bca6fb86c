/*
 * Holds the group table screen's state and turns user requests into background loads whose
 * outcomes reach the screen as one-shot events. The current table and an optional cache map are
 * restored from a Bundle in init and written back in saveInstanceState, so init must run before
 * any method that reads table. Each load method shows loading, launches in modelScope and calls
 * one use case. It then hides loading on either outcome and sends a result or Error event through
 * a rendezvous channel exposed as a flow.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.group

import android.os.Bundle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadMatchGroupsUseCase
import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase
import ru.cydatra.android.domain.usecase.LoadNextGroupTableUseCase
import ru.cydatra.android.domain.usecase.LoadPreviousGroupTableUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.tournament.group.MatchGroupTable
import ru.cydatra.android.presentation.model.tournaments.group.GroupTableEvent
import ru.cydatra.android.presentation.view.tournaments.group.GroupTableActivity

@HiltViewModel
class GroupTableViewModel @Inject constructor(
        private val loadPreviousGroupTableUseCase: LoadPreviousGroupTableUseCase,
        private val loadNextGroupTableUseCase: LoadNextGroupTableUseCase,
        private val loadMatchGroupsUseCase: LoadMatchGroupsUseCase,
        private val loadMatchReportUseCase: LoadMatchReportUseCase,
        private val sessionData: SessionData
) : BaseViewModel() {

    /**
     * With rendezvous capacity, send suspends until a collector takes the event, so each launched
     * coroutine stays suspended while nothing collects. receiveAsFlow hands each event to only one
     * collector.
     */
    private val mutableEvents = Channel<GroupTableEvent>(Channel.RENDEZVOUS)
    val events = mutableEvents.receiveAsFlow()

    /**
     * Reading this before init assigns it throws UninitializedPropertyAccessException, which
     * saveInstanceState, loadPrevTable and loadNextTable would all hit.
     */
    lateinit var table: MatchGroupTable
    var cache: HashMap<String, MatchGroupTable>? = null

    override fun init(args: Bundle) {
        // A hard cast: a missing entry or one of another type throws here.
        table = args.getSerializable(GroupTableActivity.DATA_KEY_TABLE) as MatchGroupTable
        // The safe cast leaves cache null when the entry is absent or not a HashMap. The generic
        // key and value types are not checked at runtime.
        cache = args.getSerializable(GroupTableActivity.DATA_KEY_CACHE) as? HashMap<String, MatchGroupTable>
    }

    override fun saveInstanceState(outState: Bundle) {
        outState.putSerializable(GroupTableActivity.DATA_KEY_TABLE, table)
        outState.putSerializable(GroupTableActivity.DATA_KEY_CACHE, cache)
    }

    fun loadGameReport(match: Match) {
        showLoading()
        modelScope.launch {
            loadMatchReportUseCase
                    .invoke(match.reportId, match.reportNat, match.mode)
                    .onSuccess {
                        // Loading is hidden before send because send may suspend until the event
                        // is collected. Hiding it first keeps the indicator from lingering while
                        // the coroutine waits.
                        hideLoading()
                        mutableEvents.send(GroupTableEvent.MatchReportResult(it))
                    }
                    .onFailure {
                        hideLoading()
                        mutableEvents.send(GroupTableEvent.Error(error = it.toException()))
                    }
        }
    }

    fun loadPrevTable(language: String) {
        showLoading()
        modelScope.launch {
            // The previous table is derived from the current one and the language. The result
            // leaves only through the event, and none of these methods reassigns table.
            loadPreviousGroupTableUseCase
                    .invoke(table, language)
                    .onSuccess {
                        hideLoading()
                        mutableEvents.send(GroupTableEvent.PrevGroupTableResult(it))
                    }
                    .onFailure {
                        hideLoading()
                        mutableEvents.send(GroupTableEvent.Error(error = it.toException()))
                    }
        }
    }

    fun loadNextTable() {
        showLoading()
        modelScope.launch {
            loadNextGroupTableUseCase
                    .invoke(table, sessionData.serverState.season)
                    .onSuccess {
                        hideLoading()
                        mutableEvents.send(GroupTableEvent.NextGroupTableResult(it))
                    }
                    .onFailure {
                        hideLoading()
                        mutableEvents.send(GroupTableEvent.Error(error = it.toException()))
                    }
        }
    }

    fun loadMatchGroups(tournament: String, season: Int) {
        showLoading()
        modelScope.launch {
            loadMatchGroupsUseCase
                    .invoke(tournament, season)
                    .onSuccess {
                        hideLoading()
                        mutableEvents.send(GroupTableEvent.MatchGroupsResult(it))
                    }
                    .onFailure {
                        hideLoading()
                        mutableEvents.send(GroupTableEvent.Error(error = it.toException()))
                    }
        }
    }

}
