/*
 * Checks the restriction settings for a training match, then books it through the appointment
 * repository and returns the reply as plain text. Both the checks and the IO-dispatcher call sit
 * inside one try, so a bad restriction type surfaces as a failed Result, like a repository error.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.AppointmentRepository
import ru.cydatra.android.domain.usecase.RunAppointmentTrainingMatchUseCase

/**
 * Реализация [RunAppointmentTrainingMatchUseCase].
 *
 * Вызывает appointmentRepository.appointTrainingMatch().
 * Результат: plain-text (очищен Jsoup).
 */
class RunAppointmentTrainingMatchUseCaseImpl @Inject constructor(
    private val appointmentRepository: AppointmentRepository,
    private val dispatchers: AppDispatchers,
) : RunAppointmentTrainingMatchUseCase {

    override suspend operator fun invoke(
        teamId: Int,
        restrictionType: Int,
        restrictionMin: Int,
        restrictionMax: Int,
        comment: String,
        time: Int,
    ): Result<String> = try {
        // Допустимые типы ограничения: 0, 2, 1
        if (restrictionType !in listOf(0, 2, 1)) {
            // The exception has no message, and the catch below turns it into Result.failure, so a
            // type such as 3 never reaches the repository.
            throw IllegalArgumentException()
        }
        // Для типа 0 min = max = 0
        val (effectiveMin, effectiveMax) = if (restrictionType == 0) {
            // Type 0 ignores the caller's bounds: min 5 and max 2 become 0 and 0, so the min > max
            // check below passes.
            0 to 0
        } else {
            restrictionMin to restrictionMax
        }
        // Результат проверки возвращается вместо ответа: запрос в этом случае не отправляется.
        if (effectiveMin > effectiveMax) {
            // For example, type 1 with min 10 and max 3 returns this text as a success, so callers
            // cannot tell it apart from a server reply by the Result alone.
            Result.success("Минимальное ограничение больше максимального!")
        } else {
            val rawHtml = withContext(dispatchers.io) {
                appointmentRepository.appointTrainingMatch(
                    teamId = teamId,
                    restrictionType = restrictionType,
                    restrictionMin = effectiveMin,
                    restrictionMax = effectiveMax,
                    text = comment,
                    time = time,
                )
            }
            // Tags are removed the same way as in the friendly-match use case.
            Result.success(Jsoup.clean(rawHtml, Whitelist.none()))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
