/*
 * Registers a new account by handing every sign-up field, unchanged, to AuthRepository.signUp on
 * the IO dispatcher. The outcome comes back to the caller as a Result instead of a thrown
 * exception.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.data.model.ErrorResponse
import ru.cydatra.android.domain.repository.AuthRepository
import ru.cydatra.android.domain.usecase.SignUpUseCase
import ru.cydatra.android.model.country.Country

class SignUpUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val dispatchers: AppDispatchers,
) : SignUpUseCase {
    override suspend fun invoke(
        username: String,
        email: String,
        password: String,
        password2: String,
        country: Country,
        city: String,
        question: String,
        replay: String,
        inviteId: String,
        agreement: Boolean,
    ): Result<ErrorResponse> {
        return try {
            // withContext moves the repository call onto dispatchers.io, so invoke may be called
            // from the main thread. The caller resumes on its own dispatcher once signUp returns.
            val response = withContext(dispatchers.io) {
                authRepository.signUp(
                    username = username,
                    email = email,
                    password = password,
                    password2 = password2,
                    country = country,
                    city = city,
                    question = question,
                    replay = replay,
                    inviteId = inviteId,
                    agreement = agreement,
                )
            }
            // Whatever ErrorResponse the repository returns is wrapped as a success, so callers
            // must inspect its contents themselves.
            Result.success(response)
        } catch (e: Exception) {
            // Any Exception thrown by signUp or the context switch becomes Result.failure carrying
            // that exception.
            Result.failure(e)
        }
    }
}
