/*
 * Suspending contract that takes a News value and a url string and returns a News Result.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.news.News

interface LoadNewsContentUseCase {
    suspend operator fun invoke(news: News, url: String): Result<News>
}
