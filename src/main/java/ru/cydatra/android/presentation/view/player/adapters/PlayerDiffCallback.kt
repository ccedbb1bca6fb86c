/*
 * Matches player rows by id and redraws a matched row only when its name changes; changes in any
 * other field leave the row as drawn.
 */
package ru.cydatra.android.presentation.view.player.adapters

import androidx.recyclerview.widget.DiffUtil

import ru.cydatra.android.model.player.Player

class PlayerDiffCallback : DiffUtil.ItemCallback<Player>() {

    override fun areItemsTheSame(oldItem: Player, newItem: Player): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Player, newItem: Player): Boolean {
        return oldItem.id == newItem.id && oldItem.name == newItem.name
    }
}
