/*
 * Holds one sponsor offer: an id, a name, and a task text with an integer prize for each of four
 * competitions. Instances come only from the two static loaders, which parse the same plain-text
 * format: records split on "<br>", fields split on a backslash, eleven fields each, with the first
 * field as the map key. loadSponsorHistory keys by season; loadSponsorSign keys by its own first
 * field and first turns single status answers into exceptions. signContract posts a chosen id and
 * returns the answer reduced to simple text.
 */
package ru.cydatra.model.sponsor;

import android.text.TextUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import ru.cydatra.model.SessionData;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;

public class Sponsor implements Serializable {

	private static final long serialVersionUID = 1L;
	private int mId;
	private String mName;
	private String mChampTask;
	private int mChampPrize;
	private String mCupTask;
	private int mCupPrize;
	private String mIntercupTask;
	private int mIntercupPrize;
	private String mExtraTask;
	private int mExtraPrize;

	private Sponsor(int id, String name, String champTask, int champPrize,
			String cupTask, int cupPrize, String intercupTask,
			int intercupPrize, String extraTask, int extraPrize)
	{
		mId = id;
		mName = name;
		mChampTask = champTask;
		mChampPrize = champPrize;
		mCupTask = cupTask;
		mCupPrize = cupPrize;
		mIntercupTask = intercupTask;
		mIntercupPrize = intercupPrize;
		mExtraTask = extraTask;
		mExtraPrize = extraPrize;
	}

	public int getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public String getChampTask() {
		return mChampTask;
	}

	public int getChampPrize() {
		return mChampPrize;
	}

	public String getCupTask() {
		return mCupTask;
	}

	public int getCupPrize() {
		return mCupPrize;
	}

	public String getIntercupTask() {
		return mIntercupTask;
	}

	public int getIntercupPrize() {
		return mIntercupPrize;
	}

	public String getExtraTask() {
		return mExtraTask;
	}

	public int getExtraPrize() {
		return mExtraPrize;
	}

	/**
	 * The logo location depends only on the id; id 7 gives a file named 7.gif.
	 */
	public String getImagePath()
	{
		return "http://www.sample-league.example/images/logo/sponsor/" + mId + ".gif";
	}
	
	public static final LinkedHashMap<Integer, Sponsor> loadSponsorHistory(
			SessionData sessionData) throws IOException
	{
		LinkedHashMap<Integer, Sponsor> sponsors = new LinkedHashMap<Integer, Sponsor>();
		
		String response = CydatraClient2.executeRequest(
				sessionData, 
				"/api/sponsor_history.php", 
				HttpMethod.Get);
		
		// TextUtils.isEmpty also covers null, so an empty or missing answer yields an empty map.
		if (!TextUtils.isEmpty(response))
		{
			String[] lines = response.split("<br>");
			for (String line : lines)
			{
				// The regex "\\\\" matches one backslash, so "5\12\Name\..." gives season 5 and id
				// 12; a record with fewer than eleven fields throws
				// ArrayIndexOutOfBoundsException.
				String[] fields = line.split("\\\\");
				int season = Integer.valueOf(fields[0]);
				int id = Integer.valueOf(fields[1]);
				// Only the name has &quot; turned back into a double quote; task fields keep any
				// entities.
				String name = fields[2].replace("&quot;", "\"");
				String champTask = fields[3];
				int champPrize = Integer.valueOf(fields[4]);
				String cupTask = fields[5];
				int cupPrize = Integer.valueOf(fields[6]);
				String intercupTask = fields[7];
				int intercupPrize = Integer.valueOf(fields[8]);
				String extraTask = fields[9];
				int extraPrize = Integer.valueOf(fields[10]);
				// A repeated season replaces the earlier sponsor but keeps its first position in
				// iteration order.
				sponsors.put(season, new Sponsor(id, name, champTask,
						champPrize, cupTask, cupPrize, intercupTask,
						intercupPrize, extraTask, extraPrize));
			}
		}
		
		return sponsors;
	}
	
	public static String signContract(SessionData sessionData, int contractId) throws IOException
	{		
		String response = CydatraClient2.executeRequest(
			sessionData,
			"/load/sponsor/write.php", 
			HttpMethod.Post,
			new KeyValuePair("id", String.valueOf(contractId)));
		
		// Only simple text markup from the server answer is kept.
		String cleaned_s = Jsoup.clean(response, Whitelist.simpleText());

		return cleaned_s;
	}
	
	public static final LinkedHashMap<Integer, Sponsor> loadSponsorSign(
			SessionData sessionData, SponsorSection section) throws IOException, 
			SigningClosedException, SigningWrongSectionException, SigningDoneException
	{
		LinkedHashMap<Integer, Sponsor> sponsors = new LinkedHashMap<Integer, Sponsor>();
		
		String response = CydatraClient2.executeRequest(
				sessionData,
				"/api/sponsor_sign.php", 
				HttpMethod.Get, 
				new KeyValuePair("id", String.valueOf(section.ordinal() + 1)));
		
		// Status codes must be the whole answer; "0", "-1" and "1" throw, and any other answer is
		// parsed as offer records.
		if (response.equals("0"))
		{
			throw new SigningClosedException();
		}
		else if (response.equals("-1"))
		{
			throw new SigningWrongSectionException();
		}
		else if (response.equals("-2"))
		{
			// -2: an empty map is returned
		}
		else if (response.equals("1"))
		{
			throw new SigningDoneException();
		}
		else
		{
			String[] lines = response.split("<br>");
			for (String line : lines)
			{
				String[] fields = line.split("\\\\");
				// The first field keys the map here, separately from the sponsor id in the second
				// field.
				int choose_offer_id = Integer.valueOf(fields[0]);
				int id = Integer.valueOf(fields[1]);
				String name = fields[2].replace("&quot;", "\"");
				String champTask = fields[3];
				int champPrize = Integer.valueOf(fields[4]);
				String cupTask = fields[5];
				int cupPrize = Integer.valueOf(fields[6]);
				String intercupTask = fields[7];
				int intercupPrize = Integer.valueOf(fields[8]);
				String extraTask = fields[9];
				int extraPrize = Integer.valueOf(fields[10]);
				sponsors.put(choose_offer_id, new Sponsor(id, name, champTask,
						champPrize, cupTask, cupPrize, intercupTask,
						intercupPrize, extraTask, extraPrize));
			}
		}
		
		return sponsors;
	}
}
