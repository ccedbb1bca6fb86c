/*
 * Holds one comment's author, the author's club, the text and a timestamp. The timestamp is
 * converted to and from text with one shared day.month.year hours:minutes:seconds pattern. The
 * string constructor parses with that pattern and getDateString formats with it, so both
 * directions stay in step.
 */
package ru.cydatra.android.model.comment;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.cydatra.android.model.manager.ManagerTitle;
import ru.cydatra.android.model.team.TeamTitle;

public class Comment implements Serializable {

	/**
	 * Класс, инкапсулирующий комментарий
	 */
	private static final long serialVersionUID = 1L;
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	//автор
	private ManagerTitle mFrom;
	//клуб автора
	private TeamTitle mClub;
	//время добавления комментария
	private Date mDate;
	//текст комментария
	private String mText;

	/**
	 * A null date string, or one the pattern cannot parse, leaves mDate null, because the
	 * ParseException is swallowed rather than thrown.
	 */
	public Comment(ManagerTitle from, TeamTitle club, String date, String text) {
		if (date != null) {
			Date d = null;
			try {
				d = dateFormat.parse(date);
			} catch (ParseException e) { }
			this.mDate = d;
		}
		this.mFrom = from;
		this.mClub = club;
		this.mText = text;
	}

	public Comment(ManagerTitle from, TeamTitle club, Date date, String text) {
		this.mFrom = from;
		this.mClub = club;
		this.mDate = date;
		this.mText = text;
	}

	/**
	 * Returns an empty string rather than null when no date is set.
	 */
	public String getDateString() {
		if (mDate != null) {
			return dateFormat.format(mDate);
		}
		return "";
	}

	public TeamTitle getClub() {
		return mClub;
	}

	public Date getDate() {
		return mDate;
	}

	public ManagerTitle getFrom() {
		return mFrom;
	}

	public String getText() {
		return mText;
	}

	public void setClub(TeamTitle club) {
		this.mClub = club;
	}

	public void setDate(Date date) {
		this.mDate = date;
	}

	public void setFrom(ManagerTitle from) {
		this.mFrom = from;
	}

	public void setText(String text) {
		this.mText = text;
	}
}
