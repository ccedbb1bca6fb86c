/*
 * Resolves the opponent team of a chosen upcoming match and reports it to the UI as a one-shot
 * event. A TeamNull opponent is sent back at once, with no load and no loading indicator. Any
 * other opponent shows the indicator, is loaded by id in the current CydatraApplication.language,
 * hides the indicator, and then sends either a result event or an error event.
 */
package ru.cydatra.android.presentation.viewmodel.composition

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.cache.TeamCache
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadTeamUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.match.MatchFuture
import ru.cydatra.android.model.team.TeamNull
import ru.cydatra.android.presentation.model.composition.CompositionManagerEvent

@HiltViewModel
class CompositionManagerViewModel @Inject constructor(
    private val loadTeamUseCase: LoadTeamUseCase
) : BaseViewModel() {

    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until a collector of
     * events takes the value, and receiveAsFlow hands each event to only one collector.
     */
    private val mutableEvents = Channel<CompositionManagerEvent>()
    val events = mutableEvents.receiveAsFlow()

    fun loadOpponent(
        selectedFutureGame: MatchFuture,
        isLanguageChanged: Boolean,
        cache: TeamCache
    ) {
        // This branch skips showLoading, so it must also skip hideLoading.
        if (selectedFutureGame.opponent is TeamNull) {
            modelScope.launch {
                mutableEvents.send(CompositionManagerEvent.OpponentResult(selectedFutureGame.opponent))
            }
        } else {
            showLoading()

            modelScope.launch {
                val result =
                    if (isLanguageChanged)
                        // When the language has changed, the overload without the TeamCache is
                        // used; otherwise the supplied cache is passed along with the same
                        // language and id.
                        loadTeamUseCase.invoke(CydatraApplication.language, selectedFutureGame.opponent.id)
                    else
                        loadTeamUseCase.invoke(cache, CydatraApplication.language, selectedFutureGame.opponent.id)

                result.onSuccess {
                    // The indicator is hidden before send, because send can stay suspended until
                    // the UI collects the event.
                    hideLoading()
                    mutableEvents.send(CompositionManagerEvent.OpponentResult(it))
                }
                    .onFailure {
                        hideLoading()
                        mutableEvents.send(CompositionManagerEvent.Error(it.toException()))
                    }
            }
        }
    }
}
