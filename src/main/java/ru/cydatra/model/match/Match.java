/*
 * Represents one played or scheduled match and turns the site's match listings into arrays or a
 * playoff tree. Scores use -1 for unknown, and dates arrive as d.M.yy strings. loadSupercup reads
 * an HTML table page. loadQualify and parsePlayoff read a text response split on <br> into a
 * header line and blocks that end at lines starting with #####. parsePlayoff groups each block
 * into two-team nodes, links them to the previous block's nodes by shared team objects, then adds
 * placeholder levels above until one root remains; teams must be deduplicated first because
 * linking compares references.
 */
package ru.cydatra.model.match;

import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.federation.Federation;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.team.Nat;
import ru.cydatra.model.team.TeamTitle;
import ru.cydatra.model.tournament.GameType;
import ru.cydatra.model.tournament.GameTypeHelper;
import ru.cydatra.model.tournament.playoff.MatchesBinaryNode;

public class Match implements Serializable {
	
	/**
	 * Stored in mMode; every loader in this class creates matches with MODE_GAMES.
	 */
	public static final int MODE_GAMES = 0;
	public static final int MODE_SPARRING = 1;

    /**
     * Used for both score fields. getResult shows it as *:*, and getWinner returns null when both
     * scores are unknown because they are equal.
     */
    public static final int SCORE_UNKNOWN_YET = -1;

	private static final long serialVersionUID = 1L;

    /**
     * Parses incoming dates such as 5.3.14. The pattern has no time part, so such dates sit at
     * midnight and getTimeString gives 00:00.
     */
    protected static final SimpleDateFormat dateFormatIn = new SimpleDateFormat("d.M.yy");
    /**
     * The date above is formatted by getDateString as 05.03.2014.
     */
    protected static final SimpleDateFormat dateFormatOut = new SimpleDateFormat("dd.MM.yyyy");
    protected static final SimpleDateFormat timeFormatOut = new SimpleDateFormat("HH:mm");
    protected static final SimpleDateFormat dateFormatTraining = new SimpleDateFormat("HH:mm dd.MM.yyyy");

    protected int mTeam1Score = -1;
    protected int mTeam2Score = -1;

    protected int mSeason;
    protected int mDay;
    protected Date mDate;
    protected String mName;
    protected TeamTitle mTeam1;
    protected TeamTitle mTeam2;
    protected int mReportId;
    protected Nat mReportNat;
    protected int mMode;

    /**
     * Takes the raw server date and result strings. A null dateString leaves mDate null.
     */
    public Match(int season, int day, String dateString, String name, TeamTitle team1, TeamTitle team2,
    		String result, int report_id, Nat report_nat, int mode) {
        mSeason = season;
        mDay = day;
        if (dateString != null) {
            Date date = null;
            try {
                date = dateFormatIn.parse(dateString);
            } catch (ParseException e) {
                //do nothing
            }
            // An unparseable date also leaves mDate null, because the ParseException is swallowed.
            mDate = date;
        }
    	mName = name;
    	mTeam1 = team1;
    	mTeam2 = team2;
        int[] score = parseScore(result);
        mTeam1Score = score[0];
        mTeam2Score = score[1];
        mReportId = report_id;
        mReportNat = report_nat;
        mMode  = mode;
    }
    
    /**
     * Takes values that are already parsed and stores them unchanged.
     */
    public Match(int season, int day, Date date, String name, TeamTitle team1, TeamTitle team2,
			int team1Score, int team2Score, int reportId, Nat reportNat, int mode) {
		mSeason = season;
		mDay = day;
		mDate = date;
		mName = name;
		mTeam1 = team1;
		mTeam2 = team2;
		mTeam1Score = team1Score;
		mTeam2Score = team2Score;
		mReportId = reportId;
		mReportNat = reportNat;
		mMode = mode;
	}

	/**
	 * null, *:*, -:- and ?:? all mean not played yet and give {-1, -1}, as does a string without a
	 * colon. "3:1" gives {3, 1}. A non-numeric side such as "3:x" throws NumberFormatException.
	 */
	public static int[] parseScore(String result) {
        if (result != null && !result.equals("*:*") && !result.equals("-:-") && !result.equals("?:?")) {
            String[] split = result.split(":");
            if (split.length > 1) {
                return new int[]{Integer.parseInt(split[0]), Integer.parseInt(split[1])};
            }
        }
        return new int[]{SCORE_UNKNOWN_YET, SCORE_UNKNOWN_YET};
	}

