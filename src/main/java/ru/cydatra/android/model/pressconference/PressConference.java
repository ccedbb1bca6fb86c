/*
 * Models one press conference and loads its data from the server. A static loader scrapes a page
 * of conference summaries into instances that hold only id, nat, title and subtitle.
 * loadPressConference then fills in the comments and the tribune choices from the detail page.
 * Tribune names and ids are kept as parallel arrays that are always set together, and the writable
 * flag is cleared when the detail page has no tribune selector. sendPressconferenceComment posts
 * text under one of those tribune ids, so the tribunes need to be loaded first.
 */
package ru.cydatra.android.model.pressconference;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.comment.Comment;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.team.Nat;

public class PressConference implements Serializable {
  
  private static final long         serialVersionUID = 1L;
  
  private ArrayList<Comment>        comments;
  
  private int                       mId;
  
  private Nat                       mNat;
  
  private String                    mTitle;
  
  private String                    mSubTitle;
  
  /**
   * Parallel to mTribuneIds: index i in both arrays describes the same select option.
   */
  private String                    mTribunes[];
  
  /**
   * Stays null in instances built by the shorter constructors until setTribunes runs, so the
   * tribune accessors need loadPressConference to have found a selector first.
   */
  private int                       mTribuneIds[];
  
  /**
   * Starts true in every constructor; only loadPressConference clears it, when the detail page has
   * no element with id fanat.
   */
  private boolean                   mWritable;
  
  public PressConference(final int id, final Nat nat) {
    this(id, nat, null, null);
  }
  
  public PressConference(final int id, final Nat nat, final String title, final String subtitle) {
    this(id, nat, title, subtitle, null, null, null);
  }
  
  public PressConference(final int id, final Nat nat, final String title, final String subtitle, final ArrayList<Comment> comments, final String tribunes[], final int tribuneIds[]) {
    this.mId = id;
    this.mNat = nat;
    this.mTitle = title;
    this.mSubTitle = subtitle;
    this.comments = comments;
    this.mTribunes = tribunes;
    this.mTribuneIds = tribuneIds;
    this.mWritable = true;
  }
  
  public String getTribune(final int index) {
    return mTribunes[index];
  }
  
  public int getTribuneId(final int index) {
    return mTribuneIds[index];
  }
  
  /**
   * Counts from the id array; both arrays are filled from the same option list, so their lengths
   * match.
   */
  public int getTribunesCount() {
    return mTribuneIds.length;
  }
  
  /**
   * Fetches the list page that begins at the given offset and builds one summary instance per
   * item_container block; comments and tribunes stay unset.
   */
  public static ArrayList<PressConference> loadPressConferences(final SessionData sessionData, final int start) throws IOException {
    final ArrayList<PressConference> pcs = new ArrayList<PressConference>();
    // The whitelist keeps the h3 tags and the class and onclick attributes that the parsing below
    // selects on; dropping any of them would leave elements unmatched or empty.
    final String cleanData = Jsoup.clean(CydatraClient2.executeRequest(sessionData, "/load/press_conference/list.php", HttpMethod.Post, //$NON-NLS-1$
        new KeyValuePair("start", String.valueOf(start))), Whitelist.simpleText().addTags("h3").addAttributes("a", "href").addAttributes("span", "onclick", "class").addAttributes("div", "class"));
    final Document doc = Jsoup.parse(cleanData);
    final Elements elements = doc.getElementsByAttributeValue("class", "item_container");
    for (final Element ele : elements) {
      // the onclick handler carries the conference id and the nat ordinal as call arguments
      final String temp = ele.getElementsByAttributeValue("class", "link").get(0).attr("onclick");
      // The id and nat are read from fixed positions in the handler text; a handler in another
      // shape makes substring or Integer.valueOf throw, which ends the whole list load.
      final int id = Integer.valueOf(temp.substring(29, temp.length() - 4));
      // The second comma-separated argument, with the closing ");" removed, is used as an index
      // into Nat.values(), so it must be a valid ordinal.
      final Nat nat = Nat.values()[Integer.valueOf(temp.split(",")[1].replace(");", ""))];
      final StringBuffer buffer = new StringBuffer(ele.child(0).child(0).text());
      final int pos = buffer.indexOf("\u00A0", 0);
      String title;
      if (pos > 0) {
        title = buffer.substring(0, pos);
      } else {
        title = buffer.toString();
      }
      // The subtitle is the second child's text with non-breaking spaces and newlines removed.
      final String subTitle = ele.child(0).child(1).text().replace("\u00A0", "").replace("\n", "");
      final PressConference pc = new PressConference(id, nat, title, subTitle);
      pcs.add(pc);
    }
    return pcs;
  }
  
