/*
 * Loads match reports, cup match reports and press conferences through three use cases and passes
 * each outcome to the screen as a one-off event. Each public method shows the loading indicator,
 * starts a coroutine in modelScope and awaits a Result from its use case. It then hides the
 * indicator and sends either a result event or an Error event. All four methods share one channel,
 * so results and errors reach the screen through the single events flow.
 */
package ru.cydatra.android.presentation.viewmodel.match.report

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadMatchReportForCupsUseCase
import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase
import ru.cydatra.android.domain.usecase.LoadPressConferenceUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.team.Nat
import ru.cydatra.android.presentation.model.match.report.MatchReportEvent

/**
 * Ведет игровой отчет и пресс конференцию
 */
@HiltViewModel
class MatchReportViewModel @Inject constructor(
    private val loadMatchReportUseCase: LoadMatchReportUseCase,
    private val loadMatchReportForCupsUseCase: LoadMatchReportForCupsUseCase,
    private val loadPressConferenceUseCase: LoadPressConferenceUseCase
) : BaseViewModel() {

    /**
     * A default Channel has no buffer: send suspends the loading coroutine until a collector of
     * events takes the event.
     */
    private val mutableEvents = Channel<MatchReportEvent>()
    /**
     * receiveAsFlow gives each event to one collector only and never replays it.
     */
    val events: Flow<MatchReportEvent> = mutableEvents.receiveAsFlow()

    /**
     * Загружает отчет о матче (вторая версия)
     * @param id - id матча
     * @param nat - регион
     * @param mode - режим
     */
    fun loadGameReport2(id: Int, nat: Nat, mode: Int) {
        // The indicator is shown before the coroutine starts, and each Result branch below hides
        // it, so it stays visible until the load ends either way.
        showLoading()
        modelScope.launch {
            // The use case and arguments are the same as in loadGameReport; only the event
            // wrapping the report differs (GameReportResult2).
            loadMatchReportUseCase.invoke(id, nat, mode)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(MatchReportEvent.GameReportResult2(it))
                }
                .exceptionOrNull()?.let {
                    // exceptionOrNull is non-null only for a failed Result, so only one of the two
                    // branches runs.
                    hideLoading()
                    mutableEvents.send(MatchReportEvent.Error(it.toException()))
                }
        }
    }

    /**
     * Загружает кубковый матч
     */
    fun loadGameReportForCups(id: Int, mode: Int) {
        showLoading()
        modelScope.launch {
            // Cup matches are requested by id and mode only, with no region.
            loadMatchReportForCupsUseCase.invoke(id, mode)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(MatchReportEvent.GameReportForCupsResult(it))
                }
                .exceptionOrNull()?.let {
                    hideLoading()
                    mutableEvents.send(MatchReportEvent.Error(it.toException()))
                }
        }
    }

    /**
     * Загружает отчет о матче
     * @param id - id матча
     * @param nat - регион
     * @param mode - режим
     */
    fun loadGameReport(id: Int, nat: Nat, mode: Int) {
        showLoading()
        modelScope.launch {
            loadMatchReportUseCase.invoke(id, nat, mode)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(MatchReportEvent.GameReportResult(it))
                }
                .exceptionOrNull()?.let {
                    hideLoading()
                    mutableEvents.send(MatchReportEvent.Error(it.toException()))
                }
        }
    }

    /**
     * Загружает пресс конференцию
     * @param id - id матча
     * @param nat - регион
     */
    fun loadPressConference(id: Int, nat: Nat) {
        showLoading()
        modelScope.launch {
            // Press conferences take no mode; the load flow otherwise matches the report loaders.
            loadPressConferenceUseCase.invoke(id, nat)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(MatchReportEvent.PressConferenceResult(it))
                }
                .exceptionOrNull()?.let {
                    hideLoading()
                    mutableEvents.send(MatchReportEvent.Error(it.toException()))
                }
        }
    }
}
