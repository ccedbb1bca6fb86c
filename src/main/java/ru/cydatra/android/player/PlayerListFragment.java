/*
 * Shows a list of players and passes a tap to an OnPlayerClickListener as the tapped Player
 * object. The list comes from the fragment arguments or, when that argument is absent, from a copy
 * of the host activity's team players. The listener is taken from the parent fragment if there is
 * one, otherwise from the activity.
 */
package ru.cydatra.android.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.player.Player;

public class PlayerListFragment extends Fragment {
	public static final String DATA_KEY_PLAYERS = "players";

	private OnPlayerClickListener mCallbacks;
	private ArrayList<Player> players;
	/**
	 * onCreateView replaces this value with the parent fragment or the activity, so a listener set
	 * earlier is overwritten.
	 */
	public void setOnPlayerClickListener(OnPlayerClickListener callbacks) {
		mCallbacks = callbacks;
	}

	/**
	 * Converts the adapter's position into a Player using the same players list the adapter was
	 * built from; taps are dropped while no listener is set.
	 */
	private PlayersAdapter.Callbacks onClickListener = new PlayersAdapter.Callbacks() {
		@Override
		public void onPlayerClick(int id) {
			if (mCallbacks != null) {
				mCallbacks.onPlayerClick(players.get(id));
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		if (getActivity() == null || getActivity().isFinishing()) {
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		if (getParentFragment() != null) {
			// The cast throws ClassCastException if the host does not implement
			// OnPlayerClickListener.
			mCallbacks = (OnPlayerClickListener) getParentFragment();
		} else {
			mCallbacks = (OnPlayerClickListener) getActivity();
		}

		View view = null;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		int dp10 = getResources().getDimensionPixelSize(R.dimen.activity_margin);
		params.setMargins(dp10, dp10, dp10, dp10);

		view = new ListView(getActivity());

		players = (ArrayList<Player>) getArguments().getSerializable(DATA_KEY_PLAYERS);

		PlayersAdapter adapter;

		if (players != null) {
			adapter = new PlayersAdapter(getActivity(), players, onClickListener);
		} else {
			// Copied into a new ArrayList, so the fragment holds its own list object separate from
			// the team's.
			players = new ArrayList<Player>(((CydatraActivity) getActivity()).getTeam().getPlayers());
			adapter = new PlayersAdapter(getActivity(), players, onClickListener);
		}
		((ListView) view).setAdapter(adapter);

		// Padding is added only when the container's class is exactly ViewPager; a subclass fails
		// the equals check.
		if (container.getClass().equals(ViewPager.class)) {
			((ListView) view).setPadding(dp10, dp10, dp10, dp10);
		}

		return view;
	}

}
