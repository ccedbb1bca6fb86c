/*
 * Serializable holder for a tournament's name and its nat value.
 */
package ru.cydatra.android.presentation.view.tournaments

import java.io.Serializable

class TournamentMetadata : Serializable {
    var nat = 0
    var tournamentName: String? = null
}
