/*
 * Shows one season's cup table and lets the user step to the previous or next season. The prev and
 * next image views call the view model's loaders. Results come back as CupsEvent values, collected
 * only while the activity is started. A successful result replaces the view model's cupInfo,
 * updates intCurrentSeason, stores cupInfo in the cache under the season number, and rebuilds the
 * table header through initView. The tutorial dialog is shown on the first global layout pass.
 */
package ru.cydatra.android.presentation.view.cup

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch
import ru.cydatra.android.R
import ru.cydatra.android.databinding.ActivityTablesBinding
import ru.cydatra.android.model.cup.CupGames
import ru.cydatra.android.presentation.model.cup.CupsEvent
import ru.cydatra.android.presentation.viewmodel.cup.CupsViewModel
import ru.cydatra.android.tutorial.Tutorial
import timber.log.Timber

@AndroidEntryPoint
class CupsActivity: Hilt_CupsActivity<CupsViewModel, ActivityTablesBinding>(), ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
    override fun getViewBinding(): ActivityTablesBinding =
        ActivityTablesBinding.inflate(layoutInflater)

    override fun getViewBindingType() =
        ActivityTablesBinding::class.java

    override fun getViewModelType() =
        CupsViewModel::class.java

    companion object {
        /**
         * Each key is prefixed with this class's canonical name, so the extras keys cannot clash
         * with keys from other classes.
         */
        val DATA_KEY_TABLE = CupsActivity::class.java.canonicalName + ".DATA_KEY_TABLE"
        val DATA_KEY_FEDARATION_NAME = CupsActivity::class.java.canonicalName + ".DATA_KEY_TEAM_NAME"

        val DATA_KEY_CACHE = CupsActivity::class.java.canonicalName + ".DATA_KEY_CACHE"
        val DATA_SHOW_IN_HEADER_STRING = CupsActivity::class.java.canonicalName + ".DATA_KEY_SHOW_IN_HEADER"
        val DATA_FEDERATION_ID = CupsActivity::class.java.canonicalName + ".DATA_FEDERATION_ID"
    }

    /**
     * initView rebuilds this view each time and adds it to listView1 as a header.
     */
    private lateinit var cupTablesView: CupTableView
    private var roundCount = 0
    /**
     * Layout listeners fire on every layout pass, so this flag limits the tutorial to one showing
     * per activity instance.
     */
    private var tutorialShown = false

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        Timber.d("TablesActivity onCydatraActivityCreated")
    }

    override fun setUpViews() {
        binding.imageView1.setOnClickListener(this)
        binding.imageView2.setOnClickListener(this)

        initView()

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * The arrows are shown or hidden from the season of the first game. For example, if that
     * season equals intMaxSeason, imageView2 (next) is hidden. If it equals metadata.firstSeason,
     * imageView1 (previous) is hidden. With no teams, season is -1 and both arrows stay visible.
     */
    private fun initView() {
        val season = if (viewModel.cupInfo.cupTeams.isNotEmpty()) viewModel.cupInfo.getGameInCup(0).season else -1

        if (viewModel.cupInfo.cupTeams.isNotEmpty() && season == viewModel.intMaxSeason) {
            binding.imageView2.visibility = View.GONE
        } else {
            binding.imageView2.visibility = View.VISIBLE
        }

        if (viewModel.cupInfo.cupTeams.isNotEmpty() && season == viewModel.cupInfo.metadata.firstSeason) {
            binding.imageView1.visibility = View.GONE
        } else {
            binding.imageView1.visibility = View.VISIBLE
        }

        // Without removing the old table first, each reload would stack one more header above the
        // list.
        if (this::cupTablesView.isInitialized) {
            binding.listView1.removeHeaderView(cupTablesView)
        }

        binding.headerView.text = getString(R.string.cup_table_header, viewModel.stringShowInHeader, season)
        cupTablesView = CupTableView(this)
        cupTablesView.setCupTable(viewModel.cupInfo.cupTeams)

        binding.textView1.text = getString(R.string.cup_table_sub_header, viewModel.cupInfo.metadata.tournamentName, season).uppercase(Locale.getDefault())

        // The adapter is detached so the header is added while no adapter is set, and then a fresh
        // adapter is attached.
        binding.listView1.adapter = null

        binding.listView1.addHeaderView(cupTablesView)

        // The ListView shows its headers through the attached adapter, so an adapter with a single
        // blank row is set.
        val arrayAdapter = ArrayAdapter(this,
            android.R.layout.simple_list_item_1,
            android.R.id.text1,
            arrayOf(""))

        binding.listView1.adapter = arrayAdapter
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Collection stops when the activity stops and starts again when it starts, so events are
        // not handled while the activity is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    consumeEvent(it)
                }
            }
        }
    }

    /**
     * Event types other than these three are ignored.
     */
    fun consumeEvent(event: CupsEvent) {
        if (event is CupsEvent.TableNext) {
            onTableNextReceived(event.games)
        } else if (event is CupsEvent.TablePrev) {
            onTablePrevReceived(event.games)
        } else if (event is CupsEvent.Error) {
            onErrorReceived(event.error)
        }
    }

    /**
     * On success, both arrows are made visible first, and initView then hides any arrow at a
     * season boundary. A null result logs the current season and hides the next arrow.
     */
    private fun onTableNextReceived(games: Array<CupGames>?) {
        if (games != null) {
            binding.imageView2.visibility = View.VISIBLE
            binding.imageView1.visibility = View.VISIBLE

            viewModel.cupInfo.cupTeams = games
            viewModel.intCurrentSeason = viewModel.cupInfo.getGameInCup(0).season
            viewModel.cache.put(viewModel.cupInfo.getGameInCup(0).season.toString(), viewModel.cupInfo)
            initView()
        } else {
            Timber.e("Данные о туре не загрузились (" + viewModel.intCurrentSeason + ")")
            binding.imageView2.visibility = View.GONE
        }
    }

    /**
     * This mirrors onTableNextReceived, except that a null result hides the previous arrow
     * instead.
     */
    private fun onTablePrevReceived(games: Array<CupGames>?) {
        if (games != null) {
            binding.imageView1.visibility = View.VISIBLE
            binding.imageView2.visibility = View.VISIBLE

            viewModel.cupInfo.cupTeams = games

            viewModel.intCurrentSeason = viewModel.cupInfo.getGameInCup(0).season

            viewModel.cache.put(viewModel.cupInfo.getGameInCup(0).season.toString(), viewModel.cupInfo)

            initView()
        } else {
            Timber.e("Данные о туре не загрузились (" + viewModel.intCurrentSeason + ")")
            binding.imageView1.visibility = View.GONE
        }
    }

    override fun onGlobalLayout() {
        if (!tutorialShown) {
            Tutorial.CUP.showTutorialDialog(this)
            tutorialShown = true
        }
    }

    /**
     * Views are compared by identity. imageView1 loads the previous season and imageView2 loads
     * the next one, and each result arrives later as an event.
     */
    override fun onClick(v: View) {
        if (v === binding.imageView1) {
            binding.imageView1.visibility = View.VISIBLE
            viewModel.loadPrevious()
        } else if (v === binding.imageView2) {
            binding.imageView2.visibility = View.VISIBLE
            viewModel.loadNext()
        }
    }
}
