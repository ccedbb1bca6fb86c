/*
 * Contract that the master fragment expects its host activity to implement. It covers the
 * composition's players, their positions, their attack and defense points, and one
 * RequestPlayerConfig per slot. Index arguments address the players array. setViewPagerEnabled
 * lets a child toggle the host's pager, and isNoPlayers drives the empty-list view.
 */
package ru.cydatra.android.presentation.view.composition

import ru.cydatra.android.model.Point
import ru.cydatra.android.model.composition.RequestPlayerConfig
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.Position
import ru.cydatra.android.model.team.TeamTitle

interface IPosition {
    var aggression: Int
    var style: Int
    val players: Array<Player>
    var schema: Int

    val playerPositionsAttack: Array<Point>
    val playerPositionsDefense: Array<Point>

    val playersCount: Int

    fun getPlayer(at: Int): Player?
    fun getPlayerConfig(position: Int): RequestPlayerConfig?
    fun getPosition(index: Int): Position
    fun getPositionAttack(index: Int): Point
    fun getPositionDefense(index: Int): Point
    fun setPlayer(index: Int, player: Player?)
    fun setPlayerConfig(position: Int, config: RequestPlayerConfig?)
    fun setPositionAttack(index: Int, point: Point)
    fun setPositionDefense(index: Int, point: Point)

    fun setViewPagerEnabled(enabled: Boolean)

    val opponent: TeamTitle?

    val isNoPlayers: Boolean
}
