/*
 * Keeps loaded Manager objects in a least-recently-used map keyed by integer id, with a limit
 * based on an estimated byte size. The capacity is a twentieth of the JVM's maximum heap. sizeOf
 * charges each entry a fixed base plus each string field, the team title and, recursively, every
 * invited manager, and LruCache evicts the least recently used entries once the total passes the
 * capacity.
 */
package ru.cydatra.android.cache;

import androidx.collection.LruCache;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.model.Cache;
import ru.cydatra.android.model.manager.Manager;
import ru.cydatra.android.model.team.TeamTitle;

public class ManagerCache extends LruCache<Integer, Manager> implements Cache<Manager>
{
	public ManagerCache()
	{
		// For a 256 MiB heap the limit is 268435456 / 20 = 13421772 size units.
		super((int) Runtime.getRuntime().maxMemory() / 20);
	}

	@Override
	protected int sizeOf(Integer key, Manager value)
	{
		// Starts at 24, and the keyed top-level entry adds 8.
		int sizeInBytes = 3 * 8;

		// Key
		if (key != null)
			sizeInBytes += 8;
		
		// Nickname
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getNickname());

		// Name
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getName());

		// Surname
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getSurname());

		// Birthsday
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getBirthsdayDate());

		// Registration date
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getRegistrationDate());

		// LastSeen date
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getLastSeenDate());

		// City
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getCity());

		// ICQ
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getIcq());

		// Skype
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getSkype());

		// Doing
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getDoing());

		// Interests
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getInterests());

		// About
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getAbout());

		// Signature
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getSignature());

		// Money
		sizeInBytes += AndroidUtils.INSTANCE.sizeOfString(value.getMoney());

		// Team
		sizeInBytes += sizeOfTeamTitle(value.getTeam());

		// Invitations
		int invitationsSizeInBytes = 0;
		// Invitations are sized with a null key, so the 8 for a key is charged only once, but each
		// invited manager's own invitations are counted as well.
		for (Manager manager: value.getInvitations())
			invitationsSizeInBytes += sizeOf(null, manager);
		sizeInBytes += invitationsSizeInBytes;

		return sizeInBytes;
	}

	protected int sizeOfTeamTitle(TeamTitle teamTitle)
	{
		return 8 + AndroidUtils.INSTANCE.sizeOfString(teamTitle.getName());
	}
}
