/*
 * Loads raw player training data on the IO dispatcher and turns it into a PlayerTraining through
 * the injected parser, wrapped in a Result. The team reaches the parser as a property set before
 * parse runs, so every call to invoke must keep that order.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.PlayerTrainingModelParser
import ru.cydatra.android.domain.repository.PlayerRepository
import ru.cydatra.android.domain.usecase.LoadPlayerTrainingsUseCase
import ru.cydatra.android.model.player.training.PlayerTraining
import ru.cydatra.android.model.team.Team

class LoadPlayerTrainingsUseCaseImpl
    @Inject
    constructor(
        private val playerRepository: PlayerRepository,
        private val playerTrainingModelParser: PlayerTrainingModelParser,
        private val dispatchers: AppDispatchers,
    ) : LoadPlayerTrainingsUseCase {
        override suspend fun invoke(team: Team): Result<PlayerTraining> {
            return try {
                val raw = withContext(dispatchers.io) { playerRepository.getPlayerTrainings() }
                // The parser takes the team as state, not as a parse argument, so it has to be set
                // before parse is called.
                playerTrainingModelParser.team = team
                Result.success(playerTrainingModelParser.parse(raw))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
