/*
 * Extends IPosition with the state of a whole match request. This includes the ticket and name,
 * the players for captaincy and set pieces, substitutes, and the replacement and combination
 * lists. There is one findBest method per role, and postRequest and saveRequest act on the
 * collected data.
 */
package ru.cydatra.android.presentation.view.composition

import java.util.LinkedList

import ru.cydatra.android.model.composition.Composition
import ru.cydatra.android.model.composition.Replace
import ru.cydatra.android.model.composition.combination.Combination
import ru.cydatra.android.model.match.MatchFuture
import ru.cydatra.android.model.player.Player

interface IRequest : IPosition {
    var requestTicket: Int
    var requestName: String?

    var playerCaptain: Player?
    var playerPenaltyKicks: Player?
    var playerCornerKicks: Player?
    var playerFreeKicks: Player?
    var playerPenalty: Player?

    val composition: Composition?
    val playersReplace: Array<Player?>
    val replacesList: LinkedList<Replace>
    val combinationsList: LinkedList<Combination>

    val playerReplaceCount: Int
    val futureGame: MatchFuture?
    val isReplacesAvailable: Boolean

    fun findBestPlayerPenaltyKicks(): Player?
    fun findBestPlayerCornerKicks(): Player?
    fun findBestPlayerFreeKicks(): Player?
    fun findBestPlayerPenalty(): Player?
    fun findBestPlayerCaptain(): Player?

    fun getPlayerReplace(at: Int): Player?
    fun setPlayerReplace(at: Int, player: Player?)

    fun postRequest()
    fun saveRequest()
}
