/*
 * Holds one federation's money figures, stadium, leadership and chat key, and exchanges data with
 * the server for it. The static loadFederations fetches a text reply, splits it into records and
 * then into fields by position, and builds one instance per record. A leadership id of zero or
 * less becomes an empty-manager placeholder. The instance methods read and post the federation's
 * guest chat keyed by the part value, so part must be correct before calling them.
 */
package ru.cydatra.android.model.federation;

import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import ru.cydatra.android.config.AppConfig;
import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.comment.Comment;
import ru.cydatra.android.model.manager.ManagerNull;
import ru.cydatra.android.model.manager.ManagerTitle;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;

public class Federation implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Whole numbers parsed from positions 6, 7 and 8 of a server record.
	 */
	private int finances, treasury, transferTax;
	private int id;
	
	private String name;
	/**
	 * Chat key: sent as t_id when reading comments and as part when posting one.
	 */
	private int part;
	private String slogan;
	private String stadium;
	private int stadiumCapacity;
	
	/**
	 * Never null when built by loadFederations: a missing holder becomes a ManagerNull with
	 * STATUS_EMPTY, whose id is -1.
	 */
	private ManagerTitle president, nationalTrainer, juniorTrainer;

	public Federation(int id, int finances, int treasury, int transferTax, String name, int part, String slogan,
			String stadium, int stadiumCapacity, ManagerTitle president, ManagerTitle nationalTrainer, ManagerTitle juniorTrainer) {
		super();
		this.id = id;
		this.part = part;
		this.finances = finances;
		this.treasury = treasury;
		this.transferTax = transferTax;
		this.name = name;
		this.slogan = slogan;
		this.stadium = stadium;
		this.stadiumCapacity = stadiumCapacity;
		this.president = president;
		this.nationalTrainer = nationalTrainer;
		this.juniorTrainer = juniorTrainer;
	}
	
	/**
	 * Joins the base returned by AppConfig.serverUrl with the id, e.g. id 7 gives the base
	 * followed by /images/logo/big_country/7.png.
	 */
	public String getImagePath() {		
		return AppConfig.serverUrl("https://www.f-legion.com") + "/images/logo/big_country/" + this.id + ".png";
	}
	
	@Override
	public String toString() {
		return "Federation{finances=" + finances + ", treasury=" + treasury + ", transferTax=" + transferTax
				+ ", id=" + id + ", name='" + name + "', part=" + part + ", slogan='" + slogan + "', stadium='" + stadium
				+ "', stadiumCapacity=" + stadiumCapacity + ", president=" + president + ", nationalTrainer="
				+ nationalTrainer + ", juniorTrainer=" + juniorTrainer + "}";
	}

	// ========= Http ========

	/**
	 * 	 Сообщения из чата федерации
	 */
	public ArrayList<Comment> loadFederationComments(SessionData sessionData, int start ) throws IOException {
		 // GET with start as the paging offset and part as t_id; the raw reply is turned into
		 // Comment objects by ModelUtils.getCommentsForHtml, and an IOException from the request
		 // propagates to the caller.
		 String jsonString = CydatraClient2.executeRequest(sessionData,
				 "/load/federation/guest/view.php", 
				 HttpMethod.Get, 
				 new KeyValuePair("start", String.valueOf( start) ),
				 new KeyValuePair("t_id", String.valueOf( this.getPart()) )
				 );
		 return ModelUtils.getCommentsForHtml(jsonString);
	}
	
	public static ArrayList<Federation> loadFederations( SessionData sessionData ) throws IOException
	{
		

			// Records are separated by "<br>" and fields by a backslash; each record needs at
			// least 15 fields. An empty reply still yields one empty record, which fails at
			// fields[5] with ArrayIndexOutOfBoundsException.
			String jsonString = CydatraClient2.executeRequest(sessionData, "/api/federations.php", HttpMethod.Get);				
			ArrayList<Federation> res=null;
			
			String[] messages = jsonString.split("<br>");
							
			
			// 0    name
			// 1    part
			// 2    slogan
			// 3    stadium
			// 4    stadium capacity
			// 5    id
			// 6    finances
			// 7    treasury
			// 8    transferTax
			// 9    president_id
			// 10   president_name
			// 11   trainer_id
			// 12   trainer_name
			// 13   junior_trainer_id
			// 14   junior_trainer_name
			
			
			res = new ArrayList<Federation>( messages.length );
			
			
			for ( String mess : messages)
			{			
				// The Java literal "\\\\" is the regex \\, which matches one literal backslash.
				String[] fields = mess.split("\\\\");
				
				String name = fields[0] ;
				// A non-numeric id, part, money or holder id throws NumberFormatException and
				// aborts the whole list, not just this record.
				int id = Integer.parseInt(fields[5]);
				int finances = Integer.parseInt(fields[6]);
				int treasury = Integer.parseInt(fields[7]);
				int transferTax = Integer.parseInt(fields[8]);
	
				
				int part = Integer.parseInt(fields[1]);
				String slogan = fields[2];
				String stadium = fields[3];
				Log.d("myLog", "Federation is " + fields[4]);
				int stadiumCapacity; 
				// Capacity may arrive as decimal text; the fallback parses it as a float and the
				// cast truncates toward zero, e.g. "45000.7" becomes 45000. Text that neither
				// parse accepts still throws NumberFormatException.
				try {
					stadiumCapacity = Integer.parseInt(fields[4]);
				} catch ( NumberFormatException ex ) {
					Log.d("myLog", "Federation exception is " + ex);
					stadiumCapacity =  (int) Float.parseFloat( fields[4] );				
				}
				
				ManagerTitle president ;
				int presidentId = Integer.parseInt(fields[9]);
				// Only a positive id means a real holder; for 0 or a negative id the name at
				// position 10 is ignored. The same rule applies to both trainers below.
				if (presidentId > 0) {
					president = new ManagerTitle(presidentId, fields[10]);
				} else {
					president = new ManagerNull(ManagerNull.STATUS_EMPTY);
				}			
				
				ManagerTitle nationalTrainer;
				int nationalTrainerId = Integer.parseInt(fields[11]);
				if (nationalTrainerId > 0 ) {
					nationalTrainer = new ManagerTitle(nationalTrainerId, fields[12]);
				} else {
					nationalTrainer = new ManagerNull(ManagerNull.STATUS_EMPTY);
				}	
				
				ManagerTitle juniorTrainer;
				int juniorTrainerId = Integer.parseInt(fields[13]);
				if (juniorTrainerId > 0 ) {
					juniorTrainer = new ManagerTitle(juniorTrainerId, fields[14]);
				} else {
					juniorTrainer = new ManagerNull(ManagerNull.STATUS_EMPTY);
				}	

			
				Federation federation = new Federation(id, finances, treasury, transferTax, name, part, slogan, stadium, stadiumCapacity, president, nationalTrainer, juniorTrainer);
				
				res.add( federation) ;
			}		
			
			return res;		
	}
	
	public String sendFederationComment(SessionData sessionData, String text) throws IOException {
		/**
		 * $_POST['text_guest'] = $player_message
		 * $_POST['part']
		 * $_POST['id'] = 0
		 * $_POST['status'] = 1
		 */
		// Если вдруг пользователь порвал нам шаблоны
		text = text.replace("\n", "<br />");
		text =text.replace("[<\\/?]script", "noscript");
		
		// Posts the text with this federation's part, id 0 and status 1 as the form fields, and
		// returns the server's reply body as it came.
		String messageResult = CydatraClient2.executeRequest(sessionData,
				"/load/federation/guest/add.php", 
				HttpMethod.Post,   
				new KeyValuePair("text_guest", text ),
				new KeyValuePair("part", String.valueOf( this.part) ),
				new KeyValuePair("id", String.valueOf( 0) ),
				new KeyValuePair("status", String.valueOf( 1) )
				);
		
		return messageResult;
	}
	
	
	public int getFinances() {
		return finances;
	}

	
	public int getId() {
		return id;
	}
	
	
	public ManagerTitle getJuniorTrainer() {
		return juniorTrainer;
	}

	
	public String getName() {
		return name;
	}

	
	public ManagerTitle getNationalTrainer() {
		return nationalTrainer;
	}

	
	public int getPart() {
		return part;
	}

	
	public ManagerTitle getPresident() {
		return president;
	}

	
	public String getSlogan() {
		return slogan;
	}

	
	public String getStadium() {
		return stadium;
	}

	
	public int getStadiumCapacity() {
		return stadiumCapacity;
	}
	
	public int getTransferTax() {
		return transferTax;
	}

	
	public int getTreasury() {
		return treasury;
	}


	
}
