/*
 * Models one calendar year of game days fetched from the server. A GameYear holds twelve GameMonth
 * objects indexed 0 to 11, and each month keeps a fixed 31-slot GameDay array addressed by day
 * minus one. load builds an empty year, requests that year's calendar in the app language and
 * fills slots from the reply. Days the reply omits stay null, as do slots past a month's real
 * length.
 */
package ru.cydatra.android.model.tournament;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import ru.cydatra.android.CydatraApplication;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;

public class GameYear implements Serializable{
	private static final long serialVersionUID = 1L;

	/** Минимально возможный год для доступного календаря. */
	public static final int MINIMUM_YEAR = 2006;

	/** Максимально возможный год для доступного календаря. */
	public static final int MAXIMUM_YEAR = Calendar.getInstance().get(Calendar.YEAR);

	/**
	 * Shared by every getDayTitle call; "d MMMM yyyy" gives the day, full month name and year in
	 * the device's default locale.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());

	/**
	 * load maps each reply line's tournament field onto these constants with valueOf, which throws
	 * IllegalArgumentException for a name not listed here.
	 */
	public enum Tournament {
		ch, uc, cp, nat, fr, scw, suc, scp
	}

	/** Структура всех дней всех месяцев года. */
	public final GameMonth[] mGameMonths = new GameMonth[12];

	public GameYear(int year){
		for(int i=0; i<mGameMonths.length; i++){
			mGameMonths[i] = new GameMonth(year, i);
		}
	}

	public boolean isLeapYear(){
		return mGameMonths[0].isLeapYear();
	}

	public int getYear(){
		return mGameMonths[0].getYear();
	}

	public GameMonth getGameMonth(int month){
		return mGameMonths[month];
	}

	/**
	 * month is 0-based and day 1-based, so (2, 5) reads March 5 from mDays[4]; the result is null
	 * if the reply had no line for that day.
	 */
	public GameDay getGameDay(int month, int day){
		return mGameMonths[month].mDays[day - 1];
	}

	@Override
	public String toString() {
		return "GameYear{" +
			"mGameMonths=" + Arrays.toString(mGameMonths) +
			'}';
	}

	public static GameYear load(SessionData sessionData, int year)
		throws IOException
	{
		String response = CydatraClient2.executeRequest(sessionData, "/api/calendar.php", HttpMethod.Get,
			new KeyValuePair("c_year", String.valueOf(year)),
			new KeyValuePair("language", CydatraApplication.getLanguage()));

        String[] daysCalendar = response.split("<br>");

        GameYear gameYear = new GameYear(year);

        // Elements 0 and 1 of the split reply are skipped; each later element fills one day.
        for (int line=2; line<daysCalendar.length; line++) {

            // The regex matches a single backslash, and limit -1 keeps trailing empty fields, so
            // an empty final comment still yields an element.
            String[] elements = daysCalendar[line].split("\\\\", -1);

            int i = 0;

            int month = Integer.valueOf(elements[i++]);
            int day = Integer.valueOf(elements[i++]);
            int season_day = Integer.valueOf(elements[i++]);
            int season = Integer.valueOf(elements[i++]);

            Tournament tournament = Tournament.valueOf(elements[i++]);
            String comment = elements[i++];

            // For "3\5\40\7\ch\x" this fills mGameMonths[2].mDays[4] with GameDay(40, 7, ch, "x").
            // The day-of-season value lands in mSeason, so getSeason() returns 40 and getDay()
            // returns the season, 7.
            gameYear.mGameMonths[month - 1].mDays[day - 1] = new GameDay(season_day, season, tournament, comment);
        }

        return gameYear;
	}

	public static final class GameDay implements Serializable{
		private static final long serialVersionUID = 1L;

		/** Номер дня в сезоне. */
		private final int mSeason;

		private final int mDay;

		private final Tournament mTournament;

		private final String mComment;

		public GameDay(int season, int day, Tournament tournament, String comment){
			mSeason = season;
			mDay = day;
			mTournament = tournament;
			mComment = comment;
		}

		@Override
		public String toString() {
			return "GameDay{" +
				"mSeason=" + mSeason +
				", mDay=" + mDay +
				", mTournament=" + mTournament +
				", mComment='" + mComment + '\'' +
				'}';
		}

		public String getComment() {
			return mComment;
		}

		public int getDay() {
			return mDay;
		}

		public int getSeason() {
			return mSeason;
		}

		public Tournament getTournament() {
			return mTournament;
		}
	}

	public static final class GameMonth implements Serializable{
		private static final long serialVersionUID = 1L;

		private final Calendar mCalendar;

		/** Дни месяца. Нумерация от 1 до {@link java.util.Calendar#getActualMaximum(int)}. */
		public final GameDay[] mDays;

		/**
		 * Нумерация месяцев в этом классе от 0 до 11.
		 */
		public GameMonth(int year, int month){
			// getInstance starts from the current moment and only year, month and day are reset,
			// so the time of day carries over and getDayOfWeek reports the weekday of the 1st.
			mCalendar = Calendar.getInstance();
			mCalendar.set(Calendar.YEAR, year);
			mCalendar.set(Calendar.MONTH, month);
			mCalendar.set(Calendar.DAY_OF_MONTH, 1);

			mDays = new GameDay[31];
		}

		public int getMonth(){
			return mCalendar.get(Calendar.MONTH);
		}

		public int getYear(){
			return mCalendar.get(Calendar.YEAR);
		}

		public GameDay getGameDay(int day){
			return mDays[day - 1];
		}

		public int getDayOfWeek(){
			return mCalendar.get(Calendar.DAY_OF_WEEK);
		}

		public boolean isLeapYear(){
			int daysInYear = mCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
			return daysInYear > 365;
		}

		public String getDayTitle(int day){
			// Works on a copy, so getDayOfWeek afterwards still reflects the 1st.
			Calendar calendar = (Calendar) mCalendar.clone();
			// Calendar is lenient by default, so a day past the month's end rolls over; 31 in
			// April formats as 1 May.
			calendar.set(Calendar.DAY_OF_MONTH, day);
			return DATE_FORMAT.format(calendar.getTime());
		}

		@Override
		public String toString() {
			return "GameMonth{" +
				"mCalendar=" + mCalendar +
				", mDays=" + Arrays.toString(mDays) +
				'}';
		}
	}
}
