package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.team.Team

/**
 * UseCase для загрузки свободных команд
 */
interface LoadFreeTeamsUseCase {
    /**
     * page selects which slice of free teams to return; an empty list is a valid success.
     */
    suspend operator fun invoke(page: Int): Result<List<Team>>
}
