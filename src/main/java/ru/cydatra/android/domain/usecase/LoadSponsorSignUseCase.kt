/*
 * Suspending contract that returns a mutable HashMap of Int keys to Sponsor values for a
 * SponsorSection.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.sponsor.Sponsor
import ru.cydatra.android.model.sponsor.SponsorSection

interface LoadSponsorSignUseCase {
    suspend operator fun invoke(
        section: SponsorSection
    ): Result<HashMap<Int, Sponsor>>
}
