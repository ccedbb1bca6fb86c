/*
 * Models a football lineup of eleven starters and six substitutes, with per-slot tactical
 * settings, set-piece takers, substitutions and tactical combinations, and converts it to and from
 * a CRLF line-based text request. The constructor derives each slot's default settings from the
 * schema's attack and defense coordinates. createRequest and getTextForPlayer serialize the
 * lineup, writeRequest writes that text and then appends an XOR-ed signature, and decodeStream
 * parses the same layout back, resolving ids against the session team. Set-piece indexes and
 * Replace entries point into the players and playersReplace arrays, so those arrays must be filled
 * before serializing. uploadCompositionFile posts a written file and pulls the result message out
 * of the HTML reply.
 */
package ru.cydatra.android.model.composition;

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
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.android.model.ModelUtils;
import ru.cydatra.android.model.Point;
import ru.cydatra.android.model.PointF;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.composition.combination.Combination;
import ru.cydatra.android.model.match.MatchFuture;
import ru.cydatra.android.model.match.MatchFutureTraining;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;
import ru.cydatra.android.model.player.Player;
import ru.cydatra.android.model.player.Position;
import ru.cydatra.android.model.player.WrongPlayerIDException;
import ru.cydatra.android.model.team.WrongTeamNameException;

/**
 * Holds one editable lineup; its arrays are created once in the constructor and replaced only by
 * their slots, never as whole arrays.
 */
