/*
 * Describes a cup: metadata with the tournament name and first season, plus the list of its games
 * with teams, goals and ids.
 */
package ru.cydatra.android.data.model

class CupInfoResponse(val metadata: List<Metadata>, val list: List<CupGame>) {
    class Metadata(val tournamentName: String, val firstSeason: Int)

    /**
     * Goals pair by side: gameHomeGoals goes with gameHomeTeamId and gameAwayGoals with
     * gameAwayTeamId.
     */
    class CupGame(val round: String,
                  val season: Int,
                  val gameday: Int,
                  val date: String,
                  val gameHomeTeamId: Int,
                  val gameHomeTeamName: String,
                  val gameAwayTeamId: Int,
                  val gameAwayTeamName: String,
                  val gameHomeGoals: Int,
                  val gameAwayGoals: Int,
                  val gameId: Long)
}
