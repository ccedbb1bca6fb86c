/*
 * Signs in with a username and password through the repository on the io dispatcher, and returns
 * the AuthResult as a success.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.model.AuthResult
import ru.cydatra.android.domain.repository.AuthRepository
import ru.cydatra.android.domain.usecase.SignInUseCase

class SignInUseCaseImpl @Inject constructor(
    private val repo: AuthRepository,
    private val dispatchers: AppDispatchers,
) : SignInUseCase {
    override suspend fun invoke(username: String, password: String): Result<AuthResult> =
        try {
            // Any Exception from the repository becomes Result.failure instead of reaching the
            // caller.
            val response = withContext(dispatchers.io) { repo.signIn(username, password) }
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
