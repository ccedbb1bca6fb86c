/*
 * Builds one match report from a single text reply of the match_report API and exposes it through
 * plain getters and setters. Both static loaders send a GET request and split the reply on "<br>"
 * into a header block and one block per team. Each block is split on backslashes into fields at
 * fixed positions. For each side they resolve the team, the manager, the line-up and the
 * substitutes, then read statistics, two level snapshots and the goal, substitution, card and
 * injury lists. Event player ids are resolved against that side's line-up and substitutes, so both
 * arrays must be filled before any event list is parsed.
 */
package ru.cydatra.android.model.match.report;

import java.io.IOException;
import java.io.Serializable;

import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.model.Cache;
import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.manager.ManagerNull;
import ru.cydatra.android.model.manager.ManagerTitle;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.player.Player;
import ru.cydatra.android.model.player.WrongPlayerIDException;
import ru.cydatra.android.model.team.Nat;
import ru.cydatra.android.model.team.NoTeamException;
import ru.cydatra.android.model.team.Team;
import ru.cydatra.android.model.team.TeamTitle;

/**
 * The object is Serializable, so with default serialization every non-transient field below,
 * including Player, ManagerTitle, TeamTitle and the PlayerSpecial arrays, must hold Serializable
 * objects when written. Otherwise writing the object fails with NotSerializableException.
 */
