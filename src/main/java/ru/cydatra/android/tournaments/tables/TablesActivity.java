/*
 * Shows a tournament table for one season and round: a TablesView header above a list of matches,
 * with arrows that step to the previous or next round. Each table shown is kept in mCache under a
 * "tournament season round" key. Stepping to a round already seen swaps mTable and rebuilds the
 * screen through initView without a network call. A cache miss starts a background load, whose
 * result is cached and then shown. The table, cache, team name, federation id and tutorial flag
 * come from the intent on first creation and from saved state afterwards, and onSaveInstanceState
 * writes them back.
 */
package ru.cydatra.android.tournaments.tables;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.match.report.MatchReportActivity;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.country.Country;
import ru.cydatra.model.match.Match;
import ru.cydatra.model.tournament.tables.Table;

public class TablesActivity extends CydatraActivity implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
	/**
	 * These keys serve both as launching intent extras and as saved-state entries, and the
	 * class-name prefix keeps them from clashing with other extras.
	 */
	public static final String DATA_KEY_TUTOR_HIDE = TablesActivity.class.getCanonicalName() + ".DATA_KEY_TUTOR_HIDE";
	public static final String DATA_KEY_TABLE = TablesActivity.class.getCanonicalName() + ".DATA_KEY_TABLE";
	public static final String DATA_KEY_TEAM_NAME = TablesActivity.class.getCanonicalName() + ".DATA_KEY_TEAM_NAME";
	public static final String DATA_KEY_CACHE = TablesActivity.class.getCanonicalName() + ".DATA_KEY_CACHE";
	public static final String DATA_FEDERATION_ID = TablesActivity.class.getCanonicalName() + ".DATA_FEDERATION_ID";

	private HeaderView mHeaderView;
	private ImageView mImageView1;
	private ImageView mImageView2;
	private TextView mTextView1;
	private ListView mListView;
	private TablesView mTablesView;

	/**
	 * Holds the tables already shown or loaded, keyed by getKeyForTable; it travels in the intent
	 * and saved state, so the navigation history survives recreation.
	 */
	private HashMap<String, Table> mCache;
	private Table mTable;
	private String mTeamName;

	/**
	 * True once the tutorial dialog has been shown, or when the caller asked for it to stay
	 * hidden.
	 */
	private boolean mTutorialShown = false;
	private int mIntRoundCount = 0;
	private int mIntFederationId;

	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		setContentView(R.layout.activity_tables);
		Log.d("myLog", "TablesActivity onCydatraActivityCreated");

		if (savedInstanceState != null) {
				mTable = (Table) savedInstanceState.getSerializable(DATA_KEY_TABLE);
				mTutorialShown = savedInstanceState.getBoolean(DATA_KEY_TUTOR_HIDE);
				mTeamName = savedInstanceState.getString(DATA_KEY_TEAM_NAME);
				mCache = (HashMap<String, Table>) savedInstanceState.getSerializable(DATA_KEY_CACHE);
				mIntFederationId = savedInstanceState.getInt(DATA_FEDERATION_ID);
		}
		else
		{	
				mTable = (Table) getIntent().getSerializableExtra(DATA_KEY_TABLE);
				// The default is true, so the tutorial stays hidden unless the launching intent
				// explicitly passes false.
				mTutorialShown = getIntent().getBooleanExtra(DATA_KEY_TUTOR_HIDE, true);
				mTeamName = getIntent().getStringExtra(DATA_KEY_TEAM_NAME);
				mCache = (HashMap<String, Table>) getIntent().getSerializableExtra(DATA_KEY_CACHE);
				// -1 means no federation, and initView then builds the team-name header.
				mIntFederationId = getIntent().getIntExtra(DATA_FEDERATION_ID, -1);
			
		}

		Log.d("myLog", "TableActivity onCreate before if (mCache == null)");
		// With no cache from the caller, the cache is seeded with the starting table so that
		// returning to it later is a hit; mTable must be non-null here and in everything below.
		if (mCache == null) {
			Log.d("myLog", "TableActivity onCreate if (mCache == null)");
			mCache = new HashMap<String, Table>();
			mCache.put(getKeyForTable(mTable.getTournament(), mTable.getSeason(), mTable.getRound()), mTable);
		}
		if (mTable.getRound()>mIntRoundCount) {
			Log.d("myLog", "TableActivity onCreate if (mTable.getRound() > mIntRoundCount)");
			mIntRoundCount = mTable.getRound();
		}

		mHeaderView = (HeaderView) findViewById(R.id.headerView);
		// The two menu titles match the two listeners by index: statistics opens
		// TablesStatsActivity with the current table, and players opens TablesPlayerActivity with
		// the assistants and bombardiers arrays. Both read mTable at click time, so they follow
		// whichever round is shown then.
		mHeaderView.setMenu(new int[] { R.string.tour_statistics, R.string.tour_players },
				new View.OnClickListener[] { new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(TablesActivity.this, TablesStatsActivity.class);
						i.putExtra(TablesStatsActivity.DATA_KEY_TABLE, mTable);
						i.putExtra(TablesStatsActivity.DATA_KEY_TITLE, getString(R.string.tour_statistics));
						startActivity(i);
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(TablesActivity.this, TablesPlayerActivity.class);
						i.putExtra(TablesPlayerActivity.DATA_KEY_ASSISTANTS, mTable.getAssistants());
						i.putExtra(TablesPlayerActivity.DATA_KEY_BOMBARDIERS, mTable.getBombardiers());
						i.putExtra(TablesPlayerActivity.DATA_KEY_TITLE, getString(R.string.tour_players));
						startActivity(i);
					}
				} });

		mImageView1 = (ImageView) findViewById(R.id.imageView1);
		mImageView1.setOnClickListener(this);
		mImageView2 = (ImageView) findViewById(R.id.imageView2);
		mImageView2.setOnClickListener(this);
		mTextView1 = (TextView) findViewById(R.id.textView1);
		mListView = (ListView) findViewById(R.id.listView1);

		// setup view
		initView();

		// This listener fires on every layout pass; the flag in onGlobalLayout limits the tutorial
		// to a single showing.
		findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	/**
	 * Called again after every switch of table, so it first undoes its previous run by removing
	 * the old TablesView header before building a new one.
	 */
	private void initView() {
		// At the last round the next arrow is hidden; the previous arrow is not changed here.
		if (mTable.getRound() == Table.MAXIMUM_ROUND)
			mImageView2.setVisibility(View.GONE);
		else
			mImageView2.setVisibility(View.VISIBLE);

		if (mTablesView != null && mListView != null) {
			mListView.removeHeaderView(mTablesView);
		}

		// With a federation id above -1, the header names the federation's country, found by using
		// the id as an index into Country.values(); otherwise it names mTeamName. Both forms
		// append the season and round.
		if (!TextUtils.isEmpty(String.valueOf(mIntFederationId)) && mIntFederationId > -1)
			mHeaderView.setText(getString(R.string.tournaments_table_in_federation_block,
					getString(ObjectResourceMapper.getString(Country.values()[mIntFederationId])),
					mTable.getSeason(), mTable.getRound()));
		else
			mHeaderView.setText(getString(R.string.tornament_table, mTeamName, mTable.getSeason(), mTable.getRound()));

		mTablesView = new TablesView(this);
		mTablesView.setTable(mTable);

		mTextView1.setText(mTable.getName().toUpperCase(Locale.getDefault()));
		// The adapter is cleared before the header is added and set again afterwards, the order
		// that older ListView versions require for addHeaderView.
		mListView.setAdapter(null);
		// The header is not selectable, so the click listener only receives match rows.
		mListView.addHeaderView(mTablesView, null, false);
		mListView.setAdapter(new TablesResultsAdapter(this, mTable.getMatches()));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
				// getItemAtPosition goes through the list's header-aware adapter, so position
				// already accounts for the TablesView header and the item is a Match.
				Match m = (Match) parent.getItemAtPosition(position);
				MatchReportActivity.loadGameReportAndShowActivity(TablesActivity.this, m);

			}
		});
	}

	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(DATA_KEY_TABLE, mTable);
		// The flag is stored as a boxed Boolean, which getBoolean reads back in
		// onCydatraActivityCreated.
		outState.putSerializable(DATA_KEY_TUTOR_HIDE, mTutorialShown);
		outState.putString(DATA_KEY_TEAM_NAME, mTeamName);
		outState.putSerializable(DATA_KEY_CACHE, mCache);
		outState.putInt(DATA_FEDERATION_ID, mIntFederationId);
	}

	@Override
	public void onGlobalLayout() {
		if (!mTutorialShown) {
			Tutorial.TABLES.showTutorialDialog(this);
			mTutorialShown = true;
		}
	}

	/**
	 * For tournament T, season 3 and round 5 the key is "T 3 5"; every cache put and lookup goes
	 * through this method, so the keys always match.
	 */
	private String getKeyForTable(String tournament, int season, int round) {
		Log.d("myLog", "230 " + "TableActivity getKeyForTable tournament is " + tournament + " season is " + season + " round is " + round);
		return tournament + " " + season + " " + round;
	}

	/**
	 * Round 4 of season 3 gives round 5 of season 3. Round MAXIMUM_ROUND of season 3 gives round 1
	 * of season 4, but only while season 3 is below the server's current season. Otherwise the
	 * result is null, meaning there is no next table.
	 */
	private String getNextKeyForTable(Table t) {
		Log.d("myLog", "236 " + "TableActivity getNextKeyForTable t.getRound() is " + t.getRound());
		return t.getRound() < Table.MAXIMUM_ROUND ? getKeyForTable(t.getTournament(), t.getSeason(), t.getRound() + 1) : t
				.getSeason() < getServerState().getSeason() ? getKeyForTable(t.getTournament(), t.getSeason() + 1, 1)
				: null;
	}

	/**
	 * Round 5 gives round 4 of the same season, round 1 of season 3 gives MAXIMUM_ROUND of season
	 * 2, and round 1 of season 1 gives null.
	 */
	private String getPrevKeyForTable(Table t) {
		return t.getRound() > 1 ? getKeyForTable(t.getTournament(), t.getSeason(), t.getRound() - 1) : t.getSeason() > 1 ? getKeyForTable(t.getTournament(), t.getSeason() - 1, Table.MAXIMUM_ROUND) : null;
	}

	@Override
	public void onClick(View v) {
		if (v == mImageView1) {
			// A null key finds nothing, because every stored key comes from getKeyForTable, so the
			// first table also starts a load; that task hides the arrow if nothing comes back.
			Table t = mCache.get(getPrevKeyForTable(mTable));
			if (t == null) {
				addTask(new LoadPrevAsyncTask().execute());
			} else {
				mTable = t;
				initView();
			}
		} else if (v == mImageView2) {
			Log.d("myLog", "267 "+ "TableActivity onClick else if " );
			Table t = mCache.get(getNextKeyForTable(mTable));
			if (t == null) {
				Log.d("myLog", "270 "+ "TableActivity onClick else if if (t == null) " );
				addTask(new LoadNextAsyncTask().execute());
			} else {
				Log.d("myLog", "273 "+ "TableActivity onClick else if else " );
				mTable = t;
				initView();
			}
		}
	}

	/**
	 * Runs mTable.loadPrevoius off the main thread and keeps the result in loadedTable; an
	 * IOException is returned rather than thrown, so onPostExecute can show it on the UI thread.
	 */
	private class LoadPrevAsyncTask extends AsyncTask<Void, Void, Exception> {
		private Table loadedTable;

		protected void onPreExecute() {
			mImageView1.setVisibility(View.VISIBLE);
			showProgressDialog();
		}

		protected Exception doInBackground(Void... voids) {

			try {
				loadedTable = mTable.loadPrevoius(getSessionData());
				return null;
			} catch (IOException e) {

				return e;
			}
		}

		/**
		 * There are three outcomes. An error is shown and the screen stays as it was. A loaded
		 * table replaces mTable, is cached and is drawn. A null result means nothing earlier
		 * exists, so the previous arrow is hidden.
		 */
		protected void onPostExecute(Exception exception) {
			dismissProgressDialog();
			if (exception != null) {
				showExceptionDialog(exception, null);
			} else if (loadedTable != null) {
				mTable = loadedTable;
				mImageView1.setVisibility(View.VISIBLE);
				mImageView2.setVisibility(View.VISIBLE);
				// The key comes from the loaded table itself, not from the key that missed, so the
				// cache entry matches what the load returned.
				mCache.put(getKeyForTable(mTable.getTournament(), mTable.getSeason(), mTable.getRound()), mTable);
				initView();
			} else {
				mImageView1.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Works like LoadPrevAsyncTask but for the next table, using mTable.loadNext; a null result
	 * hides the next arrow instead.
	 */
	private class LoadNextAsyncTask extends AsyncTask<Void, Void, Exception> {
		private Table loadedTable;

		protected void onPreExecute() {
			mImageView2.setVisibility(View.VISIBLE);
			showProgressDialog();
		}

		protected Exception doInBackground(Void... voids) {

			try {
				loadedTable = mTable.loadNext(getSessionData());
				return null;
			} catch (IOException e) {
				return e;
			}
		}


		protected void onPostExecute(Exception exception) {
			dismissProgressDialog();
			if (exception != null) {
				showExceptionDialog(exception, null);				
			}
			else {
				Log.d("myLog", "156 "+ "TablesActivity LoadNextTask onPostExecute else " );
				if (loadedTable != null) {	
					Log.d("myLog", "158 "+ "TablesActivity LoadNextTask onPostExecute else " );
					// Both arrows are shown before initView, which hides the next arrow again if
					// the loaded table is at the last round.
					mImageView2.setVisibility(View.VISIBLE);
					mImageView1.setVisibility(View.VISIBLE);
					mTable = loadedTable;
					mCache.put(getKeyForTable(mTable.getTournament(), mTable.getSeason(), mTable.getRound()), mTable);
					initView();
				}
				else
				{
					Log.d("myLog", "168 "+ "TablesActivity LoadNextTask onPostExecute else else  " );
					mImageView2.setVisibility(View.GONE);
				}
			}			
		}
	}
}
