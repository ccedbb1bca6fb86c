/*
 * Backs team selection with a paged stream of free teams and two actions: claim a team, or load
 * one page of free teams through a use case. Both actions follow the same sequence. They show the
 * loading indicator, run the use case in modelScope, hide the indicator, then send either a result
 * event or an Error event on the shared events channel. A screen must collect events to learn the
 * outcome of either action.
 */
package ru.cydatra.android.presentation.viewmodel.team

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.data.data_source.FreeTeamsPagingSource
import ru.cydatra.android.domain.modelparser.TeamListModelParser
import ru.cydatra.android.domain.repository.TeamRepository
import ru.cydatra.android.domain.usecase.LoadFreeTeamsUseCase
import ru.cydatra.android.domain.usecase.TakeTeamUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.presentation.model.team.SelectTeamEvent

@HiltViewModel
class SelectTeamViewModel @Inject constructor(
    private val teamRepository: TeamRepository,
    private val teamListModelParser: TeamListModelParser,
    private val takeTeamUseCase: TakeTeamUseCase,
    private val loadFreeTeamsUseCase: LoadFreeTeamsUseCase
) : BaseViewModel() {
    /**
     * This is a rendezvous channel: each event goes to a single collector, and send suspends until
     * one is collecting.
     */
    private val mutableEvents = Channel<SelectTeamEvent>()
    val events = mutableEvents.receiveAsFlow()

    /**
     * Pages hold 10 teams each. Placeholders only appear if the source reports item counts. The
     * factory builds a fresh FreeTeamsPagingSource every time because Paging cannot reuse a source
     * after it is invalidated.
     */
    val freeTeams: Flow<PagingData<Team>> = Pager(
        config = PagingConfig(
            pageSize = 10,
            enablePlaceholders = true
        ),
        pagingSourceFactory = {
            FreeTeamsPagingSource(
                teamRepository,
                teamListModelParser
            )
        }
    ).flow

    fun takeTeam(teamId: Int) {
        showLoading()
        modelScope.launch {
            takeTeamUseCase.invoke(teamId)
                .onSuccess {
                    hideLoading()
                    // The use case's success value is forwarded unchanged inside TakeTeamResult.
                    mutableEvents.send(SelectTeamEvent.TakeTeamResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(SelectTeamEvent.Error(it.toException()))
                }
        }
    }

    /**
     * Loads a single page apart from freeTeams. Its result arrives as FreeTeamsResult on events,
     * not through the Pager stream.
     */
    fun updateAllTeams(page: Int) {
        showLoading()
        modelScope.launch {
            loadFreeTeamsUseCase.invoke(page)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(SelectTeamEvent.FreeTeamsResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(SelectTeamEvent.Error(it.toException()))
                }
        }
    }
}
