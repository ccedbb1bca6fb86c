/*
 * Shows a paged list of press conferences and opens one in its own screen when the view model
 * reports it. A tap in the adapter asks the view model to load that conference. The view model
 * then answers through an event stream, which this fragment routes to navigation or to the base
 * error handling. Paged data flows separately from the view model into the same adapter, so the
 * adapter must exist before observation begins.
 */
package ru.cydatra.android.presentation.view.pressconference

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.view.BaseFragment
import ru.cydatra.android.databinding.MoonPressconferenceListBinding
import ru.cydatra.android.model.pressconference.PressConference
import ru.cydatra.android.presentation.model.pressconference.PressConferenceEvent
import ru.cydatra.android.presentation.view.pressconference.adapters.PressConferenceAdapter
import ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceViewModel

@AndroidEntryPoint
class PressConferenceFragment : Hilt_PressConferenceFragment<PressConferenceViewModel, MoonPressconferenceListBinding>() {

    /**
     * Assigned in setUpViews; reading it earlier throws UninitializedPropertyAccessException, so
     * setUpViews has to run before observeViewModel submits data.
     */
    private lateinit var adapter: PressConferenceAdapter

    override fun getViewBinding() = MoonPressconferenceListBinding.inflate(layoutInflater)

    override fun setUpViews(view: View) {
        // The click only starts a load; the result comes back later as a Conference event.
        adapter = PressConferenceAdapter { viewModel.loadPressConference(it) }
        binding.recycler.adapter = adapter
    }

    override fun getViewBindingType() = MoonPressconferenceListBinding::class.java
    override fun getViewModelType() = PressConferenceViewModel::class.java

    override fun observeViewModel() {
        super.observeViewModel()

        val events = viewModel.events
        // Collect events only while the fragment is at least STARTED
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarted when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event -> consumeEvent(event) }
            }
        }

        viewModel.pressConferences.collectPaging { data -> adapter.submitData(data) }
    }

    private fun consumeEvent(event: PressConferenceEvent) {
        when (event) {
            is PressConferenceEvent.Conference -> {
                onConferenceReceived(event.conference)
            }
            is PressConferenceEvent.ConferenceList -> {
                onConferenceListReceived(event.conferences)
            }
            is PressConferenceEvent.Error -> {
                // Errors go to the base fragment's handler rather than being shown here.
                super.onErrorReceived(event.error)
            }
        }
    }

    private fun onConferenceListReceived(conferences: List<PressConference>) {

    }

    private fun onConferenceReceived(conference: PressConference) {
        val intent = Intent(activity, PressConferenceActivity::class.java)
        // The cast throws ClassCastException unless PressConference implements Serializable; the
        // extra sits under this literal key, so the reader must use the same string.
        intent.putExtra("DATA_KEY_CONFERENCE", conference as Serializable)
        startActivity(intent)
    }
}
