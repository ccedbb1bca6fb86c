/*
 * Holds one inbox message or notification with its sender, club, date and read flag, and builds
 * the subject for a reply. Only the content and the read flag can change after construction.
 * buildReplyTheme reads the theme and returns a new string without changing the message.
 */
package ru.cydatra.android.model.message;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.cydatra.android.model.manager.ManagerTitle;
import ru.cydatra.android.model.team.TeamTitle;

public class Message implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Notifications and messages put time and date in opposite order, so each list has its own
	 * format. SimpleDateFormat is not thread-safe, and these shared instances must not be used
	 * from several threads at once.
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
	 * Kept as the array given and returned as is by getArgs, so a change made through either side
	 * shows in the message.
	 */
	private String[] mArgs;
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

	public String getTheme() { return mTheme; }

	public ManagerTitle getFrom() { return mFrom; }

	public TeamTitle getClub() { return mClub; }

	public Date getDate() { return mDate; }

	public String getContent() { return mContent; }
	public void setContent(String content) { mContent = content; }

	public int getMode() { return mMode; }

	public String[] getArgs() { return mArgs; }

	public boolean isRead() { return mRead; }
	public void setRead(boolean value) { mRead = value; }

	/**
	 * Counts replies in the subject. "Hello" gives "Re: Hello", "Re: Hello" gives "Re(3): Hello",
	 * and "Re(4): Hello" gives "Re(5): Hello". A plain "Re:" prefix jumps straight to 3 because
	 * reIndex is preset to 2, and the +1 applies only to the Re(n) forms.
	 */
	public String buildReplyTheme() {
		// A value of -1 in any of these three means no reply prefix was found; the numbered form
		// is built only when all three are set.
		int reIndex = -1;
		int indexOfClosingBracket = -1;
		int lengthOfClosingBracket = -1;

		// "Re: " must be tested before "Re:" so the longer prefix, with its space, is stripped
		// whole.
		if (mTheme.startsWith("Re: ")) {
			reIndex = 2;
			indexOfClosingBracket = 0;
			lengthOfClosingBracket = 4;
		} else if (mTheme.startsWith("Re:")) {
			// For "Re:Hi" the count starts at 2 and the text from index 3 is kept, giving "Re(2):
			// Hi".
			reIndex = 2;
			indexOfClosingBracket = 0;
			lengthOfClosingBracket = 3;
		} else if (mTheme.startsWith("Re(")) {
			// The first "): " closes the count. For "Re(4): Hi" it is found at 4, the number text
			// is "4", and the rest from index 7 is "Hi", giving "Re(5): Hi".
			indexOfClosingBracket = mTheme.indexOf("): ");
			lengthOfClosingBracket = 3;
			if (indexOfClosingBracket != -1) {
				// Throws NumberFormatException when the text between "Re(" and ")" is not an
				// integer.
				reIndex = Integer.parseInt(mTheme.substring(3, indexOfClosingBracket)) + 1;
			} else {
				// Falls back to "):" without a trailing space. With neither form present, reIndex
				// stays -1 and the whole theme is prefixed with "Re: ".
				indexOfClosingBracket = mTheme.indexOf("):");
				// Here the rest starts right after "):", so "Re(4):Hi" becomes "Re(5): Hi"; the
				// rebuild puts the space back.
				lengthOfClosingBracket = 2;
				if (indexOfClosingBracket != -1) {
					reIndex = Integer.parseInt(mTheme.substring(3, indexOfClosingBracket)) + 1;
				}
			}
		}

		String theme;
		// A theme with no prefix, such as "Hi", or a "Re(" with no closing "):", such as "Re(x",
		// takes the else branch and gets a plain "Re: " in front.
		if (reIndex != -1 && indexOfClosingBracket != -1 && lengthOfClosingBracket != -1) {
			theme = "Re(" + reIndex + "): " + mTheme.substring(indexOfClosingBracket + lengthOfClosingBracket);
		} else {
			theme = "Re: " + mTheme;
		}

		return theme;
	}
}
