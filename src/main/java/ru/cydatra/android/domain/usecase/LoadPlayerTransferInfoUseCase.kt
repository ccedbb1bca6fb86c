/*
 * Suspending contract that takes a Player; a successful Result may hold a null TransferInfo.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.transfers.TransferInfo

interface LoadPlayerTransferInfoUseCase {
    suspend operator fun invoke(player: Player): Result<TransferInfo?>
}
