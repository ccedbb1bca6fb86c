package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.match.Match

/**
 * UseCase для загрузки списка Суперкубков
 */
interface LoadSupercupsUseCase {
    /**
     * Returns nested arrays of matches, not a flat list.
     */
    suspend operator fun invoke(): Result<Array<Array<Match>>>
}
