/*
 * Represents one upcoming match assigned to the user's team, and builds a list of them by scraping
 * the composition-submission page. loadFutureGames fetches that page with a GET through the
 * session and strips it to a small tag whitelist with Jsoup. It then finds the form that posts
 * back to the same path and turns each table row into a MatchFuture by reading the row's child
 * spans at fixed positions. Row dates arrive as short d.M.yy text and are shown as dd.MM.yyyy by
 * getDateString.
 */
package ru.cydatra.model.match;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.team.TeamNull;
import ru.cydatra.model.team.TeamTitle;
import ru.cydatra.model.tournament.GameType;
import ru.cydatra.model.tournament.GameTypeHelper;

public class MatchFuture implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Shared by every instance: dateFormatIn turns scraped text such as "5.3.21" into 5 March
	 * 2021, and dateFormatOut renders that as "05.03.2021".
	 */
	protected static final SimpleDateFormat dateFormatIn = new SimpleDateFormat("d.M.yy");
	protected static final SimpleDateFormat dateFormatOut = new SimpleDateFormat("dd.MM.yyyy");
	private int mSeason;
	private int mDay;
	private Date mDate;
	private String mName;
	private TeamTitle mOpponent;
	private String mWhere;
	/**
	 * Value of the row's hidden random input, or -1 when the page has none for that match.
	 */
	private int mRandom;
	private int mMatchId;
	private GameType mGameTid;
	private boolean mCompositionSent;

	public MatchFuture(int season, int day, Date date, String name, TeamTitle opponent, String where, int random, int matchId, GameType gameTid, boolean compositionSent) {
		mSeason = season;
		mDay = day;
		mDate = date;
		mName = name;
		mOpponent = opponent;
		mWhere = where;
		mRandom = random;
		mMatchId = matchId;
		mGameTid = gameTid;
		mCompositionSent = compositionSent;
	}

	/**
	 * A null dateString leaves mDate null, and unparseable text is swallowed with the same result,
	 * so getDate may return null.
	 */
	public MatchFuture(int season, int day, String dateString, String name, TeamTitle opponent, String where, int random, int matchId, GameType gameTid, boolean compositionSent) {
		mSeason = season;
		mDay = day;
		if (dateString != null) {
			Date date = null;
			try {
				date = dateFormatIn.parse(dateString);
			} catch (ParseException e) {
			}
			mDate = date;
		}
		mName = name;
		mOpponent = opponent;
		mWhere = where;
		mRandom = random;
		mMatchId = matchId;
		mGameTid = gameTid;
		mCompositionSent = compositionSent;
	}

	public int getRandom() {
		return mRandom;
	}

	public int getMatchId() {
		return mMatchId;
	}

	public GameType getGameTid() {
		return mGameTid;
	}

	public boolean isCompositionSent() {
		return mCompositionSent;
	}

	public int getSeason() {
		return mSeason;
	}

	public int getDay() {
		return mDay;
	}

	public Date getDate() {
		return mDate;
	}

	public String getDateString() {
		return mDate != null ? dateFormatOut.format(mDate) : "";
	}

	public String getName() {
		return mName;
	}

	public TeamTitle getOpponent() {
		return mOpponent;
	}

	public String getWhere() {
		return mWhere;
	}

	/**
	 * Returns an empty list when the response is empty, shows the no-games notice, or lacks the
	 * form. A row whose spans or numbers break the expected layout throws a runtime exception that
	 * aborts the whole load.
	 */
	public static ArrayList<MatchFuture> loadFutureGames(SessionData sessionData) throws IOException {
		ArrayList<MatchFuture> matches = new ArrayList<MatchFuture>();
		String content = CydatraClient2.executeRequest(sessionData, "/team/send_composition.htm", HttpMethod.Get);
		if (!ModelUtils.isEmpty(content) && !content.contains("У Вас нет назначенных игр.")) {
			String cleaned_s = Jsoup.clean(content, Whitelist.simpleText().addTags("table", "div", "span").addAttributes("form", "action").addAttributes("img", "src")
					.addAttributes("a", "href").addAttributes("span", "name", "value", "title").addAttributes("input", "name", "value"));
			Document root = Jsoup.parse(cleaned_s);
			if (root.getElementsByAttributeValue("action", "/team/send_composition.htm").size() != 0) {
				Element form = root.getElementsByAttributeValue("action", "/team/send_composition.htm").get(0);
				Elements divs = form.child(0).children();
				// Rows start at index 2 and the last child is excluded, so with 6 child divs rows
				// 2 to 4 are read.
				for (int i = 2; i < divs.size() - 1; i++) {
					Elements spans = divs.get(i).children();
					// The first span is "season-day", e.g. "12-34" gives season 12 and day 34.
					String[] sd = spans.get(0).text().split("-");
					int season = Integer.valueOf(sd[0]);
					int day = Integer.valueOf(sd[1]);
					String date = spans.get(1).text();
					String tournamentName = spans.get(3).text();
					String gameTid = spans.get(3).getElementsByTag("div").get(0).text();
					// The fourth span's text includes its inner div's game-type text. replace
					// removes every occurrence of it and trim drops the gap, so "Cup K" with div
					// "K" becomes "Cup".
					tournamentName = tournamentName.replace(gameTid, "").trim();
					String where = spans.get(4).attr("title");
					TeamTitle opponent;
					if (spans.get(5).children().size() > 0) {
						opponent = ModelUtils.getTeamFromElement(spans.get(5).child(0));
					} else {
						opponent = new TeamNull(1);
					}
					// Only the exact icon path /images/made.gif marks the lineup as already sent.
					String composition_sent_path = spans.get(8).getElementsByTag("img").get(0).attr("src");
					boolean composition_sent = false;
					if (composition_sent_path.equals("/images/made.gif")) {
						composition_sent = true;
					}
					int random = -1;
					Elements randoms = spans.get(9).getElementsByAttributeValue("name", "random");
					if (randoms.size() != 0) {
						random = Integer.valueOf(randoms.get(0).attr("value"));
					}
					// Unlike random, the match input must exist, otherwise get(0) throws.
					int match = Integer.valueOf(spans.get(9).getElementsByAttributeValue("name", "match").get(0).attr("value"));
					GameType t = GameTypeHelper.forName(gameTid);
					MatchFuture n = new MatchFuture(season, day, date, tournamentName, opponent, where, random, match, t, composition_sent);
					matches.add(n);
				}
			}
		}
		return matches;
	}

}
