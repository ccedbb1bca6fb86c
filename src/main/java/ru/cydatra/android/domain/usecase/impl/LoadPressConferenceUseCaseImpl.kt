/*
 * Loads a press conference by id and Nat, fetching on the IO dispatcher and parsing into a
 * PressConference, with any exception returned as a failed Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.PressConferenceModelParser
import ru.cydatra.android.domain.repository.PressConferenceRepository
import ru.cydatra.android.domain.usecase.LoadPressConferenceUseCase
import ru.cydatra.android.model.pressconference.PressConference
import ru.cydatra.android.model.team.Nat

class LoadPressConferenceUseCaseImpl @Inject constructor(
    private val pressConferenceRepository: PressConferenceRepository,
    private val pressConferenceModelParser: PressConferenceModelParser,
    private val dispatchers: AppDispatchers
) : LoadPressConferenceUseCase {

    override suspend operator fun invoke(id: Int, nat: Nat): Result<PressConference> =
        try {
            val response = withContext(dispatchers.io) {
                // Nat is passed by ordinal, so its first constant is sent as 0.
                pressConferenceRepository.getPressConference(id, nat.ordinal)
            }
            // The injected parser takes id and nat as properties; they are set here, after the
            // fetch and before parse, so parse sees this request's values.
            pressConferenceModelParser.id = id
            pressConferenceModelParser.nat = nat.ordinal
            val pressConference = pressConferenceModelParser.parse(response)
            Result.success(pressConference)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
