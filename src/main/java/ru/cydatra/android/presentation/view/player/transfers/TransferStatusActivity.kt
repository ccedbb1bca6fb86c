/*
 * Shows a player's transfer status and, when the current team may bid, lets the user build and
 * send a transfer offer. The player and transfer info come from serializable intent extras or from
 * saved state, and every later step reads them with non-null assertions, so both must be supplied.
 * Creation fills the header, team, position, country and status button, then either hides the
 * offer controls or sets the seek bar range and draws the first cost breakdown with updateCost.
 * Each slider move recomputes the breakdown, the send button passes the offer to the view model,
 * and offer results collected from the view model are shown in a dialog.
 */
package ru.cydatra.android.presentation.view.player.transfers

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlinx.coroutines.launch

import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonTransferInfoActivityBinding
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.transfers.TransferInfo
import ru.cydatra.android.presentation.model.player.transfers.TransferStatusEvent
import ru.cydatra.android.presentation.view.team.TeamView
import ru.cydatra.android.presentation.viewmodel.player.transfers.TransferStatusViewModel

/**
 * binding, viewModel, team, manager and showSimpleMessageDialog are not declared in this class;
 * the two type getters near the end name the binding and view model classes for the base class.
 */
@AndroidEntryPoint
@Suppress("RedundantVisibilityModifier")
class TransferStatusActivity : Hilt_TransferStatusActivity<TransferStatusViewModel, MoonTransferInfoActivityBinding>() {

    /**
     * Nullable only until creation: filled from saved state or the intent, and written back in
     * onSaveInstanceState.
     */
    private var mPlayer: Player? = null
    private var mTransferInfo: TransferInfo? = null

    override fun getViewBinding() = MoonTransferInfoActivityBinding.inflate(layoutInflater)

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        // A saved bundle takes priority over the intent, so a recreated activity uses what
        // onSaveInstanceState stored under the same keys instead of rereading the extras.
        if (savedInstanceState != null) {
            mPlayer = savedInstanceState.getSerializable(EXTRA_PLAYER) as Player?
            mTransferInfo = savedInstanceState.getSerializable(EXTRA_TRANSFER_INFO) as TransferInfo?
        } else {
            mPlayer = intent.getSerializableExtra(EXTRA_PLAYER) as Player?
            mTransferInfo = intent.getSerializableExtra(EXTRA_TRANSFER_INFO) as TransferInfo?
        }

        binding.headerView.text = getString(R.string.transfer_status) + " " + mPlayer!!.name
        val teamView = findViewById<TeamView>(R.id.teamView1)
        teamView.setTeam(mPlayer!!.team)
        val position = findViewById<TextView>(R.id.position)
        position.text = mPlayer!!.position.toString()
        val title = findViewById<TextView>(R.id.title)
        title.text = getString(ObjectResourceMapper.getString(mPlayer!!.country)).uppercase(Locale.getDefault())
        val button = findViewById<Button>(R.id.button1)
        // Each known status sets the button label and a dialog explaining it; an unmatched
        // stat_transf keeps the layout's default text and gets no click listener.
        if (mPlayer!!.stat_transf == Player.STAT_TRANSF_NOT_AVAILABLE) {
            button.setText(R.string.transfer_player_status_not_available)
            button.setOnClickListener {
                showSimpleMessageDialog(R.string.transfer_player_status_not_available, R.string.transfer_player_status_not_available_comment, null)
            }
        } else if (mPlayer!!.stat_transf == Player.STAT_TRANSF_NEUTRAL) {
            button.setText(R.string.transfer_player_status_neutral)
            button.setOnClickListener {
                showSimpleMessageDialog(R.string.transfer_player_status_neutral, R.string.transfer_player_status_neutral_comment, null)
            }
        } else if (mPlayer!!.stat_transf == Player.STAT_TRANSF_AVAILABLE) {
            button.setText(R.string.transfer_player_status_available)
            button.setOnClickListener {
                showSimpleMessageDialog(R.string.transfer_player_status_available, R.string.transfer_player_status_available_comment, null)
            }
        } else if (mPlayer!!.stat_transf == Player.STAT_TRANSF_OPEN_AUCTION) {
            button.setText(R.string.transfer_player_status_open_auction)
            button.setOnClickListener {
                showSimpleMessageDialog(R.string.transfer_player_status_open_auction, R.string.transfer_player_status_open_auction_comment, null)
            }
        } else if (mPlayer!!.stat_transf == Player.STAT_TRANSF_PRIVATE_AUCTION) {
            button.setText(R.string.transfer_player_status_private_auction)
            button.setOnClickListener {
                showSimpleMessageDialog(R.string.transfer_player_status_private_auction, R.string.transfer_player_status_private_auction_comment, null)
            }
        }

        val send = findViewById<Button>(R.id.button2)
        // The offer amount is the seek bar progress at click time, sent with the player id and the
        // free text from editText1.
        send.setOnClickListener { viewModel.sendOffer(mPlayer!!.id, binding.editText1.text.toString(), binding.seekBar1.progress) }

        val listImage = findViewById<ImageView>(R.id.list_image)
        PicassoInitializer.get().load(ObjectResourceMapper.getDrawable(mPlayer!!.country)).into(listImage)
        // Bidding is hidden when there is no team, the team already has this player, or the player
        // is not available; returning here also leaves the seek bar with no listener and no
        // computed range.
        if (team == null || team!!.hasPlayer(mPlayer!!.id) || mPlayer!!.stat_transf == Player.STAT_TRANSF_NOT_AVAILABLE) {
            findViewById<View>(R.id.tableLayout1).visibility = View.GONE
            send.visibility = View.GONE
            return
        }

