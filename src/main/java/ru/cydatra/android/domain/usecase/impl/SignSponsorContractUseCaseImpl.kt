/*
 * Signs the sponsor contract with the given id by calling the repository on the io dispatcher. The
 * repository's string reply is returned as a success, and any thrown Exception becomes a failure
 * Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.SponsorRepository
import ru.cydatra.android.domain.usecase.SignSponsorContractUseCase

class SignSponsorContractUseCaseImpl @Inject constructor(
    private val sponsorRepository: SponsorRepository,
    private val dispatchers: AppDispatchers,
) : SignSponsorContractUseCase {
    override suspend fun invoke(id: Int): Result<String> =
        try {
            // The id goes to the repository unchanged, with no check here.
            val response = withContext(dispatchers.io) { sponsorRepository.signContract(id) }
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
