/*
 * Flattens teams into an id-to-name HashMap; when ids repeat, the last entry wins.
 */
package ru.cydatra.android.data.mapper

import ru.cydatra.android.data.model.TeamsResponse

fun TeamsResponse.toDomainModel(): Map<Int, String> {
    return teams.associateTo(HashMap()) { it.id to it.name }
}
