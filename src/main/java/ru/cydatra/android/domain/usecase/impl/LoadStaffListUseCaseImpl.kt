/*
 * Fetches a team's staff from the repository and parses the raw response into Staff models,
 * returning the list or any caught exception wrapped in a Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.StaffListModelParser
import ru.cydatra.android.domain.repository.StaffRepository
import ru.cydatra.android.domain.usecase.LoadStaffListUseCase
import ru.cydatra.android.model.staff.Staff

/**
 * Implement use case of staff list
 */
class LoadStaffListUseCaseImpl @Inject constructor(
    private val staffRepository: StaffRepository,
    private val staffListModelParser: StaffListModelParser,
    private val dispatchers: AppDispatchers
) : LoadStaffListUseCase {

    /**
     * Loads staff list
     * @return list of staff
     */
    override suspend operator fun invoke(teamId: Int): Result<List<Staff>> =
        try {
            // Only the repository call is moved to the IO dispatcher; parsing runs on the caller's
            // context after withContext returns.
            withContext(dispatchers.io) { staffRepository.getStaffList(teamId) }
                .run { Result.success(staffListModelParser.parse(this)) }
        } catch (e: Exception) {
            // Failures from both the fetch and the parse arrive here, including coroutine
            // cancellation, because CancellationException is an Exception.
            Result.failure(e)
        }
}
