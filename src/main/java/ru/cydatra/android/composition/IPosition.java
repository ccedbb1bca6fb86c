/*
 * Declares how the composition screens read and edit a lineup. Players, per-slot configs, attack
 * and defense points and positions are addressed by an integer slot id, while aggression, style
 * and schema take no id. IndividualTaskMasterFragment casts its activity to this type, fills its
 * list from getPlayers and writes edited configs back with setPlayerConfig.
 */
package ru.cydatra.android.composition;

import ru.cydatra.model.Point;
import ru.cydatra.model.composition.RequestPlayerConfig;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.Position;
import ru.cydatra.model.team.TeamTitle;

public interface IPosition {

	public Player getPlayer(int id);
	
	public void setPlayer(int id, Player player);
	
	public RequestPlayerConfig getPlayerConfig(int id);
	
	public void setPlayerConfig(int id, RequestPlayerConfig config);
	
	public Point getPositionAttack(int id);
	
	public void setPositionAttack(int id, Point position);
	
	public Point getPositionDefense(int id);
	
	public void setPositionDefense(int id, Point position);
	
	/**
	 * The master fragment calls this only for ids other than 0 and treats slot 0 as the
	 * goalkeeper.
	 */
	public Position getPosition(int id);
	
	public int getAggression();
	
	public void setAggression(int aggression);
	
	public int getStyle();
	
	public void setStyle(int style);
	
	public int getSchema();
	
	public void setSchema(int schema);
	
	public int getPlayersCount();
	
	public Player[] getPlayers();
	
	public boolean isNoPlayers();
	
	public Point[] getPlayerPositionsAttack();
	
	public Point[] getPlayerPositionsDefense();
	
	public void setViewPagerEnabled(boolean isEnabled);
	
	public TeamTitle getOpponent();
}
