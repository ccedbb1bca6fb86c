/*
 * Holds one tournament's playoff games and its metadata, and builds them from the server's JSON.
 * loadCupInfo requests the playoff endpoint for a tournament category and season, then
 * parseContent turns the response into an array of games and a metadata object. The class is
 * Serializable so activities can carry it through intents and saved state.
 */
package ru.cydatra.android.tournaments;

import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.tournament.GameType;
import ru.cydatra.model.tournament.GameTypeHelper;

public class TournamentAllInfo implements Serializable {
	private TournamentGames[] tournamentGames;
	private TournamentMetadata metadata;

	public TournamentMetadata getMetadata() {
		return metadata;
	}

	public void setMetadata(TournamentMetadata firstSeason) {
		this.metadata = firstSeason;
	}

	public TournamentGames[] getTournametGames() {
		return tournamentGames;
	}
	
	/**
	 * There is no bounds check: a position outside the array throws, and a null games array, as
	 * left by a parse error, also throws.
	 */
	public TournamentGames getGameInTournamet(int position) {
		return tournamentGames[position];
	}

	public void setTournametGames(TournamentGames[] tournamentGames) {
		this.tournamentGames = tournamentGames;
	}
	
	public static final TournamentAllInfo parseContent(String content) {
		TournamentAllInfo result;
		// An empty response or the literal "0" yields null rather than an empty object, so callers
		// must check for null.
		if (ModelUtils.isEmpty(content) || content.equals("0")) {
			result = null;
		} else {
	
			result = new TournamentAllInfo();
			if (content != null) {
				try {
					JSONObject jsonObj = new JSONObject(content);
					
					JSONArray teamsInTournamet = jsonObj.getJSONArray("results");
					
					ArrayList<TournamentGames> mResultArrayTournamentTeam = new ArrayList<TournamentGames>();
					
					// Each element of "results" must carry all eleven fields with the right types;
					// any missing or mistyped key throws JSONException and skips to the catch.
					for (int i = 0; i < teamsInTournamet.length(); i++) {
						JSONObject gameJson = teamsInTournamet.getJSONObject(i);
						TournamentGames tournamentGame = new TournamentGames();
						tournamentGame.setTournamentStage(gameJson.getString("tournamentStage"));
						tournamentGame.setFirstOpponentId(gameJson.getInt("firstOpponentId"));
						tournamentGame.setFirstOpponentName(gameJson.getString("firstOpponentName"));
						tournamentGame.setSecondOpponentId(gameJson.getInt("secondOpponentId"));
						tournamentGame.setSecondOpponentName(gameJson.getString("secondOpponentName"));
						tournamentGame.setFirstOpponentGoals(gameJson.getInt("firstOpponentGoals"));
						tournamentGame.setSecondOpponentGoals(gameJson.getInt("secondOpponentGoals"));
						tournamentGame.setGameId(gameJson.getLong("gameId"));
						tournamentGame.setGameSeason(gameJson.getInt("gameSeason"));
						tournamentGame.setGameDay(gameJson.getInt("gameDay"));
						tournamentGame.setGameDate(gameJson.getString("gameDate"));
						
						mResultArrayTournamentTeam.add(tournamentGame);
					}
					
					// Games stay in server order, so index 0 is the first listed game, whose
					// season the tournament screen uses for the whole table.
					result.setTournametGames(mResultArrayTournamentTeam.toArray(new TournamentGames[mResultArrayTournamentTeam.size()]));
					
					// Metadata is read and set only after every game has parsed, so a bad game
					// leaves the metadata unset.
					JSONObject metadataArray = jsonObj.getJSONObject("metadata");
					TournamentMetadata mResultMetadata = new TournamentMetadata();
					mResultMetadata.setNat(metadataArray.getInt("nat"));
					mResultMetadata.setTournamentName(metadataArray.getString("tournamentName"));
					
					result.setMetadata(mResultMetadata);
					
					Log.d("myLog", "TournamentAllInfo parseContent result.getMetadata() is "+ result.getMetadata());
					
				} catch (JSONException e) {
					Log.d("myLog", "Error " + e);
					e.printStackTrace();
					// On any JSON error a non-null object is still returned with its games set to
					// null. Because the metadata is set last, it is null as well.
					result.setTournametGames(null);
				}
			} else {
				Log.d("myLog", "75 Cup Info parseContent Couldn't get any data from the url");
			}
			// Arrays.toString prints "null" when the games were not set.
			Log.d("myLog", "78 Cup Info parseContent result "+ Arrays.toString(result.getTournametGames()));
		}

		return result;
	}

	
	public static final TournamentAllInfo loadCupInfo(SessionData sessionData, GameType gameType, int season_id) throws IOException {
		// Network failures surface as IOException from executeRequest. The season is sent as its
		// decimal text, e.g. 12 is sent as "12", and the response goes through the same empty and
		// "0" checks in parseContent.
		String response = CydatraClient2.executeRequest(sessionData, "/api/tournament_playoff.php", HttpMethod.Get, new KeyValuePair("tournamentKat", GameTypeHelper.getTid(gameType)), new KeyValuePair("season", String.valueOf(season_id)));
		Log.d("myLog", "93 CupInfo loadCupInfo is "+ response);
		return parseContent(response);
	}
	
	
}
