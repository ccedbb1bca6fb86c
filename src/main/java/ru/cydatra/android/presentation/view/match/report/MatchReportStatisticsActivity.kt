/*
 * Shows a match report as pairs of progress views, one per side, for match statistics, real level
 * and current level. The report comes from the saved-state bundle when one exists, otherwise from
 * the launching intent. The screen is a vertical layout with a header above a scroll view that
 * holds the inflated report. Count statistics are scaled against the two sides' combined total,
 * pass accuracy against each side's own passes, and ball handling and levels against a fixed 100.
 * onSaveInstanceState writes the report back under the same key so that a recreated screen can
 * read it again.
 */
package ru.cydatra.android.presentation.view.match.report

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.views.HeaderView
import ru.cydatra.android.views.ProgressView

/**
 * Builds its whole view tree in onCydatraActivityCreated and keeps no other state than the report.
 */
class MatchReportStatisticsActivity : CydatraActivity() {
    /**
     * Assigned once at creation and then read with !! everywhere, so any later code must not run
     * before that assignment; also kept so onSaveInstanceState can store it.
     */
    private var mGameReport: MatchReport? = null
    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        // A saved bundle takes priority over the intent, so after recreation the stored copy is
        // shown. If neither holds the key the result is null and the first !! below throws; a
        // value of another type makes the cast throw.
        mGameReport = if (savedInstanceState != null) savedInstanceState.getSerializable(DATA_KEY_GAMEREPORT) as MatchReport? else intent.getSerializableExtra(DATA_KEY_GAMEREPORT) as MatchReport?

        // ******************************************************
        // View
        // ******************************************************
        val context: Context = this@MatchReportStatisticsActivity
        // The root is built in code: vertical, so the header sits above the scroll view added at
        // the end.
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundResource(R.drawable.moon_background)
        val header = HeaderView(context)
        header.text = getString(R.string.statistics)
        layout.addView(header)
        // Inflated with no parent because the view is attached to the ScrollView afterwards; with
        // a null root the layout_ attributes of the XML root element are not applied.
        val reportView =
            LayoutInflater.from(context)
                .inflate(R.layout.moon_match_report2, null)

