/*
 * Shows one staff member's details and, depending on mode flags held by the view model, lets the
 * user hire that person, send an injured player to a doctor, or set scout search settings.
 * onCydatraActivityCreated fills the header and detail texts from viewModel.staff and adds a table
 * row for each skill. It then sets up button1 for the mode that applies and hides the controls
 * that mode does not use. Clicks call the view model, and its results come back as StaffInfoEvent
 * values, collected in observeViewModel and shown in message dialogs. The doctor flow goes through
 * PlayerSelectActivity and returns the chosen player through onActivityResult.
 */
package ru.cydatra.android.presentation.view.staff

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.launch
import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonStaffInfoBinding
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.staff.Post
import ru.cydatra.android.presentation.model.staff.StaffInfoEvent
import ru.cydatra.android.presentation.view.player.PlayerSelectActivity
import ru.cydatra.android.presentation.viewmodel.staff.StaffInfoViewModel
import ru.cydatra.android.views.RangeSeekBar

@AndroidEntryPoint
class StaffInfoActivity : Hilt_StaffInfoActivity<StaffInfoViewModel, MoonStaffInfoBinding>() {

    override fun getViewBindingType() = MoonStaffInfoBinding::class.java
    override fun getViewModelType() = StaffInfoViewModel::class.java;
    override fun getViewBinding(): MoonStaffInfoBinding? = MoonStaffInfoBinding.inflate(layoutInflater)

    /**
     * Selected positions in the scout string arrays. They start at the first entry, are changed
     * through spinner dialogs, and are read when the scout settings are saved.
     */
    private var regionIndex = 0
    private var positionIndex = 0
    private var realLevelIndex = 0

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        val vm = viewModel

        binding.headerView.text = vm.staff.name
        binding.textView1.setText(ObjectResourceMapper.getString(vm.staff.post))
        binding.textView2.setText(ObjectResourceMapper.getString(vm.staff.country))
        binding.textView3.text = vm.staff.level.toString()
        binding.textView4.text = AndroidUtils.decimalFormat.format(vm.staff.salary) + "$"
        binding.textView5.text = getString(R.string.injury_term, vm.staff.contract.toString())
        binding.textView6.text = getString(R.string.format_age, vm.staff.age)

        // Each skill gets a row with a "name:" label, spaced by the table_row_margin dimension,
        // followed by its value. Rows follow the key iteration order of the skills map.
        for (skillName in vm.staff.skills.keys) {
            val row = TableRow(this)
            row.gravity = Gravity.CENTER_HORIZONTAL
            var tv = TextView(this)
            tv.text = "$skillName:"

            var llp = TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT
            );
            llp.rightMargin = resources.getDimensionPixelSize(R.dimen.table_row_margin)

