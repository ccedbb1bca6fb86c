/*
 * Adapter that turns each Player into a selection row through
 * MyLayoutInflater.inflateSelectPlayerRow, passing along the mode and the button label. Each row
 * gets two click listeners bound to its position, one for the title and one for the button, and
 * both forward to the Callbacks owner. The label starts as the platform OK string and can be
 * replaced with plain text or a string resource.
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

public class PlayerSelectAdapter extends ArrayAdapter<Player> {
	
	/**
	 * Implemented by the host screen; PlayerSelectActivity returns a choice from onBtnSelectClick
	 * and opens player details from onTitleClick.
	 */
	public interface Callbacks {
		public void onBtnSelectClick(Player p);
		public void onTitleClick(Player p);
	}
	
	private Callbacks mCallbacks;
	private int mMode;
	/**
	 * Read each time getView runs, so a new label shows on rows drawn after the change.
	 */
	private String mBtnOkText;
	
	public PlayerSelectAdapter(ArrayList<Player> players, Context parent, int mode, Callbacks callbacks) {
		super(parent, R.layout.moon_row_player, players);
		mCallbacks = callbacks;
		mMode = mode;
		mBtnOkText = getContext().getString(android.R.string.ok);
	}
	
	public void setBtnOkText(String btnOkText) {
		mBtnOkText = btnOkText;
	}
	
	public void setmBtnOkText(int btnOkTextResource) {
		// Resolves the resource id to text once, through the adapter's context.
		mBtnOkText = getContext().getString(btnOkTextResource);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The listeners capture position, which is why the parameter is final; when mCallbacks is
		// null, clicks do nothing.
		View.OnClickListener onRowClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCallbacks != null)
					mCallbacks.onTitleClick(getItem(position));
			}
		};
		View.OnClickListener onButtonClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCallbacks != null)
					mCallbacks.onBtnSelectClick(getItem(position));
			}
		};
		
		// The cast requires the adapter to be built with a CydatraActivity as context, or a
		// ClassCastException is thrown here.
		return MyLayoutInflater.inflateSelectPlayerRow(
				(CydatraActivity) getContext(), getItem(position), mMode,
				onRowClickListener, mBtnOkText, onButtonClickListener);
	}

}
