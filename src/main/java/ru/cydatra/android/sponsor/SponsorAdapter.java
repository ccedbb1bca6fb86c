/*
 * Renders each Sponsor as a row with its name, an image loaded by Picasso from the sponsor's image
 * path, and up to four prize lines for championship, cup, intercup and extra tasks. Each prize
 * line goes through the sponsor_row_format string with a section label, the task text and the
 * prize as formatted by AndroidUtils' decimal format. A line is shown only when its prize is
 * non-zero. SponsorHistoryAdapter and SponsorSignAdapter build their rows through this adapter.
 */
package ru.cydatra.android.sponsor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.R;
import ru.cydatra.model.sponsor.Sponsor;

public class SponsorAdapter extends ArrayAdapter<Sponsor> {

	public SponsorAdapter(Context context, List<Sponsor> objects) {
		super(context, R.layout.row_sponsor, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rootView = convertView;
		TextView textView1, textView2, textView3, textView4, textView5;
		ImageView imageView;

		// A recycled row is reused as is, so every field below must be set or hidden on each call
		// to clear the previous sponsor's values.
		if (rootView == null) {
			rootView = LayoutInflater.from(getContext()).inflate(R.layout.row_sponsor, null);
		}

		textView1 = ((TextView) rootView.findViewById(R.id.textView1));
		textView2 = ((TextView) rootView.findViewById(R.id.textView2));
		textView3 = ((TextView) rootView.findViewById(R.id.textView3));
		textView4 = ((TextView) rootView.findViewById(R.id.textView4));
		textView5 = ((TextView) rootView.findViewById(R.id.textView5));
		imageView = ((ImageView) rootView.findViewById(R.id.imageView1));

		// Set first; SponsorHistoryAdapter prefixes the season to this text after this method
		// returns.
		textView1.setText(getItem(position).getName());

		// An exact compare against 0.0: a zero prize hides the line, and a non-zero prize shows it
		// again, since a recycled row may have hidden it for an earlier sponsor.
		if (getItem(position).getChampPrize() != 0d) {
			textView2.setVisibility(View.VISIBLE);
			// The format string receives three arguments in this order: section label, task text,
			// then the prize as formatted text.
			textView2.setText(String.format(getContext().getString(R.string.sponsor_row_format), getContext().getString(
					R.string.championship), getItem(position).getChampTask(), AndroidUtils.getDecimalFormat().format(
					getItem(position).getChampPrize())));
		} else {
			textView2.setVisibility(View.GONE);
		}

		// The same show-or-hide rule applies to the cup, intercup and extra prize lines.
		if (getItem(position).getCupPrize() != 0d) {
			textView3.setVisibility(View.VISIBLE);
			textView3.setText(String.format(getContext().getString(R.string.sponsor_row_format), getContext().getString(
					R.string.tournament_cp), getItem(position).getCupTask(), AndroidUtils.getDecimalFormat().format(
					getItem(position).getCupPrize())));
		} else {
			textView3.setVisibility(View.GONE);
		}

		if (getItem(position).getIntercupPrize() != 0d) {
			textView4.setVisibility(View.VISIBLE);
			textView4.setText(String.format(getContext().getString(R.string.sponsor_row_format), getContext().getString(
					R.string.intercups), getItem(position).getIntercupTask(), AndroidUtils.getDecimalFormat().format(
					getItem(position).getIntercupPrize())));
		} else {
			textView4.setVisibility(View.GONE);
		}

		if (getItem(position).getExtraPrize() != 0d) {
			textView5.setVisibility(View.VISIBLE);
			textView5.setText(String.format(getContext().getString(R.string.sponsor_row_format), getContext().getString(
					R.string.extra_task), getItem(position).getExtraTask(), AndroidUtils.getDecimalFormat().format(
					getItem(position).getExtraPrize())));
		} else {
			textView5.setVisibility(View.GONE);
		}

		// Picasso loads the image asynchronously and ties the request to this ImageView, so a
		// recycled row's earlier load is replaced.
		Picasso.with(getContext()).load(getItem(position).getImagePath()).into(imageView);

		return rootView;
	}

}
