/*
 * Returns a Result holding a list of Staff for a page number and a Post.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.staff.Post
import ru.cydatra.android.model.staff.Staff

interface LoadStaffMarketUseCase {
    suspend operator fun invoke(page: Int, post: Post): Result<List<Staff>>
}
