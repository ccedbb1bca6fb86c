/*
 * Sealed events carrying either a Manager or an Error with its Exception.
 */
package ru.cydatra.android.presentation.model.news

import ru.cydatra.android.model.manager.Manager

sealed class NewsArticleEvent {
    class ManagerResult(val manager: Manager) : NewsArticleEvent()
    class Error(val error: Exception) : NewsArticleEvent()
}
