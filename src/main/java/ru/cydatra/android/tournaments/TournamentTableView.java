/*
 * Draws a cup's games as a table inside a horizontal scroller. `setTournamentAllInfo` stores the
 * games and rebuilds the table. The table has a header row, then one row per game with stage,
 * first team, a clickable score, second team and an outcome label. The constructors also call
 * `update`, but the array is still null then, so nothing is drawn until data is set.
 */
package ru.cydatra.android.tournaments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ru.cydatra.android.R;
import ru.cydatra.android.team.ClicableListViewForMatchResults;
import ru.cydatra.android.team.TeamView;

public class TournamentTableView extends HorizontalScrollView {
	/**
	 * Null until `setTournamentAllInfo` runs; while null, `update` does nothing.
	 */
	private TournamentGames[] mArrayTournametTeams;
	private TournamentAllInfo tournamentAllInfo;
	private TournamentGames mTournamentGame;
	/**
	 * Context given to each clickable score cell; the other cells use `getContext()`.
	 */
	private Context mContext;

	public TournamentTableView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public TournamentTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public TournamentTableView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	private void init() {
		update();
	}

	
	private void update() {
		
		if (mArrayTournametTeams != null) {
			
			// A `HorizontalScrollView` may hold only one direct child, so the old table is removed
			// before a new one is added on each rebuild.
			removeAllViews();
			int dp1 = getResources().getDimensionPixelOffset(R.dimen.activity_margin_extra_small);

			TableLayout layout = new TableLayout(getContext());
			addView(layout);
			
			TableRow header = new TableRow(getContext());
			header.addView(createTextView("#"));
			header.addView(createTextView(getContext().getString(R.string.tournament_first_opponent)));
			header.addView(createTextView(getContext().getString(R.string.cup_team_score)));
			header.addView(createTextView(getContext().getString(R.string.tournament_second_opponent)));
			header.addView(createTextView(getContext().getString(R.string.cup_team_viner)));
			layout.addView(header);
			
			for(int i = 0; i < mArrayTournametTeams.length; i ++) {
				
				TableRow row = new TableRow(getContext());
				row.addView(createTextView(mArrayTournametTeams[i].getTournamentStage()));
				TeamView teamHomeView = new TeamView(getContext());
				teamHomeView.setTeam(mArrayTournametTeams[i].getFirstOpponentName(), mArrayTournametTeams[i].getFirstOpponentId());
				
				row.addView(teamHomeView);

				// Each score cell gets the game id narrowed to int and the `nat` value from the
				// metadata, so `tournamentAllInfo` must be set together with the array.
				ClicableListViewForMatchResults clicableTextView = new ClicableListViewForMatchResults(mContext, (int) mArrayTournametTeams[i].getGameId(), tournamentAllInfo.getMetadata().getNat());
				// Scores 2 and 1 are shown as "2 : 1".
				clicableTextView.setCustomText(String.valueOf(mArrayTournametTeams[i].getFirstOpponentGoals()).concat(" : ").concat(String.valueOf(mArrayTournametTeams[i].getSecondOpponentGoals())));
				row.addView(clicableTextView);
				
				TeamView teamVisitorsView = new TeamView(getContext());
				teamVisitorsView.setTeam(mArrayTournametTeams[i].getSecondOpponentName(), mArrayTournametTeams[i].getSecondOpponentId());
				
				row.addView(teamVisitorsView);
				
				// The last column names the winner: 2 : 1 gives the first-opponent label in upper
				// case, 1 : 2 the second, and 1 : 1 the draw label.
				if (mArrayTournametTeams[i].getFirstOpponentGoals() > mArrayTournametTeams[i].getSecondOpponentGoals()) {
					row.addView(createTextView(getContext().getString(R.string.tournament_first_opponent).toUpperCase()));
				} else if (mArrayTournametTeams[i].getFirstOpponentGoals() < mArrayTournametTeams[i].getSecondOpponentGoals()) {
					row.addView(createTextView(getContext().getString(R.string.tournament_second_opponent).toUpperCase()));
				} else {
					row.addView(createTextView(getContext().getString(R.string.cup_team_draw).toUpperCase()));
				}
				
				// The small margin under each row separates the games.
				row.setPadding(0, 0, 0, dp1);
				layout.addView(row);
			}
		}
	}
	
	/**
	 * Builds a centered, padded text cell in the button text colour; the header, stage and outcome
	 * cells all use it.
	 */
	private TextView createTextView(String text) {
		int dpPadding = getResources().getDimensionPixelOffset(R.dimen.activity_margin);
		TextView textView = new TextView(getContext());
		textView.setPadding(dpPadding, dpPadding, dpPadding, dpPadding);
		textView.setGravity(Gravity.CENTER);
		textView.setText(text);
		textView.setTextColor(getResources().getColor(R.color.moon_button_text));
		
		return textView;
	}
	
	/**
	 * Stores both the info and its game array, then rebuilds; if the array is null, `update` skips
	 * the rebuild and any earlier table stays on screen.
	 */
	public void setTournamentAllInfo(TournamentAllInfo tournamentAllInfo){
		mArrayTournametTeams = tournamentAllInfo.getTournametGames();
		this.tournamentAllInfo = tournamentAllInfo;
		update();
	}
}
