/*
 * Sealed outcome for press-conference loads: a list of conferences, one conference, or an
 * exception. Because the class is sealed, an exhaustive when must handle all three cases.
 */
package ru.cydatra.android.presentation.model.pressconference

import ru.cydatra.android.model.pressconference.PressConference

sealed class PressConferenceEvent {

    class ConferenceList(val conferences: List<PressConference>) : PressConferenceEvent()
    class Conference(val conference: PressConference) : PressConferenceEvent()
    class Error(val error: Exception) : PressConferenceEvent()
}
