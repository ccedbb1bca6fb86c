/*
 * Static helpers for the team and tournament model, with no state of their own. One group works on
 * a 600 by 450 pixel field: it gives each formation code eleven player points for attack or
 * defense and maps a point to a Position. Another converts between field pixels and a scale
 * centred at zero. Other helpers check strings, and Jsoup is used to turn team links and comment
 * pages into TeamTitle and Comment objects. getCommentsForHtml uses getTeamFromElement for each
 * comment author's team link and getManagerIdFromHref for the author link.
 */
package ru.cydatra.model;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.model.comment.Comment;
import ru.cydatra.model.manager.ManagerTitle;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.Position;
import ru.cydatra.model.team.TeamNull;
import ru.cydatra.model.team.TeamTitle;
import ru.cydatra.model.team.TeamTitleCountry;

public class ModelUtils {

	/**
	 * Get array of coordinates of players for 'attack' mode
	 * 
	 * @param scheme
	 *            Team's field scheme (343 etc.)
	 * @return array of coordinates
	 */
	public static Point[] getCoordsAttack(int scheme) {
		// Each supported scheme yields eleven points and the first is always (10,222), the keeper
		// spot. The remaining points follow the scheme's digits: for 541 there are five points
		// near x 230 to 265, then four near x 400 to 475, then one at x 540.
		Point[] p;
		switch (scheme) {

		case 541:
			p = new Point[] { new Point(10, 222), new Point(265, 85),
					new Point(230, 165), new Point(245, 225), new Point(230, 285),
					new Point(265, 365), new Point(475, 45), new Point(400, 195),
					new Point(400, 255), new Point(475, 405), new Point(540, 225) };
			break;

		case 532:
			p = new Point[] { new Point(10, 222), new Point(265, 85),
					new Point(230, 165), new Point(245, 225), new Point(230, 285),
					new Point(265, 365), new Point(475, 45), new Point(400, 225),
					new Point(475, 405), new Point(540, 185), new Point(540, 265) };
			break;

		case 451:
			p = new Point[] { new Point(10, 222), new Point(265, 105),
					new Point(235, 195), new Point(235, 255), new Point(265, 345),
					new Point(475, 45), new Point(395, 150), new Point(410, 225),
					new Point(395, 300), new Point(475, 405), new Point(540, 225) };
			break;

		case 442:
			p = new Point[] { new Point(10, 222), new Point(265, 105),
					new Point(235, 195), new Point(235, 255), new Point(265, 345),
					new Point(475, 45), new Point(400, 195), new Point(400, 255),
					new Point(475, 405), new Point(540, 185), new Point(540, 265) };
			break;

		case 433:
			p = new Point[] { new Point(10, 222), new Point(265, 105),
					new Point(235, 195), new Point(235, 255), new Point(265, 345),
					new Point(475, 45), new Point(400, 225), new Point(475, 405),
					new Point(545, 125), new Point(530, 225), new Point(545, 325) };
			break;

		case 352:
			p = new Point[] { new Point(10, 222), new Point(265, 125),
					new Point(235, 225), new Point(265, 325), new Point(475, 45),
					new Point(395, 150), new Point(410, 225), new Point(395, 300),
					new Point(475, 405), new Point(540, 185), new Point(540, 265) };
			break;

		case 343:
			p = new Point[] { new Point(10, 222), new Point(265, 125),
					new Point(235, 225), new Point(265, 325), new Point(475, 45),
					new Point(400, 195), new Point(400, 255), new Point(475, 405),
					new Point(545, 125), new Point(530, 225), new Point(545, 325) };
			break;

		case 334:
			p = new Point[] { new Point(10, 222), new Point(265, 125),
					new Point(235, 225), new Point(265, 325), new Point(475, 45),
					new Point(400, 225), new Point(475, 405), new Point(545, 90),
					new Point(535, 185), new Point(535, 265), new Point(545, 360) };
			break;

		// Any code other than the eight listed throws, so callers must stick to the same codes
		// that schemaToString accepts.
		default:
			throw new IllegalArgumentException("scheme " + scheme
					+ " is nod valid argument for getCoordsAttack");
		}
		return p;
	}

