/*
 * Shows a MatchGroupTable for one tournament, season and round as a list of matches, and lets the
 * user step to the previous or next round, open a match report, or open all groups of the season.
 * The table comes from the launching Intent or from saved state, together with an optional cache
 * of tables keyed by tournament, season and round. The arrow clicks first try the cache through
 * getPrevKey or getNextKey. On a miss, an AsyncTask loads the neighbouring table, caches it and
 * calls initView. initView redraws the header, caption, forward arrow and list from mTable.
 */
package ru.cydatra.android.tournaments.group;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.match.report.MatchReportActivity;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.match.Match;
import ru.cydatra.model.tournament.GameType;
import ru.cydatra.model.tournament.group.MatchGroup;
import ru.cydatra.model.tournament.group.MatchGroupTable;

public class GroupTableActivity extends CydatraActivity implements OnClickListener {

	/**
	 * The keys are prefixed with the canonical class name. The launching Intent must put a
	 * MatchGroupTable under DATA_KEY_TABLE, while a HashMap cache under DATA_KEY_CACHE is
	 * optional.
	 */
	public static final String DATA_KEY_TABLE = GroupTableActivity.class.getCanonicalName() + ".DATA_KEY_TABLE";

	public static final String DATA_KEY_CACHE = GroupTableActivity.class.getCanonicalName() + ".DATA_KEY_CACHE";

	private static final String DATA_KEY_MAX_ROUND = GroupTableActivity.class.getCanonicalName() + ".DATA_KEY_MAX_ROUND";

	private static final String DATA_KEY_MAX_SEASON = GroupTableActivity.class.getCanonicalName() + ".DATA_KEY_MAX_SEASON";

	private HeaderView mHeaderView;

	private ImageView mImageView1;

	private TextView mTextView1;

	private ImageView mImageView2;

	private ListView mListView;

	private MatchGroupTable mTable;

	private int mIntMaxTableRound;

	private int mIntMaxTableSeason;

	/**
	 * Holds tables already shown, keyed by getKey, so moving back and forth reuses them instead of
	 * loading again. The cache is saved with the instance state.
	 */
	private HashMap<String, MatchGroupTable> mCache;

	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		setContentView(R.layout.activity_tables);
		
		// Saved state is preferred over the Intent, so after recreation the last table shown is
		// restored rather than the opening one.
		if (savedInstanceState != null) {
			mTable = (MatchGroupTable) savedInstanceState
					.getSerializable(DATA_KEY_TABLE);
			mCache = (HashMap<String, MatchGroupTable>) savedInstanceState
					.getSerializable(DATA_KEY_CACHE);

		} else {
			mTable = (MatchGroupTable) getIntent().getSerializableExtra(
					DATA_KEY_TABLE);
			mCache = (HashMap<String, MatchGroupTable>) getIntent()
					.getSerializableExtra(DATA_KEY_CACHE);
		}

		// Without a passed cache, a new one is seeded with the opening table. mTable must be
		// non-null here, or getTournament throws.
		if (mCache == null) {
			mCache = new HashMap<String, MatchGroupTable>();
			mCache.put(getKey(mTable.getTournament(), mTable.getSeason(),
					mTable.getRound()), mTable);
		}

		mHeaderView = (HeaderView) findViewById(R.id.headerView);
		// The single header menu item loads all groups of the shown tournament and season and
		// opens them in TournamentGroupActivity.
		mHeaderView.setMenu(new int[] { R.string.group_playoff },
				new OnClickListener[] { new OnClickListener() {
					@Override
					public void onClick(View v) {
						addTask(new LoadGroupAsyncTask().execute());

					}
				} });

		mImageView1 = (ImageView) findViewById(R.id.imageView1);
		mImageView1.setOnClickListener(this);
		mImageView2 = (ImageView) findViewById(R.id.imageView2);
		mImageView2.setOnClickListener(this);
		mTextView1 = (TextView) findViewById(R.id.textView1);

		mListView = (ListView) findViewById(R.id.listView1);
		
