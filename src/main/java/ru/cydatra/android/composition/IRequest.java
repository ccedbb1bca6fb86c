/*
 * Extends the lineup contract with what a full match request carries: a name, a ticket int, the
 * future match, reserve players by slot id with their replacement list, combinations, and five
 * set-piece roles (captain, free kicks, corners, penalty, penalty kicks), each with a getter, a
 * setter and a findBest search. saveRequest and postRequest take no arguments, so they work from
 * the state already set through the setters, and getComposition exposes the request as a
 * Composition model.
 */
package ru.cydatra.android.composition;

import java.util.LinkedList;

import ru.cydatra.model.composition.Composition;
import ru.cydatra.model.composition.Replace;
import ru.cydatra.model.composition.combination.Combination;
import ru.cydatra.model.match.MatchFuture;
import ru.cydatra.model.player.Player;

public interface IRequest extends IPosition {
	
	public String getRequestName();
	
	public void setRequestName(String name);
	
	public int getRequestTicket();
	
	public void setRequestTicket(int ticket);
	
	public MatchFuture getFutureGame();
	
	public void saveRequest();
	
	public void postRequest();
	
	public Player getPlayerReplace(int id);
	
	public void setPlayerReplace(int id, Player player);
	
	public int getPlayerReplaceCount();
	
	public Player[] getPlayersReplace();
	
	public LinkedList<Replace> getReplacesList();
	
	public boolean isReplacesAvailable();
	
	public LinkedList<Combination> getCombinationsList();
	
	public Player getPlayerCaptain();
	
	public void setPlayerCaptain(Player player);
	
	public Player findBestPlayerCaptain();
	
	public Player getPlayerFreeKicks();
	
	public void setPlayerFreeKicks(Player player);
	
	public Player findBestPlayerFreeKicks();
	
	public Player getPlayerCornerKicks();
	
	public void setPlayerCornerKicks(Player player);
	
	public Player findBestPlayerCornerKicks();
	
	public Player getPlayerPenalty();
	
	public void setPlayerPenalty(Player player);
	
	public Player findBestPlayerPenalty();
	
	public Player getPlayerPenaltyKicks();
	
	public void setPlayerPenaltyKicks(Player player);
	
	public Player findBestPlayerPenaltyKicks();
	
	public Composition getComposition();
}
