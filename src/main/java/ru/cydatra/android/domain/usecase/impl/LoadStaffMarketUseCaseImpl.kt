package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.StaffListModelParser
import ru.cydatra.android.domain.repository.StaffRepository
import ru.cydatra.android.domain.usecase.LoadStaffMarketUseCase
import ru.cydatra.android.model.staff.Post
import ru.cydatra.android.model.staff.Staff

/**
 * Implement use case of staff market (staff for sale)
 *
 */
class LoadStaffMarketUseCaseImpl @Inject constructor(
    private val staffRepository: StaffRepository,
    private val staffListModelParser: StaffListModelParser,
    private val dispatchers: AppDispatchers
) : LoadStaffMarketUseCase {

    /**
     * Loads page of staff
     * @param page of staff list
     * @param post of staff on market
     * @return list of staff on market
     */
    override suspend operator fun invoke(page: Int, post: Post): Result<List<Staff>> =
        try {
            // The repository takes a 1-based post number, so the first Post constant sends 1 and
            // the third sends 3. Reordering Post changes the request. Parsing runs outside the IO
            // dispatcher.
            withContext(dispatchers.io) { staffRepository.getStaffMarket(page, post.ordinal.plus(1)) }
                .run { Result.success(staffListModelParser.parse(this)) }
        } catch (e: Exception) {
            // Exceptions from the fetch and the parse are returned as a failure result.
            Result.failure(e)
        }
}
