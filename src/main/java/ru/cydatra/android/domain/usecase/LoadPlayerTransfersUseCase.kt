/*
 * Suspending contract that returns a Result holding a list of Player values for a Status, a Sort
 * and a page number.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.transfers.Sort
import ru.cydatra.android.model.player.transfers.Status

interface LoadPlayerTransfersUseCase {
    suspend operator fun invoke(
        status: Status,
        sort: Sort,
        page: Int
    ): Result<List<Player>>
}
