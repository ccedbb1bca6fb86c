/*
 * Shows one News as its date line above its header line and reports taps on that text.
 */
package ru.cydatra.android.presentation.view.news.adapters

import androidx.recyclerview.widget.RecyclerView

import ru.cydatra.android.databinding.MoonSimpleRowBinding
import ru.cydatra.android.model.news.News

class NewsViewHolder(
    private val binding: MoonSimpleRowBinding,
    private val onClick: (item: News) -> Unit
) : RecyclerView.ViewHolder(binding.root)  {

    fun bind(news: News) {
        binding.text.text =
            """
            ${news.date}
            ${news.header}
            """.trimIndent()
        // The listener is set again on every bind, so a recycled holder reports the item it
        // currently shows.
        binding.text.setOnClickListener { onClick(news) }
    }
}
