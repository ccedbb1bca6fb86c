/*
 * Displays one match report handed in through the fragment arguments and lets the user open its
 * video or its press conference. setUpViews reads the report into mMatchReport, which both click
 * listeners and the press-conference handler read later, so it must run before any of them. The
 * press-conference button only asks the view model to load data. The result comes back through the
 * view model's event stream, which observeViewModel collects and consumeEvent routes to starting
 * PressConferenceActivity or to onErrorReceived.
 */
package ru.cydatra.android.presentation.view.match.report

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.view.BaseFragment
import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.R
import ru.cydatra.android.databinding.FragmentGameReportMainBinding
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.pressconference.PressConference
import ru.cydatra.android.presentation.model.match.report.MatchReportMainEvent
import ru.cydatra.android.presentation.view.pressconference.PressConferenceActivity
import ru.cydatra.android.presentation.viewmodel.match.report.MatchReportMainViewModel

@AndroidEntryPoint
class MatchReportMainFragment : Hilt_MatchReportMainFragment<MatchReportMainViewModel, FragmentGameReportMainBinding>() {

    /**
     * Set once in setUpViews from the arguments; the listeners and the event handler dereference
     * it with !!, so they rely on it being non-null by then.
     */
    private var mMatchReport: MatchReport? = null
    /**
     * Does nothing when there is no report or the report has no video URL.
     */
    private val showVideo = View.OnClickListener {
        mMatchReport?.videoURL?.let { url ->
            AndroidUtils.watchVideo(url, requireCydatraActivity())
        }
    }

    /**
     * Starts a load whose outcome arrives later as a MatchReportMainEvent instead of being
     * returned here.
     */
    private val showPressConference = View.OnClickListener {
        viewModel.loadPressConference(mMatchReport!!.id, mMatchReport!!.nat)
    }

    override fun getViewBindingType(): Class<FragmentGameReportMainBinding> =
        FragmentGameReportMainBinding::class.java

    override fun getViewBinding(): FragmentGameReportMainBinding =
        FragmentGameReportMainBinding.inflate(layoutInflater)

    override fun getViewModelType(): Class<MatchReportMainViewModel> =
        MatchReportMainViewModel::class.java

    override fun setUpViews(view: View) {
        val pad = resources.getDimensionPixelSize(R.dimen.activity_margin)
        binding.root.setPadding(pad, pad, pad, pad)
        // The arguments must hold a non-null MatchReport under this key, because every following
        // line dereferences it with !!.
        mMatchReport = requireArguments().getSerializable(MatchReportActivity.DATA_KEY_GAMEREPORT) as MatchReport?
        binding.teamView1.setTeam(mMatchReport!!.team1)
        binding.teamView2.setTeam(mMatchReport!!.team2)
        binding.managerView1.manager = mMatchReport!!.manager1
        binding.managerView2.manager = mMatchReport!!.manager2
        binding.textView1.setText(mMatchReport!!.result)
        binding.textView2.setText(mMatchReport!!.date)
        binding.textView3.setText(mMatchReport!!.championship)
        binding.textView4.setText(mMatchReport!!.stadium)
        PicassoInitializer.get().load(mMatchReport!!.team1.imagePath).into(binding.imageView1)
        PicassoInitializer.get().load(mMatchReport!!.team2.imagePath).into(binding.imageView2)
        binding.button1.setOnClickListener(showVideo)
        binding.button2.setOnClickListener(showPressConference)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and is cancelled on
            // stop, so a press-conference result never starts an activity while the fragment is
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    consumeEvent(it)
                }
            }
        }
    }

    private fun consumeEvent(event: MatchReportMainEvent) {
        when (event) {
            is MatchReportMainEvent.PressConferenceResult -> onPressConferenceResultReceived(event.conference)
            is MatchReportMainEvent.Error -> onErrorReceived(event.error)
        }
    }

    private fun onPressConferenceResultReceived(conference: PressConference) {
        val intent = Intent(activity, PressConferenceActivity::class.java)
        // The cast selects the Serializable overload of putExtra.
        intent.putExtra("DATA_KEY_CONFERENCE", conference as Serializable)
        // Joins both team names, so teams named A and B give the title "A : B".
        intent.putExtra("DATA_KEY_TITLE", mMatchReport!!.team1.name + " : " + mMatchReport!!.team2.name)
        startActivity(intent)
    }
}
