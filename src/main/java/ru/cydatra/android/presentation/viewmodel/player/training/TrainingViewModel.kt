/*
 * Sends a player's training update to the use case and reports the outcome to the screen as
 * one-shot events. updateTrainings shows the loading indicator right away and then runs the use
 * case in modelScope. On either outcome it hides the indicator and then sends an
 * UpdateTrainingsResult or an Error through a Channel, which the screen reads as the events Flow.
 */
package ru.cydatra.android.presentation.viewmodel.player.training

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.UpdatePlayerTrainingsUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.player.training.PlayerTraining
import ru.cydatra.android.presentation.model.player.training.TrainingEvent

@HiltViewModel
class TrainingViewModel @Inject constructor(
    private val updatePlayerTrainingsUseCase: UpdatePlayerTrainingsUseCase
) : BaseViewModel() {

    /**
     * The channel has default rendezvous capacity, so send suspends until a collector takes the
     * event and nothing is replayed to later collectors.
     */
    private val mutableEvents = Channel<TrainingEvent>()
    val events = mutableEvents.receiveAsFlow()

    fun updateTrainings(playerTrainings: PlayerTraining) {
        showLoading()

        modelScope.launch {
            updatePlayerTrainingsUseCase.invoke(
                playerTrainings
            ).onSuccess {
                hideLoading()
                mutableEvents.send(TrainingEvent.UpdateTrainingsResult(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(
                    TrainingEvent.Error(it.toException())
                )
            }
        }
    }
}
