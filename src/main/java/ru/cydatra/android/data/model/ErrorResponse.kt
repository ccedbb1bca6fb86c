package ru.cydatra.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Ответ сервера с кодом ошибки.
 */
data class ErrorResponse(
    @SerializedName("error") val error: Int,
)
