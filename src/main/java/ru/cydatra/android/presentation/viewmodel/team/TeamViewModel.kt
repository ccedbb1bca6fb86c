/*
 * Exposes team-related loads to the screen. Each public method calls showLoading, launches a
 * coroutine in modelScope and invokes one use case, then calls hideLoading on both success and
 * failure before sending one TeamEvent. Results travel only through the events channel, not
 * through stored state, so the screen must collect events to see any outcome. Calls are
 * independent: nothing orders them or cancels an earlier one, so overlapping loads each send their
 * own event.
 */
package ru.cydatra.android.presentation.viewmodel.team

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.cache.TeamCache
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadCupInfoUseCase
import ru.cydatra.android.domain.usecase.LoadPlayerTrainingsUseCase
import ru.cydatra.android.domain.usecase.LoadSponsorHistoryUseCase
import ru.cydatra.android.domain.usecase.LoadStaffListUseCase
import ru.cydatra.android.domain.usecase.LoadStructuresUseCase
import ru.cydatra.android.domain.usecase.LoadTableByTeamUseCase
import ru.cydatra.android.domain.usecase.LoadTeamUseCase
import ru.cydatra.android.domain.usecase.UpdateAllTeamPlayersUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.presentation.model.team.TeamEvent

/**
 * Hilt supplies every use case through the constructor; the class holds no state besides the event
 * channel.
 */
@HiltViewModel
class TeamViewModel @Inject constructor(
    private val loadStaffListUseCase: LoadStaffListUseCase,
    private val loadPlayerTrainingsUseCase: LoadPlayerTrainingsUseCase,
    private val loadSponsorHistoryUseCase: LoadSponsorHistoryUseCase,
    private val loadTableUseCase: LoadTableByTeamUseCase,
    private val loadCupInfoUseCase: LoadCupInfoUseCase,
    private val loadStructuresUseCase: LoadStructuresUseCase,
    private val loadTeamUseCase: LoadTeamUseCase,
    private val updateAllTeamPlayersUseCase: UpdateAllTeamPlayersUseCase
) : BaseViewModel() {

    /**
     * A Channel created without a capacity is a rendezvous channel, so send suspends the launching
     * coroutine until a collector takes the event.
     */
    private val mutableEvents = Channel<TeamEvent>()
    /**
     * receiveAsFlow hands each event to one collector only; with two collectors, events are split
     * between them rather than copied to both.
     */
    val events: Flow<TeamEvent> = mutableEvents.receiveAsFlow()

    /**
     * Failures from this and most loaders arrive as TeamEvent.Error; only loadTeamInfo reports
     * failure as TeamError.
     */
    fun loadStaffList(teamId: Int) {
        showLoading()
        modelScope.launch {
            // The use case's outcome is handled through onSuccess/onFailure, so exactly one branch
            // runs and sends one event.
            loadStaffListUseCase.invoke(teamId)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(TeamEvent.StaffResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(TeamEvent.Error(it.toException()))
                }
        }
    }

    fun loadPlayerTraining(team: Team) {
        showLoading()
        modelScope.launch {
            loadPlayerTrainingsUseCase.invoke(team)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(TeamEvent.PlayerTrainingResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(TeamEvent.Error(it.toException()))
                }
        }
    }

    fun loadSponsorHistory() {
        showLoading()
        modelScope.launch {
            loadSponsorHistoryUseCase.invoke()
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(TeamEvent.SponsorHistoryResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(TeamEvent.Error(it.toException()))
                }
        }
    }

    fun loadTableByTeam(team: Team) {
        showLoading()
        modelScope.launch {
            // CydatraApplication.language is read inside the coroutine, at the moment the use case
            // is invoked.
            loadTableUseCase.invoke(team.id, CydatraApplication.language)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(TeamEvent.TableResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(TeamEvent.Error(it.toException()))
                }
        }
    }

    fun loadCupInfo(team: Team, season: Int) {
        showLoading()
        modelScope.launch {
            // The country goes out as its enum ordinal, its declaration position; reordering the
            // country constants changes the number passed here. For example, the third declared
            // country sends 2.
            loadCupInfoUseCase.invoke(team.country.ordinal, season)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(TeamEvent.CupInfoResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(TeamEvent.Error(it.toException()))
                }
        }
    }

    fun loadStructures(teamId: Int) {
        showLoading()
        modelScope.launch {
            loadStructuresUseCase.invoke(teamId)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(TeamEvent.StructureListResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(TeamEvent.Error(it.toException()))
                }
        }
    }

    /**
     * The teamCache argument is used only when isLanguageChanged is false.
     */
    fun loadTeamInfo(
        teamCache: TeamCache,
        isLanguageChanged: Boolean,
        language: String,
        teamId: Int
    ) {
        showLoading()
        modelScope.launch {
            // A language change skips the cache and reloads the team
            (if (isLanguageChanged)
                loadTeamUseCase.invoke(language, teamId)
            else
                loadTeamUseCase.invoke(teamCache, language, teamId))
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(TeamEvent.TeamResult(it))
                }
                .onFailure {
                    hideLoading()
                    // Team loading failures get their own event type, so the screen can tell them
                    // apart from the generic Error sent by the other loaders.
                    mutableEvents.send(TeamEvent.TeamError(it.toException()))
                }
        }
    }

    /**
     * The update use case receives the whole Team, and its success carries no data.
     */
    fun updatePlayers(team: Team) {
        showLoading()
        modelScope.launch {
            updateAllTeamPlayersUseCase.invoke(team)
                .onSuccess {
                    hideLoading()
                    // UpdatePlayersResult is sent without a payload, so the collector learns only
                    // that the update finished and must reload anything it needs to show.
                    mutableEvents.send(TeamEvent.UpdatePlayersResult)
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(TeamEvent.Error(it.toException()))
                }
        }
    }
}
