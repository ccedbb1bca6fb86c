/*
 * Serves the comment screen: getPager builds a paged stream of comments for a given part, while
 * loadManager and loadTeam fetch single records and report each outcome as a one-off CommentEvent.
 * Both loaders call showLoading before launching on modelScope and hideLoading in each branch
 * before sending. Events pass through a Channel read as a Flow, so each event goes to one
 * collector.
 */
package ru.cydatra.android.presentation.viewmodel.comment

import androidx.paging.Pager
import androidx.paging.PagingConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.data.data_source.CommentPagingSource
import ru.cydatra.android.domain.usecase.LoadFederationCommentsUseCase
import ru.cydatra.android.domain.usecase.LoadManagerUseCase
import ru.cydatra.android.domain.usecase.LoadTeamUseCase
import ru.cydatra.android.cache.ManagerCache
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.comment.Comment
import ru.cydatra.android.presentation.model.comment.CommentEvent

@HiltViewModel
class CommentViewModel @Inject constructor(
    private val loadFederationCommentsUseCase: LoadFederationCommentsUseCase,
    private val loadManagerUseCase: LoadManagerUseCase,
    private val loadTeamUseCase: LoadTeamUseCase
) : BaseViewModel() {

    /**
     * Created with the default capacity, so send suspends the launching coroutine until the screen
     * collects the event.
     */
    private val mutableEvents = Channel<CommentEvent>()
    val events: Flow<CommentEvent> = mutableEvents.receiveAsFlow()

    /**
     * Each call returns a new Pager whose factory builds a fresh CommentPagingSource for the given
     * part on every invalidation, loading 20 items per page without placeholders.
     */
    fun getPager(part: Int): Pager<Int, Comment> =
        Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                CommentPagingSource(
                    loadFederationCommentsUseCase,
                    part
                )
            }
        )

    fun loadManager(cache: ManagerCache, id: Int) {
        showLoading()
        modelScope.launch {
            loadManagerUseCase.invoke(cache, id).onSuccess {
                hideLoading()
                mutableEvents.send(CommentEvent.ManagerResult(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(CommentEvent.Error(it.toException()))
            }
        }
    }

    fun loadTeam(id: Int, language: String) {
        showLoading()
        modelScope.launch {
            // The use case takes language before id, the reverse of this method's parameter order.
            loadTeamUseCase.invoke(language, id).onSuccess {
                hideLoading()
                mutableEvents.send(CommentEvent.TeamResult(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(CommentEvent.Error(it.toException()))
            }
        }
    }

}
