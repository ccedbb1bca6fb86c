/*
 * Items arrive through the paging library and are matched by PressConferenceDiffCallback.
 * onCreateViewHolder gives every holder the same onClick, and onBindViewHolder fills a holder with
 * the item at its position.
 */
package ru.cydatra.android.presentation.view.pressconference.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ru.cydatra.android.databinding.MoonSimpleRowBinding
import ru.cydatra.android.model.pressconference.PressConference

/**
 * Paged list of press conferences; each row shows the conference title and reports its item when
 * tapped, as the older ArrayAdapter did.
 */
class PressConferenceAdapter(
    private val onClick: (item: PressConference) -> Unit
) : PagingDataAdapter<PressConference, PressConferenceAdapter.PressConferenceViewHolder>(PressConferenceDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PressConferenceViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding =
            MoonSimpleRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PressConferenceViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: PressConferenceViewHolder, position: Int) {
        // getItem returns null for a position whose page has not loaded yet. Such a row is skipped
        // here and bound once the page arrives and the adapter rebinds it.
        getItem(position)?.let { holder.bind(it) }
    }

    class PressConferenceViewHolder(
        private val binding: MoonSimpleRowBinding,
        private val onClick: (item: PressConference) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(conference: PressConference) {
            binding.text.text = conference.title
            // Set again on every bind so a recycled row reports its current item.
            binding.text.setOnClickListener { onClick(conference) }
        }
    }

    /**
     * A row keeps its place when the ids match and is redrawn only when the title differs. Changes
     * in other fields do not redraw it.
     */
    class PressConferenceDiffCallback : DiffUtil.ItemCallback<PressConference>() {

        override fun areItemsTheSame(oldItem: PressConference, newItem: PressConference): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PressConference, newItem: PressConference): Boolean {
            return oldItem.id == newItem.id && oldItem.title == newItem.title
        }
    }
}
