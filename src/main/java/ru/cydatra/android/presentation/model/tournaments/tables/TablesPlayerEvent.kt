/*
 * Outcome of a player load: the loaded Player, or the exception raised.
 */
package ru.cydatra.android.presentation.model.tournaments.tables

import ru.cydatra.android.model.player.Player

sealed class TablesPlayerEvent {
    class PlayerResult(val player: Player) : TablesPlayerEvent()

    class Error(val error: Exception) : TablesPlayerEvent()
}
