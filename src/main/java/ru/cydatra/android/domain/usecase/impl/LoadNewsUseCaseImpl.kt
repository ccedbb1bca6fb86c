/*
 * Loads one page of news for the selected mode. The matching repository call runs on the IO
 * dispatcher with the given start value. The list parser, given the mode first, then turns the
 * HTML into News items, and any exception becomes Result.failure.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.NewsListModelParser
import ru.cydatra.android.domain.repository.NewsRepository
import ru.cydatra.android.domain.usecase.LoadNewsUseCase
import ru.cydatra.android.model.news.News

class LoadNewsUseCaseImpl @Inject constructor(
        private val repo: NewsRepository,
        private val newsListModelParser: NewsListModelParser,
        private val dispatchers: AppDispatchers
) : LoadNewsUseCase {

    override suspend fun invoke(start: Int, mode: LoadNewsUseCase.Mode): Result<List<News>> {
        return try {
            val html = withContext(dispatchers.io) {
                // This when is the block's value and has no else, so it must cover every Mode;
                // adding a Mode needs a branch here.
                when (mode) {
                    LoadNewsUseCase.Mode.NEWS_PROJECT -> repo.getProjectNews(start)
                    LoadNewsUseCase.Mode.NEWS_FEDERATIONS -> repo.getFederationNews(start)
                    LoadNewsUseCase.Mode.NEWS_NEWSPAPERS -> repo.getNewspapers(start)
                }
            }

            // The parser's mode is assigned before parse is called.
            newsListModelParser.mode = mode

            val parsed = newsListModelParser.parse(html)
            Result.success(parsed)
        } catch (error: Exception) {
            Result.failure(error)
        }
    }
}
