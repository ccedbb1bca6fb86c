/*
 * Drives the youth player selection screen: each public action shows the loading indicator, runs
 * one or two use cases in modelScope, then hides the indicator and sends one event describing the
 * outcome. Use case outcomes are Kotlin Result values, mapped to a success event or to an Error
 * event carrying the failure converted with toException. All outcomes pass through one shared
 * channel, which the UI reads as the events flow.
 */
package ru.cydatra.android.presentation.viewmodel.structure.school

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.AddYouthPlayerSelectionUseCase
import ru.cydatra.android.domain.usecase.CancelYouthPlayerSelectionUseCase
import ru.cydatra.android.domain.usecase.LoadYouthPlayerSelectionsUseCase
import ru.cydatra.android.domain.usecase.LoadYouthPlayersUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.country.Country
import ru.cydatra.android.model.player.Position
import ru.cydatra.android.presentation.model.structure.school.YouthPlayerSelectionEvent

/**
 * Youth player selection view-model.
 */
@HiltViewModel
class YouthPlayerSelectionViewModel @Inject constructor(
    private val cancelYouthPlayerSelectionUseCase: CancelYouthPlayerSelectionUseCase,
    private val saveYouthPlayerSelectionUseCase: AddYouthPlayerSelectionUseCase,
    internal val loadYouthPlayersUseCase: LoadYouthPlayersUseCase,
    internal val loadYouthPlayerSelectionsUseCase: LoadYouthPlayerSelectionsUseCase,
) : BaseViewModel() {

    /**
     * Created with the default rendezvous capacity, so each send suspends its coroutine until a
     * collector takes the event; receiveAsFlow hands each event to only one collector rather than
     * broadcasting it.
     */
    private val mutableEvents: Channel<YouthPlayerSelectionEvent> = Channel()
    val events: Flow<YouthPlayerSelectionEvent> = mutableEvents.receiveAsFlow()

    /**
     * Shows loading before launching so the indicator appears synchronously; both Result branches
     * hide it, keeping show and hide paired.
     */
    fun cancel(id: Int) {
        showLoading()
        modelScope.launch {
            cancelYouthPlayerSelectionUseCase(id)
                .onSuccess {
                    // Hiding comes before send because send can suspend until the UI collects,
                    // which would otherwise leave the indicator showing.
                    hideLoading()

                    mutableEvents.send(YouthPlayerSelectionEvent.CancelResult(result = it))
                }
                .onFailure {
                    hideLoading()

                    mutableEvents.send(YouthPlayerSelectionEvent.Error(error = it.toException()))
                }
        }
    }

    fun save(
        id: Int,
        manualPlayer: Boolean,
        name: String,
        link: String,
        country: Country,
        position: Position,
    ) {
        showLoading()
        modelScope.launch {
            // Arguments are forwarded by position, so their order must match the use case's
            // parameter order; a success value is wrapped in SaveResult.
            saveYouthPlayerSelectionUseCase(
                id,
                manualPlayer,
                name,
                link,
                country,
                position,
            )
                .onSuccess {
                    hideLoading()

                    mutableEvents.send(YouthPlayerSelectionEvent.SaveResult(result = it))
                }
                .onFailure {
                    hideLoading()

                    mutableEvents.send(YouthPlayerSelectionEvent.Error(error = it.toException()))
                }
        }
    }

    fun loadSchoolInfo() {
        showLoading()
        modelScope.launch {
            // Both loads run in parallel; the result is sent only when both succeed
            val youthPlayersDeferred = async { loadYouthPlayersUseCase() }
            val youthPlayerSelectionsDeferred = async { loadYouthPlayerSelectionsUseCase() }
            // Awaiting players first does not delay the other load, since both async blocks are
            // already running; total time is roughly that of the slower load.
            youthPlayersDeferred.await().let { loadYouthPlayersResult ->
                youthPlayerSelectionsDeferred.await().let { loadYouthPlayerSelectionsResult ->
                    if (loadYouthPlayersResult.isSuccess && loadYouthPlayerSelectionsResult.isSuccess) {
                        hideLoading()

                        // Both results succeeded here, so getOrNull yields their values rather
                        // than null.
                        mutableEvents.send(
                            YouthPlayerSelectionEvent.SchoolInfoResult(
                                youthPlayers = loadYouthPlayersResult.getOrNull(),
                                youthPlayerSelections = loadYouthPlayerSelectionsResult.getOrNull(),
                            )
                        )
                    } else {
                        // At least one load failed, so the elvis finds an exception; when both
                        // failed, only the players error is sent and the selections error is
                        // dropped.
                        hideLoading()

                        (loadYouthPlayersResult.exceptionOrNull()
                            ?: loadYouthPlayerSelectionsResult.exceptionOrNull())?.let {
                            mutableEvents.send(
                                YouthPlayerSelectionEvent.Error(error = it.toException())
                            )
                        }
                    }
                }
            }
        }
    }
}
