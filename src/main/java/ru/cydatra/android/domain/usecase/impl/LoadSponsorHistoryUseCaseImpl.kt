/*
 * Loads sponsor history HTML on the IO dispatcher and parses it into a map keyed by Int, wrapping
 * the outcome in a Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.SponsorHistoryModelParser
import ru.cydatra.android.domain.repository.SponsorRepository
import ru.cydatra.android.domain.usecase.LoadSponsorHistoryUseCase
import ru.cydatra.android.model.sponsor.Sponsor

class LoadSponsorHistoryUseCaseImpl @Inject constructor(
    private val sponsorRepository: SponsorRepository,
    private val sponsorHistoryModelParser: SponsorHistoryModelParser,
    private val dispatchers: AppDispatchers
) : LoadSponsorHistoryUseCase {

    override suspend fun invoke(): Result<Map<Int, Sponsor>> = try {
        val html = withContext(dispatchers.io) { sponsorRepository.getSponsorHistory() }
        // Parsing runs on the caller's context, outside withContext, and any exception from the
        // network call or the parser becomes Result.failure.
        Result.success(sponsorHistoryModelParser.parse(content = html))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
