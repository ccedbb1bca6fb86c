/*
 * RecyclerView adapter over an in-memory Player list. It shares PlayerViewHolder with the paged
 * adapter, and every row uses the one commentMode fixed at construction.
 */
package ru.cydatra.android.presentation.view.player.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.cydatra.android.databinding.MoonRowPlayerBinding
import ru.cydatra.android.model.player.Player

class PlayerArrayAdapter(private var players: List<Player>, private val commentMode: Int, private val onClick: (Player) -> Unit) :
    RecyclerView.Adapter<PlayerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val binding = MoonRowPlayerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PlayerViewHolder(binding, commentMode, onClick)
    }

    override fun getItemCount() = players.size

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        holder.bind(players[position])
    }

    /**
     * The new list is held as given, not copied. notifyDataSetChanged makes RecyclerView rebind
     * every visible row, because no diff between the old and new lists is computed.
     */
    fun updatePlayers(updatedPlayersArrayList: List<Player>) {
        players = updatedPlayersArrayList
        notifyDataSetChanged()
    }
}
