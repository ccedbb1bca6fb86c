/*
 * Shows history rows through SponsorAdapter and prefixes each sponsor name with its season, read
 * from mSeasons at the same position, as "<season> <season label>: <name>".
 */
package ru.cydatra.android.sponsor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.cydatra.android.R;
import ru.cydatra.model.sponsor.Sponsor;

public class SponsorHistoryAdapter extends SponsorAdapter {

	/**
	 * Must hold at least one entry per sponsor, because getView indexes it by row position.
	 */
	private ArrayList<Integer> mSeasons;

	public SponsorHistoryAdapter(Context context, List<Sponsor> objects, ArrayList<Integer> seasons) {
		super(context, objects);

		mSeasons = seasons;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rootView = super.getView(position, convertView, parent);
		TextView textView1 = ((TextView) rootView.findViewById(R.id.textView1));

		// This runs after super.getView has reset the name, so a recycled row never gets a second
		// prefix.
		textView1.setText(String.valueOf(mSeasons.get(position)) + " " + getContext().getString(R.string.season) + ": "
				+ textView1.getText());

		return rootView;
	}

}
