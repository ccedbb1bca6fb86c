/*
 * Keeps the Appointments taken from the screen arguments and sends friendly-match applications,
 * reporting each outcome as a one-shot event. init and saveInstanceState use the same
 * "appointment" key, so the value survives a state save and restore. applyMatch shows the loading
 * indicator, runs the use case in modelScope, then hides the indicator and sends either the new
 * application id or the error.
 */
package ru.cydatra.android.presentation.viewmodel.appointment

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
import ru.cydatra.android.domain.usecase.RunAppointmentApplyFriendlyUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.appointment.Appointments
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.presentation.model.appointment.AppointmentListEvent

/**
 * ViewModel списка назначений матчей
 */
@HiltViewModel
class AppointmentListViewModel @Inject constructor(
    private val runAppointmentApplyFriendlyUseCase: RunAppointmentApplyFriendlyUseCase,
) : BaseViewModel() {

    /**
     * Set only by init. Reading it earlier throws, because it is lateinit.
     */
    lateinit var appointment: Appointments

    // События
    private val mutableEvents = Channel<AppointmentListEvent>()
    /**
     * receiveAsFlow delivers each event to a single collector. A default Channel has no buffer, so
     * send suspends until a collector takes the event.
     */
    val events: Flow<AppointmentListEvent> = mutableEvents.receiveAsFlow()

    override fun init(args: Bundle) {
        // If the key is missing, the null result fails the cast and init throws.
        appointment = args.getSerializable("appointment") as Appointments
    }

    override fun saveInstanceState(outState: Bundle) {
        outState.putSerializable("appointment", appointment)
    }

    /**
     * Подача заявки на товарищеский матч
     *
     * @param team1       Первая команда
     * @param team2       Вторая команда
     * @param sessionTeam Текущая команда сессии
     */
    fun applyMatch(team1: TeamTitle, team2: TeamTitle, sessionTeam: TeamTitle) {
        showLoading()

        modelScope.launch {
            runAppointmentApplyFriendlyUseCase(team1, team2, sessionTeam)
                .onSuccess { applyId ->
                    hideLoading()
                    // The loading indicator is hidden before the event is sent, because send can
                    // suspend until a collector is present.
                    mutableEvents.send(AppointmentListEvent.ApplyResult(applyId))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(AppointmentListEvent.Error(it.toException()))
                }
        }
    }

}
