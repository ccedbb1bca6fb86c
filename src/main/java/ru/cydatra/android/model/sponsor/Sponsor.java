/*
 * Holds one sponsor's name and its four task and prize pairs, and loads lists of sponsors from two
 * plain-text endpoints. Both loaders split the response into records on "<br>" and each record
 * into fields on a backslash. They read eleven fields in fixed order: a key, the sponsor id, the
 * name with &quot; turned back into a quote, then the task and prize for champ, cup, intercup and
 * extra. loadSponsorSign first maps single-value status replies to exceptions or an empty map.
 * signContract posts the chosen id and returns the reply reduced to simple text.
 */
package ru.cydatra.android.model.sponsor;

import android.text.TextUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;

public class Sponsor implements Serializable {
  
  private static final long serialVersionUID = 1L;
  
  private int               mId;
  
  private String            mName;
  
  private String            mChampTask;
  
  private int               mChampPrize;
  
  private String            mCupTask;
  
  private int               mCupPrize;
  
  private String            mIntercupTask;
  
  private int               mIntercupPrize;
  
  private String            mExtraTask;
  
  private int               mExtraPrize;
  
  public Sponsor(final int id, final String name, final String champTask, final int champPrize, final String cupTask, final int cupPrize, final String intercupTask, final int intercupPrize, final String extraTask, final int extraPrize) {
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
  
  /**
   * The image location is built from the sponsor id alone, with a .gif suffix.
   */
  public String getImagePath() {
    return "https://www.f-legion.com/images/logo/sponsor/" + mId + ".gif";
  }
  
  /**
   * Returns sponsors in the server's record order; an empty or null reply gives an empty map.
   */
  public static final LinkedHashMap<Integer, Sponsor> loadSponsorHistory(final SessionData sessionData) throws IOException {
    final LinkedHashMap<Integer, Sponsor> sponsors = new LinkedHashMap<Integer, Sponsor>();
    final String response = CydatraClient2.executeRequest(sessionData, "/api/sponsor_history.php", HttpMethod.Get);
    if (TextUtils.isEmpty(response)) {
      return sponsors;
    }
    // String.split drops trailing empty strings, so a separator at the very end adds no record.
    final String lines[] = response.split("<br>");
    for (final String line : lines) {
      // The regex matches a single backslash. A record with fewer than eleven fields throws
      // ArrayIndexOutOfBoundsException, and a non-numeric number field throws
      // NumberFormatException; either one ends the whole load.
      final String values[] = line.split("\\\\");
      final int season = Integer.valueOf(values[0]);
      final int sponsorId = Integer.valueOf(values[1]);
      final String name = values[2].replace("&quot;", "\"");
      final String champTask = values[3];
      final int champPrize = Integer.valueOf(values[4]);
      final String cupTask = values[5];
      final int cupPrize = Integer.valueOf(values[6]);
      final String intercupTask = values[7];
      final int intercupPrize = Integer.valueOf(values[8]);
      final String extraTask = values[9];
      final int extraPrize = Integer.valueOf(values[10]);
      // Keyed by season, so a later record for the same season replaces the earlier one while
      // keeping its insertion position.
      sponsors.put(season, new Sponsor(sponsorId, name, champTask, champPrize, cupTask, cupPrize, intercupTask, intercupPrize, extraTask, extraPrize));
    }
    return sponsors;
  }
  
  /**
   * Returns the server's reply to the contract request with all markup beyond simple text
   * stripped.
   */
  public static String signContract(final SessionData sessionData, final int idSponsor) throws IOException {
    return Jsoup.clean(CydatraClient2.executeRequest(sessionData, "/load/sponsor/write.php", HttpMethod.Post, new KeyValuePair("id", String.valueOf(idSponsor))), Whitelist.simpleText());
  }
  
  public static final LinkedHashMap<Integer, Sponsor> loadSponsorSign(final SessionData sessionData, final SponsorSection section) throws IOException, SigningClosedException, SigningWrongSectionException, SigningDoneException {
    final LinkedHashMap<Integer, Sponsor> sponsors = new LinkedHashMap<Integer, Sponsor>();
    // The section is sent as its ordinal plus one; for example SECTION_OTHER_DIVISIONS, ordinal 2,
    // is sent as id 3.
    final String response = CydatraClient2.executeRequest(sessionData, "/api/sponsor_sign.php", HttpMethod.Get, new KeyValuePair("id", String.valueOf(1 + section.ordinal())));
    // Whole-reply status codes are checked before parsing: 0, -1 and 1 raise the matching
    // exception, -2 gives an empty map, and anything else is parsed as offer records.
    if (response.equals("0")) {
      throw new SigningClosedException();
    }
    if (response.equals("-1")) {
      throw new SigningWrongSectionException();
    }
    if (response.equals("-2")) {
      return sponsors;
    }
    if (response.equals("1")) {
      throw new SigningDoneException();
    }
    final String lines[] = response.split("<br>");
    for (final String line : lines) {
      final String values[] = line.split("\\\\");
      final int offerId = Integer.valueOf(values[0]);
      final int sponsorId = Integer.valueOf(values[1]);
      final String name = values[2].replace("&quot;", "\"");
      final String champTask = values[3];
      final int champPrize = Integer.valueOf(values[4]);
      final String cupTask = values[5];
      final int cupPrize = Integer.valueOf(values[6]);
      final String intercupTask = values[7];
      final int intercupPrize = Integer.valueOf(values[8]);
      final String extraTask = values[9];
      final int extraPrize = Integer.valueOf(values[10]);
      // Keyed by offer id, with the sponsor id kept inside the Sponsor, so two offers from the
      // same sponsor stay separate entries.
      sponsors.put(offerId, new Sponsor(sponsorId, name, champTask, champPrize, cupTask, cupPrize, intercupTask, intercupPrize, extraTask, extraPrize));
    }
    return sponsors;
  }
  
  public int getChampPrize() {
    return mChampPrize;
  }
  
  public String getChampTask() {
    return mChampTask;
  }
  
  public int getCupPrize() {
    return mCupPrize;
  }
  
  public String getCupTask() {
    return mCupTask;
  }
  
  public int getExtraPrize() {
    return mExtraPrize;
  }
  
  public String getExtraTask() {
    return mExtraTask;
  }
  
  public int getId() {
    return mId;
  }
  
  public int getIntercupPrize() {
    return mIntercupPrize;
  }
  
  public String getIntercupTask() {
    return mIntercupTask;
  }
  
  public String getName() {
    return mName;
  }
}