	public String getDateString() {
		return mDate != null ? dateFormatOut.format(mDate) : "";
    }

    public String getTimeString() {
        return mDate != null ? timeFormatOut.format(mDate) : "";
    }

    public Date getDate() {
		return mDate;
	}

	public int getDay() {
		return mDay;
	}

	public String getName() {
        return mName;
    }

	public TeamTitle getTeam1() {
        return mTeam1;
    }

	public TeamTitle getTeam2() {
        return mTeam2;
    }

	/**
	 * If either side is unknown the whole result shows as *:*, so a match read with a score of
	 * -1:2 prints *:*.
	 */
	public String getResult() {
        return (mTeam1Score==SCORE_UNKNOWN_YET || mTeam2Score==SCORE_UNKNOWN_YET) ? "*:*" : mTeam1Score + ":" + mTeam2Score;
    }

    public int getTeam1Score() {
        return mTeam1Score;
    }

    public int getTeam2Score() {
        return mTeam2Score;
    }

    public int getReportId() {
        return mReportId;
    }

    public Nat getReportNat() {
        return mReportNat;
    }

    public int getSeason() {
		return mSeason;
	}

	/**
	 * Returns the team with the higher score, or null on equal scores, including two unknown ones.
	 */
	public TeamTitle getWinner() {
		return  mTeam1Score > mTeam2Score ? mTeam1 :
				mTeam2Score > mTeam1Score ? mTeam2 :
				null;
	}

	public int getMode() {
		return mMode;
	}

	/**
	 * Loading Supercup.
	 * Returns 3 three levels of matches: [0] Legion, [1] Europe, [2] RestOfWorld.<br>
	 * Each level has array of matches.<br>
	 * [0 [0 match 0, match 1, ... match N] ...<br>
	 *  1 [0 match 0, match 1, ... match N] ...<br>
	 *  2 [0 match 0, match 1, ... match N] ...]<br>
	 * @param sessionData sessionData
	 * @return Three levels (no binary tree!) of matches.
	 * @throws IOException
	 */
	public static Match[][] loadSupercup(SessionData sessionData) throws IOException {
		// Sized for three supercup tables, Legion, Europe and rest of world, in page order.
		Match[][] results = new Match[3][];
		String s = CydatraClient2.executeRequest(sessionData,
                "/load/inter/load_supercup.php",
                HttpMethod.Get);

		// Reduces the page to text plus table, row and cell tags and link hrefs, which are all the
		// structure the parsing below relies on.
		String cleaned_s = Jsoup.clean(s, Whitelist.simpleText().addTags("table", "tr", "td").addAttributes("a", "href"));

		Document root = Jsoup.parse(cleaned_s);
		Elements tables = root.getElementsByTag("table");
		for (int i = 0; i < tables.size(); i++) {
			String name;
			if (i == 0)
				name = "Суперкубок Легиона";
			else if (i == 1)
				name = "Суперкубок Европы";
			else // i == 2
				name = "Суперкубок Остального мира";
            Elements rows = tables.get(i).getElementsByTag("tr");
			// Row 0 of each table is a header, so a table with 5 rows yields 4 matches.
			results[i] = new Match[rows.size()-1];
			for (int j = 1; j < rows.size(); j++) {
                Elements cells = rows.get(j).getElementsByTag("td");
				// Cell layout: 0 season, 1 date, 3 first team link, 4 result with report link, 5
				// second team link.
				int season = Integer.parseInt(cells.get(0).text());
				String dateString = cells.get(1).text();
				TeamTitle team1 = ModelUtils.getTeamFromElement(cells.get(3).child(0));
				TeamTitle team2 = ModelUtils.getTeamFromElement(cells.get(5).child(0));
				String result = cells.get(4).text();
				int report_id = -1;
				Nat report_nat = null;
				String href = cells.get(4).child(0).attr("href");		// /games/id-ID-NAT/report.htm
				if (!ModelUtils.isEmpty(href)) {
					// For example /games/id-123-2/report.htm is stripped to 123-2, giving report
					// id 123 and Nat.values()[2]. Without a link, report_id stays -1 and
					// report_nat stays null.
					String[] a = href.replace("/games/id-", "").replace("/report.htm", "").split("-");
					report_id = Integer.parseInt(a[0]);
					report_nat = Nat.values()[Integer.parseInt(a[1])];
                }
				// Supercup rows carry no day number, so day is 0.
				results[i][j-1] = new Match(season, 0, dateString, name,
						team1, team2, result, report_id, report_nat, MODE_GAMES);
            }
        }
		return results;
	}

