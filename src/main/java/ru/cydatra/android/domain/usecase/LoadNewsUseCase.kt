/*
 * Returns a Result holding a list of News for a start value and a Mode.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.news.News

/**
 * UseCase для загрузки новостей
 */
interface LoadNewsUseCase {
    enum class Mode(val value: Int) {
        NEWS_PROJECT(0),
        NEWS_FEDERATIONS(2),
        NEWS_NEWSPAPERS(3);

        companion object {
            /**
             * forValue(2) gives NEWS_FEDERATIONS, while forValue(1) throws NoSuchElementException
             * because no entry holds 1.
             */
            fun forValue(value: Int): Mode = values().first { it.value == value }
        }
    }

    suspend operator fun invoke(start: Int, mode: Mode): Result<List<News>>
}
