/*
 * Shows a titled, sectioned list of matches and opens a match report when a row is tapped. On
 * creation it reads the match sections, section titles and header text from the saved state if
 * there is one, and otherwise from the launching intent. It then builds its layout in code around
 * MatchQualifyAdapter2. A tap goes through onItemClick to the view model's loadGameReport, and the
 * MatchReportResult event that comes back, collected while the activity is started, starts
 * MatchReportActivity. onSaveInstanceState writes the same three keys, so a recreated activity
 * restores from them.
 */
package ru.cydatra.android.presentation.view.tournaments.qualify

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ListView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

import kotlinx.coroutines.launch

import ru.cydatra.android.R
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.presentation.model.tournaments.qualify.MatchQualifyListEvent
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity
import ru.cydatra.android.presentation.viewmodel.tournaments.qualify.MatchQualifyListViewModel
import ru.cydatra.android.views.HeaderView

@AndroidEntryPoint
class MatchQualifyListActivity() : Hilt_MatchQualifyListActivity<MatchQualifyListViewModel, ViewBinding>(), MatchQualifyAdapter2.Callbacks{
    
    /**
     * One array of matches per title in mSections; null when the source supplied none.
     */
    private var mMatches: Array<Array<Match>?>? = null
    private var mSections: ArrayList<String>? = null
    private var mHeader: String? = null
    /**
     * Saved state is read first, so a recreated activity keeps the data it had rather than reading
     * the intent again.
     */
    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)
        if (null != savedInstanceState) {
            mMatches = castSerializableToMatch2D(savedInstanceState.getSerializable(DATA_KEY_MATCHES))
            mSections = savedInstanceState.getStringArrayList(DATA_KEY_SECTIONS)
            mHeader = savedInstanceState.getString(DATA_KEY_HEADER)
        } else {
            mMatches = castSerializableToMatch2D(intent.getSerializableExtra(DATA_KEY_MATCHES))
            mSections = intent.getStringArrayListExtra(DATA_KEY_SECTIONS)
            mHeader = intent.getStringExtra(DATA_KEY_HEADER)
        }
            // Vertical layout with the HeaderView showing mHeader on top and the ListView below
            // it.
            val linearLayout = LinearLayout(this)
            linearLayout.setBackgroundResource(R.drawable.moon_background)
            linearLayout.orientation = LinearLayout.VERTICAL
            val mHeaderView = HeaderView(this)
            mHeaderView.setText(mHeader)
            linearLayout.addView(mHeaderView)
            val listView = ListView(this)
            linearLayout.addView(listView)
            // A null section list becomes an empty list, which gives an adapter with no rows.
            listView.adapter = MatchQualifyAdapter2(this, mMatches, mSections?: emptyList(), this)
            setContentView(linearLayout)
        }

    // Copies a deserialized array of arrays into typed match arrays
    @Suppress("UNCHECKED_CAST")
    private fun castSerializableToMatch2D(serializable: Serializable?) : Array<Array<Match>?>? {
        if (serializable == null) return null
        val sections = serializable as Array<Any>
        val result = arrayOfNulls<Array<Match>>(sections.size)
        for (i in sections.indices) {
            val row = sections[i] as Array<Any>
            result[i] = arrayOfNulls<Match>(row.size) as Array<Match>
            for (j in row.indices) {
                result[i]?.set(j, row[j] as Match)
            }
        }
        return result
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(DATA_KEY_MATCHES, mMatches)
        outState.putStringArrayList(DATA_KEY_SECTIONS, mSections)
        outState.putString(DATA_KEY_HEADER, mHeader)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the activity is at least STARTED and begins again
                // each time it returns to that state.
                viewModel.events.collect { consumeEvent(event = it) }
            }
        }
    }

    /**
     * Each event type maps to one handler: a report opens the report screen, and an error goes to
     * onErrorReceived.
     */
    private fun consumeEvent(event: MatchQualifyListEvent) {
        when(event) {
            is MatchQualifyListEvent.MatchReportResult -> onMatchReportResultReceived(event.report)
            is MatchQualifyListEvent.Error -> onErrorReceived(event.error)
        }
    }

    private fun onMatchReportResultReceived(gameReport: MatchReport) {
        val intent = Intent(this, MatchReportActivity::class.java)
        intent.putExtra(MatchReportActivity.DATA_KEY_GAMEREPORT, gameReport)
        startActivity(intent)
    }

    /*
     * Implement adapter callbacks
     */
    override fun onItemClick(m: Match?) {
        // The report loads asynchronously and comes back as a MatchReportResult event handled in
        // consumeEvent.
        viewModel.loadGameReport(m!!)
    }

    /**
     * No binding is supplied; the content view is set directly in onCydatraActivityCreated.
     */
    override fun getViewBinding(): ViewBinding? = null

    override fun getViewBindingType(): Class<ViewBinding> = ViewBinding::class.java

    override fun getViewModelType(): Class<MatchQualifyListViewModel> = MatchQualifyListViewModel::class.java

    companion object {
        /**
         * These keys are shared by the launching intent's extras and the saved instance state.
         */
        const val DATA_KEY_MATCHES = "DATA_KEY_MATCHES"
        const val DATA_KEY_HEADER = "DATA_KEY_HEADER"
        const val DATA_KEY_SECTIONS = "DATA_KEY_SECTIONS"
    }
}
