/*
 * Holds one calendar year as twelve months of up to 31 game days and fills it from the calendar
 * API. load requests the year and creates a GameYear whose months start empty. It then stores a
 * GameDay in each slot named by a response row, and slots without a row stay null. Months are
 * addressed 0-based like Calendar.MONTH, and days 1-based.
 */
package ru.cydatra.model.tournament;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ru.cydatra.model.SessionData;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;

public class GameYear implements Serializable
{
	public static final int MINIMUM_YEAR = 2006;
	/**
	 * Read once when the class loads, so it keeps that year for the life of the process.
	 */
	public static final int MAXIMUM_YEAR = Calendar.getInstance().get(Calendar.YEAR);
	
	private static final long serialVersionUID = 1L;
	
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
	
    private final GameMonth[] mGameMonths = new GameMonth[12];

    public GameYear(int year)
    {
        for (int i = 0; i < mGameMonths.length; i++)
        {
            mGameMonths[i] = new GameMonth(year, i);
        }
    }

    public boolean isLeapYear()
    {
    	return mGameMonths[0].isLeapYear();
    }
    
    public int getYear()
    {
    	return mGameMonths[0].getYear();
    }

    public GameMonth getGameMonth(int month)
    {
    	return mGameMonths[month];
    }
    
    /**
     * month is 0-based (0 = January) and day is 1-based, so getGameDay(1, 28) reads February's
     * slot 27.
     */
    public GameDay getGameDay(int month, int day)
    {
    	return mGameMonths[month].mDays[day - 1];
    }
    
    public static GameYear load(SessionData sessionData, int year) throws IOException
    {
    	String content = CydatraClient2.executeRequest
    	(
			sessionData,
			"/api/calendar.php",
			HttpMethod.Get,
			new KeyValuePair("c_year", String.valueOf(year))
   		);

    	String[] data = content.split("<br>");
    	GameYear calendar = new GameYear(year);

    	// The first two lines of the response are skipped; each further line describes one day.
    	for (int i = 2; i < data.length; i++)
    	{
	    	// The pattern matches one backslash, and limit -1 keeps trailing empty fields, so
	    	// str[5] exists even when the comment is empty.
	    	String[] str = data[i].split("\\\\", -1);
	    	int month = Integer.valueOf(str[0]);
	    	int day = Integer.valueOf(str[1]);
	    	int season = Integer.valueOf(str[2]);
	    	int seed = Integer.valueOf(str[3]);
	    	// Throws IllegalArgumentException unless the field exactly matches a Tournament
	    	// constant name.
	    	Tournament tourn = Tournament.valueOf(str[4]);
	    	String comment = str[5];
	    	// Response months and days are 1-based, so a row with month 3 and day 15 lands in
	    	// mGameMonths[2].mDays[14].
	    	calendar.mGameMonths[month - 1].mDays[day - 1] = new GameDay(season, seed, tourn, comment);

    	}
    	return calendar;
    }
    
    public static final class GameDay implements Serializable
    {
		private static final long serialVersionUID = 1L;
    	private final int mSeason;
    	/**
    	 * load passes the row's fourth field here, so getDay returns that value.
    	 */
    	private final int mDay;
    	private final Tournament mTournament;
    	private final String mComment;
    	
    	public GameDay(int season, int day, Tournament tournament, String comment)
    	{
    		mSeason = season;
    		mDay = day;
    		mTournament = tournament;
    		mComment = comment;
    	}

    	public int getSeason()
    	{
    		return mSeason;
    	}
    	
    	public int getDay()
    	{
    		return mDay;
    	}
    	
    	public Tournament getTournament()
    	{
    		return mTournament;
    	}
    	
    	public String getComment()
    	{
    		return mComment;
    	}
    }
    
    public static final class GameMonth implements Serializable
    {
		private static final long serialVersionUID = 1L;
		
    	/**
    	 * Kept on the 1st of the month, so getDayOfWeek gives the weekday the month starts on; its
    	 * time-of-day fields keep the moment of construction.
    	 */
    	private final Calendar mCalendar = Calendar.getInstance();
    	private final GameDay[] mDays;
    	public GameMonth(int year, int month)
    	{
    		this.mCalendar.set(Calendar.YEAR, year);
    		this.mCalendar.set(Calendar.MONTH, month);
    		this.mCalendar.set(Calendar.DAY_OF_MONTH, 1);
    		// Every month gets 31 slots; slots past the month's real length remain null unless a
    		// row fills them.
    		this.mDays = new GameDay[31];
    	}
    	
    	public int getMonth()
    	{
    		return this.mCalendar.get(Calendar.MONTH);
    	}
    	
    	public int getYear()
    	{
    		return this.mCalendar.get(Calendar.YEAR);
    	}

    	public GameDay getGameDay(int day)
    	{
    		return mDays[day - 1];
    	}

    	public int getDayOfWeek()
    	{
    		return mCalendar.get(Calendar.DAY_OF_WEEK);
    	}
    	
    	public boolean isLeapYear()
    	{
    		// A leap year has 366 days, so the actual maximum of DAY_OF_YEAR exceeds 365 only
    		// then.
    		return mCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) > 365;
    	}
    	
    	public String getDayTitle(int day)
    	{
    		// Works on a copy, so the month's Calendar stays on the 1st for getDayOfWeek.
    		Calendar calendar = (Calendar) this.mCalendar.clone();
    		calendar.set(Calendar.DAY_OF_MONTH, day);
    		return GameYear.DATE_FORMAT.format(calendar.getTime());
    	}
    }
    
    public enum Tournament
    {
		ch,
		uc,
		cp,
		nat,
		fr,
		scw,
		suc,
		scp,
    }
}
