/*
 * Shows one tournament's table for one season. On first launch the TournamentAllInfo, header text,
 * federation name and id, and a season-keyed cache come from the intent; after recreation they
 * come from the saved state, which onSaveInstanceState writes under the same five keys.
 * onCydatraActivityCreated seeds the cache and season counters, binds the views and calls
 * initView, which mounts a TournamentTableView as the ListView header. A global layout listener
 * shows the cup tutorial.
 */
package ru.cydatra.android.presentation.view.tournaments

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import java.util.HashMap
import java.util.Locale
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.tutorial.Tutorial
import ru.cydatra.android.views.HeaderView
import timber.log.Timber

class NewTournamentActivity : CydatraActivity(), ViewTreeObserver.OnGlobalLayoutListener {

    private var mHeaderView: HeaderView? = null
    private var mImageView1: ImageView? = null
    private var mImageView2: ImageView? = null
    private var mTextView1: TextView? = null
    private var mListView: ListView? = null
    private var mTournamentInfo: TournamentAllInfo? = null
    private var mFederationName: String? = null
    private var mCache: HashMap<String, TournamentAllInfo>? = null
    private var mCupTablesView: TournamentTableView? = null
    private var mIntCurrentSeason = 0
    private var mIntMaxSeason = 0
    private var mIntFederationId = 0
    private var mStringShowInHeader: String? = null
    private var mIntRoundCount = 0
    private var mTutorialShown = false

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_tables)
        Timber.tag("myLog").d("TablesActivity onCydatraActivityCreated")
        // A saved state takes precedence over the intent, so after rotation the values from
        // onSaveInstanceState replace the launch extras.
        if (savedInstanceState != null) {
            mTournamentInfo =
                savedInstanceState.getSerializable(NEW_TOURNAMENT_DATA_KEY_TABLE) as TournamentAllInfo?
            mFederationName =
                savedInstanceState.getString(NEW_TOURNAMENT_DATA_KEY_FEDERATION_NAME)
            mStringShowInHeader =
                savedInstanceState.getString(NEW_TOURNAMENT_DATA_SHOW_IN_HEADER_STRING)
            mCache =
                savedInstanceState.getSerializable(NEW_TOURNAMENT_DATA_KEY_CACHE) as HashMap<String, TournamentAllInfo>?
            mIntFederationId = savedInstanceState.getInt(NEW_TOURNAMENT_DATA_FEDERATION_ID)
        } else {
            mTournamentInfo =
                intent.getSerializableExtra(NEW_TOURNAMENT_DATA_KEY_TABLE) as TournamentAllInfo?
            mStringShowInHeader = intent.getStringExtra(NEW_TOURNAMENT_DATA_SHOW_IN_HEADER_STRING)
            mFederationName = intent.getStringExtra(NEW_TOURNAMENT_DATA_KEY_FEDERATION_NAME)
            mCache =
                intent.getSerializableExtra(NEW_TOURNAMENT_DATA_KEY_CACHE) as HashMap<String, TournamentAllInfo>?
            mIntFederationId =
                intent.getIntExtra(NEW_TOURNAMENT_DATA_FEDERATION_ID, -1)
        }
        // Without a cache from the caller, one is created holding only the current tournament,
        // keyed by its first game's season: a first game in season 5 is stored under "5". Here and
        // below, !! throws if mTournamentInfo is null.
        if (mCache == null) {
            mCache = HashMap()
            mCache!![getKeyForTable(
                mTournamentInfo!!.getGameInTournament(0).gameSeason
                    .toString()
            )] =
                mTournamentInfo!!
        }
        // mIntMaxSeason starts at 0 and is only raised here, so for a positive season it ends
        // equal to the current season.
        mIntCurrentSeason = mTournamentInfo!!.getGameInTournament(0).gameSeason
        if (mIntCurrentSeason > mIntMaxSeason) {
            mIntMaxSeason = mIntCurrentSeason
        }
        mHeaderView = findViewById<View>(R.id.headerView) as HeaderView
        mImageView1 = findViewById<View>(R.id.imageView1) as ImageView
        mImageView2 = findViewById<View>(R.id.imageView2) as ImageView
        mImageView1!!.visibility = View.GONE
        mImageView2!!.visibility = View.GONE
        mTextView1 = findViewById<View>(R.id.textView1) as TextView
        mListView = findViewById<View>(R.id.listView1) as ListView
        initView()
        // Registered after initView, so the tutorial is requested once the content, with the table
        // in place, has been laid out.
        findViewById<View>(android.R.id.content).viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private fun initView() {
        // Removing the earlier TournamentTableView lets initView run again without stacking a
        // second header on the list.
        if (mCupTablesView != null && mListView != null) {
            mListView!!.removeHeaderView(mCupTablesView)
        }
        mHeaderView!!
            .setText(
                getString(
                    R.string.cup_table_header,
                    mStringShowInHeader, mTournamentInfo!!.getGameInTournament(0).gameSeason
                )
            )
        mCupTablesView = TournamentTableView(this)
        mCupTablesView!!.setTournamentAllInfo(mTournamentInfo)
        mTextView1!!
            .setText(
                getString(
                    R.string.cup_table_sub_header,
                    mTournamentInfo?.metadata?.tournamentName ?: "",
                    mTournamentInfo!!.getGameInTournament(0).gameSeason
                ).uppercase(
                    Locale.getDefault()
                )
            )
        // The adapter is cleared before addHeaderView and then set again. The one empty-string row
        // gives the list an adapter, so the header table is shown above a single blank row.
        mListView!!.adapter = null
        mListView!!.addHeaderView(mCupTablesView)
        val array = arrayOf("")
        val arrayAdapter: ArrayAdapter<*> =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, array)
        mListView!!.adapter = arrayAdapter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(NEW_TOURNAMENT_DATA_KEY_TABLE, mTournamentInfo)
        outState.putString(NEW_TOURNAMENT_DATA_KEY_FEDERATION_NAME, mFederationName)
        outState.putSerializable(NEW_TOURNAMENT_DATA_KEY_CACHE, mCache)
        outState.putString(NEW_TOURNAMENT_DATA_SHOW_IN_HEADER_STRING, mStringShowInHeader)
        outState.putInt(NEW_TOURNAMENT_DATA_FEDERATION_ID, mIntFederationId)
    }

    override fun onGlobalLayout() {
        // onGlobalLayout runs on every layout pass, so the flag limits the dialog to once per
        // activity instance. The flag is not saved, so a recreated activity can show it again.
        if (!mTutorialShown) {
            Tutorial.CUP.showTutorialDialog(this@NewTournamentActivity)
            mTutorialShown = true
        }
    }

    private fun getKeyForTable(tournament: String): String = tournament

    companion object {
        /**
         * Each key is prefixed with the class's canonical name so it does not clash with other
         * extras in the same intent or bundle.
         */
        val NEW_TOURNAMENT_DATA_KEY_TABLE =
            NewTournamentActivity::class.java.canonicalName + ".DATA_KEY_TABLE"
        val NEW_TOURNAMENT_DATA_KEY_FEDERATION_NAME =
            NewTournamentActivity::class.java.canonicalName + ".DATA_KEY_TEAM_NAME"
        val NEW_TOURNAMENT_DATA_KEY_CACHE =
            NewTournamentActivity::class.java.canonicalName + ".DATA_KEY_CACHE"
        val NEW_TOURNAMENT_DATA_SHOW_IN_HEADER_STRING =
            NewTournamentActivity::class.java.canonicalName + ".DATA_KEY_SHOW_IN_HEADER"
        val NEW_TOURNAMENT_DATA_FEDERATION_ID =
            NewTournamentActivity::class.java.canonicalName + ".DATA_FEDERATION_ID"
    }
}
