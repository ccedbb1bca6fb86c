/*
 * Holds a tournament's metadata (its name and nat) and its game results, each pairing two
 * opponents with their goals, stage, season, day and date.
 */
package ru.cydatra.android.data.model

/**
 * results is nullable, so readers must handle a missing list.
 */
class TournamentAllInfoResponse(val metadata: Metadata, val results: List<Result>?) {
    class Result(val tournamentStage: String,
                 val firstOpponentId: Int,
                 val firstOpponentName: String,
                 val secondOpponentId: Int,
                 val secondOpponentName: String,
                 val firstOpponentGoals: Int,
                 val secondOpponentGoals: Int,
                 val gameId: Long,
                 val gameSeason: Int,
                 val gameDay: Int,
                 val gameDate: String)

    class Metadata(val tournamentName: String, val nat: Int)
}
