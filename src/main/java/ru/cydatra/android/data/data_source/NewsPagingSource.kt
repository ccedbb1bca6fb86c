/*
 * Supplies pages of News to the paging base. For each offset it fetches the raw text of the feed
 * that mode selects and parses it into a list.
 */
package ru.cydatra.android.data.data_source

import ru.cydatra.android.domain.modelparser.NewsListModelParser
import ru.cydatra.android.domain.repository.NewsRepository
import ru.cydatra.android.domain.usecase.LoadNewsUseCase
import ru.cydatra.android.model.news.News
import ru.cydatra.android.presentation.paging.BasePagingSource

class NewsPagingSource(
    private val newsRepository: NewsRepository,
    private val newsListModelParser: NewsListModelParser,
    private val mode: LoadNewsUseCase.Mode
) : BasePagingSource<News>({ offset: Int ->
    val s: String = when (mode) {
        // The when is an expression, so every Mode needs a branch, and adding a Mode without one
        // stops compilation.
        LoadNewsUseCase.Mode.NEWS_PROJECT -> {
            newsRepository.getProjectNews(offset)
        }
        LoadNewsUseCase.Mode.NEWS_FEDERATIONS -> {
            newsRepository.getFederationNews(offset)
        }
        LoadNewsUseCase.Mode.NEWS_NEWSPAPERS -> {
            newsRepository.getNewspapers(offset)
        }
    }
    /**
     * The parser holds the mode as state, so it is set before every parse.
     */
    newsListModelParser.mode = mode
    newsListModelParser.parse(s)
})
