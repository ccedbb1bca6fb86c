/*
 * Holds one comment's author, club, timestamp and text. The timestamp is kept as a Date and
 * converted to and from text with the shared dateFormat pattern dd.MM.yyyy HH:mm:ss.
 */
package ru.cydatra.model.comment;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.cydatra.model.manager.ManagerTitle;
import ru.cydatra.model.team.TeamTitle;

public class Comment implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    private ManagerTitle mFrom;
    private TeamTitle mClub;
    private Date mDate;
    private String mText;

    /**
     * A null or unparseable date string leaves the date null instead of throwing, because the
     * ParseException is swallowed.
     */
    public Comment(ManagerTitle _from, TeamTitle _club, String _date, String _text) {
        Date date = null;
        if (_date != null)
            try {
                date = dateFormat.parse(_date);
            } catch (ParseException e) {
            }
        this.mDate = date;
        this.mFrom = _from;
        this.mClub = _club;
        this.mText = _text;
    }

    public Comment(ManagerTitle _from, TeamTitle _club, Date _date, String _text) {
        this.mFrom = _from;
        this.mClub = _club;
        this.mDate = _date;
        this.mText = _text;
    }

    public ManagerTitle getFrom() {
        return mFrom;
    }

    public void setFrom(ManagerTitle from) {
        mFrom = from;
    }

    public TeamTitle getClub() {
        return mClub;
    }

    public void setClub(TeamTitle club) {
        mClub = club;
    }

    /**
     * Returns an empty string when no date is set, so callers can show the result without a null
     * check; otherwise the text uses the same pattern the string constructor parses.
     */
    public String getDateString() {
        if (mDate != null)
            return dateFormat.format(mDate);
        return "";
    }

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date date) {
        mDate = date;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
