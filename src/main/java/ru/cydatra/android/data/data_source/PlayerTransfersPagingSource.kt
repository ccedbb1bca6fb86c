/*
 * Pages Player items from transfer listings filtered by status and sort. Each offset is fetched,
 * parsed, logged with its size and returned.
 */
package ru.cydatra.android.data.data_source

import ru.cydatra.android.domain.modelparser.PlayerTransferListModelParser
import ru.cydatra.android.domain.repository.PlayerRepository
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.presentation.paging.BasePagingSource
import timber.log.Timber

class PlayerTransfersPagingSource(
    private val playerRepository: PlayerRepository,
    private val playerTransferListModelParser: PlayerTransferListModelParser,
    private val status: Int,
    private val sort: Int
) : BasePagingSource<Player>({ offset: Int ->
    val s = playerRepository.getPlayerTransfers(status, sort, offset)
    val list = playerTransferListModelParser.parse(s)
    /**
     * Logs the filter and page size at debug level, and an empty page logs Size = 0.
     */
    Timber.d("PlayerTransfers (status: $status; sort: $sort) Size = ${list.size}")
    /**
     * As the lambda's last expression, the parsed list is what the paging base receives.
     */
    list
})
