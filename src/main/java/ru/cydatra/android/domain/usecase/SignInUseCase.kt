/*
 * Takes a username and a password and returns a Result of AuthResult.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

import ru.cydatra.android.domain.model.AuthResult

interface SignInUseCase {
    suspend operator fun invoke(username: String, password: String): Result<AuthResult>
}