	/**
	 * Loading full list of matches for this season for cup.
	 * @param sessionData sessionData
	 * @param gameType gameType
	 * @param season season
	 * @return List of matches for all Playoff setka levels.
	 * @throws IOException
	 */
	public static Match[][] loadQualify(SessionData sessionData, GameType gameType, int season, ArrayList<String> aaa) throws IOException {
		String s = CydatraClient2.executeRequest(sessionData,
                "/api/qualify.php",
                HttpMethod.Get,
                new KeyValuePair("id", GameTypeHelper.getTid(gameType)),
                new KeyValuePair("season", String.valueOf(season))
		);

		// get String[] and then switch by #####
		String[] lines = s.split("<br>");
		// At least a header line, a second line and one match line are needed; otherwise there is
		// nothing to parse.
		if (lines.length < 3) {
			return null;
		}

		ArrayList<TeamTitle> participants = new ArrayList<>();
		ArrayList<Match[]> matches = new ArrayList<>();
        Nat nat = Nat.values()[Integer.parseInt(lines[0].substring(4))];
		for (int i = 2; i < lines.length; i++) {
			String name = "";
			ArrayList<Match> m = new ArrayList<>();
			// Reads one block. Each ##### line ends the inner loop, and the outer i++ skips it.
			// For example, lines a, b, #####, c give the blocks [a, b] and [c].
			while (i < lines.length && !lines[i].startsWith("#####")) {
                // Fields: 0 name, 1 day, 2 date, 3 and 4 first team id and nickname, 5 and 6
                // second team id and nickname, 7 result, 8 report id or "?".
                String[] fields = lines[i].split("\\\\");
				name = fields[0];
				int day = Integer.valueOf(fields[1]);
				String dateString = fields[2];
				TeamTitle team1 = new TeamTitle(Integer.valueOf(fields[3]), fields[4]);
				TeamTitle team2 = new TeamTitle(Integer.valueOf(fields[5]), fields[6]);

				// A team equal to one already seen (by TeamTitle.equals) is replaced by that first
				// object, so one team is shared by all of its matches.
				int index = participants.indexOf(team1);
				if (index != -1)
					team1 = participants.get(index);
				else
					participants.add(team1);

				index = participants.indexOf(team2);
				if (index != -1)
					team2 = participants.get(index);
				else
					participants.add(team2);

				String result = fields[7];
				int report_id;
				// A "?" report id becomes -1.
				if (!fields[8].equals("?"))
					report_id = Integer.valueOf(fields[8]);
				else
					report_id = -1;

				
				m.add(new Match(season, day, dateString, name, team1, team2, result, report_id, nat, MODE_GAMES));
				
				i++;
			}
			Match[] a = new Match[m.size()];
			m.toArray(a);
			matches.add(a);
			// aaa receives the name of the block's last line, in step with the returned array; an
			// empty block adds "" and an empty array.
			aaa.add(name);
		}

		Match[][] result = new Match[matches.size()][];
		matches.toArray(result);
		return result;
	}
	
