/*
 * Lists the PlayerSkills values for individual training. By default it reports four fewer items,
 * so the last four positions are never shown. setHideGoalkeeperTasks(false) shows them all and
 * returns the adapter for chaining.
 */
package ru.cydatra.android.player.training;

import android.content.Context;

import ru.cydatra.android.EnumAdapter;
import ru.cydatra.model.player.PlayerSkills;

public class IndividualAdapter extends EnumAdapter<PlayerSkills> {

	boolean hideGoalkeeperTasks = true;

	public IndividualAdapter setHideGoalkeeperTasks(boolean value) {
		hideGoalkeeperTasks = value;
		return this;
	}

	public IndividualAdapter(Context context) {
		super(context, PlayerSkills.class);
	}

	@Override
	public int getCount() {
		return hideGoalkeeperTasks ? super.getCount() - 4 : super.getCount();
	}
}
