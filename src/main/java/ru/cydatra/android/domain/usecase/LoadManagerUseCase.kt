/*
 * Suspending contract that returns a Manager Result from a Cache<Manager> and an optional id.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.Cache
import ru.cydatra.android.model.manager.Manager

interface LoadManagerUseCase {
    /**
     * id defaults to null, so invoke(cache) is a valid call.
     */
    suspend operator fun invoke(
        cache: Cache<Manager>,
        id: Int? = null
    ): Result<Manager>
}