public class MatchReport implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Set from header field 4, and true only when that field is exactly "1"; any other text,
     * including "true", gives false.
     */
    private boolean isShow;
    private int mDay;
    private int mId;
    private int mSeason;
    /**
     * When the team block's manager id field is exactly "0", holds a ManagerNull(0) rather than a
     * ManagerTitle built from the id and name fields.
     */
    private ManagerTitle mManager1;
    private ManagerTitle mManager2;
    /**
     * Built in the order the ids appear in the team block. A slot stays null when neither the team
     * nor a standalone player load returns the id, so every reader must skip null entries.
     */
    private Player[] mComposition1;
    private Player[] mComposition2;
    /**
     * Empty array, never null, after loading when the field is empty or "0". Otherwise it can
     * contain null slots, just like the line-up arrays.
     */
    private Player[] mReplaces1;
    private Player[] mReplaces2;
    /**
     * After loading, each event array below is a zero-length array when its team field is exactly
     * "0", and is never null.
     */
    private PlayerSpecial.PlayerGoal[] mPlayerGoals1;
    private PlayerSpecial.PlayerGoal[] mPlayerGoals2;
    private PlayerSpecial.PlayerReplace[] mPlayerReplace1;
    private PlayerSpecial.PlayerReplace[] mPlayerReplace2;
    private PlayerSpecial.PlayerWarn[] mPlayerWarn1;
    private PlayerSpecial.PlayerWarn[] mPlayerWarn2;
    private PlayerSpecial.PlayerInjury[] mPlayerInjury1;
    private PlayerSpecial.PlayerInjury[] mPlayerInjury2;
    /**
     * Neither loader assigns these two arrays, so on a freshly loaded report they stay null until
     * setPlayerAssist1 or setPlayerAssist2 is called.
     */
    private PlayerSpecial.PlayerAssist[] mPlayerAssist1;
    private PlayerSpecial.PlayerAssist[] mPlayerAssist2;
    /**
     * Holds all five values parsed from the team's level field. The Current variants below are
     * parsed from a separate field with only four values, and their average is forced to 0.
     */
    private RealLevel mRealLevel1;
    private RealLevel mRealLevel2;
    private RealLevel mRealLevelCurrent1;
    private RealLevel mRealLevelCurrent2;
    /**
     * The goals value comes from the score in the header, not from the statistics field. The
     * remaining ten values come from the team's statistics field in order.
     */
    private Statistics mStatistics1;
    private Statistics mStatistics2;
    private String mDate;
    private String mName;
    /**
     * Kept as the raw header text. It is also split on ':' during loading, so "2:1" gives team 1
     * two goals and team 2 one goal in their Statistics.
     */
    private String mResult;
    private String mStadium;
    private String mVideoURL;
    private TeamTitle mTeam1;
    private TeamTitle mTeam2;
    /**
     * loadMatchReport stores the Nat it was given, while loadMatchReportForCups derives it from an
     * index into Nat.values().
     */
    private Nat mNat;

    /**
     * Only goals, assists, substitutions and cards are checked for both teams. Injuries do not
     * count toward emptiness. Every array checked except the assist arrays must be non-null,
     * because a null array throws NullPointerException here. A null assist array counts as empty.
     */
    public boolean isSpecialPlayersEmpty() {
        // Both loaders always assign the goal, substitution and card arrays for both teams, at
        // least as empty arrays, so this never throws on a loaded report. Null checks are needed
        // for objects filled only through the setters.
        return (mPlayerGoals1.length == 0) && (mPlayerGoals2.length == 0)
                && (mPlayerAssist1 == null || mPlayerAssist1.length == 0)
                && (mPlayerAssist2 == null || mPlayerAssist2.length == 0)
                && (mPlayerReplace1.length == 0)
                && (mPlayerReplace2.length == 0)
                && (mPlayerWarn1.length == 0)
                && (mPlayerWarn2.length == 0);
    }

    /**
     * Looks through the starting line-up first and then the substitutes, and skips null slots.
     * Returns null when nothing matches, whereas the static findPlayer throws in that case.
     * mReplaces1 must be non-null, which both loaders ensure.
     */
    public Player findPlayerById1(int ID) {
        for (Player player : mComposition1) {
            if (player != null && player.getId() == ID) {
                return player;
            }
        }
        for (Player player : mReplaces1) {
            if (player != null && player.getId() == ID) {
                return player;
            }
        }
        return null;
    }

    /**
     * Same search as findPlayerById1, but over team 2's line-up and substitutes. It also returns
     * null on no match.
     */
    public Player findPlayerById2(int ID) {
        for (Player player : mComposition2) {
            if (player != null && player.getId() == ID) {
                return player;
            }
        }
        for (Player player : mReplaces2) {
            if (player != null && player.getId() == ID) {
                return player;
            }
        }
        return null;
    }

    /**
     * The nat argument must be non-null, because its ordinal is sent as a request parameter.
     * Malformed replies can escape as unchecked NumberFormatException or
     * ArrayIndexOutOfBoundsException, because the parsing below indexes fields without length
     * checks. Those exceptions are not wrapped in MatchLoadException.
     */
    public static MatchReport loadMatchReport(SessionData session, Cache<Team> teamCache,
                                              int matchID, Nat nat, int id) throws IOException,
            MatchLoadException {
        // The id argument is sent as the "sparring" parameter, and matchID as "id". Both are sent
        // as decimal strings.
        String result = CydatraClient2.executeRequest(session, "/api/match_report.php",
                HttpMethod.Get, new KeyValuePair("id", String.valueOf(matchID)),
                new KeyValuePair("nat", String.valueOf(nat.ordinal())),
                new KeyValuePair("sparring", String.valueOf(id)));
        // An empty reply or the exact text "0" ends the load with MatchLoadException code 0 before
        // any parsing.
        if (ModelUtils.isEmpty(result) || result.equals("0")) {
            throw new MatchLoadException(0);
        }
        // Expects at least three blocks: the header, team 1 and team 2. A reply with fewer blocks
        // fails later at parts[1] or parts[2] with ArrayIndexOutOfBoundsException.
        String[] parts = result.split("<br>");
        // The regex "\\\\" matches one literal backslash. Header fields 0 and 1 are not read, and
        // fields 2 to 9 are read by position, so at least ten fields are required.
        String[] info = parts[0].split("\\\\");
        MatchReport report = new MatchReport();
        report.mId = matchID;
        report.mNat = nat;
        report.mDay = Integer.parseInt(info[2]);
        report.mSeason = Integer.parseInt(info[3]);
        report.isShow = info[4].equals("1");
        report.mResult = info[5];
        // A score without ':' leaves res with one element, and reading res[1] for team 2's
        // Statistics then throws ArrayIndexOutOfBoundsException.
        String[] res = report.mResult.split(":");
        report.mDate = info[6];
        report.mName = info[7];
        report.mStadium = info[8];
        report.mVideoURL = info[9];
        // Team block layout by position: 0 team id, 1 manager id, 2 manager name, 3 line-up ids, 4
        // substitute ids, 5 statistics, 6 level, 7 current level, 8 goals, 9 substitutions, 10
        // cards, 11 injuries.
        String[] teamInfo1 = parts[1].split("\\\\");
        try {
            // Team 1 always goes through the shared teamCache in this loader. A NoTeamException
            // becomes MatchLoadException code 1.
            report.mTeam1 = Team.loadTeam(session, teamCache, Integer.parseInt(teamInfo1[0]));
        } catch (NoTeamException e) {
            throw new MatchLoadException(1);
        }
        if (teamInfo1[1].equals("0")) {
            report.mManager1 = new ManagerNull(0);
        } else {
            report.mManager1 = new ManagerTitle(Integer.parseInt(teamInfo1[1]), teamInfo1[2]);
        }
        // An empty line-up field splits to a single empty string, so Integer.parseInt throws
        // NumberFormatException instead of producing an empty array.
        String[] CompIds = teamInfo1[3].split(";");
        report.mComposition1 = new Player[CompIds.length];
        for (int i = 0; i < CompIds.length; i++) {
            int CompID = Integer.parseInt(CompIds[i]);
            // A zero id anywhere in the line-up aborts the whole load with MatchLoadException code
            // 2, even though "0" means "none" in the other list fields.
            if (CompID == 0) {
                throw new MatchLoadException(2);
            }
            try {
                // The loaded TeamTitle is cast to Team so that findPlayer can be called. The
                // team's own roster is tried first, and a separate network load of the player only
                // happens when that roster rejects the id.
                report.mComposition1[i] = ((Team) report.mTeam1).findPlayer(CompID);
            } catch (WrongPlayerIDException e) {
                // If the standalone load also rejects the id, the exception is swallowed and this
                // slot of the line-up stays null. Later lookups by id walk these arrays and skip
                // null entries.
                try {
                    report.mComposition1[i] = Player.loadPlayer(session, CompID);
                } catch (WrongPlayerIDException ignore) {
                }
            }
        }
        // The substitute list, unlike the line-up, may be empty or "0", and either gives an empty
        // array. A zero among real ids still aborts the load with code 2.
        if (ModelUtils.isEmpty(teamInfo1[4]) || teamInfo1[4].equals("0")) {
            report.mReplaces1 = new Player[0];
        } else {
            String[] ReservIds = teamInfo1[4].split(";");
            report.mReplaces1 = new Player[ReservIds.length];
            for (int i = 0; i < ReservIds.length; i++) {
                int ReservID = Integer.parseInt(ReservIds[i]);
                if (ReservID == 0) {
                    throw new MatchLoadException(2);
                }
                try {
                    report.mReplaces1[i] = ((Team) report.mTeam1).findPlayer(ReservID);
                } catch (WrongPlayerIDException e) {
                    try {
                        report.mReplaces1[i] = Player.loadPlayer(session, ReservID);
                    } catch (WrongPlayerIDException ignore) {
                    }
                }
            }
        }
        // String.split drops trailing empty strings, so fewer than ten values, or blank trailing
        // values, make the Statistics[9] read throw ArrayIndexOutOfBoundsException. Example: with
        // score "2:1" and field "9;4;1;3;5;2;400;320;55;12", team 1 gets goals 2, hits 9 and
        // violations 12.
        String[] Statistics = teamInfo1[5].split(";");
        report.mStatistics1 = new Statistics(Integer.parseInt(res[0]), Integer
                .parseInt(Statistics[0]), Integer.parseInt(Statistics[1]), Integer
                .parseInt(Statistics[2]), Integer.parseInt(Statistics[3]), Integer
                .parseInt(Statistics[4]), Integer.parseInt(Statistics[5]), Integer
                .parseInt(Statistics[6]), Integer.parseInt(Statistics[7]), Integer
                .parseInt(Statistics[8]), Integer.parseInt(Statistics[9]));
        String[] Expressions = teamInfo1[6].split(";");
        // All five level values must be present, and each is parsed with Float.parseFloat, so the
        // decimal separator must be '.'.
        report.mRealLevel1 = new RealLevel(Float.parseFloat(Expressions[0]), Float
                .parseFloat(Expressions[1]), Float.parseFloat(Expressions[2]), Float
                .parseFloat(Expressions[3]), Float.parseFloat(Expressions[4]));
        Expressions = teamInfo1[7].split(";");
        // Only four values are read from the current-level field. Any extra values are ignored and
        // the average slot is fixed at 0.0f.
        report.mRealLevelCurrent1 = new RealLevel(Float.parseFloat(Expressions[0]), Float
                .parseFloat(Expressions[1]), Float.parseFloat(Expressions[2]), Float
                .parseFloat(Expressions[3]), 0.0f);
        // Only the exact text "0" means "no goals". Each entry is split on ':': field 0 is parsed
        // as an int and passed last, field 1 is the player id, and fields 2 and 3 are passed
        // through as text.
        if (teamInfo1[8].equals("0")) {
            report.mPlayerGoals1 = new PlayerSpecial.PlayerGoal[0];
        } else {
            String[] Goals = teamInfo1[8].split(";");
            report.mPlayerGoals1 = new PlayerSpecial.PlayerGoal[Goals.length];
            for (int i = 0; i < Goals.length; i++) {
                String[] Goal = Goals[i].split(":");
                // Goal players are resolved only against this team's line-up and substitutes. An
                // id found in neither one throws AssertionError from findPlayer, which the
                // MatchLoadException and IOException clauses do not catch.
                report.mPlayerGoals1[i] = new PlayerSpecial.PlayerGoal(findPlayer(Integer
                        .parseInt(Goal[1]), report.mComposition1, report.mReplaces1), Goal[2], Goal[3],
                        Integer.parseInt(Goal[0]));
            }
        }
        if (teamInfo1[9].equals("0")) {
            report.mPlayerReplace1 = new PlayerSpecial.PlayerReplace[0];
        } else {
            String[] Replaces = teamInfo1[9].split(";");
            report.mPlayerReplace1 = new PlayerSpecial.PlayerReplace[Replaces.length];
            for (int i = 0; i < Replaces.length; i++) {
                String[] Replace = Replaces[i].split(":");
                // Each entry is "n:id:id". The two ids are resolved in order against team 1's
                // players, and n is passed as the last argument. Both ids must resolve, or
                // findPlayer throws.
                report.mPlayerReplace1[i] = new PlayerSpecial.PlayerReplace(findPlayer(Integer
                        .parseInt(Replace[1]), report.mComposition1, report.mReplaces1), findPlayer(Integer
                        .parseInt(Replace[2]), report.mComposition1, report.mReplaces1), Integer
                        .parseInt(Replace[0]));
            }
        }
        if (teamInfo1[10].equals("0")) {
            report.mPlayerWarn1 = new PlayerSpecial.PlayerWarn[0];
        } else {
            String[] Warns = teamInfo1[10].split(";");
            report.mPlayerWarn1 = new PlayerSpecial.PlayerWarn[Warns.length];
            for (int i = 0; i < Warns.length; i++) {
                String[] Warn = Warns[i].split(":");
                Player player = findPlayer(Integer.parseInt(Warn[1]), report.mComposition1,
                        report.mReplaces1);
                // The card text is compared ignoring case against two fixed labels, the
                // yellow-card label giving 0 and the red-card label giving 1. Any other text,
                // including text in another language, gives 2. Example: "45:1234:" followed by the
                // red-card label gives the player with id 1234, type 1, and the int 45.
                int type = Warn[2].equalsIgnoreCase("Желтая карточка") ? 0
                        : Warn[2].equalsIgnoreCase("Красная карточка") ? 1
                        : 2;
                report.mPlayerWarn1[i] = new PlayerSpecial.PlayerWarn(player,
                        type, Integer.parseInt(Warn[0]));
            }
        }
        if (teamInfo1[11].equals("0")) {
            report.mPlayerInjury1 = new PlayerSpecial.PlayerInjury[0];
        } else {
            String[] Injurys = teamInfo1[11].split(";");
            report.mPlayerInjury1 = new PlayerSpecial.PlayerInjury[Injurys.length];
            for (int i = 0; i < Injurys.length; i++) {
                String[] Injury = Injurys[i].split(":");
                // Unlike the other event lists, the player id is field 0 here. Field 1 is passed
                // as text and field 2 is parsed as an int.
                report.mPlayerInjury1[i] = new PlayerSpecial.PlayerInjury(findPlayer(Integer.parseInt(Injury[0]), report.mComposition1,
                        report.mReplaces1), Injury[1], Integer.parseInt(Injury[2]));
            }
        }
        
        // Team 2 is parsed with the same field layout and the same rules as team 1. It is read
        // only after team 1 has been fully parsed, so a failure on team 1 stops the load before
        // team 2 is fetched.
        String[] teamInfo2 = parts[2].split("\\\\");
        try {
            // When the application reports a language change, team 2 is loaded without the cache.
            // Team 1 above goes through teamCache either way.
            if (CydatraApplication.Companion.isLanguageChanged()) {
                report.mTeam2 = Team.loadTeam(session, Integer.parseInt(teamInfo2[0]));
            } else {
                report.mTeam2 = Team.loadTeam(session, teamCache, Integer.parseInt(teamInfo2[0]));
            }
        } catch (NoTeamException e) {
            throw new MatchLoadException(1);
        }
        if (teamInfo2[1].equals("0")) {
            report.mManager2 = new ManagerNull(0);
        } else {
            report.mManager2 = new ManagerTitle(Integer.parseInt(teamInfo2[1]), teamInfo2[2]);
        }
        // CompIds, Statistics and Expressions are reused from team 1. Each is reassigned from team
        // 2's fields before it is read, so no team 1 values leak into team 2.
        CompIds = teamInfo2[3].split(";");
        report.mComposition2 = new Player[CompIds.length];
        for (int i = 0; i < CompIds.length; i++) {
            int CompID = Integer.parseInt(CompIds[i]);
            if (CompID == 0) {
                throw new MatchLoadException(2);
            }
            try {
                report.mComposition2[i] = ((Team) report.mTeam2).findPlayer(CompID);
            } catch (WrongPlayerIDException e) {
                try {
                    report.mComposition2[i] = Player.loadPlayer(session, CompID);
                } catch (WrongPlayerIDException ignore) {
                }
            }
        }
        if (ModelUtils.isEmpty(teamInfo2[4]) || teamInfo2[4].equals("0")) {
            report.mReplaces2 = new Player[0];
        } else {
            String[] ReservIds = teamInfo2[4].split(";");
            report.mReplaces2 = new Player[ReservIds.length];
            for (int i = 0; i < ReservIds.length; i++) {
                int ReservID = Integer.parseInt(ReservIds[i]);
                if (ReservID == 0) {
                    throw new MatchLoadException(2);
                }
                try {
                    report.mReplaces2[i] = ((Team) report.mTeam2).findPlayer(ReservID);
                } catch (WrongPlayerIDException e) {
                    try {
                        report.mReplaces2[i] = Player.loadPlayer(session, ReservID);
                    } catch (WrongPlayerIDException ignore) {
                    }
                }
            }
        }
        Statistics = teamInfo2[5].split(";");
        // Team 2's goal count is taken from the second half of the score, res[1].
        report.mStatistics2 = new Statistics(Integer.parseInt(res[1]), Integer
                .parseInt(Statistics[0]), Integer.parseInt(Statistics[1]), Integer
                .parseInt(Statistics[2]), Integer.parseInt(Statistics[3]), Integer
                .parseInt(Statistics[4]), Integer.parseInt(Statistics[5]), Integer
                .parseInt(Statistics[6]), Integer.parseInt(Statistics[7]), Integer
                .parseInt(Statistics[8]), Integer.parseInt(Statistics[9]));
        Expressions = teamInfo2[6].split(";");
        report.mRealLevel2 = new RealLevel(Float.parseFloat(Expressions[0]), Float
                .parseFloat(Expressions[1]), Float.parseFloat(Expressions[2]), Float
                .parseFloat(Expressions[3]), Float.parseFloat(Expressions[4]));
        Expressions = teamInfo2[7].split(";");
        report.mRealLevelCurrent2 = new RealLevel(Float.parseFloat(Expressions[0]), Float
                .parseFloat(Expressions[1]), Float.parseFloat(Expressions[2]), Float
                .parseFloat(Expressions[3]), 0.0f);
        if (teamInfo2[8].equals("0")) {
            report.mPlayerGoals2 = new PlayerSpecial.PlayerGoal[0];
        } else {
            String[] Goals = teamInfo2[8].split(";");
            report.mPlayerGoals2 = new PlayerSpecial.PlayerGoal[Goals.length];
            for (int i = 0; i < Goals.length; i++) {
                String[] Goal = Goals[i].split(":");
                report.mPlayerGoals2[i] = new PlayerSpecial.PlayerGoal(findPlayer(Integer
                        .parseInt(Goal[1]), report.mComposition2, report.mReplaces2), Goal[2],
                        Goal[3], Integer.parseInt(Goal[0]));
            }
        }
        if (teamInfo2[9].equals("0")) {
            report.mPlayerReplace2 = new PlayerSpecial.PlayerReplace[0];
        } else {
            String[] Replaces = teamInfo2[9].split(";");
            report.mPlayerReplace2 = new PlayerSpecial.PlayerReplace[Replaces.length];
            for (int i = 0; i < Replaces.length; i++) {
                String[] Replace = Replaces[i].split(":");
                report.mPlayerReplace2[i] = new PlayerSpecial.PlayerReplace(findPlayer(Integer
                        .parseInt(Replace[1]), report.mComposition2, report.mReplaces2), findPlayer(Integer
                        .parseInt(Replace[2]), report.mComposition2, report.mReplaces2), Integer
                        .parseInt(Replace[0]));
            }
        }
        // The same card labels map to types 0, 1 and 2 as for team 1, using team 2's players for
        // the id lookup.
        if (teamInfo2[10].equals("0")) {
            report.mPlayerWarn2 = new PlayerSpecial.PlayerWarn[0];
        } else {
            String[] Warns = teamInfo2[10].split(";");
            report.mPlayerWarn2 = new PlayerSpecial.PlayerWarn[Warns.length];
            for (int i = 0; i < Warns.length; i++) {
                String[] Warn = Warns[i].split(":");
                Player player = findPlayer(Integer.parseInt(Warn[1]), report.mComposition2,
                        report.mReplaces2);
                int type = Warn[2].equalsIgnoreCase("Желтая карточка") ? 0
                        : Warn[2].equalsIgnoreCase("Красная карточка") ? 1
                        : 2;
                report.mPlayerWarn2[i] = new PlayerSpecial.PlayerWarn(player,
                        type, Integer.parseInt(Warn[0]));
            }
        }
        if (teamInfo2[11].equals("0")) {
            report.mPlayerInjury2 = new PlayerSpecial.PlayerInjury[0];
        } else {
            String[] Injurys = teamInfo2[11].split(";");
            report.mPlayerInjury2 = new PlayerSpecial.PlayerInjury[Injurys.length];
            for (int i = 0; i < Injurys.length; i++) {
                String[] Injury = Injurys[i].split(":");
                report.mPlayerInjury2[i] = new PlayerSpecial.PlayerInjury(findPlayer(Integer.parseInt(Injury[0]), report.mComposition2,
                        report.mReplaces2), Injury[1], Integer.parseInt(Injury[2]));
            }
        }
        // The returned report has every field set except the two assist arrays.
        return report;
    }

    /**
     * Sends no "nat" parameter and uses no team cache. index must be between 0 and
     * Nat.values().length - 1, or the Nat lookup throws ArrayIndexOutOfBoundsException, after the
     * network request has already been made.
     */
    public static MatchReport loadMatchReportForCups(SessionData session,
                                                     int matchID, int id, int index) throws IOException,
            MatchLoadException {
        // The request has the same shape as in loadMatchReport, minus "nat", so the reply is
        // parsed with the identical block and field layout.
        String result = CydatraClient2.executeRequest(session, "/api/match_report.php",
                HttpMethod.Get, new KeyValuePair("id", String.valueOf(matchID)),
                new KeyValuePair("sparring", String.valueOf(id)));
        if (ModelUtils.isEmpty(result) || result.equals("0")) {
            throw new MatchLoadException(0);
        }
        String[] parts = result.split("<br>");
        String[] info = parts[0].split("\\\\");
        MatchReport report = new MatchReport();
        report.mId = matchID;
        // Example: index 0 selects the first declared Nat constant. The value is only stored on
        // the report and does not affect the parsing.
        report.mNat = Nat.values()[index];
        report.mDay = Integer.parseInt(info[2]);
        report.mSeason = Integer.parseInt(info[3]);
        report.isShow = info[4].equals("1");
        report.mResult = info[5];
        String[] res = report.mResult.split(":");
        report.mDate = info[6];
        report.mName = info[7];
        report.mStadium = info[8];
        report.mVideoURL = info[9];
        String[] teamInfo1 = parts[1].split("\\\\");
        try {
            // Both teams are always fetched through Team.loadTeam without a cache here, whatever
            // the language state.
            report.mTeam1 = Team.loadTeam(session, Integer.parseInt(teamInfo1[0]));
        } catch (NoTeamException e) {
            throw new MatchLoadException(1);
        }
        if (teamInfo1[1].equals("0")) {
            report.mManager1 = new ManagerNull(0);
        } else {
            report.mManager1 = new ManagerTitle(Integer.parseInt(teamInfo1[1]), teamInfo1[2]);
        }
        String[] CompIds = teamInfo1[3].split(";");
        report.mComposition1 = new Player[CompIds.length];
        for (int i = 0; i < CompIds.length; i++) {
            int CompID = Integer.parseInt(CompIds[i]);
            // The line-up and substitute rules match loadMatchReport: a zero id aborts with code
            // 2, and an unresolved player leaves a null slot.
            if (CompID == 0) {
                throw new MatchLoadException(2);
            }
            try {
                report.mComposition1[i] = ((Team) report.mTeam1).findPlayer(CompID);
            } catch (WrongPlayerIDException e) {
                try {
                    report.mComposition1[i] = Player.loadPlayer(session, CompID);
                } catch (WrongPlayerIDException ignore) {
                }
            }
        }
        if (ModelUtils.isEmpty(teamInfo1[4]) || teamInfo1[4].equals("0")) {
            report.mReplaces1 = new Player[0];
        } else {
            String[] ReservIds = teamInfo1[4].split(";");
            report.mReplaces1 = new Player[ReservIds.length];
            for (int i = 0; i < ReservIds.length; i++) {
                int ReservID = Integer.parseInt(ReservIds[i]);
                if (ReservID == 0) {
                    throw new MatchLoadException(2);
                }
                try {
                    report.mReplaces1[i] = ((Team) report.mTeam1).findPlayer(ReservID);
                } catch (WrongPlayerIDException e) {
                    try {
                        report.mReplaces1[i] = Player.loadPlayer(session, ReservID);
                    } catch (WrongPlayerIDException ignore) {
                    }
                }
            }
        }
        // Statistics and levels are parsed exactly as in loadMatchReport, with team 1's goals
        // taken from res[0].
        String[] Statistics = teamInfo1[5].split(";");
        report.mStatistics1 = new Statistics(Integer.parseInt(res[0]), Integer
                .parseInt(Statistics[0]), Integer.parseInt(Statistics[1]), Integer
                .parseInt(Statistics[2]), Integer.parseInt(Statistics[3]), Integer
                .parseInt(Statistics[4]), Integer.parseInt(Statistics[5]), Integer
                .parseInt(Statistics[6]), Integer.parseInt(Statistics[7]), Integer
                .parseInt(Statistics[8]), Integer.parseInt(Statistics[9]));
        String[] Expressions = teamInfo1[6].split(";");
        report.mRealLevel1 = new RealLevel(Float.parseFloat(Expressions[0]), Float
                .parseFloat(Expressions[1]), Float.parseFloat(Expressions[2]), Float
                .parseFloat(Expressions[3]), Float.parseFloat(Expressions[4]));
        Expressions = teamInfo1[7].split(";");
        report.mRealLevelCurrent1 = new RealLevel(Float.parseFloat(Expressions[0]), Float
                .parseFloat(Expressions[1]), Float.parseFloat(Expressions[2]), Float
                .parseFloat(Expressions[3]), 0.0f);
        if (teamInfo1[8].equals("0")) {
            report.mPlayerGoals1 = new PlayerSpecial.PlayerGoal[0];
        } else {
            String[] Goals = teamInfo1[8].split(";");
            report.mPlayerGoals1 = new PlayerSpecial.PlayerGoal[Goals.length];
            for (int i = 0; i < Goals.length; i++) {
                String[] Goal = Goals[i].split(":");
                report.mPlayerGoals1[i] = new PlayerSpecial.PlayerGoal(findPlayer(Integer
                        .parseInt(Goal[1]), report.mComposition1, report.mReplaces1), Goal[2], Goal[3],
                        Integer.parseInt(Goal[0]));
            }
        }
        if (teamInfo1[9].equals("0")) {
            report.mPlayerReplace1 = new PlayerSpecial.PlayerReplace[0];
        } else {
            String[] Replaces = teamInfo1[9].split(";");
            report.mPlayerReplace1 = new PlayerSpecial.PlayerReplace[Replaces.length];
            for (int i = 0; i < Replaces.length; i++) {
                String[] Replace = Replaces[i].split(":");
                report.mPlayerReplace1[i] = new PlayerSpecial.PlayerReplace(findPlayer(Integer
                        .parseInt(Replace[1]), report.mComposition1, report.mReplaces1), findPlayer(Integer
                        .parseInt(Replace[2]), report.mComposition1, report.mReplaces1), Integer
                        .parseInt(Replace[0]));
            }
        }
        // The card type mapping is identical to loadMatchReport: the yellow-card label gives 0,
        // the red-card label gives 1, and anything else gives 2.
        if (teamInfo1[10].equals("0")) {
            report.mPlayerWarn1 = new PlayerSpecial.PlayerWarn[0];
        } else {
            String[] Warns = teamInfo1[10].split(";");
            report.mPlayerWarn1 = new PlayerSpecial.PlayerWarn[Warns.length];
            for (int i = 0; i < Warns.length; i++) {
                String[] Warn = Warns[i].split(":");
                Player player = findPlayer(Integer.parseInt(Warn[1]), report.mComposition1,
                        report.mReplaces1);
                int type = Warn[2].equalsIgnoreCase("Желтая карточка") ? 0
                        : Warn[2].equalsIgnoreCase("Красная карточка") ? 1
                        : 2;
                report.mPlayerWarn1[i] = new PlayerSpecial.PlayerWarn(player,
                        type, Integer.parseInt(Warn[0]));
            }
        }
        if (teamInfo1[11].equals("0")) {
            report.mPlayerInjury1 = new PlayerSpecial.PlayerInjury[0];
        } else {
            String[] Injurys = teamInfo1[11].split(";");
            report.mPlayerInjury1 = new PlayerSpecial.PlayerInjury[Injurys.length];
            for (int i = 0; i < Injurys.length; i++) {
                String[] Injury = Injurys[i].split(":");
                report.mPlayerInjury1[i] = new PlayerSpecial.PlayerInjury(findPlayer(Integer.parseInt(Injury[0]), report.mComposition1,
                        report.mReplaces1), Injury[1], Integer.parseInt(Injury[2]));
            }
        }

        // A missing team 2 also maps to MatchLoadException code 1, after team 1 has already been
        // fully loaded.
        String[] teamInfo2 = parts[2].split("\\\\");
        try {
            report.mTeam2 = Team.loadTeam(session, Integer.parseInt(teamInfo2[0]));
        } catch (NoTeamException e) {
            throw new MatchLoadException(1);
        }
        if (teamInfo2[1].equals("0")) {
            report.mManager2 = new ManagerNull(0);
        } else {
            report.mManager2 = new ManagerTitle(Integer.parseInt(teamInfo2[1]), teamInfo2[2]);
        }
        CompIds = teamInfo2[3].split(";");
        report.mComposition2 = new Player[CompIds.length];
        for (int i = 0; i < CompIds.length; i++) {
            int CompID = Integer.parseInt(CompIds[i]);
            if (CompID == 0) {
                throw new MatchLoadException(2);
            }
            try {
                report.mComposition2[i] = ((Team) report.mTeam2).findPlayer(CompID);
            } catch (WrongPlayerIDException e) {
                try {
                    report.mComposition2[i] = Player.loadPlayer(session, CompID);
                } catch (WrongPlayerIDException ignore) {
                }
            }
        }
        if (ModelUtils.isEmpty(teamInfo2[4]) || teamInfo2[4].equals("0")) {
            report.mReplaces2 = new Player[0];
        } else {
            String[] ReservIds = teamInfo2[4].split(";");
            report.mReplaces2 = new Player[ReservIds.length];
            for (int i = 0; i < ReservIds.length; i++) {
                int ReservID = Integer.parseInt(ReservIds[i]);
                if (ReservID == 0) {
                    throw new MatchLoadException(2);
                }
                try {
                    report.mReplaces2[i] = ((Team) report.mTeam2).findPlayer(ReservID);
                } catch (WrongPlayerIDException e) {
                    try {
                        report.mReplaces2[i] = Player.loadPlayer(session, ReservID);
                    } catch (WrongPlayerIDException ignore) {
                    }
                }
            }
        }
        Statistics = teamInfo2[5].split(";");
        // Team 2's goal count comes from res[1] of the header score, just as in the other loader.
        report.mStatistics2 = new Statistics(Integer.parseInt(res[1]), Integer
                .parseInt(Statistics[0]), Integer.parseInt(Statistics[1]), Integer
                .parseInt(Statistics[2]), Integer.parseInt(Statistics[3]), Integer
                .parseInt(Statistics[4]), Integer.parseInt(Statistics[5]), Integer
                .parseInt(Statistics[6]), Integer.parseInt(Statistics[7]), Integer
                .parseInt(Statistics[8]), Integer.parseInt(Statistics[9]));
        Expressions = teamInfo2[6].split(";");
        report.mRealLevel2 = new RealLevel(Float.parseFloat(Expressions[0]), Float
                .parseFloat(Expressions[1]), Float.parseFloat(Expressions[2]), Float
                .parseFloat(Expressions[3]), Float.parseFloat(Expressions[4]));
        Expressions = teamInfo2[7].split(";");
        report.mRealLevelCurrent2 = new RealLevel(Float.parseFloat(Expressions[0]), Float
                .parseFloat(Expressions[1]), Float.parseFloat(Expressions[2]), Float
                .parseFloat(Expressions[3]), 0.0f);
        if (teamInfo2[8].equals("0")) {
            report.mPlayerGoals2 = new PlayerSpecial.PlayerGoal[0];
        } else {
            String[] Goals = teamInfo2[8].split(";");
            report.mPlayerGoals2 = new PlayerSpecial.PlayerGoal[Goals.length];
            for (int i = 0; i < Goals.length; i++) {
                String[] Goal = Goals[i].split(":");
                report.mPlayerGoals2[i] = new PlayerSpecial.PlayerGoal(findPlayer(Integer
                        .parseInt(Goal[1]), report.mComposition2, report.mReplaces2), Goal[2],
                        Goal[3], Integer.parseInt(Goal[0]));
            }
        }
        if (teamInfo2[9].equals("0")) {
            report.mPlayerReplace2 = new PlayerSpecial.PlayerReplace[0];
        } else {
            String[] Replaces = teamInfo2[9].split(";");
            report.mPlayerReplace2 = new PlayerSpecial.PlayerReplace[Replaces.length];
            for (int i = 0; i < Replaces.length; i++) {
                String[] Replace = Replaces[i].split(":");
                report.mPlayerReplace2[i] = new PlayerSpecial.PlayerReplace(findPlayer(Integer
                        .parseInt(Replace[1]), report.mComposition2, report.mReplaces2), findPlayer(Integer
                        .parseInt(Replace[2]), report.mComposition2, report.mReplaces2), Integer
                        .parseInt(Replace[0]));
            }
        }
        if (teamInfo2[10].equals("0")) {
            report.mPlayerWarn2 = new PlayerSpecial.PlayerWarn[0];
        } else {
            String[] Warns = teamInfo2[10].split(";");
            report.mPlayerWarn2 = new PlayerSpecial.PlayerWarn[Warns.length];
            for (int i = 0; i < Warns.length; i++) {
                String[] Warn = Warns[i].split(":");
                Player player = findPlayer(Integer.parseInt(Warn[1]), report.mComposition2,
                        report.mReplaces2);
                int type = Warn[2].equalsIgnoreCase("Желтая карточка") ? 0
                        : Warn[2].equalsIgnoreCase("Красная карточка") ? 1
                        : 2;
                report.mPlayerWarn2[i] = new PlayerSpecial.PlayerWarn(player,
                        type, Integer.parseInt(Warn[0]));
            }
        }
        // The injury layout is the same: the player id is first, then a text value, then an int.
        if (teamInfo2[11].equals("0")) {
            report.mPlayerInjury2 = new PlayerSpecial.PlayerInjury[0];
        } else {
            String[] Injurys = teamInfo2[11].split(";");
            report.mPlayerInjury2 = new PlayerSpecial.PlayerInjury[Injurys.length];
            for (int i = 0; i < Injurys.length; i++) {
                String[] Injury = Injurys[i].split(":");
                report.mPlayerInjury2[i] = new PlayerSpecial.PlayerInjury(findPlayer(Integer.parseInt(Injury[0]), report.mComposition2,
                        report.mReplaces2), Injury[1], Integer.parseInt(Injury[2]));
            }
        }
        // As with the other loader, the assist arrays are left null.
        return report;
    }

    /**
     * Looks at Composition before Replaces and skips null slots, so the first player with a
     * matching id wins. When no player matches, it throws AssertionError instead of returning
     * null. Both arrays must be non-null.
     */
    public static Player findPlayer(int ID, Player[] Composition, Player[] Replaces) {
        for (Player player : Composition) {
            if (player != null && player.getId() == ID) {
                return player;
            }
        }
        for (Player player : Replaces) {
            if (player != null && player.getId() == ID) {
                return player;
            }
        }
        // Player is not found!
        throw new AssertionError();
    }

    /**
     * Returns the same header field as getName: header field 7.
     */
    public String getChampionship() {
        return mName;
    }

    public Player[] getComposition1() {
        return mComposition1;
    }

    public Player[] getComposition2() {
        return mComposition2;
    }

    public String getDate() {
        return mDate;
    }

    public int getDay() {
        return mDay;
    }

    public int getId() {
        return mId;
    }

    public ManagerTitle getManager1() {
        return mManager1;
    }

    public ManagerTitle getManager2() {
        return mManager2;
    }

    /**
     * Identical to getChampionship. Both read mName.
     */
    public String getName() {
        return mName;
    }

    public Nat getNat() {
        return mNat;
    }

    public PlayerSpecial.PlayerAssist[] getPlayerAssist1() {
        return mPlayerAssist1;
    }

    public PlayerSpecial.PlayerAssist[] getPlayerAssist2() {
        return mPlayerAssist2;
    }

    public PlayerSpecial.PlayerGoal[] getPlayerGoals1() {
        return mPlayerGoals1;
    }

    public PlayerSpecial.PlayerGoal[] getPlayerGoals2() {
        return mPlayerGoals2;
    }

    public PlayerSpecial.PlayerInjury[] getPlayerInjury1() {
        return mPlayerInjury1;
    }

    public PlayerSpecial.PlayerInjury[] getPlayerInjury2() {
        return mPlayerInjury2;
    }

    public PlayerSpecial.PlayerReplace[] getPlayerReplace1() {
        return mPlayerReplace1;
    }

    public PlayerSpecial.PlayerReplace[] getPlayerReplace2() {
        return mPlayerReplace2;
    }

    public PlayerSpecial.PlayerWarn[] getPlayerWarn1() {
        return mPlayerWarn1;
    }

    public PlayerSpecial.PlayerWarn[] getPlayerWarn2() {
        return mPlayerWarn2;
    }

    public RealLevel getRealLevel1() {
        return mRealLevel1;
    }

    public RealLevel getRealLevel2() {
        return mRealLevel2;
    }

    public RealLevel getRealLevelCurrent1() {
        return mRealLevelCurrent1;
    }

    public RealLevel getRealLevelCurrent2() {
        return mRealLevelCurrent2;
    }

    public Player[] getReplaces1() {
        return mReplaces1;
    }

    public Player[] getReplaces2() {
        return mReplaces2;
    }

    public String getResult() {
        return mResult;
    }

    public int getSeason() {
        return mSeason;
    }

    public String getStadium() {
        return mStadium;
    }

    public Statistics getStatistics1() {
        return mStatistics1;
    }

    public Statistics getStatistics2() {
        return mStatistics2;
    }

    public TeamTitle getTeam1() {
        return mTeam1;
    }

    public TeamTitle getTeam2() {
        return mTeam2;
    }

    public String getVideoURL() {
        return mVideoURL;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * The setters store the given reference as is, with no null or length checks.
     * isSpecialPlayersEmpty and the findPlayerById methods then depend on what was passed in.
     */
    public void setComposition1(Player[] composition1) {
        mComposition1 = composition1;
    }

    public void setComposition2(Player[] composition2) {
        mComposition2 = composition2;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setDay(int day) {
        mDay = day;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setManager1(ManagerTitle manager) {
        mManager1 = manager;
    }

    public void setManager2(ManagerTitle manager) {
        mManager2 = manager;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNat(Nat nat) {
        mNat = nat;
    }

    public void setPlayerAssist1(PlayerSpecial.PlayerAssist[] playerAssist1) {
        mPlayerAssist1 = playerAssist1;
    }

    public void setPlayerAssist2(PlayerSpecial.PlayerAssist[] playerAssist2) {
        mPlayerAssist2 = playerAssist2;
    }

    public void setPlayerGoals1(PlayerSpecial.PlayerGoal[] playerGoals1) {
        mPlayerGoals1 = playerGoals1;
    }

    public void setPlayerGoals2(PlayerSpecial.PlayerGoal[] playerGoals2) {
        mPlayerGoals2 = playerGoals2;
    }

    public void setPlayerInjury1(PlayerSpecial.PlayerInjury[] playerInjury1) {
        mPlayerInjury1 = playerInjury1;
    }

    public void setPlayerInjury2(PlayerSpecial.PlayerInjury[] playerInjury2) {
        mPlayerInjury2 = playerInjury2;
    }

    public void setPlayerReplace1(PlayerSpecial.PlayerReplace[] playerReplace1) {
        mPlayerReplace1 = playerReplace1;
    }

    public void setPlayerReplace2(PlayerSpecial.PlayerReplace[] playerReplace2) {
        mPlayerReplace2 = playerReplace2;
    }

    public void setPlayerWarn1(PlayerSpecial.PlayerWarn[] playerWarn1) {
        mPlayerWarn1 = playerWarn1;
    }

    public void setPlayerWarn2(PlayerSpecial.PlayerWarn[] playerWarn2) {
        mPlayerWarn2 = playerWarn2;
    }

    public void setRealLevel1(RealLevel realLevel1) {
        mRealLevel1 = realLevel1;
    }

    public void setRealLevel2(RealLevel realLevel2) {
        mRealLevel2 = realLevel2;
    }

    public void setRealLevelCurrent1(RealLevel realLevelCurrent1) {
        mRealLevelCurrent1 = realLevelCurrent1;
    }

    public void setRealLevelCurrent2(RealLevel realLevelCurrent2) {
        mRealLevelCurrent2 = realLevelCurrent2;
    }

    public void setReplaces1(Player[] replaces1) {
        mReplaces1 = replaces1;
    }

    public void setReplaces2(Player[] replaces2) {
        mReplaces2 = replaces2;
    }

    public void setResult(String result) {
        mResult = result;
    }

    public void setSeason(int season) {
        mSeason = season;
    }

    /**
     * Overrides the flag parsed from header field 4, which loading sets true only for "1".
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setStadium(String stadium) {
        mStadium = stadium;
    }

    public void setStatistics1(Statistics statistics1) {
        mStatistics1 = statistics1;
    }

    public void setStatistics2(Statistics statistics2) {
        mStatistics2 = statistics2;
    }

    public void setTeam1(TeamTitle team1) {
        mTeam1 = team1;
    }

    public void setTeam2(TeamTitle team2) {
        mTeam2 = team2;
    }

    public void setVideoURL(String videoURL) {
        mVideoURL = videoURL;
    }

    /**
     * Has the same effect as setStatistics2: both assign mStatistics2.
     */
    public void setmStatistics2(Statistics mStatistics2) {
        this.mStatistics2 = mStatistics2;
    }

    /**
     * Holds per-position level values plus an average. For the current-level snapshots the loaders
     * always pass 0.0f as the average.
     */
    public static class RealLevel implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * The fields are public and mutable, so a holder of this object can change the values
         * after loading.
         */
        public float goalkeepers, defenedrs, midfielders, forwards, average;

        public RealLevel(float goalkeepers, float defenedrs, float midfielders, float forwards,
                         float average) {
            this.goalkeepers = goalkeepers;
            this.defenedrs = defenedrs;
            this.midfielders = midfielders;
            this.forwards = forwards;
            this.average = average;
        }
    }

    /**
     * The goals field is filled from the score in the header, and the other ten fields from the
     * team block's statistics list in the constructor's parameter order.
     */
    public static class Statistics implements Serializable {
        private static final long serialVersionUID = 1L;
        public int goals, hits, hitsTarget, penalties, offsides, corners, volleys, passes,
                accuratePasses, ballHandling, violations;

        /**
         * The parameter order matches the order of the values in the team block's statistics
         * field, after the leading goals value. Reordering the parameters would misassign every
         * value parsed by both loaders.
         */
        public Statistics(int goals, int hits, int hitsTarget, int penalties, int offsides,
                          int corners, int volleys, int passes, int accuratePasses, int ballHandling,
                          int violations) {
            this.goals = goals;
            this.hits = hits;
            this.hitsTarget = hitsTarget;
            this.penalties = penalties;
            this.offsides = offsides;
            this.corners = corners;
            this.volleys = volleys;
            this.passes = passes;
            this.accuratePasses = accuratePasses;
            this.ballHandling = ballHandling;
            this.violations = violations;
        }
    }
}
