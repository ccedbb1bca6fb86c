/*
 * Implements the team provider over TeamRepository. The deprecated id-only overload routes through
 * the language-aware one, so both calls end at takeTeam.
 */
package ru.cydatra.android.data.dataprovider.impl

import javax.inject.Inject

import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.data.dataprovider.TeamDataProvider
import ru.cydatra.android.domain.repository.TeamRepository

class TeamDataProviderImpl @Inject constructor(
    private val teamRepository: TeamRepository
) : TeamDataProvider {
    @Deprecated("use provide(language, id) instead", ReplaceWith("T.provide(language, id)"))
    override suspend fun provide(id: Int): String {
        // Reads the global CydatraApplication.language at call time, so the result follows
        // whatever language is set at that moment.
        return provide(CydatraApplication.language, id)
    }

    override suspend fun provide(language: String, id: Int?): String {
        return teamRepository.takeTeam(language, id)
    }
}
