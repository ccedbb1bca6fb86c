/*
 * Adapter over players that builds each row through MyLayoutInflater.inflatePlayerRow and reports
 * row clicks to a Callbacks owner by position. It can be built from an array or a list; the two
 * constructors without a commentMode argument set it to 0.
 */
package ru.cydatra.android.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.MyLayoutInflater;
import ru.cydatra.android.R;
import ru.cydatra.model.player.Player;

public class PlayersAdapter extends ArrayAdapter<Player> {

	public static interface Callbacks {
		/**
		 * Receives the adapter position rather than the Player, so the owner has to look the
		 * player up itself.
		 */
		void onPlayerClick(int position);
	}

	private Callbacks mCallbacks;
	/**
	 * Passed to inflatePlayerRow for every row.
	 */
	private int mCommentMode;

	public PlayersAdapter(Context context, Player[] players, Callbacks callbacks) {
		super(context, R.layout.moon_row_player, players);
		mCallbacks = callbacks;
		mCommentMode = 0;
	}

	public PlayersAdapter(Context context, ArrayList<Player> players, Callbacks callbacks, int commentMode) {
		super(context, R.layout.moon_row_player, players);
		mCallbacks = callbacks;
		mCommentMode = commentMode;
	}

	public PlayersAdapter(Context context, ArrayList<Player> players, Callbacks callbacks) {
		super(context, R.layout.moon_row_player, players);
		mCallbacks = callbacks;
		mCommentMode = 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The cast needs a CydatraActivity context. Each row is built fresh, so convertView is
		// never reused.
		View rowView = MyLayoutInflater.inflatePlayerRow((CydatraActivity) getContext(),
				getItem(position), mCommentMode, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listener captures position through the final parameter; when
						// mCallbacks is null, the click does nothing.
						if (mCallbacks != null)
							mCallbacks.onPlayerClick(position);
					}
				});
		return rowView;
	}

}
