/*
 * Backs a news master-detail screen. getPager feeds a paged news list for a mode, refreshNews
 * loads the first page again, and loadFullContent fetches one item's full content. Both loaders
 * follow one pattern: they show the loading indicator, run a use case in modelScope, and hide the
 * indicator on both outcomes. They then send a NewsList, NewsLoaded or Error event into the
 * channel behind events.
 */
package ru.cydatra.android.presentation.viewmodel.news

import androidx.paging.Pager
import androidx.paging.PagingConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.data.data_source.NewsPagingSource
import ru.cydatra.android.domain.modelparser.NewsListModelParser
import ru.cydatra.android.domain.repository.NewsRepository
import ru.cydatra.android.domain.usecase.LoadNewsContentUseCase
import ru.cydatra.android.domain.usecase.LoadNewsUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.news.News
import ru.cydatra.android.presentation.model.news.NewsMasterDetailEvent

@HiltViewModel
class NewsMasterDetailViewModel @Inject constructor(
  private val newsRepository: NewsRepository,
  private val newsListModelParser: NewsListModelParser,
  private val loadNewsUseCase: LoadNewsUseCase,
  private val loadNewsContentUseCase: LoadNewsContentUseCase
) : BaseViewModel() {

  private val mutableEvents = Channel<NewsMasterDetailEvent>()
  val events = mutableEvents.receiveAsFlow()

  /**
   * Each call builds a new Pager. Its factory lambda makes a fresh NewsPagingSource for each load
   * generation, since Paging needs a new source after every invalidation.
   */
  fun getPager(mode: LoadNewsUseCase.Mode): Pager<Int, News> {
    return Pager(
      config = PagingConfig(pageSize = 20, enablePlaceholders = false),
      pagingSourceFactory = { NewsPagingSource(newsRepository, newsListModelParser, mode) }
    )
  }

  fun refreshNews(mode: LoadNewsUseCase.Mode) {
    showLoading()
    modelScope.launch {
      // Page index 0 requests the first page through the use case, separately from the Pager's own
      // loading.
      loadNewsUseCase(0, mode)
        .onSuccess {
          hideLoading()
          mutableEvents.send(NewsMasterDetailEvent.NewsList(it))
        }
        .onFailure {
          hideLoading()
          mutableEvents.send(NewsMasterDetailEvent.Error(it.toException()))
        }
    }
  }

  fun loadFullContent(n: News) {
    showLoading()
    modelScope.launch {
      // Content is fetched using the item's own target.
      loadNewsContentUseCase(n, n.target)
        .onSuccess {
          hideLoading()
          mutableEvents.send(NewsMasterDetailEvent.NewsLoaded(it))
        }
        .onFailure {
          hideLoading()
          mutableEvents.send(NewsMasterDetailEvent.Error(it.toException()))
        }
    }
  }
}
