/*
 * Parses a tournament-table response into a serializable snapshot of standings, matches, season
 * statistics and scorer lists, and loads such snapshots over HTTP. Each loader sends a GET to the
 * same tables endpoint and hands the raw text to parseContent. parseContent fills the private
 * fields of a new instance, or returns null when the text is empty or fails the checks it makes.
 * loadNext and loadPrevoius step one round forward or back from the loaded table's tournament,
 * season and round, crossing season boundaries.
 */
package ru.cydatra.model.tournament.tables;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.Serializable;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.match.Match;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.team.Nat;
import ru.cydatra.model.team.TableMetadata;
import ru.cydatra.model.team.TeamNull;
import ru.cydatra.model.team.TeamTitle;

public class Table implements Serializable
{
    /**
     * Last round of a season; loadNext and loadPrevoius wrap across seasons at this value.
     */
    public static final int MAXIMUM_ROUND = 30;
    
    private static final long serialVersionUID = 1L;
    private String mName;
    /**
     * Parallel to mTeams: index i of both arrays comes from the same record of the first section.
     */
    private TeamStats[] mTeamStats;
    private TeamTitle[] mTeams;
    private Match[] mMatches;
    private int mGames;
    private int mGoals;
    private int mHomeGoals;
    private int mGuestGoals;
    private int mHomeWins;
    private int mDraws;
    private int mGuestWins;
    private float mAverageEffectiveness;
    private int mEffectiveGames;
    private int mGoallessGames;
    private int mSpectators;
    private int mAverageAttendance;
    private Player[] mBombardiers;
    private Player[] mAssistants;
    /**
     * Tournament, season and round come from the last section of the response and are the starting
     * point for loadNext and loadPrevoius.
     */
    private String mTournament;
    private int mSeason;
    private int mRound;
    
    private TableMetadata mMetadata;
    
    public TableMetadata getTableMetadata()
    {
        return mMetadata;
    }
    
    public String getName()
    {
        return mName;
    }
    
    public Player[] getBombardiers()
    {
        return mBombardiers;
    }
    
    public Player[] getAssistants()
    {
        return mAssistants;
    }
    
    public Match[] getMatches()
    {
        return mMatches;
    }
    
    public TeamStats[] getTeamStats()
    {
        return mTeamStats;
    }
    
    public TeamTitle[] getTeams()
    {
        return mTeams;
    }
    
    public int getGames()
    {
        return mGames;
    }
    
    public int getGoals()
    {
        return mGoals;
    }
    
    public int getHomeGoals()
    {
        return mHomeGoals;
    }
    
    public int getGuestGoals()
    {
        return mGuestGoals;
    }
    
    public int getHomeWins()
    {
        return mHomeWins;
    }
    
    public int getDraws()
    {
        return mDraws;
    }
    
    public int getGuestWins()
    {
        return mGuestWins;
    }
    
    public float getAverageEffectiveness()
    {
        return mAverageEffectiveness;
    }
    
    public int getEffectiveGames()
    {
        return mEffectiveGames;
    }
    
    public int getGoallessGames()
    {
        return mGoallessGames;
    }
    
    public int getSpectators()
    {
        return mSpectators;
    }
    
    public int getAverageAttendance()
    {
        return mAverageAttendance;
    }
    
    public String getTournament()
    {
        return mTournament;
    }
    
    public int getRound()
    {
        return mRound;
    }
    
    public int getSeason()
    {
        return mSeason;
    }
    
    /**
     * Linear scan returning the first team with the id, or null. It only works once mTeams is
     * filled, which parseContent does before resolving matches and scorers.
     */
    private TeamTitle findTeamById(int teamId)
    {
        for (TeamTitle team : mTeams)
            if (team.getId() == teamId)
            {
                return team;
            }
        return null;
    }
    
