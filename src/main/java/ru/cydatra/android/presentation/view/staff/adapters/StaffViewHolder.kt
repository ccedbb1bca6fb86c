/*
 * Fills one staff row with the name, a summary text and an image chosen by the staff member's
 * country, loaded through Picasso. The layout depends on screen density. At density 1.5 or more,
 * post, age, level and the optional request count are joined into textView2, and textView3 is
 * hidden. Otherwise the post goes into textView2 and the rest into textView3.
 */
package ru.cydatra.android.presentation.view.staff.adapters

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.databinding.RowStaffBinding
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.staff.Staff

class StaffViewHolder(
        private val binding: RowStaffBinding,
        private val requests: List<Int>,
        private val onClick: (staff: Staff) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Computed once per holder. For example, a density of 2.0 takes the combined-text branch and
     * 1.0 takes the split branch.
     */
    private val isHdpi = itemView.context.resources.displayMetrics.density >= 1.5
    private val context: Context = itemView.context

    fun bind(staff: Staff, position: Int) {
        binding.textView1.text = staff.name

        if (isHdpi) {
            binding.textView3.visibility = View.GONE
            var string =
                    context.getString(ObjectResourceMapper.getString(staff.post))+"."+ context.getString(
                          R.string.staff_age)+ staff.age+"," +context.getString(R.string.staff_level ) + staff.level
            // requests is indexed by adapter position. When it is non-empty it needs an entry for
            // every position, or requests[position] throws.
            string = if (requests.isNotEmpty()) {
                "$string,${context.getString(R.string.staff_requests)}${requests[position]}"
            } else {
                string
            }
            binding.textView2.text = string
        } else {
            binding.textView2.setText(ObjectResourceMapper.getString(staff.post))
            var string =
                    context.getString(R.string.staff_age )+ staff.age+"," + context.getString( R.string.staff_level)+ staff.level
            // Same position-indexed lookup as the combined branch, with the same size requirement
            // on requests.
            string = if (requests.isNotEmpty()) {
                "$string,${context.getString(R.string.staff_requests)}${requests[position]}"
            } else {
                string
            }
            binding.textView3.text = string
        }
        PicassoInitializer.get().load(ObjectResourceMapper.getDrawable(staff.country))
                .into(binding.listImage)

        // The listener is replaced on every bind, so a recycled row reports the staff it now
        // shows.
        itemView.setOnClickListener { onClick(staff) }
    }
}
