/*
 * Shows summary statistics for one tournament table under an uppercased title. The figures cover
 * games, goals split by home and guest, wins, draws, effectiveness, goalless games and attendance,
 * each written as plain text into a numbered text view. The Table and the title come from the
 * intent on first launch and from the saved state after recreation. Both sources use the keys that
 * onSaveInstanceState writes.
 */
package ru.cydatra.android.presentation.view.tournaments.tables

import android.os.Bundle
import android.widget.TextView
import java.util.Locale
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.tournament.tables.Table
import ru.cydatra.android.views.HeaderView

class TablesStatsActivity : CydatraActivity() {

    companion object {
        /**
         * The caller must put a Serializable Table and a title under these keys.
         */
        val DATA_KEY_TABLE: String = TablesStatsActivity::class.java.canonicalName + ".DATA_KEY_TABLE"
        val DATA_KEY_TITLE: String = TablesStatsActivity::class.java.canonicalName + ".DATA_KEY_TITLE"
    }

    private lateinit var mHeaderView: HeaderView

    private var mTable: Table? = null
    private var mTitle: String? = null

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        // The layout is set before the findViewById lookups below. Without it those lookups would
        // find no views.
        setContentView(R.layout.moon_table_stats)

        // After recreation the saved state takes precedence over the intent. A missing Table reads
        // as null here and then throws at the first !! below.
        if (savedInstanceState != null) {
            mTable = savedInstanceState.getSerializable(DATA_KEY_TABLE) as Table?
            mTitle = savedInstanceState.getString(DATA_KEY_TITLE)
        } else {
            mTable = intent.getSerializableExtra(DATA_KEY_TABLE) as Table?
            mTitle = intent.getStringExtra(DATA_KEY_TITLE)
        }

        mHeaderView = findViewById(R.id.headerView)
        // The title is required, since a missing one makes the !! throw. It is uppercased with the
        // default locale.
        mHeaderView.text = mTitle!!.uppercase(Locale.getDefault())

        findViewById<TextView>(R.id.textView1).apply {
            // Each value is shown with toString and no number formatting, so the text follows the
            // field's own type.
            text = mTable!!.games.toString()
        }

        findViewById<TextView>(R.id.textView2).apply {
            text = mTable!!.goals.toString()
        }

        findViewById<TextView>(R.id.textView3).apply {
            text = mTable!!.homeGoals.toString()
        }

        findViewById<TextView>(R.id.textView4).apply {
            text = mTable!!.guestGoals.toString()
        }

        findViewById<TextView>(R.id.textView5).apply {
            text = mTable!!.homeWins.toString()
        }

        findViewById<TextView>(R.id.textView6).apply {
            text = mTable!!.guestWins.toString()
        }

        findViewById<TextView>(R.id.textView7).apply {
            text = mTable!!.draws.toString()
        }

        findViewById<TextView>(R.id.textView8).apply {
            text = mTable!!.averageEffectiveness.toString()
        }

        findViewById<TextView>(R.id.textView9).apply {
            text = mTable!!.effectiveGames.toString()
        }

        findViewById<TextView>(R.id.textView10).apply {
            text = mTable!!.goallessGames.toString()
        }

        findViewById<TextView>(R.id.textView11).apply {
            text = mTable!!.spectators.toString()
        }

        findViewById<TextView>(R.id.textView12).apply {
            text = mTable!!.averageAttendance.toString()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The keys must match the ones read in onCydatraActivityCreated. Table must stay
        // Serializable for this to work.
        outState.putSerializable(DATA_KEY_TABLE, mTable)
        outState.putString(DATA_KEY_TITLE, mTitle)
    }
}
