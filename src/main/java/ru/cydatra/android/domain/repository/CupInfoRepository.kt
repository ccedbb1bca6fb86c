/*
 * Loads cup details for a federation as a CupInfo; the season may be null.
 */
package ru.cydatra.android.domain.repository

import ru.cydatra.android.model.cup.CupInfo

interface CupInfoRepository {
    suspend fun getCupInfo(
        federationId: Int,
        season: Int?,
    ): CupInfo
}
