/*
 * Builds one list of upcoming matches for a language. It first fetches a teams map, then the
 * future games, which are parsed with that map, and finally the future training games, which are
 * parsed and appended. The three repository calls run one after another on the IO dispatcher.
 * Parsing happens on the caller's context.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.MatchFutureListModelParser
import ru.cydatra.android.domain.modelparser.MatchFutureTrainingListModelParser
import ru.cydatra.android.domain.repository.MatchRepository
import ru.cydatra.android.domain.repository.TeamRepository
import ru.cydatra.android.domain.usecase.LoadFutureGamesUseCase
import ru.cydatra.android.model.match.MatchFuture

internal class LoadFutureGamesUseCaseImpl @Inject constructor(
    private val matchRepository: MatchRepository,
    private val teamRepository: TeamRepository,
    private val matchFutureListModelParser: MatchFutureListModelParser,
    private val matchFutureTrainingListModelParser: MatchFutureTrainingListModelParser,
    private val dispatchers: AppDispatchers,
) : LoadFutureGamesUseCase {

    override suspend fun invoke(language: String): Result<List<MatchFuture>> =
        try {
            // Games are added first and trainings after, so the returned list keeps that order.
            val result = arrayListOf<MatchFuture>()
            // fetch teams info
            val teamsMap = withContext(dispatchers.io) {
                teamRepository.getTeams(language)
            }
            // fetch games
            val matchFutureResponse = withContext(dispatchers.io) {
                matchRepository.getFutureGames(language)
            }
            // parse games and add them to the result list
            matchFutureListModelParser.teamsMap = teamsMap
            // The games parser gets the teams map through the property set just above, so that
            // assignment has to stay before this call.
            result.addAll(matchFutureListModelParser.parse(matchFutureResponse))
            // fetch trainings
            val matchFutureTrainingResponse = withContext(dispatchers.io) {
                // Trainings are requested only after the games have been fetched and parsed, so
                // the three requests never run in parallel.
                matchRepository.getFutureTrainingGames(language)
            }
            // parse trainings and add them to the result list
            result.addAll(matchFutureTrainingListModelParser.parse(matchFutureTrainingResponse))
            Result.success(result)
        } catch (e: Exception) {
            // An exception in any fetch or parse discards the partly filled list and returns only
            // the failure.
            Result.failure(e)
        }
}
