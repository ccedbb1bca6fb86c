/*
 * Lists the lineup's players and routes the editing of one slot's individual task. A click records
 * the slot id in position and, on the single-pane path, starts CompositionPlayerTaskActivity with
 * the slot's position ordinal, config, player and opponent. The edited config comes back through
 * onActivityResult and is written to the IPosition activity with setPlayerConfig. The multi-pane
 * path instead keeps an IndividualTaskDetailFragment in currentDetail and writes its config to the
 * old slot before switching or pausing.
 */
package ru.cydatra.android.composition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import ru.cydatra.android.R;
import ru.cydatra.android.player.PlayerSelectActivity;
import ru.cydatra.android.player.PlayersAdapter;
import ru.cydatra.model.composition.RequestPlayerConfig;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.Position;
import ru.cydatra.model.team.Team;
import ru.cydatra.model.team.TeamTitle;

public class IndividualTaskMasterFragment extends Fragment implements IndividualTaskDetailFragment.Callbacks, PlayersAdapter.Callbacks {

	/**
	 * Request codes that tell the two activity results apart in onActivityResult.
	 */
	private static final int REQUEST_CODE_ACT_REQ_INDIV_TASK = 1;
	private static final int REQUEST_CODE_SELECT_PLAYER = 2;
	
	private IPosition mParent;
	private IndividualTaskDetailFragment currentDetail;
	private ListView item_master;
	private boolean multiPane;
	/**
	 * Slot id being edited; saved and restored under "position" so that a result arriving after
	 * this fragment is recreated still goes to the clicked slot.
	 */
	private int position = 0;
	private View rootView;

	public IndividualTaskMasterFragment() { }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt("position", 0);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("position", position);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getActivity() == null || getActivity().isFinishing()) {
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		rootView = inflater.inflate(R.layout.fragment_request_individual_task_master, container, false);
		// The hosting activity must implement IPosition, or the cast throws.
		mParent = (IPosition) getActivity();
		item_master = (ListView) rootView.findViewById(R.id.item_master);
		PlayersAdapter adapter = new PlayersAdapter(getActivity(), mParent.getPlayers(), this);
		item_master.setAdapter(adapter);
		// multiPane is set false here, so clicks take the activity path in onPlayerClick.
		multiPane = false;
		if (multiPane) {
			currentDetail = new IndividualTaskDetailFragment();
			Bundle b = new Bundle();
			// The first detail edits slot 0 as a goalkeeper, matching position's default 0.
			b.putInt(IndividualTaskDetailFragment.DATA_KEY_POSITION_ORDINAL, Position.GK.ordinal());
			b.putSerializable(IndividualTaskDetailFragment.DATA_KEY_PLAYER, mParent.getPlayer(0));
			b.putSerializable(IndividualTaskDetailFragment.DATA_KEY_PLAYER_CONFIG,
					mParent.getPlayerConfig(0));
			currentDetail.setArguments(b);
		}
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Writes edits from the visible detail into the current slot before the fragment leaves
		// the foreground.
		if (multiPane) {
			mParent.setPlayerConfig(position, currentDetail.getCurrentConfig());
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// INVISIBLE keeps the list's layout space while the empty-state text is shown; nothing
		// here reverses it.
		if (mParent.isNoPlayers()) {
			rootView.findViewById(R.id.textView1).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.item_master).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onSaveClick(RequestPlayerConfig data) {
		mParent.setPlayerConfig(position, data);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or empty results are dropped before any request code is checked, so they never
		// reach super.
		if (data == null || resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CODE_ACT_REQ_INDIV_TASK) {
			RequestPlayerConfig playerConfig = (RequestPlayerConfig)data.getSerializableExtra("playerConfig");
			onSaveClick(playerConfig);
		} else if (requestCode == REQUEST_CODE_SELECT_PLAYER) {
			Player p = (Player) data.getSerializableExtra("player");
			// The picked opponent player goes to the detail fragment, which keeps it as the mark
			// target.
			currentDetail.setPlayerOpeka(p);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public TeamTitle getOpponent() {
		return mParent.getOpponent();
	}

	@Override
	public void selectOpponentPlayer() {
		// Only a Team carries a player list; the detail fragment offers button2 only for a Team
		// opponent.
		if (!(mParent.getOpponent() instanceof Team)) {
			throw new AssertionError("This should not happen");
		}
		Team oppTeam = (Team) mParent.getOpponent(); 
		ArrayList<Player> opponentPlayers = oppTeam.getPlayers();
		Intent intent = new Intent(getActivity(), PlayerSelectActivity.class);
		intent.putExtra("players", opponentPlayers);
		startActivityForResult(intent, REQUEST_CODE_SELECT_PLAYER);		
	}

	@Override
	public void onPlayerClick(int id) {
		int positionOrdinal;
		// Slot 0 is always treated as the goalkeeper; other ids ask the parent for their Position.
		// Example: clicking id 0 sends Position.GK's ordinal without calling getPosition.
		if (id != 0) {
			positionOrdinal = mParent.getPosition(id).ordinal();
		} else {
			positionOrdinal = Position.GK.ordinal();
		}
		RequestPlayerConfig playerConfig = mParent.getPlayerConfig(id);
		if (multiPane) {
			// Saves the old slot's edits before replacing the detail; clicking the same slot again
			// keeps the current detail.
			if (position != id) {
				mParent.setPlayerConfig(position, currentDetail.getCurrentConfig());
				position = id;				
				currentDetail = new IndividualTaskDetailFragment();
				Bundle b = new Bundle();
				b.putInt(IndividualTaskDetailFragment.DATA_KEY_POSITION_ORDINAL, positionOrdinal);
				b.putSerializable(IndividualTaskDetailFragment.DATA_KEY_PLAYER_CONFIG, playerConfig);
				b.putSerializable(IndividualTaskDetailFragment.DATA_KEY_PLAYER, mParent.getPlayer(position));
				currentDetail.setArguments(b);
			}
		} else {
			// position must be set before the activity starts, since the returned config is stored
			// under it.
			position = id;
			Intent intent = new Intent(getActivity(), CompositionPlayerTaskActivity.class);
			intent.putExtra(IndividualTaskDetailFragment.DATA_KEY_POSITION_ORDINAL, positionOrdinal);
			intent.putExtra(IndividualTaskDetailFragment.DATA_KEY_PLAYER_CONFIG, playerConfig);
			intent.putExtra(IndividualTaskDetailFragment.DATA_KEY_PLAYER, mParent.getPlayer(position));
			intent.putExtra("opponent", mParent.getOpponent());
			startActivityForResult(intent, REQUEST_CODE_ACT_REQ_INDIV_TASK);	
		}
	}
}
