/*
 * Turns a Composition into a list with a header, then one row per main slot, followed by a second
 * header and the replacement slots. Each row is located by walking the sections in the sizes
 * array. An empty slot shows an add button. A filled slot shows the player with an edit button for
 * main slots or a delete button for replacements. Clicks go back to the owner through Callbacks.
 */
package ru.cydatra.android.composition;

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
import ru.cydatra.model.composition.Composition;
import ru.cydatra.model.player.Player;

public class PlayerListComositionAdapter extends BaseAdapter {
	
	private static final int TYPE_SECTION_HEADER = 0;
	private static final int MODE_PLAYERS = 0;
	private static final int MODE_REPLACES = 1;
	
	private CydatraActivity mContext;
	private Callbacks mCallbacks;
	
	private Player[] players;
	private Player[] replaces;
	
	private Composition composition;
	
	/**
	 * sizes[0] is the main-slot count and sizes[1] the replacement count; each section takes size
	 * + 1 rows, counting its header.
	 */
	private int[] sizes;
	
	// this is needed to render header names
	private ArrayAdapter<String> headers;
	
	public PlayerListComositionAdapter(CydatraActivity context, Callbacks callbacks,
			Composition composition) {
		mContext = context;
		mCallbacks = callbacks;
		this.composition = composition;
		this.players = composition.getPlayers();
		this.replaces = composition.getPlayersReplace();
		sizes = new int[2];
		sizes[0] = players.length;
		sizes[1] = replaces.length;
		
		headers = new ArrayAdapter<String>(context, R.layout.list_header);
		headers.add(mContext.getString(R.string.composition_main).toUpperCase(Locale.getDefault()));
		// With no replacements only one header is added, so getCount has no row for the second
		// section.
		if (replaces.length != 0) {
			headers.add(mContext.getString(R.string.replaces).toUpperCase(Locale.getDefault()));
		}
	}

	@Override
	public Object getItem(int position) {
		// Rows are resolved from their position inside getView, so callers must not ask for items.
		throw new AssertionError("this should not be used");
	}

	@Override
	public int getCount() {
		return sizes[0] + sizes[1] + headers.getCount();
	}

	@Override
	public int getViewTypeCount() {
		return sizes[0] + sizes[1] + 1;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	// return "0" for headers, not for items
	public int getItemViewType(int position) {
		// Each pass peels off one section. Offset 0 is that section's header (type 0), any other
		// offset inside the section is a slot row (type 2), and positions past every section give
		// -1.
		for (int i = 0; i < sizes.length; i++) {
			int size = sizes[i] + 1;
			if (position == 0) {
				return TYPE_SECTION_HEADER;
			}
			if (position < size) {
				return TYPE_SECTION_HEADER + 2;
			}
			position -= size;
		}
		return -1;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Section headers report type 0, so they cannot be clicked.
		return getItemViewType(position) != TYPE_SECTION_HEADER;
	}

	@Override
	public View getView(int itemPosition, View convertView, ViewGroup parent) {
		// Trace with 11 main and 5 replacement slots: position 0 is header 0 and 5 is main slot 4.
		// Position 12 is header 1, and 14 becomes replacement 1, labelled R2.
		int position = itemPosition;
		int sectionnum = 0;
		int playersOffset = 0;
		for (int i = 0; i < sizes.length; i++) {
			int size = sizes[i] + 1;
			if (position == 0) {
				return headers.getView(sectionnum, convertView, parent);
			}
			if (position < size) {
				position--;
				int new_index;
				// A new row is inflated on every call; convertView is only handed on for headers.
				LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext)
						.inflate(R.layout.row_player_add, null);
				final View frameLayout1 = layout.findViewById(R.id.frameLayout1);

				// The index runs across both sections, so replacements begin at players.length.
				// The fragment relies on this to tell main slots from replacement slots.
				final int index = playersOffset + position;
				frameLayout1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (mCallbacks != null) {
							mCallbacks.onPlayerButtonClick(index);
						}
						
					}
				});
				
				switch (sectionnum) {
				case MODE_PLAYERS:
					new_index = playersOffset + position;
					if (players[new_index] != null) {
						final Player p = players[new_index];
						final int new_index2 = new_index;
						View players_row = MyLayoutInflater.inflateSelectPlayerRow(mContext, p,
								0, new View.OnClickListener() {
								
							@Override
							public void onClick(View v) {
								if (mCallbacks != null)
									mCallbacks.onPlayerClick(p);
							}
						}, mContext.getString(R.string.edit_short),
						new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								if (mCallbacks != null)
									mCallbacks.onPlayerButtonClick(new_index2);
							}
						});
						
						// A filled slot hides the add button and shows the player row in its
						// place.
						frameLayout1.setVisibility(View.GONE);
						layout.addView(players_row);
					}
					((TextView) layout.findViewById(R.id.position2)).
						setText(composition.getPlayerPosition(new_index).toString());
					break;
				case MODE_REPLACES:
					// Subtracting players.length turns the running index back into a replacement
					// index, which is shown one-based.
					new_index = playersOffset + position - players.length;
					if (replaces[new_index] != null) {
						final Player p = replaces[new_index];
						final int new_index2 = new_index;
						View players_row = MyLayoutInflater.inflateSelectPlayerRow(mContext, p,
								0, new View.OnClickListener() {
								
							@Override
							public void onClick(View v) {
								if (mCallbacks != null)
									mCallbacks.onPlayerClick(p);
							}
						}, mContext.getString(R.string.delete_short),
						new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								if (mCallbacks != null)
									mCallbacks.onPlayerReplaceButtonClick(new_index2);
							}
						});
						
						frameLayout1.setVisibility(View.GONE);
						layout.addView(players_row);
					}
					((TextView) layout.findViewById(R.id.position2))
					.setText("R" + (new_index+1));
					break;
				default:
					throw new AssertionError();
				}
				return layout;
			} else {
				position -= size;
				playersOffset += sizes[sectionnum];
				sectionnum++;
			}
		}
		return null;
	}
	
	/**
	 * Implemented by the owner. onPlayerButtonClick receives the running index, while
	 * onPlayerReplaceButtonClick receives a replacement index.
	 */
	public interface Callbacks extends OnPlayerClickListener {
		public abstract void onPlayerButtonClick(int index);
		public abstract void onPlayerReplaceButtonClick(int index);
	}

}
