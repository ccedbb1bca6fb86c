/*
 * Shows a paged market of staff in a RecyclerView, and tapping one opens StaffInfoActivity with
 * that staff member and a hire flag. setUpViews creates the adapter, and observeViewModel then
 * feeds it. Pages from viewModel.staffMarket go to the adapter through submitData. One-off events
 * from viewModel.events are collected while the fragment is started and passed to consumeEvent.
 * Because adapter is lateinit, setUpViews must have run before the paging collection first
 * delivers data.
 */
package ru.cydatra.android.presentation.view.staff

import android.content.Intent
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ru.cydatra.android.databinding.FragmentStaffListMarketBinding
import ru.cydatra.android.model.staff.Staff
import ru.cydatra.android.presentation.model.staff.StaffListMarketEvent
import ru.cydatra.android.presentation.view.staff.adapters.StaffMarketAdapter
import ru.cydatra.android.presentation.viewmodel.staff.StaffListMarketViewModel

@AndroidEntryPoint
class StaffListMarketFragment : Hilt_StaffListMarketFragment<StaffListMarketViewModel, FragmentStaffListMarketBinding>() {

    /**
     * Assigned only in setUpViews, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: StaffMarketAdapter

    override fun getViewBinding(): FragmentStaffListMarketBinding = FragmentStaffListMarketBinding.inflate(layoutInflater)

    override fun getViewBindingType(): Class<FragmentStaffListMarketBinding> = FragmentStaffListMarketBinding::class.java

    override fun getViewModelType(): Class<StaffListMarketViewModel> = StaffListMarketViewModel::class.java

    override fun setUpViews(view: View) {
        // The adapter starts empty; paging data fills it once observeViewModel collects
        // staffMarket.
        adapter = StaffMarketAdapter(emptyList()) { staff ->
            val intent = Intent(activity, StaffInfoActivity::class.java)
            // This key text equals StaffListFragment.DATA_KEY_STAFF, so the two strings have to
            // stay identical.
            intent.putExtra("DATA_KEY_STAFF", staff)
            intent.putExtra("DATA_KEY_HIRE", true)
            startActivity(intent)
        }
        binding.recycler.adapter = adapter
    }

    override fun observeViewModel() {
        // The base observation is kept, and this fragment's streams are added after it.
        super.observeViewModel()
        val events = viewModel.events
        // Collect events only while the fragment is at least started
        lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and launched again
            // when STARTED is reached, so no event is handled while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    consumeEvent(it)
                }
            }
        }
        // Each PagingData emission is handed to the adapter, which replaces the content shown so
        // far.
        viewModel.staffMarket.collectPaging {
            adapter.submitData(it)
        }
    }

    /**
     * StaffListResult and Error are the only event types handled here, so any new event type needs
     * its own branch.
     */
    fun consumeEvent(event: StaffListMarketEvent) {
        when (event) {
            is StaffListMarketEvent.StaffListResult -> onStaffResultReceived(event.staff)
            is StaffListMarketEvent.Error -> onErrorReceived(event.error)
        }
    }

    private fun onStaffResultReceived(staff: List<Staff>) {
    }

    companion object {
        /**
         * This is the argument key under which StaffMarketActivity stores the selected Post's
         * ordinal.
         */
        const val DATA_KEY_INDEX = "DATA_KEY_INDEX"
    }
}
