/*
 * Holds one federation's profile, money figures and role holders, and exchanges its guestbook with
 * the server. The static loader fetches the whole list as text rows, splits each into backslash
 * fields and builds every instance through the private constructor. Each instance uses its part
 * value, not its id, to key both reading and posting comments, while the id forms the logo
 * address.
 */
package ru.cydatra.model.federation;

import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.comment.Comment;
import ru.cydatra.model.manager.ManagerNull;
import ru.cydatra.model.manager.ManagerTitle;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;

public class Federation implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private int id;
	private String name;
	/**
	 * Sent as t_id when reading comments and as part when posting; kept apart from id, which only
	 * picks the logo.
	 */
	private int part;
	private String slogan;
	private String stadium;
	private int stadiumCapacity;
	/**
	 * The loader sets each role holder to a ManagerNull with empty status when the server id is
	 * zero or less, so these fields are never null; the name field is read only for a positive id.
	 */
	private ManagerTitle president;
	private ManagerTitle nationalTrainer;
	private ManagerTitle juniorTrainer;
	private int finances;
	private int treasury;
	private int transferTax;
	
	private Federation(int id, int finances, int treasury, int transferTax, String name, int part, String slogan, String stadium, int stadiumCapacity, ManagerTitle president, ManagerTitle nationalTrainer, ManagerTitle juniorTrainer) {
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

	public int getId() {
		return id;
	}
	
	public int getFinances() {
		return finances;
	}
	
	public int getTreasury() {
		return treasury;
	}
	
	public int getTransferTax() {
		return transferTax;
	}
	
	public int getPart() {
		return part;
	}

	public String getName() {
		return name;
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

	public ManagerTitle getPresident() {
		return president;
	}

	public ManagerTitle getNationalTrainer() {
		return nationalTrainer;
	}

	public ManagerTitle getJuniorTrainer() {
		return juniorTrainer;
	}
	
	/**
	 * Built from id; for id 7 the address ends in /7.png.
	 */
	public String getImagePath() {
		return "http://www.league-site.example/images/logo/big_country/" + id + ".png";
	}

	/**
	 * Requests the guestbook view for this part with start passed through as given, and turns the
	 * returned HTML into comments via ModelUtils; an IOException from the request reaches the
	 * caller.
	 */
	public ArrayList<Comment> loadFederationComments(SessionData sessionData, int start) throws IOException {
		String html = CydatraClient2.executeRequest(sessionData, "/load/federation/guest/view.php", HttpMethod.Get, new KeyValuePair("start",String.valueOf(start)), new KeyValuePair("t_id",String.valueOf(part)));
		return ModelUtils.getCommentsForHtml(html);
	}
	
	public static ArrayList<Federation> loadFederations(SessionData sessionData) throws IOException {
		String response = CydatraClient2.executeRequest(sessionData, "/api/federations.php", HttpMethod.Get);
		// Rows are split on the literal <br> tag; an empty response still yields one empty row,
		// whose access at fedData[1] throws ArrayIndexOutOfBoundsException.
		String[] fedRows = response.split("<br>");
		ArrayList<Federation> feds = new ArrayList<Federation>(fedRows.length);
		for (String row: fedRows) {
			// fields are separated by backslashes
			String[] fedData = row.split("\\\\");
			// Field order by index: 0 name, 1 part, 2 slogan, 3 stadium, 4 capacity, 5 id, 6
			// finances, 7 treasury, 8 transfer tax, then id and name pairs at 9 and 10, 11 and 12,
			// 13 and 14 for president, national trainer and junior trainer.
			String fedName = fedData[0];
			int fedPart = Integer.parseInt(fedData[1]);
			String fedSlogan = fedData[2];
			String fedStadium = fedData[3];

			Log.d("myLog", "Federation is " + fedData[4]);
			int fedStadiumCapacity;
			try {
				fedStadiumCapacity = Integer.parseInt(fedData[4]);
			} catch (NumberFormatException ex) {
				// capacity may come as a decimal number
				Log.d("myLog", "Federation exception is " + ex);
				// For 12500.7 the cast truncates toward zero, giving 12500; text neither parser
				// accepts throws NumberFormatException out of the loop, failing the whole load.
				fedStadiumCapacity = (int) Float.parseFloat(fedData[4]);
			}
			
			int fedId = Integer.parseInt(fedData[5]);
			int fedFinances = Integer.parseInt(fedData[6]);
			int fedTreasury = Integer.parseInt(fedData[7]);
			int fedTransferTax = Integer.parseInt(fedData[8]);
			
			int presidentId = Integer.parseInt(fedData[9]);
			ManagerTitle presidentTitle;
			if (presidentId > 0) {
				presidentTitle = new ManagerTitle(presidentId, fedData[10]);
			} else {
				presidentTitle = new ManagerNull(ManagerNull.STATUS_EMPTY);
			}
			
			int nationalTrainerId = Integer.parseInt(fedData[11]);
			ManagerTitle nationalTrainerTitle;
			if (nationalTrainerId > 0) {
				nationalTrainerTitle = new ManagerTitle(nationalTrainerId, fedData[12]);
			} else {
				nationalTrainerTitle = new ManagerNull(ManagerNull.STATUS_EMPTY);
			}
			
			int juniorTrainerId = Integer.parseInt(fedData[13]);
			ManagerTitle juniorTrainerTitle;
			if (juniorTrainerId > 0) {
				juniorTrainerTitle = new ManagerTitle(juniorTrainerId, fedData[14]);
			} else {
				juniorTrainerTitle = new ManagerNull(ManagerNull.STATUS_EMPTY);
			}
			Federation federation = new Federation(fedId, fedFinances, fedTreasury, fedTransferTax, fedName, fedPart, fedSlogan, fedStadium, fedStadiumCapacity, presidentTitle, nationalTrainerTitle, juniorTrainerTitle);
			feds.add(federation);
		}
		return feds;
	}

	public String sendFederationComment(SessionData sessionData, String text) throws IOException {
		// Newlines become <br /> tags first, then any 'script' directly after <, / or ? is
		// replaced, together with that one character, by 'noscript'.
		String sendPartAnswerString = text.replace("\n", "<br />");
		sendPartAnswerString = sendPartAnswerString.replaceAll("[<\\/?]script", "noscript");
		
		// The post names this federation by part, with id fixed at 0 and status at 1; the raw
		// response text is returned unparsed.
		String response = CydatraClient2.executeRequest(sessionData, "/load/federation/guest/add.php", HttpMethod.Post,
				new KeyValuePair("text_guest", sendPartAnswerString),
				new KeyValuePair("part", String.valueOf(part)),
				new KeyValuePair("id", String.valueOf(0)),
				new KeyValuePair("status", String.valueOf(1)));
		return response;
	}

	
}
