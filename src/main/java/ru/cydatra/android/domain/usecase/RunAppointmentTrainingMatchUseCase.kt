/*
 * Has the same parameters as the friendly-match contract plus an Int time, and returns a Result of
 * String.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

interface RunAppointmentTrainingMatchUseCase {
    suspend operator fun invoke(teamId: Int, restrictionType: Int, restrictionMin: Int, restrictionMax: Int, comment: String, time: Int): Result<String>
}
