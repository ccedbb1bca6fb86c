/*
 * Turns an array of TeamStats into list rows built from the row_teams layout. Each row shows the
 * team name in upper case, a points line, and a line of wins, draws, loses, balls hit and balls
 * missed, all filled from string resources. The team image is loaded by Picasso into an ImageView
 * that is kept in the row's tag, so recycled rows skip the lookup. The row's button1 is always
 * hidden.
 */
package ru.cydatra.android.tournaments.tables;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Locale;

import ru.cydatra.android.R;
import ru.cydatra.model.tournament.tables.TeamStats;

public class TablesTeamStatsAdapter extends ArrayAdapter<TeamStats> {

	public TablesTeamStatsAdapter(Context context, TeamStats[] values) {
		super(context, R.layout.row_teams, values);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ImageView imageView;

		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.row_teams, parent, false);
			imageView = (ImageView) rowView.findViewById(R.id.list_image);
			// The ImageView is stored as the tag so later calls on this recycled row can reuse it
			// without calling findViewById.
			rowView.setTag(imageView);
		} else {
			imageView = (ImageView) rowView.getTag();
			if (imageView != null) {
				// Clears the previous team's bitmap so a recycled row does not show the old image
				// while Picasso loads the new one.
				imageView.setImageBitmap(null);
			} else {
				// A recycled view whose tag is null was not set up by this adapter, so a fresh row
				// is inflated instead of reusing it.
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.row_teams, parent, false);
				imageView = (ImageView) rowView.findViewById(R.id.list_image);
				rowView.setTag(imageView);
			}
		}

		TextView titleView = (TextView) rowView.findViewById(R.id.title);
		TextView positionView = (TextView) rowView.findViewById(R.id.position);
		TextView commentView = (TextView) rowView.findViewById(R.id.comment);

		titleView.setText(getItem(position).getTeamTitle().getName()
				.toUpperCase(Locale.getDefault()));
		positionView.setText(getContext().getString(R.string.team_stats_points, getItem(position).getPoints()));
		commentView.setText(getContext().getString(R.string.team_stats_large, getItem(position).getWins(), getItem(position).getDraws(), getItem(position).getLoses(), getItem(position).getBallsHit(), getItem(position).getBallsMissed()));

		Picasso.with(getContext()).load(getItem(position).getTeamTitle().getImagePath())
			.into(imageView);

		rowView.findViewById(R.id.button1).setVisibility(View.GONE);

		return rowView;
	}

}
