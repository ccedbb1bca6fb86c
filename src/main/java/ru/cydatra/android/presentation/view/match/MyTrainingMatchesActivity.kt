/*
 * Shows the team's training-match results as a list, loading them through the view model only when
 * neither saved state nor the launching intent supplies one. Events from the view model either
 * fill the list, show the error text, or open MatchReportActivity with a report. Tapping a row
 * asks the view model for that match's report, and the reply comes back as an event. The mMatches
 * list is the state shared by these paths, and it is saved across recreation.
 */
package ru.cydatra.android.presentation.view.match

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ru.cydatra.android.R
import ru.cydatra.android.databinding.ActivityMyTrainingMatchesBinding
import ru.cydatra.android.model.match.MatchSchedule
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.presentation.model.match.MyTrainingMatchesEvent
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity
import ru.cydatra.android.presentation.viewmodel.match.MyTrainingMatchesViewModel

@AndroidEntryPoint
class MyTrainingMatchesActivity : Hilt_MyTrainingMatchesActivity<MyTrainingMatchesViewModel, ActivityMyTrainingMatchesBinding>(),
    AdapterView.OnItemClickListener {
    private val viewModelType: Class<MyTrainingMatchesViewModel> = MyTrainingMatchesViewModel::class.java
    override fun getViewModelType(): Class<MyTrainingMatchesViewModel> = viewModelType
    private val viewBindingType: Class<ActivityMyTrainingMatchesBinding> = ActivityMyTrainingMatchesBinding::class.java
    override fun getViewBindingType(): Class<ActivityMyTrainingMatchesBinding> = viewBindingType
    override fun getViewBinding(): ActivityMyTrainingMatchesBinding =
        ActivityMyTrainingMatchesBinding.inflate(layoutInflater)

    /**
     * Null means no list is available yet. showList and onItemClick dereference it with !!, so
     * they must only run after it is set.
     */
    private var mMatches: ArrayList<MatchSchedule>? = null

    companion object {
        val DATA_KEY_MATCHES = "DATA_KEY_MATCHES"
    }


    @Suppress("UNCHECKED_CAST")
    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        // Saved state takes priority over the intent extra, so a recreated activity keeps a list
        // that was loaded from the view model.
        mMatches = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(DATA_KEY_MATCHES) as ArrayList<MatchSchedule>?
        } else {
            intent.getSerializableExtra(DATA_KEY_MATCHES) as ArrayList<MatchSchedule>?
        }

        binding.headerView.text = getString(R.string.training_match_results)

        if (mMatches != null) {
            showList()
        } else {
            showLoading()
            // If there is no session or no team, no load is requested and the loading indicator
            // stays visible.
            sessionData?.team?.let {
                viewModel.loadTrainingResults(it)
            }
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Collect events only while the activity is at least started
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarts on start, so events are
            // handled only while the views are visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { consumeEvent(it) }
            }
        }
    }

    private fun consumeEvent(event: MyTrainingMatchesEvent) {
        when (event) {
            is MyTrainingMatchesEvent.GamesResult -> onGameResultReceived(event.games)
            is MyTrainingMatchesEvent.Error -> onErrorReceived(event.error)
            is MyTrainingMatchesEvent.MatchReportResult -> onMatchReportReceived(event.report)
        }
    }

    private fun onGameResultReceived(games: List<MatchSchedule>) {
        mMatches = ArrayList(games)

        // An empty result is shown as the error text rather than an empty list. mMatches cannot be
        // null here because it was just assigned.
        if (mMatches.isNullOrEmpty()) {
            showError()
        } else {
            showList()
        }
    }

    /**
     * The report travels to MatchReportActivity as an extra under that activity's own key.
     */
    private fun onMatchReportReceived(report: MatchReport) {
        val intent = Intent(this, MatchReportActivity::class.java)
        intent.putExtra(MatchReportActivity.DATA_KEY_GAMEREPORT, report)
        startActivity(intent)
    }

    private fun showLoading() {
        binding.listView1.visibility = View.GONE
        binding.imageView1.visibility = View.VISIBLE
        binding.textView1.visibility = View.GONE
    }

    private fun showList() {
        // A new ScheduleAdapter is built over mMatches on every call. The click listener is
        // attached only here, so rows can be tapped only once a list is shown.
        val adapter = ScheduleAdapter(this, mMatches!!)
        binding.listView1.adapter = adapter
        binding.listView1.onItemClickListener = this
        binding.listView1.visibility = View.VISIBLE
        binding.imageView1.visibility = View.GONE
        binding.textView1.visibility = View.GONE
    }

    private fun showError() {
        binding.listView1.visibility = View.GONE
        binding.imageView1.visibility = View.GONE
        binding.textView1.visibility = View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null list is saved as is. On restore it leads to showLoading and a fresh load.
        outState.putSerializable(DATA_KEY_MATCHES, mMatches)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // The position indexes mMatches directly because the adapter was built from that same
        // list.
        viewModel.loadGameReport(mMatches!![position])
    }

}
