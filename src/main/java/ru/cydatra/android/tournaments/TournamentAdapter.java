/*
 * Fills a grid or list with one cell per TournamentNew value. Each cell shows the name of the
 * tournament's type and its drawable, which Picasso loads and resizes to a square of the pixel
 * size given at construction. Cells are recycled through convertView.
 */
package ru.cydatra.android.tournaments;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.model.tournament.TournamentHelper;
import ru.cydatra.model.tournament.TournamentNew;

public class TournamentAdapter extends ArrayAdapter<TournamentNew> {
	private int mItemPixelSize;

	public TournamentAdapter(Context c, int itemPixelSize) {
		// Items are all TournamentNew values in declaration order. The resource id is 0 because
		// getView inflates its own layout.
		super(c, 0, TournamentNew.values());
		mItemPixelSize = itemPixelSize;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout l;
		TextView tv;
		ImageView iv;
		if (convertView == null) {
			l = (LinearLayout) LayoutInflater.from(getContext()).inflate(
					R.layout.moon_cell_tournament, null);
			tv = (TextView) l.findViewById(R.id.textView1);
			iv = (ImageView) l.findViewById(R.id.imageView1);
			// Layout params are set only on newly inflated cells, fixing their width at
			// mItemPixelSize; recycled cells keep the params they already have.
			l.setLayoutParams(new AbsListView.LayoutParams(
					mItemPixelSize,
					AbsListView.LayoutParams.WRAP_CONTENT));
		} else {
			l = (LinearLayout) convertView;
			iv = (ImageView) l.findViewById(R.id.imageView1);
			tv = (TextView) l.findViewById(R.id.textView1);
			// Clearing the old bitmap stops a recycled cell from showing the previous tournament's
			// image until Picasso delivers the new one.
			iv.setImageBitmap(null);
		}
		
		Log.d("TournamentAdapter", "getItem(position) is "+ getItem(position));
		Log.d("TournamentAdapter", "TournamentHelper.getType(getItem(position))) is "+ TournamentHelper.getType(getItem(position)));
		tv.setText(ObjectResourceMapper
				.getString(TournamentHelper.getType(getItem(position))));
		Picasso.with(getContext())
				.load(ObjectResourceMapper.getDrawable(getItem(position)))
				.resize(mItemPixelSize, mItemPixelSize).into(iv);
		return l;
	}
}
