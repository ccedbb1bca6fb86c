/*
 * Holds a football team sheet: eleven starters, six substitutes, set-piece takers, per-slot attack
 * and defense coordinates, per-slot tactical configs, conditional substitutions and whole-team
 * formation changes. It turns the sheet into a CRLF-separated text, and it parses that same text
 * back into a new instance. The constructor takes coordinates from the schema and seeds each
 * config from the role found at the midpoint of the two points. createRequest builds the text,
 * writeRequest saves it with an XOR-encoded device signature appended, and uploadCompositionFile
 * posts a file and pulls a result message from the HTML reply. decodeStream and loadRequest
 * rebuild an instance, rejecting text written for another team; captain, set-piece and Replace
 * indexes are slots in the players and playersReplace arrays, so they must stay in step with those
 * arrays.
 */
package ru.cydatra.model.composition;

import android.os.Build;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.Point;
import ru.cydatra.model.PointF;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.composition.combination.Combination;
import ru.cydatra.model.match.MatchFuture;
import ru.cydatra.model.match.MatchFutureTraining;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.Position;
import ru.cydatra.model.player.WrongPlayerIDException;
import ru.cydatra.model.team.WrongTeamNameException;

/**
 * Заявка(Составление)
 *
 */
public class Composition implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Number of starting slots. Slot 0 is the goalkeeper: getTextForPlayer and createRequest force
	 * GK there, and the constructor and setStyle/setAggression leave its style and aggression
	 * alone.
	 */
	public final static int NUMBER_OF_PLAYERS = 11;

	/**
	 * Size of the substitute array. decodeStream fills it one slot per recognised id, so the text
	 * should list no more than this many known substitutes.
	 */
	public final static int NUMBER_OF_PLAYERS_REPLACE = 6;

	/**
	 * Passed to ModelUtils to get the coordinate sets. decodeStream strips dashes before parsing,
	 * so a schema line such as "4-4-2" reads back as 442.
	 */
	public static final int DEFAULT_SCHEMA = 442;

	public static final int DEFAULT_STYLE = 1;

	public static final int DEFAULT_AGGRESSION = 1;

	/**
	 * Starters indexed by slot, parallel to positionsAttack, positionsDefense and playerConfigs.
	 * Null slots are allowed while editing, but createRequest and the findBest methods dereference
	 * every slot.
	 */
	private Player players[]; // основа

	private Player playersReplace[]; // запасные

	/**
	 * -1 means no explicit choice: createRequest then writes the result of the matching findBest
	 * method. The same holds for the four set-piece indexes below.
	 */
	private int playerCaptainIndex = -1;

	private int playerPenaltyIndex = -1;

	private int playerFreeKicksIndex = -1;

	private int playerPenaltyKicksIndex = -1;

	private int playerCornerKicksIndex = -1;

	/**
	 * Only the number is kept here. setSchema does not recompute the coordinate arrays, so callers
	 * that change the schema must also replace the coordinates.
	 */
	private int schema;

	/**
	 * One point per slot. ModelUtils.convertPoint turns these into PointF when writing, and the
	 * float pair is converted back when reading.
	 */
	private Point positionsAttack[];

	private Point positionsDefense[];

	/**
	 * One config per starter slot. The constructor fills every slot, so setStyle and setAggression
	 * can loop without null checks.
	 */
	private RequestPlayerConfig[] playerConfigs;

	private int style = 0;

	private int aggression = 0;

	/**
	 * Each Replace stores slot indexes into players and playersReplace, not Player references, so
	 * reordering either array changes which players a rule moves.
	 */
	private LinkedList<Replace> replaces;

	private LinkedList<Combination> combinations;

	/**
	 * Written as the second line of the request text and restored from it by decodeStream.
	 */
	private String name = "Наименование заявки";

	/**
	 * Ticket price, written on the line after the ticket price header and read back with
	 * Integer.valueOf.
	 */
	private int ticket = 40;

	public Composition(int schema, int style, int aggression) {
		super();
		this.schema = schema;
		this.style = style;
		this.aggression = aggression;
		players = new Player[NUMBER_OF_PLAYERS];
		playersReplace = new Player[NUMBER_OF_PLAYERS_REPLACE];
		// ModelUtils supplies one point per slot for this schema. The loop below indexes both
		// arrays up to slot 10, so each must hold at least eleven points.
		positionsAttack = ModelUtils.getCoordsAttack(schema);
		positionsDefense = ModelUtils.getCoordsDefense(schema);
		playerConfigs = new RequestPlayerConfig[NUMBER_OF_PLAYERS];
		replaces = new LinkedList<Replace>();
		combinations = new LinkedList<Combination>();

		// установка начальных настроек
		for (int k = 0; k < NUMBER_OF_PLAYERS; k++) {
			playerConfigs[k] = new RequestPlayerConfig();
			// The role comes from the midpoint of the defense and attack points, the same rule
			// getTextForPlayer uses when writing. The seeded flags therefore match the block that
			// will later be written for that slot.
			Position p = ModelUtils.getPositionForPoint(ModelUtils.getAveragePoint(positionsDefense[k], positionsAttack[k]));
			// Defenders get both flanks, the centre and both pass lengths. Midfielders below also
			// get long kicks and volleys, forwards only free-zone search, and any other role keeps
			// the RequestPlayerConfig defaults.
			if (p == Position.LD || p == Position.RD || p == Position.CD) {
				playerConfigs[k].setCenter(true);
				playerConfigs[k].setLeftFlang(true);
				playerConfigs[k].setRightFlang(true);
				playerConfigs[k].setLongPas(true);
				playerConfigs[k].setShortPas(true);
			} else if (p == Position.LM || p == Position.RM || p == Position.CM) {
				playerConfigs[k].setCenter(true);
				playerConfigs[k].setLeftFlang(true);
				playerConfigs[k].setRightFlang(true);
				playerConfigs[k].setLongPas(true);
				playerConfigs[k].setShortPas(true);
				playerConfigs[k].setLongKicks(true);
				playerConfigs[k].setVolley(true);
			} else if (p == Position.FW) {
				playerConfigs[k].setSearchFreeZones(true);
			}
			// Slot 0 keeps the default style and aggression. The GK block later writes only its
			// style, which therefore comes from RequestPlayerConfig rather than the team style.
			if (k != 0) {// кроме вратаря
				// настройка характера
				playerConfigs[k].setAggression(aggression);
				playerConfigs[k].setStyle(style);
			}
		}
	}

	/**
	 * Builds the default 442 sheet with style 1 and aggression 1. decodeStream starts from this
	 * and overwrites it.
	 */
	public Composition() {
		this(DEFAULT_SCHEMA, DEFAULT_STYLE, DEFAULT_AGGRESSION);
	}

	/**
	 * Matches by getId rather than by reference, so a Player fetched separately from the team
	 * still matches. p must not be null; the first matching slot wins, and -1 means the player is
	 * not a starter.
	 */
	public int indexOfPlayer(final Player p) {
		for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
			if (players[i] != null && players[i].getId() == p.getId()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Same id-based search over the substitute slots. decodeStream uses it to turn a replacement's
	 * target player into a playersReplace index.
	 */
	public int indexOfReplace(final Player p) {
		for (int i = 0; i < NUMBER_OF_PLAYERS_REPLACE; i++) {
			if (playersReplace[i] != null && playersReplace[i].getId() == p.getId()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Stores the number only; coordinates and configs keep their current values. decodeStream
	 * calls this and then writes every slot's coordinates itself.
	 */
	public void setSchema(int schema) {
		this.schema = schema;
	}

	public int getSchema() {
		return schema;
	}

	/**
	 * @param playerIndex
	 * @return - позиция игрока на схеме
	 */
	public Position getPlayerPosition(final int playerIndex) {
		// Uses the same midpoint classification as the constructor, but unlike getTextForPlayer it
		// does not force slot 0 to GK.
		return ModelUtils.getPositionForPoint(ModelUtils.getAveragePoint(getPositionsAttack()[playerIndex], getPositionsDefense()[playerIndex]));
	}

	/**
	 * @return - координаты игроков при атаке
	 */
	public Point[] getPositionsAttack() {
		// Returns the live array rather than a copy, so writing into it moves the coordinates this
		// sheet serializes.
		return positionsAttack;
	}

	/**
	 * @return координаты игроков при защите
	 */
	public Point[] getPositionsDefense() {
		return positionsDefense;
	}

	public int getStyle() {
		return style;
	}

	public int getAggression() {
		return aggression;
	}

	public void setPlayer(int index, Player player) {
		players[index] = player;
	}

	public Player getPlayer(int index) {
		return players[index];
	}

	public int getPlayersCount() {
		// Always the fixed array length of eleven, whether or not the slots are filled.
		return players.length;
	}

	/**
	 * True only when all eleven slots are non-null. createRequest needs this, because it
	 * dereferences every starter.
	 */
	public boolean isPlayersFilled() {
		boolean filled = false;
		if (players != null) {
			filled = true;
			for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
				if (players[i] == null) {
					filled = false;
					break;
				}
			}
		}
		return filled;
	}

	/**
	 * True when no slot is set. A partly filled sheet is neither empty nor filled.
	 */
	public boolean isPlayersEmpty() {
		boolean e = true;
		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				e = false;
				break;
			}
		}
		return e;
	}

	public Player getPlayerReplace(int index) {
		return playersReplace[index];
	}

	public void setPlayerReplace(int index, Player player) {
		playersReplace[index] = player;
	}

	public int getPlayersReplaceCount() {
		return playersReplace.length;
	}

	/**
	 * @param name Наименование заявки
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return Наименование заявки
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return Цена билета
	 */
	public int getTicket() {
		return ticket;
	}

	public void setTicket(int ticket) {
		this.ticket = ticket;
	}

	public void setPlayerCaptainIndex(int playerIndex) {
		this.playerCaptainIndex = playerIndex;
	}

	public void setPlayerPenaltyIndex(int playerIndex) {
		this.playerPenaltyIndex = playerIndex;
	}

	public void setPlayerFreeKicksIndex(int playerIndex) {
		this.playerFreeKicksIndex = playerIndex;
	}

	public void setPlayerPenaltyKicksIndex(int playerIndex) {
		this.playerPenaltyKicksIndex = playerIndex;
	}

	public void setPlayerCornerKicksIndex(int playerIndex) {
		this.playerCornerKicksIndex = playerIndex;
	}

	public void setPlayerConfig(int position, RequestPlayerConfig p) {
		playerConfigs[position] = p;
	}

	public RequestPlayerConfig getPlayerConfig(int position) {
		return playerConfigs[position];
	}

	/**
	 * Does nothing if the value is unchanged. Otherwise it overwrites the style of every outfield
	 * config from slot 1 up, discarding any per-player style set through getPlayerConfig.
	 */
	public void setStyle(int style) {
		if (this.style != style) {
			this.style = style;
			for (int k = 1; k < NUMBER_OF_PLAYERS; k++) {
				playerConfigs[k].setStyle(style);
			}
		}
	}

	/**
	 * Mirrors setStyle for aggression. Slot 0 is skipped and per-player values are replaced
	 * whenever the team value changes.
	 */
	public void setAggression(int aggression) {
		if (this.aggression != aggression) {
			this.aggression = aggression;
			for (int k = 1; k < NUMBER_OF_PLAYERS; k++) {
				playerConfigs[k].setAggression(aggression);
			}
		}
	}

	/**
	 * Returns the live list. createRequest writes entries in list order, and that order sets their
	 * numbers in the text.
	 */
	public LinkedList<Replace> getReplacesList() {
		return replaces;
	}

	/**
	 * Returns the live list. Each entry becomes eleven lines after all replacements, numbered
	 * after them.
	 */
	public LinkedList<Combination> getCombinationsList() {
		return combinations;
	}

	public int getPlayerCaptainIndex() {
		return playerCaptainIndex;
	}

	public int getPlayerPenaltyIndex() {
		return playerPenaltyIndex;
	}

	public int getPlayerFreeKicksIndex() {
		return playerFreeKicksIndex;
	}

	public int getPlayerPenaltyKicksIndex() {
		return playerPenaltyKicksIndex;
	}

	public int getPlayerCornerKicksIndex() {
		return playerCornerKicksIndex;
	}

	public Player[] getPlayers() {
		return players;
	}

	public Player[] getPlayersReplace() {
		return playersReplace;
	}

	/**
	 * Linear scan that keeps the first strictly higher getC_liderstvo value, so ties go to the
	 * earlier slot. For values 5, 7, 7 in slots 0 to 2, slot 1 wins. Every slot must be non-null.
	 */
	public Player findBestPlayerCaptain() {
		Player found = null;
		for (Player p : players) {
			if (found == null || p.getC_liderstvo() > found.getC_liderstvo()) {
				found = p;
			}
		}
		return found;
	}

	/**
	 * Same scan on getC_penalty. createRequest uses it for the "п" line when playerPenaltyIndex is
	 * -1.
	 */
	public Player findBestPlayerPenalty() {
		Player found = null;
		for (Player p : players) {
			if (found == null || p.getC_penalty() > found.getC_penalty()) {
				found = p;
			}
		}
		return found;
	}

	/**
	 * Same scan on getC_pas. createRequest uses it for the "с" line when playerFreeKicksIndex is
	 * -1.
	 */
	public Player findBestPlayerFreeKicks() {
		Player found = null;
		for (Player p : players) {
			if (found == null || p.getC_pas() > found.getC_pas()) {
				found = p;
			}
		}
		return found;
	}

	/**
	 * Same scan on getC_shtrafnie. createRequest uses it for the "ш" line when
	 * playerPenaltyKicksIndex is -1.
	 */
	public Player findBestPlayerPenaltyKicks() {
		Player found = null;
		for (Player p : players) {
			if (found == null || p.getC_shtrafnie() > found.getC_shtrafnie()) {
				found = p;
			}
		}
		return found;
	}

	/**
	 * Same scan on getC_uglovie. createRequest uses it for both corner lines when
	 * playerCornerKicksIndex is -1.
	 */
	public Player findBestPlayerCornerKicks() {
		Player found = null;
		for (Player p : players) {
			if (found == null || p.getC_uglovie() > found.getC_uglovie()) {
				found = p;
			}
		}
		return found;
	}

	/**
	 * Формирование текста для игрока
	 * 
	 * @param i
	 * @return
	 */
	private StringBuilder getTextForPlayer(final int i) {
		StringBuilder sb = new StringBuilder();
		// Цикл формирования параметров игроков
		// Номер игрока в базе
		sb.append(players[i].getId()).append(" ");
		// Позиция игрока на поле (сгенерируем сами)
		Position position;
		// Slot 0 is written as GK whatever its coordinates say; the other slots are classified
		// from the midpoint of their two points.
		if (i != 0) {
			Point averagePoint = ModelUtils.getAveragePoint(positionsDefense[i], positionsAttack[i]);
			position = ModelUtils.getPositionForPoint(averagePoint);
		} else {
			position = Position.GK;
		}
		sb.append(position.toString()).append(" ");
		// Координаты игрока при защите
		PointF dPoint = ModelUtils.convertPoint(positionsDefense[i]);
		// Координаты игрока при атаке
		PointF aPoint = ModelUtils.convertPoint(positionsAttack[i]);
		// Locale.US forces a dot as the decimal mark, so Float.valueOf in decodeStream can parse
		// it. Two decimals are kept, e.g. 0.5 becomes "0.50".
		sb.append(String.format(Locale.US, "%.2f", dPoint.x)).append(" ").append(String.format(Locale.US, "%.2f", dPoint.y)).append(" ");
		sb.append(String.format(Locale.US, "%.2f", aPoint.x)).append(" ").append(String.format(Locale.US, "%.2f", aPoint.y)).append(" ");
		// Each branch writes exactly 15 tokens. GK is its style plus 14 zeros. Midfield is nine
		// flags, aggression, style, free zones, right flank, pressing and a zero. Aggression and
		// style land at fields 15 and 16 in every outfield role.
		switch (position) {
		case GK:
			sb.append(playerConfigs[i].getStyle()).append(" 0 0 0 0 0 0 0 0 0 0 0 0 0 0");
			break;
		case LM:
		case CM:
		case RM:
			if (playerConfigs[i].isCenter())
				sb.append("1 ");
			else
				sb.append("0 ");
			if (playerConfigs[i].isLeftFlang())
				sb.append("1 ");
			else
				sb.append("0 ");
			if (playerConfigs[i].isShortPas())
				sb.append("1 ");
			else
				sb.append("0 ");
			if (playerConfigs[i].isLongPas())
				sb.append("1 ");
			else
				sb.append("0 ");
			if (playerConfigs[i].isLongKicks())
				sb.append("1 ");
			else
				sb.append("0 ");
			if (playerConfigs[i].isVolley())
				sb.append("1 ");
			else
				sb.append("0 ");
			if (playerConfigs[i].isGoBackSet())
				sb.append("1 ");
			else
				sb.append("0 ");
			if (playerConfigs[i].isGoForwardSet())
				sb.append("1 ");
			else
				sb.append("0 ");
			if (playerConfigs[i].isHoldBall())
				sb.append("1 ");
			else
				sb.append("0 ");
			sb.append(playerConfigs[i].getAggression()).append(" ");
			sb.append(playerConfigs[i].getStyle()).append(" ");
			if (playerConfigs[i].isSearchFreeZones()) {
				sb.append("1 ");
			} else {
				sb.append("0 ");
			}
			if (playerConfigs[i].isRightFlang()) {
				sb.append("1 ");
			} else {
				sb.append("0 ");
			}
			if (playerConfigs[i].isActivePressing()) {
				sb.append("1 ");
			} else {
				sb.append("0 ");
			}
			sb.append("0");
			break;
		// Fixed zeros sit at fields 10, 17 and 20. The marked player number goes at field 13,
		// where decodeStream reads it back.
		case CD:
		case LD:
		case RD:
			if (playerConfigs[i].isCenter()) {
				sb.append("1 ");
			} else {
				sb.append("0 ");
			}
			if (playerConfigs[i].isLeftFlang()) {
				sb.append("1 ");
			} else {
				sb.append("0 ");
			}
			if (playerConfigs[i].isShortPas()) {
				sb.append("1 ");
			} else {
				sb.append("0 ");
			}
			if (playerConfigs[i].isLongPas()) {
				sb.append("1 ");
			} else {
				sb.append("0 ");
			}
			sb.append("0 ");
			if (playerConfigs[i].isGoBackSet()) {
				sb.append("1 ");
			} else {
				sb.append("0 ");
			}
			if (playerConfigs[i].isGoForwardSet()) {
				sb.append("1 ");
			} else {
				sb.append("0 ");
			}
			sb.append(playerConfigs[i].getMarkPlayerNumber()).append(" ");
			if (playerConfigs[i].isHoldBall()) {
				sb.append("1 ");
			} else {
				sb.append("0 ");
			}
			sb.append(playerConfigs[i].getAggression()).append(" ");
			sb.append(playerConfigs[i].getStyle()).append(" ");
			sb.append("0 ");
			if (playerConfigs[i].isRightFlang()) {
				sb.append("1 ");
			} else {
				sb.append("0 ");
			}
			if (playerConfigs[i].isActivePressing()) {
				sb.append("1 ");
			} else {
				sb.append("0 ");
			}
			sb.append("0");
			break;
		// A forward has only long kicks, the go-back and go-forward flags, ball holding and
		// free-zone search, at fields 6 and 8 to 11. Every other token is zero apart from
		// aggression and style.
		case FW:
			if (playerConfigs[i].isLongKicks())
				sb.append("1 ");
			else
				sb.append("0 ");
			sb.append("0 ");
			if (playerConfigs[i].isGoBackSet())
				sb.append("1 ");
			else
				sb.append("0 ");
			if (playerConfigs[i].isGoForwardSet())
				sb.append("1 ");
			else
				sb.append("0 ");
			if (playerConfigs[i].isHoldBall())
				sb.append("1 ");
			else
				sb.append("0 ");
			if (playerConfigs[i].isSearchFreeZones())
				sb.append("1 ");
			else
				sb.append("0 ");
			sb.append("0 ");
			sb.append("0 ");
			sb.append("0 ");
			sb.append(playerConfigs[i].getAggression()).append(" ");
			sb.append(playerConfigs[i].getStyle()).append(" ");
			sb.append("0 ");
			sb.append("0 ");
			sb.append("0 ");
			sb.append("0");
			break;
		default:
			// Reached only if ModelUtils returns a role outside these seven.
			throw new AssertionError("Cannot happen");
		}
		sb.append("\r\n");
		return sb;
	}

	/**
	 * Joins manufacturer, model, phone number, MAC string and IMEI with ';', adds ";android!",
	 * encodes the result in the given charset and XORs it with a repeating key. With a four-byte
	 * key, byte 4 uses key[0] again and byte 5 uses key[1]. Running the same XOR a second time
	 * restores the plain bytes.
	 */
	public byte[] createSignature(final String encoding, final String number, final String macAddressBytesString,
			final String imeiString) throws IOException {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		OutputStreamWriter os = new OutputStreamWriter(stream, Charset.forName(encoding));

		os.write(Build.MANUFACTURER); // Изготовитель устройства, например
										// Nokia
		os.write(";");
		os.write(Build.MODEL); // Модель устройства, например 5800d
		os.write(";");
		os.write(number); // номер телефона
		os.write(";");
		os.write(macAddressBytesString); // mac адрес телефона
		os.write(";");
		os.write(imeiString); // imei
		os.write(";android!");
		// The writer buffers characters, so they must be flushed into the byte stream before
		// toByteArray takes its copy.
		os.flush();

		byte[] result = stream.toByteArray();
		os.close();

		// XOR-шифрование подписи ключом по кругу
		String keyString = "SIGNATURE_KEY_PLACEHOLDER";
		// The key is encoded with the same charset as the payload, so the XOR pairs bytes produced
		// by the same encoding.
		byte[] key = keyString.getBytes(encoding);
		int j = 0;
		byte[] resultEncoded = new byte[result.length];
		for (int i = 0; i < result.length; i++) {
			resultEncoded[i] = (byte) (result[i] ^ key[j]);
			j++;
			// Wraps the key index back to 0, so a key shorter than the payload repeats cyclically.
			if (j == key.length) {
				j = 0;
			}
		}
		return resultEncoded;
	}

	/**
	 * Writes the request text in the given charset and closes the file, then reopens it in append
	 * mode to add the raw signature bytes directly after the "*****" line. decodeStream stops at
	 * that line, so it never reads the signature.
	 */
	public void writeRequest(final SessionData sessionData, final File f, final String encoding, final String number,
			final String macAddressBytesString, final String imeiString, final String appName, final String appVersion)
					throws IOException {
		// "-android" is added to appName, so the first line reads "...appName-android-version".
		String requestText = createRequest(appName + "-android", appVersion, sessionData);
		FileOutputStream fos = new FileOutputStream(f);
		OutputStreamWriter os = new OutputStreamWriter(fos, Charset.forName(encoding));
		os.write(requestText);
		os.close();

		fos = new FileOutputStream(f, true);
		fos.write(createSignature(encoding, number, macAddressBytesString, imeiString));
		fos.close();
	}

	/**
	 * Создает Заявку
	 * 
	 * @param appName
	 * @param version
	 * @param sessionData
	 * @return
	 */
	public String createRequest(String appName, String version, SessionData sessionData) {
		// Генератор заявки
		StringBuilder sb = new StringBuilder();
		sb.append("Заявка составлена с помощью ").append(appName).append("-").append(version);
		sb.append("\r\n").append(name).append("\r\n").append(sessionData.getTeam().getName()).append("\r\n");
		sb.append("цена билета:\r\n").append(ticket).append("\r\n");
		sb.append(ModelUtils.schemaToString(schema)).append("\r\n");
		// Цикл формирования параметров первых 11 игроков
		sb.append("основа:\r\n");
		// All eleven starters must be set, since getTextForPlayer reads players[i].getId().
		for (int i = 0; i < 11; i++) {
			sb.append(getTextForPlayer(i));
		}
		// запасные
		sb.append("запасные:\r\n");
		// Writes one id per non-null substitute, so empty slots leave no blank lines.
		if (playersReplace != null) {
			for (Player p : playersReplace) {
				if (p != null) {
					sb.append(p.getId()).append("\r\n");
				}
			}
		}
		sb.append("стандарты:\r\n");
		// стандарты
		sb.append((playerCaptainIndex != -1 ? players[playerCaptainIndex] : findBestPlayerCaptain()).getId()).append(" к\r\n");
		sb.append((playerPenaltyIndex != -1 ? players[playerPenaltyIndex] : findBestPlayerPenalty()).getId()).append(" п\r\n");
		sb.append((playerPenaltyKicksIndex != -1 ? players[playerPenaltyKicksIndex] : findBestPlayerPenaltyKicks()).getId()).append(" ш\r\n");
		sb.append((playerFreeKicksIndex != -1 ? players[playerFreeKicksIndex] : findBestPlayerFreeKicks()).getId()).append(" с\r\n");
		// The corner taker is written twice, with codes "уп" and "ул". decodeStream maps both
		// codes to playerCornerKicksIndex.
		sb.append((playerCornerKicksIndex != -1 ? players[playerCornerKicksIndex] : findBestPlayerCornerKicks()).getId()).append(" уп\r\n");
		sb.append((playerCornerKicksIndex != -1 ? players[playerCornerKicksIndex] : findBestPlayerCornerKicks()).getId()).append(" ул\r\n");
		// replaceNumber grows for every list entry, including skipped or null ones, so numbers can
		// have gaps. Combinations continue the count: with two replaces, combinations start at 3.
		int replaceNumber = 1;
		sb.append("замены:\r\n");
		if (replaces != null) {
			for (Replace r : replaces) {
				if (r != null) {
					// A Replace whose from or to index is -1 writes nothing. Its number is still
					// used up.
					if (r.getpFromIndex() != -1 && r.getpToIndex() != -1) {
						// Признак замены
						sb.append(replaceNumber).append(" ");// Номер
						// замены
						sb.append(1).append(" ");
						// Когда произвести (минута)
						sb.append(r.getMinute()).append(" ");
						// При разнице мячей от
						sb.append(r.getMinBallDif()).append(" ");
						// При разнице мячей до
						sb.append(r.getMaxBallDif()).append(" ");
						// жёлтых карточек
						if (r.isYellowCard()) {
							// Включена
							sb.append("1 ");
						} else {
							// Отключена
							sb.append("0 ");
						}
						// При уровне устлости от
						sb.append(r.getMinFiza()).append(" ");
						// При уровне гол/гол до
						sb.append(r.getGoalsHit()).append(" ");
						// При уровне гол/гол после
						sb.append(r.getGoalsMissed()).append(" ");
						// При уровне фарма от
						// При уровне фарма до
						// При уровне настроения от
						sb.append("0 0 0 ");
						// Кого заменить
						sb.append(players[r.getpFromIndex()].getId()).append(" ");
						// На кого заменить
						sb.append(playersReplace[r.getpToIndex()].getId()).append(" ");
						// Позиция и конфигурация игрока
						StringBuilder sb0 = getTextForPlayer(r.getpFromIndex());
						// Strips the id, the two-letter position code and the two spaces after
						// them from the starter line. For id 12345, length 5 + 4 = 9 chars are
						// removed, "12345 CM ", which leaves the coordinates at fields 14 to 17
						// and the role block from field 18.
						sb0.delete(0, String.valueOf(players[r.getpFromIndex()].getId()).length() + 4);
						sb.append(sb0);
					}
				}
				replaceNumber++;
			}
		}
		if (combinations != null) {
			for (Combination c : combinations) {
				if (c != null) {
					// A combination writes eleven lines, one per slot, all sharing one number.
					// Type is 2 for a pause and 0 otherwise, yellow card is fixed at 0, fatigue at
					// 100, and the slot index and 0 take the from and to fields.
					for (int i = 0; i < 11; i++) {
						// Признак Таймаута
						sb.append(replaceNumber).append(" ");// Номер таймаута
						if (c.isPause())// Таймаут или обычная замена
							sb.append(2).append(" ");
						else
							sb.append("0").append(" ");
						// Когда произвести (минута)
						sb.append(c.getMinute()).append(" ");
						// При разнице мячей от
						sb.append(c.getMinBallDif()).append(" ");
						// При разнице мячей до
						sb.append(c.getMaxBallDif()).append(" ");
						// жёлтых карточек
						// Отключена
						sb.append("0 ");
						// При уровне устлости от
						sb.append("100").append(" ");
						// При уровне гол/гол до
						sb.append(c.getGoalsHit()).append(" ");
						// При уровне гол/гол после
						sb.append(c.getGoalsMissed()).append(" ");
						// При уровне фарма от
						// При уровне фарма до
						// При уровне настроения от
						sb.append("0 0 0 ");
						// Кого заменить
						sb.append(i).append(" ");
						// На кого заменить
						sb.append("0").append(" ");
						// Позиция и конфигурация игрока
						// Координаты игрока при защите
						PointF dPoint = ModelUtils.convertPoint(c.getPositionsDefense()[i]);
						// Координаты игрока при атаке
						PointF aPoint = ModelUtils.convertPoint(c.getPositionsAttack()[i]);
						// Unlike a starter line, there is no position code here. Coordinates
						// follow the twelve condition tokens directly, at fields 14 to 17.
						sb.append(String.format(Locale.US, "%.2f", dPoint.x)).append(" ").append(String.format(Locale.US, "%.2f", dPoint.y))
						.append(" ");
						sb.append(String.format(Locale.US, "%.2f", aPoint.x)).append(" ").append(String.format(Locale.US, "%.2f", aPoint.y))
						.append(" ");
						// Позиция игрока на поле (сгенерируем сами)
						Position position;
						// Slot 0 is written as GK, and the other roles come from this
						// combination's own coordinates rather than the sheet's.
						if (i != 0) {
							Point averagePoint = ModelUtils.getAveragePoint(c.getPositionsDefense()[i], c.getPositionsAttack()[i]);
							position = ModelUtils.getPositionForPoint(averagePoint);
						} else {
							position = Position.GK;
						}
						// Конфигурация игрока

						switch (position) {
						case GK:
							sb.append(c.getConfigs()[i].getStyle()).append(" 0 0 0 0 0 0 0 0 0 0 0 0 0 0");
							break;
						case LM:
						case CM:
						case RM:
							if (c.getConfigs()[i].isCenter())
								sb.append("1 ");
							else
								sb.append("0 ");
							if (c.getConfigs()[i].isLeftFlang())
								sb.append("1 ");
							else
								sb.append("0 ");
							if (c.getConfigs()[i].isShortPas())
								sb.append("1 ");
							else
								sb.append("0 ");
							if (c.getConfigs()[i].isLongPas())
								sb.append("1 ");
							else
								sb.append("0 ");
							if (c.getConfigs()[i].isLongKicks())
								sb.append("1 ");
							else
								sb.append("0 ");
							if (c.getConfigs()[i].isVolley())
								sb.append("1 ");
							else
								sb.append("0 ");
							if (c.getConfigs()[i].isGoBackSet())
								sb.append("1 ");
							else
								sb.append("0 ");
							if (c.getConfigs()[i].isGoForwardSet())
								sb.append("1 ");
							else
								sb.append("0 ");
							if (c.getConfigs()[i].isHoldBall())
								sb.append("1 ");
							else
								sb.append("0 ");
							sb.append(c.getConfigs()[i].getAggression()).append(" ");
							sb.append(c.getConfigs()[i].getStyle()).append(" ");
							if (c.getConfigs()[i].isSearchFreeZones()) {
								sb.append("1 ");
							} else {
								sb.append("0 ");
							}
							if (c.getConfigs()[i].isRightFlang()) {
								sb.append("1 ");
							} else {
								sb.append("0 ");
							}
							if (c.getConfigs()[i].isActivePressing()) {
								sb.append("1 ");
							} else {
								sb.append("0 ");
							}
							sb.append("0");
							break;
						case CD:
						case LD:
						case RD:
							if (c.getConfigs()[i].isCenter()) {
								sb.append("1 ");
							} else {
								sb.append("0 ");
							}
							if (c.getConfigs()[i].isLeftFlang()) {
								sb.append("1 ");
							} else {
								sb.append("0 ");
							}
							if (c.getConfigs()[i].isShortPas()) {
								sb.append("1 ");
							} else {
								sb.append("0 ");
							}
							if (c.getConfigs()[i].isLongPas()) {
								sb.append("1 ");
							} else {
								sb.append("0 ");
							}
							sb.append("0 ");
							if (c.getConfigs()[i].isGoBackSet()) {
								sb.append("1 ");
							} else {
								sb.append("0 ");
							}
							if (c.getConfigs()[i].isGoForwardSet()) {
								sb.append("1 ");
							} else {
								sb.append("0 ");
							}
							sb.append(c.getConfigs()[i].getMarkPlayerNumber()).append(" ");
							if (c.getConfigs()[i].isHoldBall()) {
								sb.append("1 ");
							} else {
								sb.append("0 ");
							}
							sb.append(c.getConfigs()[i].getAggression()).append(" ");
							sb.append(c.getConfigs()[i].getStyle()).append(" ");
							sb.append("0 ");
							if (c.getConfigs()[i].isRightFlang()) {
								sb.append("1 ");
							} else {
								sb.append("0 ");
							}
							if (c.getConfigs()[i].isActivePressing()) {
								sb.append("1 ");
							} else {
								sb.append("0 ");
							}
							sb.append("0");
							break;
						case FW:
							if (c.getConfigs()[i].isLongKicks())
								sb.append("1 ");
							else
								sb.append("0 ");
							sb.append("0 ");
							if (c.getConfigs()[i].isGoBackSet())
								sb.append("1 ");
							else
								sb.append("0 ");
							if (c.getConfigs()[i].isGoForwardSet())
								sb.append("1 ");
							else
								sb.append("0 ");
							if (c.getConfigs()[i].isHoldBall())
								sb.append("1 ");
							else
								sb.append("0 ");
							if (c.getConfigs()[i].isSearchFreeZones())
								sb.append("1 ");
							else
								sb.append("0 ");
							sb.append("0 ");
							sb.append("0 ");
							sb.append("0 ");
							sb.append(c.getConfigs()[i].getAggression()).append(" ");
							sb.append(c.getConfigs()[i].getStyle()).append(" ");
							sb.append("0 ");
							sb.append("0 ");
							sb.append("0 ");
							sb.append("0");
							break;
						default:
							throw new AssertionError("Cannot happen");
						}
						sb.append("\r\n");
					}
				}
				replaceNumber++;
			}
		}
		// конец
		sb.append("*****\r\n");
		return sb.toString();
	}

	/**
	 * Parses text in the layout createRequest writes, always decoding as Cp1251. Starters, set
	 * pieces, replacements and combinations are rebuilt in file order into a fresh default
	 * Composition.
	 */
	public static Composition decodeStream(InputStream istream, final SessionData sessionData) throws WrongTeamNameException, IOException {
		BufferedReader br = null;
		try {
			// Starting from the default sheet gives the arrays eleven slots. The coordinates
			// parsed below then overwrite the 442 defaults.
			Composition resultRequest = new Composition();// результирующая заявка
			// Дальше производим разбор входного файла (заявки)
			DataInputStream in = new DataInputStream(istream);
			br = new BufferedReader(new InputStreamReader(in, Charset.forName("Cp1251")));
			String strLine;
			br.readLine(); // Строка 1 (генератор)
			String name = br.readLine(); // Наименование заявки
			resultRequest.setName(name);
			String teamName = br.readLine(); // Наименование команды
			// The team name is compared case-insensitively with the session team. A mismatch
			// aborts before any player line is read.
			if (!teamName.equalsIgnoreCase(sessionData.getTeam().getName())) {
				throw new WrongTeamNameException();
			}
			br.readLine(); // строка цена билета
			int ticket = Integer.valueOf(br.readLine()); // Получаем цена билета
			resultRequest.setTicket(ticket);
			// Dashes are removed before parsing, so "4-4-2" gives 442.
			int schema = Integer.valueOf(br.readLine().replace("-", "")); // Получаем схему
			resultRequest.setSchema(schema);
			br.readLine(); // Строка основа

			int i = 0;
			// Reads exactly eleven starter lines. An unknown id leaves a null starter instead of
			// failing, but the coordinates and config are still read.
			for (i = 0; i < Composition.NUMBER_OF_PLAYERS; i++) {
				strLine = br.readLine();
				String[] fields = strLine.split(" ");
				// Номер игрока в базе
				Player player = null;
				try {
					player = sessionData.getTeam().findPlayer(Integer.valueOf(fields[0]));
				} catch (WrongPlayerIDException ex) {

				}
				resultRequest.players[i] = player;
				// Координаты игрока при защите
				float x_defense = Float.valueOf(fields[2]);
				float y_defense = Float.valueOf(fields[3]);
				// Координаты игрока при атаке
				float x_attack = Float.valueOf(fields[4]);
				float y_attack = Float.valueOf(fields[5]);
				resultRequest.positionsAttack[i] = ModelUtils.convertPoint(x_attack, y_attack);
				resultRequest.positionsDefense[i] = ModelUtils.convertPoint(x_defense, y_defense);

				// Конфигурация игрока
				RequestPlayerConfig rpc = new RequestPlayerConfig();
				// The role is taken from the written position code in field 1, not recomputed from
				// coordinates. Field indexes match the block layout of getTextForPlayer.
				if (fields[1].equals("FW")) { // Нападающий
					rpc.setLongKicks(fields[6].equals("1")); // Командовать пробивать с дальней дистанции
					rpc.setGoBackSet(fields[8].equals("1")); // Быть вначеле если отстаём
					rpc.setGoForwardSet(fields[9].equals("1")); // Быть в конце если лидируем
					rpc.setHoldBall(fields[10].equals("1")); // Удержание мяча
					rpc.setSearchFreeZones(fields[11].equals("1")); // Искать свободные зоны
					rpc.setAggression(Integer.valueOf(fields[15])); // Агрессивность
					rpc.setStyle(Integer.valueOf(fields[16])); // Тип игры
				} else if (fields[1].equals("GK")) { // Вратарь
					rpc.setStyle(Integer.valueOf(fields[6])); // Тип игры
				} else if (fields[1].charAt(1) == 'D') { // Защитник

					rpc.setCenter(fields[6].equals("1")); // Играть в центре
					rpc.setLeftFlang(fields[7].equals("1")); // Играть на лево
					rpc.setShortPas(fields[8].equals("1")); // Короткие пасы
					rpc.setLongPas(fields[9].equals("1")); // Длинные пасы

					// Быть вначеле если отстаём
					rpc.setGoBackSet(fields[11].equals("1"));
					// Быть в конце если лидируем
					rpc.setGoForwardSet(fields[12].equals("1"));
					// Закрывать ли игрока под № (0 - без персональной опеки)
					rpc.setMarkPlayerNumber(Integer.valueOf(fields[13]));
					// Удержание мяча
					rpc.setHoldBall(fields[14].equals("1"));
					// Агрессивность
					rpc.setAggression(Integer.valueOf(fields[15]));
					// Тип игры
					rpc.setStyle(Integer.valueOf(fields[16]));
					// Играть на право
					rpc.setRightFlang(fields[18].equals("1"));
					// Активный прессинг
					rpc.setActivePressing(fields[19].equals("1"));
				} else if (fields[1].charAt(1) == 'M') { // Полузащитник
					rpc.setCenter(fields[6].equals("1"));// Играть в центре
					rpc.setLeftFlang(fields[7].equals("1"));// Играть на лево
					rpc.setShortPas(fields[8].equals("1"));// Короткие пасы
					rpc.setLongPas(fields[9].equals("1"));// Длинные пасы
					// Командовать пробивать с дальней дистанции
					rpc.setLongKicks(fields[10].equals("1"));
					// Командовать бить с лёта
					rpc.setVolley(fields[11].equals("1"));
					// Быть вначеле если отстаём
					rpc.setGoBackSet(fields[12].equals("1"));
					// Быть в конце если лидируем
					rpc.setGoForwardSet(fields[13].equals("1"));
					rpc.setHoldBall(fields[14].equals("1")); // Удержание мяча
					rpc.setAggression(Integer.valueOf(fields[15])); // Агрессивность
					rpc.setStyle(Integer.valueOf(fields[16])); // Тип игры
					rpc.setSearchFreeZones(fields[17].equals("1")); // Искать свободные зоны
					rpc.setRightFlang(fields[18].equals("1")); // Играть на право
					rpc.setActivePressing(fields[19].equals("1")); // Активный прессинг
				} else {
					// An unrecognised position code aborts parsing.
					throw new AssertionError();
				}
				resultRequest.playerConfigs[i] = rpc;
			}
			// Игроки запасные
			br.readLine(); // Строка запасные
			i = 0;
			// Collects substitute ids until the "стандарты:" header. An unknown id is skipped
			// without moving i, so recognised substitutes stay packed from slot 0.
			while (!(strLine = br.readLine()).equals("стандарты:")) {
				try {
					resultRequest.playersReplace[i] = sessionData.getTeam().findPlayer(Integer.valueOf(strLine));
					i++;
				} catch (WrongPlayerIDException ex) {

				}
			}
			// Стандарты
			while (!(strLine = br.readLine()).equals("замены:")) {
				String[] fields = strLine.split(" ");
				Player player = null;
				try {
					player = sessionData.getTeam().findPlayer(Integer.valueOf(fields[0]));
				} catch (WrongPlayerIDException ex) {
					continue;
				}
				int index = resultRequest.indexOfPlayer(player);
				if (fields[1].equals("к")) { // капитан
					resultRequest.playerCaptainIndex = index;
				} else if (fields[1].equals("п")) { // пенальти
					resultRequest.playerPenaltyIndex = index;
				} else if (fields[1].equals("ш")) { // штрафные удары
					resultRequest.playerPenaltyKicksIndex = index;
				} else if (fields[1].equals("с")) { // свободные удары
					resultRequest.playerFreeKicksIndex = index;
				} else if (fields[1].equals("уп") || fields[1].equals("ул")) { // угловые удары
					resultRequest.playerCornerKicksIndex = index;
				} else {
					throw new AssertionError();
				}
			}
			// Reads until "*****" or end of stream. The number in field 0 is ignored, and lines of
			// any other type are skipped.
			while (((strLine = br.readLine()) != null) && !strLine.equals("*****")) {
				String[] fields = strLine.split(" ");
				// Type 1 is a single replacement with its ids at fields 12 and 13. If either
				// player is unknown, the line is skipped.
				if (fields[1].equals("1")) { // замена
					// Когда произвести (минута)
					int minute = Integer.valueOf(fields[2]);
					// При разнице мячей от
					int minBallDif = Integer.valueOf(fields[3]);
					// При разнице мячей до
					int maxBallDif = Integer.valueOf(fields[4]);
					// жёлтых карточек Включена
					boolean yellowCard = fields[5].equals("1");
					// При уровне устлости от
					int minFiza = Integer.valueOf(fields[6]);
					// При уровне гол/гол до
					int goalsHit = Integer.valueOf(fields[7]);
					// При уровне гол/гол после
					int goalsMissed = Integer.valueOf(fields[8]);
					// Кого заменить
					Player pFrom = null;
					try {
						pFrom = sessionData.getTeam().findPlayer(Integer.valueOf(fields[12]));
					} catch (WrongPlayerIDException ex) {
						continue;
					}
					// На кого заменить
					Player pTo = null;
					try {
						pTo = sessionData.getTeam().findPlayer(Integer.valueOf(fields[13]));
					} catch (WrongPlayerIDException ex) {
						continue;
					}
					int pFromIndex = resultRequest.indexOfPlayer(pFrom);
					int pToIndex = resultRequest.indexOfReplace(pTo);

					// The rule is kept only if the outgoing player is a starter and the incoming
					// one is a substitute in this sheet.
					if (pFromIndex != -1 && pToIndex != -1) {
						Replace r = new Replace(minute, minBallDif, maxBallDif, goalsHit, goalsMissed, yellowCard, minFiza, pFromIndex, pToIndex);
						resultRequest.replaces.add(r);
					}
				} else if (fields[1].equals("0") || fields[1].equals("2")) { // таймаут или обычная замена
					// Когда произвести (минута)
					int minute = Integer.valueOf(fields[2]);
					// При разнице мячей от
					int minBallDif = Integer.valueOf(fields[3]);
					// При разнице мячей до
					int maxBallDif = Integer.valueOf(fields[4]);
					// При уровне гол/гол до
					int goalsHit = Integer.valueOf(fields[7]);
					// При уровне гол/гол после
					int goalsMissed = Integer.valueOf(fields[8]);

					boolean pause = fields[1].equals("2");
					Point[] combinationPositionsAttack = new Point[Composition.NUMBER_OF_PLAYERS];
					Point[] combinationPositionsDefense = new Point[Composition.NUMBER_OF_PLAYERS];
					RequestPlayerConfig[] combinationConfigs = new RequestPlayerConfig[Composition.NUMBER_OF_PLAYERS];
					for (i = 0; i < Composition.NUMBER_OF_PLAYERS; i++) {
						// Координаты игрока при защите
						float x_defense = Float.valueOf(fields[14]);
						float y_defense = Float.valueOf(fields[15]);
						// Координаты игрока при атаке
						float x_attack = Float.valueOf(fields[16]);
						float y_attack = Float.valueOf(fields[17]);
						combinationPositionsAttack[i] = ModelUtils.convertPoint(x_attack, y_attack);
						combinationPositionsDefense[i] = ModelUtils.convertPoint(x_defense, y_defense);
						// Combination lines carry no position code, so the role is recomputed from
						// the midpoint of the coordinates, for slot 0 as well.
						Position pos = ModelUtils.getPositionForPoint(ModelUtils.getAveragePoint(combinationPositionsAttack[i],
								combinationPositionsDefense[i]));
						// Конфигурация игрока
						RequestPlayerConfig rpc = new RequestPlayerConfig();
						if (pos == Position.FW) { // Нападающий
							rpc.setLongKicks(fields[18].equals("1")); // Командовать пробивать с дальней дистанции
							rpc.setGoBackSet(fields[20].equals("1")); // Быть вначеле если отстаём
							rpc.setGoForwardSet(fields[21].equals("1")); // Быть в конце если лидируем
							rpc.setHoldBall(fields[22].equals("1")); // Удержание мяча
							rpc.setSearchFreeZones(fields[23].equals("1")); // Искать свободные зоны
							rpc.setAggression(Integer.valueOf(fields[27])); // Агрессивность
							rpc.setStyle(Integer.valueOf(fields[28])); // Тип игры
						} else if (pos == Position.GK) { // Вратарь
							rpc.setStyle(Integer.valueOf(fields[18])); // Тип игры
						} else if (pos == Position.RD || pos == Position.CD || pos == Position.LD) { // Защитник

							rpc.setCenter(fields[18].equals("1")); // Играть в центре
							rpc.setLeftFlang(fields[19].equals("1")); // Играть на лево
							rpc.setShortPas(fields[20].equals("1")); // Короткие пасы
							rpc.setLongPas(fields[21].equals("1")); // Длинные пасы
							// Быть вначеле если отстаём
							rpc.setGoBackSet(fields[23].equals("1"));
							// Быть в конце если лидируем
							rpc.setGoForwardSet(fields[24].equals("1"));
							// Закрывать ли игрока под № (0 - без персональной опеки)
							rpc.setMarkPlayerNumber(Integer.valueOf(fields[25]));
							// Удержание мяча
							rpc.setHoldBall(fields[26].equals("1"));
							// Агрессивность
							rpc.setAggression(Integer.valueOf(fields[27]));
							// Тип игры
							rpc.setStyle(Integer.valueOf(fields[28]));
							// Играть на право
							rpc.setRightFlang(fields[30].equals("1"));
							// Активный прессинг
							rpc.setActivePressing(fields[31].equals("1"));
						} else if (pos == Position.RM || pos == Position.CM || pos == Position.LM) { // Полузащитник
							rpc.setCenter(fields[18].equals("1"));// Играть в центре
							rpc.setLeftFlang(fields[19].equals("1"));// Играть на лево
							rpc.setShortPas(fields[20].equals("1"));// Короткие пасы
							rpc.setLongPas(fields[21].equals("1"));// Длинные пасы
							// Командовать пробивать с дальней дистанции
							rpc.setLongKicks(fields[22].equals("1"));
							// Командовать бить с лёта
							rpc.setVolley(fields[23].equals("1"));
							// Быть вначеле если отстаём
							rpc.setGoBackSet(fields[24].equals("1"));
							// Быть в конце если лидируем
							rpc.setGoForwardSet(fields[25].equals("1"));
							rpc.setHoldBall(fields[26].equals("1")); // Удержание мяча
							rpc.setAggression(Integer.valueOf(fields[27])); // Агрессивность
							rpc.setStyle(Integer.valueOf(fields[28])); // Тип игры
							rpc.setSearchFreeZones(fields[29].equals("1")); // Искать свободные зоны
							rpc.setRightFlang(fields[30].equals("1")); // Играть на право
							rpc.setActivePressing(fields[31].equals("1")); // Активный прессинг
						} else {
							throw new AssertionError();
						}
						combinationConfigs[i] = rpc;
						// Reads the next line for slots 1 to 10 only. After the block, the outer
						// loop continues with the line that follows it.
						if (i != 10) {
							strLine = br.readLine();
							fields = strLine.split(" ");
						}
					}
					// Uses the schema already parsed for this sheet and passes 0 for the last two
					// arguments.
					Combination combination = new Combination(combinationPositionsAttack, combinationPositionsDefense, combinationConfigs, minute,
							minBallDif, maxBallDif, goalsHit, goalsMissed, pause, schema, 0, 0);
					resultRequest.combinations.add(combination);
				}
			}
			return resultRequest;
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Downloads the request text with a GET through CydatraClient2 for this session, then parses
	 * it with decodeStream. It throws WrongTeamNameException when the text belongs to another
	 * team.
	 */
	public static Composition loadRequest(final String path, final SessionData sessionData)
			throws IOException, WrongTeamNameException, WrongPlayerIDException {
		byte[] result = CydatraClient2.executeRequestByteArray(sessionData, path, HttpMethod.Get);
		ByteArrayInputStream bis = new ByteArrayInputStream(result);
		return decodeStream(bis, sessionData);
	}

	public static String uploadCompositionFile(final SessionData sessionData, final String filePath, final MatchFuture matchFuture)
			throws IOException {
		String s;
		// Training matches go to the sparring endpoint, whose random and time keys carry the match
		// id as a suffix. Other matches go to the team endpoint with plain match and random keys.
		if (matchFuture instanceof MatchFutureTraining) {
			s = CydatraClient2.executeFileUploadRequest(sessionData, "/sparring/send_composition.htm", "composition", new File(filePath),
					new KeyValuePair("match", String.valueOf(matchFuture.getMatchId())),
					new KeyValuePair("random" + matchFuture.getMatchId(), String.valueOf(matchFuture.getRandom())),
					new KeyValuePair("time" + matchFuture.getMatchId(), String.valueOf(((MatchFutureTraining) matchFuture).getTime())));
		} else {
			s = CydatraClient2.executeFileUploadRequest(sessionData, "/team/send_composition.htm", "composition", new File(filePath),
					new KeyValuePair("match", String.valueOf(matchFuture.getMatchId())),
					new KeyValuePair("random", String.valueOf(matchFuture.getRandom())));
		}
		// The reply is sanitized with jsoup's simpleText whitelist plus div, br and p tags. The
		// div id attribute is kept so the message_result element can still be found after
		// cleaning.
		String cleaned_s = Jsoup.clean(s, Whitelist.simpleText().addTags("div", "br", "p").addAttributes("div", "id"));
		Document d = Jsoup.parse(cleaned_s);
		Elements message = d.getElementsByAttributeValue("id", "message_result");

		if (message.size() > 0) {
			return message.get(0).text();
		} else {
			// With no message_result element, the raw and cleaned replies are thrown together in a
			// RuntimeException.
			throw new RuntimeException(s + "\n---\n" + cleaned_s);
		}
	}

}
