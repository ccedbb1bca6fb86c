/*
 * Paged RecyclerView adapter for press-conference comment rows. Items arrive as PagingData and are
 * diffed by CommentDiffCallback. Each row is filled by CommentViewHolder, which passes taps on the
 * author or club to the two callbacks given here.
 */
package ru.cydatra.android.presentation.view.comment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import ru.cydatra.android.databinding.RowPressConferenceBinding
import ru.cydatra.android.model.comment.Comment

class CommentAdapter(
    private val onManagerClick: (Int?) -> Unit,
    private val onTeamClick: (Int?) -> Unit
) :
    PagingDataAdapter<Comment, CommentViewHolder>(
        CommentDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = RowPressConferenceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CommentViewHolder(binding, onManagerClick, onTeamClick)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet; those rows are skipped
        // rather than bound.
        val comment = getItem(position)
        if (comment != null) {
            holder.bind(comment)
        }
    }
}
