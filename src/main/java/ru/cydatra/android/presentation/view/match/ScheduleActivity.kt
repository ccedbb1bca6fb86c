/*
 * Shows one team's match schedule, with a season list on the left and, on the right, a fragment
 * holding the matches of the chosen season. The team, the load-request mode and the tutorial flag
 * come from the launching intent, or from the saved state after recreation. Each season click
 * builds a new fragment from these values, and the fragment passes them to its view model and then
 * asks it for that season's games. In load-request mode, tapping a match fetches a composition and
 * returns it as this activity's result. Otherwise it opens the match report screen.
 */
package ru.cydatra.android.presentation.view.match

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlinx.coroutines.launch

import ru.cydatra.android.core.presentation.view.BaseListFragment
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.MasterAdapter
import ru.cydatra.android.R
import ru.cydatra.android.model.composition.Composition
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.match.MatchSchedule
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.presentation.model.match.MatchesListEvent
import ru.cydatra.android.presentation.model.match.ScheduleEvent
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity
import ru.cydatra.android.presentation.viewmodel.match.MatchesListViewModel
import ru.cydatra.android.presentation.viewmodel.match.ScheduleViewModel
import ru.cydatra.android.tutorial.Tutorial
import ru.cydatra.android.views.HeaderView

import timber.log.Timber

