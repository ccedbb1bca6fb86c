/*
 * Gives the UI press conferences in two ways: a paged stream built over the repository and list
 * parser, and one-shot loads through use cases whose results arrive as events. Each load shows
 * loading and then launches in modelScope. It hides loading on success and on failure before
 * sending a ConferenceList, Conference or Error event. Events pass through a rendezvous channel
 * read as a flow, so each event reaches one collector.
 */
package ru.cydatra.android.presentation.viewmodel.pressconference

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.data.data_source.PressConferencePagingSource
import ru.cydatra.android.domain.modelparser.PressConferenceListModelParser
import ru.cydatra.android.domain.repository.PressConferenceRepository
import ru.cydatra.android.domain.usecase.LoadPressConferenceUseCase
import ru.cydatra.android.domain.usecase.LoadPressConferencesUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.pressconference.PressConference
import ru.cydatra.android.presentation.model.pressconference.PressConferenceEvent

@HiltViewModel
class PressConferenceViewModel @Inject constructor(
    private val pressConferenceRepository: PressConferenceRepository,
    private val pressConferenceListModelParser: PressConferenceListModelParser,
    private val loadPressConferenceUseCase: LoadPressConferenceUseCase,
    private val loadPressConferencesUseCase: LoadPressConferencesUseCase,
): BaseViewModel() {
    /**
     * A default Channel has no buffer, so each send suspends until a collector receives it.
     */
    private val mutableEvents: Channel<PressConferenceEvent> = Channel()
    val events: Flow<PressConferenceEvent> = mutableEvents.receiveAsFlow()

    /**
     * Pages hold 20 items; the lambda builds a fresh paging source for each generation, since
     * Paging cannot reuse an invalidated source.
     */
    val pressConferences: Flow<PagingData<PressConference>> = Pager(PagingConfig(20)) {
        PressConferencePagingSource(
            pressConferenceRepository,
            pressConferenceListModelParser,
        )
    }.flow



    fun refreshPressConferences() {
        showLoading()
        modelScope.launch {
            // The list arrives as an event, separate from the pressConferences paged flow.
            loadPressConferencesUseCase.invoke(0).onSuccess {
                hideLoading()
                mutableEvents.send(PressConferenceEvent.ConferenceList(it))
            }.onFailure {
                // Loading is hidden before the send, so the indicator clears even while the send
                // waits for a collector.
                hideLoading()
                mutableEvents.send(PressConferenceEvent.Error(it.toException()))
            }
        }
    }

    fun loadPressConference(conference: PressConference) {
        showLoading()
        modelScope.launch {
            // Both the id and nat of the given conference are passed to the use case.
            loadPressConferenceUseCase.invoke(
                conference.id,
                conference.nat,
            ).onSuccess {
                hideLoading()
                mutableEvents.send(PressConferenceEvent.Conference(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(PressConferenceEvent.Error(it.toException()))
            }
        }
    }
}
