/*
 * Sealed outcomes of youth selection work: save and cancel each carry a String result, school info
 * carries the youth maps, and Error wraps any exception.
 */
package ru.cydatra.android.presentation.model.structure.school

import ru.cydatra.android.model.structure.school.YouthPlayer
import ru.cydatra.android.model.structure.school.YouthPlayerSelection

sealed class YouthPlayerSelectionEvent {
    class SaveResult(val result: String) : YouthPlayerSelectionEvent()
    class CancelResult(val result: String) : YouthPlayerSelectionEvent()
    /**
     * Unlike the SchoolEvent variant, this one has no String result, and both maps are nullable.
     */
    class SchoolInfoResult(
        val youthPlayers: Map<Int, ArrayList<YouthPlayer>>?,
        val youthPlayerSelections: Map<Int, ArrayList<YouthPlayerSelection>>?
    ) : YouthPlayerSelectionEvent()

    class Error(val error: Exception) : YouthPlayerSelectionEvent()
}
