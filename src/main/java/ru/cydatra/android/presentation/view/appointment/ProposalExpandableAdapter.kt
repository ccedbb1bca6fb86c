/*
 * Shows titled groups of proposals in an ExpandableListView. Group i takes its title from
 * mTitles[i] and its children from a ProposalAdapter built over values[i]. Child counts, items and
 * row views are all delegated to that per-group adapter, so child rows look the same as in a flat
 * ProposalAdapter list. The group count comes from mTitles, so values needs at least as many
 * entries as mTitles.
 */
package ru.cydatra.android.presentation.view.appointment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.appointment.Proposal

class ProposalExpandableAdapter<T : Proposal>(
    private val mContext: CydatraActivity,
    private val mTitles: Array<String>,
    values: Array<ArrayList<T>>,
) : BaseExpandableListAdapter() {

    /**
     * One ProposalAdapter is created per group at construction time, and each holds its list by
     * reference.
     */
    private val mAdapters = values.map { ProposalAdapter(mContext, it) }.toTypedArray()

    val context: Context
        get() = mContext

    override fun getChild(groupPosition: Int, childPosition: Int): T {
        return mAdapters[groupPosition].getItem(childPosition)
    }

    /**
     * Child ids are positions within a group, so the same id repeats across groups. hasStableIds
     * returning false declares that these ids do not stay fixed.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return mAdapters[groupPosition].count
    }

    override fun getGroup(groupPosition: Int): String {
        return mTitles[groupPosition]
    }

    override fun getGroupCount(): Int {
        return mTitles.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        return mAdapters[groupPosition].getView(childPosition, convertView, parent)
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        // A new header row is inflated on every call instead of reusing convertView.
        val view = LayoutInflater.from(mContext).inflate(R.layout.row_group_item, null)
        val headerTxt = view.findViewById<TextView>(R.id.textView1)
        headerTxt.text = getGroup(groupPosition)
        return view
    }

    /**
     * Children must be selectable for the activity's OnChildClickListener to receive taps.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
