/*
 * Binds a list of teams to row_teams rows for a team-picking list. Each row shows the upper-cased
 * name, stadium with capacity, a money, cost, level and age line, and a crest image loaded by
 * Picasso. Its select button passes the row's team to a listener set later, or is hidden when the
 * adapter was built for an unregistered user.
 */
package ru.cydatra.android.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.R;
import ru.cydatra.model.team.Team;

public class TeamFreeAdapter extends ArrayAdapter<Team> {

	private OnButtonClickListener mOnButtonClickListener;
	/**
	 * Fixed at construction, so every row hides or shows the button the same way.
	 */
	private boolean mNotRegistered;

	public TeamFreeAdapter(Context context, ArrayList<Team> teams, boolean notRegistered) {
		super(context, R.layout.row_teams, teams);
		mNotRegistered = notRegistered;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView;
		ImageView iv;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.row_teams, parent, false);
			iv = (ImageView) rowView.findViewById(R.id.list_image);
			// The row's tag holds its ImageView, so a recycled row reuses it without another
			// lookup.
			rowView.setTag(iv);
		} else {
			rowView = convertView;
			iv = (ImageView) rowView.getTag();
			// A recycled row without a tagged ImageView is dropped and a fresh row is inflated.
			if (iv != null) {
				iv.setImageDrawable(null);
			} else {
				LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.row_teams, parent, false);
				iv = (ImageView) rowView.findViewById(R.id.list_image);
				rowView.setTag(iv);
			}
		}
		// Clearing the image stops a recycled row from showing the previous team's crest while
		// Picasso loads the new one.
		iv.setImageBitmap(null);
		TextView t1 = (TextView)rowView.findViewById(R.id.title);
		TextView t2 = (TextView)rowView.findViewById(R.id.position);
		TextView t3 = (TextView)rowView.findViewById(R.id.comment);
		t1.setText(getItem(position).getName().toUpperCase(Locale.getDefault()));
		t2.setText(getItem(position).getStadium() + " - " + getItem(position).getStadiumCapacity());
		t3.setText(String.format(getContext().getString(R.string.team_free_info), 
		    AndroidUtils.getDecimalFormat().format(getItem(position).getMoney()),
		    AndroidUtils.getDecimalFormat().format(getItem(position).getCost()),
		    String.valueOf(getItem(position).getAverageRealLevel11()),
		    String.valueOf(getItem(position).getAverageAge())));
		Picasso.with(getContext()).load(getItem(position).getImagePath()).into(iv);

		Button btn = (Button) rowView.findViewById(R.id.button1);
		if (mNotRegistered) {
            btn.setVisibility(View.GONE);
        } else {
            // The listener is set again on every bind and captures this position, so a recycled
            // button selects the team now shown.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before setOnButtonClickListener is called are ignored.
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onBtnSelectClick(getItem(position));
                    }
                }
            });
        }
		return rowView;
	}

	/**
	 * @param onButtonClickListener the onButtonClickListener to set
	 */
	public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
		mOnButtonClickListener = onButtonClickListener;
	}

	public interface OnButtonClickListener {
		void onBtnSelectClick(Team team);
	}

}
