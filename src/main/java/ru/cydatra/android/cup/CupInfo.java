/*
 * Fetches a federation's cup games from the /api/cup_games.php endpoint and parses the JSON reply
 * into a CupInfo. The reply's "list" array becomes a CupGames array, and its "metadata" array
 * becomes one Metadata. loadCupInfo performs the request and hands the body to parseContent. The
 * two loadNextOrPrev overloads only pick the federation id and delegate to it, without reading any
 * instance state.
 */
package ru.cydatra.android.cup;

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

public class CupInfo implements Serializable{
	
	private Metadata metadata;
	private CupGames[] cupTeams;

	public Metadata getMetadata() {
		return metadata;
	}

	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}
	
	public CupGames[] getCupTeams() {
		return cupTeams;
	}
	
	/**
	 * Throws when the position is outside the array, or when cupTeams was never set.
	 */
	public CupGames getGameInCup(int position) {
		return cupTeams[position];
	}

	public void setCupTeams(CupGames[] cupTeams) {
		this.cupTeams = cupTeams;
	}

	public static final CupInfo parseContent(final String content){
		// An empty reply or the literal "0" yields null, so callers must null-check the result.
		if (ModelUtils.isEmpty(content) || content.equals("0")) {
			return null;
		}
		CupInfo result = new CupInfo();
		if (content != null) {
		    // Any JSONException, such as a missing key or a wrong type, ends parsing there. The
		    // partly filled result is still returned: if "list" fails, cupTeams stays null; if
		    // "metadata" fails, metadata stays null.
		    try {
		        JSONObject jsonObj = new JSONObject(content);
		        
		        // Getting the rounds
		        JSONArray teamsInCup = jsonObj.getJSONArray("list");
		        ArrayList<CupGames> mResultArrayCupTeam = new ArrayList<CupGames>();
		 
		        // looping through all the rounds
		        for (int i=0; i < teamsInCup.length(); i++){
		            JSONObject c = teamsInCup.getJSONObject(i);
		            CupGames cupTeam = new CupGames();
		            cupTeam.setRound(c.getString("round"));
		            cupTeam.setSeason(c.getInt("season"));
		            cupTeam.setGameday(c.getInt("gameday"));
		            cupTeam.setDate(c.getString("date"));
		            cupTeam.setGameHomeTeamId(c.getInt("gameHomeTeamId"));
		            cupTeam.setGameHomeTeamName(c.getString("gameHomeTeamName"));
		            cupTeam.setGameAwayTeamId(c.getInt("gameAwayTeamId"));
		            cupTeam.setGameAwayTeamName(c.getString("gameAwayTeamName"));
		            cupTeam.setGameHomeGoals(c.getInt("gameHomeGoals"));
		            cupTeam.setGameAwayGoals(c.getInt("gameAwayGoals"));
		            cupTeam.setGameId(c.getLong("gameId"));
		            
		            mResultArrayCupTeam.add(cupTeam);
		        }
		        // The array is set only after every list entry parsed. One bad game therefore
		        // drops the whole list.
		        result.setCupTeams(mResultArrayCupTeam.toArray(new CupGames[mResultArrayCupTeam.size()]));
				
		        // getting metadata array
		        JSONArray metadataArray = jsonObj.getJSONArray("metadata");
		        ArrayList<Metadata> resultArray = new ArrayList<Metadata>();	 
		        // looping through all metadata entries, the last one is kept
		        for (int y=0; y < metadataArray.length(); y++){
		            JSONObject ccJsonObject = metadataArray.getJSONObject(y);
		            Metadata metadata = new Metadata();
		            metadata.setFirstSeason(ccJsonObject.getInt("firstSeason"));
		            metadata.setTournamentName(ccJsonObject.getString("tournamentName"));
		            // This is set on each pass, so with several metadata entries the last one
		            // wins.
		            result.setMetadata(metadata);
		        }
		                
		    } catch (JSONException e) {
		        e.printStackTrace();
		    }
		} else {
		    Log.d("myLog", "75 Cup Info parseContent Couldn't get any data from the url");
		}
		Log.d("myLog", "77 Cup Info parseContent result");
		Log.d("myLog", "78 Cup Info parseContent result "+ Arrays.toString(result.getCupTeams()));
		return result;
		
	}
	public static final CupInfo loadCupInfo(final SessionData sessionData, int federationId, int seasonId) throws IOException {
		String response;
		// A seasonId of 0 omits the season parameter from the request. In every other case, season
		// is sent along with federationId.
		if (seasonId!=0){
			response = CydatraClient2.executeRequest(sessionData, "/api/cup_games.php", HttpMethod.Get,
					new KeyValuePair("federationId", String.valueOf(federationId)),
					new KeyValuePair("season", String.valueOf(seasonId))
					);
		}else{
			response = CydatraClient2.executeRequest(sessionData, "/api/cup_games.php", HttpMethod.Get,
					new KeyValuePair("federationId", String.valueOf(federationId))
					);
		}
		Log.d("myLog", "93 CupInfo loadCupInfo is "+ response);
		// IOException from the request propagates to the caller, while parse problems end in null
		// or a partial object.
		return parseContent(response);
	}
	
	public CupInfo loadNextOrPrev(final SessionData sessionData, int season) throws IOException {
		// The team's country ordinal is used as the federation id. For example, the enum's third
		// constant sends federationId=2.
		return loadCupInfo(sessionData, sessionData.getTeam().getCountry().ordinal(), season);
	}
	
	public CupInfo loadNextOrPrev(final SessionData sessionData, int countryId, int season) throws IOException {
		return loadCupInfo(sessionData, countryId, season);
	}
	
}
