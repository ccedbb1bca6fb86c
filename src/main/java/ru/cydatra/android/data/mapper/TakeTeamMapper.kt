/*
 * Copies the error and message fields of a take-team response into a TakeTeamResult.
 */
package ru.cydatra.android.data.mapper

import ru.cydatra.android.data.model.TakeTeamResponse
import ru.cydatra.android.domain.model.TakeTeamResult

fun TakeTeamResponse.toDomainModel(): TakeTeamResult {
    return TakeTeamResult(
        error = error,
        message = message
    )
}