	/**
	 * Get array of coordinates of players for 'defense'
	 * 
	 * @param scheme
	 *            Team's field scheme (343 etc.)
	 * @return array of coordinates
	 */
	public static Point[] getCoordsDefense(int scheme) {
		// Uses the same schemes and point order as the attack layout, but every x stays at 263 or
		// below, which puts the whole team in the own half.
		Point[] p;
		switch (scheme) {
		case 541:
			p = new Point[] { new Point(10, 222), new Point(90, 85),
					new Point(55, 165), new Point(70, 225), new Point(55, 285),
					new Point(90, 365), new Point(175, 45), new Point(125, 195),
					new Point(125, 255), new Point(175, 405), new Point(240, 225) };
			break;

		case 532:
			p = new Point[] { new Point(10, 222), new Point(90, 85),
					new Point(55, 165), new Point(70, 225), new Point(55, 285),
					new Point(90, 365), new Point(175, 45), new Point(125, 225),
					new Point(175, 405), new Point(240, 185), new Point(240, 265) };
			break;

		case 451:
			p = new Point[] { new Point(10, 222), new Point(90, 105),
					new Point(60, 195), new Point(60, 255), new Point(90, 345),
					new Point(175, 45), new Point(120, 150), new Point(135, 225),
					new Point(120, 300), new Point(175, 405), new Point(240, 225) };
			break;

		case 442:
			p = new Point[] { new Point(10, 222), new Point(90, 105),
					new Point(60, 195), new Point(60, 255), new Point(90, 345),
					new Point(175, 45), new Point(125, 195), new Point(125, 255),
					new Point(175, 405), new Point(240, 185), new Point(240, 265) };
			break;

		case 433:
			p = new Point[] { new Point(10, 222), new Point(90, 105),
					new Point(60, 195), new Point(60, 255), new Point(90, 345),
					new Point(175, 45), new Point(125, 225), new Point(175, 405),
					new Point(245, 125), new Point(257, 225), new Point(245, 325) };
			break;

		case 352:
			p = new Point[] { new Point(10, 222), new Point(90, 125),
					new Point(60, 225), new Point(90, 325), new Point(175, 45),
					new Point(120, 150), new Point(135, 225), new Point(120, 300),
					new Point(175, 405), new Point(240, 185), new Point(240, 265) };
			break;

		case 343:
			p = new Point[] { new Point(10, 222), new Point(90, 125),
					new Point(60, 225), new Point(90, 325), new Point(175, 45),
					new Point(125, 195), new Point(125, 255), new Point(175, 405),
					new Point(245, 125), new Point(257, 225), new Point(245, 325) };
			break;

		case 334:
			p = new Point[] { new Point(10, 222), new Point(90, 125),
					new Point(60, 225), new Point(90, 325), new Point(175, 45),
					new Point(125, 225), new Point(175, 405), new Point(245, 90),
					new Point(263, 185), new Point(263, 265), new Point(245, 360) };
			break;

		default:
			throw new IllegalArgumentException("scheme " + scheme
					+ " is nod valid argument for getCoordsDefense");
		}
		return p;
	}

