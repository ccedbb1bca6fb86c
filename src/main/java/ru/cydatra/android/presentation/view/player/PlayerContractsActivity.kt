/*
 * Lists the team's players for contract handling, with a prompt that shows the team's overall
 * salary, and sends a tapped player's id to the view model. Results come back as events, collected
 * while the screen is at least started. A contract result opens the contract screen with the term
 * and salary, unless the remembered player is firing; in that case a yes/no dialog can ask the
 * view model to run fire2. A fire2 result is shown as a simple message, and the contracts tutorial
 * appears once per activity instance after layout.
 */
package ru.cydatra.android.presentation.view.player

import android.content.DialogInterface
import android.content.Intent
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.databinding.ActivityPlayerContractsBinding
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.presentation.model.player.PlayerContractsEvent
import ru.cydatra.android.presentation.view.player.adapters.PlayerArrayAdapter
import ru.cydatra.android.presentation.viewmodel.player.PlayerContractsViewModel
import ru.cydatra.android.tutorial.Tutorial

@AndroidEntryPoint
class PlayerContractsActivity :
    Hilt_PlayerContractsActivity<PlayerContractsViewModel, ActivityPlayerContractsBinding>(),
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun getViewModelType(): Class<PlayerContractsViewModel> = PlayerContractsViewModel::class.java
    override fun getViewBindingType(): Class<ActivityPlayerContractsBinding> = ActivityPlayerContractsBinding::class.java
    override fun getViewBinding(): ActivityPlayerContractsBinding? = ActivityPlayerContractsBinding.inflate(layoutInflater)

    /**
     * Set on each tap before the request is sent. The contract handler reads it with !!, so a
     * contract event must follow a tap in this activity instance.
     */
    private var mPlayer: Player? = null

    /**
     * onGlobalLayout can run on every layout pass, and this flag keeps the tutorial to one dialog.
     * It is not saved, so a recreated activity shows the tutorial again.
     */
    private var mTutorialShown = false

    override fun setUpViews() {
        binding.headerView.text = getString(R.string.contracts)
        // team must be non-null here; its overallSalary is formatted with
        // AndroidUtils.decimalFormat and inserted into the prompt.
        binding.textTitle.text = String.format(getString(R.string.contracts_prompt), AndroidUtils.decimalFormat.format(team!!.overallSalary))
        val playerArrayAdapter = PlayerArrayAdapter(team!!.players, Player.COMMENT_CONTRACT) { player -> onPlayerClick(player)
        }
        binding.recycler.adapter = playerArrayAdapter

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private fun onPlayerClick(player: Player) {
        mPlayer = player
        viewModel.showContract(player.id)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and is cancelled when it
            // stops, so events are not handled while the screen is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    consumeEvent(it) }
            }
        }
    }

    private fun consumeEvent(event: PlayerContractsEvent) {
        when(event) {
            is PlayerContractsEvent.Error -> onErrorReceived(event.error)
            is PlayerContractsEvent.ContractResult -> onPlayerContractReceived(event.result)
            is PlayerContractsEvent.Fire2Result -> onFire2ResultReceived(event.result)
        }
    }

    // viewContract holds the contract term at index 0 and the salary at index 1
    private fun onPlayerContractReceived(viewContract: IntArray) {
        // isFiring chooses the branch: a player who is not firing gets the contract screen, and a
        // firing player gets the cancel-firing dialog instead.
        if (!mPlayer!!.isFiring) {
            val contractIntent = Intent(this, PlayerContractActivity::class.java)
            contractIntent.putExtra("player", mPlayer)
            contractIntent.putExtra("term", viewContract[0])
            contractIntent.putExtra("salary", viewContract[1])
            startActivity(contractIntent)
        } else {
            showYesNoDialog(getString(R.string.player_fire_cancel),
                getString(R.string.player_fire_cancel_text),
                DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        // Only the positive button calls fire2; any other button just closes the
                        // dialog.
                        DialogInterface.BUTTON_POSITIVE -> viewModel.fire2(team!!, mPlayer!!.id)
                    }
                })
        }
    }

    private fun onFire2ResultReceived(result: String) {
        showSimpleMessageDialog(getString(R.string.player_fire), result, null)
    }

    override fun onGlobalLayout() {
        if (!mTutorialShown) {
            Tutorial.CONTRACTS.showTutorialDialog(this)
            mTutorialShown = true
        }
    }
}
