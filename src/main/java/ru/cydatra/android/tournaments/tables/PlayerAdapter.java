/*
 * Binds Player items to list rows. Each row shows the player name in upper case, a goal count
 * formatted through a string resource and the team name, and Picasso loads the team image into the
 * row's ImageView. Recycled rows keep that ImageView in their tag, so it is not looked up again.
 * The bitmap is cleared before each new load, so a reused row does not briefly show the previous
 * team's image.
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
import ru.cydatra.model.tournament.tables.Player;

public class PlayerAdapter extends ArrayAdapter<Player>
{
	/**
	 * The layout id handed to the superclass is the same row layout that getView inflates.
	 */
	public PlayerAdapter(Context context, Player[] objects)
	{
		super(context, R.layout.moon_row_player, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		ImageView iv;
		// A row inflated here stores its ImageView as the view tag, and the else branch reads it
		// back from that tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.moon_row_player, parent, false);
			iv = (ImageView) convertView.findViewById(R.id.list_image);
			convertView.setTag(iv);
		} else {
			iv = (ImageView) convertView.getTag();
			if (iv != null)
				iv.setImageBitmap(null);
			else 
				{
				LayoutInflater inflater=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.row_teams, parent, false);				
				iv = (ImageView) convertView.findViewById(R.id.list_image);
				convertView.setTag(iv);
				}
		}
		iv.setImageBitmap(null);
		TextView t1 = (TextView) convertView.findViewById(R.id.title);
		TextView t2 = (TextView) convertView.findViewById(R.id.position);
		TextView t3 = (TextView) convertView.findViewById(R.id.comment);

		t1.setText(getItem(position).getPlayerName().toUpperCase(Locale.getDefault()));
		t2.setText(getContext().getString(R.string.team_stats_points, getItem(position).getGoals()));
		t3.setText(getItem(position).getTeamTitle().getName());
		
		// Picasso ties the request to iv and loads asynchronously, so the row is returned before
		// the image arrives and a recycled row's earlier request is replaced.
		Picasso.with(getContext()).load(getItem(position).getTeamTitle().getImagePath()).into(iv);
		return convertView;
	}	       
}
