/*
 * Sealed events carrying a whole News list, a single News item, or an Error wrapping the
 * Exception.
 */
package ru.cydatra.android.presentation.model.news

import ru.cydatra.android.model.news.News

sealed class NewsMasterDetailEvent {
    class NewsList(val news: List<News>) : NewsMasterDetailEvent()
    class NewsLoaded(val news: News) : NewsMasterDetailEvent()
    class Error(val error: Exception) : NewsMasterDetailEvent()
}
