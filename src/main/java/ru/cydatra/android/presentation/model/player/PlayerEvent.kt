/*
 * Sealed events carrying either a Player or an Error with its Exception.
 */
package ru.cydatra.android.presentation.model.player

import ru.cydatra.android.model.player.Player

sealed class PlayerEvent {
    class PlayerResult(val player: Player) : PlayerEvent()
    class Error(val error: Exception) : PlayerEvent()
}
