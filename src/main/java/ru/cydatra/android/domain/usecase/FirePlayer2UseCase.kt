/*
 * Same invoke signature as FirePlayerUseCase: a player id in, a String Result out.
 */
package ru.cydatra.android.domain.usecase

interface FirePlayer2UseCase {
    suspend operator fun invoke(playerId: Int): Result<String>
}
