/*
 * Fills one press-conference row from a Comment. The nickname and club name are upper-cased in the
 * device locale, and the date is shown as relative text such as "3 hours ago" through PrettyTime.
 */
package ru.cydatra.android.presentation.view.comment.adapters

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import org.ocpsoft.prettytime.PrettyTime

import ru.cydatra.android.databinding.RowPressConferenceBinding
import ru.cydatra.android.model.comment.Comment

class CommentViewHolder(
    private val binding: RowPressConferenceBinding,
    private val onManagerClick: (Int?) -> Unit,
    private val onTeamClick: (Int?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(comment: Comment) {
        binding.textView1.text = comment.text
        binding.textView2.text = comment.from.nickname.uppercase(Locale.getDefault())
        // Listeners are set again on every bind, so a recycled row reports the ids of the comment
        // it now shows, not those of an earlier one.
        binding.textView2.setOnClickListener { onManagerClick(comment.from.id) }
        binding.textView3.text = comment.club.name.uppercase(Locale.getDefault())
        binding.textView3.setOnClickListener { onTeamClick(comment.club.id) }
        val p = PrettyTime(Locale.getDefault())
        val diff = p.format(comment.date)
        binding.textView4.text = diff
    }
}
