/*
 * Downloads and parses a cup's fixture list. loadCupInfo fetches /api/cup_games.php through
 * CydatraClient2 for a federation and an optional season. parseContent turns the JSON reply into
 * an array of CupGames plus one Metadata. Both loadNextOrPrev overloads pass straight through to
 * loadCupInfo; one of them takes the federation from the session team's country. Callers then read
 * matches by index with getGameInCup, or take the whole array.
 */
package ru.cydatra.android.model.cup;

import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;

public class CupInfo implements Serializable { 
	
	/**
	 * Matches in the order of the JSON "list" array; stays null if parsing fails before that array
	 * is read.
	 */
	private CupGames[] cupTeams;
	private Metadata metadata;
	
	/**
	 * No bounds check: an index outside 0..length-1 throws ArrayIndexOutOfBoundsException, and a
	 * null array throws NullPointerException.
	 */
	public CupGames getGameInCup(int gameIndex){
		return cupTeams[gameIndex];
	}
	
	public static final CupInfo parseContent(final String content){
		// Empty content or the literal reply "0" yields null rather than an empty CupInfo, so
		// callers must check for null.
		if (ModelUtils.isEmpty(content) || content.equals("0")) return null;
		// create result object
		CupInfo result = new CupInfo();
		// load json object from content
		if (content == null) {
		    Log.d("myLog", "75 Cup Info parseContent Couldn't get any data from the url");
		} else {
		    try {
		        JSONObject jsonObject = new JSONObject(content );
		        
		        // Getting Array of list
		        JSONArray cupGames = jsonObject.getJSONArray("list");
		        
		        List<CupGames> list = new ArrayList<CupGames>();
		        
		        // looping through All list
		        for(int i = 0; i < cupGames.length(); i++){
		        	// Every key read below must be present and convertible, otherwise the getter
		        	// throws JSONException and the whole games list is abandoned.
		        	JSONObject cg = cupGames.getJSONObject(i);
		        	
		        	// creating new CupGames
		        	CupGames games = new ru.cydatra.android.model.cup.CupGames();
		        	
		            // adding each child node to CupGames object.
		            games.setRound(cg.getString("round"));
		            games.setSeason(cg.getInt("season"));  
		            games.setGameday(cg.getInt("gameday"));
		            games.setDate(cg.getString("date"));
		            games.setGameHomeTeamId(cg.getInt("gameHomeTeamId"));
		            games.setGameHomeTeamName(cg.getString("gameHomeTeamName"));
		            games.setGameAwayTeamId(cg.getInt("gameAwayTeamId"));
		            games.setGameAwayTeamName(cg.getString("gameAwayTeamName"));
		            games.setGameHomeGoals(cg.getInt("gameHomeGoals"));
		            games.setGameAwayGoals(cg.getInt("gameAwayGoals"));
		            games.setGameId(cg.getLong("gameId"));
		 
		            // adding games to list
		            list.add(games);
		        }
				// Games are stored before metadata is read, so a failure in the metadata block
				// still leaves them set.
				result.setCupTeams(list.toArray(new CupGames[list.size()]));

				JSONArray metadataArray = jsonObject.getJSONArray("metadata");
		
			
				List<Metadata> metadataList= new ArrayList<Metadata>();

				for (int i=0; i < metadataArray.length(); i++){
					JSONObject metadataObject = metadataArray.getJSONObject(i);
		        	
		        	Metadata metadata = new Metadata();
				
		        	metadata.setFirstSeason(metadataObject.getInt("firstSeason"));
		        	metadata.setTournamentName(metadataObject.getString("tournamentName"));
	            
		        	// This runs for every entry, so with several metadata objects only the last
		        	// one is kept; an empty array leaves metadata null.
		        	result.setMetadata(metadata);
		        }

		    } catch (JSONException e) {
		        // The error is only printed, and the partly filled result is still returned rather
		        // than null.
		        e.printStackTrace();
		    } 
			
		}
		Log.d("myLog", "77 Cup Info parseContent result");
		Log.d("myLog", "78 Cup Info parseContent result " + Arrays.toString(result.getCupTeams()));
		return result;		
	}
	

	@Deprecated
	public static final CupInfo loadCupInfo( final SessionData session,
			final int federation, final int season ) throws IOException {
		
		String result = "";
		// A season of 0 means no season filter, so the request then carries only federationId.
		if (season != 0 ) {
		result =  CydatraClient2.executeRequest( 
				session, "/api/cup_games.php", HttpMethod.Get,
				// parameters
				new KeyValuePair("federationId",  String.valueOf(federation) ),
				new KeyValuePair("season",  String.valueOf(season) )
		);
		}
		else result =  CydatraClient2.executeRequest( 
				session, "/api/cup_games.php", HttpMethod.Get,
				// parameters
				new KeyValuePair("federationId",  String.valueOf(federation) )
		);
		Log.d("myLog", "93 CupInfo loadCupInfo is " + result);
		return parseContent( result );	
	}

	/**
	 * Uses no state of this instance and returns a newly loaded CupInfo, or null, instead of
	 * updating this one.
	 */
	public CupInfo loadNextOrPrev(final SessionData session, final int season) throws IOException {
		 
		// The federation id is the ordinal of the team's country enum, so it depends on that
		// enum's declaration order.
		int federation = session.getTeam().getCountry().ordinal();
		 
		return loadCupInfo(session, federation, season);
	}

	public CupInfo loadNextOrPrev(final SessionData session, final int federationId, final int season) throws IOException {
		 
		return loadCupInfo(session, federationId, season);
	}
	
	public CupGames[] getCupTeams() {
		return cupTeams;
	}
	
	
	public Metadata getMetadata() {
		return metadata;
	}

	public void setCupTeams(CupGames[] cupTeams) {
		this.cupTeams = cupTeams;
	}

	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}

	
	
	}
