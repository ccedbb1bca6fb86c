/*
 * Pages PlayerAd items by fetching raw ad text for each offset and parsing it into a list.
 */
package ru.cydatra.android.data.data_source

import ru.cydatra.android.domain.modelparser.PlayerAdListModelParser
import ru.cydatra.android.domain.repository.PlayerAdRepository
import ru.cydatra.android.model.player.PlayerAd
import ru.cydatra.android.presentation.paging.BasePagingSource

/**
 * The repository gets offset + 1, so offset 0 requests 1, while the sibling sources pass the
 * offset unchanged.
 */
class PlayerAdsPagingSource(
    private val playerAdRepository: PlayerAdRepository,
    private val playerAdListModelParser: PlayerAdListModelParser
) : BasePagingSource<PlayerAd>({ offset: Int ->
    val s = playerAdRepository.getAds(offset + 1)
    playerAdListModelParser.parse(s)
})
