/*
 * Shows paged Message items in a list, inflating one row binding per holder and handing both click
 * callbacks to each MessageViewHolder. Rows whose item is not loaded yet stay unbound.
 */
package ru.cydatra.android.presentation.view.message.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import ru.cydatra.android.databinding.MoonRowMessagesBinding
import ru.cydatra.android.model.message.Message

class MessageAdapter(
    private val onClick: (Message) -> Unit,
    private val onLongClick: (Message) -> Unit = {}
) : PagingDataAdapter<Message, MessageViewHolder>(MessageDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(
            MoonRowMessagesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick,
            onLongClick
        )

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for a placeholder while its page is still loading; such a holder
        // keeps whatever it last showed.
        if (item != null) {
            holder.bind(item)
        }
    }
}
