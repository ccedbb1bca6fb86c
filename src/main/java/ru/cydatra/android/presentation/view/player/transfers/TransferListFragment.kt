/*
 * Shows a paged transfer-market list of players, filtered by status and ordered by sort. Choosing
 * an item in either spinner dialog stores its index, updates that header label and restarts paging
 * with the status and sort that both stored indexes select. reloadTransfers cancels the previous
 * paging collection, so only one stream feeds the adapter at a time. setUpViews must run before
 * any click or reload, because it fills sorts, statuses and adapter. Error events from the view
 * model are collected while the fragment is started, and a tutorial dialog opens on the first
 * global layout.
 */
package ru.cydatra.android.presentation.view.player.transfers

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.view.BaseFragment
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.databinding.FragmentTransferListBinding
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.transfers.Sort
import ru.cydatra.android.model.player.transfers.Status
import ru.cydatra.android.presentation.model.player.transfers.TransferListEvent
import ru.cydatra.android.presentation.view.player.PlayerActivity
import ru.cydatra.android.presentation.view.player.adapters.PlayerPagingDataAdapter
import ru.cydatra.android.presentation.viewmodel.player.transfers.TransferListViewModel
import ru.cydatra.android.tutorial.Tutorial

@AndroidEntryPoint
class TransferListFragment :
    Hilt_TransferListFragment<TransferListViewModel, FragmentTransferListBinding>(), View.OnClickListener,
    ViewTreeObserver.OnGlobalLayoutListener {

    companion object {

        /**
         * Prefixed with the class's canonical name, so the key can't clash with keys used by other
         * screens.
         */
        val DATA_KEY_PLAYERS =
            TransferListFragment::class.java.canonicalName + ".DATA_KEY_PLAYERS"
    }

    override fun getViewBinding() = FragmentTransferListBinding.inflate(layoutInflater)

    override fun getViewBindingType() = FragmentTransferListBinding::class.java

    override fun getViewModelType() = TransferListViewModel::class.java

    lateinit var adapter: PlayerPagingDataAdapter
    private lateinit var sorts: Array<String>
    private lateinit var statuses: Array<String>
    private var mSort: Sort? = null
    private var mStatus: Status? = null
    private var pagingJob: Job? = null

    /**
     * Positions in Sort.values() and Status.values(). Both start at 0, which matches the first
     * labels and the first load in setUpViews.
     */
    private var sortsIndex = 0
    private var statusesIndex = 0

    /**
     * onGlobalLayout fires on every layout pass, so this flag limits the tutorial to one showing
     * per fragment instance.
     */
    private var mTutorialShown = false

    /**
     * Both listeners rebuild the pair from both indexes, so changing one choice keeps the other.
     * For example, picking sort 2 while status 1 is chosen reloads with Status.values()[1] and
     * Sort.values()[2].
     */
    private val spinner1Listener = AdapterView.OnItemClickListener { parent, view, position, id ->
        sortsIndex = position
        binding.viewTransferHeader.textView1.text = sorts[position]
        mStatus = Status.values()[statusesIndex]
        mSort = Sort.values()[sortsIndex]
        reloadTransfers(mStatus!!, mSort!!)
    }
    private val spinner2Listener = AdapterView.OnItemClickListener { parent, view, position, id ->
        statusesIndex = position
        binding.viewTransferHeader.textView2.text = statuses[position]
        mStatus = Status.values()[statusesIndex]
        mSort = Sort.values()[sortsIndex]
        reloadTransfers(mStatus!!, mSort!!)
    }

    override fun setUpViews(view: View) {
        binding.headerView.text = getString(R.string.transfer_market)
        // Labels are built in enum order, so a label's position in the dialog equals the ordinal
        // the listeners index with.
        sorts = Sort.values().map { getString(ObjectResourceMapper.getString(it)) }.toTypedArray()
        statuses = Status.values().map { getString(ObjectResourceMapper.getString(it)) }.toTypedArray()

        with(binding.viewTransferHeader) {
            tableRow1.setOnClickListener(this@TransferListFragment)
            tableRow2.setOnClickListener(this@TransferListFragment)
            button1.setOnClickListener(this@TransferListFragment)
            textView1.text = sorts[0]
            textView2.text = statuses[0]
        }
        // Triggers onGlobalLayout, which shows the tutorial once the view has been laid out.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)

        initRecycler()
        reloadTransfers(Status.values()[0], Sort.values()[0])
    }

    private fun initRecycler() {
        adapter = PlayerPagingDataAdapter(Player.COMMENT_TRANSFER) { onPlayerClick(it) }
        binding.recycler.adapter = adapter
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // repeatOnLifecycle stops collecting when the fragment drops below STARTED and starts
        // again when it returns.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { consumeEvent(it) }
            }
        }
    }

    private fun reloadTransfers(status: Status, sort: Sort) {
        // Cancelling first stops the old flow from submitting pages for the previous filter after
        // the new one begins.
        pagingJob?.cancel()
        pagingJob = lifecycleScope.launch {
            viewModel.getTransfers(status, sort).collectPaging { data -> adapter.submitData(data) }
        }
        // Returns to the top so the new result set is seen from its first item.
        binding.recycler.scrollToPosition(0)
    }

    private fun consumeEvent(event: TransferListEvent) {
        if (event is TransferListEvent.Error) {
            onErrorReceived(event.error)
        }
    }

    private fun onPlayerClick(p: Player) {
        val intent = Intent(activity, PlayerActivity::class.java)
        // PlayerActivity has to read the Player back under this same "player" key.
        intent.putExtra("player", p)
        startActivity(intent)
    }

    override fun onClick(v: View) {
        // Branches on view identity. Of the three views registered in setUpViews, tableRow2 is the
        // one that reaches the else branch and opens the status dialog.
        when (v) {
            binding.viewTransferHeader.tableRow1 -> {
                (activity as CydatraActivity).showSpinnerDialog(
                    sorts,
                    sortsIndex,
                    spinner1Listener
                )
            }
            binding.viewTransferHeader.button1 -> {
                // Opens a fixed web page in whatever app handles ACTION_VIEW.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.soccer-manager.example/thanks.htm")
                    )
                )
            }
            else -> {
                (activity as CydatraActivity).showSpinnerDialog(
                    statuses,
                    statusesIndex,
                    spinner2Listener
                )
            }
        }
    }

    override fun onGlobalLayout() {
        if (!mTutorialShown) {
            Tutorial.TRANSFER_MARKET1.showTutorialDialog(activity as CydatraActivity)
            mTutorialShown = true
        }
    }
}
