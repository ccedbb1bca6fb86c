/*
 * Declares reads of free teams and a team map keyed by int, plus two takeTeam overloads.
 */
package ru.cydatra.android.domain.repository

import ru.cydatra.android.domain.model.TakeTeamResult

interface TeamRepository {

    suspend fun getFreeTeams(page: Int): String

    suspend fun getTeams(language: String): Map<Int, String>

    /**
     * Unlike the overload below, this returns a TakeTeamResult.
     */
    suspend fun takeTeam(teamId: Int): TakeTeamResult

    suspend fun takeTeam(language: String?, id: Int? = null): String
}
