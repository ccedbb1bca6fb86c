/*
 * Shows two player lists for a tournament, assistants and bombardiers, each under its own styled
 * title header. The Player arrays come from the intent on first creation or from saved state after
 * recreation. Tapping a row starts TaskTemplates.LoadPlayerAsyncTask with that player's id. Both
 * arrays and the title must be present, because they are dereferenced without checks.
 */
package ru.cydatra.android.tournaments.tables;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.Locale;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.TaskTemplates;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.tournament.tables.Player;

public class TablesPlayerActivity extends CydatraActivity {
	public static final String DATA_KEY_ASSISTANTS = TablesPlayerActivity.class.getCanonicalName() + ".DATA_KEY_ASSISTANTS";
	public static final String DATA_KEY_BOMBARDIERS = TablesPlayerActivity.class.getCanonicalName() + ".DATA_KEY_BOMBARDIERS";
	public static final String DATA_KEY_TITLE = TablesPlayerActivity.class.getCanonicalName() + ".DATA_KEY_TITLE";

	private HeaderView mHeaderView;
	private Player[] mAssistants;
	private Player[] mBombardiers;
	private String mTitle;

	private ListView mListView1;
	private ListView mListView2;

	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		setContentView(R.layout.moon_tables_player_activity);

		if (savedInstanceState != null) {
			// Bundle and intent extras may return a serialized array typed as Object[], so both
			// arrays go through castSerializableToPlayerArray instead of a direct cast to
			// Player[].
			mAssistants = castSerializableToPlayerArray(savedInstanceState.getSerializable(DATA_KEY_ASSISTANTS));			
			mBombardiers = castSerializableToPlayerArray(savedInstanceState.getSerializable(DATA_KEY_BOMBARDIERS));
			mTitle = savedInstanceState.getString(DATA_KEY_TITLE);
		} else {
			mAssistants = castSerializableToPlayerArray(getIntent().getSerializableExtra(DATA_KEY_ASSISTANTS));
			mBombardiers = castSerializableToPlayerArray(getIntent().getSerializableExtra(DATA_KEY_BOMBARDIERS));
			mTitle = getIntent().getStringExtra(DATA_KEY_TITLE);
		}
		
		mHeaderView = (HeaderView) findViewById(R.id.headerView);
		mHeaderView.setText(mTitle.toUpperCase(Locale.getDefault()));
		
		// dp10 is the activity margin dimension and dp30 is 30 dp converted to pixels; they give
		// each title its vertical and horizontal padding.
		int dp10 = getResources().getDimensionPixelSize(R.dimen.activity_margin);
		int dp30 = (int) AndroidUtils.convertDpToPixel(30, this);
		TextView mTextViewTitle = new TextView(this);
		mTextViewTitle.setGravity(Gravity.CENTER);
		mTextViewTitle.setPadding(dp30, dp10, dp30, dp10);
		mTextViewTitle.setBackgroundColor(getResources().getColor(R.color.moon_light_plate));		
		mTextViewTitle.setTextColor(getResources().getColor(R.color.moon_button_text));
		// This header reads "assistants" and heads the list built from mAssistants; the second
		// list is paired the same way.
		mTextViewTitle.setText(R.string.tour_assistants);
		
		mListView1 = (ListView) findViewById(R.id.listView1);
		// The title is added before setAdapter and is not selectable, so it takes position 0 and
		// the players start at position 1.
		mListView1.addHeaderView(mTextViewTitle, null, false);
		mListView1.setAdapter(new PlayerAdapter(this, mAssistants));
		mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Subtracting one skips the header, so tapping position 1 loads the player id of
				// mAssistants[0].
				addTask(new TaskTemplates.LoadPlayerAsyncTask(TablesPlayerActivity.this, mAssistants[position-1].getPlayerId()).execute());				
			}
		});
		
		TextView mTextViewTitle1 = new TextView(this);
		mTextViewTitle1.setGravity(Gravity.CENTER);
		mTextViewTitle1.setPadding(dp30, dp10, dp30, dp10);
		mTextViewTitle1.setBackgroundColor(getResources().getColor(R.color.moon_light_plate));		
		mTextViewTitle1.setTextColor(getResources().getColor(R.color.moon_button_text));
		mTextViewTitle1.setText(R.string.tour_bombardiers);
		
		mListView2 = (ListView) findViewById(R.id.listView2);
		mListView2.addHeaderView(mTextViewTitle1, null, false);
		mListView2.setAdapter(new PlayerAdapter(this, mBombardiers));
		mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// The same header offset applies here: position 1 maps to mBombardiers[0].
				addTask(new TaskTemplates.LoadPlayerAsyncTask(TablesPlayerActivity.this, mBombardiers[position-1].getPlayerId()).execute());				
			}
		});
	}
	
	/**
	 * Copies the array one element at a time, casting each element to Player, so the result is a
	 * real Player[] whatever array type came back; a null input or an element of another type
	 * makes it throw.
	 */
	private Player[] castSerializableToPlayerArray(Serializable s) {
		Object[] objs = (Object[]) s;
		Player[] players = new Player[objs.length];
		for (int i = 0; i < objs.length; i++) {
			players[i] = (Player) objs[i];
		}
		return players;
	}

	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The arrays are saved as they are and pass through castSerializableToPlayerArray again
		// when restored.
		outState.putSerializable(DATA_KEY_ASSISTANTS, mAssistants);
		outState.putSerializable(DATA_KEY_BOMBARDIERS, mBombardiers);
		outState.putString(DATA_KEY_TITLE, mTitle);
	}
}
