/*
 * Shows one round of a cup tournament table: standings as a list header, that round's matches
 * below, and arrows to step to the previous or next round. The displayed Table lives in mTable,
 * and every round shown is kept in mCache under a "tournament season round" key, so revisiting a
 * round skips the network. Arrow clicks first look in the cache and otherwise start a background
 * load relative to mTable; either path ends by replacing mTable and calling initView, which
 * rebuilds the header, the title and the list from mTable. The table, the cache, the team name and
 * the tutorial flag survive recreation through the saved instance state.
 */
package ru.cydatra.android.tournaments.national_cup;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import ru.cydatra.android.R;
import ru.cydatra.android.match.report.MatchReportActivity;
import ru.cydatra.android.tournaments.tables.TablesActivity;
import ru.cydatra.android.tournaments.tables.TablesPlayerActivity;
import ru.cydatra.android.tournaments.tables.TablesResultsAdapter;
import ru.cydatra.android.tournaments.tables.TablesStatsActivity;
import ru.cydatra.android.tournaments.tables.TablesView;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.match.Match;
import ru.cydatra.model.tournament.tables.Table;

public class NationalCupActivity extends CydatraActivity implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {

    /**
     * These four keys serve both as intent extras and as saved-state keys, so callers must use
     * these constants when starting the screen.
     */
    public static final String DATA_KEY_TUTOR_HIDE = TablesActivity.class.getCanonicalName() + ".DATA_KEY_TUTOR_HIDE";
    public static final String DATA_KEY_TABLE = TablesActivity.class.getCanonicalName() + ".DATA_KEY_TABLE";
    public static final String DATA_KEY_TEAM_NAME = TablesActivity.class.getCanonicalName() + ".DATA_KEY_TEAM_NAME";
    public static final String DATA_KEY_CACHE = TablesActivity.class.getCanonicalName() + ".DATA_KEY_CACHE";

    /**
     * Never null after creation; the code dereferences it without checks, so the starting intent
     * must carry a Table.
     */
    private Table mTable;
    /**
     * True means the tutorial is not shown; when the intent omits the extra, the default is true,
     * so the tutorial appears only if the caller passes false.
     */
    private boolean mTutorialShown = false;
    private HeaderView mHeaderView;
    private ImageView mImageView1;
    private ImageView mImageView2;
    private TextView mTextView1;
    private ListView mListView;
    private TablesView mTablesView;
    /**
     * Maps keys built by getKeyForTable to tables already shown or loaded; it is Serializable so
     * it can travel in a Bundle or intent.
     */
    private HashMap<String, Table> mCache;
    private String mTeamName;
    private int mIntRoundCount = 0;

    @Override
    protected void onCydatraActivityCreated(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tables);

        // Restored state takes priority over the intent, so after rotation the round the user had
        // navigated to is shown, not the one originally requested.
        if (savedInstanceState != null) {
            mTable = (Table) savedInstanceState.getSerializable(DATA_KEY_TABLE);
            mTutorialShown = savedInstanceState.getBoolean(DATA_KEY_TUTOR_HIDE);
            mTeamName = savedInstanceState.getString(DATA_KEY_TEAM_NAME);
            mCache = (HashMap<String, Table>) savedInstanceState.getSerializable(DATA_KEY_CACHE);
        } else {
            mTable = (Table) getIntent().getSerializableExtra(DATA_KEY_TABLE);
            mTutorialShown = getIntent().getBooleanExtra(DATA_KEY_TUTOR_HIDE, true);
            mTeamName = getIntent().getStringExtra(DATA_KEY_TEAM_NAME);
            mCache = (HashMap<String, Table>) getIntent().getSerializableExtra(DATA_KEY_CACHE);
        }

        // A cache only gets seeded with the starting table when none arrives; a cache passed in by
        // the caller is used as given.
        if (mCache == null) {
            mCache = new HashMap<String, Table>();
            mCache.put(getKeyForTable(mTable.getTournament(), mTable.getSeason(), mTable.getRound()), mTable);
        }

        if (mTable.getRound() > mIntRoundCount) {
            mIntRoundCount = mTable.getRound();
        }

