/*
 * Hosts a single tournament screen: it takes a tournament index and an optional supercup payload
 * from saved state or the launching intent, picks the fragment for that index and hands both
 * values to it as arguments. onSaveInstanceState writes the same two keys, so a recreated activity
 * rebuilds the same fragment.
 */
package ru.cydatra.android.presentation.view.tournaments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.Serializable;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.presentation.view.tournaments.supercup.SuperCupFragment;
import ru.cydatra.android.model.tournament.TournamentNew;

public class TournamentInfoActivity extends CydatraActivity {

	public static final String EXTRA_NAME_TOURNAMENT_INDEX = "tournament_index";
	public static final String EXTRA_NAME_SUPERCUP = "EXTRA_NAME_SUPERCUP";

	private int mIndex;
	private Serializable mSupercups;

	/** Called when the activity is first created. */
	@Override
	public void onCydatraActivityCreated(Bundle savedInstanceState) {
		// Saved state wins over the intent so the values survive recreation; a missing index extra
		// defaults to 0.
		if (savedInstanceState != null) {
			mIndex = savedInstanceState.getInt(EXTRA_NAME_TOURNAMENT_INDEX);
			mSupercups = savedInstanceState.getSerializable(EXTRA_NAME_SUPERCUP);
		} else {
			mIndex = getIntent().getIntExtra(EXTRA_NAME_TOURNAMENT_INDEX, 0);
			mSupercups = getIntent().getSerializableExtra(EXTRA_NAME_SUPERCUP);
		}

		FrameLayout frame = new FrameLayout(this);
		// The same id is passed to replace below, and the two must match.
		frame.setId(10101011);
		setContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		Fragment fragment;
		// Only the LegionSupercup ordinal gets SuperCupFragment; every other index, including the
		// default 0, gets TournamentInfoFragment.
		if (mIndex != TournamentNew.LegionSupercup.ordinal()) {
			fragment = new TournamentInfoFragment();
		} else {
			fragment = new SuperCupFragment();
		}

		Bundle b = new Bundle();
		b.putInt(EXTRA_NAME_TOURNAMENT_INDEX, mIndex);
		// The argument key differs from the intent extra key, so fragments must read
		// "DATA_KEY_SUPERCUPS"; the value is null when the intent carried no supercup extra.
		b.putSerializable("DATA_KEY_SUPERCUPS", mSupercups);
		fragment.setArguments(b);

		getSupportFragmentManager().beginTransaction().replace(10101011, fragment).commit();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt(EXTRA_NAME_TOURNAMENT_INDEX, mIndex);
		outState.putSerializable(EXTRA_NAME_SUPERCUP, mSupercups);
	}

}