	/**
	 * Integer division truncates. For example, (10,222) and (265,85) give (137,153), not
	 * (137.5,153.5).
	 */
	public static Point getAveragePoint(Point p1, Point p2) {
		return new Point((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
	}

	/**
	 * Accepts only the same eight three-digit codes as the coordinate methods and throws on any
	 * other value.
	 */
	public static String schemaToString(int schema) {
		String s;
		if (schema == 541) {
			s = "5-4-1";
		} else if (schema == 532) {
			s = "5-3-2";
		} else if (schema == 451) {
			s = "4-5-1";
		} else if (schema == 442) {
			s = "4-4-2";
		} else if (schema == 433) {
			s = "4-3-3";
		} else if (schema == 352) {
			s = "3-5-2";
		} else if (schema == 343) {
			s = "3-4-3";
		} else if (schema == 334) {
			s = "3-3-4";
		} else
			throw new IllegalArgumentException("Invalid value of schema=" + schema);
		return s;
	}

	/**
	 * Scales by 5 and moves the origin to the field centre (300,225). For example, (10,-20) gives
	 * (350,125); the int cast drops any fraction toward zero.
	 */
	public static Point convertPoint(float x, float y) {
		Point out = new Point();
		out.x = (int) ((float) x * 5 + 300);
		out.y = (int) ((float) y * 5 + 225);
		return out;
	}

	/**
	 * Reverses the other convertPoint with float division, so (350,125) gives back (10,-20). A
	 * fraction lost by the truncating cast cannot be recovered.
	 */
	public static PointF convertPoint(Point p) {
		PointF out = new PointF();
		out.x = (p.x - 300) / (float) 5;
		out.y = (p.y - 225) / (float) 5;
		return out;
	}

	/**
	 * x must be 0 to 600 and y must be 0 to 450, or the method throws. Columns are x below 250 for
	 * defenders, 250 to 389 for midfielders, and everything else for FW. Rows are y below 148 for
	 * left, 148 to 301 for centre, and 302 or more for right. For example, (70,225) is CD,
	 * (265,85) is LM and (400,225) is FW.
	 */
	public static Position getPositionForPoint(Point p) {
		if (p.x < 0 || p.x > 600)
			throw new IllegalArgumentException(
					"the X=" + p.x + "is invalid argument for getPositionForPoint");
		if (p.y < 0 || p.y > 450)
			throw new IllegalArgumentException(
					"the Y=" + p.y + "is invalid argument for getPositionForPoint");

		// Only the exact keeper spot gives GK. Any other point near the goal is classed as a
		// defender.
		if (p.x == 10 && p.y == 222)
			return Position.GK;

		if (p.x < 250) {
			if (p.y < 148) {
				return Position.LD;
			} else if (p.y >= 148 && p.y < 302) {
				return Position.CD;
			} else {
				return Position.RD;
			}
		} else if (p.x >= 250 && p.x < 390) {
			if (p.y < 148) {
				return Position.LM;
			} else if (p.y >= 148 && p.y < 302) {
				return Position.CM;
			} else {
				return Position.RM;
			}
		}
		return Position.FW;
	}

	/**
	 * Returns true for an empty sequence. A null argument throws a NullPointerException at
	 * length().
	 */
	public static boolean isDigitsOnly(CharSequence str) {
		final int len = str.length();
		for (int i = 0; i < len; i++) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static boolean isEmpty(CharSequence str) {
		if (str == null)
			return true;

		if (str.length() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The link text is compared, ignoring case, with fixed placeholder labels that map to the
	 * TeamNull random or no-team statuses. Any other text is resolved from the href. Empty id
	 * parts also produce a no-team TeamNull.
	 */
	public static TeamTitle getTeamFromElement(Element e) {
		TeamTitle team;

		String teamName;
		teamName = e.text();

		if (teamName.equalsIgnoreCase("Случайный")
				|| teamName.equalsIgnoreCase("Любой соперник")) {
			team = new TeamNull(TeamNull.STATUS_RANDOM);
		} else if (teamName.equalsIgnoreCase("Нет команды")) {
			team = new TeamNull(TeamNull.STATUS_NO_TEAM);
		} else {
			String teamRelativeHref = e.attr("href");
			if (teamRelativeHref != null) {
				if (teamRelativeHref.contains("country")) {
					// the first path segment holds two ids separated by '-'
					String tmp = teamRelativeHref.substring(12);
					String[] strings = tmp.split("/");
					strings = strings[0].split("-");
					if (!isEmpty(strings[0]) && !isEmpty(strings[1])) {
						int tournamentId = Integer.valueOf(strings[0]);
						int teamId = Integer.valueOf(strings[1]);
						team = new TeamTitleCountry(tournamentId, teamId, teamName);
					} else {
						team = new TeamNull(TeamNull.STATUS_NO_TEAM);
					}
				} else {
					// Other team links skip 9 characters and read the first path segment as the
					// team id. For example, "77/..." gives 77; a segment that is not a number
					// makes Integer.valueOf throw NumberFormatException.
					String tmp = teamRelativeHref.substring(9).split("/")[0];
					if (!isEmpty(tmp)) {
						int teamId = Integer.valueOf(tmp);
						team = new TeamTitle(teamId, teamName);
					} else {
						team = new TeamNull(TeamNull.STATUS_NO_TEAM);
					}
				}
			} else {
				team = new TeamNull(TeamNull.STATUS_NO_TEAM);
			}
		}

		return team;
	}

	/**
	 * Returns an empty list when the page has no comment_holder element. Otherwise it returns one
	 * Comment for each element whose class is "comment", in page order.
	 */
	public static ArrayList<Comment> getCommentsForHtml(String html) throws IOException {
		// The whitelist keeps class on div and span and href on a, so the class-based lookups and
		// link parsing below still work after cleaning.
		html = Jsoup.clean(html,
				Whitelist.simpleText().addTags("br", "p").addAttributes("a", "href")
						.addAttributes("div", "class").addAttributes("span", "class"));

		Document document = Jsoup.parse(html);

		// getElementsByAttributeValue matches the whole attribute value, so an element with extra
		// classes besides comment_holder is not found.
		if (document.getElementsByAttributeValue("class", "comment_holder").size() == 0) {
			return new ArrayList<Comment>(0);
		}

		Element commentHolder = document
				.getElementsByAttributeValue("class", "comment_holder").get(0);

		// drop hidden elements before reading the comments
		Elements hiddenItems = commentHolder.getElementsByAttributeValue("class", "hidden");
		// Hidden elements are removed before the author and comment lists are collected, so
		// neither list contains them and their indexes stay paired.
		for (Element hiddenItem : hiddenItems)
			hiddenItem.remove();

		Elements authors = commentHolder.getElementsByAttributeValue("class", "content_autor");
		Elements comments = commentHolder.getElementsByAttributeValue("class", "comment");

		ArrayList<Comment> commentsList = new ArrayList<Comment>(comments.size());

		int managerId;
		String managerName;
		TeamTitle commentTeamTitle;
		String date;
		String commentText;
		Element commentElement;

		// The i-th comment is paired with the i-th author block, so both lists must have the same
		// length and order. In each author block the first link is the manager, an optional second
		// link is the team, and a "date" element holds the date text.
		for (int i = 0; i < comments.size(); i++) {
			commentElement = comments.get(i);
			commentText = commentElement.text();

			managerName = authors.get(i).getElementsByTag("a").get(0).text();
			managerId = getManagerIdFromHref(
					authors.get(i).getElementsByTag("a").get(0).attr("href"));
			ManagerTitle managerTitle = new ManagerTitle(managerId, managerName);
			if (authors.get(i).getElementsByTag("a").size() > 1) {
				commentTeamTitle = getTeamFromElement(
						authors.get(i).getElementsByTag("a").get(1));
			} else {
				commentTeamTitle = new TeamNull(TeamNull.STATUS_NO_TEAM);
			}

			date = authors.get(i).getElementsByAttributeValue("class", "date").get(0).text();

			// cut the text off where the manager's name appears after the start
			int position = commentText.indexOf(managerName);
			// Only a match after the first character cuts the text. For example, if the name is
			// found at index 11, characters 0 to 10 are kept. A match at index 0, or no match
			// (-1), keeps the whole text.
			if (position > 0) {
				commentText = commentText.substring(0, position);
			}

			Comment comment = new Comment(managerTitle, commentTeamTitle, date,
					commentText);
			commentsList.add(comment);
		}
		return commentsList;
	}

	/**
	 * Skips 9 characters and parses everything before the next '/' as the id. For example,
	 * "42/..." gives 42; text that is not a number throws NumberFormatException.
	 */
	public static int getManagerIdFromHref(String href) {
		int result;
		String tmp = href.substring(9).split("/")[0];
		result = Integer.valueOf(tmp);
		return result;
	}

	/**
	 * The array comes back typed as Object[], so each element is cast one at a time into a new
	 * Player[]. Any element that is not a Player throws ClassCastException.
	 */
	public static Player[] castSerializableToPlayerArray(Serializable serializable) {
		Object[] objects = (Object[]) serializable;
		Player[] players = new Player[objects.length];
		for (int i = 0; i < objects.length; i++)
			players[i] = (Player) objects[i];
		return players;
	}

}