    /**
     * Sections are separated by "<br>", records inside a section by a single backslash, and fields
     * by semicolons. Returns null for an empty response, the literal "0", an empty first section,
     * fewer than two sections, or a match record with an empty first field. Malformed numbers
     * throw NumberFormatException.
     */
    public static final Table parseContent(String response)
    {
        Table result = null;
        if (!ModelUtils.isEmpty(response) && !response.equals("0"))
        {
            // The HTML-escaped apostrophe entity is turned back into a plain apostrophe before
            // splitting, so team and player names come out readable.
            String content = response.replace("&#039;", "\'");
            
            result = new Table();
            String[] parts = content.split("<br>");
            if (!ModelUtils.isEmpty(parts[0]))
            {
                if (parts.length >= 2)
                {
                    // The regex matches one literal backslash. Each team record is id;name
                    // followed by seven integers, passed in TeamStats constructor order: games,
                    // wins, draws, loses, points, balls hit, balls missed.
                    String[] teamStats = parts[0].split("\\\\");
                    result.mTeamStats = new TeamStats[teamStats.length];
                    result.mTeams = new TeamTitle[teamStats.length];
                    for (int i = 0; i < teamStats.length; i++)
                    {
                        String[] fields = teamStats[i].split(";");
                        result.mTeams[i] = new TeamTitle(Integer.parseInt(fields[0]), fields[1]);
                        result.mTeamStats[i] = new TeamStats(result.mTeams[i],
                                Integer.parseInt(fields[2]),
                                Integer.parseInt(fields[3]),
                                Integer.parseInt(fields[4]),
                                Integer.parseInt(fields[5]),
                                Integer.parseInt(fields[6]),
                                Integer.parseInt(fields[7]),
                                Integer.parseInt(fields[8]));
                    }
                    
                    // Match fields 0 and 2 are team ids resolved through findTeamById, so an id
                    // missing from the standings yields a null team. Field 4 is trimmed text,
                    // field 5 an integer, and field 6 an index into Nat.values().
                    String[] matches = parts[1].split("\\\\");
                    result.mMatches = new Match[matches.length];
                    for (int i = 0; i < matches.length; i++)
                    {
                        String[] fields = matches[i].split(";");
                        // A single blank match record discards the whole table, including the
                        // standings already parsed.
                        if (fields.length == 0 || TextUtils.isEmpty(fields[0]))
                            return null;
                        result.mMatches[i] = new Match(0, 0, null, null,
                                result.findTeamById(Integer.parseInt(fields[0])),
                                result.findTeamById(Integer.parseInt(fields[2])),
                                fields[4].trim(), 
                                Integer.parseInt(fields[5]), 
                                Nat.values()[(Integer.parseInt(fields[6]))],
                                0);
                    }
                    
                    // More than four sections means the full layout: statistics, scorers,
                    // assistants, name and round info at indices 2 to 6. Otherwise only name and
                    // round info follow, at indices 2 and 3; the statistics then stay zero and
                    // both player arrays stay null.
                    if (parts.length > 4)
                    {
                        // Only the first backslash record of the statistics section is read; its
                        // twelve fields follow the order assigned below, with guest wins before
                        // draws.
                        String[] statistics = parts[2].split("\\\\")[0].split(";");
                        result.mGames = Integer.parseInt(statistics[0]);
                        result.mGoals = Integer.parseInt(statistics[1]);
                        result.mHomeGoals = Integer.parseInt(statistics[2]);
                        result.mGuestGoals = Integer.parseInt(statistics[3]);
                        result.mHomeWins = Integer.parseInt(statistics[4]);
                        result.mGuestWins = Integer.parseInt(statistics[5]);
                        result.mDraws = Integer.parseInt(statistics[6]);
                        result.mAverageEffectiveness = Float.parseFloat(statistics[7]);
                        result.mEffectiveGames = Integer.parseInt(statistics[8]);
                        result.mGoallessGames = Integer.parseInt(statistics[9]);
                        result.mSpectators = Integer.parseInt(statistics[10]);
                        result.mAverageAttendance = Integer.parseInt(statistics[11]);
                        
                        // An empty section or "0" means no scorers, stored as an empty array
                        // rather than null.
                        if (!ModelUtils.isEmpty(parts[3]) && !parts[3].equals("0"))
                        {
                            String[] bombardiers = parts[3].split("\\\\");
                            result.mBombardiers = new Player[bombardiers.length];
                            for (int i = 0; i < bombardiers.length; i++)
                            {
                                // Scorer fields are 0 id, 1 name, 2 team id and 4 count; field 3
                                // is skipped. A team id not found in section 0 becomes a TeamNull
                                // placeholder instead of null.
                                String[] fields = bombardiers[i].split(";");
                                int teamId = Integer.parseInt(fields[2]);
                                TeamTitle team = result.findTeamById(teamId);
                                if (team == null)
                                    team = new TeamNull(TeamNull.STATUS_NO_TEAM);
                                result.mBombardiers[i] = new Player(Integer.parseInt(fields[0]), fields[1], team, Integer.parseInt(fields[4]));
                            }
                        }else
                        {
                            result.mBombardiers = new Player[0];
                        }
                        
                        // Parsed exactly like the scorer list, with field 4 stored as the player's
                        // goals value.
                        if (!ModelUtils.isEmpty(parts[4]) && !parts[4].equals("0"))
                        {
                            String[] assistants = parts[4].split("\\\\");
                            result.mAssistants = new Player[assistants.length];
                            for (int i = 0; i < assistants.length; i++)
                            {
                                String[] fields = assistants[i].split(";");
                                int teamId = Integer.parseInt(fields[2]);
                                TeamTitle team = result.findTeamById(teamId);
                                if (team == null)
                                    team = new TeamNull(TeamNull.STATUS_NO_TEAM);
                                result.mAssistants[i] = new Player(Integer.parseInt(fields[0]), fields[1], team, Integer.parseInt(fields[4]));
                            }
                        }else
                        {
                            result.mAssistants = new Player[0];
                        }
                        
                        result.mName = parts[5];
                        
                        // The last section is tournament, season and round separated by
                        // backslashes.
                        String[] gameInfo = parts[6].split("\\\\");
                        result.mTournament = gameInfo[0];
                        result.mSeason = Integer.parseInt(gameInfo[1]);
                        result.mRound = Integer.parseInt(gameInfo[2]);
                    }else
                    {
                        result.mName = parts[2];
                        
                        String[] gameInfo = parts[3].split("\\\\");
                        result.mTournament = gameInfo[0];
                        result.mSeason = Integer.parseInt(gameInfo[1]);
                        result.mRound = Integer.parseInt(gameInfo[2]);
                    }
                }else
                {
                    result = null;
                }
            }else
            {
                result = null;
            }
        }
        return result;
    }
    