	/**
	 * Make Match object from received string.
	 * @param s Input string
	 * @param gameType gameType
	 * @return Binary tree MatchesBinaryNode with playoff (встречи на вылет).
	 */
	private static MatchesBinaryNode parsePlayoff(String s, GameType gameType, int season) {

		// get String[] and then switch by #####
		String[] lines = s.split("<br>");
		// This guard also makes the level loop run at least once, so previousLevelNodes is not
		// null when checked after the loop.
		if (lines.length < 3) {
			return null;
		}

		ArrayList<TeamTitle> participants = new ArrayList<>();
		 ArrayList<MatchesBinaryNode> previousLevelNodes = null;
        Nat nat = Nat.values()[Integer.parseInt(lines[0].substring(4))];
		for (int i = 2; i < lines.length; i++) {
			ArrayList<Match> matches = new ArrayList<>();
			while (i < lines.length && !lines[i].startsWith("#####")) {
                String[] fields = lines[i].split("\\\\");
				String name = fields[0];
				int day = Integer.valueOf(fields[1]);
				String dateString = fields[2];
				TeamTitle team1 = new TeamTitle(Integer.valueOf(fields[3]), fields[4]);
				TeamTitle team2 = new TeamTitle(Integer.valueOf(fields[5]), fields[6]);

				int index = participants.indexOf(team1);
				if (index != -1)
					team1 = participants.get(index);
				else
					participants.add(team1);

				index = participants.indexOf(team2);
				if (index != -1)
					team2 = participants.get(index);
				else
					participants.add(team2);

				String result = fields[7];
				int report_id;
				if (!fields[8].equals("?"))
					report_id = Integer.valueOf(fields[8]);
				else
					report_id = -1;

				matches.add(new Match(season, day, dateString, name, team1, team2, result, report_id, nat, MODE_GAMES));
				
				i++;
			}
			
			// One block is one playoff round, grouped into one node per pair of teams.
			ArrayList<MatchesBinaryNode> thisLevelNodes = groupMatches(matches);
			
			if (previousLevelNodes != null)
				for (MatchesBinaryNode node : thisLevelNodes) {
					// Looks up the previous-round nodes that involve each team of this node's
					// first match, comparing team objects by reference.
					LinkedList<MatchesBinaryNode> t1 = findAllNode(previousLevelNodes, node.get(0).getTeam1());
					LinkedList<MatchesBinaryNode> t2 = findAllNode(previousLevelNodes, node.get(0).getTeam2());
					// A child is linked only when exactly one earlier node has the team. The node
					// for team1 becomes the right child and the node for team2 the left.
					if (t1.size() == 1) {
						node.setRight(t1.get(0));
					}
					if (t2.size() == 1) {
						node.setLeft(t2.get(0));
					}
				}
			
			previousLevelNodes = thisLevelNodes;
		}
		
		// The last round parsed collapsed to a single node, so it is already the root.
		if (previousLevelNodes.size() == 1) {
			return previousLevelNodes.get(0);	// No other playoff level before
		}
		
		ArrayList<MatchesBinaryNode> n;
		
		while (previousLevelNodes.size() != 1) {
			// Pairing needs an even count, so 3 nodes get a NO_MATCH placeholder and become 4.
			if ((previousLevelNodes.size() % 2) != 0)
				previousLevelNodes.add(new MatchesBinaryNode(new MatchNull(MatchNull.STATUS_NO_MATCH)));	// we need it to get even number of rooms!
			
			/* depth of level */
			int levelLeft = (int) (Math.log(previousLevelNodes.size()) / Math.log(2)) + 1;

			/* new level */
			n = new ArrayList<>(previousLevelNodes.size()/2);

			MatchesBinaryNode node;
			for (int kk = 0; kk < previousLevelNodes.size()/2; kk++) {
				// For world and junior cups the pairing built from 2 nodes, the final step, is
				// marked NO_MATCH instead of UNKNOWN_YET.
				if (gameType != null && (gameType == GameType.WORLD_CUP || gameType == GameType.JUNIOR_CUP) && levelLeft == 2) {
					node = new MatchesBinaryNode(new MatchNull(MatchNull.STATUS_NO_MATCH));
                } else if (gameType != null && gameType == GameType.HOPE_CUP && levelLeft <= 3) {
					node = new MatchesBinaryNode(new MatchNull(MatchNull.STATUS_NO_MATCH));
				} else {
					node = new MatchesBinaryNode(new MatchNull(MatchNull.STATUS_UNKNOWN_YET));
				}
				// Adjacent nodes are paired in list order: 0 and 1, then 2 and 3.
				node.setLeft(previousLevelNodes.get(kk*2));
				node.setRight(previousLevelNodes.get(kk*2 + 1));
				n.add(node);
			}
			
			previousLevelNodes = n;
		}
		
		return previousLevelNodes.get(0);
	}

