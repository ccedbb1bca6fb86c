package ru.cydatra.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Метаданные ответа авторизации.
 */
data class AuthMetadata(
    @SerializedName("error") val error: Int,
    @SerializedName("user")  val user: Int,
    @SerializedName("session") val session: String,
)
