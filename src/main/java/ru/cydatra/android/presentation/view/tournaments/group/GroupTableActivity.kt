/*
 * Shows one group tournament table and lets the user step backwards and forwards through rounds
 * and seasons. Every table seen is cached in the view model under a key built from tournament,
 * season and round. An arrow click checks that cache first; on a miss it asks the view model to
 * load the neighbouring table. That result comes back as an event, collected only while the
 * activity is started, which caches it and redraws the screen. The season and round of the first
 * table shown set how far the next arrow may go, and they survive recreation through saved state.
 */
package ru.cydatra.android.presentation.view.tournaments.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.databinding.ActivityTablesBinding
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.tournament.GameType
import ru.cydatra.android.model.tournament.GameTypeHelper
import ru.cydatra.android.model.tournament.group.MatchGroup
import ru.cydatra.android.model.tournament.group.MatchGroupTable
import ru.cydatra.android.presentation.model.tournaments.group.GroupTableEvent
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity
import ru.cydatra.android.presentation.viewmodel.tournaments.group.GroupTableViewModel

@AndroidEntryPoint
class GroupTableActivity: Hilt_GroupTableActivity<GroupTableViewModel, ActivityTablesBinding>(), View.OnClickListener  {
    /**
     * Round of the first table shown. With the season it marks the furthest point the next arrow
     * may reach. It is set once on creation or restored from saved state, and it does not follow
     * the current table.
     */
    private var mIntMaxTableRound = 0

    /**
     * Season of the starting table; the next arrow compares season first, then round.
     */
    private var mIntMaxTableSeason = 0

    companion object {
        private val DATA_KEY_MAX_SEASON = GroupTableActivity::class.java.canonicalName + ".DATA_KEY_MAX_SEASON"
        private val DATA_KEY_MAX_ROUND = GroupTableActivity::class.java.canonicalName + ".DATA_KEY_MAX_ROUND"
        val DATA_KEY_TABLE = GroupTableActivity::class.java.canonicalName + ".DATA_KEY_TABLE"
        val DATA_KEY_CACHE = GroupTableActivity::class.java.canonicalName + ".DATA_KEY_CACHE"
    }

    override fun getViewBinding() = ActivityTablesBinding.inflate(layoutInflater)

    override fun getViewBindingType() = ActivityTablesBinding::class.java

    override fun getViewModelType() = GroupTableViewModel::class.java

    /**
     * Only the forward bounds are saved here; the current table and the cache are kept by the view
     * model.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(DATA_KEY_MAX_SEASON, mIntMaxTableSeason)
        outState.putInt(DATA_KEY_MAX_ROUND, mIntMaxTableRound)
    }

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        // The map is created only when the view model has none, and it is seeded with the current
        // table so stepping back to it needs no reload. After recreation the existing map is kept.
        if (viewModel.cache == null) {
            viewModel.cache = HashMap()
            viewModel.cache!![getKey(viewModel.table.tournament, viewModel.table.season, viewModel.table.round)] = viewModel.table
        }
        // The single menu entry requests the match groups for the current table's tournament and
        // season. The answer arrives later as a MatchGroupsResult event.
        binding.headerView.setMenu(intArrayOf(R.string.group_playoff), arrayOf(View.OnClickListener {
            val tid = GameTypeHelper.getTid(viewModel.table.tournament)
            viewModel.loadMatchGroups(tid, viewModel.table.season)
        }))
        binding.imageView1.setOnClickListener(this)
        binding.imageView2.setOnClickListener(this)
        // A saved round key means the activity is being restored; otherwise it is a fresh start,
        // and the bounds come from the table shown first.
        if (savedInstanceState != null && savedInstanceState.containsKey(DATA_KEY_MAX_ROUND)) {
            mIntMaxTableSeason = savedInstanceState.getInt(DATA_KEY_MAX_SEASON)
            mIntMaxTableRound = savedInstanceState.getInt(DATA_KEY_MAX_ROUND)
        } else {
            mIntMaxTableSeason = viewModel.table.season
            mIntMaxTableRound = viewModel.table.round
        }
        initView()
    }

    private fun getKey(tournament: GameType, seasion: Int, round: Int): String{
        return "$tournament $seasion $round"
    }

    private fun initView() {
        // Hides the next arrow once the current table is at or past the bounds. Example with
        // bounds season 3, round 10: season 3 round 10 hides it, season 3 round 9 shows it, and
        // season 4 round 1 hides it. The header, subtitle and list adapter are rebuilt on every
        // call, so this runs after each table change.
        if (viewModel.table.season > mIntMaxTableSeason ||
                (viewModel.table.season == mIntMaxTableSeason && viewModel.table.round >= mIntMaxTableRound)) {
            binding.imageView2.visibility = View.INVISIBLE
        } else {
            binding.imageView2.visibility = View.VISIBLE
        }
        binding.headerView.text = getString(R.string.tornament_table2, viewModel.table.title)
        binding.textView1.text = getString(R.string.tornament_table3, viewModel.table.season, viewModel.table.round)
        val adapter = GroupTableAdapter(this,
                viewModel.table)
        binding.listView1.adapter = adapter
        // Each list item is cast to Match; tapping one requests its report, which arrives as a
        // MatchReportResult event.
        binding.listView1.onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>, view: View?, position: Int, id: Long ->
            val match = parent.getItemAtPosition(position) as Match
            viewModel.loadGameReport(match)
        }
    }

    // Rounds run from 1 to 30 within a season
    private fun getNextKey(tournament: GameType, season: Int, round: Int): String? {
        // Example: season 2 round 30 gives season 3 round 1 while the server's season is 3 or
        // higher; otherwise the result is null.
        return if (round < 30) {
            getKey(tournament, season, round + 1)
        } else {
            if (season < serverState.season) {
                getKey(tournament, season + 1, 1)
            } else null
        }
    }

    /**
     * Example: season 2 round 1 gives season 1 round 30, and season 1 round 1 gives null because
     * nothing comes earlier.
     */
    private fun getPrevKey(tournament: GameType, season: Int, round: Int): String? {
        return if (round > 1) {
            getKey(tournament, season, round - 1)
        } else {
            if (season > 1) {
                getKey(tournament, season - 1, 30)
            } else null
        }
    }