		// The season and round of the opening table are the highest the forward arrow may reach;
		// they are kept across recreation. initView hides that arrow at or past this point.
		mIntMaxTableRound = savedInstanceState != null ? savedInstanceState.getInt(
				DATA_KEY_MAX_ROUND, mTable.getRound()) : mTable.getRound();
		mIntMaxTableSeason = savedInstanceState != null ? savedInstanceState.getInt(
				DATA_KEY_MAX_SEASON, mTable.getSeason()) : mTable.getSeason();

		initView();
	}
	
	/**
	 * Stores everything onCydatraActivityCreated reads back, so a recreated screen keeps its
	 * table, cache and forward limit.
	 */
	@Override
	public void onSaveInstanceState (Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(DATA_KEY_TABLE, mTable);
		outState.putSerializable(DATA_KEY_CACHE, mCache);
		outState.putInt(DATA_KEY_MAX_ROUND, mIntMaxTableRound);
		outState.putInt(DATA_KEY_MAX_SEASON, mIntMaxTableSeason);
	}

	/**
	 * Builds the cache key from the tournament's string form, the season and the round, separated
	 * by spaces. For example, season 3, round 5 gives the tournament text followed by " 3 5".
	 */
	private String getKey(GameType tournament, int seasion, int round) {
		return tournament + " " + seasion + " " + round;
	}

	/**
	 * Redraws the screen from mTable after every change of table, setting a new adapter and click
	 * listener each time.
	 */
	private void initView() {

		// The forward arrow is hidden by comparing season first and then round number, so in an
		// earlier season it stays shown.
		if (mTable.getSeason() > mIntMaxTableSeason
				|| (mTable.getSeason() == mIntMaxTableSeason && mTable.getRound() >= mIntMaxTableRound)) {
			mImageView2.setVisibility(View.INVISIBLE);
		} else {
			mImageView2.setVisibility(View.VISIBLE);
		}

		mHeaderView.setText(getString(R.string.tornament_table2,
				mTable.getTitle()));
		mTextView1.setText(getString(R.string.tornament_table3,
				mTable.getSeason(), mTable.getRound()));
		mListView.setAdapter(new GroupTableAdapter(this, mTable));
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getItemAtPosition returns the adapter's item, so GroupTableAdapter must supply
				// Match objects.
				Match m = (Match) parent.getItemAtPosition(position);
				MatchReportActivity.loadGameReportAndShowActivity(
						GroupTableActivity.this, m);
			}
		});

	}

	/**
	 * Steps one round forward. After MAXIMUM_ROUND it wraps to round 1 of the next season, but
	 * only while the season is below the server's current season; otherwise it returns null. For
	 * example, season 2 at MAXIMUM_ROUND with server season 3 gives the key for season 3, round 1.
	 */
	private String getNextKey(GameType tournament, int season, int round) {
		String key = null;
		if (round < MatchGroupTable.MAXIMUM_ROUND) {
			key = getKey(tournament, season, round + 1);
		} else if (season < getServerState().getSeason()) {
			key = getKey(tournament, season + 1, 1);
		}
		return key;
	}

	/**
	 * Mirrors getNextKey by stepping one round back, or to MAXIMUM_ROUND of the previous season
	 * from round 1. At season 1, round 1 it returns null.
	 */
	private String getPrevKey(GameType tournament, int season, int round) {
		String key = null;
		if (round > 1) {
			key = getKey(tournament, season, round - 1);
		} else if (season > 1) {
			key = getKey(tournament, season - 1, MatchGroupTable.MAXIMUM_ROUND);
		}
		return key;
	}

	@Override
	public void onClick(View v) {
		if (v == mImageView1) {
			MatchGroupTable t = null;
			// A null key finds nothing, because getKey never produces a null key for the map, so
			// the code falls through to a load.
			t = mCache.get(getPrevKey(mTable.getTournament(),
					mTable.getSeason(), mTable.getRound()));
			if (t == null) {
				// On a cache miss the table is fetched in the background; on a hit it is swapped
				// in with no network call.
				addTask(new LoadPrevAsyncTask().execute());
			} else {
				mTable = t;
				initView();
			}
		} else if (v == mImageView2) {
			MatchGroupTable t = null;
			t = mCache.get(getNextKey(mTable.getTournament(),
					mTable.getSeason(), mTable.getRound()));
			if (t == null) {
				addTask(new LoadNextAsyncTask().execute());
			} else {
				mTable = t;
				initView();
			}
		}
	}

	/**
	 * Fetches the table before mTable. Success replaces and caches it, a null result means none
	 * exists, and an IOException is shown in a dialog.
	 */
	private class LoadPrevAsyncTask extends AsyncTask<Void, Void, Exception> {
		private MatchGroupTable mLoadedTable;

		@Override
		protected void onPreExecute() {
			// The back arrow is shown while loading; onPostExecute hides it with GONE if no
			// earlier table exists.
			mImageView1.setVisibility(View.VISIBLE);
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				// Runs off the UI thread. The IOException is returned rather than thrown so that
				// onPostExecute, on the UI thread, can show it; other exceptions are not caught.
				mLoadedTable = mTable.loadPrevoius(getSessionData());
			} catch (IOException e) {
				return e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Exception result) {
			dismissProgressDialog();
			if (result != null) {
				showExceptionDialog(result, null);
			} else {
				if (mLoadedTable != null) {
					mTable = mLoadedTable;

					// The key comes from the loaded table's own season and round, so later lookups
					// match what was actually received.
					mCache.put(getKey(mTable.getTournament(),
							mTable.getSeason(), mTable.getRound()), mTable);

					initView();
				} else {
					mImageView1.setVisibility(View.GONE);
				}
			}
		}

	}

	/**
	 * Follows the same flow as LoadPrevAsyncTask, but for the table after mTable and the forward
	 * arrow.
	 */
	private class LoadNextAsyncTask extends AsyncTask<Void, Void, Exception> {
		private MatchGroupTable mLoadedTable;

		@Override
		protected void onPreExecute() {
			mImageView2.setVisibility(View.VISIBLE);
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				mLoadedTable = mTable.loadNext(getSessionData());
			} catch (IOException e) {
				return e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Exception result) {
			dismissProgressDialog();
			if (result != null) {
				showExceptionDialog(result, null);
			} else {
				if (mLoadedTable != null) {
					mTable = mLoadedTable;

					mCache.put(getKey(mTable.getTournament(),
							mTable.getSeason(), mTable.getRound()), mTable);

					initView();
				} else {
					// With no following table, the forward arrow leaves the layout until initView
					// sets its visibility again.
					mImageView2.setVisibility(View.GONE);
				}
			}
		}
	}

	private class LoadGroupAsyncTask extends AsyncTask<Void, Void, Exception> {

		private ArrayList<MatchGroup> mGroups;

		@Override
		protected void onPreExecute() {
			showProgressDialog(GroupTableActivity.this);
		}

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				mGroups = MatchGroup.loadMatchGroup(getSessionData(),
						mTable.getTournament(), mTable.getSeason());
			} catch (Exception e) {
				// Any exception is returned, not only IOException, so the UI thread reports it.
				return e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			// If the activity is finishing, the result is dropped and no dialog or activity is
			// touched.
			if (isFinishing())
				return;

			dismissProgressDialog();

			if (resultCode == null) {

				if (mGroups != null) {
					Intent intent = new Intent(GroupTableActivity.this,
							TournamentGroupActivity.class);
					// The title fills the tournament_group_title format with the tournament's
					// mapped string resource and the season number.
					intent.putExtra(
							TournamentGroupActivity.DATA_KEY_TITLE,
							String.format(
									getString(R.string.tournament_group_title),
									getString(ObjectResourceMapper
											.getString(mTable.getTournament())),
									mTable.getSeason()));
					intent.putExtra(TournamentGroupActivity.DATA_KEY_GROUP_MATCHES, mGroups);
					startActivity(intent);
				} else {
					// A null list without an exception is reported with a fixed message instead of
					// opening the group screen.
					showSimpleMessageDialog(
							"Ошибка",
							"Невозможно загрузить турнир. Возможно матчи еще не сыграны.",
							null);
				}

			} else {
				showExceptionDialog(resultCode, null);
			}
		}

	}
}
