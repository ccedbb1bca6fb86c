/*
 * Sealed outcomes delivering cup info, a table, comments or a manager, or an exception; one
 * exhaustive when covers them all.
 */
package ru.cydatra.android.presentation.model.federation

import ru.cydatra.android.model.comment.Comment
import ru.cydatra.android.model.cup.CupInfo
import ru.cydatra.android.model.manager.Manager
import ru.cydatra.android.model.tournament.tables.Table

sealed class FederationInfoEvent {
    class CupInfoEvent(val cupInfo: CupInfo) : FederationInfoEvent()
    /**
     * Only the table payload is nullable, so receivers must handle a missing table.
     */
    class TableEvent(val table: Table?) : FederationInfoEvent()
    class CommentsEvent(val comments: List<Comment>) : FederationInfoEvent()
    class ManagerEvent(val manager: Manager) : FederationInfoEvent()
    class Error(val error: Exception) : FederationInfoEvent()
}
