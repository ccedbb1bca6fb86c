/*
 * Shows a full-screen list of a match report's special players, with a header above an expandable
 * list. The report is read from the saved instance state when there is one, otherwise from the
 * launching intent. onSaveInstanceState writes it back under the same key, so a recreated activity
 * rebuilds the same list from the saved copy.
 */
package ru.cydatra.android.presentation.view.match.report

import android.content.Context
import android.os.Bundle
import android.widget.ExpandableListView
import android.widget.LinearLayout

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.views.HeaderView

class MatchReportSpecialPlayersActivity : CydatraActivity() {
    private var mMatchReport: MatchReport? = null

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        // Saved state takes priority, so after recreation the intent extra is not read again.
        mMatchReport = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(DATA_KEY_MATCH_REPORT) as MatchReport?
        } else {
            intent.getSerializableExtra(DATA_KEY_MATCH_REPORT) as MatchReport?
        }
        val context: Context = this
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.setBackgroundResource(R.drawable.moon_background)
        val headerView = HeaderView(context)
        headerView.setText(getString(R.string.special_players))
        linearLayout.addView(headerView)
        val expandableListView = ExpandableListView(context)
        // A null report is passed to the adapter as is.
        val adapter = MatchReportSpecialPlayersAdapter(mMatchReport, context)
        expandableListView.setAdapter(adapter)
        // MATCH_PARENT height lets the list fill all of the space left below the header.
        linearLayout.addView(
            expandableListView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        setContentView(linearLayout)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the key read in onCydatraActivityCreated, so the report survives
        // recreation.
        outState.putSerializable(DATA_KEY_MATCH_REPORT, mMatchReport)
    }

    companion object {
        val DATA_KEY_MATCH_REPORT = "DATA_KEY_MATCH_REPORT"
    }
}
