package ru.cydatra.android.domain.model

/**
 * TakeTeamResult - результат получения команды
 *
 * @property error Код ошибки (0 = успех)
 * @property message Строка с сообщением об успехе/ошибке
 */
class TakeTeamResult(
    val error: Int,
    val message: String
) {
    /**
     * Zero is the only success code.
     */
    val isSuccess: Boolean
        get() = error == 0
}
