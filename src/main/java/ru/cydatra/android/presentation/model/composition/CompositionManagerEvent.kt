/*
 * Sealed outcome carrying either an opponent's TeamTitle or the exception that occurred instead.
 */
package ru.cydatra.android.presentation.model.composition

import ru.cydatra.android.model.team.TeamTitle

sealed class CompositionManagerEvent {
    class OpponentResult(val opponent: TeamTitle): CompositionManagerEvent()
    class Error(val error: Exception): CompositionManagerEvent()
}
