/*
 * Converts an auth response into an AuthResult using only the first metadata entry.
 */
package ru.cydatra.android.data.mapper

import ru.cydatra.android.data.model.AuthResponse
import ru.cydatra.android.domain.model.AuthResult
import ru.cydatra.android.model.auth.AuthenticationException

fun AuthResponse.toDomainModel(): AuthResult {
    // An empty metadata list throws AuthenticationException, and any extra entries are ignored.
    val authData = metadata.firstOrNull() ?: throw AuthenticationException()
    return AuthResult(
        error = authData.error,
        userId = authData.user,
        session = authData.session
    )
}
