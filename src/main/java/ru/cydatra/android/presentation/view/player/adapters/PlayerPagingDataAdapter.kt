/*
 * Paged counterpart of PlayerArrayAdapter: items arrive through PagingData and are compared by
 * PlayerDiffCallback. Rows use the same PlayerViewHolder and a fixed commentMode.
 */
package ru.cydatra.android.presentation.view.player.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import ru.cydatra.android.databinding.MoonRowPlayerBinding
import ru.cydatra.android.model.player.Player

class PlayerPagingDataAdapter(
    private val commentMode: Int,
    private val onClick: (Player) -> Unit
) :
    PagingDataAdapter<Player, PlayerViewHolder>(PlayerDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val binding = MoonRowPlayerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PlayerViewHolder(binding, commentMode, onClick)
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        // A null item is a placeholder that has not loaded yet, so binding is skipped until the
        // loaded Player is delivered.
        val player = getItem(position)
        player?.let { holder.bind(it) }
    }
}
