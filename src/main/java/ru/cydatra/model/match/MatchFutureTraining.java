/*
 * Extends MatchFuture for sparring matches, loaded from the sparring composition page with the
 * same Jsoup whitelist and span layout. Each row yields a MatchFutureTraining whose game type is
 * always TRAINING_GAME and whose date includes a time of day. It also keeps the row's time input
 * value. getName appends the date's HH:mm.
 */
package ru.cydatra.model.match;

import java.io.IOException;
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

public class MatchFutureTraining extends MatchFuture {

	private static final long serialVersionUID = 1L;
	protected static final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm dd.MM.yyyy");
	protected static final SimpleDateFormat dateFormatTime = new SimpleDateFormat("HH:mm");
	private int mTime;

	/**
	 * Argument order differs from the parent: compositionSent comes before random.
	 */
	public MatchFutureTraining(int season, int day, Date date, String name, TeamTitle opponent, String where, boolean compositionSent, int random, int matchId, int time) {
		super(season, day, date, name, opponent, where, random, matchId, GameType.TRAINING_GAME, compositionSent);
		mTime = time;
	}

	@Override
	public String getName() {
		// For a date at 18:30, name "Friendly" becomes "Friendly 18:30"; a null date returns the
		// bare name.
		return getDate() != null ? (super.getName() + " " + dateFormatTime.format(getDate())) : super.getName();

	}

	public int getTime() {
		return mTime;
	}

	/**
	 * Unlike loadFutureGames, there is no empty-content or no-games check before cleaning; a page
	 * without the form still gives an empty list.
	 */
	public static ArrayList<MatchFutureTraining> loadFutureTrainingGames(SessionData sessionData) throws IOException {
		ArrayList<MatchFutureTraining> matches = new ArrayList<MatchFutureTraining>();
		String content = CydatraClient2.executeRequest(sessionData, "/sparring/send_composition.htm", HttpMethod.Get);
		String cleaned_s = Jsoup.clean(content, Whitelist.simpleText().addTags("table", "div", "span").addAttributes("form", "action").addAttributes("img", "src")
				.addAttributes("a", "href").addAttributes("span", "name", "value", "title").addAttributes("input", "name", "value"));
		Document root = Jsoup.parse(cleaned_s);
		if (root.getElementsByAttributeValue("action", "/sparring/send_composition.htm").size() != 0) {
			Element form = root.getElementsByAttributeValue("action", "/sparring/send_composition.htm").get(0);
			Elements divs = form.child(0).children();
			// Rows start at index 1 and exclude the last child div, so with 4 children rows 1 and
			// 2 are read.
			for (int i = 1; i < divs.size() - 1; i++) {
				Elements spans = divs.get(i).children();
				String[] sd = spans.get(0).text().split("-");
				int season = Integer.valueOf(sd[0]);
				int day = Integer.valueOf(sd[1]);
				String dateString = spans.get(1).text();
				Date date = null;
				try {
					// A full stamp such as "18:30 05.03.2021" is parsed here; on failure date
					// stays null.
					date = dateFormat.parse(dateString);
				} catch (ParseException e) {
				}
				String tournamentName = spans.get(3).text();
				// The game-type text is only stripped from the name; it is not used for the type.
				String gameTid = spans.get(3).getElementsByTag("div").get(0).text();
				tournamentName = tournamentName.replace(gameTid, "").trim();
				String where = spans.get(4).attr("title");
				TeamTitle opponent;
				if (spans.get(5).children().size() > 0) {
					opponent = ModelUtils.getTeamFromElement(spans.get(5).child(0));
				} else {
					opponent = new TeamNull(1);
				}
				String composition_sent_path = spans.get(8).getElementsByTag("img").get(0).attr("src");
				boolean composition_sent = false;
				if (composition_sent_path.equals("/images/made.gif")) {
					composition_sent = true;
				}
				// input names carry the row index as a suffix
				Elements randoms = spans.get(9).getElementsByAttributeValue("name", "random" + i);
				int random;
				if (randoms.size() > 0) {
					random = Integer.valueOf(randoms.get(0).attr("value"));
				} else {
					random = -1;
				}
				// Row 2 reads time2, while match has no suffix; a missing time or match input
				// throws.
				int time = Integer.valueOf(spans.get(9).getElementsByAttributeValue("name", "time" + i).get(0).attr("value"));
				int match = Integer.valueOf(spans.get(9).getElementsByAttributeValue("name", "match").get(0).attr("value"));
				MatchFutureTraining n = new MatchFutureTraining(season, day, date, tournamentName, opponent, where, composition_sent, random, match, time);
				matches.add(n);
			}
		}
		return matches;
	}
}
