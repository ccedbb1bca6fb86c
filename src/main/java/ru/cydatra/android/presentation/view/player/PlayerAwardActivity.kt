/*
 * Shows the team's players whose moral is below 100 and lets the user award one of them a moral
 * bonus. Tapping a player opens a yes/no dialog with a seek bar that picks the bonus and shows its
 * cost. Confirming passes the player id and bonus to the view model. Award results and errors come
 * back as events collected while the activity is started and are shown as dialogs.
 */
package ru.cydatra.android.presentation.view.player

import android.content.DialogInterface
import android.os.Bundle
import android.widget.SeekBar
import android.widget.TableLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.R
import ru.cydatra.android.databinding.ActivityPlayerAwardBinding
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.presentation.model.player.PlayerAwardEvent
import ru.cydatra.android.presentation.view.player.adapters.PlayerArrayAdapter
import ru.cydatra.android.presentation.viewmodel.player.PlayerAwardViewModel
import kotlin.math.sqrt

@AndroidEntryPoint
class PlayerAwardActivity:
    Hilt_PlayerAwardActivity<PlayerAwardViewModel, ActivityPlayerAwardBinding>() {

    private val mPlayers = arrayListOf<Player>()

    override fun getViewBinding(): ActivityPlayerAwardBinding {
        return ActivityPlayerAwardBinding.inflate(layoutInflater)
    }

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)
        // With no team or no players the list stays empty; players already at 100 or more are left
        // out so the seek bar below always has a non-negative max.
        team?.players?.forEach { player ->
            if (player.moral < 100)
                mPlayers.add(player)
        }
    }

    override fun setUpViews() {
        binding.headerView.text = getString(R.string.player_award_title2)
        val adapter = PlayerArrayAdapter(mPlayers, 0, onClick = ::onPlayerClick)
        binding.recycler.adapter = adapter
    }

    private fun onPlayerClick(player: Player) {
        val v = layoutInflater.inflate(R.layout.moo_award_activity, null) as TableLayout
        val textView1 = v.findViewById<TextView>(R.id.textView1)
        val textView2 = v.findViewById<TextView>(R.id.textView2)
        val seekBar = v.findViewById<SeekBar>(R.id.spinner1)
        // Progress runs 0..max and the bonus is progress + 1, so moral plus bonus tops out at 100:
        // moral 70 gives max 29 and bonuses 1 to 30.
        seekBar.max = 99 - player.moral

        seekBar
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    onSeekBarChanged(textView1, textView2, progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
        // Sets the labels for the starting progress of 0, since the listener only fires on later
        // changes.
        onSeekBarChanged(textView1, textView2, 0)
        showYesNoViewDialog(getString(R.string.player_award_title), v) { _: DialogInterface?, which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Reads the seek bar's progress at the moment the user confirms, adding 1 to get
                // the bonus.
                this@PlayerAwardActivity.onAwardSelected(player, seekBar.progress + 1)
            }
        }
    }

    private fun onSeekBarChanged(textView1: TextView, textView2: TextView, progress: Int) {
        val bonus = progress + 1
        textView1.text = "+$bonus"
        // award cost grows with the square root of the moral bonus
        textView2.text = getString(
            R.string.fm_format,
            AndroidUtils.decimalFormat.format(Math.round(40000 * bonus / sqrt(bonus.toDouble())))
        )
    }

    fun onAwardSelected(p: Player, moral: Int) {
        viewModel.giveAward(p.id, moral)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        lifecycleScope.launch {
            // Collection stops when the activity leaves STARTED and starts again when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { consumeEvent(it) }
            }
        }
    }

    /**
     * Event types other than Error and AwardResult are ignored.
     */
    private fun consumeEvent(event: PlayerAwardEvent) {
        if (event is PlayerAwardEvent.Error)
            onErrorReceived(event.error)
        else if (event is PlayerAwardEvent.AwardResult)
            onAwardResultReceived(event.result)
    }

    private fun onAwardResultReceived(result: String) {
        showSimpleMessageDialog(getString(R.string.player_award_title), result, null)
    }

    override fun getViewBindingType(): Class<ActivityPlayerAwardBinding> =
        ActivityPlayerAwardBinding::class.java
    override fun getViewModelType(): Class<PlayerAwardViewModel> =
        PlayerAwardViewModel::class.java
}
