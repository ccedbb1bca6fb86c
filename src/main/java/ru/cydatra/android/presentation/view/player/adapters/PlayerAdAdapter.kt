/*
 * Paged RecyclerView adapter for PlayerAd items. Each item is shown in a MoonSimpleRowBinding row
 * by PlayerAdViewHolder, which sends taps to onClick.
 */
package ru.cydatra.android.presentation.view.player.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import ru.cydatra.android.databinding.MoonSimpleRowBinding
import ru.cydatra.android.model.player.PlayerAd

class PlayerAdAdapter(private val onClick: (PlayerAd) -> Unit) :
    PagingDataAdapter<PlayerAd, PlayerAdViewHolder>(
        PlayerAdDiffCallback()
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerAdViewHolder {
        val binding = MoonSimpleRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PlayerAdViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: PlayerAdViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row is left
        // unbound.
        val ad = getItem(position)
        ad?.let { holder.bind(it) }
    }
}
