/*
 * Suspending contract that maps an id and a Nat to a single PressConference Result.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.pressconference.PressConference
import ru.cydatra.android.model.team.Nat

interface LoadPressConferenceUseCase {
    suspend operator fun invoke(id: Int, nat: Nat): Result<PressConference>
}