        binding.textView2.text = String.format(getString(R.string.team_money_format), AndroidUtils.decimalFormat.format(
            team!!.money.toLong()
        ))
        // manager.money is a string here; Integer.parseInt throws NumberFormatException if it is
        // not a plain integer.
        binding.textView3.text = String.format(getString(R.string.manager_money_format), AndroidUtils.decimalFormat.format(
            Integer.parseInt(manager!!.money)
        ))

        // Fires on every progress change, including the programmatic ones below, not only on user
        // drags.
        binding.seekBar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateCost(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Private auctions only carry the Cydatra tax, others add the transfer tax
        var taxRate: Double
        // transferTax is a percentage, so 10 becomes 0.10 and is added to the 0.05 Cydatra tax.
        if (mPlayer!!.stat_transf != Player.STAT_TRANSF_PRIVATE_AUCTION) {
            taxRate = CYDATRA_TAX + mTransferInfo!!.transferTax / 100.0
        } else {
            taxRate = CYDATRA_TAX
        }
        // Slider max leaves room for the taxes on top of the offer, e.g. money 1,000,000 with
        // transfer tax 10 gives taxRate 0.15 and max 850,000. The total cost shown by updateCost is
        // then about offer * (1 + taxRate), which stays within team money.
        binding.seekBar1.max = (team!!.money * (1 - taxRate)).toInt()

        // Max is set first because progress is clamped to it. Progress goes to 0 and then up by
        // 1000, so the first offer shown is 1000, or max if that is smaller.
        binding.seekBar1.progress = 0
        binding.seekBar1.incrementProgressBy(1000)
        // Called directly because the listener fires only when progress actually changes, for
        // example not at all when max is 0.
        updateCost(binding.seekBar1.progress)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the activity is at least STARTED and restarts each
                // time it returns to that state.
                viewModel.events.collect { consumeEvent(it) }
            }
        }
    }

    /**
     * Only Error and OfferResult are handled; any other event is ignored.
     */
    private fun consumeEvent(event: TransferStatusEvent) {
        if (event is TransferStatusEvent.Error) {
            onErrorReceived(event.error)
        } else if (event is TransferStatusEvent.OfferResult) {
            onOfferResultReceived(event.result)
        }
    }

    private fun onOfferResultReceived(result: String) {
        showSimpleMessageDialog(getString(R.string.send_stake), result, null)
    }

    /**
     * Rebuilds the cost breakdown for the given offer. Private auctions (stat_transf 1) show only
     * the Cydatra tax, every other status adds the transfer tax line and includes it in the total.
     */
    private fun updateCost(offer: Int) {
        // Both taxes are truncated toward zero by toInt: an offer of 1000 with transferTax 10
        // gives 50 and 100, for a non-private total of 1150; an offer of 999 gives 49 and 99.
        var cydatraTax = (offer * CYDATRA_TAX).toInt()
        var transferTax = (offer * mTransferInfo!!.transferTax / 100.0).toInt()
        val breakdown: String
        // Private auctions fill three values; the other format also shows the raw transferTax
        // percentage and adds transferTax to the total.
        if (mPlayer!!.stat_transf == Player.STAT_TRANSF_PRIVATE_AUCTION) {
            breakdown = String.format(getString(R.string.transfer_calc_private),
                AndroidUtils.decimalFormat.format(offer),
                AndroidUtils.decimalFormat.format(cydatraTax),
                AndroidUtils.decimalFormat.format(offer + cydatraTax)
            )
        } else {
            breakdown = String.format(getString(R.string.transfer_calc),
                AndroidUtils.decimalFormat.format(offer),
                AndroidUtils.decimalFormat.format(cydatraTax), AndroidUtils.decimalFormat.format(
                    mTransferInfo!!.transferTax
                ), AndroidUtils.decimalFormat.format(
                    transferTax
                ), AndroidUtils.decimalFormat.format(
                    offer + cydatraTax + transferTax
                )
            )
        }
        binding.textCount.text = breakdown
    }

    protected override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same keys as the intent extras, so the restore branch in
        // onCydatraActivityCreated reads either source the same way.
        outState.putSerializable(EXTRA_PLAYER, mPlayer)
        outState.putSerializable(EXTRA_TRANSFER_INFO, mTransferInfo)
    }

    /**
     * These overrides give the base class the concrete binding and view model classes.
     */
    override fun getViewBindingType(): Class<MoonTransferInfoActivityBinding> =
        MoonTransferInfoActivityBinding::class.java
    override fun getViewModelType(): Class<TransferStatusViewModel> =
        TransferStatusViewModel::class.java

    companion object {
        /**
         * Keys are prefixed with the class's canonical name; callers must put the player and
         * transfer info under these keys.
         */
        val EXTRA_PLAYER = TransferStatusActivity::class.java.canonicalName + ".EXTRA_PLAYER"
        val EXTRA_TRANSFER_INFO = TransferStatusActivity::class.java.canonicalName + ".EXTRA_TRANSFER_INFO"
        /**
         * Cydatra tax as a fraction, 5% of the offer. transferTax is a percentage and is divided
         * by 100 where used.
         */
        private const val CYDATRA_TAX = 0.05
    }
}
