/*
 * Gives a staff market list for one Post in two ways. One is a Paging flow over
 * StaffMarketPagingSource. The other is a one-shot loadStaffMarket call that sends a result or
 * Error event through a channel. init picks post by ordinal from the bundle, and both paths read
 * it, so init must come before the flow is collected or a page is loaded.
 */
package ru.cydatra.android.presentation.viewmodel.staff

import android.os.Bundle

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.data.data_source.StaffMarketPagingSource
import ru.cydatra.android.domain.modelparser.StaffListModelParser
import ru.cydatra.android.domain.repository.StaffRepository
import ru.cydatra.android.domain.usecase.LoadStaffMarketUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.staff.Post
import ru.cydatra.android.model.staff.Staff
import ru.cydatra.android.presentation.model.staff.StaffListMarketEvent

@HiltViewModel
class StaffListMarketViewModel @Inject constructor(
    private val staffRepository: StaffRepository,
    private val staffListModelParser: StaffListModelParser,
    private val loadStaffMarketUseCase: LoadStaffMarketUseCase
) : BaseViewModel() {

    companion object {

        /**
         * This key holds the ordinal of the Post, not its name.
         */
        private const val DATA_KEY_INDEX = "DATA_KEY_INDEX"

    }

    /**
     * Unbuffered, so each send waits for the screen to collect the event.
     */
    private val mutableEvents = Channel<StaffListMarketEvent>()

    val events: Flow<StaffListMarketEvent> = mutableEvents.receiveAsFlow()

    lateinit var post: Post

    /**
     * The factory lambda runs only when the Pager needs a new source, so the lateinit post is read
     * on collection, not at construction, and a refresh picks up the post current at that time.
     */
    val staffMarket: Flow<PagingData<Staff>> = Pager(
        PagingConfig(
            pageSize = 20,
            enablePlaceholders = true
        )
    ) {
        StaffMarketPagingSource(
            post,
            staffRepository,
            staffListModelParser
        )
    }.flow

    override fun init(args: Bundle) {
        // A missing key yields 0, the first Post. An ordinal at or beyond Post.values().size
        // throws ArrayIndexOutOfBoundsException.
        post = Post.values()[args.getInt(DATA_KEY_INDEX)]
    }

    fun loadStaffMarket(
        page: Int
    ) {
        // Only this one-shot load drives the loading indicator; the paged flow does not touch it.
        showLoading()
        modelScope.launch {
            loadStaffMarketUseCase(page, post)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(StaffListMarketEvent.StaffListResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(StaffListMarketEvent.Error(it.toException()))
                }
        }
    }

}
