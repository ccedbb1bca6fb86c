/*
 * Loads contract signs for one sponsor section on the IO dispatcher and parses them into a HashMap
 * keyed by Int, returning any exception as Result.failure instead of throwing it.
 */
package ru.cydatra.android.domain.usecase.impl

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.SponsorSignModelParser
import ru.cydatra.android.domain.repository.SponsorRepository
import ru.cydatra.android.domain.usecase.LoadSponsorSignUseCase
import ru.cydatra.android.model.sponsor.Sponsor
import ru.cydatra.android.model.sponsor.SponsorSection

class LoadSponsorSignUseCaseImpl @Inject constructor(
    private val sponsorRepository: SponsorRepository,
    private val sponsorSignModelParser: SponsorSignModelParser,
    private val dispatchers: AppDispatchers
) : LoadSponsorSignUseCase {

    override suspend fun invoke(section: SponsorSection): Result<HashMap<Int, Sponsor>> =
        try {
            // The repository takes a one-based section number, so ordinal 0 requests 1 and ordinal
            // 1 requests 2; reordering SponsorSection constants changes which section is fetched.
            val response =
                withContext(dispatchers.io) { sponsorRepository.getContractSigns(section.ordinal + 1) }
            Result.success(sponsorSignModelParser.parse(content = response))
        } catch (e: Exception) {
            Result.failure(e)
        }
}
