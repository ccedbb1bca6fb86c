/*
 * Shows a player's sponsor history and opens the sponsor-signing screen. The layout is built in
 * code: a header, then an inflated block holding a list and a button. The list reads the view
 * model's sponsors and seasons. The button asks the view model to load sponsor signs. View-model
 * events are collected while the activity is at least STARTED. A SponsorSignsResult turns up to
 * three season-to-sponsor maps into intent extras for SponsorSigningActivity, and an Error goes to
 * onErrorReceived. After layout, the sponsors tutorial is shown once, guarded by a flag on the
 * view model.
 */
package ru.cydatra.android.presentation.view.sponsor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.sponsor.Sponsor
import ru.cydatra.android.presentation.model.sponsor.SponsorHistoryEvent
import ru.cydatra.android.presentation.viewmodel.sponsor.SponsorHistoryViewModel
import ru.cydatra.android.tutorial.Tutorial
import ru.cydatra.android.views.HeaderView

@AndroidEntryPoint
class SponsorHistoryActivity :
    Hilt_SponsorHistoryActivity<SponsorHistoryViewModel, ViewBinding>(),
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        val context = this

        val contentLayout = LinearLayout(context)
        contentLayout.orientation = LinearLayout.VERTICAL
        contentLayout.setBackgroundResource(R.drawable.moon_background)

        val headerView = HeaderView(context)
        headerView.setText(getString(R.string.sponsor_history))
        contentLayout.addView(headerView)

        val rowPlayers =
            LayoutInflater.from(context).inflate(R.layout.moon_list_button, null)

        val listView = rowPlayers.findViewById<View>(R.id.listView1) as ListView
        // The adapter reads sponsors and seasons by the same position, so both lists must be in
        // matching order. The seasons list needs at least as many entries as sponsors.
        listView.adapter = SponsorHistoryAdapter(context, viewModel.sponsors, viewModel.seasons)

        val nextButton = rowPlayers.findViewById<View>(R.id.button1) as Button
        nextButton.text = getString(R.string.sponsor_sign).uppercase(Locale.getDefault())
        nextButton.setOnClickListener { viewModel.loadSponsorSigns() }

        contentLayout.addView(rowPlayers)

        // The listener stays registered and fires on every layout pass, not just the first one.
        // That is why onGlobalLayout checks a flag.
        contentLayout.viewTreeObserver.addOnGlobalLayoutListener(this)
        setContentView(contentLayout)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and starts again on
            // the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(::consumeEvent)
            }
        }
    }

    private fun consumeEvent(event: SponsorHistoryEvent) {
        when (event) {
            is SponsorHistoryEvent.SponsorSignsResult -> onSponsorSignsResultReceived(
                event.sponsors1,
                event.sponsors2,
                event.sponsors3
            )
            is SponsorHistoryEvent.Error -> onErrorReceived(event.error)
        }
    }

    private fun onSponsorSignsResultReceived(
        sponsors1: HashMap<Int, Sponsor>?,
        sponsors2: HashMap<Int, Sponsor>?,
        sponsors3: HashMap<Int, Sponsor>?,
    ) {
        val intent = Intent(this, SponsorSigningActivity::class.java)

        // A null or empty map adds no extras for its group. Otherwise the keys are read in HashMap
        // iteration order, which is not sorted. Each season and its sponsor are written at the
        // same index i. For example, a map {5:A, 2:B} might yield seasons [2,5] and sponsors
        // [B,A].
        if (sponsors1 != null && sponsors1.size != 0) {
            val seasons = IntArray(sponsors1.size)
            val array = ArrayList<Sponsor?>(sponsors1.size)
            var i = 0
            for (key in sponsors1.keys) {
                seasons[i] = key
                array.add(sponsors1[key])
                i++
            }

            // The keys here end in 1, 2 and 3, so the receiving activity must read these exact
            // strings.
            intent.putExtra("DATA_KEY_SPONSORS1", array)
            intent.putExtra("DATA_KEY_SEASONS1", seasons)
        }

        if (sponsors2 != null && sponsors2.size != 0) {
            val seasons = IntArray(sponsors2.size)
            val array = ArrayList<Sponsor?>(sponsors2.size)
            var i = 0
            for (key in sponsors2.keys) {
                seasons[i] = key
                array.add(sponsors2[key])
                i++
            }

            intent.putExtra("DATA_KEY_SPONSORS2", array)
            intent.putExtra("DATA_KEY_SEASONS2", seasons)
        }

        if (sponsors3 != null && sponsors3.size != 0) {
            val seasons = IntArray(sponsors3.size)
            val array = ArrayList<Sponsor?>(sponsors3.size)
            var i = 0
            for (key in sponsors3.keys) {
                seasons[i] = key
                array.add(sponsors3[key])
                i++
            }

            intent.putExtra("DATA_KEY_SPONSORS3", array)
            intent.putExtra("DATA_KEY_SEASONS3", seasons)
        }

        // The activity is started even when all three maps are null or empty, in which case the
        // intent carries no extras.
        startActivity(intent)
    }

    override fun onGlobalLayout() {
        // The flag is set right after showing the tutorial, so later layout passes skip the
        // dialog.
        if (!viewModel.isTutorialShown) {
            Tutorial.SPONSORS.showTutorialDialog(this)
            viewModel.isTutorialShown = true
        }
    }

    companion object {
        const val DATA_KEY_SPONSORS = "DATA_KEY_SPONSORS"
        const val DATA_KEY_SEASONS = "DATA_KEY_SEASONS"
    }

    override fun getViewModelType() = SponsorHistoryViewModel::class.java
    override fun getViewBindingType() = ViewBinding::class.java
    /**
     * No view binding is used; the layout is built in code in onCydatraActivityCreated.
     */
    override fun getViewBinding() = null
}
