/*
 * Feeds paged News items into a RecyclerView, inflating a row binding for each holder and handing
 * every holder the click callback.
 */
package ru.cydatra.android.presentation.view.news.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import ru.cydatra.android.databinding.MoonSimpleRowBinding
import ru.cydatra.android.model.news.News

class NewsAdapter(
    private val onClick: (item: News) -> Unit
) : PagingDataAdapter<News, NewsViewHolder>(NewsDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding =
            MoonSimpleRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet, so those rows stay
        // unbound until their data arrives.
        getItem(position)?.let { holder.bind(it) }
    }
}
