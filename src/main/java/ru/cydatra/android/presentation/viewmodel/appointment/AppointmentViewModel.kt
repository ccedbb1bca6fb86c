/*
 * Restores an Appointments object from a Bundle, then runs friendly or training match use cases in
 * modelScope, with a loading indicator shown until each call finishes. Outcomes go out as one-shot
 * AppointmentEvent values through a Channel exposed as a Flow. A success also calls
 * generation.update with the session data.
 */
package ru.cydatra.android.presentation.viewmodel.appointment

import android.os.Bundle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.RunAppointmentFriendlyMatchUseCase
import ru.cydatra.android.domain.usecase.RunAppointmentTrainingMatchUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.appointment.Appointments
import ru.cydatra.android.model.generation.Generation
import ru.cydatra.android.presentation.model.appointment.AppointmentEvent

@HiltViewModel
class AppointmentViewModel @Inject constructor(
    private val runAppointmentFriendlyMatchUseCase: RunAppointmentFriendlyMatchUseCase,
    private val runAppointmentTrainingMatchUseCase: RunAppointmentTrainingMatchUseCase,
    private val generation: Generation,
    private val sessionData: SessionData
) : BaseViewModel() {

    /**
     * This is set only by init from the "appointment" key; reading it before init, including in
     * saveInstanceState, throws because it is lateinit.
     */
    lateinit var appointment: Appointments

    /**
     * This is a rendezvous channel, so send suspends until a collector takes the event, and each
     * event reaches one collector with no replay.
     */
    private val mutableEvents = Channel<AppointmentEvent>()
    val events: Flow<AppointmentEvent> = mutableEvents.receiveAsFlow()

    override fun init(args: Bundle) {
        // The cast throws if the key is missing or holds another type, and the key must match the
        // one written in saveInstanceState.
        appointment = args.getSerializable("appointment") as Appointments
    }

    override fun saveInstanceState(outState: Bundle) {
        outState.putSerializable("appointment", appointment)
    }

    fun runAppointmentFriendlyMatch(
        teamId: Int,
        restrictionType: Int,
        restrictionMin: Int,
        restrictionMax: Int,
        text: String
    ) {
        // Both result branches hide the loading indicator before sending, since send may suspend
        // until the event is collected.
        showLoading()
        modelScope.launch {
            val result = runAppointmentFriendlyMatchUseCase(
                teamId,
                restrictionType,
                restrictionMin,
                restrictionMax,
                text
            )
            result
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(AppointmentEvent.AppointmentFriendlyMatchResult(it))
                    // This runs only after send returns, so generation is refreshed once a
                    // collector has received the result.
                    generation.update(sessionData)
                }
                .onFailure {
                    hideLoading()
                    // Failures are wrapped with toException, and generation is not updated on this
                    // path.
                    mutableEvents.send(AppointmentEvent.Error(it.toException()))
                }
        }
    }

    fun runAppointmentTrainingMatch(
        teamId: Int,
        restrictionType: Int,
        restrictionMin: Int,
        restrictionMax: Int,
        text: String,
        time: Int
    ) {
        // This follows the same flow as the friendly match, with time passed to the training use
        // case.
        showLoading()
        modelScope.launch {
            val result = runAppointmentTrainingMatchUseCase(
                teamId,
                restrictionType,
                restrictionMin,
                restrictionMax,
                text,
                time
            )
            result
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(AppointmentEvent.AppointmentTrainingMatchResult(it))
                    generation.update(sessionData)
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(AppointmentEvent.Error(it.toException()))
                }
        }
    }
}
