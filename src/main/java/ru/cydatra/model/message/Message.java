/*
 * Models private messages and notifications and loads them by scraping site pages through
 * CydatraClient2, then cleaning the HTML with Jsoup and reading table cells by fixed column
 * positions. loadMessages fetches one page of message headers and keeps each message's ids in
 * args. loadMessageContent and delete later send those ids back to the server, so they only work
 * on messages built by loadMessages. Notifications come from two feeds merged into one list. Every
 * instance shares the two static date formats for parsing and display.
 */
package ru.cydatra.model.message;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.acra.ACRA;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.manager.ManagerTitle;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.team.TeamTitle;

public class Message implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final int MESSAGE_INCOMING = 0;
	public static final int MESSAGE_OUTGOING = 1;
	public static final int NOTIFICATION = 2;

	/**
	 * Notification dates put the time before the date; message dates in dateFormatMessage put the
	 * date first.
	 */
	public static final SimpleDateFormat dateFormatNotification = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy");
	public static final SimpleDateFormat dateFormatMessage = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");


	private String mId;
	private String mTheme;
	private ManagerTitle mFrom;
	private TeamTitle mClub;
	private Date mDate;
	private String mContent;
	/**
	 * Ids parsed from the row's onclick handler: index 0 is the message id, 1 the sender and 2 the
	 * recipient, as loadMessageContent sends them.
	 */
	private String[] mArgs;
	/**
	 * One of MESSAGE_INCOMING, MESSAGE_OUTGOING or NOTIFICATION.
	 */
	private int mMode;
	private boolean mRead;

	public Message(String id,
			String theme,
			ManagerTitle from,
			TeamTitle club,
			Date date,
			String content,
			String[] args,
			int mode,
			boolean read) {
		mId = id;
		mTheme = theme;
		mFrom = from;
		mClub = club;
		mDate = date;
		mContent = content;
		mArgs = args;
		mMode = mode;
		mRead = read;
	}

	public String getId() { return mId; }
	public void setId(String id) { mId = id; }

	public String getTheme() { return mTheme; }
	public void setTheme(String theme) { mTheme = theme; }

	public ManagerTitle getFrom() { return mFrom; }
	public void setFrom(ManagerTitle from) { mFrom = from; }

	public TeamTitle getClub() { return mClub; }
	public void setClub(TeamTitle club) { mClub = club; }

	public Date getDate() { return mDate; }
	public void setDate(Date date) { mDate = date; }
	/**
	 * Returns an empty string when the date failed to parse and was left null.
	 */
	public String getDateString() { return mDate != null ? dateFormatMessage.format(mDate) : ""; }

	public String getContent() { return mContent; }
	public void setContent(String content) { mContent = content; }

	public int getMode() { return mMode; }

	public String[] getArgs() { return mArgs; }
	public void setArgs(String[] args) { mArgs = args; }

	public boolean isRead() { return mRead; }
	public void setRead(boolean value) { mRead = value; }

	/**
	 * Builds a reply subject that counts the replies. "Re: Hi" and "Re:Hi" become "Re(2): Hi".
	 * "Re(3): Hi" becomes "Re(4): Hi", and "Re(3):Hi" also becomes "Re(4): Hi". Any other subject
	 * gets a "Re: " prefix. The theme must not be null, and a non-numeric count inside the
	 * brackets throws NumberFormatException.
	 */
	public String buildReplyTheme() {
		int reIndex = -1;
		int indexOfClosingBracket = -1;
		int lengthOfClosingBracket = -1;

		if (mTheme.startsWith("Re: ")) {
			reIndex = 2;
			indexOfClosingBracket = 0;
			lengthOfClosingBracket = 4;
		} else if (mTheme.startsWith("Re:")) {
			reIndex = 2;
			indexOfClosingBracket = 0;
			lengthOfClosingBracket = 3;
		} else if (mTheme.startsWith("Re(")) {
			indexOfClosingBracket = mTheme.indexOf("): ");
			lengthOfClosingBracket = 3;
			if (indexOfClosingBracket != -1) {
				reIndex = Integer.parseInt(mTheme.substring(3, indexOfClosingBracket)) + 1;
			} else {
				indexOfClosingBracket = mTheme.indexOf("):");
				lengthOfClosingBracket = 2;
				if (indexOfClosingBracket != -1) {
					reIndex = Integer.parseInt(mTheme.substring(3, indexOfClosingBracket)) + 1;
				}
			}
		}

		String theme;
		// If "Re(" has no closing "):", reIndex stays -1 and the whole old subject is kept behind
		// a plain "Re: " prefix.
		if (reIndex != -1 && indexOfClosingBracket != -1 && lengthOfClosingBracket != -1) {
			theme = "Re(" + reIndex + "): " + mTheme.substring(indexOfClosingBracket + lengthOfClosingBracket);
		} else {
			theme = "Re: " + mTheme;
		}

		return theme;
	}

	/**
	 * Returns one page of message headers with null content. The NOTIFICATION mode goes to
	 * loadNotifications and can return null. Any other mode throws IllegalArgumentException.
	 */
	public static ArrayList<Message> loadMessages(SessionData sessionData, int page, int mode) throws IOException {
		ArrayList<Message> messages = new ArrayList<>();
		String response;

		if (mode == MESSAGE_INCOMING) {
			response = CydatraClient2.executeRequest(sessionData, "/load/user/private_message/load_pm.php", HttpMethod.Post, new KeyValuePair("type", "1"), new KeyValuePair("page", String.valueOf(page)));
		} else if (mode == MESSAGE_OUTGOING) {
			response = CydatraClient2.executeRequest(sessionData, "/load/user/private_message/load_pm.php", HttpMethod.Post, new KeyValuePair("type", "2"), new KeyValuePair("page", String.valueOf(page)));
		} else if (mode == NOTIFICATION) {
			messages = loadNotifications(sessionData, page);
			return messages;
		} else {
			throw new IllegalArgumentException();
		}

		// The server answers an empty folder with a fixed notice rather than a table, so an empty
		// list is returned.
		if (response.contains("У вас нет сообщений данного типа")) {
			return messages;
		} else {
			// Cleaning keeps only table structure, link hrefs, image srcs and span onclick, which is
			// all the parsing below reads.
			String cleaned_s = Jsoup.clean(response, Whitelist.simpleText().addTags("table", "tr", "td", "img").addAttributes("a", "href").addAttributes("img", "src").addAttributes("span", "onclick"));

			Document root = Jsoup.parse(cleaned_s);
			Elements rows = root.getElementsByTag("tr");
			// The first two table rows hold no messages. Each later row is read by position: id,
			// theme, sender link, club link, date, and a read-state icon.
			for (int i = 2; i < rows.size(); ++i) {
				Elements columns = rows.get(i).getElementsByTag("td");
				String id = columns.get(0).text();
				String theme = columns.get(1).text();
				String fromNickname = columns.get(2).text();
				// Takes the sender's manager id from the link's href; a row without a link throws
				// IndexOutOfBoundsException.
				int fromId = ModelUtils.getManagerIdFromHref(columns.get(2).getElementsByTag("a").get(0).attr("href"));
				ManagerTitle from = new ManagerTitle(fromId, fromNickname);
				TeamTitle club = ModelUtils.getTeamFromElement(columns.get(3).getElementsByTag("a").get(0));
				String dateString = columns.get(4).text();
				Date date = null;
				try {
					// A date that fails to parse leaves the message with a null date instead of
					// failing the whole page.
					date = dateFormatMessage.parse(dateString);
				} catch (ParseException e) {
				}
				// The onclick handler carries the message, sender and recipient ids
				String onClick = columns.get(1).child(0).attr("onclick");
				// Strips the JavaScript call around the arguments, so "return
				// show_private_message(10,20,30);" splits into "10", "20" and "30".
				String[] args = onClick.replace("return show_private_message(", "").replace(");", "").split(",");
				// The message counts as read unless its last cell shows the notmade.gif icon.
				boolean read = columns.get(5).getElementsByAttributeValue("src", "/images/notmade.gif").size() == 0;
				Message message = new Message(id, theme, from, club, date, null, args, MESSAGE_INCOMING, read);
				messages.add(message);
			}
		}

		return messages;
	}

	private static ArrayList<Message> loadNotifications(SessionData sessionData, int page) throws IOException {
		Document root;
		Elements rows;

		ArrayList<Message> messages = new ArrayList<>();
		Message notification;

		// Queries the user feed first and the team feed second with the same page value. Rows from
		// both feeds go into one list.
		String s = CydatraClient2.executeRequest(sessionData, "/load/user/notif/view.php", HttpMethod.Post, new KeyValuePair("start", String.valueOf(page)));
		String cleaned_s = Jsoup.clean(s, Whitelist.simpleText().addTags("table", "tr", "td", "br", "p"));
		root = Jsoup.parse(cleaned_s);
		rows = root.getElementsByTag("tr");

        int i;

		// Starts at 1 to skip the header row. Columns are theme, content and date. Notifications
		// get an empty id and are always marked read.
		for (i = 1; i < rows.size(); ++i) {
			Elements columns = rows.get(i).getElementsByTag("td");
			String theme = columns.get(0).text();
			String content = columns.get(1).text();
			String dateString = columns.get(2).text();
			Date date = null;
			try {
				date = dateFormatNotification.parse(dateString);
			} catch (ParseException e) {
			}
			notification = new Message("", theme, null, null, date, content, null, NOTIFICATION, true);
			messages.add(notification);
		}

		s = CydatraClient2.executeRequest(sessionData, "/load/team/notif/view.php", HttpMethod.Post, new KeyValuePair("start", String.valueOf(page)));
		root = Jsoup.parse(Jsoup.clean(s, Whitelist.simpleText().addTags("table", "tr", "td", "br", "p")));
		rows = root.getElementsByTag("tr");

		for (i = 1; i < rows.size(); ++i) {
			Elements columns = rows.get(i).getElementsByTag("td");
			String theme = columns.get(0).text();
			String content = columns.get(1).text();
			String dateString = columns.get(2).text();
			Date date = null;
			try {
				date = dateFormatNotification.parse(dateString);
			} catch (ParseException e) {
			}
			notification = new Message("", theme, null, null, date, content, null, NOTIFICATION, true);
			messages.add(notification);
		}

		// Returns null, not an empty list, when neither feed has rows, so callers must check for
		// null.
		if (messages.size() == 0) {
			messages = null;
		} else {
			// Sorts newest first across both feeds. A notification whose date failed to parse has
			// a null date and is placed last.
			Collections.sort(messages, new Comparator<Message>() {
				@Override
				public int compare(final Message o1, final Message o2) {
					Date d1 = o1.getDate();
					Date d2 = o2.getDate();
					if (d1 == null) {
						return d2 == null ? 0 : 1;
					}
					if (d2 == null) {
						return -1;
					}
					return d2.compareTo(d1);
				}
			});
		}

		return messages;
	}

	/**
	 * Needs args from loadMessages. It reads the text of the third table row of the reply as the
	 * body and marks the message read only in this object.
	 */
	public void loadMessageContent(SessionData sessionData) throws IOException {
		String response = CydatraClient2.executeRequest(sessionData, "/load/user/private_message/show_message.php",
				HttpMethod.Post, new KeyValuePair("message", getArgs()[0]), new KeyValuePair("sender", getArgs()[1]), new KeyValuePair("recipient", getArgs()[2]));
		String cleaned_s = Jsoup.clean(response, Whitelist.simpleText().addTags("table", "tr", "td", "br", "p"));
		Document root = Jsoup.parse(cleaned_s);
		Elements rows = root.getElementsByTag("tr");
		String text;
		try {
			// If the reply has fewer than three rows, the error is sent to ACRA without ending the
			// app, with the ids and the manager name, and the body becomes empty.
			text = rows.get(2).text();
		} catch (IndexOutOfBoundsException ex) {
			ACRA.getErrorReporter().handleException(new RuntimeException(
					String.format("message=%s, sender=%s, recipient=%s, manager=%s", getArgs()[0], getArgs()[1], getArgs()[2], sessionData.getManager().getName()), ex), false);
			text = "";
		}
		setContent(text);
		setRead(true);
	}

	public void delete(SessionData sessionData) throws IOException {
		// Sends only the message id from args[0], so args must be set.
		CydatraClient2.executeRequest(sessionData, "/load/user/private_message/delete_message.php",
				HttpMethod.Post, new KeyValuePair("message", getArgs()[0]));
	}

	public static void sendMessage(SessionData sessionData, String text, String subject, String recipient) throws IOException {
		// Turns newlines into HTML line breaks, then replaces each single <, \, / or ? character
		// that directly precedes "script" with "noscript".
		String s = text.replaceAll("\n", "<br />").replaceAll("[<\\/?]script", "noscript");
		CydatraClient2.executeRequest(sessionData, "/load/user/private_message/send_message.php",
				HttpMethod.Post, new KeyValuePair("text", s), new KeyValuePair("subject", subject), new KeyValuePair("recipient", recipient));
	}

	public static void checkNewMessages(SessionData sessionData) throws IOException {
		// Only queries the server while no unread message is flagged. Once the flag is true, it
		// stays true until other code clears it.
		if (!sessionData.hasUnreadMessage()) {
			sessionData.setUnreadMessage(CydatraClient2.executeRequest(sessionData, "/api/pm.php", HttpMethod.Get).trim().equals("1"));
		}
	}

}
