/*
 * Shows a list of staff taken from this fragment's arguments as a clickable ListView, or a
 * centered gray logo when the list is empty. A click on an item is passed to the host activity
 * only if that activity implements Callbacks.
 */
package ru.cydatra.android.presentation.view.staff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView

import androidx.fragment.app.Fragment

import ru.cydatra.android.R
import ru.cydatra.android.model.staff.Staff

class StaffListFragment : Fragment() {
    private var mCallbacks: Callbacks? = null
    private var mStaff: ArrayList<Staff>? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no activity, or one that is finishing, the default Fragment view is returned and no
        // list is built.
        if (activity == null || requireActivity().isFinishing) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        // mCallbacks stays null when the host does not implement Callbacks, and clicks then do
        // nothing.
        if (activity is Callbacks) {
            mCallbacks = activity as Callbacks?
        }
        // The list must come from the arguments under DATA_KEY_STAFF, and requireArguments throws
        // if no arguments were set.
        mStaff = requireArguments().getSerializable(DATA_KEY_STAFF) as ArrayList<Staff>?
        return if (mStaff!!.size > 0) {
            val listView = ListView(activity)
            listView.adapter = StaffAdapter(requireActivity(), mStaff!!)
            // position indexes straight into mStaff, the same list the adapter shows, so tapping
            // the third row delivers mStaff[2].
            listView.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
                if (mCallbacks != null) {
                    mCallbacks!!.onStaffListItemClick(mStaff!![position])
                }
            }
            listView
        } else {
            // The empty-list branch shows a placeholder image instead of an empty ListView.
            val defaultImageView = ImageView(activity)
            defaultImageView.setImageResource(R.drawable.logo_gray)
            defaultImageView.scaleType = ImageView.ScaleType.CENTER
            defaultImageView
        }
    }

    interface Callbacks {
        fun onStaffListItemClick(staff: Staff)
    }

    companion object {
        const val DATA_KEY_STAFF = "DATA_KEY_STAFF"
    }
}
