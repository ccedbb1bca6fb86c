/*
 * Holds the error code and message returned when taking a team.
 */
package ru.cydatra.android.data.model

class TakeTeamResponse(val error: Int, val message: String)
