/*
 * Accepts a friendly-match application for the session team after two local checks, then sends the
 * request on the IO dispatcher. Rule violations come back as successful Results carrying an
 * explanatory message, not as failures. Only exceptions produce Result.failure.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.AppointmentRepository
import ru.cydatra.android.domain.usecase.RunAppointmentApplyFriendlyUseCase
import ru.cydatra.android.model.team.TeamNull
import ru.cydatra.android.model.team.TeamTitle

class RunAppointmentApplyFriendlyUseCaseImpl @Inject constructor(
    private val appointmentRepository: AppointmentRepository,
    private val dispatchers: AppDispatchers,
) : RunAppointmentApplyFriendlyUseCase {

    override suspend fun invoke(
        team1: TeamTitle,
        team2: TeamTitle,
        sessionTeam: TeamTitle,
    ): Result<String> {
        return try {
            // The application's creator, team1, cannot be the session team accepting it.
            if (team1.id == sessionTeam.id) {
                return Result.success("Невозможно принять собственную заявку")
            }
            // TeamNull marks an open opponent slot and passes. A named team2 passes only if it is
            // the session team.
            if (team2 !is TeamNull && team2.id != sessionTeam.id) {
                return Result.success("Невозможно принять заявку на чужой матч")
            }

            val result = withContext(dispatchers.io) {
                // Only team1's id is sent. Once the checks pass, the server identifies the
                // application by its creator.
                appointmentRepository.appointApplyFriendly(team1.id)
            }
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
