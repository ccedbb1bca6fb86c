/*
 * Non-paged RecyclerView adapter over a fixed list of comments. It uses the same row layout and
 * CommentViewHolder as the paged adapter, so manager and team taps behave the same way in both.
 */
package ru.cydatra.android.presentation.view.comment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.cydatra.android.databinding.RowPressConferenceBinding
import ru.cydatra.android.model.comment.Comment

class CommentArrayAdapter(
    private val comments: List<Comment>,
    private val onManagerClick: (Int?) -> Unit,
    private val onTeamClick: (Int?) -> Unit
) :
    RecyclerView.Adapter<CommentViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): CommentViewHolder {
        val binding = RowPressConferenceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CommentViewHolder(binding, onManagerClick, onTeamClick)
    }

    /**
     * The count follows the list given at construction; nothing here replaces that list, so
     * showing different comments means creating a new adapter.
     */
    override fun getItemCount(): kotlin.Int {
        return comments.size
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: kotlin.Int) {
        val comment = comments[position]
        holder.bind(comment)
    }
}
