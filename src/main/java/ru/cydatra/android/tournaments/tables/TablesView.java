/*
 * Builds a horizontally scrollable standings table in code. setTable stores a Table and calls
 * update. update clears the old content and adds a TableLayout with a header row of nine localized
 * column titles. It then adds one row per team: a 1-based rank, a TeamView, and seven stat
 * columns. The constructors also run update, but mTable is still null then, so nothing is drawn
 * until setTable is called.
 */
package ru.cydatra.android.tournaments.tables;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ru.cydatra.android.R;
import ru.cydatra.android.team.TeamView;
import ru.cydatra.model.tournament.tables.Table;

public class TablesView extends HorizontalScrollView {

	/**
	 * Null until setTable is called. While it is null, update leaves the current children
	 * untouched.
	 */
	private Table mTable;

	private void init() {
		update();
	}

	private void update() {
		if(mTable != null) {
			// HorizontalScrollView accepts only one direct child, so the previous TableLayout must
			// be removed before the new one is added.
			removeAllViews();
			int dp5 = getResources().getDimensionPixelOffset(R.dimen.activity_margin_extra_small);

			TableLayout layout = new TableLayout(getContext());
			addView(layout);

			TableRow tableRow;

			tableRow = new TableRow(getContext());
			tableRow.addView(createTextView("#"));
			tableRow.addView(createTextView(getContext().getString(R.string.team)));
			tableRow.addView(createTextView(getContext().getString(R.string.games)));
			tableRow.addView(createTextView(getContext().getString(R.string.won)));
			tableRow.addView(createTextView(getContext().getString(R.string.draws)));
			tableRow.addView(createTextView(getContext().getString(R.string.lost)));
			tableRow.addView(createTextView(getContext().getString(R.string.points)));
			tableRow.addView(createTextView(getContext().getString(R.string.hit)));
			tableRow.addView(createTextView(getContext().getString(R.string.missed)));
			layout.addView(tableRow);

			// The rank comes from the array order, not from the stats. getTeams()[i] and
			// getTeamStats()[i] are read with the same index, so the stats array must be at least
			// as long as the teams array.
			for (int i = 0; i < mTable.getTeams().length; i++) {
				tableRow = new TableRow(getContext());

				tableRow.addView(createTextView(String.valueOf(i+1)));

				TeamView teamView = new TeamView(getContext());
				teamView.setTeam(mTable.getTeams()[i]);
				tableRow.addView(teamView);

				tableRow.addView(createTextView(String.valueOf(mTable.getTeamStats()[i].getGames())));
				tableRow.addView(createTextView(String.valueOf(mTable.getTeamStats()[i].getWins())));
				tableRow.addView(createTextView(String.valueOf(mTable.getTeamStats()[i].getDraws())));
				tableRow.addView(createTextView(String.valueOf(mTable.getTeamStats()[i].getLoses())));
				tableRow.addView(createTextView(String.valueOf(mTable.getTeamStats()[i].getPoints())));
				tableRow.addView(createTextView(String.valueOf(mTable.getTeamStats()[i].getBallsHit())));
				tableRow.addView(createTextView(String.valueOf(mTable.getTeamStats()[i].getBallsMissed())));

				// Adds dp5 of space below each team row. The header row has no such padding.
				tableRow.setPadding(0, 0, 0, dp5);

				layout.addView(tableRow);
			}
		}
	}

	private TextView createTextView(String text) {
		// Every cell, header or data, gets the same activity_margin padding on all four sides,
		// centred text and the same text colour.
		int dp10 = getResources().getDimensionPixelOffset(R.dimen.activity_margin);
		TextView textView = new TextView(getContext());
		textView.setPadding(dp10, dp10, dp10, dp10);
		textView.setGravity(Gravity.CENTER);
		textView.setText(text);
		textView.setTextColor(getResources().getColor(R.color.moon_button_text));

		return textView;
	}

	/**
	 * Replaces the shown data and rebuilds all rows at once. Passing null keeps whatever rows are
	 * already displayed.
	 */
	public void setTable(Table table) {
		mTable = table;
		update();
	}

	public TablesView(Context context) {
		super(context);
		init();
	}

	public TablesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TablesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

}
