/*
 * Fetches one football match report from the "/api/match_report.php" endpoint and turns its text
 * reply into an immutable-looking MatchReport object. The reply is cut on "<br>" into a header and
 * two team blocks, and each block is cut on single backslashes into positional tokens. Each team
 * block yields the team, the manager, the lineup and bench players, statistics, two level rows and
 * four event lists. Event entries refer to players by id and are resolved against the lineup and
 * bench arrays built just before them, so those arrays must be filled first. Two static loaders
 * differ only in how they pass the nat value and whether a team cache is used.
 */
package ru.cydatra.model.match.report;

import java.io.IOException;
import java.io.Serializable;

import ru.cydatra.model.Cache;
import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.manager.ManagerNull;
import ru.cydatra.model.manager.ManagerTitle;
import ru.cydatra.model.match.report.PlayerSpecial.PlayerAssist;
import ru.cydatra.model.match.report.PlayerSpecial.PlayerGoal;
import ru.cydatra.model.match.report.PlayerSpecial.PlayerInjury;
import ru.cydatra.model.match.report.PlayerSpecial.PlayerReplace;
import ru.cydatra.model.match.report.PlayerSpecial.PlayerWarn;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.WrongPlayerIDException;
import ru.cydatra.model.team.Nat;
import ru.cydatra.model.team.NoTeamException;
import ru.cydatra.model.team.Team;
import ru.cydatra.model.team.TeamTitle;

/**
 * Holds both sides of one match as parallel fields with suffix 1 and 2; instances come only from
 * the two static loaders because the constructor is private, and Serializable lets a loaded report
 * be stored or passed whole.
 */
public class MatchReport implements Serializable{

	/**
	 * Fixed serial version so stored reports keep deserializing while the field layout stays the
	 * same.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Per-team match counters; goals comes from the score string, the other ten from one
	 * semicolon-separated token of the team block.
	 */
	public static class Statistics implements Serializable{
		
		private static final long serialVersionUID = 1L;		
		
		public int goals;
		public int hits;
		public int hitsTarget;
		public int penalties;
		public int offsides;
		public int corners;
		public int volleys;
		public int passes;
		public int accuratePasses;
		public int ballHandling;
		public int violations;
		
		/**
		 * Private so only the loaders build it; the argument order matches the token order, so
		 * with score "2:1" and statistics "12;5;0;3;6;1;300;250;55;14" team 1 gets goals 2, hits
		 * 12, hitsTarget 5, penalties 0, offsides 3 and so on up to violations 14.
		 */
		private Statistics(int goals, int hits, int hitsTarget, int penalty, 
				int offside, int corners, int volleys, int passes, int accuratePasses, 
				int ballHandling, int violations){
			this.goals = goals;
			this.hits = hits;
			this.hitsTarget = hitsTarget;
			this.penalties = penalty;
			this.offsides = offside;
			this.corners = corners;
			this.volleys = volleys;
			this.passes = passes;
			this.accuratePasses = accuratePasses;
			this.ballHandling = ballHandling;
			this.violations = violations;			
		}
		
	}
	
	/**
	 * Five per-line float ratings for one team; the same type serves both the full row and the
	 * current row, where average is left at zero.
	 */
	public static class RealLevel implements Serializable{
		
		private static final long serialVersionUID = 1L;
		
		public float goalkeepers;
		public float defenedrs;
		public float midfielders;
		public float forwards;
		public float average;
		
		/**
		 * Arguments are taken in token order: goalkeepers, defenedrs, midfielders, forwards, then
		 * average.
		 */
		private RealLevel(float goalkeepers, float defenedrs, float midfielders, float forwards, float average){
			this.goalkeepers = goalkeepers;
			this.defenedrs = defenedrs;
			this.midfielders = midfielders;
			this.forwards = forwards;
			this.average = average;
		}
		
	}
	
	private int mSeason;
	private int mDay;
	/**
	 * Kept as the raw header token; no date parsing is done here.
	 */
	private String mDate;
	/**
	 * Header token 7, exposed through getChampionship.
	 */
	private String mName;
	private String mVideoURL;
	private int mId;
	/**
	 * True only when header token 4 is exactly "1"; any other text, including "true", gives false.
	 */
	private boolean mShow;
	/**
	 * Set from the caller's argument, not read from the reply.
	 */
	private Nat mNat;
	private String mStadium;
	/**
	 * Declared as TeamTitle, but the loaders cast it to Team to look up players, so it must hold
	 * what Team.loadTeam returns.
	 */
	private TeamTitle mTeam1;
	/**
	 * Holds a ManagerNull when the block's manager id token is "0".
	 */
	private ManagerTitle mManager1;
	/**
	 * One slot per lineup id; a slot stays null when the player could be found neither in the team
	 * nor by a separate load.
	 */
	private Player[] mComposition1;
	/**
	 * Never null after loading: an empty or "0" bench token gives a zero-length array.
	 */
	private Player[] mReplaces1;
	private Statistics mStatistics1;
	private RealLevel mRealLevel1;
	/**
	 * Only four floats are read for this row, so average is always 0.
	 */
	private RealLevel mRealLevelCurrent1;
	/**
	 * Each event array is zero-length when its token is "0", so callers can iterate without a null
	 * check.
	 */
	private PlayerGoal[] mPlayerGoals1;
	private PlayerAssist[] mPlayerAssist1;
	private PlayerReplace[] mPlayerReplace1;
	private PlayerWarn[] mPlayerWarn1;
	private PlayerInjury[] mPlayerInjury1;
	/**
	 * The raw score text such as "2:1"; the two numbers are also copied into the goals of each
	 * side's Statistics.
	 */
	private String mResult;
	private TeamTitle mTeam2;
	private ManagerTitle mManager2;
	private Player[] mComposition2;
	private Player[] mReplaces2;
	private Statistics mStatistics2;
	private RealLevel mRealLevel2;
	private RealLevel mRealLevelCurrent2;
	private PlayerGoal[] mPlayerGoals2;
	private PlayerAssist[] mPlayerAssist2;
	private PlayerReplace[] mPlayerReplace2;
	private PlayerWarn[] mPlayerWarn2;
	private PlayerInjury[] mPlayerInjury2;
	
	
	public int getDay() {
		return mDay;
	}
	
