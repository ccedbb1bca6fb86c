/*
 * Runs the club roster screen: it wires buttons that open the schedule, training results,
 * previous-match report, future-games composition and appointment screens, and it shows a live
 * countdown from the host activity's server state. Button taps call the view model, and its
 * results come back as RosterEvent values that consumeEvent routes to handlers, which start the
 * next activity. A Timer created in setUpViews ticks once a second and redraws the timer and
 * status text on the UI thread, and onDestroyView cancels it. The welcome tutorial opens on the
 * first global layout pass after setUpViews registers the listener.
 */
package ru.cydatra.android

import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import ru.cydatra.android.databinding.ActivityMainClubBinding
import ru.cydatra.android.model.appointment.Appointments
import ru.cydatra.android.model.generation.Generation
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.match.MatchFuture
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.presentation.model.common.RosterEvent
import ru.cydatra.android.presentation.view.appointment.AppointmentListActivity
import ru.cydatra.android.presentation.view.composition.CompositionManagerActivity
import ru.cydatra.android.presentation.view.match.MyTrainingMatchesActivity
import ru.cydatra.android.presentation.view.match.ScheduleActivity
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity
import ru.cydatra.android.presentation.viewmodel.common.RosterViewModel
import ru.cydatra.android.tutorial.Tutorial

