/*
 * Loads a tournament's playoff data from the server and turns the JSON reply into a
 * TournamentAllInfo, with one TournamentGames per entry of the "results" array and a
 * TournamentMetadata built from the "metadata" object. loadCupInfo sends the request and passes
 * the raw body to parseContent, which fills both fields. Callers then read games by index through
 * getGameInTournament. A reply that parses only in part still yields an object, so callers may see
 * an empty games array or a null metadata rather than an exception.
 */
package ru.cydatra.android.presentation.view.tournaments

import java.io.IOException
import java.io.Serializable
import java.util.Arrays

import org.json.JSONException
import org.json.JSONObject

import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.network.CydatraClient2
import ru.cydatra.android.model.network.HttpMethod
import ru.cydatra.android.model.network.KeyValuePair
import ru.cydatra.android.model.tournament.GameType
import ru.cydatra.android.model.tournament.GameTypeHelper

import timber.log.Timber

class TournamentAllInfo : Serializable {

    var metadata: TournamentMetadata? = null
    /**
     * Starts empty, so a failed parse leaves a zero-length array rather than null.
     */
    var tournamentGames: Array<TournamentGames> = arrayOf()

    /**
     * A position outside 0 until tournamentGames.size throws ArrayIndexOutOfBoundsException, and
     * with an empty array every position throws.
     */
    fun getGameInTournament(position: Int): TournamentGames {
        return tournamentGames[position]
    }

    companion object {
        /**
         * Returns null only when ModelUtils.isEmpty rejects the content or it is exactly "0"; any
         * other string, even malformed JSON, produces an instance.
         */
        fun parseContent(content: String?): TournamentAllInfo? {
            if (ModelUtils.isEmpty(content) || content == "0") {
                return null
            }
            val cupInfo = TournamentAllInfo()
            if (content != null) {
                try {
                    val jsonObj = JSONObject(content)
                    val teamsInTournament = jsonObj.getJSONArray("results")
                    // Games are collected here and assigned only after the loop, so one bad entry
                    // discards all of them.
                    val arrayList = ArrayList<TournamentGames>()
                    val length = teamsInTournament.length()
                    for (index in 0 until length) {
                        val gameObject = teamsInTournament.getJSONObject(index)
                        val gameInCup = TournamentGames()
                        // Every key is required: getString, getInt and getLong throw JSONException
                        // on a missing or unconvertible value, which ends the whole parse.
                        gameInCup.tournamentStage = gameObject.getString("tournamentStage")
                        gameInCup.firstOpponentId = gameObject.getInt("firstOpponentId")
                        gameInCup.firstOpponentName = gameObject.getString("firstOpponentName")
                        gameInCup.secondOpponentId = gameObject.getInt("secondOpponentId")
                        gameInCup.secondOpponentName = gameObject.getString("secondOpponentName")
                        gameInCup.firstOpponentGoals = gameObject.getInt("firstOpponentGoals")
                        gameInCup.secondOpponentGoals = gameObject.getInt("secondOpponentGoals")
                        gameInCup.gameId = gameObject.getLong("gameId")
                        gameInCup.gameSeason = gameObject.getInt("gameSeason")
                        gameInCup.gameDay = gameObject.getInt("gameDay")
                        gameInCup.gameDate = gameObject.getString("gameDate")
                        arrayList.add(gameInCup)
                    }
                    cupInfo.tournamentGames = arrayList.toTypedArray()
                    // Metadata is read after the games are stored, so a missing "metadata" object
                    // keeps the games but leaves metadata null.
                    val metadataObject = jsonObj.getJSONObject("metadata")
                    val tournamentMetadata = TournamentMetadata()
                    tournamentMetadata.nat = metadataObject.getInt("nat")
                    tournamentMetadata.tournamentName = metadataObject.getString("tournamentName")
                    cupInfo.metadata = tournamentMetadata
                    Timber.d("TournamentAllInfo parseContent result.getMetadata() is " + cupInfo.metadata)
                } catch (e: JSONException) {
                    Timber.d("Error " + e)
                    e.printStackTrace()
                }

            } else {
                Timber.d("75 Cup Info parseContent Couldn't get any data from the url")
            }
            Timber.d("78 Cup Info parseContent result " + Arrays.toString(cupInfo.tournamentGames))
            return cupInfo
        }

        @Throws(IOException::class)
        fun loadCupInfo(sessionData: SessionData, gameType: GameType, season_id: Int): TournamentAllInfo? {
            // Sends a GET with the category id from GameTypeHelper.getTid and the season as a
            // string; an IOException from the request propagates to the caller.
            val responseFromServer: String = CydatraClient2.executeRequest(sessionData, "/api/tournament_playoff.php", HttpMethod.Get, KeyValuePair("tournamentKat", GameTypeHelper.getTid(gameType)), KeyValuePair("season", season_id.toString()))
            Timber.d("93 CupInfo loadCupInfo is " + responseFromServer)
            return parseContent(responseFromServer)
        }
    }

}
