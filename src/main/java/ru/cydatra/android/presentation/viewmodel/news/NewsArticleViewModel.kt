/*
 * Loads a manager by id for a news article screen. loadManager shows the loading indicator and
 * calls the use case with the given cache in modelScope. On either outcome it hides the indicator
 * and emits a ManagerResult or Error event.
 */
package ru.cydatra.android.presentation.viewmodel.news

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.cache.ManagerCache
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadManagerUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.presentation.model.news.NewsArticleEvent

@HiltViewModel
class NewsArticleViewModel @Inject constructor(
  private val loadManagerUseCase: LoadManagerUseCase
) : BaseViewModel() {

  /**
   * This channel has no buffer, so send suspends until the screen collects events, and
   * receiveAsFlow hands each event to only one collector.
   */
  private val mutableEvents = Channel<NewsArticleEvent>()
  val events = mutableEvents.receiveAsFlow()

  fun loadManager(cache: ManagerCache, id: Int) {
    showLoading()
    modelScope.launch {
      loadManagerUseCase(cache, id)
        .onSuccess {
          hideLoading()
          mutableEvents.send(NewsArticleEvent.ManagerResult(it))
        }
        .onFailure {
          hideLoading()
          mutableEvents.send(NewsArticleEvent.Error(it.toException()))
        }
    }
  }

}
