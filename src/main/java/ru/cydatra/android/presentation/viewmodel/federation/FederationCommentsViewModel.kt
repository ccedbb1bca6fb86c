/*
 * Loads and sends comments for one federation: the comment list is exposed as a state flow, and
 * one-off load and send outcomes go out through channel-backed flows. init reads the federation,
 * comments and title from a Bundle, and saveInstanceState writes them back under the same keys.
 * Both operations need argFederation to be set first. Each shows loading, calls its use case with
 * the federation's part, and hides loading before publishing either outcome.
 */
package ru.cydatra.android.presentation.viewmodel.federation

import android.os.Bundle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadFederationCommentsUseCase
import ru.cydatra.android.domain.usecase.SendFederationCommentUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.comment.Comment
import ru.cydatra.android.model.federation.Federation

@HiltViewModel
class FederationCommentsViewModel @Inject constructor(
    private val sendFederationCommentUseCase: SendFederationCommentUseCase,
    private val loadFederationCommentsUseCase: LoadFederationCommentsUseCase
) : BaseViewModel() {
    /**
     * Starts as null, so observers can tell "not loaded yet" apart from an empty list.
     */
    private val mutableComments = MutableStateFlow<List<Comment>?>(null)
    val comments: StateFlow<List<Comment>?> = mutableComments.asStateFlow()

    /**
     * A default Channel is a rendezvous, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to just one collector.
     */
    private val mutableLoadResultEvents = Channel<Exception>()
    val loadResultEvents: Flow<Exception> = mutableLoadResultEvents.receiveAsFlow()

    // A null event means the comment was sent successfully
    private val mutableSendResultEvents = Channel<Exception?>()
    val sendResultEvents: Flow<Exception?> = mutableSendResultEvents.receiveAsFlow()

    /**
     * Set by init; loadComments and sendComment throw NullPointerException through `!!` while this
     * is null.
     */
    var argFederation: Federation? = null
    var argComments: ArrayList<Comment>? = null
    var argCustomTitle: String? = null

    override fun init(args: Bundle) {
        // `as?` yields null rather than throwing when the key is absent or holds another type.
        argFederation = args.getSerializable("federation") as? Federation
        argComments = args.getSerializable("comments") as? ArrayList<Comment>
        argCustomTitle = args.getString("custom_title")
    }

    override fun saveInstanceState(outState: Bundle) {
        outState.putSerializable("comments", argComments)
        outState.putSerializable("federation", argFederation)
        outState.putString("custom_title", argCustomTitle)
    }

    fun loadComments(start: Int) {
        modelScope.launch {
            showLoading()
            // A successful result replaces the whole list rather than appending to it, whatever
            // start is.
            loadFederationCommentsUseCase.invoke(start, argFederation!!.part).apply {
                onSuccess { comments ->
                    hideLoading()
                    // tryEmit on a MutableStateFlow never fails; it just overwrites the current
                    // value.
                    mutableComments.tryEmit(comments)
                }
                onFailure { exception ->
                    hideLoading()
                    mutableLoadResultEvents.send(exception.toException())
                }
            }
        }
    }

    fun sendComment(comment: String, id: Int, status: Int) {
        modelScope.launch {
            showLoading()
            // On success only a null event is sent, and the comment list is not reloaded here.
            sendFederationCommentUseCase(comment, argFederation!!.part, id, status).apply {
                onSuccess {
                    hideLoading()
                    mutableSendResultEvents.send(null)
                }
                onFailure { exception ->
                    hideLoading()
                    mutableSendResultEvents.send(exception.toException())
                }
            }
        }
    }
}
