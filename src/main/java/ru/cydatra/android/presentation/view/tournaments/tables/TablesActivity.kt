/*
 * Shows one round's league table of a tournament season, with that round's match results in a
 * list, and lets the user step backward and forward through rounds and seasons. Tables are kept in
 * a map on the view model, keyed by tournament, season and round. An arrow click shows a cached
 * neighbour at once, or asks the view model to load one. Loaded results come back as TablesEvent
 * values, collected while the activity is started. Every table that becomes current is stored in
 * viewModel.table, and initView then rebuilds the header text, the arrows, the table header and
 * the results adapter.
 */
package ru.cydatra.android.presentation.view.tournaments.tables

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView.OnItemClickListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.databinding.ActivityTablesBinding
import ru.cydatra.android.model.country.Country
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.tournament.tables.Table
import ru.cydatra.android.presentation.model.tournaments.tables.TablesEvent
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity
import ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesViewModel
import ru.cydatra.android.tutorial.Tutorial
import timber.log.Timber

@AndroidEntryPoint
class TablesActivity :
    Hilt_TablesActivity<TablesViewModel, ActivityTablesBinding>(),
    ViewTreeObserver.OnGlobalLayoutListener,
    View.OnClickListener {

    /**
     * Holds the header currently added to the list, so initView can remove it before adding a new
     * one; without this, each rebuild would stack another table above the results.
     */
    private var mTablesView: TablesView? = null

    override fun getViewBinding(): ActivityTablesBinding {
        return ActivityTablesBinding.inflate(layoutInflater)
    }

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        Timber.d("TablesActivity onCydatraActivityCreated")

        Timber.d("TableActivity onCreate before if (mCache == null)")
        // The map is created only when the view model has none, so it lasts as long as the view
        // model does. The starting table is stored under its own key, so stepping back to it later
        // is a cache hit.
        if (viewModel.cache == null) {
            Timber.d("TableActivity onCreate if (mCache == null)")
            viewModel.cache = HashMap()
            val table = viewModel.table
            viewModel.cache!![getKeyForTable(
                table.tournament,
                table.season, table.round
            )] = table
        }
        // The two listeners pair with the two string resources by position: the first opens
        // statistics, the second opens players.
        val activity = this
        binding.headerView.setMenu(
            intArrayOf(
                R.string.tour_statistics,
                R.string.tour_players
            ),
            arrayOf<View.OnClickListener>(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val intent = Intent(activity, TablesStatsActivity::class.java)
                        // viewModel.table is read when the item is clicked, so the screen gets
                        // whichever table is current then, not the one shown when the menu was
                        // built.
                        intent.putExtra(TablesStatsActivity.DATA_KEY_TABLE, activity.viewModel.table)
                        intent.putExtra(TablesStatsActivity.DATA_KEY_TITLE, activity.getString(R.string.tour_statistics))
                        activity.startActivity(intent)
                    }
                },
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val intent = Intent(activity, TablesPlayerActivity::class.java)
                        intent.putExtra(TablesPlayerActivity.DATA_KEY_ASSISTANTS, activity.viewModel.table.assistants)
                        intent.putExtra(TablesPlayerActivity.DATA_KEY_BOMBARDIERS, activity.viewModel.table.bombardiers)
                        intent.putExtra(TablesPlayerActivity.DATA_KEY_TITLE, activity.getString(R.string.tour_players))
                        activity.startActivity(intent)
                    }
                }
            )
        )
        // Both arrows go to this activity's onClick, which tells them apart by comparing view
        // identity.
        binding.imageView1.setOnClickListener(this)
        binding.imageView2.setOnClickListener(this)

        initView()
        // onGlobalLayout runs on every layout pass and the listener is never removed; the
        // tutorialShown flag keeps the dialog to a single showing.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private fun initView() {
        val federationId = viewModel.federationId
        val table = viewModel.table

        // Round 30 is the last round of a season throughout this class, so the next arrow is
        // hidden there and shown for every other round.
        if (table.round == 30) {
            binding.imageView2.visibility = View.GONE
        } else {
            binding.imageView2.visibility = View.VISIBLE
        }

        if (mTablesView != null) {
            binding.listView1.removeHeaderView(mTablesView)
        }

        // A non-negative federationId is used as an index into Country.values() to name the
        // federation in the header. Otherwise the header names the team, for example with season 3
        // and round 12 filled into the format string.
        if (!TextUtils.isEmpty("" + federationId) && federationId > -1) {
            binding.headerView.text = getString(
                R.string.tournaments_table_in_federation_block, getString(
                    ObjectResourceMapper.getString(Country.values()[federationId])
                ), table.season, table.round
            )
        } else {
            binding.headerView.text = getString(
                R.string.tornament_table, viewModel.teamName,
                table.season, table.round
            )
        }

        mTablesView = TablesView(this@TablesActivity)
        mTablesView?.setTable(viewModel.table)
        binding.textView1.text = viewModel.table.name.uppercase(Locale.getDefault())
        // The adapter is cleared before the new header is added and then set again, so the new
        // adapter is attached with the header already in place.
        binding.listView1.setAdapter(null)
        binding.listView1.addHeaderView(mTablesView)
        binding.listView1.setAdapter(
            TablesResultsAdapter(
                this@TablesActivity,
                table.matches
            )
        )
        val activity = this
        // Position 0 is the header, for which getItemAtPosition returns null. Other positions map
        // to a Match in table.matches.
        binding.listView1.setOnItemClickListener(OnItemClickListener { parent, arg1, pos, arg3 ->
            val match = parent.getItemAtPosition(pos) as? Match ?: return@OnItemClickListener
            // The report does not arrive here; it comes back later as a MatchReportResult event.
            activity.viewModel.loadGameReport(match)
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        // repeatOnLifecycle stops collecting when the activity drops below STARTED and starts
        // again when it returns, so no UI work runs while the activity is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    consumeEvent(event)
                }
            }
        }
    }

    /**
     * Any event type not tested here is ignored.
     */
    private fun consumeEvent(event: TablesEvent) {
        if (event is TablesEvent.NextTableResult) {
            onNextTableResultReceived(event.table)
        } else if (event is TablesEvent.PrevTableResult) {
            onPrevTableResultReceived(event.table)
        } else if (event is TablesEvent.MatchReportResult) {
            onMatchReportResultReceived(event.report)
        } else if (event is TablesEvent.Error) {
            onErrorReceived(event.error)
        }
    }

    /**
     * A null table means there is no next table, so only the next arrow is hidden. A non-null
     * table becomes current, is cached and is drawn, and initView may then hide the next arrow
     * again if the new table is round 30.
     */
    private fun onNextTableResultReceived(table: Table?) {
        if (table != null) {
            binding.imageView2.visibility = View.VISIBLE
            binding.imageView1.visibility = View.VISIBLE

            // This must come before initView, because initView reads viewModel.table and not the
            // parameter.
            viewModel.table = table

            viewModel.cache!![getKeyForTable(
                table.tournament,
                table.season, table.round
            )] = table

            initView()

        } else {
            Timber.d("168 TablesActivity LoadNextTask onPostExecute else else  ")
            binding.imageView2.visibility = View.GONE
        }
    }

    /**
     * Mirrors the next case: a null table hides only the previous arrow, and a non-null one is
     * made current, cached and drawn.
     */
    private fun onPrevTableResultReceived(table: Table?) {
        if (table != null) {
            viewModel.table = table
            binding.imageView1.visibility = View.VISIBLE
            binding.imageView2.visibility = View.VISIBLE

            viewModel.cache!![getKeyForTable(
                table.tournament,
                table.season, table.round
            )] = table

            initView()

        } else {
            binding.imageView1.visibility = View.GONE
        }
    }

    private fun onMatchReportResultReceived(report: MatchReport) {
        val intent = Intent(
            this@TablesActivity,
            MatchReportActivity::class.java
        )
        // The whole report travels as an extra, so the report screen needs no further load.
        intent.putExtra(MatchReportActivity.DATA_KEY_GAMEREPORT, report)
        startActivity(intent)
    }

    override fun onGlobalLayout() {
        if (!viewModel.tutorialShown) {
            Tutorial.TABLES.showTutorialDialog(this)
            viewModel.tutorialShown = true
        }
    }

    // Cache key: "<tournament> <season> <round>"
    private fun getKeyForTable(tournament: String, season: Int, round: Int): String {
        Timber.d("230 TableActivity getKeyForTable tournament is " + tournament + " season is " + season + " round is " + round)
        // For example, tournament "Cup", season 3, round 12 gives the key "Cup 3 12".
        return "" + tournament + " " + season + " " + round
    }

    /**
     * Within a season this moves to round + 1. From round 30 it moves to round 1 of the next
     * season, but only while the table's season is behind serverState.season. For example, season
     * 4 round 30 with server season 5 gives "<tournament> 5 1", and with server season 4 it gives
     * null.
     */
    private fun getNextKeyForTable(t: Table): String? {
        Timber.d("236 TableActivity getNextKeyForTable t.getRound() is " + t.round)
        var key: String? = null
        if (t.round < 30) {
            key = getKeyForTable(t.tournament, t.season, t.round + 1)
        } else if (t.season < serverState.season) {
            key = getKeyForTable(t.tournament, t.season + 1, 1)
        }

        return key
    }

    /**
     * Round 7 gives round 6 of the same season, round 1 of season 4 gives round 30 of season 3,
     * and round 1 of season 1 gives null.
     */
    private fun getPrevKeyForTable(t: Table): String? {
        var key: String? = null
        if (t.round > 1) {
            key = getKeyForTable(t.tournament, t.season, t.round - 1)
        } else if (t.season > 1) {
            key = getKeyForTable(t.tournament, t.season - 1, 30)
        }

        return key
    }

    override fun onClick(v: View) {
        if (v === binding.imageView1) {
            // Prev arrow: a cached neighbour is shown at once with no network call. A cache miss
            // asks the view model, and the answer comes back as PrevTableResult. getPrevKeyForTable
            // returns null only at season 1, round 1, where the click does nothing.
            val prevKey = getPrevKeyForTable(viewModel.table) ?: return
            val t = viewModel.cache!![prevKey]
            if (t == null) {
                // On a cache miss the arrow stays visible while the view model loads with the
                // current app language; onPrevTableResultReceived then caches and shows the
                // result.
                binding.imageView1.visibility = View.VISIBLE
                viewModel.loadPrevTable(CydatraApplication.language)
            } else {
                viewModel.table = t
                initView()
            }

        } else if (v === binding.imageView2) {
            Timber.d("267 TableActivity onClick else if ")
            val t: Table? = viewModel.cache!![getNextKeyForTable(viewModel.table)!!]
            // On a miss the view model loads the next table, and onNextTableResultReceived caches
            // and shows it. On a hit the table is already cached, so it is only made current and
            // redrawn.
            if (t == null) {
                Timber.d("270 TableActivity onClick else if if (t == null) ")
                binding.imageView2.visibility = View.VISIBLE
                viewModel.loadNextTable(CydatraApplication.language)
            } else {
                Timber.d("273 TableActivity onClick else if else ")
                viewModel.table = t
                initView()
            }
        }
    }

    /**
     * Intent extra keys are prefixed with this class's canonical name so they cannot clash with
     * extras that other activities use.
     */
    companion object {
        val DATA_KEY_TUTOR_HIDE =
            TablesActivity::class.java.getCanonicalName() + ".DATA_KEY_TUTOR_HIDE"
        val DATA_KEY_TABLE = TablesActivity::class.java.getCanonicalName() + ".DATA_KEY_TABLE"
        val DATA_KEY_TEAM_NAME =
            TablesActivity::class.java.getCanonicalName() + ".DATA_KEY_TEAM_NAME"
        val DATA_KEY_CACHE = TablesActivity::class.java.getCanonicalName() + ".DATA_KEY_CACHE"
        val DATA_FEDERATION_ID =
            TablesActivity::class.java.getCanonicalName() + ".DATA_FEDERATION_ID"
    }

    /**
     * These tell the base class which binding and view model classes this activity uses.
     */
    override fun getViewBindingType(): Class<ActivityTablesBinding> =
        ActivityTablesBinding::class.java
    override fun getViewModelType(): Class<TablesViewModel> =
        TablesViewModel::class.java
}
