/*
 * Shows a match report as pairs of round progress indicators, one per team for each statistic, and
 * puts the two team names in text views. onCreateView reads a serialized MatchReport from the
 * fragment arguments and fills every pair from statistics1 and statistics2. For most pairs, both
 * indicators use the two teams' combined value as their maximum, so each one shows that team's
 * share. Pass accuracy instead uses each team's own pass count as the maximum, and ball handling
 * uses a fixed 100.0. The report must be in the arguments under
 * MatchReportActivity.DATA_KEY_GAMEREPORT before the view is created.
 */
package ru.cydatra.android.presentation.view.match.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.cydatra.android.R
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.views.ProgressView

class MatchReportStatisticsFragment : Fragment()
{
    /**
     * Set only inside onCreateView from the arguments and never cleared, so it stays null until a
     * view has been built once.
     */
    private var mMatchReport: MatchReport? = null

    /**
     * Builds the statistics layout only while an activity is attached and not finishing; otherwise
     * it defers to the base Fragment, which returns null for a fragment built with the no-argument
     * constructor.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View?

        if (activity != null && !requireActivity().isFinishing)
        {
            // Inflated with a null root and without attaching to container, so the root's layout
            // attributes get no parent params; the fragment manager attaches the returned view
            // itself.
            view = inflater.inflate(R.layout.fragment_game_statistics, null)

            // The same activity_margin dimension pads all four sides of the root view.
            val margin = resources.getDimensionPixelSize(R.dimen.activity_margin)

            view.setPadding(margin, margin, margin, margin)

            // requireArguments throws IllegalStateException when no arguments bundle was set, so
            // the caller must always supply one.
            val args = requireArguments()

            // The cast tolerates a missing key, but every read below uses !!, so a missing or null
            // report fails with NullPointerException at the first indicator.
            mMatchReport = args.getSerializable(MatchReportActivity.DATA_KEY_GAMEREPORT) as MatchReport?

            var progressView = view.findViewById<View>(R.id.roundProgressGoals1) as ProgressView
            // Both goal indicators share one maximum. For example, goals of 2 and 1 give each
            // indicator a maximum of 3, with progress 2 on the first and 1 on the second.
            progressView.setMax(mMatchReport!!.statistics1.goals + mMatchReport!!.statistics2.goals)
            progressView.setProgress(mMatchReport!!.statistics1.goals)
            progressView = view.findViewById<View>(R.id.roundProgressGoals2) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.goals + mMatchReport!!.statistics2.goals)
            progressView.setProgress(mMatchReport!!.statistics2.goals)

            progressView = view.findViewById<View>(R.id.roundProgressHits1) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.hits + mMatchReport!!.statistics2.hits)
            progressView.setProgress(mMatchReport!!.statistics1.hits)
            progressView = view.findViewById<View>(R.id.roundProgressHits2) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.hits + mMatchReport!!.statistics2.hits)
            progressView.setProgress(mMatchReport!!.statistics2.hits)

            // Every pair from here to violations follows the goals pattern: a shared sum as the
            // maximum, with suffix 1 fed from statistics1 and suffix 2 from statistics2.
            progressView = view.findViewById<View>(R.id.roundProgressHitsTarget1) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.hitsTarget + mMatchReport!!.statistics2.hitsTarget)
            progressView.setProgress(mMatchReport!!.statistics1.hitsTarget)
            progressView = view.findViewById<View>(R.id.roundProgressHitsTarget2) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.hitsTarget + mMatchReport!!.statistics2.hitsTarget)
            progressView.setProgress(mMatchReport!!.statistics2.hitsTarget)

            progressView = view.findViewById<View>(R.id.roundProgressPenalties1) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.penalties + mMatchReport!!.statistics2.penalties)
            progressView.setProgress(mMatchReport!!.statistics1.penalties)
            progressView = view.findViewById<View>(R.id.roundProgressPenalties2) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.penalties + mMatchReport!!.statistics2.penalties)
            progressView.setProgress(mMatchReport!!.statistics2.penalties)

            progressView = view.findViewById<View>(R.id.roundProgressOffsides1) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.offsides + mMatchReport!!.statistics2.offsides)
            progressView.setProgress(mMatchReport!!.statistics1.offsides)
            progressView = view.findViewById<View>(R.id.roundProgressOffsides2) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.offsides + mMatchReport!!.statistics2.offsides)
            progressView.setProgress(mMatchReport!!.statistics2.offsides)

            progressView = view.findViewById<View>(R.id.roundProgressCorners1) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.corners + mMatchReport!!.statistics2.corners)
            progressView.setProgress(mMatchReport!!.statistics1.corners)
            progressView = view.findViewById<View>(R.id.roundProgressCorners2) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.corners + mMatchReport!!.statistics2.corners)
            progressView.setProgress(mMatchReport!!.statistics2.corners)

            progressView = view.findViewById<View>(R.id.roundProgressVolleys1) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.volleys + mMatchReport!!.statistics2.volleys)
            progressView.setProgress(mMatchReport!!.statistics1.volleys)
            progressView = view.findViewById<View>(R.id.roundProgressVolleys2) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.volleys + mMatchReport!!.statistics2.volleys)
            progressView.setProgress(mMatchReport!!.statistics2.volleys)

            progressView = view.findViewById<View>(R.id.roundProgressPasses1) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.passes + mMatchReport!!.statistics2.passes)
            progressView.setProgress(mMatchReport!!.statistics1.passes)
            progressView = view.findViewById<View>(R.id.roundProgressPasses2) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.passes + mMatchReport!!.statistics2.passes)
            progressView.setProgress(mMatchReport!!.statistics2.passes)

            // Accurate passes are still compared between the teams here, unlike the accuracy pair
            // below, which compares them against each team's own passes.
            progressView = view.findViewById<View>(R.id.roundProgressAccuratePasses1) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.accuratePasses + mMatchReport!!.statistics2.accuratePasses)
            progressView.setProgress(mMatchReport!!.statistics1.accuratePasses)
            progressView = view.findViewById<View>(R.id.roundProgressAccuratePasses2) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.accuratePasses + mMatchReport!!.statistics2.accuratePasses)
            progressView.setProgress(mMatchReport!!.statistics2.accuratePasses)

            // Pass accuracy: accurate passes out of each team's own total passes
            progressView = view.findViewById<View>(R.id.roundProgressPassesAccuracy1) as ProgressView
            // For example, 40 passes with 30 accurate gives a maximum of 40 and progress of 30, so
            // the indicator fills three quarters.
            progressView.setMax(mMatchReport!!.statistics1.passes)
            progressView.setProgress(mMatchReport!!.statistics1.accuratePasses)
            progressView = view.findViewById<View>(R.id.roundProgressPassesAccuracy2) as ProgressView
            progressView.setMax(mMatchReport!!.statistics2.passes)
            progressView.setProgress(mMatchReport!!.statistics2.accuratePasses)

            progressView = view.findViewById<View>(R.id.roundProgressViolations1) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.violations + mMatchReport!!.statistics2.violations)
            progressView.setProgress(mMatchReport!!.statistics1.violations)
            progressView = view.findViewById<View>(R.id.roundProgressViolations2) as ProgressView
            progressView.setMax(mMatchReport!!.statistics1.violations + mMatchReport!!.statistics2.violations)
            progressView.setProgress(mMatchReport!!.statistics2.violations)

            progressView = view.findViewById<View>(R.id.roundProgressBallHandling1) as ProgressView
            // Ball handling is not summed across teams; each value is drawn against a fixed scale
            // of 100.0, so the two indicators need not add up to full.
            progressView.setMax(100.0)
            progressView.setProgress(mMatchReport!!.statistics1.ballHandling)
            progressView = view.findViewById<View>(R.id.roundProgressBallHandling2) as ProgressView
            progressView.setMax(100.0)
            progressView.setProgress(mMatchReport!!.statistics2.ballHandling)

            // textView1 takes team1's name and textView2 takes team2's name, matching the 1 and 2
            // suffixes that tie the indicators to statistics1 and statistics2.
            var textView = view.findViewById<View>(R.id.textView1) as TextView
            textView.text = mMatchReport!!.team1.name
            textView = view.findViewById(R.id.textView2)
            textView.text = mMatchReport!!.team2.name
        }
        else
        {
            // Runs when no activity is attached or it is finishing; the report is then not read
            // and mMatchReport keeps its previous value.
            view = super.onCreateView(inflater, container, savedInstanceState)
        }

        // Either the filled statistics layout or whatever the base implementation returned in the
        // fallback branch.
        return view
    }
}
