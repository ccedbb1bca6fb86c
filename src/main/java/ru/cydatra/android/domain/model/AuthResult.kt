package ru.cydatra.android.domain.model

/**
 * AuthResult - результат авторизации
 *
 * @property error Код ошибки
 * @property userId ID пользователя
 * @property session Строка сессии
 */
data class AuthResult(
    val error: Int,
    val userId: Int,
    val session: String
)
