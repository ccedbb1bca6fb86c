/*
 * Turns a list of News into rows, each a single TextView showing the date above the header, and
 * hands a clicked row's News to the Callbacks given at construction.
 */
package ru.cydatra.android.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import ru.cydatra.android.R;
import ru.cydatra.model.news.News;

public class NewsAdapter extends ArrayAdapter<News> {

	private Callbacks mCallbacks;

	public NewsAdapter(Context context, ArrayList<News> objects, Callbacks callbacks) {
		super(context, R.layout.moon_simple_row, objects);
		this.mCallbacks = callbacks;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = null;
		// A recycled convertView is reused as is; the row layout's root must be a TextView, as the
		// casts below assume.
		if (convertView == null) {
			v = LayoutInflater.from(getContext()).inflate(R.layout.moon_simple_row, parent, false);
		} else {
			v = convertView;
		}
		TextView t1 = ((TextView) v);
		t1.setText(getItem(position).getDate() + "\n" + getItem(position).getHeader());
		((TextView) v).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// position is the one captured on this bind; the listener is reset on every
				// getView call, so a recycled row never reports the item it showed before.
				mCallbacks.onFragmentNewsListItemClick(getItem(position));
			}
		});
		return v;
	}

	/**
	 * Receives clicks on news rows of this adapter.
	 */
	public interface Callbacks {
		/**
		 * Callback for when an item has been selected.
		 */
		public void onFragmentNewsListItemClick(News n);
	}
}
