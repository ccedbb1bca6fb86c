/*
 * Shows a paged list of player ads and turns one-shot events from PlayerMarketViewModel into
 * screen changes. Taps on an ad and on the transfer button only ask the view model to load data.
 * The results come back as PlayerMarketEvent values, and consumeEvent sends each one to a handler
 * that opens PlayerActivity or TransferListActivity. The adapter is created in setUpViews and read
 * with !! by the paging collector in observeViewModel, so setUpViews must run first.
 */
package ru.cydatra.android.presentation.view.player.transfers

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.cydatra.android.databinding.MoonTransferFragmentBinding
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.PlayerAd
import ru.cydatra.android.model.player.transfers.Sort
import ru.cydatra.android.model.player.transfers.Status
import ru.cydatra.android.presentation.model.player.transfers.PlayerMarketEvent
import ru.cydatra.android.presentation.view.player.PlayerActivity
import ru.cydatra.android.presentation.view.player.adapters.PlayerAdAdapter
import ru.cydatra.android.presentation.viewmodel.player.transfers.PlayerMarketViewModel
import java.io.Serializable

@AndroidEntryPoint
class PlayerMarketFragment : Hilt_PlayerMarketFragment<PlayerMarketViewModel, MoonTransferFragmentBinding>() {
    /**
     * Null until setUpViews runs; the paging collector throws if it is still null.
     */
    private var adapter: PlayerAdAdapter? = null

    /**
     * Inflated from the fragment's own layoutInflater with no parent view.
     */
    override fun getViewBinding(): MoonTransferFragmentBinding {
        return MoonTransferFragmentBinding.inflate( layoutInflater)
    }

    override fun getViewModelType(): Class<PlayerMarketViewModel> {
        return PlayerMarketViewModel::class.java
    }

    override fun getViewBindingType(): Class<MoonTransferFragmentBinding> {
        return MoonTransferFragmentBinding::class.java
    }

    override fun setUpViews(view: View) {
        // As in the older screen: tapping an ad opens its player, once the PlayerResult arrives.
        adapter = PlayerAdAdapter { ad -> viewModel.loadPlayer(ad.playerId) }
        binding.recycler.adapter = adapter
        // The transfer list button loads the first status and sort from page 0, then opens
        // TransferListActivity on the PlayerTransfersResult.
        binding.button1.setOnClickListener { viewModel.loadTransfers(Status.values()[0], Sort.values()[0], 0) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // repeatOnLifecycle starts collecting each time the fragment reaches STARTED and cancels
        // when it drops below, so no activity is launched from an event while the fragment is
        // stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { consumeEvent(it) }
            }
        }
        // The ads list pages on as it scrolls, like the older endless adapter.
        viewModel.playerAds.collectPaging { adapter!!.submitData(it) }
    }

    /**
     * A null event is ignored; each other type goes to its own handler.
     */
    private fun consumeEvent(event: PlayerMarketEvent?) {
        when (event) {
            is PlayerMarketEvent.PlayerResult ->
                onPlayerResultReceived(event.player)
            is PlayerMarketEvent.Error ->
                onErrorReceived(event.error)
            is PlayerMarketEvent.PlayerTransfersResult ->
                onPlayerTransfersResultReceived(event.players)
            is PlayerMarketEvent.AdsResult ->
                onAdsResultReceived(event.ads)
            null -> {}
        }
    }

    private fun onPlayerResultReceived(player: Player) {
        val intent = Intent(context, PlayerActivity::class.java).apply {
            // The cast picks the Serializable overload of putExtra.
            putExtra("player", player as Serializable)
        }
        startActivity(intent)
    }

    /**
     * Uses the hosting activity as the Intent context.
     */
    private fun onPlayerTransfersResultReceived(players: List<Player>) {
        val intent = Intent(activity, TransferListActivity::class.java).apply {
            // The list is copied into an ArrayList so it can travel as a Serializable extra, under
            // the key TransferListActivity reads back.
            putExtra(TransferListActivity.DATA_KEY_PLAYERS, players.toCollection(ArrayList()))
        }
        startActivity(intent)
    }

    private fun onAdsResultReceived(ads: List<PlayerAd>?) {
    }
}
