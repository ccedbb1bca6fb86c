/*
 * Builds a paged stream of players on transfer, filtered by status and ordered by sort, through a
 * Pager whose paging source reads from the repository and the model parser. Pages hold 20 items
 * with no placeholders. Each call to getTransfers creates a new Pager and a new flow, so a caller
 * that calls it again starts a separate paging stream.
 */
package ru.cydatra.android.presentation.viewmodel.player.transfers

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.data.data_source.PlayerTransfersPagingSource
import ru.cydatra.android.domain.modelparser.PlayerTransferListModelParser
import ru.cydatra.android.domain.repository.PlayerRepository
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.transfers.Sort
import ru.cydatra.android.model.player.transfers.Status
import ru.cydatra.android.presentation.model.player.transfers.TransferListEvent
import javax.inject.Inject

/**
 * ViewModel for getting list of available transfers
 *
 * @param [playerRepository]
 * @param [playerTransferListModelParser]
 * */
@HiltViewModel
class TransferListViewModel @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val playerTransferListModelParser: PlayerTransferListModelParser,
) : BaseViewModel() {

    /**
     * Events chanel
     * */
    private val mutableEvents = Channel<TransferListEvent>()

    /**
     * Events channel wrapper
     * */
    val events = mutableEvents.receiveAsFlow()

    /**
     * Function gets tranfers
     *
     * @param [status] need category of a players
     * @param [sort] need sort of a players
     * */
    fun getTransfers(status: Status, sort: Sort): Flow<PagingData<Player>> = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false)
    ) {
        // The Pager runs this factory whenever it needs a new source, such as on refresh or
        // invalidation. Status and sort are passed as enum ordinals, so reordering their constants
        // changes the values sent.
        PlayerTransfersPagingSource(
            playerRepository,
            playerTransferListModelParser,
            status = status.ordinal,
            sort = sort.ordinal
        )
    }.flow
}
