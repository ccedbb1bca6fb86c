/*
 * Tells the paging differ which News rows match by treating the date as identity, then compares
 * mode, date and header to decide whether a matched row must redraw.
 */
package ru.cydatra.android.presentation.view.news.adapters

import androidx.recyclerview.widget.DiffUtil

import ru.cydatra.android.model.news.News

class NewsDiffCallback : DiffUtil.ItemCallback<News>() {

    override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
        return oldItem.date == newItem.date
    }

    override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
        return oldItem.mode == newItem.mode && oldItem.date  == newItem.date && oldItem.header == newItem.header
    }
}
