/*
 * Shows a tournament table for one season and round with its match list, and lets the user step
 * backward and forward through rounds using two arrow images. Tables already seen are kept in a
 * map on the view model, keyed by tournament, season and round. A click first looks in that map
 * and only asks the view model to load a table when the key is missing. Loaded tables arrive as
 * events collected while the activity is started; they are stored in the map and drawn by
 * initView, and a tapped match row asks for its report, which returns as an event that opens the
 * report screen.
 */
package ru.cydatra.android.presentation.view.tournaments.national_cup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.R
import ru.cydatra.android.databinding.ActivityTablesBinding
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.tournament.tables.Table
import ru.cydatra.android.presentation.model.tournaments.national_cup.NationalCupEvent
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity
import ru.cydatra.android.presentation.view.tournaments.tables.TablesPlayerActivity
import ru.cydatra.android.presentation.view.tournaments.tables.TablesResultsAdapter
import ru.cydatra.android.presentation.view.tournaments.tables.TablesStatsActivity
import ru.cydatra.android.presentation.view.tournaments.tables.TablesView
import ru.cydatra.android.presentation.viewmodel.tournaments.national_cup.NationalCupViewModel
import ru.cydatra.android.tutorial.Tutorial
import timber.log.Timber

/**
 * Listens to global layout passes to show the tables tutorial, and to clicks on the two arrow
 * images to page through rounds.
 */
