/*
 * Shows a table's season statistics: twelve values, such as games, goals, wins, draws, goalless
 * games and attendance, each written as text into its own TextView. The table and title come from
 * the intent on first creation and from saved state after recreation. Both must be non-null, since
 * they are dereferenced without checks.
 */
package ru.cydatra.android.tournaments.tables;

import android.os.Bundle;
import android.widget.TextView;

import java.util.Locale;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.tournament.tables.Table;

public class TablesStatsActivity extends CydatraActivity {
	public static final String DATA_KEY_TABLE = TablesStatsActivity.class.getCanonicalName() + ".DATA_KEY_TABLE";
	public static final String DATA_KEY_TITLE = TablesStatsActivity.class.getCanonicalName() + ".DATA_KEY_TITLE";
	
	private HeaderView mHeaderView;	
	private Table mTable;
	private String mTitle;

	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		setContentView(R.layout.moon_table_stats);
		
		// Saved state takes precedence over the intent, so a recreated activity shows the same
		// table and title that onSaveInstanceState stored.
		if (savedInstanceState != null) {
			mTable = (Table) savedInstanceState.getSerializable(DATA_KEY_TABLE);
			mTitle = savedInstanceState.getString(DATA_KEY_TITLE);
		}
		else {
			mTable = (Table) getIntent().getSerializableExtra(DATA_KEY_TABLE);
			mTitle = getIntent().getStringExtra(DATA_KEY_TITLE);
		}
		
		mHeaderView = (HeaderView) findViewById(R.id.headerView);
		// The title is upper-cased using the device's default locale; each statistic below is
		// converted with String.valueOf, so numbers appear in Java's default string form with no
		// extra formatting.
		mHeaderView.setText(mTitle.toUpperCase(Locale.getDefault()));
		
		((TextView) findViewById(R.id.textView1)).setText(String.valueOf(mTable.getGames()));
		((TextView) findViewById(R.id.textView2)).setText(String.valueOf(mTable.getGoals()));
		((TextView) findViewById(R.id.textView3)).setText(String.valueOf(mTable.getHomeGoals()));
		((TextView) findViewById(R.id.textView4)).setText(String.valueOf(mTable.getGuestGoals()));
		((TextView) findViewById(R.id.textView5)).setText(String.valueOf(mTable.getHomeWins()));
		((TextView) findViewById(R.id.textView6)).setText(String.valueOf(mTable.getGuestWins()));
		((TextView) findViewById(R.id.textView7)).setText(String.valueOf(mTable.getDraws()));
		((TextView) findViewById(R.id.textView8)).setText(String.valueOf(mTable.getAverageEffectiveness()));
		((TextView) findViewById(R.id.textView9)).setText(String.valueOf(mTable.getEffectiveGames()));
		((TextView) findViewById(R.id.textView10)).setText(String.valueOf(mTable.getGoallessGames()));
		((TextView) findViewById(R.id.textView11)).setText(String.valueOf(mTable.getSpectators()));
		((TextView) findViewById(R.id.textView12)).setText(String.valueOf(mTable.getAverageAttendance()));		
	}
	
	/**
	 * Only the table and title are kept, and onCydatraActivityCreated refills every view from
	 * them.
	 */
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(DATA_KEY_TABLE, mTable);
		outState.putString(DATA_KEY_TITLE, mTitle);
	}
}
