/*
 * Sealed outcome of player-market requests: a list of players, a list of ads, a single player, or
 * a wrapped exception. Because the class is sealed, an exhaustive when must handle all four cases.
 */
package ru.cydatra.android.presentation.model.player.transfers

import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.PlayerAd

sealed class PlayerMarketEvent {

    class PlayerTransfersResult(val players: List<Player>) : PlayerMarketEvent()
    class AdsResult(val ads: List<PlayerAd>) : PlayerMarketEvent()
    class PlayerResult(val player: Player) : PlayerMarketEvent()
    class Error(val error: Exception) : PlayerMarketEvent()
}