@AndroidEntryPoint
class NationalCupActivity :
    Hilt_NationalCupActivity<NationalCupViewModel, ActivityTablesBinding>(),
    ViewTreeObserver.OnGlobalLayoutListener,
    View.OnClickListener {
    /**
     * Header row currently attached to the list; kept so initView can remove the old header before
     * adding a new one, otherwise headers would pile up on each round change.
     */
    private var tablesView: TablesView? = null

    override fun getViewBinding(): ActivityTablesBinding = ActivityTablesBinding.inflate(layoutInflater)

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)
        // The map is created only when absent, so a view model that already holds one keeps its
        // entries, and its first entry is the starting table so paging back to it needs no load.
        if (viewModel.cache == null) {
            viewModel.cache = HashMap()
            val t = viewModel.table
            viewModel.cache!![getKeyForTable(t.tournament, t.season, t.round)] = t
        }
        // Labels and listeners are paired by index: the statistics screen gets the whole current
        // table, the players screen only its assistants and bombardiers lists.
        binding.headerView.setMenu(
            intArrayOf(
                R.string.tour_statistics,
                R.string.tour_players
            ),
            arrayOf(
                View.OnClickListener {
                    val intent = Intent(this, TablesStatsActivity::class.java)
                    intent.putExtra(TablesStatsActivity.DATA_KEY_TABLE, viewModel.table)
                    intent.putExtra(TablesStatsActivity.DATA_KEY_TITLE, getString(R.string.tour_statistics))
                    startActivity(intent)
                },
                View.OnClickListener {
                    val intent = Intent(this, TablesPlayerActivity::class.java)
                    intent.putExtra(TablesPlayerActivity.DATA_KEY_ASSISTANTS, viewModel.table.assistants)
                    intent.putExtra(TablesPlayerActivity.DATA_KEY_BOMBARDIERS, viewModel.table.bombardiers)
                    intent.putExtra(TablesPlayerActivity.DATA_KEY_TITLE, getString(R.string.tour_players))
                    startActivity(intent)
                }
            )
        )
        binding.imageView1.setOnClickListener(this)
        binding.imageView2.setOnClickListener(this)
        initView()
        // onGlobalLayout runs on every layout pass, not once, so the tutorialShown flag is what
        // limits the tutorial to a single showing.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * Redraws every table-dependent view from viewModel.table; called after each change of the
     * current table.
     */
    private fun initView() {
        // Round 30 is the last round of a season
        if (viewModel.table.round == 30) binding.imageView2.visibility = View.GONE else binding.imageView2.visibility = View.VISIBLE
        if (tablesView != null) binding.listView1.removeHeaderView(tablesView)
        binding.headerView.text = getString(R.string.tornament_table, viewModel.teamName, viewModel.table.season, viewModel.table.round)
        tablesView = TablesView(this)
        tablesView!!.setTable(viewModel.table)
        binding.textView1.text = viewModel.table.name.uppercase(Locale.getDefault())
        // The adapter is detached before adding the header because ListView on older platform
        // versions only accepted headers while no adapter was set; a fresh adapter is attached
        // afterwards.
        binding.listView1.adapter = null
        binding.listView1.addHeaderView(tablesView)
        binding.listView1.adapter = TablesResultsAdapter(this, viewModel.table.matches)
        // The header row is not a Match, so the safe cast yields null and a tap on it is ignored.
        binding.listView1.setOnItemClickListener { parent, _, index, _ ->
            val r = parent.getItemAtPosition(index) as? Match ?: return@setOnItemClickListener
            viewModel.loadGameReport(r)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Collection runs only while the activity is at least started and is cancelled on stop, so
        // no event handler touches views of a stopped screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    consumeEvent(event)
                }
            }
        }
    }

    /**
     * Any event type other than these four is ignored.
     */
    private fun consumeEvent(event: NationalCupEvent) {
        if (event is NationalCupEvent.NextTableResult) {
            onNextTableResultReceived(event.table)
        } else if (event is NationalCupEvent.PrevTableResult) {
            onPrevTableResultReceived(event.table)
        } else if (event is NationalCupEvent.MatchReportResult) {
            onMatchReportResultReceived(event.report)
        } else if (event is NationalCupEvent.Error) {
            onErrorReceived(event.error)
        }
    }

    /**
     * A null result means no next table exists, so only the forward arrow is hidden; a table is
     * made current, cached, and drawn, where initView hides the forward arrow again if it is round
     * 30.
     */
    private fun onNextTableResultReceived(result: Table?) {
        if (result != null) {
            binding.imageView2.visibility = View.VISIBLE
            binding.imageView1.visibility = View.VISIBLE
            viewModel.table = result
            viewModel.cache!![getKeyForTable(result.tournament, result.season, result.round)] = result
            initView()
        } else {
            Timber.d("156 NationalCupActivity LoadNextTask onPostExecute else else  ")
            binding.imageView2.visibility = View.GONE
        }
    }

    /**
     * Mirrors the next-table handler: null hides the back arrow, a table becomes current, is
     * cached under its own key and is drawn.
     */
    private fun onPrevTableResultReceived(result: Table?) {
        if (result != null) {
            viewModel.table = result
            binding.imageView1.visibility = View.VISIBLE
            binding.imageView2.visibility = View.VISIBLE
            viewModel.cache!![getKeyForTable(result.tournament, result.season, result.round)] = result
            initView()
        } else {
            binding.imageView1.visibility = View.GONE
        }
    }

    private fun onMatchReportResultReceived(matchReport: MatchReport) {
        val intent = Intent(this, MatchReportActivity::class.java)
        intent.putExtra(MatchReportActivity.DATA_KEY_GAMEREPORT, matchReport)
        startActivity(intent)
    }

    override fun onGlobalLayout() {
        if (!viewModel.tutorialShown) {
            Tutorial.TABLES.showTutorialDialog(this)
            viewModel.tutorialShown = true
        }
    }

    /**
     * Keys join the three parts with spaces, e.g. tournament cup, season 3, round 7 gives "cup 3
     * 7"; the same format must be used for storing and looking up.
     */
    private fun getKeyForTable(tournament: String, season: Int, round: Int): String {
        Timber.d("230 NationalCupActivity getKeyForTable tournament is $tournament season is $season round is $round")
        return "$tournament $season $round"
    }

    private fun getNextKeyForTable(t: Table): String? {
        Timber.d("236 NationalCupActivity getNextKeyForTable t.getRound() is ${t.round}")
        // Round below 30 moves to the next round of the same season; round 30 moves to round 1 of
        // the next season only while the season is below serverState.season, e.g. season 4 round
        // 30 with server season 5 gives season 5 round 1, and with server season 4 gives null.
        return if (t.round < 30) getKeyForTable(t.tournament, t.season, t.round + 1) else if (t.season < serverState.season) getKeyForTable(t.tournament, t.season + 1, 1) else null
    }

    /**
     * Round 7 goes to round 6, round 1 of season 3 goes to round 30 of season 2, and round 1 of
     * season 1 has no predecessor.
     */
    private fun getPrevKeyForTable(t: Table): String? {
        return if (t.round > 1) {
            getKeyForTable(t.tournament, t.season, t.round - 1)
        } else if (t.season > 1) {
            getKeyForTable(t.tournament, t.season - 1, 30)
        } else {
            null
        }
    }

    override fun onClick(view: View) {
        if (view === binding.imageView1) {
            // getPrevKeyForTable returns null for season 1 round 1; there is no earlier table then,
            // so the back arrow is hidden.
            val prevKey = getPrevKeyForTable(viewModel.table)
            if (prevKey == null) {
                binding.imageView1.visibility = View.GONE
                return
            }
            // A cached table is shown at once; on a miss the view model loads it and the answer
            // comes back as a PrevTableResult event.
            val t = viewModel.cache!![prevKey]
            if (t == null) {
                viewModel.loadPrevTable(CydatraApplication.getLanguage())
            } else {
                viewModel.table = t
                initView()
            }
        } else if (view === binding.imageView2) {
            Timber.d("267 NationalCupActivity onClick else if ")
            // initView hides this arrow whenever the round is 30, so a click arrives with a round
            // below 30, for which getNextKeyForTable returns a key; a miss triggers a load
            // answered by a NextTableResult event.
            val t = viewModel.cache!![getNextKeyForTable(viewModel.table)!!]
            if (t == null) {
                Timber.d("270 NationalCupActivity onClick else if if (t == null) ")
                viewModel.loadNextTable(CydatraApplication.getLanguage())
            } else {
                Timber.d("273 NationalCupActivity onClick else if else ")
                viewModel.table = t
                initView()
            }
        }
    }

    override fun getViewBindingType(): Class<ActivityTablesBinding> = ActivityTablesBinding::class.java

    override fun getViewModelType(): Class<NationalCupViewModel> = NationalCupViewModel::class.java

    companion object {
        /**
         * Each extra name is prefixed with this class's canonical name so it cannot collide with
         * extras of other screens.
         */
        val DATA_KEY_TUTOR_HIDE: String = NationalCupActivity::class.java.canonicalName + ".DATA_KEY_TUTOR_HIDE"

        val DATA_KEY_TABLE: String = NationalCupActivity::class.java.canonicalName + ".DATA_KEY_TABLE"

        val DATA_KEY_TEAM_NAME: String = NationalCupActivity::class.java.canonicalName + ".DATA_KEY_TEAM_NAME"

        val DATA_KEY_CACHE: String = NationalCupActivity::class.java.canonicalName + ".DATA_KEY_CACHE"
    }
}
