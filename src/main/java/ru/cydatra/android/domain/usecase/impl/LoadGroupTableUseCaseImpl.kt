/*
 * Loads a tournament group table for a game type and season, fetching either by round or by
 * language, and returns it as a MatchGroupTable. Each overload resolves a tid from the game type,
 * fetches on the IO dispatcher, then configures the injected parser before parsing. Any exception
 * becomes a failed Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.MatchGroupTableModelParser
import ru.cydatra.android.domain.repository.TournamentTableRepository
import ru.cydatra.android.domain.usecase.LoadGroupTableUseCase
import ru.cydatra.android.model.tournament.GameType
import ru.cydatra.android.model.tournament.GameTypeHelper
import ru.cydatra.android.model.tournament.group.MatchGroupTable

/**
 * One parser instance is reused for every call and configured by field assignment before each
 * parse.
 */
class LoadGroupTableUseCaseImpl @Inject constructor(
    private val tournamentTableRepository: TournamentTableRepository,
    private val groupTableModelParser: MatchGroupTableModelParser,
    private val dispatchers: AppDispatchers,
) : LoadGroupTableUseCase {

    override suspend operator fun invoke(title: String, gameType: GameType, season: Int, round: Int): Result<MatchGroupTable> = try {
        // Load table
        val response = withContext(dispatchers.io) {
            val tid = GameTypeHelper.getTid(gameType)
            tournamentTableRepository.getGroupTable(tid, season, round)
        }
        // Parse response
        groupTableModelParser.name = title
        groupTableModelParser.tournament = gameType
        groupTableModelParser.season = season
        groupTableModelParser.round = round
        // The four assignments above come before parse so the parser is set up for this request.
        val table = groupTableModelParser.parse(response)
        // Create success result
        Result.success(table)
    } catch (e: Exception) {
        // The exception may come from the tid lookup, the fetch or the parse.
        Result.failure(e)
    }

    override suspend operator fun invoke(title: String, gameType: GameType, season: Int, language: String): Result<MatchGroupTable> = try {
        // Load table
        val response = withContext(dispatchers.io) {
            val tid = GameTypeHelper.getTid(gameType)
            tournamentTableRepository.getGroupTable(tid, season, language)
        }
        // Parse response
        groupTableModelParser.name = title
        groupTableModelParser.tournament = gameType
        groupTableModelParser.season = season
        // The language request has no round, so 0 is written rather than keeping the round from an
        // earlier call.
        groupTableModelParser.round = 0
        val table = groupTableModelParser.parse(response)
        // Create success result
        Result.success(table)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
