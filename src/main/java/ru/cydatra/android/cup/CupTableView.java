/*
 * Renders an array of CupGames as a horizontally scrollable table. The table has a header row and
 * then one row per game: round, home team, clickable score, away team and a result label.
 * setCupTable stores the array and rebuilds the whole table. The constructors also call update,
 * but at that point the array is still null, so nothing is drawn until setCupTable runs.
 */
package ru.cydatra.android.cup;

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

public class CupTableView extends HorizontalScrollView {

	private Context mContext;
	private CupGames[] mArrayCupTeams;
	private CupGames mCupTeam;

	private void init() {

		update();

	}
	
	private void update() {
		// With no data the current content is left in place.
		if (mArrayCupTeams!=null) {
			// Выведем таблицу
			removeAllViews();
		
			// Сетка таблицы
			TableLayout table = new TableLayout(getContext());
			addView(table);
			
			// Получаем настройки
			int m = getResources().getDimensionPixelOffset(R.dimen.activity_margin_extra_small);
			
			// Заголовки таблицы
			TableRow rowName = new TableRow(getContext());
			TextView zeroColumnTextView = createTextView("#");
			rowName.addView(zeroColumnTextView);
			TextView homeColumnTextView = createTextView(getContext().getString(R.string.cup_team_home));
			rowName.addView(homeColumnTextView);
			TextView scoreColumnTextView = createTextView(getContext().getString(R.string.cup_team_score));
			rowName.addView(scoreColumnTextView);
			TextView visitorsColumnTextView = createTextView(getContext().getString(R.string.cup_team_visitors));
			rowName.addView(visitorsColumnTextView);
			TextView vinerColumnTextView = createTextView(getContext().getString(R.string.cup_team_viner));
			rowName.addView(vinerColumnTextView);	
			table.addView(rowName);

			// Each row adds its five cells in the same order as the header, keeping the columns
			// aligned.
			for (int i=0; i<mArrayCupTeams.length; i++) {
				
				TableRow row = new TableRow(getContext());
				
				TextView roundTextView = createTextView(mArrayCupTeams[i].getRound());
				row.addView(roundTextView);
				TeamView homeTeamView = new TeamView(getContext());
				homeTeamView.setTeam(mArrayCupTeams[i].getGameHomeTeamName(), mArrayCupTeams[i].getGameHomeTeamId());
				row.addView(homeTeamView);
				// The score cell receives the game id, narrowed to int, and is built with the
				// context saved at construction.
				ClicableListViewForMatchResults scoreTextView = new ClicableListViewForMatchResults(this.mContext,   (int)mArrayCupTeams[i].getGameId(), 1);
				scoreTextView.setCustomText(String.valueOf(mArrayCupTeams[i].getGameHomeGoals()) + " : " +String.valueOf(mArrayCupTeams[i].getGameAwayGoals()));
				row.addView(scoreTextView);
				TeamView awayTeamView = new TeamView(getContext());
				awayTeamView.setTeam(mArrayCupTeams[i].getGameAwayTeamName(), mArrayCupTeams[i].getGameAwayTeamId());
				row.addView(awayTeamView);				
				// A 2 : 1 score shows the home label and 1 : 2 the away label. Equal goals, such
				// as 0 : 0, show the draw label.
				if (mArrayCupTeams[i].getGameHomeGoals()>mArrayCupTeams[i].getGameAwayGoals()) {
					TextView vinerTextView = createTextView(getContext().getString(R.string.team_home).toUpperCase());					
					row.addView(vinerTextView);
				} else
				if (mArrayCupTeams[i].getGameHomeGoals()<mArrayCupTeams[i].getGameAwayGoals()) {
					TextView vinerTextView = createTextView(getContext().getString(R.string.team_away).toUpperCase());					
					row.addView(vinerTextView);
				} else {
					TextView vinerTextView = createTextView(getContext().getString(R.string.cup_team_draw).toUpperCase());					
					row.addView(vinerTextView);
				}
				// Bottom padding of the extra-small margin spaces the rows apart.
				row.setPadding(0, 0, 0, m);
				table.addView(row);

			}
		}
		
	}

	/**
	 * Every plain cell, header cells included, gets the same full margin on all sides, centered
	 * text and the button text color.
	 */
	private TextView createTextView(String text) {
       int p = getResources().getDimensionPixelOffset(R.dimen.activity_margin);

		TextView tv = new TextView(getContext());      
       tv.setPadding(p, p, p, p);
       tv.setGravity(Gravity.CENTER);
       tv.setText(text);
       tv.setTextColor(getResources().getColor(R.color.moon_button_text));
		
       return tv;
	}
	
	/**
	 * The array is not copied, so later changes to it appear only on the next call.
	 */
	public void setCupTable(CupGames[] cupTeam) {
		mArrayCupTeams = cupTeam;
		update();
	}




	public CupTableView(Context context) {
		super(context);
		mContext = context;
		init();
		
	}

	public CupTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}
	
	public CupTableView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

 
}
