/*
 * Fetches the training-match page HTML from the repository on the IO dispatcher, then has the
 * injected schedule parser turn it into MatchSchedule entries for the given team in sparring mode,
 * with the outcome wrapped in a Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.MatchScheduleModelParser
import ru.cydatra.android.domain.repository.MatchRepository
import ru.cydatra.android.domain.usecase.LoadMyTrainingMatchesUseCase
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.match.MatchSchedule
import ru.cydatra.android.model.team.Team

/**
 * Returns any failure, such as a parse error, as Result.failure instead of throwing.
 */
class LoadMyTrainingMatchesUseCaseImpl @Inject constructor(
        private val matchRepository: MatchRepository,
        private val matchScheduleModelParser: MatchScheduleModelParser,
        private val dispatchers: AppDispatchers) : LoadMyTrainingMatchesUseCase {

    override suspend operator fun invoke(team: Team): Result<List<MatchSchedule>> {
        return try {
            // Only the repository fetch moves to the IO dispatcher; parsing continues on the
            // caller's dispatcher.
            val html = withContext(dispatchers.io) {
                matchRepository.getMyTrainingMatches()
            }

            // The parser is configured through mutable properties, so mode and team are both
            // assigned before parse is called.
            matchScheduleModelParser.mode = Match.MODE_SPARRING

            matchScheduleModelParser.team = team
            val scheduleList = matchScheduleModelParser.parse(html)
            Result.success(scheduleList)
        } catch (error: Exception) {
            Result.failure(error)
        }
    }
}
