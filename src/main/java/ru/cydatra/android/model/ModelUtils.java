/*
 * Static helpers for a lineup screen and for reading comment pages. The coordinate tables place
 * eleven players for eight formation codes on a 600 by 450 field. getPositionForPoint maps a field
 * point back to a role band, and convertPoint translates between pixels and a centred float scale.
 * The HTML helpers clean a page with jsoup, then read manager and team ids from link hrefs to
 * build Comment objects.
 */
package ru.cydatra.android.model;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.android.model.comment.Comment;
import ru.cydatra.android.model.manager.ManagerTitle;
import ru.cydatra.android.model.player.Player;
import ru.cydatra.android.model.player.Position;
import ru.cydatra.android.model.team.TeamNull;
import ru.cydatra.android.model.team.TeamTitle;
import ru.cydatra.android.model.team.TeamTitleCountry;

public class ModelUtils {

	/**
	 * Returns a new 11-point array whose code digits count defenders, midfielders and forwards:
	 * 433 gives the goalkeeper at index 0, then 4 defender, 3 midfield and 3 forward slots, each
	 * line ordered from small y to large y. Outfield x values run from 230 to 545. Any code
	 * outside the eight cases throws IllegalArgumentException.
	 */
	public static Point[] getCoordsAttack(int scheme) {
		switch(scheme) {
		case 451:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(265, 105), //LD
					new Point(235, 195), //CD
					new Point(235, 255), //CD
					new Point(265, 345), //RD
					new Point(475, 45), //LM
					new Point(395, 150),//CM
					new Point(410, 225),//CM
					new Point(395, 300),//CM
					new Point(475, 405), //RM
					new Point(540, 225), //FW
			};
		case 334:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(265, 125), //LD
					new Point(235, 225), //CD
					new Point(265, 325), //RD
					new Point(475, 45), //LM
					new Point(400, 225),//CM
					new Point(475, 405), //RM
					new Point(545, 90), //FW
					new Point(535, 185), //FW
					new Point(535, 265), //FW
					new Point(545, 360), //FW
			};
		case 433:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(265, 105), //LD
					new Point(235, 195), //CD
					new Point(235, 255), //CD
					new Point(265, 345), //RD
					new Point(475, 45), //LM
					new Point(400, 225),//CM
					new Point(475, 405), //RM
					new Point(545, 125), //FW
					new Point(530, 225), //FW
					new Point(545, 325), //FW
			};
		case 343:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(265, 125), //LD
					new Point(235, 225), //CD
					new Point(265, 325), //RD
					new Point(475, 45), //LM
					new Point(400, 195),//CM
					new Point(400, 255),//CM
					new Point(475, 405), //RM
					new Point(545, 125), //FW
					new Point(530, 225), //FW
					new Point(545, 325), //FW
			};
		case 352:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(265, 125), //LD
					new Point(235, 225), //CD
					new Point(265, 325), //RD
					new Point(475, 45), //LM
					new Point(395, 150),//CM
					new Point(410, 225),//CM
					new Point(395, 300),//CM
					new Point(475, 405), //RM
					new Point(540, 185), //FW
					new Point(540, 265), //FW
			};
		case 442:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(265, 105), //LD
					new Point(235, 195), //CD
					new Point(235, 255), //CD
					new Point(265, 345), //RD
					new Point(475, 45), //LM
					new Point(400, 195),//CM
					new Point(400, 255),//CM
					new Point(475, 405), //RM
					new Point(540, 185), //FW
					new Point(540, 265), //FW
			};
		// Five-defender layouts spread the back line over y 85 to 365 and set the middle
		// centre-back at x 245, ahead of the two at x 230.
		case 541:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(265, 85), //LD
					new Point(230, 165), //CD
					new Point(245, 225), //CD
					new Point(230, 285), //CD
					new Point(265, 365), //RD
					new Point(475, 45), //LM
					new Point(400, 195),//CM
					new Point(400, 255),//CM
					new Point(475, 405), //RM
					new Point(540, 225), //FW
			};
		case 532:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(265, 85), //LD
					new Point(230, 165), //CD
					new Point(245, 225), //CD
					new Point(230, 285), //CD
					new Point(265, 365), //RD
					new Point(475, 45), //LM
					new Point(400, 225),//CM
					new Point(475, 405), //RM
					new Point(540, 185), //FW
					new Point(540, 265), //FW
			};
		default:
			throw new IllegalArgumentException("scheme " + scheme + " is nod valid argument for getCoordsDefense");
		}
		
	}

	/**
	 * Uses the same codes, slot order and y values, slot for slot, as getCoordsAttack, but every
	 * outfield x lies between 55 and 263, so the lineup is drawn packed into the left half.
	 */
	public static Point[] getCoordsDefense(int scheme) {
		switch(scheme) {
		case 451:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(90, 105), //LD
					new Point(60, 195), //CD
					new Point(60, 255), //CD
					new Point(90, 345), //RD
					new Point(175, 45), //LM
					new Point(120, 150),//CM
					new Point(135, 225),//CM
					new Point(120, 300),//CM
					new Point(175, 405), //RM
					new Point(240, 225), //FW
			};
		case 334:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(90, 125), //LD
					new Point(60, 225), //CD
					new Point(90, 325), //RD
					new Point(175, 45), //LM
					new Point(125, 225),//CM
					new Point(175, 405), //RM
					new Point(245, 90), //FW
					new Point(263, 185), //FW
					new Point(263, 265), //FW
					new Point(245, 360), //FW
			};
		case 433:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(90, 105), //LD
					new Point(60, 195), //CD
					new Point(60, 255), //CD
					new Point(90, 345), //RD
					new Point(175, 45), //LM
					new Point(125, 225),//CM
					new Point(175, 405), //RM
					new Point(245, 125), //FW
					new Point(257, 225), //FW
					new Point(245, 325), //FW
			};
		case 343:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(90, 125), //LD
					new Point(60, 225), //CD
					new Point(90, 325), //RD
					new Point(175, 45), //LM
					new Point(125, 195),//CM
					new Point(125, 255),//CM
					new Point(175, 405), //RM
					new Point(245, 125), //FW
					new Point(257, 225), //FW
					new Point(245, 325), //FW
			};
		case 352:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(90, 125), //LD
					new Point(60, 225), //CD
					new Point(90, 325), //RD
					new Point(175, 45), //LM
					new Point(120, 150),//CM
					new Point(135, 225),//CM
					new Point(120, 300),//CM
					new Point(175, 405), //RM
					new Point(240, 185), //FW
					new Point(240, 265), //FW
			};
		case 442:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(90, 105), //LD
					new Point(60, 195), //CD
					new Point(60, 255), //CD
					new Point(90, 345), //RD
					new Point(175, 45), //LM
					new Point(125, 195),//CM
					new Point(125, 255),//CM
					new Point(175, 405), //RM
					new Point(240, 185), //FW
					new Point(240, 265), //FW
			};
		case 541:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(90, 85), //LD
					new Point(55, 165), //CD
					new Point(70, 225), //CD
					new Point(55, 285), //CD
					new Point(90, 365), //RD
					new Point(175, 45), //LM
					new Point(125, 195),//CM
					new Point(125, 255),//CM
					new Point(175, 405), //RM
					new Point(240, 225), //FW
			};
		case 532:
			return new Point[]{
					new Point(10, 222),//GK
					new Point(90, 85), //LD
					new Point(55, 165), //CD
					new Point(70, 225), //CD
					new Point(55, 285), //CD
					new Point(90, 365), //RD
					new Point(175, 45), //LM
					new Point(125, 225),//CM
					new Point(175, 405), //RM
					new Point(240, 185), //FW
					new Point(240, 265), //FW
			};
		default:
			throw new IllegalArgumentException("scheme " + scheme + " is nod valid argument for getCoordsAttack");
		}
	}

	/**
	 * Integer division truncates odd sums: (10,222) and (265,105) give (137,163).
	 */
	public static Point getAveragePoint(Point p1, Point p2) {
		return new Point((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
	}

	/**
	 * Accepts the same eight codes as the coordinate tables, e.g. 532 becomes "5-3-2"; anything
	 * else throws.
	 */
	public static String schemaToString(int schema) {
		if (schema == 343)
			return "3-4-3";
		if (schema == 334)
			return "3-3-4";
		if (schema == 352)
			return "3-5-2";
		if (schema == 442)
			return "4-4-2";
		if (schema == 433)
			return "4-3-3";
		if (schema == 451)
			return "4-5-1";
		if (schema == 541)
			return "5-4-1";
		if (schema == 532)
			return "5-3-2";

		throw new IllegalArgumentException("Invalid value of schema=" + schema);
	}

	/**
	 * Centre (0,0) maps to pixel (300,225) and each unit is 5 pixels, so (-2.5, 4) becomes (287,
	 * 245) after the int cast truncates 287.5.
	 */
	public static Point convertPoint(float x, float y) {
		Point pt = new Point();
		pt.x = (int) (300 + 5 * x);
		pt.y = (int) (225 + 5 * y);
		return pt;
	}

	/**
	 * The difference is cast to float before dividing, so fractions survive: (545, 90) gives
	 * (49.0, -27.0). A round trip through the float version can drift by under 0.2 units because
	 * that direction truncates.
	 */
	public static PointF convertPoint(Point pt) {
		PointF f = new PointF();
		f.x = (float) (pt.x - 300) / 5;
		f.y = (float) (pt.y - 225) / 5;
		return f;
	}
	
	/**
	 * Only the exact point (10,222) is GK; other points go by bands. Below x 250 is the defender
	 * band and 250 to 389 the midfield band, each split by y into left (<148), centre (148 to 301)
	 * and right (>=302). x of 390 or more is always FW, e.g. (300,100) gives LM and (100,320)
	 * gives RD.
	 */
	public static Position getPositionForPoint(Point p) {
		if (p.x < 0 || p.x > 600)
			throw new IllegalArgumentException("the X=" + p.x + "is invalid argument for getPositionForPoint");
		if (p.y < 0 || p.y > 450)
			throw new IllegalArgumentException("the Y=" + p.y + "is invalid argument for getPositionForPoint");
		if (p.x == 10 && p.y == 222)
			return Position.GK;
		if (p.x < 250) {
			if (p.y < 148) {
				return Position.LD;
			}
			if (p.y >= 148 && p.y < 302) {
				return Position.CD;
			}
			return Position.RD;
		}
		if (p.x >= 250 && p.x < 390) {
			if (p.y < 148) {
				return Position.LM;
			}
			if (p.y >= 148 && p.y < 302) {
				return Position.CM;
			}
			return Position.RM;
		}
		return Position.FW;
	}
	
	/**
	 * An empty sequence returns true because the loop never runs. Character.isDigit also accepts
	 * non-ASCII Unicode digits.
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
	/**
	 * Whitespace-only text counts as not empty.
	 */
	public static boolean isEmpty(CharSequence str) {
		if (str == null || str.length() == 0)
			return true;
		else
			return false;
	}
	/**
	 * Labels matched case-insensitively return TeamNull(1) or TeamNull(0) before the href is read.
	 */
	public static TeamTitle getTeamFromElement(Element element) {
		String name = element.text();
		if (name.equalsIgnoreCase("Случайный") || name.equalsIgnoreCase("Любой соперник"))
			return new TeamNull(1);
		if (name.equalsIgnoreCase("Нет команды")) {
			return new TeamNull(0);
		}
		String href = element.attr("href");
		if (href == null)
			return new TeamNull(0);
		
		// Skips 12 characters, keeps text up to the next slash and splits it on '-': "7-3" gives
		// countryId 7 and divId 3. A segment without '-' makes ids[1] throw, and non-numeric parts
		// throw NumberFormatException.
		if (href.contains("country")) {
			String id = href.substring(12).split("/")[0];
			String[] ids = id.split("-");
			if (ModelUtils.isEmpty(ids[0]) || ModelUtils.isEmpty(ids[1]))
				return new TeamNull(0);
			int countryId = Integer.valueOf(ids[0]);
			int divId = Integer.valueOf(ids[1]);
			return new TeamTitleCountry(countryId, divId, name);
		} else {
			// Team ids start at index 9, the same offset getManagerIdFromHref uses.
			String id = href.substring(9).split("/")[0];
			if (ModelUtils.isEmpty(id))
				return new TeamNull(0);
			int teamId = Integer.valueOf(id);
			return new TeamTitle(teamId, name);
		}
	}

	public static ArrayList<Comment> getCommentsForHtml(String rawHtml) throws IOException {
		// Class on div and span and href on links are kept because every later lookup selects by
		// class value and reads ids from hrefs.
		String safe = Jsoup.clean(rawHtml, Whitelist.simpleText()
				.addTags("br", "p")
				.addAttributes("a", "href")
				.addAttributes("div", "class")
				.addAttributes("span", "class"));
		Document doc = Jsoup.parse(safe);
		// Only the first comment_holder is used, and a page without one yields an empty list. The
		// match compares the whole class attribute, so elements with extra classes are skipped.
		if (doc.getElementsByAttributeValue("class", "comment_holder").size() == 0) {
			ArrayList<Comment> emptyList = new ArrayList<Comment>(0);
			return emptyList;
		}
		Element comments = doc.getElementsByAttributeValue("class", "comment_holder").get(0);
		// Removing hidden elements first keeps them out of the author and comment lists, whose
		// entries are paired by index.
		for (Element hidden : comments.getElementsByAttributeValue("class", "hidden")) {
			hidden.remove();
		}
		Elements authorsNames = comments.getElementsByAttributeValue("class", "content_autor");
		Elements commentsText = comments.getElementsByAttributeValue("class", "comment");

		ArrayList<Comment> resultComments = new ArrayList<Comment>(commentsText.size());
		// The comment count drives the loop, so there must be at least as many author blocks, each
		// with a link and a date element, or get throws IndexOutOfBoundsException.
		for (int i = 0; i < commentsText.size(); i++) {
			String text = commentsText.get(i).text();
			String authorName = authorsNames.get(i).getElementsByTag("a").get(0).text();
			String authorHref = authorsNames.get(i).getElementsByTag("a").get(0).attr("href");
			int managerId = ModelUtils.getManagerIdFromHref(authorHref);
			ManagerTitle manager = new ManagerTitle(managerId, authorName);
			TeamTitle team;
			// The first link is the manager; a second link, if present, is the team.
			if (authorsNames.get(i).getElementsByTag("a").size() > 1)
				team = ModelUtils.getTeamFromElement(authorsNames.get(i).getElementsByTag("a").get(1));
			else
				team = new TeamNull(0);
			String date =  authorsNames.get(i).getElementsByAttributeValue("class", "date").get(0).text();
			// cut manager name in text
			int length = text.indexOf(authorName);
			// Cuts only when the name appears after index 0: a name found at index 10 keeps the
			// first 10 characters, while -1 or 0 leaves the text whole.
			if (length > 0)
				text = text.substring(0, length);
			Comment comment = new Comment(manager, team, date, text);

			resultComments.add(comment);
		}
		return resultComments;
	}

	/**
	 * A href shorter than 9 characters throws StringIndexOutOfBoundsException, and an empty or
	 * non-numeric segment throws NumberFormatException.
	 */
	public static int getManagerIdFromHref(String href) {
		return Integer.valueOf(href.substring(9).split("/")[0]);
	}

	/**
	 * Copies each element because an array whose runtime type is Object[] cannot be cast straight
	 * to Player[]. A non-array source or non-Player element throws ClassCastException.
	 */
	public static Player[] castSerializableToPlayerArray(Serializable source) {
		Object[] tmp = (Object[]) source;
		Player[] players = new Player[tmp.length];
		for (int i = 0; i < tmp.length; i++) {
			players[i] = (Player) tmp[i];
		}
		return players;
	}

}
