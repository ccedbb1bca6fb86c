/*
 * Shows one season of a tournament's playoff games as a list whose header is a
 * TournamentTableView. On creation it restores the tournament data, header text, federation name
 * and id, and a per-season cache, from saved state if present and otherwise from the launching
 * intent. The cache maps a season number as text to its data and is seeded with the current
 * season. onSaveInstanceState writes the same values back so a recreated activity finds them. A
 * global-layout listener shows the cup tutorial once, after the first layout pass.
 */
package ru.cydatra.android.tournaments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.android.views.HeaderView;

public class NewTournamentActivity extends CydatraActivity implements ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Keys are prefixed with the canonical class name so they do not clash with other extras in
	 * the same intent or bundle.
	 */
	public static final String NEW_TOURNAMENT_DATA_KEY_TABLE = NewTournamentActivity.class.getCanonicalName() + ".DATA_KEY_TABLE";
	public static final String NEW_TOURNAMENT_DATA_KEY_FEDARATION_NAME = NewTournamentActivity.class.getCanonicalName() + ".DATA_KEY_TEAM_NAME";
	public static final String NEW_TOURNAMENT_DATA_KEY_CACHE = NewTournamentActivity.class.getCanonicalName() + ".DATA_KEY_CACHE";
	public static final String NEW_TOURNAMENT_DATA_SHOW_IN_HEADER_STRING = NewTournamentActivity.class.getCanonicalName() + ".DATA_KEY_SHOW_IN_HEADER";
	public static final String NEW_TOURNAMENT_DATA_FEDERATION_ID = NewTournamentActivity.class.getCanonicalName() + ".DATA_FEDERATION_ID";
	
	private TournamentAllInfo mTournamentInfo;
	
	private TournamentTableView mCupTablesView;
	private ListView mListView;
	private TextView mTextView1;
	private HashMap<String, TournamentAllInfo> mCache;
	private String mFederationName;
	
	private HeaderView mHeaderView;
	
	private ImageView mImageView1;
	private ImageView mImageView2;
	
	private int mIntCurrentSeason;
	/**
	 * Starts at 0 and is raised to the current season when that is larger.
	 */
	private int mIntMaxSeason = 0;

	private boolean mTutorialShown = false;
	
	private TournamentGames[] mArrayCupGames;
	
	private int mIntRoundCount = 0;
	
	private String mStringShowInHeader;
	private int mIntFederationId;
	
	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		setContentView(R.layout.activity_tables);
		Log.d("myLog", "TablesActivity onCydatraActivityCreated");
		
		// Saved state wins over the intent. A missing federation id reads as 0 from the bundle but
		// as -1 from the intent.
		if (savedInstanceState != null) {
			mTournamentInfo = (TournamentAllInfo)savedInstanceState.getSerializable(NEW_TOURNAMENT_DATA_KEY_TABLE);
			mFederationName = savedInstanceState.getString(NEW_TOURNAMENT_DATA_KEY_FEDARATION_NAME);
			mStringShowInHeader = savedInstanceState.getString(NEW_TOURNAMENT_DATA_SHOW_IN_HEADER_STRING);
			mCache = (HashMap<String, TournamentAllInfo>)savedInstanceState.getSerializable(NEW_TOURNAMENT_DATA_KEY_CACHE);
			mIntFederationId = savedInstanceState.getInt(NEW_TOURNAMENT_DATA_FEDERATION_ID);
		} else {
			mTournamentInfo = (TournamentAllInfo)getIntent().getSerializableExtra(NEW_TOURNAMENT_DATA_KEY_TABLE);
			mStringShowInHeader = getIntent().getStringExtra(NEW_TOURNAMENT_DATA_SHOW_IN_HEADER_STRING);
			mFederationName = getIntent().getStringExtra(NEW_TOURNAMENT_DATA_KEY_FEDARATION_NAME);
			mCache = (HashMap<String, TournamentAllInfo>)getIntent().getSerializableExtra(NEW_TOURNAMENT_DATA_KEY_CACHE);
			mIntFederationId = getIntent().getIntExtra(NEW_TOURNAMENT_DATA_FEDERATION_ID, -1);
		}
		
		// Without a passed cache, it is seeded with the current data under its season, e.g. season
		// 12 gives the key "12". The tournament data must be present with at least one game, or
		// getGameInTournamet(0) throws.
		if (mCache == null) {
			 mCache = new HashMap<String, TournamentAllInfo>();
			 mCache.put(getKeyForTable(String.valueOf(mTournamentInfo.getGameInTournamet(0).getGameSeason())), mTournamentInfo);
		}
		
		// The first game's season stands for the whole table.
		mIntCurrentSeason = mTournamentInfo.getGameInTournamet(0).getGameSeason();
		
		if (mIntCurrentSeason >  mIntMaxSeason)
			mIntMaxSeason = mIntCurrentSeason;
		
		mHeaderView = (HeaderView)findViewById(R.id.headerView);
		mImageView1 = (ImageView)findViewById(R.id.imageView1);
		mImageView2 = (ImageView)findViewById(R.id.imageView2);
		mImageView1.setVisibility(View.GONE);
		mImageView2.setVisibility(View.GONE);
		mTextView1 = (TextView)findViewById(R.id.textView1);
		mListView = (ListView)findViewById(R.id.listView1);
		initView();
		
		
		// onGlobalLayout runs on every layout pass of the content root, so mTutorialShown limits
		// the tutorial to one showing.
		findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(this);
		
	}

	private void initView() {
		// Removes the previous table header first, so repeated calls replace the table instead of
		// stacking another one.
		if (mCupTablesView != null && mListView != null) {
			mListView.removeHeaderView(mCupTablesView);
		}
		
		mHeaderView.setText(getString(R.string.cup_table_header,mStringShowInHeader, mTournamentInfo.getGameInTournamet(0).getGameSeason()));
		
		mCupTablesView = new TournamentTableView(this);
		mCupTablesView.setTournamentAllInfo(mTournamentInfo);
		
		mTextView1.setText(getString(R.string.cup_table_sub_header,mTournamentInfo.getMetadata().getTournamentName(), mTournamentInfo.getGameInTournamet(0).getGameSeason()).toUpperCase());
		
		// The adapter is cleared before addHeaderView because older Android versions accept header
		// views only while no adapter is set.
		mListView.setAdapter(null);
		mListView.addHeaderView(mCupTablesView);
		
		// The list shows its header through the adapter it wraps around it, so a one-row adapter
		// holding an empty string is attached after the header.
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, android.R.id.text1,
				new String[] { "" });
		mListView.setAdapter(adapter);
	}
	

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(NEW_TOURNAMENT_DATA_KEY_TABLE, mTournamentInfo);
		outState.putString(NEW_TOURNAMENT_DATA_KEY_FEDARATION_NAME, mFederationName);
		outState.putSerializable(NEW_TOURNAMENT_DATA_KEY_CACHE, mCache);
		outState.putString(NEW_TOURNAMENT_DATA_SHOW_IN_HEADER_STRING, mStringShowInHeader);
		outState.putInt(NEW_TOURNAMENT_DATA_FEDERATION_ID, mIntFederationId);
	}
	
	@Override
	public void onGlobalLayout() {
		if (!mTutorialShown) {
			Tutorial.CUP.showTutorialDialog(this);
			mTutorialShown = true;
		}
	}

	/**
	 * Returns its argument unchanged, so cache keys are simply the season number as text.
	 */
	private String getKeyForTable(String tournament) {
		return tournament;
	}
}