@AndroidEntryPoint
class ScheduleActivity : Hilt_ScheduleActivity<ScheduleViewModel, ViewBinding>(),
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * These keys serve both as intent extra names and as saved-state keys, so a caller and a
     * recreation supply the same values.
     */
    companion object {
        val DATA_KEY_MODE = "DATA_KEY_MODE"
        val DATA_KEY_TEAM = "DATA_KEY_TEAM"
        val DATA_KEY_TUTOR_HIDE = "DATA_KEY_TUTOR_HIDE"
    }

    /**
     * When true, a match click loads a composition and finishes with it as the result; when false
     * it opens a match report.
     */
    private var mModeLoadRequest = false
    /**
     * Must be non-null once onCydatraActivityCreated has read it, because the header text and
     * getSeasons dereference it with !!.
     */
    private var mTeam: Team? = null
    private lateinit var mHeaderView: HeaderView
    /**
     * The intent default is true, so the tutorial only appears when the caller explicitly passes
     * false.
     */
    private var mTutorialShown = false

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        // Saved state wins over the intent, so values restored after a configuration change are
        // not replaced by the original extras.
        if (savedInstanceState != null) {
            mModeLoadRequest = savedInstanceState.getBoolean(DATA_KEY_MODE, false)
            mTeam = savedInstanceState.getSerializable(DATA_KEY_TEAM) as Team?
            mTutorialShown = savedInstanceState.getBoolean(DATA_KEY_TUTOR_HIDE)
        } else {
            mModeLoadRequest = intent.getBooleanExtra(DATA_KEY_MODE, false)
            mTeam = intent.getSerializableExtra(DATA_KEY_TEAM) as Team?
            mTutorialShown = intent.getBooleanExtra(DATA_KEY_TUTOR_HIDE, true)
        }
        val context = this
        val layout = LinearLayout(context)
        val lLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundResource(R.drawable.moon_background)
        mHeaderView = HeaderView(context)
        mHeaderView.setText(String.format(getString(R.string.schedule_of), mTeam!!.name))
        layout.addView(mHeaderView)
        val layLayoutSchedule = LinearLayout(context)
        // With weightSum 10 and child weights 2 and 8, the season list takes 20% of the width and
        // the fragment container 80%.
        layLayoutSchedule.weightSum = 10F
        layLayoutSchedule.orientation = LinearLayout.HORIZONTAL
        // The fixed ids let the fragment manager find frameLayout1 as the replace target in
        // transact.
        layLayoutSchedule.id = R.id.linearLayout1
        layLayoutSchedule.layoutParams = lLayoutParams
        val listOfMargin = resources
            .getDimension(R.dimen.activity_margin_small)
            .toInt()
        val lParamsList = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2F)
        lParamsList.setMargins(0, 0, listOfMargin, 0)
        val seasonList = ListView(context)
        seasonList.layoutParams = lParamsList
        seasonList.id = R.id.listView1
        layLayoutSchedule.addView(seasonList)
        val lParamsSchedule = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 8F)
        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams = lParamsSchedule
        frameLayout.id = R.id.frameLayout1
        layLayoutSchedule.addView(frameLayout)
        layout.addView(layLayoutSchedule)
        setContentView(layout)
        // Labels are built in the same order as getSeasons, so the label at position i stands for
        // seasons[i], which transact relies on when it passes i.
        val seasons = getSeasons()
        val listOfSelecting = ArrayList<String>()
        for (i in seasons.indices) {
            listOfSelecting.add(
                getString(R.string.season_format, seasons[i]).uppercase(
                    Locale.getDefault()
                )
            )
        }
        // The clicked row position goes straight to transact as the season index.
        val adapter = MasterAdapter(this, listOfSelecting, true,
            object : MasterAdapter.Callbacks {
                override fun onItemClick(i: Int) {
                    transact(i)
                }
            })
        seasonList.adapter = adapter

        // Index 0 is the newest season, because getSeasons fills the array in descending order.
        transact(0)
        // onGlobalLayout runs after layout passes of this root, which lets the tutorial dialog
        // open once the screen has been laid out.
        layout.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * Each call replaces whatever fragment is in frameLayout1 with a new one carrying the index,
     * the full season array, the mode and the team; the fragment resolves the index against that
     * array itself.
     */
    private fun transact(index: Int) {
        val frag = ScheduleActivity.MatchesListFragment()
        val args = Bundle()
        args.putInt(ScheduleActivity.MatchesListFragment.Companion.DATA_KEY_INDEX, index)
        args.putIntArray(
            ScheduleActivity.MatchesListFragment.Companion.DATA_KEY_SEASONS,
            getSeasons()
        )
        args.putBoolean(ScheduleActivity.MatchesListFragment.Companion.DATA_KEY_MODE, mModeLoadRequest)
        args.putSerializable(ScheduleActivity.MatchesListFragment.Companion.DATA_KEY_TEAM, mTeam)
        frag.arguments = args

        supportFragmentManager.beginTransaction().replace(R.id.frameLayout1, frag).commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(DATA_KEY_MODE, mModeLoadRequest)
        outState.putSerializable(DATA_KEY_TEAM, mTeam)
        outState.putBoolean(DATA_KEY_TUTOR_HIDE, mTutorialShown)
    }

    /**
     * Builds the seasons from the server's current season down to the team's starting season.
     * Example: starting season 8 and server season 10 give a count of 2, an array of size 3 and
     * the values [10, 9, 8]. When both are equal the result is just [season].
     */
    private fun getSeasons(): IntArray {
        val startingSeason = mTeam!!.startingSeason
        // serverState must already be set here, or the !! throws.
        val season = serverState!!.season
        val wholeSeasonsCount = season - startingSeason
        val seasons = IntArray(wholeSeasonsCount + 1)
        // The loop writes position season - j, so it counts up from 0 while j counts down and
        // stops after writing startingSeason.
        if (startingSeason <= season) {
            var j = season
            while (true) {
                seasons[season - j] = j
                if (j == startingSeason) break
                j--
            }
        }
        return seasons
    }

    /**
     * Shows the matches of one season. Its arguments are read in onViewCreated, not in onCreate.
     */
    @AndroidEntryPoint
    class MatchesListFragment() : Hilt_ScheduleActivity_MatchesListFragment<MatchesListViewModel>() {
        private var mSeasons: IntArray? = null
        private var modeLoadRequest = false
        private var mTeam: Team? = null
        /**
         * Holds the season number, not the index, for comparison with the server's current season
         * in onGamesResultReceived.
         */
        private var selectedSeason: Int = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
        }

        companion object {
            val DATA_KEY_TEAM = "DATA_KEY_TEAM"
            val DATA_KEY_INDEX = "DATA_KEY_INDEX"
            val DATA_KEY_SEASONS = "DATA_KEY_SEASONS"
            val DATA_KEY_MODE = "DATA_KEY_MODE"
        }

        /**
         * Collection runs only while the fragment is at least STARTED and restarts each time it
         * returns to that state, so no event reaches a stopped UI.
         */
        override fun observeViewModel() {
            super.observeViewModel()
            val events = viewModel.events
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    events.collect { consumeEvent(it) }
                }
            }
        }

        private fun consumeEvent(event: MatchesListEvent) {
            when (event) {
                is MatchesListEvent.GamesResult -> {
                    onGamesResultReceived(event.games)
                }
                is MatchesListEvent.Error -> {
                    onErrorReceived(event.error)
                }
                is MatchesListEvent.CompositionResult -> {
                    onCompositionResultReceive(event.composition)
                }
                is MatchesListEvent.MatchReportResult -> {
                    onMatchReportResultReceived(event.report)
                }
            }
        }

        /**
         * установка расписания матчей на сезон для команды
         *
         * @param matches - лист матчей для загрузки
         */
        private fun onGamesResultReceived(matches: List<MatchSchedule>) {
            // An empty result sets no adapter, so the list shows its empty text and keeps its
            // background.
            if (matches.isNotEmpty()) {
                // The adapter is set before the scroll check because getItem and setSelection work
                // on the list just shown.
                val activity = requireActivity() as CydatraActivity
                val groupListAdapter = ScheduleAdapter(requireActivity(), matches)
                listAdapter = groupListAdapter

                val server = activity.serverState
                val team = activity.team
                // Auto-scroll only applies to the current server season of the activity's own
                // team, matched by id.
                if (server != null && server.season == selectedSeason && team != null && team.id == mTeam!!.id) {
                    // Scans from the end for the last match that has a score and selects the row
                    // before it, so that match appears second from the top. Example: rows 0 to 4
                    // scored and row 5 unknown gives i = 4 and a selection of 3. A scored row 0
                    // selects 0, and with no scored row nothing is selected.
                    for (i in groupListAdapter.count - 1 downTo 0) {
                        val item = groupListAdapter.getItem(i)
                        if (item!!.team1Score != Match.SCORE_UNKNOWN_YET) {
                            val newIndex = if (i != 0) i - 1 else i
                            listView.setSelection(newIndex)
                            break
                        }
                    }
                }
            }
            // Called for empty results too, so the empty text replaces the progress state.
            setListShown(true)
        }

        private fun onCompositionResultReceive(composition: Composition) {
            val intent = Intent()
            // The caller that started this activity in load-request mode reads the composition
            // from the "request" extra of the RESULT_OK result.
            intent.putExtra("request", composition)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }

        private fun onMatchReportResultReceived(report: MatchReport) {
            val intent = Intent(activity, MatchReportActivity::class.java)
            intent.putExtra(MatchReportActivity.DATA_KEY_GAMEREPORT, report)
            startActivity(intent)
        }

        override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
            super.onListItemClick(l, v, position, id)
            val match = l.adapter.getItem(position) as MatchSchedule
            if (modeLoadRequest) {
                val compositionPath = match.compositionPath
                // The request URL is the configured server base with the match's compositionPath
                // appended.
                val loadUrl = ru.cydatra.android.config.AppConfig.serverUrl("https://www.match-server.example") + compositionPath
                Timber.d("load url = $loadUrl")
                // A URL ending in "/.leg" is treated as a missing file: an error dialog is shown
                // and no request is sent.
                if (loadUrl.endsWith("/.leg")) {
                    val activity: CydatraActivity = requireCydatraActivity()
                    activity.showSimpleMessageDialog(
                        getString(R.string.error),
                        "Файл отсутствует!",
                        null
                    )
                } else {
                    viewModel.loadCompositionRequest(loadUrl)
                }
            } else {
                viewModel.loadGameReport(match)
            }
        }

        /**
         * The background is cleared only when an adapter exists, so an empty or failed load keeps
         * the background behind the empty text.
         */
        override fun setListShown(shown: Boolean) {
            super.setListShown(shown)
            if (shown && listAdapter != null) {
                requireView().background = null
            }
        }

        override fun onStart() {
            // Set before super.onStart so the text is in place whenever the list is shown without
            // an adapter.
            setEmptyText("Произошла ошибка при загрузке")
            super.onStart()
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val v = super.onCreateView(inflater, container, savedInstanceState)
            return v
        }

        /**
         * setArguments runs before loadGames, so the view model already has the team, mode and
         * season array when it receives only the index.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            val args = requireArguments()
            mSeasons = args.getIntArray(DATA_KEY_SEASONS)
            modeLoadRequest = args.getBoolean(DATA_KEY_MODE, false)
            mTeam = args.getSerializable(DATA_KEY_TEAM) as Team?

            viewModel.setArguments(modeLoadRequest, mTeam!!, mSeasons!!)
            val seasonIndex = args.getInt(DATA_KEY_INDEX)
            // Throws if the index lies outside the array; transact passes positions from the label
            // list built from the same getSeasons result.
            selectedSeason = mSeasons!![seasonIndex]

            viewModel.loadGames(seasonIndex)
        }

        override fun getViewModelType(): Class<MatchesListViewModel> =
            MatchesListViewModel::class.java
    }

    /**
     * Only ScheduleEvent.Error is handled at activity level; game, composition and report events
     * belong to the fragment's view model.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { consumeEvent(it) }
            }
        }
    }

    /**
     * The layout is built in code in onCydatraActivityCreated, so no binding is supplied.
     */
    override fun getViewBinding(): ViewBinding? {
        return null
    }

    /**
     * Returns the base interface type, because the layout is built in code and no concrete binding
     * class exists.
     */
    override fun getViewBindingType(): Class<ViewBinding> {
        return ViewBinding::class.java
    }

    override fun getViewModelType(): Class<ScheduleViewModel> {
        return ScheduleViewModel::class.java
    }

    private fun consumeEvent(event: ScheduleEvent) {
        when(event){
            is ScheduleEvent.Error ->
                onErrorReceived(event.error)
        }
    }

    /**
     * This runs on each layout pass, and the flag limits the tutorial to one display. The flag is
     * saved in onSaveInstanceState, so recreation does not show the tutorial again.
     */
    override fun onGlobalLayout() {
        if (!mTutorialShown) {
            Tutorial.SCHEDULE.showTutorialDialog(this)
            mTutorialShown = true
        }
    }
}
