/*
 * Returns a Result holding a list of Staff for the given team id.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.staff.Staff

interface LoadStaffListUseCase {
    suspend operator fun invoke(teamId: Int): Result<List<Staff>>
}
