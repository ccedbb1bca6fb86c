package ru.cydatra.android.domain.usecase

/**
 * UseCase для исключения игрока
 */
interface FirePlayerUseCase {
    /**
     * Failures come back inside the Result, so callers must check it before using the string.
     */
    suspend operator fun invoke(playerId: Int): Result<String>
}
