package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.cup.CupInfo

/**
 * UseCase для загрузки информации о кубке
 */
interface LoadCupInfoUseCase {
    /**
     * A null season is allowed, so callers may leave the season unset.
     */
    suspend operator fun invoke(federationId: Int, season: Int?): Result<CupInfo>
}
