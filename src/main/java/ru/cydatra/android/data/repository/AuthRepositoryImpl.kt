package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.mapper.toDomainModel
import ru.cydatra.android.data.model.ErrorResponse
import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.model.AuthResult
import ru.cydatra.android.domain.repository.AuthRepository
import ru.cydatra.android.model.country.Country

class AuthRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
): AuthRepository {
    override suspend fun signIn(username: String, password: String): AuthResult =
        apiService.signIn(username, password).toDomainModel()

    /**
     * The country is sent as the integer from its ordinal property, and the agreement flag as "1"
     * for true and "0" for false.
     */
    override suspend fun signUp(
        username: String,
        email: String,
        password: String,
        password2: String,
        country: Country,
        city: String,
        question: String,
        replay: String,
        inviteId: String,
        agreement: Boolean
    ): ErrorResponse =
        apiService.signUp(
            username, email, password, password2,
            country.ordinal, city, question, replay, inviteId,
            if (agreement) "1" else "0")
}
