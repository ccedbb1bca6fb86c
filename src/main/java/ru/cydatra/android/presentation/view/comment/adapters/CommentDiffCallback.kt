/*
 * Tells DiffUtil which comment rows match and when a matched row must be redrawn.
 */
package ru.cydatra.android.presentation.view.comment.adapters

import androidx.recyclerview.widget.DiffUtil

import ru.cydatra.android.model.comment.Comment

class CommentDiffCallback : DiffUtil.ItemCallback<Comment>() {

    /**
     * Identity is the date alone, as for news rows.
     */
    override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
        return oldItem.date == newItem.date
    }

    override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
        // Only date and text are compared, so a change in any other field does not rebind the row.
        return oldItem.date == newItem.date && oldItem.text == newItem.text
    }
}