            row.addView(tv, llp)
            tv = TextView(this)
            tv.text = vm.staff.skills[skillName].toString()
            row.addView(tv)
            binding.tableLayout1.addView(row)
        }

        // In hire mode both inputs must parse as integers and be positive. For example, "abc" is
        // ignored through the caught NumberFormatException, and "0" fails the check, so hireStaff
        // is not called in either case.
        if (vm.isHireMode) {
            binding.button1.setOnClickListener {
                try {
                    val price = binding.editText1.text.toString().toInt()
                    val time = binding.editText2.text.toString().toInt()

                    if (price > 0 && time > 0)
                        viewModel.hireStaff(price, time)
                } catch(e: NumberFormatException) {
                }
            }
        } else {
            // Outside hire mode the price and time inputs are hidden, and button1 is reused for
            // the doctor or scout action or hidden.
            binding.linearLayout1.visibility = View.GONE
            if (vm.isManagementMode && vm.staff.post == Post.DOCTOR) {
                binding.button1.setText(R.string.select_player_to_heal)
                binding.button1.setOnClickListener {
                    // Only players whose stat_travm is nonzero count as injured. With none, a
                    // dialog is shown instead of opening the selection screen.
                    val injuredPlayers = ArrayList<Player>()
                    for (player in team!!.players) {
                        if (player.stat_travm != 0) injuredPlayers.add(player)
                    }

                    if (injuredPlayers.size == 0)
                        showSimpleMessageDialog(
                            R.string.doctor,
                            R.string.you_havent_any_injured_players,
                            null
                        )
                    else {
                        // The injured list goes out as the Serializable extra "players". The pick
                        // comes back in onActivityResult under REQUEST_CODE_SELECT_PLAYER_DOCTOR.
                        val playerSelectionIntent = Intent(this, PlayerSelectActivity::class.java)
                        playerSelectionIntent.putExtra(
                            "players",
                            injuredPlayers as Serializable
                        )
                        startActivityForResult(
                            playerSelectionIntent,
                            REQUEST_CODE_SELECT_PLAYER_DOCTOR
                        )
                    }
                }
            } else if (vm.isManagementMode && vm.staff.post == Post.SCOUT) {
                // The scout age range starts at 16 to 35, and the label under it is refreshed on
                // every change of the seek bar.
                binding.tableLayout3.visibility = View.VISIBLE
                val frameLayout = binding.frameLayout1
                val agesView = binding.textView7
                updateAgesText(agesView, 16, 35)
                val rangeSeekBar = RangeSeekBar(16, 35, this)
                rangeSeekBar.setOnRangeSeekBarChangeListener { _, minValue, maxValue ->
                    updateAgesText(
                        agesView,
                        minValue, maxValue
                    )
                }

                val countryNames = resources.getStringArray(R.array.scout_regions)
                val positionNames = resources.getStringArray(R.array.scout_positions)
                val realLevels = resources.getStringArray(R.array.scout_real_level)

                // In scout mode textView2 to textView4, which showed country, level and salary
                // above, are overwritten with the current scout choices.
                binding.textView2.text = countryNames[regionIndex]
                binding.textView3.text = positionNames[positionIndex]
                binding.textView4.text = realLevels[realLevelIndex]

                // Each row opens a spinner dialog preselected at the stored index. Picking an
                // entry stores the new index and updates the matching text.
                binding.tableRow2.setOnClickListener {
                    showSpinnerDialog(
                        countryNames,
                        regionIndex
                    ) { _, _, position, _ ->
                        regionIndex = position
                        binding.textView2.text = countryNames[regionIndex]
                    }
                }
                binding.tableRow3.setOnClickListener {
                    showSpinnerDialog(
                        positionNames,
                        positionIndex
                    ) { _, _, position, _ ->
                        positionIndex = position
                        binding.textView3.text = positionNames[positionIndex]
                    }
                }
                binding.tableRow4.setOnClickListener {
                    showSpinnerDialog(
                        realLevels,
                        realLevelIndex
                    ) { _, _, position, _ ->
                        realLevelIndex = position
                        binding.textView4.text = realLevels[realLevelIndex]
                    }
                }

                frameLayout.addView(rangeSeekBar)
                binding.button1.setText(R.string.save)
                binding.button1.setOnClickListener {
                    // On save, regionIndex is sent plus one, while realLevelIndex is sent
                    // unchanged. positionIndex 0 is sent as "all" instead of its array text. For
                    // example, with regionIndex 2 and positionIndex 0, the call gets region 3 and
                    // position "all".
                    val positions = resources.getStringArray(R.array.scout_positions)
                    var position = positions[positionIndex]
                    if (positionIndex == 0) position = "all"

                    viewModel.updateScoutSettings(
                        rangeSeekBar.selectedMinValue.toInt(),
                        rangeSeekBar.selectedMaxValue.toInt(),
                        regionIndex + 1,
                        position,
                        realLevelIndex
                    )
                }
            } else {
                // Management modes other than doctor or scout, and non-management views, offer no
                // action, so the button is hidden.
                binding.button1.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results without data return here without reaching super. Results that are not RESULT_OK
        // are ignored.
        if (data == null)
            return

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_PLAYER_DOCTOR) {
                // The selected player comes back under the "player" extra, and only its id is
                // passed to the view model.
                val selectedPlayer = data.getSerializableExtra("player") as Player
                viewModel.sendPlayerToDoctor(selectedPlayer.id);
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Builds the age range label from the two bounds. It is used for the initial range and on each
     * seek bar change.
     */
    private fun updateAgesText(textView: TextView, minValue: Int, maxValue: Int) {
        textView.text = "\u041e\u0442 " + minValue + " \u0434\u043e " + maxValue
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and restarts
        // it on return, so dialogs are only opened while the activity is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    consumeEvent(it)
                }
            }
        }
    }

    /**
     * Dispatches each event to its handler. Errors go to onErrorReceived, and the three result
     * kinds each show their text.
     */
    private fun consumeEvent(event: StaffInfoEvent) {
        when (event) {
            is StaffInfoEvent.UpdateScoutResult -> onScoutResultReceived(event.result)
            is StaffInfoEvent.Error -> onErrorReceived(event.error)
            is StaffInfoEvent.SendPlayerResult -> onSendPlayerResultReceived(event.result)
            is StaffInfoEvent.HireStaffResult -> onHireStaffResultReceived(event.result)
        }
    }

    /**
     * The scout, send-player and hire handlers all show the result string in a dialog titled with
     * staff_sign.
     */
    private fun onScoutResultReceived(result: String) {
        showSimpleMessageDialog(getString(R.string.staff_sign), result, null)
    }

    private fun onSendPlayerResultReceived(result: String) {
        showSimpleMessageDialog(getString(R.string.staff_sign), result, null)
    }

    private fun onHireStaffResultReceived(result: String) {
        showSimpleMessageDialog(getString(R.string.staff_sign), result, null)
    }

    companion object {
        /**
         * Marks results from the doctor's player selection. Other request codes with an OK result
         * and data are passed to super.
         */
        private const val REQUEST_CODE_SELECT_PLAYER_DOCTOR = 2

        const val DATA_KEY_MANAGE = "DATA_KEY_MANAGE"
        const val DATA_KEY_HIRE = "DATA_KEY_HIRE"
        const val DATA_KEY_STAFF = "DATA_KEY_STAFF"
    }

}
