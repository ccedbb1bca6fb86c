/*
 * Backs the player market screen with a paged stream of player ads and three separate loads: a
 * player by id, transfers filtered by status, sort and page, and one page of ads. Each load shows
 * the loading indicator and runs its use case in modelScope. On either outcome it hides the
 * indicator and sends a PlayerMarketEvent result or Error over a rendezvous Channel exposed as
 * events. Only loadAds also writes its result into the shared SessionData. Each call launches its
 * own coroutine, so overlapping calls may deliver results in any order.
 */
package ru.cydatra.android.presentation.viewmodel.player.transfers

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
import ru.cydatra.android.data.data_source.PlayerAdsPagingSource
import ru.cydatra.android.domain.modelparser.PlayerAdListModelParser
import ru.cydatra.android.domain.repository.PlayerAdRepository
import ru.cydatra.android.domain.usecase.LoadPlayerAdsUseCase
import ru.cydatra.android.domain.usecase.LoadPlayerTransfersUseCase
import ru.cydatra.android.domain.usecase.LoadPlayerUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.player.transfers.Sort
import ru.cydatra.android.model.player.transfers.Status
import ru.cydatra.android.presentation.model.player.transfers.PlayerMarketEvent

@HiltViewModel
class PlayerMarketViewModel @Inject constructor(
    private val playerAdRepository: PlayerAdRepository,
    private val playerAdListModelParser: PlayerAdListModelParser,
    private val loadPlayerUseCase: LoadPlayerUseCase,
    private val loadPlayerTransfersUseCase: LoadPlayerTransfersUseCase,
    private val loadPlayerAdsUseCase: LoadPlayerAdsUseCase,
    private val sessionData: SessionData
) : BaseViewModel() {

    private val mutableEvents = Channel<PlayerMarketEvent>()
    val events = mutableEvents.receiveAsFlow()

    /**
     * Uses 20 items per page with no placeholders. The factory builds a new PlayerAdsPagingSource
     * on every refresh or invalidation, because Paging cannot reuse an invalidated source.
     */
    val playerAds = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false),
        pagingSourceFactory = { PlayerAdsPagingSource(playerAdRepository, playerAdListModelParser) },
    ).flow

    fun loadPlayer(id: Int) {
        showLoading()

        modelScope.launch {
            loadPlayerUseCase.invoke(
                id
            ).onSuccess {
                hideLoading()
                mutableEvents.send(PlayerMarketEvent.PlayerResult(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(
                    PlayerMarketEvent.Error(it.toException())
                )
            }
        }
    }

    /**
     * Fetches transfers for one explicit page number through the use case, separately from the
     * playerAds pager.
     */
    fun loadTransfers(status: Status, sort: Sort, page: Int) {
        showLoading()

        modelScope.launch {
            loadPlayerTransfersUseCase.invoke(
                status, sort, page
            ).onSuccess {
                hideLoading()
                mutableEvents.send(PlayerMarketEvent.PlayerTransfersResult(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(
                    PlayerMarketEvent.Error(it.toException())
                )
            }
        }
    }

    fun loadAds(page: Int) {
        showLoading()

        modelScope.launch {
            loadPlayerAdsUseCase.invoke(
                page
            ).onSuccess {
                hideLoading()

                // Stored before the event is sent, so a collector reacting to AdsResult can
                // already read the same ads from SessionData.
                sessionData.playerAds = it

                mutableEvents.send(PlayerMarketEvent.AdsResult(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(
                    PlayerMarketEvent.Error(it.toException())
                )
            }
        }
    }
}
