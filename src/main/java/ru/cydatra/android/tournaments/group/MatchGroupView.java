/*
 * Draws one match group as a square cross table inside a horizontal scroll. The header row holds
 * the group title and each team, and then each team gets a row with one cell per opponent. A
 * match's result goes in the cell at its first team's row and its second team's column. Tapping a
 * filled cell opens that match's report.
 */
package ru.cydatra.android.tournaments.group;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Locale;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.match.report.MatchReportActivity;
import ru.cydatra.android.team.TeamView;
import ru.cydatra.model.match.Match;
import ru.cydatra.model.team.TeamTitle;
import ru.cydatra.model.tournament.group.MatchGroup;

public class MatchGroupView extends HorizontalScrollView implements
		OnClickListener {

	private MatchGroup mMatchGroup;

	private TextView[][] cells;

	public MatchGroupView(Context context) {
		super(context);
	}

	/**
	 * Rebuilds the view from scratch. removeAllViews is needed because a HorizontalScrollView may
	 * hold only one child, so a second call would otherwise fail.
	 */
	public void setMatchGroup(MatchGroup matchGroup) {
		mMatchGroup = matchGroup;
		removeAllViews();

		int teamsCount = mMatchGroup.getTeams().size();

		TableLayout layout = new TableLayout(getContext());
		addView(layout);
		// Indexed as [row team][column team] in the order of getTeams. Diagonal entries stay null
		// because those cells are plain "x" views.
		cells = new TextView[teamsCount][teamsCount];

		// One dp converted to pixels, used as a thin gap between team headers.
		int dp = (int) AndroidUtils.convertDpToPixel(1, getContext());

		int dpPadding = getResources().getDimensionPixelOffset(
				R.dimen.activity_margin);

		TableRow header = new TableRow(getContext());

		TextView textView = new TextView(getContext());
		textView.setGravity(Gravity.CENTER);
		textView.setText(mMatchGroup.getTitle().toUpperCase(Locale.getDefault()));
		textView.setTextColor(getResources().getColor(R.color.moon_button_text));
		header.addView(textView);

		for (int i = 0; i < teamsCount; i++) {
			TeamView tv = new TeamView(getContext());
			tv.setPadding(dpPadding, dpPadding, dpPadding, dpPadding);
			tv.setTeam((TeamTitle) mMatchGroup.getTeams().get(i));
			TableRow.LayoutParams lp = new TableRow.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(dp, 0, 0, 0);
			tv.setLayoutParams(lp);
			header.addView(tv);
		}
		layout.addView(header);

		for (int i = 0; i < teamsCount; i++) {

			TeamView tv = new TeamView(getContext());
			tv.setPadding(dpPadding, dpPadding, dpPadding, dpPadding);

			tv.setTeam((TeamTitle) mMatchGroup.getTeams().get(i));
			TableRow.LayoutParams lp = new TableRow.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, dp, 0, 0);
			tv.setLayoutParams(lp);

			TableRow row = new TableRow(getContext());
			row.addView(tv);

			for (int j = 0; j < teamsCount; j++) {

				// A team does not play itself, so the diagonal gets a fixed marker with no
				// listener.
				if (i == j) {
					TextView tv0 = new TextView(getContext());
					tv0.setGravity(Gravity.CENTER);
					tv0.setText("x");
					row.addView(tv0);
				} else {
					cells[i][j] = new TextView(getContext());
					cells[i][j].setTextColor(getResources().getColor(R.color.moon_button_text));
					cells[i][j].setGravity(Gravity.CENTER);
					row.addView(cells[i][j]);
				}
			}

			layout.addView(row);
		}

		for (int i = 0; i < teamsCount; i++) {
			layout.setColumnStretchable(i, true);
		}

		// The indexOfTeam results index straight into cells, so both teams of every match must be
		// in the group and must differ. A second match for the same ordered pair overwrites the
		// first.
		for (Match m : mMatchGroup.getMatches()) {
			int i = mMatchGroup.indexOfTeam(m.getTeam1());
			int j = mMatchGroup.indexOfTeam(m.getTeam2());

			cells[i][j].setText(m.getResult());
			cells[i][j].setTag(m);
			// Only cells holding a match get the listener, so onClick always finds a Match tag.
			cells[i][j].setOnClickListener(this);

		}
	}

	@Override
	public void onClick(View v) {
		// The view's context must be a CydatraActivity, as TournamentGroupActivity is.
		Match m = (Match) v.getTag();

		MatchReportActivity.loadGameReportAndShowActivity(
				(CydatraActivity) getContext(), m);
	}
}
