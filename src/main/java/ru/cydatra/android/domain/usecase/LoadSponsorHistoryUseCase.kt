/*
 * Parameterless suspending contract whose Result holds a map from Int keys to Sponsor values.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.sponsor.Sponsor

interface LoadSponsorHistoryUseCase {
    suspend operator fun invoke(): Result<Map<Int, Sponsor>>
}