    /**
     * Asks the tables endpoint by federation id; the returned table carries its own tournament,
     * season and round, so paging can continue from it.
     */
    public static final Table loadTableByFederationId(SessionData sessionData, int federationId) throws IOException
    {
        String response = CydatraClient2.executeRequest(sessionData, "/api/tournament_tables.php", HttpMethod.Get,
                new KeyValuePair("federation_id", String.valueOf(federationId)));
        Log.d("myLog", "273 Table loadTable first ");
        return parseContent(response);
    }
    
    /**
     * Same endpoint keyed by team id; a null team throws at getId before any request is sent.
     */
    public static final Table loadTable(SessionData sessionData, TeamTitle team) throws IOException
    {
        String response = CydatraClient2.executeRequest(sessionData, "/api/tournament_tables.php", HttpMethod.Get, new KeyValuePair("team_id", String.valueOf(team.getId())));
        Log.d("myLog", "273 Table loadTable first ");
        return parseContent(response);
    }
    
    /**
     * Requests one specific round; the id parameter carries the tournament string unchanged.
     */
    public static final Table loadTable(SessionData sessionData, String tournament, int season, int round) throws IOException
    {
        String response = CydatraClient2.executeRequest(sessionData, "/api/tournament_tables.php", HttpMethod.Get, new KeyValuePair("id", tournament), new KeyValuePair("season", String.valueOf(season)), new KeyValuePair("round", String.valueOf(round)));
        Log.d("myLog", "282 Table UrlList.API_TOURNAMENT_TABLES is /api/tournament_tables.php");
        Log.d("myLog", "283 Table id is " + tournament);
        Log.d("myLog", "284 Table season is " + String.valueOf(season));
        Log.d("myLog", "285 Table round is " + String.valueOf(round));
        return parseContent(response);
    }
    
    /**
     * Within a season the round rises by one. After round MAXIMUM_ROUND it moves to round 1 of the
     * next season, but only while the current season is below the server's. Example: season 3
     * round 30 with server season 4 loads season 4 round 1; with server season 3 it returns null
     * without a request.
     */
    public Table loadNext(SessionData sessionData) throws IOException
    {
        Table table;
        if (mRound < MAXIMUM_ROUND)
        {
            Log.d("myLog", "Table loadNext mRound is " + mRound);
            table = loadTable(sessionData, mTournament, mSeason, mRound + 1);
        }else if (mSeason < sessionData.getServerState().getSeason())
        {
            table = loadTable(sessionData, mTournament, mSeason + 1, 1);
        }else
        {
            table = null;
        }
        return table;
    }
    
    /**
     * Mirror of loadNext: season 2 round 1 loads season 1 round MAXIMUM_ROUND, and season 1 round
     * 1 returns null without a request.
     */
    public Table loadPrevoius(SessionData sessionData) throws IOException
    {
        Table table;
        if (mRound > 1)
        {
            table = loadTable(sessionData, mTournament, mSeason, mRound - 1);
        }else if (mSeason > 1)
        {
            table = loadTable(sessionData, mTournament, mSeason - 1, MAXIMUM_ROUND);
        }else
        {
            table = null;
        }
        
        return table;
    }
}
