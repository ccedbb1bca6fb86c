/*
 * Sealed outcome: either a Manager result or an exception.
 */
package ru.cydatra.android.presentation.model.manager

import ru.cydatra.android.model.manager.Manager

sealed class ManagerEvent {
    class Result(val manager: Manager): ManagerEvent()
    class Error(val error: Exception): ManagerEvent()
}
