package ru.cydatra.android.domain.usecase

/**
 * UseCase для отмены отбора юного игрока
 */
interface CancelYouthPlayerSelectionUseCase {
    /**
     * Takes the same id that the add-selection call accepts.
     */
    suspend operator fun invoke(id: Int): Result<String>
}
