/*
 * Shows a team line-up as a scrolling list of main and replacement slots and fills those slots
 * with players chosen on a separate selection screen. The host activity must implement IRequest;
 * it supplies the composition and receives every slot change. A slot's add or edit button opens
 * the selection screen, and the chosen player comes back through onActivityResult. The clicked row
 * position and the list's scroll offset are kept across pause and instance-state restore.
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

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.player.PlayerActivity;
import ru.cydatra.android.player.PlayerSelectActivity;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.tournament.GameType;

public class PickPlayersFragment extends Fragment implements PlayerListComositionAdapter.Callbacks {
	private static final String DATA_KEY_LIST_INDEX = "DATA_KEY_LIST_INDEX";
	private static final String DATA_KEY_LIST_TOP = "DATA_KEY_LIST_TOP";
	private static final String DATA_KEY_SELECTED = "DATA_KEY_SELECTED";
	private ListView mListView;
    private PlayerListComositionAdapter adapter;
    private IRequest mParent;
    /**
     * Position of the slot whose button opened the selection screen. It is saved with the instance
     * state so a result that arrives after the fragment is recreated still goes to the right slot.
     */
    private int mSelectedItem;
    /**
     * -1 means no scroll position has been captured yet, so onResume leaves the list where it is.
     */
    private int mIndex = -1;
    private int mTop = 0;
	
	public PickPlayersFragment() {
		super();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
        // When there is no activity, or it is finishing, the IRequest cast and the list are
        // skipped and the default view is returned.
        if (getActivity() != null && !getActivity().isFinishing()) {
			mParent = (IRequest) getActivity();
			mListView = new ListView(getActivity());
			// The adapter is attached here, before the saved scroll position is restored onto the
			// list.
			setSchema(mParent.getSchema());
			if (savedInstanceState != null) {
				mSelectedItem = savedInstanceState.getInt(DATA_KEY_SELECTED);
				mIndex = savedInstanceState.getInt(DATA_KEY_LIST_INDEX);
				mTop = savedInstanceState.getInt(DATA_KEY_LIST_TOP);
				mListView.setSelectionFromTop(mIndex, mTop);
			}
			return mListView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(DATA_KEY_SELECTED, mSelectedItem);
		outState.putInt(DATA_KEY_LIST_INDEX, mIndex);
		outState.putInt(DATA_KEY_LIST_TOP, mTop);
	}
    
	@Override
	public void onResume() {
		super.onResume();
		if (mIndex == -1 || mListView == null) {
			return;
		}
		mListView.setSelectionFromTop(mIndex, mTop);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (mListView != null) {
			// Records the first visible row and its pixel offset from the top; with no child views
			// the offset falls back to 0.
			mIndex = mListView.getFirstVisiblePosition();
			View v = mListView.getChildAt(0);
			mTop = (v == null) ? 0 : (v.getTop());
		}
	}
	
	public void setSchema(int schema) {
		// Before the fragment is attached there is no activity to build the adapter from, so
		// nothing is set.
		if (isAdded()) {
			adapter= new PlayerListComositionAdapter((CydatraActivity) getActivity(), this,
					mParent.getComposition());
			
			mListView.setAdapter(adapter);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled selection, or one with no data, leaves the composition unchanged.
		if (data == null || resultCode != Activity.RESULT_OK)
			return;
		if (requestCode == 1) {
			Player p = (Player) data.getSerializableExtra("player");
			// Outside training games, a player with a nonzero injury stat or any disqualification
			// days for this game type is rejected with an error dialog and no slot changes.
			if (mParent.getFutureGame().getGameTid() != GameType.TRAINING_GAME && p.getStat_travm() != 0) {
				((CydatraActivity) getActivity()).
					showSimpleMessageDialog(R.string.error,
							R.string.dialog_cannot_add_hurt_players, null);
			} else if (mParent.getFutureGame().getGameTid() != GameType.TRAINING_GAME &&
					p.getDisqualificationDays(mParent.getFutureGame().getGameTid()) > 0) {
				((CydatraActivity) getActivity()).showSimpleMessageDialog(R.string.error,
						R.string.dialog_this_player_was_disqualified_in_this_type_of_game, null);
			} else {
				// Positions below the main-slot count are main slots; any higher position is a
				// replacement index after subtracting that count. With 11 main slots, position 13
				// goes to replacement 2.
				if (mSelectedItem < mParent.getPlayersCount()) {
					mParent.setPlayer(mSelectedItem, p);
					adapter.notifyDataSetChanged();
				} else {
					mParent.setPlayerReplace(mSelectedItem - mParent.getPlayersCount(), p);
					adapter.notifyDataSetChanged();
				}
				adapter.notifyDataSetChanged();
			}
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPlayerButtonClick(int position) {
		Intent intent = new Intent(getActivity(), PlayerSelectActivity.class);
		// Gathers every filled main and replacement slot, skipping empty ones, and passes them to
		// the selection screen as players already taken.
		final ArrayList<Player> playersSelected = new ArrayList<Player>(mParent.getPlayersCount() +
				mParent.getPlayerReplaceCount());
		int i;
		for (i = 0; i < mParent.getPlayersCount(); i++) {
			if (mParent.getPlayer(i) != null)
				playersSelected.add(mParent.getPlayer(i));
		}
		for (i = 0; i < mParent.getPlayerReplaceCount(); i++) {
			if (mParent.getPlayerReplace(i) != null)
				playersSelected.add(mParent.getPlayerReplace(i));
		}
		
		intent.putExtra("playersSelected", playersSelected);
		intent.putExtra("players", ((CydatraActivity) getActivity()).getTeam().getPlayers());
		// Stored before launching, so the result for request code 1 can be mapped back to this
		// slot.
		mSelectedItem = position;
		startActivityForResult(intent, 1);	
	}

	@Override
	public void onPlayerReplaceButtonClick(int index) {
		// The replacement's delete button empties the slot and then redraws the list.
		mParent.setPlayerReplace(index, null);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onPlayerClick(Player p) {
		Intent i = new Intent(getActivity(), PlayerActivity.class);
		i.putExtra("player", p);
		startActivity(i);
	}

}
