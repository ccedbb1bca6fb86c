/*
 * Backs an expandable list in which each group is one sponsor list under a string-resource title
 * and each child is one sponsor row. At construction every inner sponsor list is wrapped in its
 * own SponsorAdapter. Child counts, child items and child views are then taken from those
 * wrappers, while the group header views are inflated here. The id arrays run parallel to the
 * groups, so a click on a child sends the id at the same group and child position, together with
 * that Sponsor, to Callbacks.
 */
package ru.cydatra.android.presentation.view.sponsor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import ru.cydatra.android.R
import ru.cydatra.android.model.sponsor.Sponsor

/**
 * The three list arguments are indexed by the same group position. sponsorIdsList and titles are
 * kept as references, so later changes made by the caller show through.
 */
class SponsorSignAdapter(context: Context, sponsorIdsList: ArrayList<IntArray>, sponsorsList: ArrayList<ArrayList<Sponsor>>, titles: ArrayList<Int>, callbacks: Callbacks) : BaseExpandableListAdapter() {

    interface Callbacks {
        fun onItemClick(contractId: Int, sponsor: Sponsor)
    }

    private val mContext: Context = context
    private val mSponsorIdsList: ArrayList<IntArray> = sponsorIdsList
    /**
     * Built once in init, in the same order as sponsorsList. Its size is the group count.
     */
    private val mSponsorsList = ArrayList<SponsorAdapter>()
    private val mTitles: ArrayList<Int> = titles
    private val mCallbacks: Callbacks = callbacks

    init {
        // Throws IllegalArgumentException when the id list size matches neither the sponsor list
        // size nor the titles size.
        require(sponsorIdsList.size == sponsorsList.size || sponsorIdsList.size == titles.size)

        for (sponsors in sponsorsList) {
            mSponsorsList.add(SponsorAdapter(mContext, sponsors))
        }
    }

    override fun getGroupCount(): Int {
        return mSponsorsList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return mSponsorsList[groupPosition].count
    }

    override fun getGroup(groupPosition: Int): SponsorAdapter {
        return mSponsorsList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Sponsor {
        // getItem returns Any, so this cast assumes each SponsorAdapter holds Sponsor items.
        return getGroup(groupPosition).getItem(childPosition) as Sponsor
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // A new header is inflated on every call and convertView is not reused. The root of
        // list_header must be a TextView, or the cast throws ClassCastException.
        return (LayoutInflater.from(mContext).inflate(R.layout.list_header, null) as TextView).apply {
            setText(getGroupTitle(groupPosition))
            setBackgroundResource(R.drawable.btn_moon_light_title)
        }
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        // The row view may be a recycled one, so the click listener is set again on every bind and
        // replaces the listener left by the view's earlier position.
        return getGroup(groupPosition).getView(childPosition, convertView, parent).apply {
            setOnClickListener {
                // For example, group 0, child 2 sends mSponsorIdsList[0][2]. An id array shorter
                // than its sponsor list throws ArrayIndexOutOfBoundsException here.
                mCallbacks.onItemClick(mSponsorIdsList[groupPosition][childPosition], getChild(groupPosition, childPosition))
            }
        }
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    private fun getGroupTitle(position: Int): Int {
        return mTitles[position]
    }

}
