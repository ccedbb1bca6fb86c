/*
 * Books a friendly match through the appointment repository and returns the server's reply as
 * plain text. The repository call runs on the IO dispatcher. Jsoup then strips every HTML tag from
 * the reply using an empty whitelist. Exceptions thrown along the way are caught and returned as a
 * failed Result instead of being rethrown.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.AppointmentRepository
import ru.cydatra.android.domain.usecase.RunAppointmentFriendlyMatchUseCase

/**
 * Реализация [RunAppointmentFriendlyMatchUseCase].
 *
 * Вызывает appointmentRepository.appointFriendlyMatch().
 * Результат: plain-text (очищен Jsoup).
 */
class RunAppointmentFriendlyMatchUseCaseImpl @Inject constructor(
    private val appointmentRepository: AppointmentRepository,
    private val dispatchers: AppDispatchers,
) : RunAppointmentFriendlyMatchUseCase {

    override suspend operator fun invoke(
        teamId: Int,
        restrictionType: Int,
        restrictionMin: Int,
        restrictionMax: Int,
        comment: String,
    ): Result<String> = try {
        val rawHtml = withContext(dispatchers.io) {
            // The caller's comment is passed to the repository as its text parameter; teamId and
            // the restriction bounds go through unchecked.
            appointmentRepository.appointFriendlyMatch(
                teamId = teamId,
                restrictionType = restrictionType,
                restrictionMin = restrictionMin,
                restrictionMax = restrictionMax,
                text = comment,
            )
        }
        Result.success(Jsoup.clean(rawHtml, Whitelist.none()))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
