/*
 * Shows a side-by-side comparison of two teams' line levels taken from a MatchReport. The report
 * comes as a Serializable argument under MatchReportActivity.DATA_KEY_GAMEREPORT and must be
 * present, since every access goes through !!. Sixteen ProgressViews share a 0 to 100 scale:
 * suffixes 1 and 2 show realLevel1 and realLevel2, and suffixes 3 and 4 show realLevelCurrent1 and
 * realLevelCurrent2, each for goalkeepers, defenders, midfielders, forwards and average. Two text
 * views show the team names above these columns.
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

class MatchReportCompareFragment : Fragment() {
    private var mMatchReport: MatchReport? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the fragment is detached or its activity is finishing, the base implementation is
        // used and no argument is read.
        if (activity == null || requireActivity().isFinishing) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        // With a null parent the root's layout_ attributes are not applied, and the margin is
        // given as padding in code instead.
        val view = inflater.inflate(R.layout.fragment_game_compare, null)
        val margin = resources.getDimensionPixelSize(R.dimen.activity_margin)
        view.setPadding(margin, margin, margin, margin)
        // getSerializable gives null when the key is missing; the nullable cast lets that through,
        // and the first !! below then throws.
        mMatchReport = requireArguments().getSerializable(MatchReportActivity.DATA_KEY_GAMEREPORT) as MatchReport?

        view.findViewById<ProgressView>(R.id.roundProgressGoalkeepers1).apply {
            max = 100.0
            // Converting to Int and back drops the fractional part toward zero, so 73.8 shows as
            // 73.0.
            progress = mMatchReport!!.realLevel1.goalkeepers.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressGoalkeepers2).apply {
            max = 100.0
            progress = mMatchReport!!.realLevel2.goalkeepers.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressDefenders1).apply {
            max = 100.0
            progress = mMatchReport!!.realLevel1.defenedrs.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressDefenders2).apply {
            max = 100.0
            progress = mMatchReport!!.realLevel2.defenedrs.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressMidfielders1).apply {
            max = 100.0
            progress = mMatchReport!!.realLevel1.midfielders.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressMidfielders2).apply {
            max = 100.0
            progress = mMatchReport!!.realLevel2.midfielders.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressForwards1).apply {
            max = 100.0
            progress = mMatchReport!!.realLevel1.forwards.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressForwards2).apply {
            max = 100.0
            progress = mMatchReport!!.realLevel2.forwards.toDouble().toInt().toDouble()
        }
        // The average row uses the same truncation as the four line rows.
        view.findViewById<ProgressView>(R.id.roundProgressAverageRealLevel1).apply {
            max = 100.0
            progress = mMatchReport!!.realLevel1.average.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressAverageRealLevel2).apply {
            max = 100.0
            progress = mMatchReport!!.realLevel2.average.toDouble().toInt().toDouble()
        }

        // This second block repeats the layout with realLevelCurrent values: suffix 3 is team 1
        // and suffix 4 is team 2.
        view.findViewById<ProgressView>(R.id.roundProgressGoalkeepers3).apply {
            max = 100.0
            progress = mMatchReport!!.realLevelCurrent1.goalkeepers.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressGoalkeepers4).apply {
            max = 100.0
            progress = mMatchReport!!.realLevelCurrent2.goalkeepers.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressDefenders3).apply {
            max = 100.0
            progress = mMatchReport!!.realLevelCurrent1.defenedrs.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressDefenders4).apply {
            max = 100.0
            progress = mMatchReport!!.realLevelCurrent2.defenedrs.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressMidfielders3).apply {
            max = 100.0
            progress = mMatchReport!!.realLevelCurrent1.midfielders.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressMidfielders4).apply {
            max = 100.0
            progress = mMatchReport!!.realLevelCurrent2.midfielders.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressForwards3).apply {
            max = 100.0
            progress = mMatchReport!!.realLevelCurrent1.forwards.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressForwards4).apply {
            max = 100.0
            progress = mMatchReport!!.realLevelCurrent2.forwards.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressAverageRealLevel3).apply {
            max = 100.0
            progress = mMatchReport!!.realLevelCurrent1.average.toDouble().toInt().toDouble()
        }
        view.findViewById<ProgressView>(R.id.roundProgressAverageRealLevel4).apply {
            max = 100.0
            progress = mMatchReport!!.realLevelCurrent2.average.toDouble().toInt().toDouble()
        }

        // textView1 takes team1 and textView2 takes team2, in the same order as the odd and even
        // progress suffixes.
        view.findViewById<TextView>(R.id.textView1).apply {
            text = mMatchReport!!.team1.name
        }
        view.findViewById<TextView>(R.id.textView2).apply {
            text = mMatchReport!!.team2.name
        }
        return view
    }
}
