/*
 * Callback for reacting to a tap on a single Player.
 */
package ru.cydatra.android.player;

import ru.cydatra.model.player.Player;

public interface OnPlayerClickListener
{
	public void onPlayerClick(Player pPlayer);
}