  /**
   * Convenience for a single conference: builds a bare instance and fills it from the detail page.
   */
  public static PressConference loadPressConference(final SessionData sessionData, final int id, final Nat nat) throws IOException {
    final PressConference pc = new PressConference(id, nat);
    pc.loadPressConference(sessionData);
    return pc;
  }
  
  /**
   * Posts the id and nat ordinal to the detail endpoint. Comments are parsed from the raw response
   * before cleaning, while tribunes are read from a cleaned copy that keeps select ids and option
   * values.
   */
  public void loadPressConference(final SessionData sessionData) throws IOException {
    final String response = CydatraClient2.executeRequest(sessionData, "/load/press_conference/id.php", HttpMethod.Post, new KeyValuePair("id", String.valueOf(this.getId())), new KeyValuePair("nat", String.valueOf(this.getNat().ordinal())));
    setComments(ModelUtils.getCommentsForHtml(response));
    final Document doc = Jsoup.parse(Jsoup.clean(response, Whitelist.simpleText().addTags("table", "tr", "td").addAttributes("a", "href").addAttributes("span", "onclick").addAttributes("select", "id").addAttributes("option", "value")));
    // With no fanat selector the conference is marked read-only, and any earlier tribune arrays
    // are left as they are.
    if (doc.getElementsByAttributeValue("id", "fanat").size() == 0) {
      setWritable(false);
    } else {
      final Elements tribunes = doc.getElementsByAttributeValue("id", "fanat").get(0).children();
      final String temp[] = new String[tribunes.size()];
      final int ids[] = new int[tribunes.size()];
      // Each option becomes one tribune: its text is the name, and its value attribute, parsed as
      // an int, is the id at the same index.
      for (int i = 0; i < tribunes.size(); ++i) {
        temp[i] = tribunes.get(i).text().toString();
        ids[i] = Integer.valueOf(tribunes.get(i).attr("value"));
      }
      setTribunes(temp, ids);
    }
  }
  
  /**
   * Newlines are turned into br tags before sending, and the server's raw reply is returned
   * unchanged. The conference id goes in the game field, alongside the chosen tribune id and the
   * nat ordinal.
   */
  public String sendPressconferenceComment(final SessionData sessionData, String comment, final int tribuneId) throws IOException {
    comment = comment.replace("\n", "<br />"); //$NON-NLS-1$ //$NON-NLS-2$
    comment = comment.replaceAll("[<\\/?]script", "noscript"); //$NON-NLS-1$ //$NON-NLS-2$
    return CydatraClient2.executeRequest(sessionData, "/load/press_conference/save.php", HttpMethod.Post, //$NON-NLS-1$
        new KeyValuePair("text", comment), //$NON-NLS-1$ 
        new KeyValuePair("game", String.valueOf(mId)), //$NON-NLS-1$ 
        new KeyValuePair("fanat", String.valueOf(tribuneId)), //$NON-NLS-1$
        new KeyValuePair("nat", String.valueOf(mNat.ordinal()))); //$NON-NLS-1$ 
  }
  
  public ArrayList<Comment> getComments() {
    return comments;
  }
  
  public int getId() {
    return mId;
  }
  
  public Nat getNat() {
    return mNat;
  }
  
  public String getSubTitle() {
    return mSubTitle;
  }
  
  public String getTitle() {
    return mTitle;
  }
  
  public boolean isWritable() {
    return mWritable;
  }
  
  public void setComments(final ArrayList<Comment> comments) {
    this.comments = comments;
  }
  
  public void setId(final int id) {
    this.mId = id;
  }
  
  public void setNat(final Nat nat) {
    this.mNat = nat;
  }
  
  public void setSubTitle(final String subTitle) {
    this.mSubTitle = subTitle;
  }
  
  public void setTitle(final String title) {
    this.mTitle = title;
  }
  
  /**
   * Replaces both arrays together so they stay in step, and marks the conference writable again.
   */
  public void setTribunes(final String mTribunes[], final int mTribuneIds[]) {
    this.mWritable = true;
    this.mTribunes = mTribunes;
    this.mTribuneIds = mTribuneIds;
  }
  
  public void setWritable(final boolean writable) {
    this.mWritable = writable;
  }
  
}
