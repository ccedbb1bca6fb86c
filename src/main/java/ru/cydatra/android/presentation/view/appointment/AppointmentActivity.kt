/*
 * Lets the user pick an opponent and, in training mode, a match time, then sends an appointment
 * request through the view model and shows its reply. setUpViews builds parallel label and id
 * arrays from viewModel.appointment and wires the table rows to spinner dialogs that update the
 * selected indices. onClick reads those indices and the typed message and calls the request method
 * that matches the mode. observeViewModel collects view model events while the screen is started,
 * and consumeEvent routes each result to a confirmation dialog that closes the screen.
 */
package ru.cydatra.android.presentation.view.appointment

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.launch
import ru.cydatra.android.R
import ru.cydatra.android.databinding.FragmentFriendlyMatchAppointBinding
import ru.cydatra.android.model.appointment.Appointments
import ru.cydatra.android.presentation.model.appointment.AppointmentEvent
import ru.cydatra.android.presentation.viewmodel.appointment.AppointmentViewModel

@AndroidEntryPoint
class AppointmentActivity : Hilt_AppointmentActivity<AppointmentViewModel, FragmentFriendlyMatchAppointBinding>(), View.OnClickListener {
    companion object {
        const val DATA_KEY_APPOINTMENT = "appointment"
    }

    /**
     * Index shared by mOpponents and mOpponentIds; it starts at 0, the random-opponent slot.
     */
    private var mSelectedOpponent: Int = 0
    /**
     * Index into both mTimes and appointment.times, which share the same order; only the time
     * dialog changes it.
     */
    private var mSelectedTime: Int = 0
    private lateinit var mOpponents: Array<String>
    private lateinit var mOpponentIds: IntArray
    private lateinit var mTimes: Array<String>

    override fun getViewBinding(): FragmentFriendlyMatchAppointBinding =
        FragmentFriendlyMatchAppointBinding.inflate(layoutInflater)

    override fun getViewModelType(): Class<AppointmentViewModel> =
        AppointmentViewModel::class.java

    override fun getViewBindingType(): Class<FragmentFriendlyMatchAppointBinding> =
        FragmentFriendlyMatchAppointBinding::class.java

    override fun setUpViews() {
        val appointment = viewModel.appointment

        // Two fixed leading slots plus one per opponent; for example, 3 opponents give 5 entries,
        // with opponent k at index k + 2.
        val opponentsCounter = appointment.opponents.size + 2
        mOpponents = Array(opponentsCounter) { i ->
            when (i) {
                0 -> getString(R.string.opponent_random)
                1 -> getString(R.string.opponent_any)
                else -> appointment.opponents[i - 2].name
            }
        }

        // Id -1 stands for a random opponent, 0 for any opponent
        mOpponentIds = IntArray(opponentsCounter) { i ->
            when (i) {
                0 -> -1
                1 -> 0
                else -> appointment.opponents[i - 2].id
            }
        }

        // mTimes is only initialised in training mode, and the time row below is set up under the
        // same check.
        if (appointment.mode == Appointments.MODE_TRAINING) {
            val times = appointment.times
            mTimes = Array(times.size) { i ->
                val time = times[i]
                // Times are seconds since the epoch, and Date takes milliseconds; for example,
                // 3600 becomes 3600000.
                val date = Date(time * 1000L)
                // The pattern prints the minutes as a literal 00 and appends the zone name, always
                // formatted in GMT+3 whatever the device zone.
                val format = SimpleDateFormat("yyyy-MM-dd HH:00 z")
                val tz = TimeZone.getTimeZone("GMT+3")
                format.timeZone = tz

                format.format(date)
            }
        }

        binding.button1.setOnClickListener(this)

        binding.headerView.text = getString(R.string.appoint_match)

        binding.tableRow1.setOnClickListener {
            // The dialog opens on the current index, and its callback stores the new position and
            // refreshes the label and description.
            showSpinnerDialog(mOpponents, mSelectedOpponent) { parent, view, position, id ->
                mSelectedOpponent = position
                binding.textView1.text = mOpponents[mSelectedOpponent]

                // Slots 0 and 1 have their own descriptions, and every real opponent shares one.
                when (mSelectedOpponent) {
                    0 -> binding.textView5.setText(R.string.opponent_random_description)
                    1 -> binding.textView5.setText(R.string.opponent_any_description)
                    else -> binding.textView5.setText(R.string.opponent_description)
                }
            }
        }
        // Shows the label for the initial selection before any dialog is opened.
        binding.textView1.text = mOpponents[mSelectedOpponent]

        // Outside training mode the time row is hidden instead.
        if (appointment.mode == Appointments.MODE_TRAINING) {
            binding.textView2.text = mTimes[mSelectedTime]

            binding.tableRow2.setOnClickListener {
                showSpinnerDialog(mTimes, mSelectedTime) { parent, view, position, id ->
                    mSelectedTime = position
                    binding.textView2.text = mTimes[mSelectedTime]
                }
            }
        } else binding.tableRow2.visibility = View.GONE
    }

    override fun onClick(v: View) {
        val message = binding.editText1.text.toString()
        val mode = viewModel.appointment.mode
        // The id comes from mOpponentIds, so the -1 and 0 markers are sent as they are; the
        // training call also sends the raw epoch-second value at the selected time index.
        if (mode == Appointments.MODE_FRIENDLY) viewModel.runAppointmentFriendlyMatch(mOpponentIds[mSelectedOpponent], 1, 0, 0, message)
        else viewModel.runAppointmentTrainingMatch(mOpponentIds[mSelectedOpponent], 1, 0, 0, message, viewModel.appointment.times[mSelectedTime])
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val appointmentFlow = viewModel.events
        lifecycleScope.launch {
            // Collection restarts on each move to STARTED and is cancelled on stop, so events are
            // not handled while the screen is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                appointmentFlow.collect {
                    consumeEvent(it)
                }
            }
        }
    }

    private fun consumeEvent(event: AppointmentEvent) {
        // Both result kinds lead to a dialog, and errors go to onErrorReceived.
        when(event) {
            is AppointmentEvent.AppointmentFriendlyMatchResult -> onAppointmentFriendlyReceive(event.result)
            is AppointmentEvent.AppointmentTrainingMatchResult -> onAppointmentTrainingReceived(event.result)
            is AppointmentEvent.Error -> onErrorReceived(event.error)
        }
    }

    private fun onAppointmentFriendlyReceive(result: String) {
        // The screen finishes only after the user presses the dialog button.
        showSimpleMessageDialog(resources.getString(R.string.confirm), result) { _, _ -> finish() }
    }

    private fun onAppointmentTrainingReceived(result: String) {
        showSimpleMessageDialog(resources.getString(R.string.confirm), result) { _, _ -> finish() }
    }
}
