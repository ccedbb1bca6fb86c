/*
 * Matches ad rows by playerId; a matched row is redrawn only when its cost or message changes (for
 * example, cost 100 to 120), and changes in other fields do not redraw it.
 */
package ru.cydatra.android.presentation.view.player.adapters

import androidx.recyclerview.widget.DiffUtil

import ru.cydatra.android.model.player.PlayerAd

class PlayerAdDiffCallback : DiffUtil.ItemCallback<PlayerAd>() {

    override fun areItemsTheSame(oldItem: PlayerAd, newItem: PlayerAd): Boolean {
        return oldItem.playerId == newItem.playerId
    }

    override fun areContentsTheSame(oldItem: PlayerAd, newItem: PlayerAd): Boolean {
        return oldItem.playerId == newItem.playerId && oldItem.cost == newItem.cost && oldItem.message == newItem.message
    }
}
