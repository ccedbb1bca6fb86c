/*
 * Outcomes for the comment feature: a failure wrapping its exception, or a result carrying a Team
 * or a Manager.
 */
package ru.cydatra.android.presentation.model.comment

import ru.cydatra.android.model.manager.Manager
import ru.cydatra.android.model.team.Team

sealed class CommentEvent {
    class Error(val error: Exception) : CommentEvent()
    class TeamResult(val team: Team) : CommentEvent()
    class ManagerResult(val manager: Manager) : CommentEvent()
}
