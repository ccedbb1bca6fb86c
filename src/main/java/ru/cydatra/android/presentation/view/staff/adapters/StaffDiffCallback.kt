/*
 * Matches staff rows by id. A matched row counts as changed, and is rebound, only when its salary
 * differs, for example 1000 to 1200.
 */
package ru.cydatra.android.presentation.view.staff.adapters

import androidx.recyclerview.widget.DiffUtil

import ru.cydatra.android.model.staff.Staff

class StaffDiffCallback : DiffUtil.ItemCallback<Staff>() {

    override fun areItemsTheSame(oldItem: Staff, newItem: Staff): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Staff, newItem: Staff): Boolean {
        return oldItem.id == newItem.id && oldItem.salary == newItem.salary
    }
}
