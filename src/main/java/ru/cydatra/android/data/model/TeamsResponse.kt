/*
 * Wraps the server's team list, reading each team's id and name from the keys teams_id and
 * teams_name.
 */
package ru.cydatra.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Ответ сервера со списком команд.
 */
data class TeamsResponse(
    @SerializedName("list") val teams: List<Team>,
) {
    data class Team(
        @SerializedName("teams_id") val id: Int,
        @SerializedName("teams_name") val name: String,
    )
}