        mHeaderView = (HeaderView) findViewById(R.id.headerView);
        // Menu labels and listeners are paired by index. Both listeners read mTable at click time,
        // so they always act on the round currently displayed.
        mHeaderView.setMenu(new int[] {R.string.tour_statistics, R.string.tour_players}, new View.OnClickListener[] {
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent i = new Intent(NationalCupActivity.this, TablesStatsActivity.class);
                        i.putExtra(TablesStatsActivity.DATA_KEY_TABLE, mTable);
                        i.putExtra(TablesStatsActivity.DATA_KEY_TITLE, getString(R.string.tour_statistics));
                        startActivity(i);

                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent i = new Intent(NationalCupActivity.this, TablesPlayerActivity.class);
                        i.putExtra(TablesPlayerActivity.DATA_KEY_ASSISTANTS, mTable.getAssistants());
                        i.putExtra(TablesPlayerActivity.DATA_KEY_BOMBARDIERS, mTable.getBombardiers());
                        i.putExtra(TablesPlayerActivity.DATA_KEY_TITLE, getString(R.string.tour_players));
                        startActivity(i);

                    }
                }
        });
        mImageView1 = (ImageView) findViewById(R.id.imageView1);
        mImageView1.setOnClickListener(this);
        mImageView2 = (ImageView) findViewById(R.id.imageView2);
        mImageView2.setOnClickListener(this);
        mTextView1 = (TextView) findViewById(R.id.textView1);
        mListView = (ListView) findViewById(R.id.listView1);

        initView();

        // The listener is never removed and fires on every layout pass; the mTutorialShown flag in
        // onGlobalLayout is what limits the tutorial to one showing.
        findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(NationalCupActivity.this);


    }

    /**
     * Rebuilds every round-dependent view from mTable; it is called once at creation and again
     * after each switch to another round.
     */
    private void initView() {


        // On the last round the next arrow is hidden, so getNextKeyForTable is only reached from a
        // click below the maximum round.
        if (mTable.getRound() == Table.MAXIMUM_ROUND) {
            mImageView2.setVisibility(View.GONE);
        } else {
            mImageView2.setVisibility(View.VISIBLE);
        }
        // ListView stacks header views, so the previous round's TablesView is removed before a new
        // one is added; otherwise each navigation would add one more header.
        if (mTablesView != null) {
            if (mListView != null) {
                mListView.removeHeaderView(mTablesView);
            }
        }

        mHeaderView.setText(getString(R.string.tornament_table, mTeamName, mTable.getSeason(), mTable.getRound()));
        mTablesView = new TablesView(this);
        mTablesView.setTable(mTable);
        mTextView1.setText(mTable.getName().toUpperCase(Locale.getDefault()));
        // The adapter is cleared before addHeaderView because ListView on older platform versions
        // accepts header views only while no adapter is set.
        mListView.setAdapter(null);
        mListView.addHeaderView(mTablesView);
        mListView.setAdapter(new TablesResultsAdapter(this, mTable.getMatches()));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                // A tap on the TablesView header yields a null item, so only real match rows open
                // a report.
                Match m = (Match) parent.getItemAtPosition(position);
                if (m == null) {
                    return;
                }
                MatchReportActivity.loadGameReportAndShowActivity(NationalCupActivity.this, m);
            }
        });


    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(DATA_KEY_TABLE, mTable);
        // Stored as a Serializable Boolean yet read back with getBoolean; Bundle holds it as an
        // object, so the autoboxed value reads back correctly.
        outState.putSerializable(DATA_KEY_TUTOR_HIDE, mTutorialShown);
        outState.putString(DATA_KEY_TEAM_NAME, mTeamName);
        // Saving the cache keeps already loaded rounds available after recreation, so navigating
        // back needs no new request.
        outState.putSerializable(DATA_KEY_CACHE, mCache);
    }

    @Override
    public void onGlobalLayout() {

        if (!mTutorialShown) {

               Tutorial.TABLES.showTutorialDialog(this);


            mTutorialShown = true;

        }
    }


    /**
     * Keys join the three values with spaces, e.g. tournament "Cup", season 3, round 2 gives "Cup
     * 3 2"; the same format must be used for every put and get on mCache.
     */
    private String getKeyForTable(String tournament, int season, int round) {
        Log.d("myLog", "230 TableActivity getKeyForTable tournament is " + tournament + " season is " + season + " round is " + round);
        return tournament + " " + season + " " + round;
    }


    private String getNextKeyForTable(Table t) {

        Log.d("myLog", "236 TableActivity getNextKeyForTable t.getRound() is " + t.getRound());

        // Below MAXIMUM_ROUND the next key is the following round of the same season; at the
        // maximum round it moves to round 1 of the next season, but only while that season is
        // below the server's current season, otherwise the result is null.
        return t.getRound() < Table.MAXIMUM_ROUND
                ? getKeyForTable(t.getTournament(), t.getSeason(), t.getRound() + 1)
                : t.getSeason() < getServerState().getSeason() ? getKeyForTable(t.getTournament(),
                t.getSeason() + 1, 1) : null;

    }


    private String getPrevKeyForTable(Table t) {

        // Mirrors the next-key rule: round 1 wraps to MAXIMUM_ROUND of the previous season, and
        // season 1 round 1 gives null. HashMap accepts a null key, so a null key simply misses the
        // cache.
        return t.getRound() > 1 ? getKeyForTable(t.getTournament(), t.getSeason(), t.getRound() - 1)
                : t.getSeason() > 1
                ? getKeyForTable(t.getTournament(), t.getSeason() - 1, Table.MAXIMUM_ROUND) : null;

    }

    @Override
    public void onClick(View v) {


        if (v == mImageView1) {

            // A cache hit switches rounds instantly; a miss, including a null key, starts a load
            // relative to the current mTable.
            Table t = mCache.get(getPrevKeyForTable(mTable));
            if (t == null) {
                addTask(new LoadPrevAsyncTask().execute());
            } else {
                mTable = t;
                initView();
            }


        } else if (v == mImageView2) {
            Log.d("myLog", "267 TableActivity onClick else if ");

            Table t = mCache.get(getNextKeyForTable(mTable));
            if (t == null) {
                Log.d("myLog", "270 TableActivity onClick else if if (t == null) ");
                addTask(new LoadNextAsyncTask().execute());
            } else {
                Log.d("myLog", "273 TableActivity onClick else if else ");
                mTable = t;
                initView();
            }

        }

    }


    /**
     * Loads the round before mTable. The checked IOException is returned as the task result
     * instead of being thrown, so onPostExecute can show it on the UI thread.
     */
    private class LoadPrevAsyncTask extends AsyncTask<Void, Void, Exception> {


        /**
         * Written on the background thread and read in onPostExecute; AsyncTask orders these calls
         * so the UI thread sees the value.
         */
        private Table mLoadedTable;

        @Override
        protected void onPreExecute() {
            mImageView1.setVisibility(View.VISIBLE);
            showProgressDialog();
        }

        @Override
        protected Exception doInBackground(Void... params) {
            try {
                mLoadedTable = mTable.loadPrevoius(getSessionData());
                return null;
            } catch (IOException e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Exception result) {
            dismissProgressDialog();

            if (result != null) {

                showExceptionDialog(result, null);

            } else {

                // A successful load is cached under its own key before initView, so the next click
                // back to this round is served from mCache.
                if (mLoadedTable != null) {
                    mTable = mLoadedTable;
                    mImageView1.setVisibility(View.VISIBLE);
                    mImageView2.setVisibility(View.VISIBLE);
                    mCache.put(getKeyForTable(mTable.getTournament(), mTable.getSeason(), mTable.getRound()), mTable);
                    initView();
                } else {
                    // A null result with no error means no earlier table exists, so the previous
                    // arrow is hidden.
                    mImageView1.setVisibility(View.GONE);
                }


            }
        }

    }

    /**
     * Same flow as LoadPrevAsyncTask but loads the round after mTable, and on a null result hides
     * the next arrow instead.
     */
    private class LoadNextAsyncTask extends AsyncTask<Void, Void, Exception> {

        private Table mLoadedTable;

        @Override
        protected void onPreExecute() {

            mImageView2.setVisibility(View.VISIBLE);
            showProgressDialog();
        }

        @Override
        protected Exception doInBackground(Void... params) {
            try {
                // mTable is read here on the background thread; it is assigned only on the UI
                // thread, in onClick and in onPostExecute.
                mLoadedTable = mTable.loadNext(getSessionData());
                return null;
            } catch (IOException e) {
                return e;
            }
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
                    mTable = mLoadedTable;
                    Log.d("myLog", "162 TablesActivity LoadNextTask onPostExecute mTable.getTournament() " + mTable.getTournament());
                    Log.d("myLog", "163 TablesActivity LoadNextTask onPostExecute  mTable.getSeason() " + mTable.getSeason());
                    Log.d("myLog", "164 TablesActivity LoadNextTask onPostExecute mTable.getRound() " + mTable.getRound());
                    mCache.put(getKeyForTable(mTable.getTournament(), mTable.getSeason(), mTable.getRound()), mTable);
                    initView();
                } else {
                    Log.d("myLog", "168 TablesActivity LoadNextTask onPostExecute else else  ");
                    // No following table exists, so the next arrow stays hidden until initView
                    // runs again for another round and recomputes its visibility.
                    mImageView2.setVisibility(View.GONE);
                }


            }
        }

    }

}
