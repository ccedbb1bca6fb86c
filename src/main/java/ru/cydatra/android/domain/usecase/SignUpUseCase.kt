/*
 * Takes the registration fields, including both password entries, a Country, a question with its
 * reply, an invite id and an agreement flag; its Result carries an ErrorResponse rather than a
 * plain value.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

import ru.cydatra.android.data.model.ErrorResponse
import ru.cydatra.android.model.country.Country

interface SignUpUseCase {
    suspend operator fun invoke(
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
    ): Result<ErrorResponse>
}
