package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.composition.Composition

/**
 * UseCase для загрузки запроса состава (составление состава)
 */
interface LoadCompositionRequestUseCase {
    /**
     * Needs the caller's session data along with the URL, so it can only run after the session
     * exists.
     */
    suspend operator fun invoke(
        sessionData: SessionData,
        url: String
    ): Result<Composition>
}
