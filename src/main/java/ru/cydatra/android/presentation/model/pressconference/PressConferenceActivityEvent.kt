/*
 * Sealed outcome for one press conference: the loaded conference, an exception, or a comment
 * result.
 */
package ru.cydatra.android.presentation.model.pressconference

import ru.cydatra.android.model.pressconference.PressConference

sealed class PressConferenceActivityEvent {

    class Conference(val conference: PressConference) : PressConferenceActivityEvent()
    class Error(val error: Exception) : PressConferenceActivityEvent()
    /**
     * Declared as an object because this outcome carries no data.
     */
    object CommentResult : PressConferenceActivityEvent()
}
