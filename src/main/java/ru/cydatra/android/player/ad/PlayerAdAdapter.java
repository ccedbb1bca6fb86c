/*
 * Shows each player ad as a single text row and passes row taps to the Callbacks listener given to
 * the constructor. getView fills the row with the ad's message, player name and formatted cost,
 * and reuses any row view the list hands back.
 */
package ru.cydatra.android.player.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.R;
import ru.cydatra.model.player.PlayerAd;

public class PlayerAdAdapter extends ArrayAdapter<PlayerAd> {

	public interface Callbacks {
		void onPlayerAdClick(PlayerAd pa);
	}

	private Callbacks mCallbacks;

	public PlayerAdAdapter(Context context, ArrayList<PlayerAd> playerAds, Callbacks callbacks) {
		super(context, R.layout.moon_simple_row, playerAds);
		mCallbacks = callbacks;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			rowView = inflater.inflate(R.layout.moon_simple_row, parent, false);
		}

		// The cast requires the row layout's root view to be a TextView, and a recycled
		// convertView is cast the same way.
		TextView textView = (TextView) rowView;
		textView.setText(getItem(position).getMessage() + "\n" + getItem(position).getPlayerName() + ", " + AndroidUtils.getDecimalFormat().format(getItem(position).getCost()) + "$");
		// A fresh listener is attached on every bind, so a recycled row reports the position it
		// now shows; callbacks must be non-null because onClick calls it without a check.
		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCallbacks.onPlayerAdClick(getItem(position));
			}
		});
		return rowView;
	}
}
