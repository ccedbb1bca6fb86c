/*
 * Shows paged Staff rows: each created view gets a StaffViewHolder sharing one requests list and
 * click callback, and binding passes the row position so the holder can index that list.
 */
package ru.cydatra.android.presentation.view.staff.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import ru.cydatra.android.databinding.RowStaffBinding
import ru.cydatra.android.model.staff.Staff

class StaffMarketAdapter(
        private val requests: List<Int>,
        private val onClick: (staff: Staff) -> Unit
) : PagingDataAdapter<Staff, StaffViewHolder>(
        StaffDiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffViewHolder {
        val binding = RowStaffBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StaffViewHolder(binding, requests, onClick)
    }

    override fun onBindViewHolder(holder: StaffViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet, so those rows are left
        // unbound.
        getItem(position)?.let { staff ->
            holder.bind(staff, position)
        }
    }
}
