/*
 * Builds a Generation from one backslash-separated record fetched on the IO dispatcher, reading
 * fields by fixed index from 5 to 18. The previous opponent and previous match fall back to null
 * when their numbers do not parse. Other failures, such as a missing field or a bad next team,
 * turn the whole call into a failed Result.
 */
package ru.cydatra.android.domain.usecase.impl

import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.model.ServerState
import ru.cydatra.android.domain.repository.GenerationRepository
import ru.cydatra.android.domain.usecase.LoadGenerationUseCase
import ru.cydatra.android.model.generation.Generation
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.team.Nat
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.model.team.TeamTitle
import timber.log.Timber
import java.text.ParseException
import java.util.Date
import javax.inject.Inject

class LoadGenerationUseCaseImpl @Inject constructor(
    private val repo: GenerationRepository,
    private val dispatchers: AppDispatchers,
) : LoadGenerationUseCase {
    override suspend fun invoke(serverState: ServerState, team: Team): Result<Generation> =
        try {
            val data = withContext(dispatchers.io) { repo.getGeneration() }
            val generation = Generation()
            // Trailing empty fields are dropped, so a record ending in empty fields is shorter,
            // and a later index then throws and fails the call.
            val fields = data.split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            generation.status = fields[5]
            generation.setCompositionSent(fields[6] == "1")
            var previousTeam: TeamTitle? = null
            // Only NumberFormatException is tolerated here; a record too short for fields 7 and 8
            // still fails the whole call.
            try {
                previousTeam = TeamTitle(fields[7].toInt(), fields[8])
            } catch (ignored: NumberFormatException) {
            }
            // -1 marks a day or id that did not parse.
            var previousMatchDay = -1
            try {
                previousMatchDay = fields[9].toInt()
            } catch (ignored: NumberFormatException) {
            }
            var previousMatchId = -1
            try {
                previousMatchId = fields[13].toInt()
            } catch (ignored: NumberFormatException) {
            }
            // The previous match is built only when both the day and the match id parsed.
            if (previousMatchDay != -1 && previousMatchId != -1) {
                val previousMatchName: String = fields[10]
                var date: Date? = null
                try {
                    // An unparsable date is logged, and the match is then built with a null date.
                    date = Generation.dateFormat.parse(fields[11])
                } catch (e: ParseException) {
                    Timber.e("fields[11]='" + fields[11] + "'")
                }
                val scores = Match.parseScore(fields[12])
                // fields[14] is an ordinal into Nat; an out-of-range value throws and fails the
                // whole call.
                val nat = Nat.values()[fields[14].toInt()]
                generation.setPreviousMatch(
                    Match(
                        serverState.season,
                        previousMatchDay,
                        date,
                        previousMatchName,
                        team,
                        previousTeam,
                        scores[0],
                        scores[1],
                        previousMatchId,
                        nat,
                        Match.MODE_GAMES,
                    ),
                )
            } else {
                generation.setPreviousMatch(null)
            }
            // Unlike the previous team, a bad next team id is not caught locally, so it fails the
            // result.
            generation.setNextTeam(TeamTitle(fields[15].toInt(), fields[16]))
            generation.isShowConfirm = fields[17] == "1"
            generation.presidentStatus = fields[18].toInt()
            Result.success(generation)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
