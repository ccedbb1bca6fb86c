/*
 * Shows one youth player selection card and lets the user either assign that player a position and
 * save, or cancel the selection after confirming. The selection is read once at creation, from
 * saved state or the launching intent, and kept in mYouthPlayerSelection for later clicks. A save
 * or cancel click calls the view model, and its result event triggers loadSchoolInfo. The
 * SchoolInfoResult event that follows is packed into the result intent, and the activity finishes.
 * View model events are collected through observeViewModel and routed by consumeEvent.
 */
package ru.cydatra.android.presentation.view.structure.school

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonYouthPlayerSelectionActivityBinding
import ru.cydatra.android.model.country.Country
import ru.cydatra.android.model.player.Position
import ru.cydatra.android.model.structure.school.YouthPlayer
import ru.cydatra.android.model.structure.school.YouthPlayerSelection
import ru.cydatra.android.presentation.model.structure.school.YouthPlayerSelectionEvent
import ru.cydatra.android.presentation.viewmodel.structure.school.YouthPlayerSelectionViewModel

@AndroidEntryPoint
class YouthPlayerSelectionActivity : Hilt_YouthPlayerSelectionActivity<YouthPlayerSelectionViewModel, MoonYouthPlayerSelectionActivityBinding>() {

    /**
     * Every click handler and the header texts use this with !!, so it must be non-null once
     * onCydatraActivityCreated has run.
     */
    private var mYouthPlayerSelection: YouthPlayerSelection? = null

    companion object {
        val RESULT_CODE_ERROR = 1003
        val DATA_KEY_YOUTH_PLAYER_SELECTION = "DATA_KEY_YOUTH_PLAYER_SELECTION"
    }

    override fun getViewBinding(): MoonYouthPlayerSelectionActivityBinding {
        return MoonYouthPlayerSelectionActivityBinding.inflate(layoutInflater)
    }

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        // Saved state takes priority over the intent, so the same card is shown again after the
        // activity is recreated.
        mYouthPlayerSelection = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(DATA_KEY_YOUTH_PLAYER_SELECTION) as YouthPlayerSelection?
        } else {
            intent.getSerializableExtra(DATA_KEY_YOUTH_PLAYER_SELECTION) as YouthPlayerSelection?
        }

        binding.headerView.text = getString(R.string.school_player_selection_card)
        // Each field is shown as its plain toString() form, except status, which is mapped to a
        // string through ObjectResourceMapper.
        binding.textView1.text = mYouthPlayerSelection!!.realLevel.toString()
        binding.textView3.text = mYouthPlayerSelection!!.age.toString()
        binding.textView2.text = mYouthPlayerSelection!!.talent.toString()
        binding.textView5.text = mYouthPlayerSelection!!.season.toString()
        binding.textView4.setText(ObjectResourceMapper.getString(mYouthPlayerSelection!!.status))

        binding.button1.setOnClickListener {
            // -1 means no radio button is checked, so the click does nothing until the user picks
            // a position.
            if (binding.radioGroup1.checkedRadioButtonId != -1) {
                val rbId = binding.radioGroup1.checkedRadioButtonId
                // Each of the eight radio buttons maps to one Position; for example, checking
                // radioButton3 gives Position.CD.
                val position = when (rbId) {
                    R.id.radioButton1 -> Position.GK
                    R.id.radioButton2 -> Position.LD
                    R.id.radioButton3 -> Position.CD
                    R.id.radioButton4 -> Position.RD
                    R.id.radioButton5 -> Position.LM
                    R.id.radioButton6 -> Position.CM
                    R.id.radioButton7 -> Position.RM
                    R.id.radioButton8 -> Position.FW
                    else -> null
                }

                // Only the selection id and the chosen position vary between calls; the other four
                // arguments are always the same constants here.
                viewModel.save(mYouthPlayerSelection!!.id, false, "", "", Country.NULL, position!!)
            }
        }

        binding.button2.setOnClickListener {
            val title = getString(R.string.school_cancel_passport)
            val message = getString(R.string.school_cancel_promt)
            // The cancel request is sent only for the positive button; any other button just
            // closes the dialog.
            this@YouthPlayerSelectionActivity.showYesNoDialog(title, message) { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.cancel(mYouthPlayerSelection!!.id)
                }
            }
        }
    }

    /**
     * The selection is stored under the same key as the intent extra, so the restore in
     * onCydatraActivityCreated reads one key in both cases.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(DATA_KEY_YOUTH_PLAYER_SELECTION, mYouthPlayerSelection)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Collect view model events only while the activity is at least started
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again from a new
            // collect when it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event -> consumeEvent(event) }
            }
        }
    }

    /**
     * Each event type goes to its own handler.
     */
    private fun consumeEvent(event: YouthPlayerSelectionEvent) {
        when (event) {
            is YouthPlayerSelectionEvent.Error -> onErrorReceived(event.error)
            is YouthPlayerSelectionEvent.CancelResult -> onCancelResultReceived(event.result)
            is YouthPlayerSelectionEvent.SaveResult -> onSaveResultReceived(event.result)
            is YouthPlayerSelectionEvent.SchoolInfoResult -> onSchoolInfoResultReceived(event.youthPlayers, event.youthPlayerSelections)
        }
    }

    /**
     * The result string is not used. Reloading school info leads to a SchoolInfoResult event,
     * which closes the activity.
     */
    private fun onCancelResultReceived(result: String) {
        viewModel.loadSchoolInfo()
    }

    /**
     * Handled the same way as a cancel: the result string is ignored and school info is reloaded.
     */
    private fun onSaveResultReceived(result: String) {
        viewModel.loadSchoolInfo()
    }

    /**
     * Both maps are cast to HashMap so they can be passed as Serializable extras under the keys
     * SchoolActivity defines.
     */
    private fun onSchoolInfoResultReceived(youthPlayers: Map<Int, ArrayList<YouthPlayer>>?, youthPlayerSelections: Map<Int, ArrayList<YouthPlayerSelection>>?) {
        val intent = Intent()

        intent.putExtra(SchoolActivity.DATA_KEY_YOUTH_PLAYERS, youthPlayers as HashMap<Int, ArrayList<YouthPlayer>>?)
        intent.putExtra(SchoolActivity.DATA_KEY_YOUTH_PLAYER_SELECTION, youthPlayerSelections as HashMap<Int, ArrayList<YouthPlayerSelection>>?)

        // The caller receives RESULT_OK together with the refreshed youth players and selections.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun getViewBindingType(): Class<MoonYouthPlayerSelectionActivityBinding> {
        return MoonYouthPlayerSelectionActivityBinding::class.java
    }

    override fun getViewModelType(): Class<YouthPlayerSelectionViewModel> {
        return YouthPlayerSelectionViewModel::class.java
    }

}