@AndroidEntryPoint
class RosterFragment : Hilt_RosterFragment<RosterViewModel, ActivityMainClubBinding>(), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Created anew in each setUpViews and cancelled in onDestroyView, so each view has at most one
     * ticking timer.
     */
    private var mCounterTimer: Timer? = null
    /**
     * Set on the first layout pass so that later layout passes do not open the tutorial again.
     */
    private var mTutorialShown = false

    override fun getViewBinding(): ActivityMainClubBinding =
        ActivityMainClubBinding.inflate(layoutInflater)

    override fun getViewModelType(): Class<RosterViewModel> =
        RosterViewModel::class.java

    override fun getViewBindingType(): Class<ActivityMainClubBinding> =
        ActivityMainClubBinding::class.java

    override fun setUpViews(view: View) {
        binding.btnSchedule.setOnClickListener {
            val intent = Intent(activity, ScheduleActivity::class.java)
            // The team is passed as a Serializable extra, and the tutorial-hide flag is set to
            // false.
            intent.putExtra(
                ScheduleActivity.DATA_KEY_TEAM,
                (activity as CydatraActivity).team as Serializable)
            intent.putExtra(ScheduleActivity.DATA_KEY_TUTOR_HIDE, false)
            startActivity(intent)
        }
        // The result comes back as a FutureGamesResult event.
        binding.btnRequest.setOnClickListener { viewModel.loadFutureGames(CydatraApplication.language) }

        val generation: Generation? = (activity as CydatraActivity).generation
        val previousMatch: Match
        // With no previous match the button is hidden; updateText later changes only its text,
        // never this visibility.
        if (generation != null && generation.previousMatch != null) {
            previousMatch = generation.previousMatch!!
            binding.btnPrevMatch.text = getString(R.string.prev_match, previousMatch.team2.name)
            // The click re-reads generation.previousMatch rather than capturing this local.
            binding.btnPrevMatch.setOnClickListener { viewModel.loadGameReport(generation.previousMatch!!) }
        } else {
            binding.btnPrevMatch.visibility = View.GONE
        }

        binding.btnAppoint.setOnClickListener {
            (activity as CydatraActivity).showSpinnerYesNoDialog(arrayOf(
                getString(R.string.appoint_friendly_match),
                getString(R.string.appoint_training_match)), 0
            ) { dialog, which ->
                if ((dialog as BlurredDialog).result == 0) {
                    viewModel.loadFriendlyAppointment()
                } else {
                    viewModel.loadTrainingAppointment()
                }
            }
        }
        binding.btnTrainingResults.setOnClickListener {
            startActivity(Intent(activity, MyTrainingMatchesActivity::class.java))
        }

        mCounterTimer = Timer()
        // The first run has no delay and then repeats every 1000 ms on the Timer's own thread,
        // which is why the task posts its view work to the UI thread.
        mCounterTimer?.schedule(LoadTimerTask(), 0, 1000)

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
        // Records the language from preferences as the language this fragment was built with.
        currentFragmentLanguage = CydatraPreferences.getLanguage(activity)
    }

    override fun onResume() {
        super.onResume()
        // Without persistent session data the session is restarted rather than drawing text from
        // missing state.
        if (!(activity as CydatraActivity).isDataPersistent) {
            (getActivity() as CydatraActivity).restartCydatraSession()
        } else {
            updateText()
        }
    }

    /** Refreshes the countdown every second; stops once the session data is gone. */
    private inner class LoadTimerTask : TimerTask() {
        override fun run() {
            // The fragment may be detached by the time a tick fires on the timer thread.
            if (activity == null) {
                return
            }

            val generation = (activity as CydatraActivity).generation
            // With no generation nothing is posted, and the task simply tries again on the next
            // tick.
            if (generation != null) {
                activity!!.runOnUiThread {
                    // Checked again because this block runs later on the UI thread, when the
                    // activity, the view or the session data may already be gone.
                    if (activity == null || view == null || !(activity as CydatraActivity).isDataPersistent) {
                        cancel()
                        return@runOnUiThread
                    }

                    val timeLeft: LongArray =
                        (activity as CydatraActivity).serverState.getTimeLeft()
                    binding.textTimer.text =
                        String.format("%02d:%02d:%02d", timeLeft[0], timeLeft[1], timeLeft[2])
                    updateText()
                }
            }
        }
    }

    /**
     * Reads the server state and generation from the host activity on every call; it runs from
     * onResume and from each timer tick.
     */
    private fun updateText() {
        val state = (activity as CydatraActivity).serverState
        val generation = (activity as CydatraActivity).generation
        binding.textTournament.text = getString(R.string.format_tournament_name_day,
            state.tournament, state.id)

        // With no status the label is hidden; it is shown again once a status exists.
        if (generation != null && generation.getStatus() != null) {
            binding.textStatus.text = generation.getStatus()
            binding.textStatus.visibility = View.VISIBLE
        } else {
            binding.textStatus.visibility = View.GONE
        }

        // Only the label is refreshed here.
        if (generation != null && generation.getPreviousMatch() != null) {
            val previousMatch: Match = generation.getPreviousMatch()!!
            binding.btnPrevMatch.text = getString(R.string.prev_match, previousMatch.team2.name)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        lifecycleScope.launch {
            // Collection starts when the fragment reaches STARTED, is cancelled when it drops
            // below that, and starts again on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { consumeEvent(it) }
            }
        }
    }

    private fun consumeEvent(event: RosterEvent) {
        when (event) {
            is RosterEvent.ServerStateResult -> onServerStateResultReceived()
            is RosterEvent.FutureGamesResult -> onFutureGamesResultReceived(event.games)
            is RosterEvent.MatchReportResult -> onMatchReportResultReceived(event.report)
            is RosterEvent.FriendlyAppointmentResult -> onFriendlyAppointmentResultReceived(event.appointment)
            is RosterEvent.TrainingAppointmentResult -> onTrainingAppointmentResultReceived(event.appointment)
            is RosterEvent.Error -> onErrorReceived(event.error)
        }
    }

    /**
     * Shares the literal "appointment" extra key and the target activity with the training
     * handler.
     */
    private fun onFriendlyAppointmentResultReceived(appointment: Appointments) {
        val intent = Intent(activity, AppointmentListActivity::class.java)
        intent.putExtra("appointment", appointment)
        startActivity(intent)
    }

    private fun onTrainingAppointmentResultReceived(appointment: Appointments) {
        val intent = Intent(activity, AppointmentListActivity::class.java)
        intent.putExtra("appointment", appointment)
        startActivity(intent)
    }

    /**
     * Does nothing; the countdown and labels already read server state from the activity on each
     * tick.
     */
    private fun onServerStateResultReceived() {
    }

    private fun onFutureGamesResultReceived(games: List<MatchFuture>) {
        // An empty list shows an error dialog and opens no screen.
        if (games.isEmpty()) {
            (activity as CydatraActivity).showSimpleMessageDialog(
                R.string.error, R.string.dialog_no_future_games, null)
            return
        }

        val intent = Intent(activity, CompositionManagerActivity::class.java)
        intent.putExtra(CompositionManagerActivity.DATA_KEY_FUTURE_GAMES,
            ArrayList(games) as Serializable)
        startActivity(intent)
    }

    private fun onMatchReportResultReceived(report: MatchReport) {
        val intent = Intent(activity, MatchReportActivity::class.java)
        intent.putExtra(
            MatchReportActivity.DATA_KEY_GAMEREPORT,
            report as Serializable
        )
        startActivity(intent)
    }

    override fun onDestroyView() {
        // Cancelling drops any pending ticks, so no task reaches the binding after the view is
        // destroyed.
        mCounterTimer?.cancel()
        super.onDestroyView()
    }

    override fun updateFragmentLanguage() {
        super.updateFragmentLanguage()
        // Asks for the server state again in the newly selected language.
        viewModel.updateServerState(CydatraApplication.language)
    }

    /**
     * Called on every layout pass of the root view, so the flag limits the tutorial to one showing
     * per fragment instance.
     */
    override fun onGlobalLayout() {
        if (!mTutorialShown) {
            Tutorial.WELCOME.showTutorialDialog(activity as CydatraActivity)
            mTutorialShown = true
        }
    }
}
