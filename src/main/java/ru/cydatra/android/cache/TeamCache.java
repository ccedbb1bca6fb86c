/*
 * Keeps loaded Team objects in a least-recently-used map keyed by integer id, capped at a
 * twentieth of the maximum heap in estimated bytes. sizeOf adds together a fixed base, the key,
 * the manager title, three string fields and every player. sizeOfPlayer adds each player's strings
 * and lists, whose cost grows with their length.
 */
package ru.cydatra.android.cache;

import androidx.collection.LruCache;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.model.Cache;
import ru.cydatra.android.model.manager.ManagerTitle;
import ru.cydatra.android.model.player.Player;
import ru.cydatra.android.model.team.Team;

public class TeamCache extends LruCache<Integer, Team> implements Cache<Team>
{
	public TeamCache()
	{
		super((int) Runtime.getRuntime().maxMemory() / 20);
	}

	@Override
	protected int sizeOf(Integer key, Team value)
	{
		// Base of 52 for fixed fields, plus 8 when a key is given.
		int sizeInBytes = 13 * 4;

		// Key
		if (key != null)
			sizeInBytes += 8;

		// Manager
		sizeInBytes += sizeOfManagerTitle(value.getManager());

		// Name
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getName());

		// City
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getCity());

		// Stadium
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getStadium());

		// Players
		int playersSizeInBytes = 0;
		for (Player player: value.getPlayers())
			playersSizeInBytes += sizeOfPlayer(player);
		sizeInBytes += playersSizeInBytes;

		return sizeInBytes;
	}

	protected int sizeOfManagerTitle(ManagerTitle manager)
	{
		return 8 + AndroidUtils.INSTANCE.sizeOfString(manager.getNickname());
	}

	protected int sizeOfPlayer(Player player)
	{
		// Example, leaving out the strings: a player with 3 statPlus entries, null statMinus and 2
		// disqualifications costs 197 + 16 + 0 + 13 = 226.
		int sizeInBytes = 197;

		// Name
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(player.getName());

		// schoolName
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(player.getSchoolName());

		// statPlus
		sizeInBytes += (player.getStatPlus() != null ? 1 + player.getStatPlus().size() * 5 : 0);
		
		// statMinus
		sizeInBytes += (player.getStatMinus() != null ? 1 + player.getStatMinus().size() * 5 : 0);

		// disqualifications
		sizeInBytes += (player.getDisqualifications() != null ? 1 + player.getDisqualifications().size() * 6 : 0);

		return sizeInBytes;
	}
}