        // Goals
        var pv =
            reportView
                .findViewById<View>(R.id.roundProgressGoals1) as ProgressView
        // Both goal views share one scale, the sum of both sides: goals 3 and 1 give max 4.0, so
        // the views fill 3/4 and 1/4. If both are 0, max is 0.0 as well.
        pv.max = (mGameReport!!.statistics1!!.goals + mGameReport!!.statistics2!!.goals).toDouble()
        pv.progress = mGameReport!!.statistics1!!.goals.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressGoals2) as ProgressView
        // The same sum is recomputed rather than reused, so the two views of a pair must keep
        // identical max expressions to stay comparable.
        pv.max = (mGameReport!!.statistics1!!.goals + mGameReport!!.statistics2!!.goals).toDouble()
        pv.progress = mGameReport!!.statistics2!!.goals.toDouble()

        // Hits
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressHits1) as ProgressView
        // Hits follow the goals pattern: side counts 12 and 8 give max 20.0 for both views.
        pv.max = (mGameReport!!.statistics1!!.hits + mGameReport!!.statistics2!!.hits).toDouble()
        pv.progress = mGameReport!!.statistics1!!.hits.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressHits2) as ProgressView
        pv.max = (mGameReport!!.statistics1!!.hits + mGameReport!!.statistics2!!.hits).toDouble()
        pv.progress = mGameReport!!.statistics2!!.hits.toDouble()

        // Hits on target
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressHitsTarget1) as ProgressView
        // Hits on target use the same shared total, e.g. 5 and 2 give max 7.0, progress 5.0 and
        // 2.0.
        pv.max =
                (mGameReport!!.statistics1!!.hitsTarget + mGameReport!!.statistics2!!.hitsTarget).toDouble()
        pv.progress = mGameReport!!.statistics1!!.hitsTarget.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressHitsTarget2) as ProgressView
        pv.max =
                (mGameReport!!.statistics1!!.hitsTarget + mGameReport!!.statistics2!!.hitsTarget).toDouble()
        pv.progress = mGameReport!!.statistics2!!.hitsTarget.toDouble()

        // Penalties
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressPenalties1) as ProgressView
        // Penalties: shared total of both sides as max, each side's own count as progress.
        pv.max =
                (mGameReport!!.statistics1!!.penalties + mGameReport!!.statistics2!!.penalties).toDouble()
        pv.progress = mGameReport!!.statistics1!!.penalties.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressPenalties2) as ProgressView
        pv.max =
                (mGameReport!!.statistics1!!.penalties + mGameReport!!.statistics2!!.penalties).toDouble()
        pv.progress = mGameReport!!.statistics2!!.penalties.toDouble()

        // Offsides
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressOffsides1) as ProgressView
        // Offsides: same shared-total scale as the blocks above.
        pv.max = (mGameReport!!.statistics1!!.offsides + mGameReport!!.statistics2!!.offsides).toDouble()
        pv.progress = mGameReport!!.statistics1!!.offsides.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressOffsides2) as ProgressView
        pv.max = (mGameReport!!.statistics1!!.offsides + mGameReport!!.statistics2!!.offsides).toDouble()
        pv.progress = mGameReport!!.statistics2!!.offsides.toDouble()

        // Corners
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressCorners1) as ProgressView
        // Corners: same shared-total scale, e.g. 6 and 4 give max 10.0.
        pv.max = (mGameReport!!.statistics1!!.corners + mGameReport!!.statistics2!!.corners).toDouble()
        pv.progress = mGameReport!!.statistics1!!.corners.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressCorners2) as ProgressView
        pv.max = (mGameReport!!.statistics1!!.corners + mGameReport!!.statistics2!!.corners).toDouble()
        pv.progress = mGameReport!!.statistics2!!.corners.toDouble()

        // Volleys
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressVolleys1) as ProgressView
        // Volleys: same shared-total scale.
        pv.max = (mGameReport!!.statistics1!!.volleys + mGameReport!!.statistics2!!.volleys).toDouble()
        pv.progress = mGameReport!!.statistics1!!.volleys.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressVolleys2) as ProgressView
        pv.max = (mGameReport!!.statistics1!!.volleys + mGameReport!!.statistics2!!.volleys).toDouble()
        pv.progress = mGameReport!!.statistics2!!.volleys.toDouble()

        // Passes
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressPasses1) as ProgressView
        // Passes are compared between the sides here; the accuracy block below compares each side
        // with itself instead.
        pv.max = (mGameReport!!.statistics1!!.passes + mGameReport!!.statistics2!!.passes).toDouble()
        pv.progress = mGameReport!!.statistics1!!.passes.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressPasses2) as ProgressView
        pv.max = (mGameReport!!.statistics1!!.passes + mGameReport!!.statistics2!!.passes).toDouble()
        pv.progress = mGameReport!!.statistics2!!.passes.toDouble()

        // AccuratePasses
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressAccuratePasses1) as ProgressView
        // Accurate passes compared across sides: 320 and 280 give max 600.0 for both views.
        pv.max =
                (mGameReport!!.statistics1!!.accuratePasses + mGameReport!!.statistics2!!.accuratePasses).toDouble()
        pv.progress = mGameReport!!.statistics1!!.accuratePasses.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressAccuratePasses2) as ProgressView
        pv.max =
                (mGameReport!!.statistics1!!.accuratePasses + mGameReport!!.statistics2!!.accuratePasses).toDouble()
        pv.progress = mGameReport!!.statistics2!!.accuratePasses.toDouble()

        // Passes accuracy
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressPassesAccuracy1) as ProgressView
        // Accuracy uses the side's own passes as max: 400 passes with 320 accurate fill 320/400.
        // Each side has its own max, so the two views are not on one scale; a side with 0 passes
        // gets max 0.0.
        pv.max = mGameReport!!.statistics1!!.passes.toDouble()
        pv.progress = mGameReport!!.statistics1!!.accuratePasses.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressPassesAccuracy2) as ProgressView
        pv.max = mGameReport!!.statistics2!!.passes.toDouble()
        pv.progress = mGameReport!!.statistics2!!.accuratePasses.toDouble()

        // Violations
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressViolations1) as ProgressView
        // Violations: shared-total scale like the other counts.
        pv.max = (mGameReport!!.statistics1!!.violations + mGameReport!!.statistics2!!.violations).toDouble()
        pv.progress = mGameReport!!.statistics1!!.violations.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressViolations2) as ProgressView
        pv.max = (mGameReport!!.statistics1!!.violations + mGameReport!!.statistics2!!.violations).toDouble()
        pv.progress = mGameReport!!.statistics2!!.violations.toDouble()

        // Ball handling
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressBallHandling1) as ProgressView
        // Ball handling is not summed; each side is drawn against a fixed 100, e.g. 55.0 and 45.0.
        pv.max = 100.0
        pv.progress = mGameReport!!.statistics1!!.ballHandling.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressBallHandling2) as ProgressView
        pv.max = 100.0
        pv.progress = mGameReport!!.statistics2!!.ballHandling.toDouble()

        // *************************************************
        // Real level
        // Goalkeepers
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressGoalkeepers1) as ProgressView
        // Real-level values are each drawn against a fixed 100, side 1 from realLevel1 and side 2
        // from realLevel2; either being null makes its !! throw.
        pv.max = 100.0
        pv.progress = mGameReport!!.realLevel1!!.goalkeepers.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressGoalkeepers2) as ProgressView
        pv.max = 100.0
        pv.progress = mGameReport!!.realLevel2!!.goalkeepers.toDouble()

        // Defenders
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressDefenders1) as ProgressView
        pv.max = 100.0
        // The model field is spelled defenedrs and is used as it stands.
        pv.progress = mGameReport!!.realLevel1!!.defenedrs.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressDefenders2) as ProgressView
        pv.max = 100.0
        pv.progress = mGameReport!!.realLevel2!!.defenedrs.toDouble()

        // Midfielders
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressMidfielders1) as ProgressView
        pv.max = 100.0
        // Midfielders follow the same fixed-100 scale as goalkeepers and defenders.
        pv.progress = mGameReport!!.realLevel1!!.midfielders.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressMidfielders2) as ProgressView
        pv.max = 100.0
        pv.progress = mGameReport!!.realLevel2!!.midfielders.toDouble()

        // Forwards
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressForwards1) as ProgressView
        pv.max = 100.0
        // Forwards: fixed-100 scale, one view per side.
        pv.progress = mGameReport!!.realLevel1!!.forwards.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressForwards2) as ProgressView
        pv.max = 100.0
        pv.progress = mGameReport!!.realLevel2!!.forwards.toDouble()

        // Averages
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressAverageRealLevel1) as ProgressView
        pv.max = 100.0
        // The average comes from the model as a single value; nothing is computed here from the
        // four positions above.
        pv.progress = mGameReport!!.realLevel1!!.average.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressAverageRealLevel2) as ProgressView
        pv.max = 100.0
        pv.progress = mGameReport!!.realLevel2!!.average.toDouble()

        // *************************************************
        // Current level
        // Goalkeepers
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressGoalkeepers3) as ProgressView
        // Current-level views use ids ending in 3 and 4 for sides 1 and 2, read from
        // realLevelCurrent1 and realLevelCurrent2 on the same fixed 100 scale.
        pv.max = 100.0
        pv.progress = mGameReport!!.realLevelCurrent1!!.goalkeepers.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressGoalkeepers4) as ProgressView
        pv.max = 100.0
        pv.progress = mGameReport!!.realLevelCurrent2!!.goalkeepers.toDouble()

        // Defenders
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressDefenders3) as ProgressView
        pv.max = 100.0
        // Same misspelt field as in the real-level block.
        pv.progress = mGameReport!!.realLevelCurrent1!!.defenedrs.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressDefenders4) as ProgressView
        pv.max = 100.0
        pv.progress = mGameReport!!.realLevelCurrent2!!.defenedrs.toDouble()

        // Midfielders
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressMidfielders3) as ProgressView
        pv.max = 100.0
        // Midfielders for the current level, side 1 on the id ending in 3.
        pv.progress = mGameReport!!.realLevelCurrent1!!.midfielders.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressMidfielders4) as ProgressView
        pv.max = 100.0
        pv.progress = mGameReport!!.realLevelCurrent2!!.midfielders.toDouble()

        // Forwards
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressForwards3) as ProgressView
        pv.max = 100.0
        // Forwards for the current level follow the same mapping of ids 3 and 4.
        pv.progress = mGameReport!!.realLevelCurrent1!!.forwards.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressForwards4) as ProgressView
        pv.max = 100.0
        pv.progress = mGameReport!!.realLevelCurrent2!!.forwards.toDouble()

        // Averages
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressAverageRealLevel3) as ProgressView
        pv.max = 100.0
        // Current-level averages are taken as stored, like the real-level ones.
        pv.progress = mGameReport!!.realLevelCurrent1!!.average.toDouble()
        pv =
                reportView
                        .findViewById<View>(R.id.roundProgressAverageRealLevel4) as ProgressView
        pv.max = 100.0
        pv.progress = mGameReport!!.realLevelCurrent2!!.average.toDouble()
        // Only the report is wrapped in the ScrollView, so the header stays fixed while the report
        // scrolls; a ScrollView holds a single direct child.
        val scrollView = ScrollView(context)
        scrollView.addView(reportView)
        layout.addView(scrollView)
        // Called last, after every progress view has its values, with the code-built layout as the
        // content.
        setContentView(layout)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The super call runs first so the platform's own view state is saved, and then the report
        // is added under the same key that onCydatraActivityCreated reads back. A null report is
        // stored as null and fails on the next creation.
        super.onSaveInstanceState(outState)
        outState.putSerializable(
            DATA_KEY_GAMEREPORT,
            mGameReport
        )
    }

    /**
     * One key serves both the intent extra and the saved state; a caller starting this screen must
     * put a MatchReport under it, or creation fails at the first !!.
     */
    companion object {
        val DATA_KEY_GAMEREPORT = "EXTRA_NAME_GAMEREPORT"
    }
}