    override fun onClick(v: View) {
        if (v === binding.imageView1) {
            val prevKey = getPrevKey(viewModel.table.tournament, viewModel.table.season, viewModel.table.round)
            // At season 1 round 1 there is nothing earlier, so the previous arrow is removed.
            if (prevKey == null) {
                binding.imageView1.visibility = View.GONE
                return
            }
            val mGameTable = viewModel.cache!![prevKey]
            // On a cache miss the table is not swapped here; it changes only when
            // PrevGroupTableResult arrives.
            if (mGameTable == null) {
                binding.imageView1.visibility = View.VISIBLE
                viewModel.loadPrevTable(CydatraApplication.language)
            } else {
                viewModel.table = mGameTable
                initView()
            }
        } else if (v === binding.imageView2) {
            // A cache hit swaps the table at once, without loading anything.
            val mGameTable = viewModel.cache!![getNextKey(viewModel.table.tournament, viewModel.table.season, viewModel.table.round)!!]
            if (mGameTable == null) {
                binding.imageView2.visibility = View.VISIBLE
                viewModel.loadNextTable()
            } else {
                viewModel.table = mGameTable
                initView()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // repeatOnLifecycle cancels collection when the activity drops below STARTED and starts it
        // again on return, so no event is handled while the activity is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { consumeEvent(it) }
            }
        }
    }

    private fun consumeEvent(event: GroupTableEvent) {
        when (event) {
            is GroupTableEvent.PrevGroupTableResult -> onPrevGroupTableResultReceived(event.table)
            is GroupTableEvent.NextGroupTableResult -> onNextGroupTableResultReceived(event.table)
            is GroupTableEvent.MatchGroupsResult -> onMatchGroupsResultReceived(event.groups)
            is GroupTableEvent.MatchReportResult -> onMatchReportReceived(event.report)
            is GroupTableEvent.Error -> onErrorReceived(event.error)
        }
    }

    /**
     * A null table means there is no earlier table, so the previous arrow is removed. Any table
     * received is cached under the same key format the arrows look up.
     */
    private fun onPrevGroupTableResultReceived(table: MatchGroupTable?) {
        if (table != null) {
            viewModel.table = table
            viewModel.cache!![getKey(table.tournament, table.season, table.round)] = table
            initView()
        } else {
            binding.imageView1.visibility = View.GONE
        }
    }

    /**
     * Mirrors the previous-table handler: a null table removes the next arrow, and a loaded table
     * is cached and shown.
     */
    private fun onNextGroupTableResultReceived(table: MatchGroupTable?) {
        if (table != null) {
            viewModel.table = table
            viewModel.cache!![getKey(table.tournament, table.season, table.round)] = table
            initView()
        } else {
            binding.imageView2.visibility = View.GONE
        }
    }

    private fun onMatchGroupsResultReceived(groups: List<MatchGroup>?) {
        // The groups are copied into an ArrayList before being put into the intent. If the groups
        // are null, an error dialog is shown instead of opening the group screen.
        if (groups != null) {
            val intent = Intent(this, TournamentGroupActivity::class.java)
            val s = String.format(getString(R.string.tournament_group_title),
                    getString(ObjectResourceMapper.getString(viewModel.table.tournament)), viewModel.table.season)
            intent.putExtra("DATA_KEY_TITLE", s)
            intent.putExtra("DATA_KEY_GROUP_MATCHES", ArrayList(groups))
            startActivity(intent)
        } else {
            showSimpleMessageDialog("Ошибка", "Невозможно загрузить турнир. Возможно матчи еще не сыграны.", null)
        }
    }

    /**
     * The report is passed under the key that MatchReportActivity defines for it.
     */
    private fun onMatchReportReceived(report: MatchReport) {
        val intent = Intent(this, MatchReportActivity::class.java)
        intent.putExtra(MatchReportActivity.DATA_KEY_GAMEREPORT, report)
        startActivity(intent)
    }
}
