/*
 * Adds a youth player by id, then loads players and selections concurrently and reports the
 * outcome to the screen as one-shot events. The loading indicator is shown on entry and hidden
 * just before an event is sent. Failures from any step go through handle, which emits an Error
 * event.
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
import ru.cydatra.android.domain.usecase.AddYouthPlayerUseCase
import ru.cydatra.android.domain.usecase.LoadYouthPlayerSelectionsUseCase
import ru.cydatra.android.domain.usecase.LoadYouthPlayersUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.presentation.model.structure.school.SchoolEvent

@HiltViewModel
class SchoolViewModel @Inject constructor(
    private val loadYouthPlayersUseCase: LoadYouthPlayersUseCase,
    private val loadYouthPlayerSelectionsUseCase: LoadYouthPlayerSelectionsUseCase,
    private val addYouthPlayerUseCase: AddYouthPlayerUseCase,
) : BaseViewModel() {

    /**
     * Rendezvous channel: send suspends until a collector receives, and receiveAsFlow hands each
     * event to only one collector.
     */
    private val mutableEvents: Channel<SchoolEvent> = Channel()
    val events: Flow<SchoolEvent> = mutableEvents.receiveAsFlow()

    fun loadSchoolInfo(playerId: Int) {
        showLoading()
        modelScope.launch {
            addYouthPlayerUseCase(playerId).onSuccess { releaseReward ->
                val async1 = async { loadYouthPlayersUseCase() }
                val async2 = async { loadYouthPlayerSelectionsUseCase() }
                val playersResult = async1.await()
                val selectionsResult = async2.await()
                // Success needs both loads; otherwise the players error is reported first, so when
                // both fail the selections error is dropped.
                if (playersResult.isSuccess && selectionsResult.isSuccess) {
                    hideLoading()
                    mutableEvents.send(
                        SchoolEvent.SchoolInfoResult(
                            result = releaseReward,
                            playersResult.getOrNull(),
                            selectionsResult.getOrNull()
                        )
                    )
                } else
                    handle(
                        playersResult.exceptionOrNull() ?: selectionsResult.exceptionOrNull()
                    )
            }.onFailure { exception -> handle(exception) }
        }
    }

    /**
     * A null exception sends nothing and leaves the loading indicator shown.
     */
    private suspend fun handle(exception: Throwable?) {
        exception?.let {
            hideLoading()
            mutableEvents.send(SchoolEvent.Error(it.toException()))
        }
    }
}
