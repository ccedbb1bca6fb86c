/*
 * Loads one year of games through the injected use case and reports the outcome to the screen as
 * one-off events. loadGameYear shows the loading indicator, runs the use case in modelScope, hides
 * the indicator on either outcome, then sends a result or error into the channel behind events.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.calendar

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadGameYearUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.presentation.model.tournaments.calendar.CalendarEvent

@HiltViewModel
class CalendarViewModel @Inject constructor(
    private val loadGameYearUseCase: LoadGameYearUseCase
) : BaseViewModel() {

    /**
     * Unbuffered channel: each send suspends until a collector takes the event, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val mutableEvents = Channel<CalendarEvent>()
    val events: Flow<CalendarEvent> = mutableEvents.receiveAsFlow()

    fun loadGameYear(year: Int, language: String) {
        showLoading()
        modelScope.launch {
            loadGameYearUseCase.invoke(year, language).apply {
                onSuccess { gameYear ->
                    hideLoading()
                    mutableEvents.send(
                        CalendarEvent.GameYearResult(
                            year = gameYear
                        )
                    )
                }
                // Hiding the loading indicator here too keeps it from staying on screen after a
                // failed load.
                onFailure { throwable ->
                    hideLoading()
                    mutableEvents.send(CalendarEvent.Error(throwable.toException()))
                }
            }
        }
    }
}
