/*
 * Tells DiffUtil how to match Message rows. Rows count as the same item when their dates are
 * equal, and a matched row counts as changed when its theme or read flag differs.
 */
package ru.cydatra.android.presentation.view.message.adapters

import androidx.recyclerview.widget.DiffUtil

import ru.cydatra.android.model.message.Message

class MessageDiffCallback : DiffUtil.ItemCallback<Message>() {

    /**
     * Identity is the date alone, as for news rows.
     */
    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
        return oldItem.date == newItem.date
    }

    /**
     * The read flag is compared too, so a message marked read rebinds its row.
     */
    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
        // Example: same date and theme, with isRead going from false to true, gives the same item
        // but changed contents.
        return oldItem.date == newItem.date && oldItem.theme == newItem.theme && oldItem.isRead == newItem.isRead
    }
}
