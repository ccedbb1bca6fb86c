/*
 * Shows one match report on a screen built in code, reaching it by one of two routes. Opened from
 * a view link, it reads the report id, nat and mode from the link path and asks the view model to
 * load the report; the GameReportResult2 event then stores it in mGameReport and builds the
 * screen. Opened any other way, it takes a serialized MatchReport from saved state or from the
 * intent extras and builds the screen at once. Screen builders, menu actions and the press
 * conference handler all read mGameReport, so it has to be set first. The companion loaders load a
 * report on an AsyncTask and start a new instance with it as an extra.
 */
package ru.cydatra.android.presentation.view.match.report

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.BlurredDialog
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.Cache
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.match.report.MatchLoadException
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.pressconference.PressConference
import ru.cydatra.android.model.team.Nat
import ru.cydatra.android.presentation.model.match.report.MatchReportEvent
import ru.cydatra.android.presentation.view.manager.ManagerView
import ru.cydatra.android.presentation.view.pressconference.PressConferenceActivity
import ru.cydatra.android.presentation.view.team.TeamView
import ru.cydatra.android.presentation.viewmodel.match.report.MatchReportViewModel
import ru.cydatra.android.views.HeaderView

@AndroidEntryPoint
class MatchReportActivity : Hilt_MatchReportActivity<MatchReportViewModel, ViewBinding>() {

    /* ------------------------------------------- */
    /* Constants ------------------------------- */
    /* ----------------------------------------- */
    companion object {
        /**
         * One key for both the intent extra and the saved state bundle, so a started instance and
         * a recreated one read the report from the same place.
         */
        val DATA_KEY_GAMEREPORT = "EXTRA_NAME_GAMEREPORT"

        @Deprecated("")
        fun loadGameReportAndShowActivity(parent: CydatraActivity, m: Match) {
            // The load starts only when a report exists, meaning reportId is not -1 and reportNat
            // is set; otherwise the call returns without doing anything.
            if (m.reportId != -1 && m.reportNat != null) {
                LoadGameReportAsyncTask(parent).execute(m)
            }
        }

        @Deprecated("")
        fun loadGameReportAndShowActivity(parent: Context, matchId: Int, mode: Int, natId: Int) {
            // Carries the match id, mode and nat to the cup task, which passes them to
            // MatchReport.loadMatchReportForCups in that order.
            val container = CupMatchInfoContainer()

            container.setmIntGameId(matchId)
            container.mode = mode
            container.nat = natId

            val task = LoadGameReportAsyncTaskForCups(parent)

            task.execute(container)
        }
    }

    /* -------------------------------------- */
    /* Fields ------------------------------- */
    /* ------------------------------------ */
    private var mGameReport: MatchReport? = null

