/*
 * Takes an age range, a region, a position string and realLevel, returning a Result of String.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

interface UpdateScoutSettingsUseCase {
    suspend operator fun invoke(ageFrom: Int, ageTo: Int, region: Int, position: String, realLevel: Int): Result<String>
}
