/*
 * Shows one season of a cup as a CupTableView set as the list header, with two arrows that step
 * one season back or forward. State comes from the launching intent or the saved bundle in
 * onCydatraActivityCreated, and initView then rebuilds the header, titles and arrow visibility
 * from mCupInfo. Clicking an arrow runs LoadPrevAsyncTask or LoadNextAsyncTask, which fetch the
 * neighbouring season off the main thread, copy its teams into mCupInfo, record it in mCache by
 * season and call initView again. Seasons are bounded below by the metadata first season and above
 * by mIntMaxSeason.
 */
package ru.cydatra.android.cup;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.HashMap;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.android.views.HeaderView;

public class CupsActivity extends CydatraActivity
		implements
			ViewTreeObserver.OnGlobalLayoutListener,
			View.OnClickListener {
	/**
	 * Keys shared by the launching intent and the saved bundle; the public ones let callers fill
	 * the intent that opens this screen.
	 */
	public static final String DATA_KEY_TABLE = CupsActivity.class
			.getCanonicalName() + ".DATA_KEY_TABLE";
	public static final String DATA_KEY_FEDARATION_NAME = CupsActivity.class
			.getCanonicalName() + ".DATA_KEY_TEAM_NAME";
	public static final String DATA_KEY_CACHE = CupsActivity.class
			.getCanonicalName() + ".DATA_KEY_CACHE";
	public static final String DATA_SHOW_IN_HEADER_STRING = CupsActivity.class
			.getCanonicalName() + ".DATA_KEY_SHOW_IN_HEADER";
	public static final String DATA_FEDERATION_ID = CupsActivity.class
			.getCanonicalName() + ".DATA_FEDERATION_ID";
	private static final String DATA_KEY_MAX_SEASON = CupsActivity.class
			.getCanonicalName() + ".DATA_KEY_MAX_SEASON";

	/**
	 * Highest season the next arrow may reach. It is kept in saved state, and on a fresh start it
	 * is raised to the opening season, so stepping forward stops at the season the screen was
	 * opened with.
	 */
	private int mIntMaxSeason = 0;

	private int mIntFederationId;
	private String mFederationName;
	private HeaderView mHeaderView;
	private CupTableView mCupTablesView;
	private CupInfo mCupInfo;
	private ListView mListView;
	private ImageView mImageView1;
	private ImageView mImageView2;
	private boolean mTutorialShown = false;
	private int mIntCurrentSeason;
	private TextView mTextView1;
	private CupGames[] mArrayCupTeams;
	/**
	 * Cup info per season, keyed by the season number as a decimal string from getKeyForTable.
	 */
	private HashMap<String, CupInfo> mCache;
	private String mStringShowInHeader;

	private int mIntRoundCount = 0;

	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		setContentView(R.layout.activity_tables);
		Log.d("myLog", "TablesActivity onCydatraActivityCreated");
		// Saved state takes precedence over the intent; a federation id missing from the intent
		// becomes -1, which the loaders treat as no federation.
		if (savedInstanceState != null) {
			mCupInfo = (CupInfo) savedInstanceState
					.getSerializable(CupsActivity.DATA_KEY_TABLE);
			mFederationName = savedInstanceState
					.getString(CupsActivity.DATA_KEY_FEDARATION_NAME);
			mStringShowInHeader = savedInstanceState
					.getString(CupsActivity.DATA_SHOW_IN_HEADER_STRING);
			mCache = (HashMap<String, CupInfo>) savedInstanceState
					.getSerializable(CupsActivity.DATA_KEY_CACHE);
			mIntFederationId = savedInstanceState
					.getInt(CupsActivity.DATA_FEDERATION_ID);
			mIntMaxSeason = savedInstanceState.getInt(DATA_KEY_MAX_SEASON, 0);
		} else {
			mCupInfo = (CupInfo) getIntent().getSerializableExtra(
					CupsActivity.DATA_KEY_TABLE);
			mStringShowInHeader = getIntent().getStringExtra(
					CupsActivity.DATA_SHOW_IN_HEADER_STRING);
			mFederationName = getIntent().getStringExtra(
					CupsActivity.DATA_KEY_FEDARATION_NAME);
			mCache = (HashMap<String, CupInfo>) getIntent()
					.getSerializableExtra(CupsActivity.DATA_KEY_CACHE);
			mIntFederationId = getIntent().getIntExtra(
					CupsActivity.DATA_FEDERATION_ID, -1);
		}

		// With no cache passed in, one is started with the current season, e.g. key "2020" for a
		// cup whose first game is in 2020. mCupInfo must be non-null and have a game at index 0
		// here.
		if (mCache == null) {
			mCache = new HashMap<String, CupInfo>();
			mCache.put(getKeyForTable(String.valueOf(mCupInfo.getGameInCup(0)
					.getSeason())), mCupInfo);
		}

		mIntCurrentSeason = mCupInfo.getGameInCup(0).getSeason();

		// Example: a fresh start has max 0 and a cup in 2020, so max becomes 2020; a restored max
		// of 2020 with a restored season of 2018 stays 2020.
		if (mIntCurrentSeason > mIntMaxSeason) {
			mIntMaxSeason = mIntCurrentSeason;
		}

		mHeaderView = (HeaderView) findViewById(R.id.headerView);
		mImageView1 = (ImageView) findViewById(R.id.imageView1);
		mImageView1.setOnClickListener(this);
		mImageView2 = (ImageView) findViewById(R.id.imageView2);
		mImageView2.setOnClickListener(this);
		mTextView1 = (TextView) findViewById(R.id.textView1);
		mListView = (ListView) findViewById(R.id.listView1);

		initView();

		// The listener is never removed, so onGlobalLayout runs on every layout pass and relies on
		// mTutorialShown to show the tutorial once.
		findViewById(android.R.id.content).getViewTreeObserver()
				.addOnGlobalLayoutListener(this);
	}

	private void initView() {
		// The next arrow is hidden at mIntMaxSeason and the previous arrow at the first season;
		// e.g. first season 2015 and max 2020 while showing 2020 leaves only the previous arrow.
		if (mCupInfo.getGameInCup(0).getSeason() == mIntMaxSeason) {
			mImageView2.setVisibility(View.GONE);
		} else {
			mImageView2.setVisibility(View.VISIBLE);
		}
		if (mCupInfo.getGameInCup(0).getSeason() == mCupInfo.getMetadata()
				.getFirstSeason()) {
			mImageView1.setVisibility(View.GONE);
		} else {
			mImageView1.setVisibility(View.VISIBLE);
		}
		// A new CupTableView is built on every call, so the old one is taken off the list first,
		// or headers would stack up.
		if (mCupTablesView != null && mListView != null) {
			mListView.removeHeaderView(mCupTablesView);
		}
		mHeaderView.setText(getString(R.string.cup_table_header,
				mStringShowInHeader, mCupInfo.getGameInCup(0).getSeason()));
		mCupTablesView = new CupTableView(CupsActivity.this);
		mCupTablesView.setCupTable(mCupInfo.getCupTeams());
		mTextView1.setText(getString(R.string.cup_table_sub_header, mCupInfo
				.getMetadata().getTournamentName(), mCupInfo.getGameInCup(0)
				.getSeason()).toUpperCase());
		// The adapter is detached before adding the header because older Android versions throw if
		// addHeaderView is called after an adapter is set. A one-row adapter holding an empty
		// string is then attached below the header.
		mListView.setAdapter(null);
		mListView.addHeaderView(mCupTablesView);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				CupsActivity.this, android.R.layout.simple_list_item_1,
				android.R.id.text1, new String[]{""});
		mListView.setAdapter(adapter);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putSerializable(CupsActivity.DATA_KEY_TABLE, mCupInfo);
		outState.putString(CupsActivity.DATA_KEY_FEDARATION_NAME,
				mFederationName);
		outState.putSerializable(CupsActivity.DATA_KEY_CACHE, mCache);
		outState.putString(CupsActivity.DATA_SHOW_IN_HEADER_STRING,
				mStringShowInHeader);
        outState.putInt(CupsActivity.DATA_FEDERATION_ID, mIntFederationId);
        outState.putInt(DATA_KEY_MAX_SEASON, mIntMaxSeason);
	}

	@Override
	public void onGlobalLayout() {
		// mTutorialShown is not saved, so a recreated activity asks Tutorial.CUP to show its
		// dialog again.
		if (!mTutorialShown) {
			Tutorial.CUP.showTutorialDialog(CupsActivity.this);
			mTutorialShown = true;
		}
	}

	/**
	 * The cache key is the season text, unchanged.
	 */
	private String getKeyForTable(String tournament) {
		return tournament;
	}

	/**
	 * Loads the season before mIntCurrentSeason; results stay in the task fields until
	 * onPostExecute applies them on the main thread.
	 */
	private class LoadPrevAsyncTask extends AsyncTask<Void, Void, Exception> {
		private CupGames[] mLoadedTable;
        private CupInfo mLoadedCupInfo;

		@Override
		protected void onPreExecute() {
			mImageView1.setVisibility(View.VISIBLE);
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				Log.d("myLog", "CupsActivity LoadPrevAsyncTask mIntCurrentSeason is " + mIntCurrentSeason);

				// Below the first season nothing is loaded, mLoadedTable stays null and
				// onPostExecute hides the previous arrow; e.g. first season 2015 and current
				// season 2015 skip the load.
				if (mIntCurrentSeason - 1 >= mCupInfo.getMetadata().getFirstSeason()) {
					int seasonToload = mIntCurrentSeason - 1;

                    // -1 means no federation id came with the intent, so the overload without it
                    // is used.
                    if (mIntFederationId != -1) {
                        mLoadedCupInfo = mCupInfo.loadNextOrPrev(getSessionData(), mIntFederationId, seasonToload);
                    }
                    else {
                        mLoadedCupInfo = mCupInfo.loadNextOrPrev(getSessionData(), seasonToload);
                    }
                    mLoadedTable =  mLoadedCupInfo.getCupTeams();
                    Log.d("myLog", "CupsActivity LoadPrevAsyncTask mLoadedTable is " + mLoadedTable);
				}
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
                // Only the teams are copied into the existing mCupInfo. The season is then read
                // again from its first game, and that same object is cached under that season.
                if (mLoadedTable != null) {
                    mCupInfo.setCupTeams(mLoadedTable);
                    mImageView1.setVisibility(View.VISIBLE);
                    mImageView2.setVisibility(View.VISIBLE);
                    mIntCurrentSeason = mCupInfo.getGameInCup(0).getSeason();
                    mCache.put(getKeyForTable(String.valueOf(mCupInfo.getGameInCup(0).getSeason())), mCupInfo);
                    initView();
                } else {
                    mImageView1.setVisibility(View.GONE);
                }
			}
		}
	}

	private class LoadNextAsyncTask extends AsyncTask<Void, Void, Exception> {
		private CupGames[] mLoadedTable;
        private CupInfo mLoadedCupInfo;

		@Override
		protected void onPreExecute() {
			mImageView2.setVisibility(View.VISIBLE);
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				// Stepping forward stops at mIntMaxSeason; e.g. current 2019 with max 2020 loads
				// 2020, while current 2020 loads nothing and onPostExecute hides the next arrow.
				if (mIntCurrentSeason + 1 <= mIntMaxSeason) {
					int seasonToload = mIntCurrentSeason + 1;

                    if (mIntFederationId != -1) {
                        mLoadedCupInfo = mCupInfo.loadNextOrPrev(getSessionData(), mIntFederationId, seasonToload);
                    }
                    else {
                        mLoadedCupInfo = mCupInfo.loadNextOrPrev(getSessionData(), seasonToload);
                    }
                    mLoadedTable =  mLoadedCupInfo.getCupTeams();
				}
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
                Log.d("myLog", "156 TablesActivity LoadNextTask onPostExecute else ");
				if (mLoadedTable != null) {
                    Log.d("myLog", "158 TablesActivity LoadNextTask onPostExecute else ");
					mImageView2.setVisibility(View.VISIBLE);
					mImageView1.setVisibility(View.VISIBLE);
					mCupInfo.setCupTeams(mLoadedTable);
					mIntCurrentSeason = mCupInfo.getGameInCup(0).getSeason();
					mCache.put(getKeyForTable(String.valueOf(mCupInfo
							.getGameInCup(0).getSeason())), mCupInfo);
					initView();
				} else {
                    Log.d("myLog", "168 TablesActivity LoadNextTask onPostExecute else else  ");
					mImageView2.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each click starts a new loader task and passes it to addTask.
		if (v == mImageView1) {
			addTask(new LoadPrevAsyncTask().execute());
		} else if (v == mImageView2) {
			addTask(new LoadNextAsyncTask().execute());
		}
	}
}