	public int getSeason(){
		return mSeason;
	}
	
	public boolean isShow(){
		return mShow;
	}
	
	public TeamTitle getTeam1() {
		return mTeam1;
	}
	
	public TeamTitle getTeam2() {
		return mTeam2;
	}
	
	public String getResult() {
		return mResult;
	}
	
	public String getDate() {
		return mDate;
	}
	
	/**
	 * Returns header token 7, the same value stored in mName.
	 */
	public String getChampionship() {
		return mName;
	}
	
	public String getStadium() {
		return mStadium;
	}
	
	public String getVideoURL() {
		return mVideoURL;
	}
	
	/**
	 * Returns the internal array itself, so changes by the caller show in this report; entries may
	 * be null.
	 */
	public Player[] getComposition1() {
		return mComposition1;
	}
	
	public Player[] getComposition2() {
		return mComposition2;
	}
	
	public Player[] getReplaces1(){
		return mReplaces1;
	}
	
	public Player[] getReplaces2(){
		return mReplaces2;
	}
	
	public Statistics getStatistics1(){
		return mStatistics1;
	}
	
	public Statistics getStatistics2(){
		return mStatistics2;
	}
	
	public RealLevel getRealLevel1(){
		return mRealLevel1;
	}
	
	public RealLevel getRealLevel2(){
		return mRealLevel2;
	}
	
	/**
	 * The average of this row is always 0 because the reply gives it no fifth value.
	 */
	public RealLevel getRealLevelCurrent1(){
		return mRealLevelCurrent1;
	}
	
	public RealLevel getRealLevelCurrent2(){
		return mRealLevelCurrent2;
	}
	
	public ManagerTitle getManager1(){
		return mManager1;
	}
	
	public ManagerTitle getManager2(){
		return mManager2;
	}
	
	public PlayerGoal[] getPlayerGoals1(){
		return mPlayerGoals1;
	}
	
	public PlayerGoal[] getPlayerGoals2(){
		return mPlayerGoals2;
	}
	
	public PlayerAssist[] getPlayerAssist1(){
		return mPlayerAssist1;
	}
	
	public PlayerAssist[] getPlayerAssist2(){
		return mPlayerAssist2;
	}
	
	public PlayerReplace[] getPlayerReplace1(){
		return mPlayerReplace1;
	}
	
	public PlayerReplace[] getPlayerReplace2(){
		return mPlayerReplace2;
	}
	
	public PlayerWarn[] getPlayerWarn1(){
		return mPlayerWarn1;
	}
	
	public PlayerWarn[] getPlayerWarn2(){
		return mPlayerWarn2;
	}
	
	public PlayerInjury[] getPlayerInjury1(){
		return mPlayerInjury1;
	}
	
	public PlayerInjury[] getPlayerInjury2(){
		return mPlayerInjury2;
	}
	
	public Nat getNat(){
		return mNat;
	}
	
	public int getId(){
		return mId;
	}
		
	/**
	 * Returns true only when goals, assists, replacements and warnings are all empty for both
	 * sides; injuries are not checked, so a report with only injuries counts as empty. It reads
	 * the arrays without null checks apart from assists, so it relies on a report built by a
	 * loader.
	 */
	public boolean isSpecialPlayersEmpty(){
		// Assists are never filled by the loaders, so they may be null
		if (mPlayerGoals1.length != 0 || mPlayerGoals2.length != 0
				|| (mPlayerAssist1 != null && mPlayerAssist1.length != 0)
				|| (mPlayerAssist2 != null && mPlayerAssist2.length != 0)
				|| mPlayerReplace1.length != 0 || mPlayerReplace2.length != 0 
				|| mPlayerWarn1.length != 0 || mPlayerWarn2.length != 0){
			return false;
		}
		else{
			return true;
		}
	}
	
