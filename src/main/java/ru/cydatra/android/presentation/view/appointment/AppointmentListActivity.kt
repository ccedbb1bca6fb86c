/*
 * Shows an appointment's proposals in an expandable list with two groups, approved and waiting for
 * an opponent, both read from the view model's appointment when the views are set up. Tapping a
 * waiting proposal opens a yes/no dialog, and a yes calls viewModel.applyMatch. Results and errors
 * come back as events on viewModel.events, which are collected only while the activity is at least
 * STARTED and shown as dialogs. The header button opens AppointmentActivity and passes the same
 * appointment as an Intent extra.
 */
package ru.cydatra.android.presentation.view.appointment

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonMatchAppointBinding
import ru.cydatra.android.model.appointment.Appointments
import ru.cydatra.android.model.appointment.Proposal
import ru.cydatra.android.presentation.model.appointment.AppointmentListEvent
import ru.cydatra.android.presentation.viewmodel.appointment.AppointmentListViewModel

@AndroidEntryPoint
class AppointmentListActivity : Hilt_AppointmentListActivity<AppointmentListViewModel, MoonMatchAppointBinding>(), View.OnClickListener {

    companion object {
        /**
         * onClick stores the appointment in the Intent under this key, so AppointmentActivity must
         * read it with the same key.
         */
        const val DATA_KEY_APPOINTMENT = "appointment"
    }

    /**
     * Each access reads through to the view model, so the activity keeps no copy of its own.
     */
    val appointment: Appointments
        get() = viewModel.appointment

    override fun getViewBinding(): MoonMatchAppointBinding {
        return MoonMatchAppointBinding.inflate(layoutInflater)
    }

    override fun setUpViews() {
        binding.headerView.text = getString(R.string.appoint_match)
        binding.button1.setOnClickListener(this)
        // Titles and lists are paired by index, and index 1 is the waiting list, which the child
        // click listener below depends on.
        val adapter = ProposalExpandableAdapter(
            this,
            arrayOf(
                getString(R.string.approved_proposals),
                getString(R.string.waiting_for_opponent)
            ),
            arrayOf(
                appointment.approvedProposals,
                appointment.waitingForOpponent as ArrayList<Proposal>
            )
        )
        binding.expandableListView.setAdapter(adapter)
        // Only children of group 1 react to a tap. childPosition indexes waitingForOpponent
        // directly because that group's adapter was built over the same list.
        binding.expandableListView.setOnChildClickListener { parent, v, groupPosition: Int, childPosition: Int, id ->
            if (groupPosition == 1) {
                val proposal = appointment.waitingForOpponent[childPosition]
                showYesNoDialog(
                    getString(R.string.proposal),
                    getString(
                        R.string.proposal_are_you_sure,
                        proposal.team1.name
                    )
                ) { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // applyMatch returns nothing here, and its outcome arrives later as an
                        // AppointmentListEvent handled by consumeEvent.
                        viewModel.applyMatch(proposal.team1, proposal.team2, sessionData?.team!!)
                    }
                }
            }
            // Returning false tells the list view that the click was not consumed.
            false
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity drops below STARTED and
            // starts it again on return, so no dialog is shown while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    consumeEvent(event)
                }
            }
        }
    }

    private fun consumeEvent(appointmentListEvent: AppointmentListEvent?) {
        // A null event and any other event type are ignored.
        when (appointmentListEvent) {
            is AppointmentListEvent.ApplyResult -> {
                onApplyResultReceived(appointmentListEvent.result)
            }
            is AppointmentListEvent.Error -> {
                onErrorReceived(appointmentListEvent.error)
            }
            else -> {}
        }
    }

    private fun onApplyResultReceived(result: String) {
        // The result text is shown under a fixed title, with no callback when the dialog is
        // dismissed.
        showSimpleMessageDialog("Подтверждение", result, null)
    }

    /**
     * Only button1 is registered with this listener, so v is not checked.
     */
    override fun onClick(v: View) {
        val intent = Intent(this, AppointmentActivity::class.java)
        intent.putExtra(DATA_KEY_APPOINTMENT, appointment)
        startActivity(intent)
    }

    override fun getViewBindingType(): Class<MoonMatchAppointBinding> {
        return MoonMatchAppointBinding::class.java
    }

    override fun getViewModelType(): Class<AppointmentListViewModel> {
        return AppointmentListViewModel::class.java
    }
}
