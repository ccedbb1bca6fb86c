/*
 * Takes a team id, a restriction type with its minimum and maximum, and a comment, returning a
 * Result of String.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

interface RunAppointmentFriendlyMatchUseCase {
    suspend operator fun invoke(teamId: Int, restrictionType: Int, restrictionMin: Int, restrictionMax: Int, comment: String): Result<String>
}
