/*
 * Loads tournament qualification, full tournament info and group tables through three use cases,
 * and turns each outcome into a one-off TournamentInfoEvent for the screen. Each load method shows
 * the loading indicator, runs its use case in modelScope, hides the indicator on success or
 * failure, then sends either a result event or an Error built from the failure. All results share
 * one channel, exposed as events, so the collector tells them apart by event type. Loads started
 * together run as separate coroutines, and their events arrive in whatever order they finish.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadGroupTableUseCase
import ru.cydatra.android.domain.usecase.LoadMatchQualifyUseCase
import ru.cydatra.android.domain.usecase.LoadTournamentAllInfoUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.tournament.GameType
import ru.cydatra.android.presentation.model.tournaments.TournamentInfoEvent

@HiltViewModel
class TournamentInfoViewModel @Inject constructor(
    private val loadMatchQualifyUseCase: LoadMatchQualifyUseCase,
    private val loadTournamentAllInfoUseCase: LoadTournamentAllInfoUseCase,
    private val loadGroupTableUseCase: LoadGroupTableUseCase
) : BaseViewModel() {

    /**
     * A channel created with no capacity has no buffer, so each send suspends its coroutine until
     * a collector receives the event.
     */
    private val mutableEvents: Channel<TournamentInfoEvent> = Channel()

    /**
     * receiveAsFlow gives each event to just one collector, so two collectors would split the
     * events rather than both seeing every one.
     */
    val events: Flow<TournamentInfoEvent> = mutableEvents.receiveAsFlow()

    fun loadQualify(
        gameType: GameType,
        season: Int,
        language: String,
        sections: ArrayList<String>
    ) {
        // The indicator is shown before the coroutine starts, and both branches hide it before
        // sending, so it is cleared even while the send waits for a collector.
        showLoading()
        modelScope.launch {
            loadMatchQualifyUseCase(gameType, season, language, sections)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(TournamentInfoEvent.QualityResult(it))
                }.onFailure {
                    hideLoading()
                    mutableEvents.send(TournamentInfoEvent.Error(it.toException()))
                }
        }
    }

    fun loadAllInfo(gameType: GameType, season: Int) {
        showLoading()
        modelScope.launch {
            loadTournamentAllInfoUseCase(gameType, season)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(TournamentInfoEvent.TournamentAllInfoResult(it))
                }.onFailure {
                    hideLoading()
                    mutableEvents.send(TournamentInfoEvent.Error(it.toException()))
                }
        }
    }

    fun loadGroupTable(
        gameType: GameType,
        title: String,
        season: Int,
        language: String
    ) {
        showLoading()
        modelScope.launch {
            // Passes title before gameType, a different order from this method's own parameters.
            loadGroupTableUseCase(title, gameType, season, language)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(TournamentInfoEvent.MatchGroupTableResult(it))
                }.onFailure {
                    hideLoading()
                    mutableEvents.send(TournamentInfoEvent.Error(it.toException()))
                }
        }
    }
}
