package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.PlayerRepository
import ru.cydatra.android.domain.usecase.UpdatePlayerTrainingsUseCase
import ru.cydatra.android.model.player.training.PlayerTraining

/**
 * Builds the form parameters for one training update and posts them; the response text is returned
 * as the success value.
 */
class UpdatePlayerTrainingsUseCaseImpl @Inject constructor(

    private val playerRepository: PlayerRepository,
    private val dispatchers: AppDispatchers

) : UpdatePlayerTrainingsUseCase {

    override suspend operator fun invoke(playerTraining: PlayerTraining): Result<String> {

        try {

            // Request parameters
            val map = HashMap<String, String>()

            // Collecting each player's group and individual training
            val length = playerTraining.players.size
            // Index i must line up with the group and individual entries in playerTraining.
            // Duplicate player ids overwrite earlier keys, so only the last entry is sent.
            // A null player is no longer in the team, so its fields are not sent.
            for (i in 0 until length) {
                val player = playerTraining.players[i] ?: continue
                map["trn2_" + player.id] =
                    playerTraining.getGroupIndex(i).toString()
                map["skill_" + player.id] =
                    playerTraining.getIndivIndex(i).toString()
            }
            map["training_gr1"] = playerTraining.group1.toString()
            map["training_gr2"] = playerTraining.group2.toString()
            map["training_gr3"] = playerTraining.group3.toString()
            map["training_gr4"] = playerTraining.group4.toString()

            // Sending the update
            val response = withContext(dispatchers.io) {
                playerRepository.updatePlayerTrainings(map)
            }

            return Result.success(response)
        } catch (e: Exception) {
            // Any exception, including network errors from the repository, becomes a failed Result
            // instead of propagating.
            return Result.failure(e)
        }
    }
}
