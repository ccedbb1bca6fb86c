/*
 * Returns a Result holding a list of PressConference values for the given start value.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.pressconference.PressConference

interface LoadPressConferencesUseCase {
    suspend operator fun invoke(start: Int): Result<List<PressConference>>
}
