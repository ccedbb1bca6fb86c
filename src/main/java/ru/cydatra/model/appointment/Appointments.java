/*
 * Scrapes the friendly and training match-appointment pages into an Appointments snapshot, and
 * posts new match requests. Each loader fetches one page through CydatraClient2 and strips it with
 * a jsoup whitelist. It then finds the main content block and fills the opponent list, the offered
 * times, the proposals waiting for an opponent and the approved proposals. The done flag records
 * which page layout was found: false when the request form is present, true when an appointed
 * match is shown instead. The two appoint methods check the restriction arguments locally, post a
 * form and return the server reply as plain text.
 */
package ru.cydatra.model.appointment;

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
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.team.TeamTitle;

/**
 * Serializable holder filled by the static loaders. The add methods append to the lists, and the
 * getters return the internal lists themselves, so a caller's changes show up in this object.
 */
public class Appointments implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Value stored in mode: loadTrainingAppointments creates its snapshot with 1 and
	 * loadFriendlyAppointments with 0.
	 */
	public static final int MODE_TRAINING = 1;
	public static final int MODE_FRIENDLY = 0;
	private int mode;
	private boolean done;
	/**
	 * Opponents offered in the team select, in page order, after its first two options are
	 * skipped.
	 */
	private ArrayList<TeamTitle> opponents;
	/**
	 * Option values of the time select; only the training loader fills this, so it stays empty in
	 * friendly mode.
	 */
	private ArrayList<Integer> times;
	private ArrayList<Proposal> approvedProposals;
	/**
	 * Training loads store ProposalWaitingTraining instances here, and friendly loads store plain
	 * ProposalWaiting instances.
	 */
	private ArrayList<ProposalWaiting> waitingForOpponent;
	
	/**
	 * Accepted restriction_type values for the appoint methods; any other value makes them throw
	 * IllegalArgumentException.
	 */
	public final static int RESTRICTION_NONE = 0;
	public final static int RESTRICTION_REAL_LEVEL = 1;
	public final static int RESTRICTION_RATING = 2;
	
	/**
	 * Starts with empty lists and done false, which is also what the loaders return when the page
	 * lacks the central block.
	 */
	public Appointments(int mode)
	{
		this.mode = mode;
		opponents = new ArrayList<TeamTitle>();
		times = new ArrayList<Integer>();
		approvedProposals = new ArrayList<Proposal>();
		waitingForOpponent = new ArrayList<ProposalWaiting>();
		done = false;
	}
	
	public int getMode()
	{
		return mode;
	}
	
	public void setDone(boolean done)
	{
		this.done = done;
	}
	
	/**
	 * Если возвращает true, то матч уже назначен и данные описывают уже назначенный матч
	 */
	public boolean isDone()
	{
		return done;
	}
	
	public ArrayList<Integer> getTimes() {
		return times;
	}

	public ArrayList<TeamTitle> getOpponents() {
		return opponents;
	}

	public ArrayList<Proposal> getApprovedProposals() {
		return approvedProposals;
	}

	public ArrayList<ProposalWaiting> getWaitingForOpponent() {
		return waitingForOpponent;
	}

	public void addOpponent(TeamTitle team)
	{
		opponents.add(team);
	}
	
	public void addTime(int time)
	{
		times.add(time);
	}
	
	public void addApprovedProposal(Proposal proposal)
	{
		approvedProposals.add(proposal);
	}
	
	public void addWaitingForOpponent(ProposalWaiting proposalWaiting)
	{
		waitingForOpponent.add(proposalWaiting);
	}
	
	
	
	/**
	 * Загружает дружеские матчи
	 */
	public static Appointments loadFriendlyAppointments(SessionData session) throws IOException, AppointmentsUnavailableException
	{
		Appointments appointment = new Appointments(MODE_FRIENDLY);		
		
		// GET of the friendly page; an IOException from the client propagates to the caller.
		String content = CydatraClient2.executeRequest(session, "/friendly/appoint.htm", HttpMethod.Get);
		// The whitelist keeps only the markup parsed below: table structure, div and table class
		// for finding blocks, the select id and option values for the team list, and span onclick.
		// addAttributes also admits each tag it names.
		String cleaned_s = Jsoup.clean(content, Whitelist.simpleText().addTags("table", "tr", "td")
				.addAttributes("a", "href").addAttributes("div", "class")
				.addAttributes("table", "class").addAttributes("select", "id")
				.addAttributes("option", "value").addAttributes("span", "onclick"));		        
		Document root = Jsoup.parse(cleaned_s);
		Elements clearfix_block_center_list = root.getElementsByAttributeValue("class", "clearfix , block_center");
		// Without the central block the method returns the empty, not-done snapshot instead of
		// throwing.
		if (clearfix_block_center_list.size() == 0) return appointment;
		Element clearfix_block_center = clearfix_block_center_list.get(0);		
		
		Element main_content = clearfix_block_center.getElementsByAttributeValue("class", "main_content").get(0);
		
		Elements friendly_team_combo = null;
		if (main_content != null)
			friendly_team_combo = main_content.getElementsByAttributeValue("id", "friendly_team");
		// The form branch runs only when the team select exists and the raw page contains neither
		// the already-appointed message nor the second-type-request message. Otherwise the page is
		// read as showing an appointed match.
		if (friendly_team_combo != null && friendly_team_combo.size() != 0  &&
				!content.contains("У Вас есть уже назначенный матч.") && 
				!content.contains("Вы уже подали заявку на товарищеский матч второго типа"))			
		{		
			appointment.setDone(false);
			
			// The first two options are skipped: with five options, indices 2 to 4 become three
			// opponents. A non-numeric value attribute throws NumberFormatException.
			Elements select_team = friendly_team_combo.get(0).children();                
            for (int i = 2; i < select_team.size(); i++)
            {
                Integer id = Integer.valueOf(select_team.get(i).attr("value"));
                String team = select_team.get(i).text();
                appointment.addOpponent(new TeamTitle(id, team));
            }
            
            // In this branch main_table index 1 is the waiting list and index 2 the approved list;
            // index 0 is not read.
            if (main_content.getElementsByAttributeValue("class", "main_table").size() >= 2)
            {
            	Element tableWaitingForOpponent = main_content.getElementsByAttributeValue("class", "main_table").get(1);

            	// child(0) is the row container that jsoup's parser places inside the table, so
            	// its children are the rows. Row 0 is the header, whose text is checked before
            	// data rows from index 1 are read.
            	Elements tableRows = tableWaitingForOpponent.child(0).children();
                                    
                if (tableRows.get(0).text().contains("Ожидающие"))
                {
                    for (int i = 1; i < tableRows.size(); i++)
                    {
                    	// Cell 0 holds the first team inside a child element. Cell 1 holds the
                    	// second team inside a child element, or is passed itself when it has no
                    	// children. Cell 2 is the comment text.
                    	TeamTitle team1 = ModelUtils.getTeamFromElement(tableRows.get(i).child(0).child(0));
                        
                                                        
                        TeamTitle team2;
                        if (tableRows.get(i).child(1).children().size() > 0)
                        {
                            team2 = ModelUtils.getTeamFromElement(tableRows.get(i).child(1).child(0));
                        }
                        else
                        {
                            team2 = ModelUtils.getTeamFromElement(tableRows.get(i).child(1));
                        }
                        
                        
                        String comment = tableRows.get(i).child(2).text();
                        appointment.addWaitingForOpponent(new ProposalWaiting(team1, team2, comment));                                              
                    }
                }
                
                // The approved table is read only when a third main_table exists and its header
                // carries the approved-requests title.
                if (main_content.getElementsByAttributeValue("class", "main_table").size() > 2)
                {                	
                	Element tableApprovedProposal = main_content.getElementsByAttributeValue("class", "main_table").get(2);
                    tableRows = tableApprovedProposal.child(0).children();
                    if (tableRows.get(0).text().contains("Утвержденные заявки"))
                    {
                        for (int i = 1; i < tableRows.size(); i++)
                        {                           
                        	TeamTitle team1 = ModelUtils.getTeamFromElement(tableRows.get(i).child(0).child(0));
                                                                          
                            
                            TeamTitle team2;
                            if (tableRows.get(i).child(1).children().size() > 0)
                            {
                                team2 = ModelUtils.getTeamFromElement(tableRows.get(i).child(1).child(0));
                            }
                            else
                            {
                                team2 = ModelUtils.getTeamFromElement(tableRows.get(i).child(1));
                            }                                    
                            
                            
                            String comment = tableRows.get(i).child(2).text();
                            appointment.addApprovedProposal(new Proposal(team1, team2, comment));   
                        }
                    }
                }
            }
		}
		else
		{
			// Appointed-match layout: the first main_table lists the appointed match, read with
			// the same cell layout as the tables above and stored as approved proposals.
			appointment.setDone(true);
			
			// A page with no main_table, or with a first table whose header contains the
			// random-list text, is reported as AppointmentsUnavailableException.
			Elements tableApprovedProposals = main_content.getElementsByAttributeValue("class", "main_table");
			if (tableApprovedProposals.size() == 0)
				throw new AppointmentsUnavailableException();
			
            Elements tableRows = tableApprovedProposals.get(0).child(0).children();
            if (tableRows.get(0).text().contains("Рандомный список"))
            	throw new AppointmentsUnavailableException();
            
            for (int i = 1; i < tableRows.size(); i++)
            {
            	TeamTitle team1 = ModelUtils.getTeamFromElement(tableRows.get(i).child(0).child(0));

                TeamTitle team2;
                if (tableRows.get(i).child(1).children().size() > 0)
                {
                    team2 = ModelUtils.getTeamFromElement(tableRows.get(i).child(1).child(0));
                }
                else
                {
                    team2 = ModelUtils.getTeamFromElement(tableRows.get(i).child(1));
                }

                String comment = tableRows.get(i).child(2).text();
                appointment.addApprovedProposal(new Proposal(team1, team2, comment));
            }
		}
		
		return appointment;		
	}
	
	/**
	 * Загружает товарищеские матчи
	 */
	public static Appointments loadTrainingAppointments(SessionData session) throws IOException, AppointmentsUnavailableException, AppointmentsUnavailableException2
	{
		Appointments appointment = new Appointments(MODE_TRAINING);		
		
		// Same flow as loadFriendlyAppointments, but on the training page, with a time select and
		// time ids on waiting proposals.
		String content = CydatraClient2.executeRequest(session, "/sparring/appoint_match.htm", HttpMethod.Get);
		String cleaned_s = Jsoup.clean(content, Whitelist.simpleText().addTags("table", "tr", "td")
				.addAttributes("a", "href").addAttributes("div", "class")
				.addAttributes("table", "class").addAttributes("select", "id")
				.addAttributes("option", "value").addAttributes("span", "onclick"));		        
		Document root = Jsoup.parse(cleaned_s);
		Elements clearfix_block_center_list = root.getElementsByAttributeValue("class", "clearfix , block_center");
		if (clearfix_block_center_list.size() == 0) return appointment;
		Element clearfix_block_center = clearfix_block_center_list.get(0);		
		Element main_content = clearfix_block_center.getElementsByAttributeValue("class", "main_content").get(0);
		
		// Only the already-appointed message selects the done branch here. A missing team select
		// on the form layout throws AppointmentsUnavailableException2 instead of falling back to
		// the done layout.
		if (!content.contains("У Вас есть уже назначенный матч."))			
		{		
			appointment.setDone(false);
			
			if (main_content.getElementsByAttributeValue("id", "friendly_team").size() == 0)
				throw new AppointmentsUnavailableException2();
			
			// As in the friendly loader, the first two team options are skipped.
			Elements select_team = main_content.getElementsByAttributeValue("id", "friendly_team").get(0).children();                
            for (int i = 2; i < select_team.size(); i++)
            {
                Integer id = Integer.valueOf(select_team.get(i).attr("value"));
                String team = select_team.get(i).text();
                appointment.addOpponent(new TeamTitle(id, team));
            }
            
            // Unlike the team select, no time option is skipped: each option value from index 0 is
            // parsed as an int and kept.
            Elements select_time = main_content.getElementsByAttributeValue("id", "friendly_time").get(0).children();                
            for (int i = 0; i < select_time.size(); i++)
            {
                Integer id = Integer.valueOf(select_time.get(i).attr("value"));
                appointment.addTime(id);
            }
            
            if (main_content.getElementsByAttributeValue("class", "main_table").size() >= 2)
            {
            	Element tableWaitingForOpponent = main_content.getElementsByAttributeValue("class", "main_table").get(1);

            	Elements tableRows = tableWaitingForOpponent.child(0).children();
                                    
                // Here the header must contain the longer waiting-for-opponent title, not just the
                // word that the friendly loader checks.
                if (tableRows.get(0).text().contains("Ожидающие соперника"))
                {
                    for (int i = 1; i < tableRows.size(); i++)
                    {
                    	TeamTitle team1 = ModelUtils.getTeamFromElement(tableRows.get(i).child(0).child(0));                        
                                                        
                        TeamTitle team2;
                        if (tableRows.get(i).child(1).children().size() > 0)
                        {
                            team2 = ModelUtils.getTeamFromElement(tableRows.get(i).child(1).child(0));
                        }
                        else
                        {
                            team2 = ModelUtils.getTeamFromElement(tableRows.get(i).child(1));
                        }                        
                        
                        String comment = tableRows.get(i).child(2).text();
                        // Cell 3 holds the time as displayed, trimmed, and is kept as text beside
                        // the parsed time id.
                        String time = tableRows.get(i).child(3).text().trim();
                        
                        // The row's onclick handler sets the time id. A delete_match handler marks
                        // the user's own proposal, and an apply_match handler carries the id. Own
                        // proposals and rows without a handler get -1, which
                        // ProposalWaitingTraining.applyMatch refuses.
                        if (tableRows.get(i).getElementsByAttribute("onclick").size() != 0)
                        {
                        	String onclickData = tableRows.get(i).getElementsByAttribute("onclick").get(0).attr("onclick");
                        	//Если это моя заявка
                        	if (onclickData.startsWith("return delete_match"))
                        	{
                        		appointment.addWaitingForOpponent(new ProposalWaitingTraining(team1, team2, comment, -1, time)); 
                        	}
                        	else
                        	{
                        		// Strips the call wrapper and takes the second comma-separated
                        		// argument without quotes: return apply_match(123,'7'); becomes
                        		// 123,'7', then '7', then 7. A missing second argument or a
                        		// non-numeric one throws.
                        		onclickData = onclickData.replace("return apply_match(", "").replace(");", "");                        		
                        		int timeId = Integer.parseInt(onclickData.split(",")[1].replace("'", ""));                        	
                        		appointment.addWaitingForOpponent(new ProposalWaitingTraining(team1, team2, comment, timeId, time));     
                        	}                        	                                                     
                        } 
                        else
                        	appointment.addWaitingForOpponent(new ProposalWaitingTraining(team1, team2, comment, -1, time));  
                    }
                }
                
                // Approved proposals are parsed exactly as in the friendly loader.
                if (main_content.getElementsByAttributeValue("class", "main_table").size() > 2)
                {                	
                	Element tableApprovedProposal = main_content.getElementsByAttributeValue("class", "main_table").get(2);
                    tableRows = tableApprovedProposal.child(0).children();
                    if (tableRows.get(0).text().contains("Утвержденные заявки"))
                    {
                        for (int i = 1; i < tableRows.size(); i++)
                        {                           
                        	TeamTitle team1 = ModelUtils.getTeamFromElement(tableRows.get(i).child(0).child(0));
                                                                          
                            TeamTitle team2;
                            if (tableRows.get(i).child(1).children().size() > 0)
                            {
                                team2 = ModelUtils.getTeamFromElement(tableRows.get(i).child(1).child(0));
                            }
                            else
                            {
                                team2 = ModelUtils.getTeamFromElement(tableRows.get(i).child(1));
                            }                                    
                            
                            
                            String comment = tableRows.get(i).child(2).text();
                            appointment.addApprovedProposal(new Proposal(team1, team2, comment));   
                        }
                    }
                }
            }
		}
		else
		{
			// Appointed-match layout, handled exactly as in the friendly loader, including both
			// AppointmentsUnavailableException cases.
			appointment.setDone(true);
			
			Elements tableApprovedProposals = main_content.getElementsByAttributeValue("class", "main_table");
			if (tableApprovedProposals.size() == 0)
				throw new AppointmentsUnavailableException();
			
            Elements tableRows = tableApprovedProposals.get(0).child(0).children();
            if (tableRows.get(0).text().contains("Рандомный список"))
            	throw new AppointmentsUnavailableException();
            
            for (int i = 1; i < tableRows.size(); i++)
            {
            	TeamTitle team1 = ModelUtils.getTeamFromElement(tableRows.get(i).child(0).child(0));

                TeamTitle team2;
                if (tableRows.get(i).child(1).children().size() > 0)
                {
                    team2 = ModelUtils.getTeamFromElement(tableRows.get(i).child(1).child(0));
                }
                else
                {
                    team2 = ModelUtils.getTeamFromElement(tableRows.get(i).child(1));
                }

                String comment = tableRows.get(i).child(2).text();
                appointment.addApprovedProposal(new Proposal(team1, team2, comment));
            }
		}
		 		 		
		return appointment;		
	}

	/**
	 * Posts a friendly match request to team2 with an optional level or rating restriction and a
	 * comment. The reply is stripped of all markup by Whitelist.none(), so the caller gets plain
	 * text.
	 */
	public static String appointFriendlyMatch(SessionData sessionData, int team2, int restriction_type, int restriction_min, int restriction_max, String text) throws IOException
	{
		if (restriction_type != RESTRICTION_NONE && restriction_type != RESTRICTION_RATING && restriction_type != RESTRICTION_REAL_LEVEL)
			throw new IllegalArgumentException();
		// With no restriction the bounds are forced to 0, so the values passed in are ignored and
		// the range check below passes.
		if (restriction_type == RESTRICTION_NONE)
		{
			restriction_min = 0;
			restriction_max = 0;
		}
		
		// An inverted range returns a message without sending any request: min 5 and max 3 return
		// the minimum-greater-than-maximum text.
		if (restriction_min > restriction_max)
			return "Минимальное ограничение больше максимального!";
		else if (restriction_min > restriction_max)
			return "Ограничения не должны совпадать!";
		
		String content = CydatraClient2.executeRequest(sessionData, "/load/friendly/appoint_match.php", HttpMethod.Post,
				new KeyValuePair("team2", String.valueOf(team2)),
				new KeyValuePair("restriction_type", String.valueOf(restriction_type)),
				new KeyValuePair("restriction_min", String.valueOf(restriction_min)),
				new KeyValuePair("restriction_max", String.valueOf(restriction_max)),
				new KeyValuePair("text", text));
		return Jsoup.clean(content, Whitelist.none());			
	}
	
	/**
	 * Same checks and reply handling as appointFriendlyMatch, but posts to the online endpoint and
	 * adds the time value, which callers can take from getTimes.
	 */
	public static String appointTrainingMatch(SessionData sessionData, int team2, int restriction_type, int restriction_min, int restriction_max, String text, int time) throws IOException
	{
		if (restriction_type != RESTRICTION_NONE && restriction_type != RESTRICTION_RATING && restriction_type != RESTRICTION_REAL_LEVEL)
			throw new IllegalArgumentException();
		if (restriction_type == RESTRICTION_NONE)
		{
			restriction_min = 0;
			restriction_max = 0;
		}
		
		if (restriction_min > restriction_max)
			return "Минимальное ограничение больше максимального!";
		else if (restriction_min > restriction_max)
			return "Ограничения не должны совпадать!";
		
		String content = CydatraClient2.executeRequest(sessionData, "/load/online/appoint_match.php", HttpMethod.Post,
				new KeyValuePair("team2", String.valueOf(team2)),
				new KeyValuePair("restriction_type", String.valueOf(restriction_type)),
				new KeyValuePair("restriction_min", String.valueOf(restriction_min)),
				new KeyValuePair("restriction_max", String.valueOf(restriction_max)),
				new KeyValuePair("time", String.valueOf(time)),
				new KeyValuePair("text", text));
		return Jsoup.clean(content, Whitelist.none());			
	}
	
}