	/**
	 * Searches the lineup first, then the bench, and returns the first non-null player with that
	 * id; unlike the private findPlayer it returns null instead of throwing when nothing matches.
	 */
	public Player findPlayerById1(int id){
		for (Player player : mComposition1){
			if (player != null && player.getId() == id) return player;
		}
		for (Player player : mReplaces1){
			if (player != null && player.getId() == id) return player;
		}		
		return null;
	}
	
	/**
	 * Same search over team 2's lineup and bench; returns null when the id is on neither.
	 */
	public Player findPlayerById2(int id){
		for (Player player : mComposition2){
			if (player != null && player.getId() == id) return player;
		}
		for (Player player : mReplaces2){
			if (player != null && player.getId() == id) return player;
		}		
		return null;
	}
	
	/**
	 * Private so reports exist only in the fully filled state that the loaders produce.
	 */
	private MatchReport(){
		
	}
	
	/**
	 * Loads a report with the nat ordinal sent to the server and teams taken through the cache.
	 * Throws MatchLoadException for a missing game, a missing team or a zero player id; a
	 * malformed number or a reply with too few tokens ends in NumberFormatException or
	 * ArrayIndexOutOfBoundsException.
	 */
	public static MatchReport loadMatchReport(SessionData sessionData, Cache<Team> cache, int id, Nat nat, int sparring)
			throws IOException, MatchLoadException{
		// Sends id, nat as its enum ordinal and sparring as query pairs on a GET request.
		String response = CydatraClient2.executeRequest(sessionData, 
				"/api/match_report.php", HttpMethod.Get,
				new KeyValuePair("id", String.valueOf(id)),
				new KeyValuePair("nat", String.valueOf(nat.ordinal())),
				new KeyValuePair("sparring", String.valueOf(sparring)));
		
		// An empty reply or the single text "0" both mean the game does not exist.
		if (ModelUtils.isEmpty(response) || response.equals("0"))
			throw new MatchLoadException(MatchLoadException.STATUS_NO_SUCH_GAME);
		
		// Expects at least three parts: header, team 1 block, team 2 block; parts beyond the third
		// are ignored.
		String[] parts = response.split("<br>");
		
		// The regex "\\\\" in Java source is the pattern \\, which matches one literal backslash
		// character.
		String[] tokens = parts[0].split("\\\\");
		MatchReport gameReport = new MatchReport();
		gameReport.mId = id;
		gameReport.mNat = nat;
		// Header tokens 0 and 1 are not read; day and season are tokens 2 and 3.
		gameReport.mDay = Integer.parseInt(tokens[2]);
		gameReport.mSeason = Integer.parseInt(tokens[3]);
		gameReport.mShow = tokens[4].equals("1");
		gameReport.mResult = tokens[5];
		// Split now so both team blocks can take their goal count; "2:1" gives result[0] "2" for
		// team 1 and result[1] "1" for team 2.
		String[] result = tokens[5].split(":");
		gameReport.mDate = tokens[6];
		gameReport.mName = tokens[7];
		gameReport.mStadium = tokens[8];
		gameReport.mVideoURL = tokens[9];
		
		// Case 1st team
		tokens = parts[1].split("\\\\");
		// Team token 0 is the team id; a missing team turns into a MatchLoadException with the
		// team-not-found status.
		try {
			gameReport.mTeam1 = Team.loadTeam(sessionData, cache, Integer.parseInt(tokens[0]));			
		} catch (NoTeamException e) {
			throw new MatchLoadException(MatchLoadException.STATUS_TEAM_NOT_FOUND);
		}
		// Manager token "0" means no manager, and the name token 2 is then not read.
		if (tokens[1].equals("0")){
			gameReport.mManager1 = new ManagerNull(0);
		}
		else{
			gameReport.mManager1 = new ManagerTitle(Integer.parseInt(tokens[1]), tokens[2]);
		}
		
		// Lineup token 3 has no empty check, so an empty lineup text makes parseInt fail with
		// NumberFormatException.
		String[] array = tokens[3].split(";");
		gameReport.mComposition1 = new Player[array.length];
		for (int i = 0; i < array.length; i++){
			int idPlayer = Integer.parseInt(array[i]);
			// A zero id anywhere in the lineup aborts the whole load rather than leaving a gap.
			if (idPlayer == 0) throw new MatchLoadException(MatchLoadException.STATUS_PLAYER_ZERO);
			try{
				// First tries the already loaded team's roster; a WrongPlayerIDException there
				// means the player is not on it, so the player is fetched on its own.
				gameReport.mComposition1[i] = ((Team) gameReport.mTeam1).findPlayer(idPlayer);
			}catch(WrongPlayerIDException e){
				// If the separate fetch also fails, the exception is dropped and this slot stays
				// null, which is why every later lookup skips null entries.
				try {
					gameReport.mComposition1[i] = Player.loadPlayer(sessionData, idPlayer);
				} catch (WrongPlayerIDException e1) {					
				}
			}
		}
		
		// The bench may be absent as an empty token or as "0"; both give a zero-length array so
		// findPlayer can loop over it.
		if (ModelUtils.isEmpty(tokens[4]) || tokens[4].equals("0")){
			gameReport.mReplaces1 = new Player[0];
		}
		else{
			array = tokens[4].split(";");
			gameReport.mReplaces1 = new Player[array.length];
			for (int i = 0; i < array.length; i++){
				int idPlayer = Integer.parseInt(array[i]);
				if (idPlayer == 0) throw new MatchLoadException(MatchLoadException.STATUS_PLAYER_ZERO);
				try{
					gameReport.mReplaces1[i] = ((Team) gameReport.mTeam1).findPlayer(idPlayer);
				}catch(WrongPlayerIDException e){
					try {
						gameReport.mReplaces1[i] = Player.loadPlayer(sessionData, idPlayer);
					} catch (WrongPlayerIDException e1) {					
					}
				}
			}
		}
				
		// Token 5 must hold at least ten integers; goals is taken from the score rather than from
		// this token.
		array = tokens[5].split(";");
		gameReport.mStatistics1 = new Statistics(Integer.parseInt(result[0]), 
				Integer.parseInt(array[0]), Integer.parseInt(array[1]), 
				Integer.parseInt(array[2]), Integer.parseInt(array[3]),
				Integer.parseInt(array[4]), Integer.parseInt(array[5]), 
				Integer.parseInt(array[6]), Integer.parseInt(array[7]),
				Integer.parseInt(array[8]), Integer.parseInt(array[9]));
		
		array = tokens[6].split(";");
		// Token 6 carries five floats, the last being the average.
		gameReport.mRealLevel1 = new RealLevel(Float.parseFloat(array[0]), 
				Float.parseFloat(array[1]), Float.parseFloat(array[2]), 
				Float.parseFloat(array[3]), Float.parseFloat(array[4]));
		
		array = tokens[7].split(";");
		// Token 7 is read for four floats only; any fifth value in it is ignored.
		gameReport.mRealLevelCurrent1 = new RealLevel(Float.parseFloat(array[0]),
				Float.parseFloat(array[1]), Float.parseFloat(array[2]), 
				Float.parseFloat(array[3]), 0);
		
		// "0" marks no goals; otherwise entries are separated by ";" and their fields by ":".
		if (!tokens[8].equals("0")){
			array = tokens[8].split(";");
			gameReport.mPlayerGoals1 = new PlayerGoal[array.length];
			for (int i = 0; i < array.length; i++){
				// Field 1 is the scorer id, fields 2 and 3 are passed as text, and field 0 is
				// parsed and passed last; an entry like "23:105:a:b" uses player 105.
				String[] playerTokens = array[i].split(":");
				gameReport.mPlayerGoals1[i] = new PlayerGoal(findPlayer(Integer.parseInt(playerTokens[1]), 
						gameReport.mComposition1, gameReport.mReplaces1), 
						playerTokens[2], playerTokens[3],Integer.parseInt(playerTokens[0]));
			}
		}
		else{
			gameReport.mPlayerGoals1 = new PlayerGoal[0];
		}
		
		// Replacement entries carry two player ids in fields 1 and 2, both resolved against this
		// team's lineup and bench, and field 0 is passed last.
		if (!tokens[9].equals("0")){
			array = tokens[9].split(";");
			gameReport.mPlayerReplace1 = new PlayerReplace[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				gameReport.mPlayerReplace1[i] = new PlayerReplace(findPlayer(Integer.parseInt(playerTokens[1]), 
						gameReport.mComposition1, gameReport.mReplaces1), 
						findPlayer(Integer.parseInt(playerTokens[2]), gameReport.mComposition1, gameReport.mReplaces1), 
						Integer.parseInt(playerTokens[0]));
			}
		}
		else{
			gameReport.mPlayerReplace1 = new PlayerReplace[0];
		}
		
		// Warning entries are field 0 as an int, field 1 as the player id and field 2 as a card
		// label.
		if (!tokens[10].equals("0")){
			array = tokens[10].split(";");
			gameReport.mPlayerWarn1 = new PlayerWarn[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				Player player = findPlayer(Integer.parseInt(playerTokens[1]), 
						gameReport.mComposition1, gameReport.mReplaces1);
				int type;
				// The label is compared ignoring case with two fixed card names, giving 0 for the
				// first and 1 for the second; any other label, including an empty one, gives 2.
				if (playerTokens[2].equalsIgnoreCase("Желтая карточка")){
					type = 0;
				}
				else if (playerTokens[2].equalsIgnoreCase("Красная карточка")){
					type = 1;
				}
				else {
					type = 2;
				}
				gameReport.mPlayerWarn1[i] = new PlayerWarn(player, type, 
						Integer.parseInt(playerTokens[0]));
			}
		}
		else{
			gameReport.mPlayerWarn1 = new PlayerWarn[0];
		}
		
		// Injury entries use a different field order: the player id is field 0, field 1 is passed
		// as text and field 2 is the int.
		if (!tokens[11].equals("0")){
			array = tokens[11].split(";");
			gameReport.mPlayerInjury1 = new PlayerInjury[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				gameReport.mPlayerInjury1[i] = new PlayerInjury(findPlayer(Integer.parseInt(playerTokens[0]), 
						gameReport.mComposition1, gameReport.mReplaces1), 
						playerTokens[1], Integer.parseInt(playerTokens[2]));
			}
		}
		else{
			gameReport.mPlayerInjury1 = new PlayerInjury[0];
		}
		
		// Case 2nd team
		tokens = parts[2].split("\\\\");
		// Team 2 block has the same token layout as team 1 and is resolved only against team 2's
		// own players.
		try {
			gameReport.mTeam2 = Team.loadTeam(sessionData, cache, Integer.parseInt(tokens[0]));
		} catch (NoTeamException e) {
			throw new MatchLoadException(MatchLoadException.STATUS_TEAM_NOT_FOUND);
		}
		if (tokens[1].equals("0")){
			gameReport.mManager2 = new ManagerNull(0);
		}
		else{
			gameReport.mManager2 = new ManagerTitle(Integer.parseInt(tokens[1]), tokens[2]);
		}
		
		array = tokens[3].split(";");
		gameReport.mComposition2 = new Player[array.length];
		for (int i = 0; i < array.length; i++){
			int idPlayer = Integer.parseInt(array[i]);
			if (idPlayer == 0) throw new MatchLoadException(MatchLoadException.STATUS_PLAYER_ZERO);
			try{
				gameReport.mComposition2[i] = ((Team) gameReport.mTeam2).findPlayer(idPlayer);
			}catch(WrongPlayerIDException e){
				try {
					gameReport.mComposition2[i] = Player.loadPlayer(sessionData, idPlayer);
				} catch (WrongPlayerIDException e1) {					
				}
			}
		}
		
		if (ModelUtils.isEmpty(tokens[4]) || tokens[4].equals("0")){
			gameReport.mReplaces2 = new Player[0];
		}
		else{
			array = tokens[4].split(";");
			gameReport.mReplaces2 = new Player[array.length];
			for (int i = 0; i < array.length; i++){
				int idPlayer = Integer.parseInt(array[i]);
				if (idPlayer == 0) throw new MatchLoadException(MatchLoadException.STATUS_PLAYER_ZERO);
				try{
					gameReport.mReplaces2[i] = ((Team) gameReport.mTeam2).findPlayer(idPlayer);
				}catch(WrongPlayerIDException e){
					try {
						gameReport.mReplaces2[i] = Player.loadPlayer(sessionData, idPlayer);
					} catch (WrongPlayerIDException e1) {					
					}
				}
			}
		}
		
		array = tokens[5].split(";");
		// Team 2's goals come from the second half of the score string.
		gameReport.mStatistics2 = new Statistics(Integer.parseInt(result[1]), 
				Integer.parseInt(array[0]), Integer.parseInt(array[1]), 
				Integer.parseInt(array[2]), Integer.parseInt(array[3]), 
				Integer.parseInt(array[4]), Integer.parseInt(array[5]), 
				Integer.parseInt(array[6]), Integer.parseInt(array[7]), 
				Integer.parseInt(array[8]), Integer.parseInt(array[9]));
		
		array = tokens[6].split(";");
		gameReport.mRealLevel2 = new RealLevel(Float.parseFloat(array[0]), 
				Float.parseFloat(array[1]), Float.parseFloat(array[2]),
				Float.parseFloat(array[3]), Float.parseFloat(array[4]));
		
		array = tokens[7].split(";");
		gameReport.mRealLevelCurrent2 = new RealLevel(Float.parseFloat(array[0]),
				Float.parseFloat(array[1]), Float.parseFloat(array[2]), 
				Float.parseFloat(array[3]), 0);
		
		if (!tokens[8].equals("0")){
			array = tokens[8].split(";");
			gameReport.mPlayerGoals2 = new PlayerGoal[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				// A scorer id that is not on team 2's lineup or bench ends the load with
				// AssertionError from findPlayer.
				gameReport.mPlayerGoals2[i] = new PlayerGoal(findPlayer(Integer.parseInt(playerTokens[1]), 
						gameReport.mComposition2, gameReport.mReplaces2), 
						playerTokens[2], playerTokens[3], Integer.parseInt(playerTokens[0]));
			}
		}
		else{
			gameReport.mPlayerGoals2 = new PlayerGoal[0];
		}
		
		if (!tokens[9].equals("0")){
			array = tokens[9].split(";");
			gameReport.mPlayerReplace2 = new PlayerReplace[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				gameReport.mPlayerReplace2[i] = new PlayerReplace(findPlayer(Integer.parseInt(playerTokens[1]), 
						gameReport.mComposition2, gameReport.mReplaces2), 
						findPlayer(Integer.parseInt(playerTokens[2]), gameReport.mComposition2, gameReport.mReplaces2), 
						Integer.parseInt(playerTokens[0]));
			}
		}
		else{
			gameReport.mPlayerReplace2 = new PlayerReplace[0];
		}
				
		if (!tokens[10].equals("0")){
			array = tokens[10].split(";");
			gameReport.mPlayerWarn2 = new PlayerWarn[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				Player player = findPlayer(Integer.parseInt(playerTokens[1]), 
						gameReport.mComposition2, gameReport.mReplaces2);
				int type;
				// Same label mapping as for team 1: first card name 0, second 1, anything else 2.
				if (playerTokens[2].equalsIgnoreCase("Желтая карточка")){
					type = 0;
				}
				else if (playerTokens[2].equalsIgnoreCase("Красная карточка")){
					type = 1;
				}
				else {
					type = 2;
				}
				gameReport.mPlayerWarn2[i] = new PlayerWarn(player, type, 
						Integer.parseInt(playerTokens[0]));
			}
		}
		else{
			gameReport.mPlayerWarn2 = new PlayerWarn[0];
		}
		
		if (!tokens[11].equals("0")){
			array = tokens[11].split(";");
			gameReport.mPlayerInjury2 = new PlayerInjury[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				// Player id first, then text, then the int, as in team 1's injury entries.
				gameReport.mPlayerInjury2[i] = new PlayerInjury(findPlayer(Integer.parseInt(playerTokens[0]), 
						gameReport.mComposition2, gameReport.mReplaces2), 
						playerTokens[1], Integer.parseInt(playerTokens[2]));
			}
		}
		else{
			gameReport.mPlayerInjury2 = new PlayerInjury[0];
		}
		
		// Every array field except the assist arrays has been set by this point, so getters return
		// non-null arrays.
		return gameReport;
	}
	
