/*
 * Declares sign-in, which yields an AuthResult, and sign-up, which yields an ErrorResponse rather
 * than a string.
 */
package ru.cydatra.android.domain.repository

import ru.cydatra.android.data.model.ErrorResponse
import ru.cydatra.android.domain.model.AuthResult
import ru.cydatra.android.model.country.Country

interface AuthRepository {
    suspend fun signIn(username: String, password: String): AuthResult

    /**
     * Both password fields are passed separately, so any check that they match is left to the
     * implementation.
     */
    suspend fun signUp(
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
    ): ErrorResponse
}