public class Composition implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Fixed number of starter slots; slot 0 is always written as the goalkeeper.
	 */
	public static final int NUMBER_OF_PLAYERS = 11;
	/**
	 * Fixed number of substitute slots; decodeStream fills them front to back and cannot hold more
	 * than this many ids.
	 */
	public static final int NUMBER_OF_PLAYERS_REPLACE = 6;

	/**
	 * Schema packs the formation digits into one int; decodeStream turns a line such as "4-4-2"
	 * into 442 by removing the dashes.
	 */
	public static final int DEFAULT_SCHEMA = 442;
	public static final int DEFAULT_STYLE = 1;
	public static final int DEFAULT_AGGRESSION = 1;

	/**
	 * Each set-piece field is a starter slot index, or -1 for none chosen, in which case
	 * createRequest falls back to the matching findBest method.
	 */
	private int playerCaptainIndex = -1;
	private int playerPenaltyIndex = -1;
	private int playerFreeKicksIndex = -1;
	private int playerPenaltyKicksIndex = -1;
	private int playerCornerKicksIndex = -1;

	private int style;
	private int aggression;
	private int schema;
	/**
	 * Written verbatim under the ticket header line and read back by decodeStream with
	 * Integer.valueOf.
	 */
	private int ticket = 40;

	private Player[] players;
	private Player[] playersReplace;

	/**
	 * Attack and defense coordinates per starter slot; their average decides a slot's role
	 * wherever a role is computed.
	 */
	private Point[] positionsAttack;
	private Point[] positionsDefense;

	/**
	 * One settings object per starter slot, created in the constructor so serialization never
	 * meets a null entry unless setPlayerConfig stores one.
	 */
	private RequestPlayerConfig[] playerConfigs;

	/**
	 * Replace entries hold indexes into players and playersReplace rather than Player references.
	 */
	private LinkedList<Replace> replaces;
	private LinkedList<Combination> combinations;

	private String name;

	public Composition() {
		this(DEFAULT_SCHEMA, DEFAULT_STYLE, DEFAULT_AGGRESSION);
	}

	public Composition(int schema, int style, int aggression) {
		this.schema = schema;
		this.style = style;
		this.aggression = aggression;
		this.players = new Player[NUMBER_OF_PLAYERS];
		this.playersReplace = new Player[NUMBER_OF_PLAYERS_REPLACE];
		// ModelUtils must return at least NUMBER_OF_PLAYERS points for the schema, because the
		// loop below indexes both arrays up to slot 10.
		this.positionsAttack = ModelUtils.getCoordsAttack(schema);
		this.positionsDefense = ModelUtils.getCoordsDefense(schema);
		this.playerConfigs = new RequestPlayerConfig[NUMBER_OF_PLAYERS];
		this.replaces = new LinkedList<Replace>();
		this.combinations = new LinkedList<Combination>();

		for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
			playerConfigs[i] = new RequestPlayerConfig();

			// The slot's role comes from the midpoint of its defense and attack points, so the
			// same schema always yields the same default flags.
			Point position = ModelUtils.getAveragePoint(
					positionsDefense[i], positionsAttack[i]);
			Position positionPlayer = ModelUtils.getPositionForPoint(position);

			// Defenders get center, both flanks and both pass types; midfielders additionally get
			// long kicks and volley, forwards get only free-zone search, and any other role keeps
			// the RequestPlayerConfig defaults.
			if ((positionPlayer == Position.LD)
					|| (positionPlayer == Position.RD)
					|| (positionPlayer == Position.CD)) {
				playerConfigs[i].setCenter(true);
				playerConfigs[i].setLeftFlang(true);
				playerConfigs[i].setRightFlang(true);
				playerConfigs[i].setLongPas(true);
				playerConfigs[i].setShortPas(true);
			} else if ((positionPlayer == Position.LM)
					|| (positionPlayer == Position.RM)
					|| (positionPlayer == Position.CM)) {
				playerConfigs[i].setCenter(true);
				playerConfigs[i].setLeftFlang(true);
				playerConfigs[i].setRightFlang(true);
				playerConfigs[i].setLongPas(true);
				playerConfigs[i].setShortPas(true);
				playerConfigs[i].setLongKicks(true);
				playerConfigs[i].setVolley(true);
			} else if (positionPlayer == Position.FW) {
				playerConfigs[i].setSearchFreeZones(true);
			}

			// Slot 0 keeps its default aggression and style; setStyle and setAggression skip it
			// too, since it is serialized as the goalkeeper line, which carries only a style.
			if (i != 0) {
				playerConfigs[i].setAggression(aggression);
				playerConfigs[i].setStyle(style);
			}
		}
	}

	/**
	 * Matches by id rather than identity, so a different Player object with the same id counts;
	 * the argument must be non-null and -1 means no starter has that id.
	 */
	public int indexOfPlayer(Player player) {
		for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
			Player helpPlayer = players[i];
			if ((helpPlayer != null) && (helpPlayer.getId() == player.getId())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Same id match over the substitute slots; decodeStream uses it to turn a parsed substitution
	 * target into a playersReplace index.
	 */
	public int indexOfReplace(Player player) {
		for (int i = 0; i < NUMBER_OF_PLAYERS_REPLACE; i++) {
			Player helpPlayer = playersReplace[i];
			if ((helpPlayer != null) && (helpPlayer.getId() == player.getId())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Unlike getTextForPlayer, slot 0 is not forced to GK here; its role comes from its
	 * coordinates like every other slot.
	 */
	public Position getPlayerPosition(int index) {
		return ModelUtils.getPositionForPoint(ModelUtils.getAveragePoint(
				getPositionsAttack()[index], getPositionsDefense()[index]));
	}

	public void setPlayer(int index, Player player) {
		players[index] = player;
	}

	public Player getPlayer(int index) {
		return players[index];
	}

	/**
	 * Always NUMBER_OF_PLAYERS because the array length is fixed; it does not count filled slots.
	 */
	public int getPlayersCount() {
		return players.length;
	}

	/**
	 * True only when every starter slot is non-null, which the findBest methods and createRequest
	 * depend on.
	 */
	public boolean isPlayersFilled() {
		if (players == null) {
			return false;
		}

		for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
			if (players[i] == null) {
				return false;
			}
		}

		return true;
	}

	public boolean isPlayersEmpty() {
		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				return false;
			}
		}

		return true;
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

	public void setPlayerConfig(int index, RequestPlayerConfig rConfig) {
		playerConfigs[index] = rConfig;
	}

	public RequestPlayerConfig getPlayerConfig(int index) {
		return playerConfigs[index];
	}

	/**
	 * Propagates only when the value changes, and then overwrites the per-player style of slots 1
	 * to 10; setting the same value leaves any individual styles untouched.
	 */
	public void setStyle(int style) {
		if (this.style != style) {
			this.style = style;

			for (int i = 1; i < NUMBER_OF_PLAYERS; i++) {
				playerConfigs[i].setStyle(style);
			}
		}
	}

	/**
	 * Same rule as setStyle: a real change resets the aggression of every outfield slot, while
	 * slot 0 keeps its own.
	 */
	public void setAggression(int aggression) {
		if (this.aggression != aggression) {
			this.aggression = aggression;

			for (int i = 1; i < NUMBER_OF_PLAYERS; i++) {
				playerConfigs[i].setAggression(aggression);
			}
		}
	}

	/**
	 * Linear maximum over getC_liderstvo; the strict comparison keeps the earliest of equal
	 * values, so scores 5, 7, 7 pick slot 1. Once a best is set each later entry is dereferenced,
	 * so call it on a filled lineup.
	 */
	public Player findBestPlayerCaptain() {
		Player bestPlayer = null;
		for (Player player : players) {
			if ((bestPlayer == null)
					|| (player.getC_liderstvo() > bestPlayer.getC_liderstvo())) {
				bestPlayer = player;
			}
		}
		return bestPlayer;
	}

	/**
	 * Same scan as findBestPlayerCaptain, keyed on getC_penalty.
	 */
	public Player findBestPlayerPenalty() {
		Player bestPlayer = null;
		for (Player player : players) {
			if ((bestPlayer == null)
					|| (player.getC_penalty() > bestPlayer.getC_penalty())) {
				bestPlayer = player;
			}
		}
		return bestPlayer;
	}

	/**
	 * Same scan, keyed on getC_pas; createRequest uses it for the free-kick taker.
	 */
	public Player findBestPlayerFreeKicks() {
		Player bestPlayer = null;
		for (Player player : players) {
			if ((bestPlayer == null)
					|| (player.getC_pas() > bestPlayer.getC_pas())) {
				bestPlayer = player;
			}
		}
		return bestPlayer;
	}

	/**
	 * Same scan, keyed on getC_shtrafnie; createRequest writes it under the penalty-kicks marker.
	 */
	public Player findBestPlayerPenaltyKicks() {
		Player bestPlayer = null;
		for (Player player : players) {
			if ((bestPlayer == null)
					|| (player.getC_shtrafnie() > bestPlayer.getC_shtrafnie())) {
				bestPlayer = player;
			}
		}
		return bestPlayer;
	}

	/**
	 * Same scan, keyed on getC_uglovie; its result is written twice by createRequest, once under
	 * each corner marker.
	 */
	public Player findBestPlayerCornerKicks() {
		Player bestPlayer = null;
		for (Player player : players) {
			if ((bestPlayer == null)
					|| (player.getC_uglovie() > bestPlayer.getC_uglovie())) {
				bestPlayer = player;
			}
		}
		return bestPlayer;
	}

	/**
	 * returns the request line describing the player at the given index
	 */
	private StringBuilder getTextForPlayer(int index) {
		// Builds one space-separated line: id, role, defense x y, attack x y, then exactly 15
		// role-specific tokens, 21 in all. decodeStream depends on this shape, for example
		// aggression at token 15 and style at 16 for every outfield role.
		StringBuilder str = new StringBuilder();

		str.append(players[index].getId()).append(" ");

		Position pos;
		// Slot 0 is always labelled GK whatever its coordinates, so the goalkeeper layout is used
		// for it.
		if (index != 0) {
			pos = ModelUtils.getPositionForPoint(ModelUtils.getAveragePoint(
					positionsDefense[index], positionsAttack[index]));
		} else {
			pos = Position.GK;
		}
		str.append(pos.toString()).append(" ");

		// Locale.US with two decimals keeps '.' as the decimal separator on any device locale,
		// which Float.valueOf in decodeStream needs; 0.5 becomes "0.50".
		PointF pDef = ModelUtils.convertPoint(positionsDefense[index]);
		PointF pAtt = ModelUtils.convertPoint(positionsAttack[index]);

		str.append(String.format(Locale.US, "%.2f", pDef.x)).append(" ");
		str.append(String.format(Locale.US, "%.2f", pDef.y)).append(" ");

		str.append(String.format(Locale.US, "%.2f", pAtt.x)).append(" ");
		str.append(String.format(Locale.US, "%.2f", pAtt.y)).append(" ");

		// Midfield layout: nine flags, aggression, style, three more flags and a trailing 0, which
		// is 15 tokens.
		if ((pos == Position.CM) || (pos == Position.RM) || (pos == Position.LM)) {
			// midfielder settings
			if (playerConfigs[index].isCenter()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isLeftFlang()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isShortPas()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isLongPas()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isLongKicks()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isVolley()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isGoBackSet()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isGoForwardSet()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isHoldBall()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}

			str.append(playerConfigs[index].getAggression()).append(" ");
			str.append(playerConfigs[index].getStyle()).append(" ");

			if (playerConfigs[index].isSearchFreeZones()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isRightFlang()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isActivePressing()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			str.append("0");
		} else if ((pos == Position.CD) || (pos == Position.RD)
				|| (pos == Position.LD)) {
			// defender settings
			if (playerConfigs[index].isCenter()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isLeftFlang()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isShortPas()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isLongPas()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			str.append("0 ");
			if (playerConfigs[index].isGoBackSet()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isGoForwardSet()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			str.append(playerConfigs[index].getMarkPlayerNumber()).append(" ");
			if (playerConfigs[index].isHoldBall()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			str.append(playerConfigs[index].getAggression()).append(" ");
			str.append(playerConfigs[index].getStyle()).append(" ");
			str.append("0").append(" ");
			if (playerConfigs[index].isRightFlang()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isActivePressing()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			str.append("0");
		} else if (pos == Position.FW) {
			if (playerConfigs[index].isLongKicks()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			str.append("0 ");
			if (playerConfigs[index].isGoBackSet()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isGoForwardSet()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isHoldBall()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			if (playerConfigs[index].isSearchFreeZones()) {
				str.append("1 ");
			} else {
				str.append("0 ");
			}
			str.append("0 0 0 ");
			str.append(playerConfigs[index].getAggression()).append(" ");
			str.append(playerConfigs[index].getStyle()).append(" 0 0 0 0");
		} else if (pos == Position.GK) {
			str.append(playerConfigs[index].getStyle()).append(
					" 0 0 0 0 0 0 0 0 0 0 0 0 0 0");
		} else {
			// Reached only if ModelUtils.getPositionForPoint yields a role outside the four
			// handled groups.
			throw new AssertionError("Cannot happen");
		}
		return str.append("\r\n");
	}

	/**
	 * Produces device manufacturer;model;session;client;rand;android! encoded in the given
	 * charset, then XORs it byte by byte with a repeating key encoded in the same charset.
	 */
	public byte[] createSignature(String charset, String sessionId,
			String clientId, String rand) throws IOException {

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		OutputStreamWriter osw = new OutputStreamWriter(byteArrayOutputStream,
				Charset.forName(charset));

		osw.write(Build.MANUFACTURER);
		osw.write(";");
		osw.write(Build.MODEL);
		osw.write(";");
		osw.write(sessionId);
		osw.write(";");
		osw.write(clientId);
		osw.write(";");
		osw.write(rand);
		osw.write(";android!");
		// The writer buffers internally, so it must be flushed before toByteArray or the tail of
		// the text would be missing.
		osw.flush();

		byte[] tmpText = byteArrayOutputStream.toByteArray();

		osw.close();

		// repeating-key XOR over the signature text
		byte[] key = "SIGNATURE_KEY_PLACEHOLDER".getBytes(charset);
		byte[] result = new byte[tmpText.length];
		// j wraps back to 0 on reaching the key length, so with a 3-byte key the bytes of a 5-byte
		// text are paired with key bytes 0, 1, 2, 0, 1.
		for (int i = 0, j = 0; i < tmpText.length; i++, j++) {
			if (j == key.length) {
				j = 0;
			}
			result[i] = (byte) (tmpText[i] ^ key[j]);
		}

		return result;
	}

	/**
	 * The request text and the signature go into the same file: text first, raw signature bytes
	 * appended after it.
	 */
	public void writeRequest(SessionData sessionData, File file,
			String charset, String sessionId, String clientId, String rand,
			String appName, String appVersion) throws IOException {
		// The app name gets a fixed suffix before the version, so "X" and "1.0" produce a header
		// ending in "X-android-1.0".
		String request = createRequest(appName + "-android", appVersion,
				sessionData);

		// writing main text
		FileOutputStream outputStream = new FileOutputStream(file);
		OutputStreamWriter osw = new OutputStreamWriter(outputStream,
				Charset.forName(charset));
		osw.write(request);
		// Closing here flushes the text into the file; it must happen before the file is reopened
		// in append mode, or the signature could land ahead of buffered text.
		osw.close();

		// appending signature
		outputStream = new FileOutputStream(file, true);
		outputStream.write(createSignature(charset, sessionId, clientId, rand));
		outputStream.close();
	}

	/**
	 * returns string representing composition
	 */
	public String createRequest(String appName, String appVersion,
			SessionData sessionData) {
		// Sections follow in a fixed order that decodeStream reads back: header, name, team,
		// ticket label and value, schema, starters, substitutes, set pieces, substitutions with
		// combinations, and a closing line of asterisks.
		StringBuilder str = new StringBuilder(
				"Заявка составлена с помощью "
				);
		str.append(appName).append("-").append(appVersion);
		str.append("\r\n");

		// StringBuilder writes "null" if no name was set.
		str.append(name).append("\r\n");
		str.append(sessionData.getTeam().getName()).append("\r\n");

		str.append("цена билета:\r\n");

		str.append(ticket).append("\r\n");
		str.append(ModelUtils.schemaToString(schema)).append("\r\n");

		str.append("основа:\r\n");
		for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
			str.append(getTextForPlayer(i));
		}

		str.append("запасные:\r\n");
		// Empty substitute slots are skipped, so after decodeStream the remaining ids sit
		// compacted at the start of playersReplace.
		if (playersReplace != null) {
			for (Player player : playersReplace) {
				if (player != null) {
					str.append(player.getId()).append("\r\n");
				}
			}

		}

		str.append("стандарты:\r\n");
		// Each set-piece line holds a player id and a short marker; an explicit slot index wins,
		// otherwise the best-scoring starter is used.
		str.append((playerCaptainIndex != -1 ? players[playerCaptainIndex] : findBestPlayerCaptain()).getId()).append(" к\r\n");
		str.append((playerPenaltyIndex != -1 ? players[playerPenaltyIndex] : findBestPlayerPenalty()).getId()).append(" п\r\n");
		str.append((playerPenaltyKicksIndex != -1 ? players[playerPenaltyKicksIndex] : findBestPlayerPenaltyKicks()).getId()).append(" ш\r\n");
		str.append((playerFreeKicksIndex != -1 ? players[playerFreeKicksIndex] : findBestPlayerFreeKicks()).getId()).append(" с\r\n");
		str.append((playerCornerKicksIndex != -1 ? players[playerCornerKicksIndex] : findBestPlayerCornerKicks()).getId()).append(
				" уп\r\n");
		// The corner taker is written a second time with a different marker; decodeStream maps
		// both markers to the same field.
		str.append((playerCornerKicksIndex != -1 ? players[playerCornerKicksIndex] : findBestPlayerCornerKicks()).getId()).append(
				" ул\r\n");

		str.append("замены:\r\n");

		// numbering continues from replaces into combinations
		int index = 1;
		if (replaces != null) {
			for (Replace replace : replaces) {
				if ((replace != null) && (replace.getpFromIndex() != -1)
						&& (replace.getpToIndex() != -1)) {

					// Second token 1 marks a substitution; decodeStream treats 0 and 2 as
					// combinations.
					str.append(index).append(" ").append("1").append(" ");

					str.append(replace.getMinute()).append(" ");
					str.append(replace.getMinBallDif()).append(" ");
					str.append(replace.getMaxBallDif()).append(" ");

					if (replace.isYellowCard()) {
						str.append("1").append(" ");
					} else {
						str.append("0").append(" ");
					}

					str.append(replace.getMinFiza()).append(" ");
					str.append(replace.getGoalsHit()).append(" ");
					str.append(replace.getGoalsMissed()).append(" ");
					str.append("0 0 0").append(" ");

					// Token layout so far: number, type, minute, min and max ball difference,
					// yellow card, minFiza, goals hit, goals missed and three zeros, which puts
					// the outgoing id at token 12 and the incoming id at token 13.
					str.append(players[replace.getpFromIndex()].getId())
							.append(" ");
					str.append(playersReplace[replace.getpToIndex()].getId())
							.append(" ");

					// Reuses the outgoing slot's starter line and drops its leading id, space,
					// two-character role and space. For id 1234 that removes 8 characters, leaving
					// its coordinates and settings after the two ids.
					StringBuilder replaceStr = getTextForPlayer(replace
							.getpFromIndex());
					replaceStr
							.delete(0, String.valueOf(
									players[replace.getpFromIndex()].getId())
									.length() + 4);
					str.append(replaceStr);
				}

				index++;
			}
		}

		if (combinations != null) {

			// Each combination writes one line per starter slot, and all eleven lines share the
			// same number.
			for (Combination combination : combinations) {

				if (combination != null) {
					for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
						str.append(index).append(" ");

						// Second token 2 marks a pause and 0 a normal combination; decodeStream
						// reads the pause flag back from this token.
						if (combination.isPause()) {
							str.append("2 ");
						} else {
							str.append("0 ");
						}

						// Tokens are number, type, minute, min and max difference, the fixed pair
						// 0 100, goals hit, goals missed, three zeros, the slot index and a 0.
						// Coordinates therefore start at token 14 and settings at 18.
						str.append(combination.getMinute()).append(" ");
						str.append(combination.getMinBallDif()).append(" ");
						str.append(combination.getMaxBallDif()).append(" ");
						str.append("0 100").append(" ");
						str.append(combination.getGoalsHit()).append(" ");
						str.append(combination.getGoalsMissed()).append(" ");
						str.append("0 0 0").append(" ");
						str.append(i).append(" ");
						str.append("0").append(" ");

						PointF defense = ModelUtils.convertPoint(combination
								.getPositionsDefense()[i]);
						PointF attack = ModelUtils.convertPoint(combination
								.getPositionsAttack()[i]);

						str.append(String.format(Locale.US, "%.2f", defense.x))
								.append(" ");
						str.append(String.format(Locale.US, "%.2f", defense.y))
								.append(" ");

						str.append(String.format(Locale.US, "%.2f", attack.x))
								.append(" ");
						str.append(String.format(Locale.US, "%.2f", attack.y))
								.append(" ");

						Position pos;
						// As in getTextForPlayer, slot 0 is written with the goalkeeper layout
						// regardless of the combination's coordinates.
						if (i != 0) {
							pos = ModelUtils.getPositionForPoint(ModelUtils
									.getAveragePoint(combination
											.getPositionsDefense()[i],
											combination.getPositionsAttack()[i]));
						} else {
							pos = Position.GK;
						}

						// Same per-role 15-token layouts as getTextForPlayer, but taken from the
						// combination's own config for this slot.
						if ((pos == Position.CM) || (pos == Position.RM)
								|| (pos == Position.LM)) {
							// midfielder settings
							if (combination.getConfigs()[i].isCenter()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isLeftFlang()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isShortPas()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isLongPas()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isLongKicks()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isVolley()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isGoBackSet()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isGoForwardSet()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isHoldBall()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}

							str.append(combination.getConfigs()[i]
									.getAggression()).append(" ");
							str.append(combination.getConfigs()[i].getStyle())
									.append(" ");

							if (combination.getConfigs()[i]
									.isSearchFreeZones()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isRightFlang()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i]
									.isActivePressing()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							str.append("0");
						} else if ((pos == Position.CD) || (pos == Position.RD)
								|| (pos == Position.LD)) {
							// defender settings
							if (combination.getConfigs()[i].isCenter()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isLeftFlang()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isShortPas()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isLongPas()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							str.append("0 ");
							if (combination.getConfigs()[i].isGoBackSet()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isGoForwardSet()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}

							str.append(
									combination.getConfigs()[i]
											.getMarkPlayerNumber()).append(" ");

							if (combination.getConfigs()[i].isHoldBall()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}

							str.append(combination.getConfigs()[i]
									.getAggression()).append(" ");
							str.append(combination.getConfigs()[i].getStyle())
									.append(" ");

							str.append("0").append(" ");

							if (combination.getConfigs()[i].isRightFlang()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i]
									.isActivePressing()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							str.append("0");
						} else if (pos == Position.FW) {
							if (combination.getConfigs()[i].isLongKicks()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							str.append("0 ");
							if (combination.getConfigs()[i].isGoBackSet()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isGoForwardSet()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i].isHoldBall()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							if (combination.getConfigs()[i]
									.isSearchFreeZones()) {
								str.append("1 ");
							} else {
								str.append("0 ");
							}
							str.append("0 0 0 ");
							str.append(combination.getConfigs()[i]
									.getAggression()).append(" ");
							str.append(combination.getConfigs()[i].getStyle())
									.append(" 0 0 0 0");
						} else if (pos == Position.GK) {
							str.append(combination.getConfigs()[i].getStyle())
									.append(" 0 0 0 0 0 0 0 0 0 0 0 0 0 0");
						} else {
							throw new AssertionError("Cannot happen");
						}

						str.append("\r\n");
					}
				}

				index++;
			}
		}
		// The closing line of asterisks is what decodeStream's last loop stops on.
		str.append("*****\r\n");
		return str.toString();
	}

	/**
	 * Starts from a default Composition, so anything the stream does not override keeps the
	 * constructor's defaults. Lines must appear in the order createRequest writes them, and
	 * unknown player ids are skipped rather than treated as errors.
	 */
	public static Composition decodeStream(InputStream is, SessionData sessionData)
			throws WrongTeamNameException, IOException {
		Composition composition = new Composition();
		
		BufferedReader bReader = null;
		try {

			DataInputStream inputStream = new DataInputStream(is);
			// The stream is always decoded as Cp1251, independent of the charset passed to
			// writeRequest.
			bReader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("Cp1251")));

			// The first line is the tool header and is discarded.
			String helpStr = bReader.readLine(); // header line
			composition.setName(bReader.readLine());

			// The team line is compared case-insensitively with the session team, and loading
			// stops with WrongTeamNameException on a mismatch.
			if (!bReader.readLine().equalsIgnoreCase(sessionData.getTeam().getName())) {
				throw new WrongTeamNameException();
			}

			helpStr = bReader.readLine(); // цена билета:
			composition.setTicket(Integer.valueOf(bReader.readLine()));

			// Only the number is stored; the coordinates come from the starter lines below, which
			// overwrite every slot.
			int schema = Integer.valueOf(bReader.readLine().replace("-", ""));
			composition.setSchema(schema);

			helpStr = bReader.readLine(); // основа:

			for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
				Player player = null;
				String[] split = bReader.readLine().split(" ");

				// An unknown id leaves this slot null, but its coordinates and settings are still
				// parsed and kept.
				try {
					player = sessionData.getTeam().findPlayer(Integer.valueOf(split[0]));
				} catch (WrongPlayerIDException e) {
				}

				composition.players[i] = player;

				float x1 = Float.valueOf(split[2]);
				float y1 = Float.valueOf(split[3]);
				float x2 = Float.valueOf(split[4]);
				float y2 = Float.valueOf(split[5]);

				// Tokens 2 and 3 are the defense point and 4 and 5 the attack point, matching the
				// write order.
				composition.positionsAttack[i] = ModelUtils.convertPoint(x2, y2);
				composition.positionsDefense[i] = ModelUtils.convertPoint(x1, y1);

				RequestPlayerConfig config = new RequestPlayerConfig();

				// The role is taken from the written role token, not recomputed; the second
				// character separates defenders such as "CD" from midfielders such as "RM".
				if (split[1].equals("FW")) {
					config.setLongKicks(split[6].equals("1"));

					config.setGoBackSet(split[8].equals("1"));

					config.setGoForwardSet(split[9].equals("1"));

					config.setHoldBall(split[10].equals("1"));
					config.setSearchFreeZones(split[11].equals("1"));
					// Forward aggression and style are at tokens 15 and 16, past the zero padding
					// written by getTextForPlayer.
					config.setAggression(Integer.valueOf(split[15]));
					config.setStyle(Integer.valueOf(split[16]));
				} else if (split[1].equals("GK")) {
					config.setStyle(Integer.valueOf(split[6]));
				} else if (split[1].charAt(1) == 'D') {
					config.setCenter(split[6].equals("1"));
					config.setLeftFlang(split[7].equals("1"));
					config.setShortPas(split[8].equals("1"));
					config.setLongPas(split[9].equals("1"));
					config.setGoBackSet(split[11].equals("1"));
					config.setGoForwardSet(split[12].equals("1"));
					config.setMarkPlayerNumber(Integer.valueOf(split[13]));
					config.setHoldBall(split[14].equals("1"));
					config.setAggression(Integer.valueOf(split[15]));
					config.setStyle(Integer.valueOf(split[16]));
					config.setRightFlang(split[18].equals("1"));
					config.setActivePressing(split[19].equals("1"));
				} else if (split[1].charAt(1) == 'M') {
					config.setCenter(split[6].equals("1"));
					config.setLeftFlang(split[7].equals("1"));
					config.setShortPas(split[8].equals("1"));
					config.setLongPas(split[9].equals("1"));
					config.setLongKicks(split[10].equals("1"));
					config.setVolley(split[11].equals("1"));
					config.setGoBackSet(split[12].equals("1"));
					config.setGoForwardSet(split[13].equals("1"));
					config.setHoldBall(split[14].equals("1"));
					config.setAggression(Integer.valueOf(split[15]));
					config.setStyle(Integer.valueOf(split[16]));
					config.setSearchFreeZones(split[17].equals("1"));
					config.setRightFlang(split[18].equals("1"));
					config.setActivePressing(split[19].equals("1"));
				} else {
					throw new AssertionError();
				}

				composition.playerConfigs[i] = config;
			}

			helpStr = bReader.readLine(); // запасные

			// Substitutes are stored front to back; skipped ids do not take a slot.
			int indexPRep = 0;
			// Reads id lines until the set-piece header line is met.
			readReplacePlayers: while ((true)) {
				helpStr = bReader.readLine(); // replacement player id or стандарты
				if (helpStr.equals("стандарты:")) {
					break readReplacePlayers;
				}

				Player player = null;

				try {
					player = sessionData.getTeam().findPlayer(Integer.valueOf(helpStr));
				} catch (WrongPlayerIDException e) {
					continue readReplacePlayers;
				}

				composition.playersReplace[indexPRep] = player;

				indexPRep++;
			}

			readStandards: while ((true)) {
				helpStr = bReader.readLine(); // стандарты
				if (helpStr.equals("замены:")) {
					break readStandards;
				}

				String[] split = helpStr.split(" ");
				Player player = null;
				
				try {
					player = sessionData.getTeam().findPlayer(Integer.valueOf(split[0]));
				} catch (WrongPlayerIDException e) {
					continue readStandards;
				}
				
				// A taker who is not among the starters gets -1, which createRequest treats as
				// unset and replaces with a findBest choice.
				int playerIndex = composition.indexOfPlayer(player);

				if (split[1].equals("к")) {
					composition.playerCaptainIndex = playerIndex;
				} else if (split[1].equals("п")) {
					composition.playerPenaltyIndex = playerIndex;
				} else if (split[1].equals("ш")) {
					composition.playerPenaltyKicksIndex = playerIndex;
				} else if (split[1].equals("с")) {
					composition.playerFreeKicksIndex = playerIndex;
				} else if (split[1].equals("уп") || split[1].equals("ул")) {
					composition.playerCornerKicksIndex = playerIndex;
				} else {
					throw new AssertionError();
				}
			}

			// Ends at the asterisk line or at end of stream, whichever comes first.
			readRep: while ((true)) {
				helpStr = bReader.readLine(); // замены
				if ((helpStr == null) || helpStr.equals("*****")) {
					break readRep;
				}

				String[] split = helpStr.split(" ");
				if (split[1].equals("1")) {
					int minute = Integer.valueOf(split[2]);

					int minDifBalls = Integer.valueOf(split[3]);
					int maxDifBalls = Integer.valueOf(split[4]);
					boolean yellowCard = split[5].equals("1");

					int minFiza = Integer.valueOf(split[6]);
					int goalsHit = Integer.valueOf(split[7]);
					int goalsPass = Integer.valueOf(split[8]);

					Player playerFrom = null;
					Player playerTo = null;

					try {
						// The ids sit at tokens 12 and 13; if either is unknown the whole
						// substitution is dropped.
						playerFrom = sessionData.getTeam().findPlayer(Integer.valueOf(split[12]));
						playerTo = sessionData.getTeam().findPlayer(Integer.valueOf(split[13]));
					} catch (WrongPlayerIDException e) {
						continue readRep;
					}

					int indexFrom = composition.indexOfPlayer(playerFrom);
					int indexTo = composition.indexOfReplace(playerTo);

					// A substitution is kept only if the outgoing player is a starter and the
					// incoming one a substitute, because Replace stores slot indexes.
					if ((indexFrom != -1) && (indexTo != -1)) {
						Replace replace = new Replace(minute, minDifBalls,
								maxDifBalls, goalsHit, goalsPass, yellowCard,
								minFiza, indexFrom, indexTo);
						composition.replaces.add(replace);
					}
				} else if (split[1].equals("0") || split[1].equals("2")) {
					// The first of the combination's eleven lines has already been read; the loop
					// below consumes the other ten.
					int minute = Integer.valueOf(split[2]);

					int minDifBalls = Integer.valueOf(split[3]);
					int maxDifBalls = Integer.valueOf(split[4]);
					boolean pause = split[1].equals("2");
					int goalsHit = Integer.valueOf(split[7]);
					int goalsMissed = Integer.valueOf(split[8]);

					Point[] positionsAttack = new Point[NUMBER_OF_PLAYERS];
					Point[] positionsDefense = new Point[NUMBER_OF_PLAYERS];
					RequestPlayerConfig[] configs = new RequestPlayerConfig[NUMBER_OF_PLAYERS];

					for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
						// split is replaced with the next line at the end of each pass, so the
						// same token positions serve every slot.
						float x = Float.valueOf(split[14]);
						float y = Float.valueOf(split[15]);
						float x2 = Float.valueOf(split[16]);
						float y2 = Float.valueOf(split[17]);

						positionsAttack[i] = ModelUtils.convertPoint(x2, y2);
						positionsDefense[i] = ModelUtils.convertPoint(x, y);
						Point position = ModelUtils.getAveragePoint(
								positionsAttack[i], positionsDefense[i]);

						// Here the role is recomputed from the averaged coordinates instead of
						// being read from the line, and slot 0 is treated the same way as the
						// others.
						Position pos = ModelUtils.getPositionForPoint(position);

						RequestPlayerConfig config = new RequestPlayerConfig();

						// Settings start at token 18, twelve tokens later than in a starter line;
						// aggression and style sit at 27 and 28.
						if (pos == Position.FW) {
							config.setLongKicks(split[18].equals("1"));

							config.setGoBackSet(split[20].equals("1"));

							config.setGoForwardSet(split[21].equals("1"));

							config.setHoldBall(split[22].equals("1"));
							config.setSearchFreeZones(split[23].equals("1"));
							config.setAggression(Integer.valueOf(split[27]));
							config.setStyle(Integer.valueOf(split[28]));
						} else if (pos == Position.GK) {
							config.setStyle(Integer.valueOf(split[18]));
						} else if (pos == Position.LD || pos == Position.RD
								|| pos == Position.CD) {
							config.setCenter(split[18].equals("1"));
							config.setLeftFlang(split[19].equals("1"));
							config.setShortPas(split[20].equals("1"));
							config.setLongPas(split[21].equals("1"));
							config.setGoBackSet(split[23].equals("1"));
							config.setGoForwardSet(split[24].equals("1"));
							config.setMarkPlayerNumber(Integer.valueOf(split[25]));
							config.setHoldBall(split[26].equals("1"));
							config.setAggression(Integer.valueOf(split[27]));
							config.setStyle(Integer.valueOf(split[28]));
							config.setRightFlang(split[30].equals("1"));
							config.setActivePressing(split[31].equals("1"));
						} else if (pos == Position.LM || pos == Position.RM
								|| pos == Position.CM) {
							config.setCenter(split[18].equals("1"));
							config.setLeftFlang(split[19].equals("1"));
							config.setShortPas(split[20].equals("1"));
							config.setLongPas(split[21].equals("1"));
							config.setLongKicks(split[22].equals("1"));
							config.setVolley(split[23].equals("1"));
							config.setGoBackSet(split[24].equals("1"));
							config.setGoForwardSet(split[25].equals("1"));
							config.setHoldBall(split[26].equals("1"));
							config.setAggression(Integer.valueOf(split[27]));
							config.setStyle(Integer.valueOf(split[28]));
							config.setSearchFreeZones(split[29].equals("1"));
							config.setRightFlang(split[30].equals("1"));
							config.setActivePressing(split[31].equals("1"));
						} else {
							throw new AssertionError();
						}

						configs[i] = config;

						// No line is read after the last slot, so the outer loop's next readLine
						// gets the line that follows this block.
						if (i != (NUMBER_OF_PLAYERS - 1)) {
							split = bReader.readLine().split(" ");
						}
					}

					// The combination is built with the schema parsed from the header.
					Combination combination = new Combination(positionsAttack,
							positionsDefense, configs, minute, minDifBalls,
							maxDifBalls, goalsHit, goalsMissed, pause, schema, 0, 0);
					composition.combinations.add(combination);
				}
			}

		} finally {
			// The reader is closed even when parsing throws; an error while closing is printed,
			// not rethrown.
			if (bReader != null) {
				try {
					bReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return composition;
	}

	/**
	 * Downloads the request with a GET through CydatraClient2 and parses the bytes with
	 * decodeStream, so the reply must be in the Cp1251 layout.
	 */
	public static Composition loadRequest(String urlText, SessionData sessionData) throws IOException, WrongTeamNameException, WrongPlayerIDException {
		
		byte[] result = CydatraClient2.executeRequestByteArray(sessionData, urlText, HttpMethod.Get);
		return decodeStream(new ByteArrayInputStream(result),sessionData);
		
	}
	
	/**
	 * Uploads a written request file and returns the text of the element whose id is
	 * message_result in the HTML reply.
	 */
	public static String uploadCompositionFile(SessionData sessionData, String pathResource, MatchFuture matchFuture) throws IOException {
		String resultRequest;
		
		// Training matches use a different path and name their random and time fields with the
		// match id appended, so match 17 sends "random17" and "time17".
		if (matchFuture instanceof MatchFutureTraining) {
			resultRequest = CydatraClient2.executeFileUploadRequest(sessionData, "/sparring/send_composition.htm", "composition", new File(pathResource),
					new KeyValuePair("match", String.valueOf(matchFuture.getMatchId())),
					new KeyValuePair("random" + matchFuture.getMatchId(), String.valueOf(matchFuture.getRandom())),
					new KeyValuePair("time" + matchFuture.getMatchId(), String.valueOf(((MatchFutureTraining) matchFuture).getTime())));
		} else {
			resultRequest = CydatraClient2.executeFileUploadRequest(sessionData, "/team/send_composition.htm", "composition", new File(pathResource),
					new KeyValuePair("match", String.valueOf(matchFuture.getMatchId())),
					new KeyValuePair("random", String.valueOf(matchFuture.getRandom())));
		}
		
		// Cleaning keeps simple text plus div, br and p, and keeps the id attribute on div so the
		// lookup below can still find the result element.
		String cleanResultRequest = Jsoup.clean(resultRequest, Whitelist.simpleText().addTags("div", "br", "p").addAttributes("div", "id"));
		
		Elements elements = Jsoup.parse(cleanResultRequest).getElementsByAttributeValue("id", "message_result");
		
		// If no result element is found, the exception carries both the raw and the cleaned reply.
		if (elements.size() > 0) {
			return elements.get(0).text();
		} else {
			throw new RuntimeException(resultRequest + "\n---\n" + cleanResultRequest);
		}
	}
	
	public int getAggression() {
		return aggression;
	}

	public LinkedList<Combination> getCombinationsList() {
		return combinations;
	}

	public String getName() {
		return name;
	}

	public int getPlayerCaptainIndex() {
		return playerCaptainIndex;
	}

	public int getPlayerCornerKicksIndex() {
		return playerCornerKicksIndex;
	}

	public int getPlayerFreeKicksIndex() {
		return playerFreeKicksIndex;
	}

	public int getPlayerPenaltyIndex() {
		return playerPenaltyIndex;
	}

	public int getPlayerPenaltyKicksIndex() {
		return playerPenaltyKicksIndex;
	}

	/**
	 * Returns the internal array itself, so writes through it change this composition.
	 */
	public Player[] getPlayers() {
		return players;
	}

	public Player[] getPlayersReplace() {
		return playersReplace;
	}

	public Point[] getPositionsAttack() {
		return positionsAttack;
	}

	public Point[] getPositionsDefense() {
		return positionsDefense;
	}

	public LinkedList<Replace> getReplacesList() {
		return replaces;
	}

	public int getSchema() {
		return schema;
	}

	public int getStyle() {
		return style;
	}

	public int getTicket() {
		return ticket;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlayerCaptainIndex(int playerCaptainIndex) {
		this.playerCaptainIndex = playerCaptainIndex;
	}

	public void setPlayerCornerKicksIndex(int playerCornerKicksIndex) {
		this.playerCornerKicksIndex = playerCornerKicksIndex;
	}

	public void setPlayerFreeKicksIndex(int playerFreeKicksIndex) {
		this.playerFreeKicksIndex = playerFreeKicksIndex;
	}

	public void setPlayerPenaltyIndex(int playerPenaltyIndex) {
		this.playerPenaltyIndex = playerPenaltyIndex;
	}

	public void setPlayerPenaltyKicksIndex(int playerPenaltyKicksIndex) {
		this.playerPenaltyKicksIndex = playerPenaltyKicksIndex;
	}

	/**
	 * Stores only the number; the attack and defense coordinates stay as they are.
	 */
	public void setSchema(int schema) {
		this.schema = schema;
	}

	public void setTicket(int ticket) {
		this.ticket = ticket;
	}

	
}
