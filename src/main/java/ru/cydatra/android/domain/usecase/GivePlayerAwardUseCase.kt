package ru.cydatra.android.domain.usecase

/**
 * UseCase для выдачи награды игроку
 */
interface GivePlayerAwardUseCase {
    /**
     * Takes the moral value as a plain Int, with no range enforced by this contract.
     */
    suspend operator fun invoke(playerId: Int, moral: Int): Result<String>
}
