package ru.cydatra.android.presentation.viewmodel.pressconference

import android.os.Bundle
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadPressConferenceUseCase
import ru.cydatra.android.domain.usecase.SendPressConferenceCommentUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.pressconference.PressConference
import ru.cydatra.android.presentation.model.pressconference.PressConferenceActivityEvent
import javax.inject.Inject

/**
 * ViewModel for loading press conferences: get info of a player and asks a question
 *
 * @param [loadPressConferenceUseCase]
 * @param [sendPressConferenceCommentUseCase]
 * */
@HiltViewModel
class PressConferenceActivityViewModel @Inject constructor(
    private val loadPressConferenceUseCase: LoadPressConferenceUseCase,
    private val sendPressConferenceCommentUseCase: SendPressConferenceCommentUseCase,
) : BaseViewModel() {

    /**
     * Conference DATA
     * */
    lateinit var conference: PressConference

    /**
     * Is tutorial dialog shown
     * */
    var isTutorialShown = false

    /**
     * Title of a view
     * */
    lateinit var title: String

    /**
     * Events chanel
     * */
    private val mutableEvents = Channel<PressConferenceActivityEvent>()

    /**
     * Events channel wrapper
     * */
    val events = mutableEvents.receiveAsFlow()

    /**
     * The conference is required: a missing or wrong entry makes the cast throw. A missing title
     * becomes an empty string.
     */
    override fun init(args: Bundle) {
        conference = args.getSerializable(DATA_KEY_CONFERENCE) as PressConference
        title = args.getString(DATA_KEY_TITLE) ?: ""
    }

    /**
     * Writes the same keys init reads, so a restored model starts from the conference and title it
     * held.
     */
    override fun saveInstanceState(outState: Bundle) {
        outState.putSerializable(DATA_KEY_CONFERENCE, conference)
        outState.putString(DATA_KEY_TITLE, title)
    }

    /**
     * Function sends message to a player
     *
     * @param [text] need message for a player
     * @param [fanat] need fan level of a player
     * */
    fun sendPressConferenceComment(text: String, fanat: Int) {
        showLoading()
        modelScope.launch {
            // Needs init to have run first, since reading conference before that throws.
            sendPressConferenceCommentUseCase(conference.id, conference.nat, text, fanat).onSuccess {
                // Hidden before send, since send suspends until the event is collected.
                hideLoading()
                mutableEvents.send(PressConferenceActivityEvent.CommentResult)
            }.onFailure {
                hideLoading()
                mutableEvents.send(PressConferenceActivityEvent.Error(it.toException()))
            }
        }
    }

    /**
     * Function loads conference data
     * */
    fun loadPressConference() {
        showLoading()
        modelScope.launch {
            // The loaded result only goes out as an event. This method does not replace the stored
            // conference.
            loadPressConferenceUseCase(conference.id, conference.nat).onSuccess {
                hideLoading()
                mutableEvents.send(PressConferenceActivityEvent.Conference(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(PressConferenceActivityEvent.Error(it.toException()))
            }
        }
    }

    /**
     * Both keys are shared by init and saveInstanceState, so the two must keep using the same
     * names.
     */
    private companion object {
        /**
         * Key to store [PressConference] in a bundle
         * */
        private const val DATA_KEY_CONFERENCE = "DATA_KEY_CONFERENCE"

        /**
         * Key to store [title] in a bundle
         * */
        private const val DATA_KEY_TITLE = "DATA_KEY_TITLE"
    }
}
