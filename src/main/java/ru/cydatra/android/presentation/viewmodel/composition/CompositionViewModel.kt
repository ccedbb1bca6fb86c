/*
 * Uploads a composition file for a future match, then refreshes dependent state step by step. If
 * the upload succeeds, the result event is sent, the generation for the session team is reloaded
 * and copied into the injected Generation, and only after that the server state is reloaded and
 * stored in SessionData. An upload failure reaches the UI as an Error event, while failures of the
 * two follow-up loads are only logged. Each step launches its own coroutine, so the order holds
 * only because each step is started from the success handler of the one before it.
 */
package ru.cydatra.android.presentation.viewmodel.composition

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.model.ServerState
import ru.cydatra.android.domain.usecase.LoadGenerationUseCase
import ru.cydatra.android.domain.usecase.LoadServerStateUseCase
import ru.cydatra.android.domain.usecase.SendCompositionUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.generation.Generation
import ru.cydatra.android.model.match.MatchFuture
import ru.cydatra.android.presentation.model.composition.CompositionEvent

import timber.log.Timber

@HiltViewModel
class CompositionViewModel @Inject constructor(
    private val sendCompositionUseCase: SendCompositionUseCase,
    private val loadGenerationUseCase: LoadGenerationUseCase,
    private val loadServerStateUseCase: LoadServerStateUseCase,
    private val generation: Generation,
    private val serverState: ServerState,
    private val sessionData: SessionData
) : BaseViewModel() {
    private val mutableEvents = Channel<CompositionEvent>()
    val events = mutableEvents.receiveAsFlow()

    fun sendCompositionFile(
        match: MatchFuture,
        filePath: String
    ) {
        showLoading()

        modelScope.launch {
            val result = sendCompositionUseCase.invoke(match, filePath)

            result.onSuccess {
                hideLoading()
                mutableEvents.send(CompositionEvent.PostCompositionResult(it))
                // The refresh starts only after the result event has been taken from the
                // rendezvous channel.
                onSendCompositionReceived()
            }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(CompositionEvent.Error(it.toException()))
                }
        }
    }

    private fun onSendCompositionReceived() {
        modelScope.launch {
            loadGenerationUseCase.invoke(serverState, sessionData.team)
                .onSuccess {
                    // Copies the loaded values into the injected instance with updateFrom rather
                    // than replacing it.
                    generation.updateFrom(it)
                    onGenerationReceived()
                }
                .onFailure { Timber.e(it) }
        }
    }

    private fun onGenerationReceived() {
        modelScope.launch {
            loadServerStateUseCase.invoke(CydatraApplication.language)
                .onSuccess { sessionData.setServerState(it) }
                .onFailure { Timber.e(it) }
        }
    }
}
