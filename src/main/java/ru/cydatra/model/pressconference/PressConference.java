/*
 * Models one press conference and loads conferences from the server by parsing HTML answers with
 * jsoup. loadPressConferences posts a start offset and builds light instances holding only id,
 * nat, title and subtitle taken from the list page. loadPressConference then fills one instance
 * with its comments and, when the page offers a tribune select, the tribune names and ids;
 * otherwise it marks the instance as not writable. sendPressconferenceComment posts text with the
 * conference id, its nat ordinal and a tribune id, such as one from getTribuneId after a load.
 */
package ru.cydatra.model.pressconference;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.comment.Comment;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.team.Nat;

public class PressConference implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private int mId;
    private Nat mNat;
    private String mTitle;
    private String mSubTitle;
   
    private ArrayList<Comment> comments;
    private String[] mTribunes;
    private int[] mTribuneIds;
    /**
     * Starts true in every constructor and in setTribunes; only loadPressConference sets it false,
     * when the page has no tribune select.
     */
    private boolean mWritable;

    
	public PressConference(int id, Nat nat)
    {
		this(id, nat, null, null);
    }
	
	public PressConference(int id, Nat nat, String title, String subTitle)
	{
		this(id, nat, title, subTitle, null, null, null);
	}
    
    public PressConference(int id, Nat nat, String title, String subTitle,
    		ArrayList<Comment> comments, String[] tribunes, int[] tribuneIds)
    {
    	mId = id;
        mNat = nat;
        mTitle = title;
        mSubTitle = subTitle;
        this.comments = comments;
        mTribunes = tribunes;
        mTribuneIds = tribuneIds;
        mWritable = true;
    }


	public Nat getNat() {
		return mNat;
	}

	public void setNat(Nat nat) {
		mNat = nat;
	}

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		mId = id;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public String getSubTitle() {
		return mSubTitle;
	}

	public void setSubTitle(String subTitle) {
		mSubTitle = subTitle;
	}
	
	public String getTribune(int index) {
		return mTribunes[index];
	}
	
	public int getTribuneId(int index) {
		return mTribuneIds[index];
	}
	
	/**
	 * Counted from the id array, which the short constructors leave null, so call it only after
	 * setTribunes or a load that found tribunes.
	 */
	public int getTribunesCount() {
		return mTribuneIds.length;
	}
	
	public void setComments(ArrayList<Comment> comments) {
		this.comments = comments;
	}
	
	public ArrayList<Comment> getComments() {
		return comments;
	}
	
	/**
	 * Setting tribunes re-enables writing, so a later load that finds a select undoes an earlier
	 * false.
	 */
	public void setTribunes(String[] tribunes, int[] tribuneIds) {
		mWritable = true;
		mTribunes = tribunes;
		mTribuneIds = tribuneIds;
	}
	
	public boolean isWritable() {
		return mWritable;
	}
	
	public void setWritable(boolean writable) {
		mWritable = writable;
	}
	

	//загрузка списка преспрессконференций
	public static ArrayList<PressConference> loadPressConferences(SessionData sessionData, int start) throws IOException
	{
	    ArrayList<PressConference> conferences = new ArrayList<PressConference>();
	    
	    String response = CydatraClient2
	    		.executeRequest(
	    			sessionData,
	    		    "/load/press_conference/list.php", 
	    		    HttpMethod.Post, 
	    		    new KeyValuePair("start", String.valueOf(start)));
	    
	    // Only the listed tags and attributes survive cleaning; the class and onclick values kept
	    // here are what the lookups below match and parse.
	    String cleaned_s = Jsoup.clean(
	    		response, 
	    		Whitelist.simpleText()
	    			.addTags("h3")
	    			.addAttributes("a", "href")
	    			.addAttributes("span", "onclick","class")
	    			.addAttributes("div", "class"));
	
	    Document root = Jsoup.parse(cleaned_s);
	    Elements divs = root.getElementsByAttributeValue("class", "item_container");
	    
	    for (Element div :divs )
	    {
	        int id;
			Nat nat;
			String title;
			String subtitle;
			
	        String idString = div.getElementsByAttributeValue("class", "link").get(0).attr("onclick");
	        // The id is a fixed slice of the onclick text, from index 29 up to four characters
	        // before its end; any other layout makes Integer.valueOf throw NumberFormatException.
	        id = Integer.valueOf(idString.substring(29, idString.length() - 4));
	        // The second comma-separated piece, with ");" stripped, is used as a Nat ordinal; an
	        // out-of-range value throws ArrayIndexOutOfBoundsException.
	        nat = Nat.values()[Integer.valueOf(idString.split(",")[1].replace(");", ""))];
	        
	        StringBuffer buff = new StringBuffer(div.child(0).child(0).text());
	        int index = buff.indexOf("\u00a0",0);
	        if (index > 0)
	        	title = buff.substring(0, index);
	        else
	        	title = buff.toString();
	        
	        subtitle = div.child(0).child(1).text().replace("\u00a0", "").replace("\n", "");

	        PressConference conference = new PressConference(id, nat, title, subtitle);
	        conferences.add(conference);
	    }
	    
	    return conferences;
	}
	
	
	//остальные функции для самих пресскнференций
	public static PressConference loadPressConference(SessionData sessionData, int id, Nat nat) throws IOException
	{
		PressConference pc = new PressConference(id, nat);
		pc.loadPressConference(sessionData);
		return pc;
	}
	
	public void loadPressConference(SessionData sessionData)
			throws IOException {

		String response = CydatraClient2
			.executeRequest(
				sessionData, 
				"/load/press_conference/id.php", 
				HttpMethod.Post,
				new KeyValuePair("id",String.valueOf(getId())),
				new KeyValuePair("nat",String.valueOf(getNat().ordinal())));
		
		// Comments are read from the raw answer, before cleaning strips its markup.
		setComments(ModelUtils.getCommentsForHtml(response));
		
		String cleaned_s = Jsoup.clean(
				response, Whitelist.simpleText()
					.addTags("table", "tr", "td")
				    .addAttributes("a", "href")
				    .addAttributes("span", "onclick")
				    .addAttributes("select", "id")
			        .addAttributes("option", "value"));

		Document root = Jsoup.parse(cleaned_s);
		
		// Without an element with id fanat there is no tribune choice, and any earlier tribune
		// arrays stay as they were.
		if(root.getElementsByAttributeValue("id", "fanat").size() == 0)
		{
			setWritable(false);
		}
		else
		{
			// Each child of the select gives one tribune: its text as the name and its value
			// attribute, parsed as an int, as the id, at the same index.
			Elements tribuneTags = root
					.getElementsByAttributeValue("id", "fanat")
					.get(0)
					.children();

			String[] tribunes = new String[tribuneTags.size()];
			int[] tribuneIds = new int[tribuneTags.size()];
			
			for (int i = 0; i < tribuneTags.size(); i++)
			{
				tribunes[i] = tribuneTags.get(i).text().toString();
				tribuneIds[i] = Integer.valueOf(tribuneTags.get(i).attr("value"));
			}
			setTribunes(tribunes, tribuneIds);
		}

	}
	
	/**
	 * The conference id is sent as "game"; the raw server answer is returned unchanged.
	 */
	public String sendPressconferenceComment(SessionData sessionData, String text, int fanat) throws IOException {	
		// Newlines become <br /> tags so line breaks survive in the posted text.
		String body = text.replace("\n", "<br />").replaceAll("[<\\/?]script", "noscript");
		String response = CydatraClient2.executeRequest(sessionData,
				"/load/press_conference/save.php", HttpMethod.Post,
				new KeyValuePair("text", body),
				new KeyValuePair("game", String.valueOf(mId)),
				new KeyValuePair("fanat", String.valueOf(fanat)),
				new KeyValuePair("nat", String.valueOf(mNat.ordinal())));

		return response;
	}
}