    /* ---------------------------------------- */
    /* 1st Override                            */
    /* -------------------------------------- */
    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        if (isActionView) {
            if ("https://www.game-host.example/games/id--0/report.htm" == intent.dataString) {
                // Shown once the screen is up: the first (null) loading state, collected on start,
                // closes the dialog that is open by then.
                window.decorView.post { showExceptionDialog(MatchLoadException(0), { _, _ -> finish() }) }
            } else {
                // Path parsing, for example segments ["games", "id-15-3"]: substring(3) gives
                // "15-3", splitting on "-" gives ["15", "3"], so id is 15, nat is Nat.values()[3]
                // and mode is 0.
                val data = intent.data!!
                val pathSegments = data.pathSegments
                // With one segment or none, no load is requested and setGameReport is never called
                // from this branch.
                if (pathSegments.size > 1) {
                    val idFindString = pathSegments[1].substring(3)
                    // dropLastWhile removes trailing empty pieces, so "15-3-" still yields exactly
                    // ["15", "3"].
                    val ids = idFindString.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    try {
                        val id = ids[0].toInt()
                        val nat = Nat.values()[ids[1].toInt()]
                        // Mode 0 for "games" links, 1 for any other path
                        val mode = if ("games" == pathSegments[0])
                            0
                        else
                            1
                        viewModel.loadGameReport(id, nat, mode)
                    } catch (e: NumberFormatException) {
                        // A non-numeric id or nat is rethrown as a RuntimeException whose message
                        // is the whole link.
                        throw RuntimeException(intent.dataString)
                    }

                }
            }
        } else {
            // Saved state is checked first, so after recreation the report written by
            // onSaveInstanceState wins over the original extra.
            if (savedInstanceState != null) {
                mGameReport = savedInstanceState.getSerializable(DATA_KEY_GAMEREPORT) as MatchReport?
            } else {
                mGameReport = intent.getSerializableExtra(DATA_KEY_GAMEREPORT) as MatchReport?
            }
            setGameReport()
        }
    }

    /**
     * Show game report
     */
    private fun setGameReport() {
        // Builds the whole screen by hand: a vertical root holding the header and the inflated
        // report body, set as content only at the end. Calling it again replaces the earlier
        // screen.
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundResource(R.drawable.moon_report_background)

        val headerView = HeaderView(this)
        root.addView(headerView)

        headerView.text = mGameReport!!.championship
        // Titles and listeners are matched by position, so the six entries of both arrays must
        // stay in the same order.
        headerView.setMenu(
            arrayOf(
                getString(R.string.watch_match),
                getString(R.string.press_conferences),
                getString(R.string.composition) + " " + mGameReport!!.team1.name,
                getString(R.string.composition) + " " + mGameReport!!.team2.name,
                getString(R.string.statistics),
                getString(R.string.special_players)
            ),
            arrayOf(
                View.OnClickListener { AndroidUtils.watchVideo(mGameReport?.videoURL ?: "", this@MatchReportActivity) },
                View.OnClickListener { viewModel.loadPressConference(mGameReport!!.id, mGameReport!!.nat) },
                View.OnClickListener {
                    // Opens the first team's line-up with its own replacements and a title of the
                    // form "composition Team1".
                    val intent =
                        Intent(this@MatchReportActivity, MatchReportPlayersActivity::class.java)
                    intent.putExtra(
                        MatchReportPlayersActivity.DATA_KEY_PLAYERS,
                        mGameReport!!.composition1
                    )
                    intent.putExtra(
                        MatchReportPlayersActivity.DATA_KEY_REPLACES,
                        mGameReport!!.replaces1
                    )
                    intent.putExtra(
                        MatchReportPlayersActivity.DATA_KEY_TITLE,
                        getString(R.string.composition) + " " + mGameReport!!.team1.name
                    )
                    startActivity(intent)
                },
                View.OnClickListener {
                    // The same as the previous entry, but with the second team's composition,
                    // replacements and name.
                    val intent =
                        Intent(this@MatchReportActivity, MatchReportPlayersActivity::class.java)
                    intent.putExtra(
                        MatchReportPlayersActivity.DATA_KEY_PLAYERS,
                        mGameReport!!.composition2
                    )
                    intent.putExtra(
                        MatchReportPlayersActivity.DATA_KEY_REPLACES,
                        mGameReport!!.replaces2
                    )
                    intent.putExtra(
                        MatchReportPlayersActivity.DATA_KEY_TITLE,
                        getString(R.string.composition) + " " + mGameReport!!.team2.name
                    )
                    startActivity(intent)
                },
                View.OnClickListener {
                    // The statistics and special players screens each get the whole report under
                    // their own extra key.
                    val intent = Intent(
                        this@MatchReportActivity,
                        MatchReportStatisticsActivity::class.java
                    )
                    intent.putExtra(MatchReportStatisticsActivity.DATA_KEY_GAMEREPORT, mGameReport)
                    startActivity(intent)
                },
                View.OnClickListener {
                    val intent = Intent(
                        this@MatchReportActivity,
                        MatchReportSpecialPlayersActivity::class.java
                    )
                    intent.putExtra(
                        MatchReportSpecialPlayersActivity.DATA_KEY_MATCH_REPORT,
                        mGameReport
                    )
                    startActivity(intent)
                }
            )
        )

        // The body fills the space left under the header and is centred vertically.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER_VERTICAL
        val view1 = LayoutInflater.from(this).inflate(R.layout.moon_match_report1, root, false)
        root.addView(view1, params)

        (view1.findViewById<View>(R.id.managerView1) as ManagerView).manager =
            mGameReport!!.manager1
        (view1.findViewById<View>(R.id.managerView2) as ManagerView).manager =
            mGameReport!!.manager2

        PicassoInitializer
            .get()
            .load(mGameReport!!.team1.imagePath)
            .into(view1.findViewById<View>(R.id.imageView1) as ImageView)
        PicassoInitializer
            .get()
            .load(mGameReport!!.team2.imagePath)
            .into(view1.findViewById<View>(R.id.imageView2) as ImageView)

        (view1.findViewById<View>(R.id.teamView1) as TeamView).setTeam(mGameReport!!.team1)
        (view1.findViewById<View>(R.id.teamView2) as TeamView).setTeam(mGameReport!!.team2)

        (view1.findViewById<View>(R.id.textView1) as TextView).text = getString(R.string.previous_game_result_stars)

        val seasonView = view1.findViewById<View>(R.id.textView2) as TextView
        // The format string receives the day first and the season second.
        seasonView.text = String.format(
            getString(R.string.match_day_season),
            mGameReport!!.day,
            mGameReport!!.season
        )

        (view1.findViewById<View>(R.id.textView3) as TextView).text = mGameReport!!.date

        (view1.findViewById<View>(R.id.textView4) as TextView).text = mGameReport!!.stadium

        // Does the same as the second menu entry: it requests the press conference for this
        // report's id and nat.
        view1.findViewById<View>(R.id.button1).setOnClickListener {
            viewModel.loadPressConference(mGameReport!!.id, mGameReport!!.nat)
        }

        setContentView(root)
    }

    /* ---------------------------------------- */
    /* 2nd Override                            */
    /* -------------------------------------- */
    override fun onSaveInstanceState(outState: Bundle) {
        // Runs for both routes, so a report loaded from a link also survives recreation without a
        // second load.
        super.onSaveInstanceState(outState)
        // Stores the same key that onCydatraActivityCreated reads, so the report is restored after
        // recreation; a null report is stored as null.
        outState.putSerializable(DATA_KEY_GAMEREPORT, mGameReport)
    }
    // Observe data sent from ViewModel
    override fun observeViewModel() {
        // Events are collected only while the activity is at least started; collection stops on
        // stop and starts again on the next start.
        super.observeViewModel()

        val events = viewModel.events
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    consumeEvent(event)
                }
            }
        }
    }

    // Consume events from ViewModel
    private fun consumeEvent(event: MatchReportEvent) {
        // Event types not listed here, such as loading states, are ignored in this switch.
        when (event) {
            is MatchReportEvent.GameReportResult -> onGameReportResultReceived(event.report)
            is MatchReportEvent.GameReportResult2 -> onGameReportResult2Received(event.report)
            is MatchReportEvent.GameReportForCupsResult ->
                onGameReportForCupsResultReceived(event.report)
            is MatchReportEvent.PressConferenceResult ->
                onPressConferenceResultReceived(event.conference)
            is MatchReportEvent.Error -> onErrorReceived(event.error)
            else -> {}
        }
    }

    // Game report loaded
    private fun onGameReportResultReceived(report: MatchReport) {
        // Opens a new instance of this activity with the report as an extra instead of filling
        // this one; that instance builds its screen through the non-link branch.
        val intent = Intent(this, MatchReportActivity::class.java)
        intent.putExtra(DATA_KEY_GAMEREPORT, report)
        startActivity(intent)
    }

    // Game report loaded
    private fun onGameReportResult2Received(report: MatchReport) {
        // This is the link route's result: the report is kept here, so it is saved on recreation
        // and later menu actions can use it.
        mGameReport = report
        setGameReport()
    }

    // Game report loaded for Cups
    private fun onGameReportForCupsResultReceived(report: MatchReport) {
        // Handled the same way as GameReportResult: a new instance is started with the report as
        // an extra.
        val intent = Intent(this, MatchReportActivity::class.java)
        intent.putExtra(DATA_KEY_GAMEREPORT, report)
        startActivity(intent)
    }

    /**
     * Needs mGameReport to be set, because the title of the form "Team1 : Team2" is built from its
     * two team names.
     */
    private fun onPressConferenceResultReceived(conference: PressConference) {
        val intent = Intent(this, PressConferenceActivity::class.java)
        intent.putExtra("DATA_KEY_CONFERENCE", conference)
        intent.putExtra(
            "DATA_KEY_TITLE",
            mGameReport!!.team1.name + " : " + mGameReport!!.team2.name
        )
        startActivity(intent)
    }

    /* ------------------------------------------------- */
    /* Implementation ---------------------------------- */
    /* ----------------------------------------------- */
    @Deprecated("")
    private class LoadGameReportAsyncTask internal constructor(private val mParent: CydatraActivity) :
        AsyncTask<Match, Void, Exception?>() {
        /**
         * Written on the background thread and read in onPostExecute only when no error was
         * returned.
         */
        private var gameReport: MatchReport? = null

        override fun onPreExecute() {
            // Shows the parent's progress dialog; interrupting it cancels the task with
            // interruption allowed.
            CydatraActivity.showProgressDialog(mParent)
            CydatraActivity.setProgressDialogOnInterruptListener(
                mParent,
                object : BlurredDialog.OnInterruptListener {
                    override fun onInterrupt() {
                        this@LoadGameReportAsyncTask.cancel(true)
                    }
                })
        }

        /**
         * The exception is returned instead of thrown, so onPostExecute can tell success (null)
         * from failure and show the error on the main thread.
         */
        override fun doInBackground(vararg params: Match): Exception? {
            return try {
                val m = params[0]
                gameReport = MatchReport.loadMatchReport(
                    mParent.sessionData,
                    mParent.teamCache,
                    m.reportId,
                    m.reportNat,
                    m.mode
                )
                null
            } catch (e: Exception) {
                e
            }

        }

        override fun onPostExecute(error: Exception?) {
            // Nothing is done, not even closing the progress dialog, when the parent is finishing
            // or the task was cancelled.
            if (!(mParent.isFinishing || isCancelled())) {
                CydatraActivity.dismissProgressDialog(mParent)

                // On success a new MatchReportActivity gets the loaded report as an extra; on
                // failure the parent shows an exception dialog with no listener.
                if (error == null) {
                    val intent = Intent(mParent, MatchReportActivity::class.java)
                    intent.putExtra(DATA_KEY_GAMEREPORT, gameReport)
                    mParent.startActivity(intent)
                } else {
                    mParent.showExceptionDialog(error, null)
                }
            }
        }
    }

    @Deprecated("")
    private class LoadGameReportAsyncTaskForCups internal constructor(private val mParent: Context) :
        AsyncTask<CupMatchInfoContainer, Void, Exception?>() {
        private var gameReport: MatchReport? = null

        override fun onPreExecute() {
            CydatraActivity.showProgressDialog(mParent)
            CydatraActivity.setProgressDialogOnInterruptListener(
                mParent,
                object : BlurredDialog.OnInterruptListener {
                    override fun onInterrupt() {
                        this@LoadGameReportAsyncTaskForCups.cancel(true)
                    }
                })
        }

        /**
         * Needs mParent to be a CydatraActivity, because its session data is read through a cast.
         */
        override fun doInBackground(vararg params: CupMatchInfoContainer): Exception? {
            return try {
                val container = params[0]
                gameReport = MatchReport.loadMatchReportForCups(
                    (mParent as CydatraActivity).sessionData,
                    container.intGameId,
                    container.mode,
                    container.nat
                )
                null
            } catch (e: Exception) {
                e
            }

        }

        override fun onPostExecute(error: Exception?) {
            // Same requirement as the background cast: the parent has to be a CydatraActivity.
            val activity = mParent as CydatraActivity
            if (!(activity.isFinishing || isCancelled())) {
                // From here on it matches LoadGameReportAsyncTask: close the dialog, then start
                // the report screen or show the error.
                CydatraActivity.dismissProgressDialog(mParent)

                if (error == null) {
                    val intent = Intent(mParent, MatchReportActivity::class.java)
                    intent.putExtra(DATA_KEY_GAMEREPORT, gameReport)
                    mParent.startActivity(intent)
                } else {
                    activity.showExceptionDialog(error, null)
                }
            }
        }
    }

    /**
     * Tells the base class which view model to provide; the load requests and events above go
     * through it.
     */
    override fun getViewModelType(): Class<MatchReportViewModel> =
        MatchReportViewModel::class.java

    override fun getViewBindingType(): Class<ViewBinding> =
        ViewBinding::class.java

    /**
     * No binding is returned; setGameReport builds the layout in code and sets it with
     * setContentView.
     */
    override fun getViewBinding(): ViewBinding? = null
}
