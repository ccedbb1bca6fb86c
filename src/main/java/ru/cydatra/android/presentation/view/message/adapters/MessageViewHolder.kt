/*
 * Fills one message row from a Message according to its mode and attaches click handlers that pass
 * that message back. Mode 2 shows theme, content and a relative time. Modes 0 and 1 show the
 * sender line, theme and time. Any other mode leaves the texts untouched.
 */
package ru.cydatra.android.presentation.view.message.adapters

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import org.ocpsoft.prettytime.PrettyTime

import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonRowMessagesBinding
import ru.cydatra.android.model.message.Message

class MessageViewHolder(
    private val binding: MoonRowMessagesBinding,
    private val onClick: (Message) -> Unit,
    private val onLongClick: (Message) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Running inside with(itemView) makes context and the listener setters refer to the row's root
     * view.
     */
    fun bind(msg: Message) = with(itemView) {
        when (msg.mode) {
            2 -> {
                binding.textView1.text = msg.theme
                binding.textView2.text = msg.content
                // PrettyTime formats the date relative to now in the device locale, such as "3
                // minutes ago".
                binding.textView3.text = PrettyTime(Locale.getDefault()).format(msg.date)
            }
            0, 1 -> {
                binding.textView2.text = msg.theme
                binding.textView3.text = PrettyTime(Locale.getDefault()).format(msg.date)

                // With a club the sender reads "nick (Club)"; without one the string resource is
                // formatted with the nickname alone.
                if (msg.club != null) {
                    binding.textView1.text = "${msg.from.nickname} (${msg.club?.name})"
                } else {
                    binding.textView1.text = context.getString(R.string.message_from_no_team)
                        .format(msg.from.nickname)
                }
            }
            else -> {
                // Do nothing here. We simply don't know what to do
            }
        }

        setOnClickListener { onClick(msg) }
        // Returning false lets the long press go on to the context menu of the registered list.
        setOnLongClickListener { onLongClick(msg); false }
    }
}