	/**
	 * Variant for cup matches: nat is given as an int index and is not sent to the server, and
	 * teams are loaded without the cache; parsing is otherwise identical to loadMatchReport.
	 */
	public static MatchReport loadMatchReportForCups(SessionData sessionData, int id, int sparring, int nat)
			throws IOException, MatchLoadException{
		// Only id and sparring are sent; the nat argument affects the stored report alone.
		String response = CydatraClient2.executeRequest(sessionData, 
				"/api/match_report.php", HttpMethod.Get,
				new KeyValuePair("id", String.valueOf(id)),				
				new KeyValuePair("sparring", String.valueOf(sparring)));
		
		if (ModelUtils.isEmpty(response) || response.equals("0"))
			throw new MatchLoadException(MatchLoadException.STATUS_NO_SUCH_GAME);
		
		String[] parts = response.split("<br>");
		
		String[] tokens = parts[0].split("\\\\");
		MatchReport gameReport = new MatchReport();
		gameReport.mId = id;
		// The int is used as an index into Nat.values(), so a value outside the enum's range
		// throws ArrayIndexOutOfBoundsException before any team is loaded.
		gameReport.mNat = Nat.values()[nat];
		gameReport.mDay = Integer.parseInt(tokens[2]);
		gameReport.mSeason = Integer.parseInt(tokens[3]);
		gameReport.mShow = tokens[4].equals("1");
		gameReport.mResult = tokens[5];
		String[] result = tokens[5].split(":");
		gameReport.mDate = tokens[6];
		gameReport.mName = tokens[7];
		gameReport.mStadium = tokens[8];
		gameReport.mVideoURL = tokens[9];
		
		// Case 1st team
		tokens = parts[1].split("\\\\");
		try {
			// Uses the Team.loadTeam overload without a cache, so the team is requested each time
			// this loader runs.
			gameReport.mTeam1 = Team.loadTeam(sessionData, Integer.parseInt(tokens[0]));			
		} catch (NoTeamException e) {
			throw new MatchLoadException(MatchLoadException.STATUS_TEAM_NOT_FOUND);
		}
		if (tokens[1].equals("0")){
			gameReport.mManager1 = new ManagerNull(0);
		}
		else{
			gameReport.mManager1 = new ManagerTitle(Integer.parseInt(tokens[1]), tokens[2]);
		}
		
		String[] array = tokens[3].split(";");
		gameReport.mComposition1 = new Player[array.length];
		for (int i = 0; i < array.length; i++){
			int idPlayer = Integer.parseInt(array[i]);
			if (idPlayer == 0) throw new MatchLoadException(MatchLoadException.STATUS_PLAYER_ZERO);
			try{
				// The cast to Team relies on the object returned by the cache-free loadTeam as
				// well.
				gameReport.mComposition1[i] = ((Team) gameReport.mTeam1).findPlayer(idPlayer);
			}catch(WrongPlayerIDException e){
				try {
					gameReport.mComposition1[i] = Player.loadPlayer(sessionData, idPlayer);
				} catch (WrongPlayerIDException e1) {					
				}
			}
		}
		
		if (ModelUtils.isEmpty(tokens[4]) || tokens[4].equals("0")){
			gameReport.mReplaces1 = new Player[0];
		}
		else{
			array = tokens[4].split(";");
			gameReport.mReplaces1 = new Player[array.length];
			for (int i = 0; i < array.length; i++){
				int idPlayer = Integer.parseInt(array[i]);
				if (idPlayer == 0) throw new MatchLoadException(MatchLoadException.STATUS_PLAYER_ZERO);
				try{
					gameReport.mReplaces1[i] = ((Team) gameReport.mTeam1).findPlayer(idPlayer);
				}catch(WrongPlayerIDException e){
					try {
						gameReport.mReplaces1[i] = Player.loadPlayer(sessionData, idPlayer);
					} catch (WrongPlayerIDException e1) {					
					}
				}
			}
		}
				
		array = tokens[5].split(";");
		// Team 1's goals again come from result[0], so the score format "a:b" is required in this
		// loader too.
		gameReport.mStatistics1 = new Statistics(Integer.parseInt(result[0]), 
				Integer.parseInt(array[0]), Integer.parseInt(array[1]), 
				Integer.parseInt(array[2]), Integer.parseInt(array[3]),
				Integer.parseInt(array[4]), Integer.parseInt(array[5]), 
				Integer.parseInt(array[6]), Integer.parseInt(array[7]),
				Integer.parseInt(array[8]), Integer.parseInt(array[9]));
		
		array = tokens[6].split(";");
		gameReport.mRealLevel1 = new RealLevel(Float.parseFloat(array[0]), 
				Float.parseFloat(array[1]), Float.parseFloat(array[2]), 
				Float.parseFloat(array[3]), Float.parseFloat(array[4]));
		
		array = tokens[7].split(";");
		gameReport.mRealLevelCurrent1 = new RealLevel(Float.parseFloat(array[0]),
				Float.parseFloat(array[1]), Float.parseFloat(array[2]), 
				Float.parseFloat(array[3]), 0);
		
		if (!tokens[8].equals("0")){
			array = tokens[8].split(";");
			gameReport.mPlayerGoals1 = new PlayerGoal[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				gameReport.mPlayerGoals1[i] = new PlayerGoal(findPlayer(Integer.parseInt(playerTokens[1]), 
						gameReport.mComposition1, gameReport.mReplaces1), 
						playerTokens[2], playerTokens[3],Integer.parseInt(playerTokens[0]));
			}
		}
		else{
			gameReport.mPlayerGoals1 = new PlayerGoal[0];
		}
		
		if (!tokens[9].equals("0")){
			array = tokens[9].split(";");
			gameReport.mPlayerReplace1 = new PlayerReplace[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				gameReport.mPlayerReplace1[i] = new PlayerReplace(findPlayer(Integer.parseInt(playerTokens[1]), 
						gameReport.mComposition1, gameReport.mReplaces1), 
						findPlayer(Integer.parseInt(playerTokens[2]), gameReport.mComposition1, gameReport.mReplaces1), 
						Integer.parseInt(playerTokens[0]));
			}
		}
		else{
			gameReport.mPlayerReplace1 = new PlayerReplace[0];
		}
		
		if (!tokens[10].equals("0")){
			array = tokens[10].split(";");
			gameReport.mPlayerWarn1 = new PlayerWarn[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				Player player = findPlayer(Integer.parseInt(playerTokens[1]), 
						gameReport.mComposition1, gameReport.mReplaces1);
				int type;
				if (playerTokens[2].equalsIgnoreCase("Желтая карточка")){
					type = 0;
				}
				else if (playerTokens[2].equalsIgnoreCase("Красная карточка")){
					type = 1;
				}
				else {
					type = 2;
				}
				gameReport.mPlayerWarn1[i] = new PlayerWarn(player, type, 
						Integer.parseInt(playerTokens[0]));
			}
		}
		else{
			gameReport.mPlayerWarn1 = new PlayerWarn[0];
		}
		
		if (!tokens[11].equals("0")){
			array = tokens[11].split(";");
			gameReport.mPlayerInjury1 = new PlayerInjury[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				gameReport.mPlayerInjury1[i] = new PlayerInjury(findPlayer(Integer.parseInt(playerTokens[0]), 
						gameReport.mComposition1, gameReport.mReplaces1), 
						playerTokens[1], Integer.parseInt(playerTokens[2]));
			}
		}
		else{
			gameReport.mPlayerInjury1 = new PlayerInjury[0];
		}
		
		// Case 2nd team
		tokens = parts[2].split("\\\\");
		try {
			gameReport.mTeam2 = Team.loadTeam(sessionData, Integer.parseInt(tokens[0]));
		} catch (NoTeamException e) {
			throw new MatchLoadException(MatchLoadException.STATUS_TEAM_NOT_FOUND);
		}
		if (tokens[1].equals("0")){
			gameReport.mManager2 = new ManagerNull(0);
		}
		else{
			gameReport.mManager2 = new ManagerTitle(Integer.parseInt(tokens[1]), tokens[2]);
		}
		
		array = tokens[3].split(";");
		gameReport.mComposition2 = new Player[array.length];
		for (int i = 0; i < array.length; i++){
			int idPlayer = Integer.parseInt(array[i]);
			if (idPlayer == 0) throw new MatchLoadException(MatchLoadException.STATUS_PLAYER_ZERO);
			try{
				gameReport.mComposition2[i] = ((Team) gameReport.mTeam2).findPlayer(idPlayer);
			}catch(WrongPlayerIDException e){
				try {
					gameReport.mComposition2[i] = Player.loadPlayer(sessionData, idPlayer);
				} catch (WrongPlayerIDException e1) {					
				}
			}
		}
		
		if (ModelUtils.isEmpty(tokens[4]) || tokens[4].equals("0")){
			gameReport.mReplaces2 = new Player[0];
		}
		else{
			array = tokens[4].split(";");
			gameReport.mReplaces2 = new Player[array.length];
			for (int i = 0; i < array.length; i++){
				int idPlayer = Integer.parseInt(array[i]);
				if (idPlayer == 0) throw new MatchLoadException(MatchLoadException.STATUS_PLAYER_ZERO);
				try{
					gameReport.mReplaces2[i] = ((Team) gameReport.mTeam2).findPlayer(idPlayer);
				}catch(WrongPlayerIDException e){
					try {
						gameReport.mReplaces2[i] = Player.loadPlayer(sessionData, idPlayer);
					} catch (WrongPlayerIDException e1) {					
					}
				}
			}
		}
		
		array = tokens[5].split(";");
		// Team 2's goals come from result[1]; a score without ":" makes this index fail.
		gameReport.mStatistics2 = new Statistics(Integer.parseInt(result[1]), 
				Integer.parseInt(array[0]), Integer.parseInt(array[1]), 
				Integer.parseInt(array[2]), Integer.parseInt(array[3]), 
				Integer.parseInt(array[4]), Integer.parseInt(array[5]), 
				Integer.parseInt(array[6]), Integer.parseInt(array[7]), 
				Integer.parseInt(array[8]), Integer.parseInt(array[9]));
		
		array = tokens[6].split(";");
		gameReport.mRealLevel2 = new RealLevel(Float.parseFloat(array[0]), 
				Float.parseFloat(array[1]), Float.parseFloat(array[2]),
				Float.parseFloat(array[3]), Float.parseFloat(array[4]));
		
		array = tokens[7].split(";");
		gameReport.mRealLevelCurrent2 = new RealLevel(Float.parseFloat(array[0]),
				Float.parseFloat(array[1]), Float.parseFloat(array[2]), 
				Float.parseFloat(array[3]), 0);
		
		if (!tokens[8].equals("0")){
			array = tokens[8].split(";");
			gameReport.mPlayerGoals2 = new PlayerGoal[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				gameReport.mPlayerGoals2[i] = new PlayerGoal(findPlayer(Integer.parseInt(playerTokens[1]), 
						gameReport.mComposition2, gameReport.mReplaces2), 
						playerTokens[2], playerTokens[3], Integer.parseInt(playerTokens[0]));
			}
		}
		else{
			gameReport.mPlayerGoals2 = new PlayerGoal[0];
		}
		
		if (!tokens[9].equals("0")){
			array = tokens[9].split(";");
			gameReport.mPlayerReplace2 = new PlayerReplace[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				gameReport.mPlayerReplace2[i] = new PlayerReplace(findPlayer(Integer.parseInt(playerTokens[1]), 
						gameReport.mComposition2, gameReport.mReplaces2), 
						findPlayer(Integer.parseInt(playerTokens[2]), gameReport.mComposition2, gameReport.mReplaces2), 
						Integer.parseInt(playerTokens[0]));
			}
		}
		else{
			gameReport.mPlayerReplace2 = new PlayerReplace[0];
		}
				
		if (!tokens[10].equals("0")){
			array = tokens[10].split(";");
			gameReport.mPlayerWarn2 = new PlayerWarn[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				Player player = findPlayer(Integer.parseInt(playerTokens[1]), 
						gameReport.mComposition2, gameReport.mReplaces2);
				int type;
				// Labels map to 0, 1 or 2 exactly as in the other loader.
				if (playerTokens[2].equalsIgnoreCase("Желтая карточка")){
					type = 0;
				}
				else if (playerTokens[2].equalsIgnoreCase("Красная карточка")){
					type = 1;
				}
				else {
					type = 2;
				}
				gameReport.mPlayerWarn2[i] = new PlayerWarn(player, type, 
						Integer.parseInt(playerTokens[0]));
			}
		}
		else{
			gameReport.mPlayerWarn2 = new PlayerWarn[0];
		}
		
		if (!tokens[11].equals("0")){
			array = tokens[11].split(";");
			gameReport.mPlayerInjury2 = new PlayerInjury[array.length];
			for (int i = 0; i < array.length; i++){
				String[] playerTokens = array[i].split(":");
				gameReport.mPlayerInjury2[i] = new PlayerInjury(findPlayer(Integer.parseInt(playerTokens[0]), 
						gameReport.mComposition2, gameReport.mReplaces2), 
						playerTokens[1], Integer.parseInt(playerTokens[2]));
			}
		}
		else{
			gameReport.mPlayerInjury2 = new PlayerInjury[0];
		}
		
		// The cup report has the same shape as one from loadMatchReport, with assists left null.
		return gameReport;
	}
	
	/**
	 * Resolves an event's player id against one side's lineup then bench, skipping null slots, and
	 * returns the first match; the parameter names end in 1 but both teams' arrays are passed in.
	 */
	private static Player findPlayer(int id, Player[] composition1, Player[] replaces1){
		for (Player player : composition1){
			if (player != null && player.getId() == id) return player;
		}
		for (Player player : replaces1){
			if (player != null && player.getId() == id) return player;
		}
		
		// An id found in neither array, including one whose slot stayed null after a failed fetch,
		// ends the load with an AssertionError, which is not a MatchLoadException and is not
		// declared by the loaders.
		throw new AssertionError();
	}
}
