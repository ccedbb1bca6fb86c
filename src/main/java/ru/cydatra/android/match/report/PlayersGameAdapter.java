/*
 * Feeds a ListView with two sections of players, the main line-up and the replacements, each led
 * by an upper-cased header row served by an inner ArrayAdapter. A flat list position is mapped to
 * a section by walking the section sizes and subtracting each section's header plus its rows until
 * the position falls inside one. getCount, getItemViewType and getView all use this same walk, so
 * they agree on where the headers sit. Tapping a player row passes that Player to the
 * OnPlayerClickListener, if one was given.
 */
package ru.cydatra.android.match.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.MyLayoutInflater;
import ru.cydatra.android.R;
import ru.cydatra.android.player.OnPlayerClickListener;
import ru.cydatra.model.player.Player;

public class PlayersGameAdapter extends BaseAdapter {

	private CydatraActivity mContext;
	private OnPlayerClickListener mCallbacks;

	private Player[] players;
	private Player[] replaces;
	private int[] sizes;
	private ArrayAdapter<String> headers;

	public PlayersGameAdapter(CydatraActivity context, OnPlayerClickListener mCallbacks, Player[] players, Player[] replaces) {
		super();
		mContext = context;
		this.mCallbacks = mCallbacks;
		this.players = players;
		this.replaces = replaces;
		// Section sizes in display order; neither array may be null, and their lengths fix the row
		// count for the adapter's lifetime.
		sizes = new int[] { this.players.length, this.replaces.length };

		// add headers
		headers = new ArrayAdapter<String>(context, R.layout.list_header);
		headers.add(mContext.getString(R.string.composition_main).toUpperCase(Locale.getDefault()));
		// The replacements header is added only when there are replacements, so eleven players and
		// no reserves give 11 + 0 + 1 = 12 rows.
		if (this.replaces.length != 0) {
			headers.add(mContext.getString(R.string.replaces).toUpperCase(Locale.getDefault()));
		}
	}

	private static final int MODE_PLAYERS = 0;
	private static final int MODE_REPLACES = 1;

	@Override
	public Object getItem(int position) {
		// Rows are built directly from the arrays in getView, so nothing reads items through
		// getItem, and calling it throws.
		throw new AssertionError("this should not be used");
	}

	/**
	 * add items to common list to get size
	 */
	@Override
	public int getCount() {
		// Example: 11 players and 3 replacements give 11 + 3 + 2 headers = 16 rows: 0 is a header,
		// 1 to 11 are players, 12 is the second header and 13 to 15 are replacements.
		return sizes[0] + sizes[1] + headers.getCount();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private static final int TYPE_SECTION_HEADER = 0;

	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns (0 and 2), so it must stay at least 3.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		int group = 0;
		for (; group < sizes.length; ++group) {
			// Every group takes header + composition, the header is not counted in size value
			int groupSize = sizes[group] + 1;
			if (position == 0) {
				return TYPE_SECTION_HEADER;
			}
			if (position < groupSize) {
				// Player rows share view type 2, which is separate from the header type, so the
				// list only recycles header views into header positions.
				return 2;
			}
			position -= groupSize;
		}
		return -1;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header rows cannot be tapped or selected.
		return getItemViewType(position) != TYPE_SECTION_HEADER;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		int position = index;
		int sectionnum = 0;
		int playersOffset = 0;
		for (int section = 0; section < sizes.length; ++section) {
			// Every group takes header + composition, the header is not counted in size value
			int groupSize = sizes[section] + 1;
			if (position == 0) {
				// sectionnum picks the header, 0 for the main line-up and 1 for the replacements;
				// only header rows reuse convertView, while every player row is inflated fresh.
				return headers.getView(sectionnum, convertView, parent);
			}
			if (position < groupSize) {
				// Dropping the header turns position into the row's index within its section.
				position -= 1;
				LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.row_player_add, null);
				View frameLayout1 = layout.findViewById(R.id.frameLayout1);
				if (sectionnum == 0) {
					int new_index = playersOffset + position;
					// A null entry leaves the row's frame visible with no player view added.
					if (players[new_index] != null) {
						final Player p = players[new_index];
						View playerView = MyLayoutInflater.inflatePlayerRow(mContext, p, 0, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (mCallbacks != null) {
									mCallbacks.onPlayerClick(p);
								}
							}
						});
						frameLayout1.setVisibility(View.GONE);
						layout.addView(playerView);
					}
					TextView placeposition = ((TextView) layout.findViewById(R.id.position2));
					placeposition.setVisibility(View.GONE);
				} else if (sectionnum == 1) {
					// playersOffset equals players.length here, so the index is just the position
					// within the replacements; row 13 in the example becomes 1 after section 0,
					// then 0 after the header, and 11 + 0 - 11 = 0.
					int new_index = playersOffset + position - players.length;
					if (replaces[new_index] != null) {
						final Player p = replaces[new_index];
						View playerView = MyLayoutInflater.inflatePlayerRow(mContext, p, 0, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (mCallbacks != null) {
									mCallbacks.onPlayerClick(p);
								}
							}
						});
						frameLayout1.setVisibility(View.GONE);
						layout.addView(playerView);
					}
					TextView placeposition = ((TextView) layout.findViewById(R.id.position2));
					placeposition.setVisibility(View.GONE);
				} else {
					throw new AssertionError();
				}
				return layout;
			}
			position -= groupSize;
			playersOffset += sizes[sectionnum];
			sectionnum += 1;
		}
		return null;
	}
}
