/*
 * Feeds a RecyclerView with team rows. Each row is a RowTeamsBinding wrapped in a TeamViewHolder,
 * which gets the shared notRegistered flag and both click callbacks. updateItems swaps in a whole
 * new list.
 */
package ru.cydatra.android.presentation.view.team.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.cydatra.android.databinding.RowTeamsBinding
import ru.cydatra.android.model.team.Team

class TeamFreeArrayAdapter(
    private var items: List<Team>,
    private val notRegistered: Boolean,
    private val onClick: (Team) -> Unit,
    private val onButtonClick: (Team) -> Unit,
) :
    RecyclerView.Adapter<TeamViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TeamViewHolder(LayoutInflater.from(parent.context).let {
            RowTeamsBinding.inflate(it, parent, false)
        }, notRegistered, onClick, onButtonClick)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun updateItems(items: List<Team>) {
        this.items = items
        // The whole list is replaced, so every visible row is rebound rather than diffed.
        notifyDataSetChanged()
    }
}
