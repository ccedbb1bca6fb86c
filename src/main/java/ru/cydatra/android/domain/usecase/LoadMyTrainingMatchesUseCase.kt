/*
 * Suspending contract whose Result holds a list of MatchSchedule entries for the given Team.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.match.MatchSchedule
import ru.cydatra.android.model.team.Team

interface LoadMyTrainingMatchesUseCase {
    suspend operator fun invoke(team: Team): Result<List<MatchSchedule>>
}
