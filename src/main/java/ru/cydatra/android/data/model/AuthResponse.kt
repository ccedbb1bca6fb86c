package ru.cydatra.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Ответ авторизации: список метаданных с кодом ошибки, пользователем и сессией.
 */
data class AuthResponse(
    @SerializedName("metadata") val metadata: List<AuthMetadata>,
)