	/**
	 * Loading playoff GRID list of matches for this season for cup.
	 * @param sessionData sessionData
	 * @param gameType gameType
	 * @param season season
	 * @return List of matches for all Playoff setka levels.
	 * @throws IOException
	 */
	public static MatchesBinaryNode loadPlayoff(SessionData sessionData, GameType gameType, int season) throws IOException {
		String s = CydatraClient2.executeRequest(sessionData,
                "/api/playoff.php",
                HttpMethod.Get,
                new KeyValuePair("id", GameTypeHelper.getTid(gameType)),
				new KeyValuePair("season", String.valueOf(season))
		);
		// The cup type chooses both the request id and which placeholder levels count as NO_MATCH.
		return parsePlayoff(s, gameType, season);
	}

	/**
	 * Loading playoff GRID list of matches for National cups of this season for specified federation.
	 * @param sessionData sessionData
	 * @param federation federation
	 * @param season season
	 * @return List of matches for all Playoff setka levels.
	 * @throws IOException
	 */
	public static MatchesBinaryNode loadCountryCups(SessionData sessionData, Federation federation, int season) throws IOException {
		String s = CydatraClient2.executeRequest(sessionData,
                "/api/cup_games.php",
                HttpMethod.Get,
				new KeyValuePair("id", String.valueOf(federation.getId())),
				new KeyValuePair("season", String.valueOf(season))
		);
        // Debug log of the federation id under the tag myLog.
        Log.d("myLog", "Match loadCountryCups id is " + String.valueOf(federation.getId()));

		// A null game type means every added level is an UNKNOWN_YET placeholder.
		return parsePlayoff(s, null, season);
	}

	/**
	 * Grouping all elements in the playoff grid structure into pairs (Teams 1 vs 2).
	 */
	private static ArrayList<MatchesBinaryNode> groupMatches(ArrayList<Match> matches) {
		ArrayList<Match[]> a = new ArrayList<>();
		
		// Each pass removes at least matches.get(0), since findAllTeam always matches it with
		// itself, so the loop ends.
		while (matches.size() > 0) {
			
			LinkedList<Match> pairs = findAllTeam(matches, matches.get(0));
			
			// Sorts by day descending, so for days 3 and 5 the node holds [day 5, day 3] and
			// get(0) is the latest match.
			Collections.sort(pairs, new Comparator<Match>() {
				@Override
				public int compare(Match lhs, Match rhs) {
					return rhs.getDay() - lhs.getDay();
				}
			});
			
			// Match does not override equals, so removeAll drops exactly these instances.
			matches.removeAll(pairs);
			a.add(pairs.toArray(new Match[pairs.size()]));
		}
		
		ArrayList<MatchesBinaryNode> thisLevelNodes = new ArrayList<>();
		for (Match[] pair : a) {
			thisLevelNodes.add(new MatchesBinaryNode(pair));
		}
		
		return thisLevelNodes;
	}
	
	/**
	 * Returns all matches between these two teams.
	 */
	private static LinkedList<Match> findAllTeam(Collection<Match> coll, Match m) {
		LinkedList<Match> l = new LinkedList<>();
		for (Match obj : coll) {
			// Uses reference equality, which works because parsing shares one object per team;
			// both home and away orders count.
			if ((m.getTeam1() == obj.getTeam1() && m.getTeam2() == obj.getTeam2())
					|| (m.getTeam1() == obj.getTeam2() && m.getTeam2() == obj.getTeam1())) {
				l.add(obj);
			}
		}
		return l;
	}

	/**
	 * Returns all nodes whose first match involves the given team.
	 */
	private static LinkedList<MatchesBinaryNode> findAllNode(Collection<MatchesBinaryNode> coll, TeamTitle t) {
		LinkedList<MatchesBinaryNode> l = new LinkedList<>();
		for (MatchesBinaryNode obj : coll) {
			// Only the first match of each node is checked, which is enough because every match in
			// a node involves the same two teams.
			if (t == obj.get(0).getTeam1()
					|| t == obj.get(0).getTeam2()) {
				l.add(obj);
			}
		}
		return l;
	}
}
