/*
 * Callback for reacting when a Player is tapped.
 */
package ru.cydatra.android.presentation.view.player

import ru.cydatra.android.model.player.Player

interface OnPlayerClickListener {
    fun onPlayerClick(p: Player)
}
