/*
 * Presents supercup matches as one scrolling list split into three titled sections, with a header
 * row before each section's match rows. A flat list position is mapped onto a section and an index
 * in it by walking the per-section sizes and subtracting each section's length plus one for its
 * header. getItemViewType, isEnabled and getView all repeat that walk. Header rows are drawn by a
 * small ArrayAdapter holding the titles, and match rows are inflated from row_games and filled
 * from the Match. A tap on a match row is passed to the Callbacks given at construction.
 */
package ru.cydatra.android.presentation.view.tournaments.supercup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.match.Match

/**
 * Expects mContext to be non-null and mSupercups to hold at least three non-null sections;
 * building headers or sizes throws otherwise.
 */
class SuperCupAdapter(
        private val mContext: CydatraActivity?,
        private val mSupercups: Array<Array<Match?>?>,
        private val mCallbacks: Callbacks) : BaseAdapter() {

    // The list contains 3 sections, each containing an array of matches.
    // Each section is preceded by a section header.
    // About the section header positions in the list:
    //   - index 0: 1st section header
    //   - index 1: 1st item in 1st section
    //   - index (sizes[0] + 1): 2nd section header
    //   - index (sizes[0] + 2): 1st item in 2nd section
    //   - index (sizes[0] + sizes[1] + 2): 3rd section header
    //   - index (sizes[0] + sizes[1] + 3): 1st item in 3rd section
    // For convenience, we keep track of the list size of each section in array sizes.
    private val headers: ArrayAdapter<String> = ArrayAdapter(mContext!!, R.layout.list_header)

    /**
     * Each title's index here is the section number that getView later passes to headers.getView.
     */
    init {
        // Section titles, in the same order as the sections
        headers.add("Суперкубок Легиона")
        headers.add("Суперкубок Европы")
        headers.add("Суперкубок Остального мира")
    }

    /**
     * Lengths of the three sections, read once at construction; only the first three entries of
     * mSupercups are counted.
     */
    private val sizes: IntArray = intArrayOf(mSupercups[0]!!.size, mSupercups[1]!!.size, mSupercups[2]!!.size)
    /**
     * One row per match plus one header per section; with sizes 2, 3 and 1 this gives 6 + 3 = 9
     * rows.
     */
    override fun getCount(): Int {
        return sizes[0] + sizes[1] + sizes[2] + sizes.size
    }

    override fun getViewTypeCount(): Int {
        return sizes[0] + sizes[1] + sizes[2] + 1
    }

    /**
     * Subtracts each section's size plus one for its header until the position falls inside a
     * section. With sizes 2, 3 and 1, position 3 reduces to 0 in the second section and is a
     * header, while position 4 reduces to 1 there and is a match.
     */
    override fun getItemViewType(position: Int): Int {
        var position = position
        for (i in sizes.indices) {
            val count = sizes[i] + 1
            when {
                position == 0 -> {
                    return TYPE_SECTION_HEADER
                }
                position < count -> return TYPE_SECTION_SUPERCUP
                else -> position -= count
            }
        }
        // Reached only for positions at or beyond getCount.
        return -1
    }

    /**
     * Header rows cannot be clicked or selected; only match rows are enabled.
     */
    override fun isEnabled(position: Int): Boolean {
        return getItemViewType(position) != TYPE_SECTION_HEADER
    }

    /**
     * Uses the same walk as getItemViewType but also counts the section number, so the right title
     * or match array can be picked. p - 1 skips the header row to give the match index, so with
     * sizes 2, 3 and 1 position 4 shows the first match of the second section.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var p = position
        var sectionnum = 0
        for (i in sizes.indices) {
            val c = sizes[i] + 1
            when {
                p == 0 -> {
                    return headers.getView(sectionnum, convertView, parent)
                }
                p < c -> {
                    val match = mSupercups[sectionnum]?.get(p - 1)
                    // A new row is inflated on every call; match rows do not use convertView.
                    val inflater = mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val row = inflater.inflate(R.layout.row_games, parent, false)
                    val result: TextView = row.findViewById(R.id.textView1)
                    val guests: TextView = row.findViewById(R.id.textView2)
                    val hosts: TextView = row.findViewById(R.id.textView3)
                    val season: TextView = row.findViewById(R.id.textView4)
                    val dateTime: TextView = row.findViewById(R.id.textView5)
                    val logoguest: ImageView = row.findViewById(R.id.imageView1)
                    val logohost: ImageView = row.findViewById(R.id.imageView2)
                    // team1 fills the guest column and team2 the host column, each with its name
                    // and logo.
                    result.text = match!!.result
                    guests.text = match.team1.name
                    hosts.text = match.team2.name
                    season.text = mContext!!.getString(R.string.season_format, match.season)
                    dateTime.text = match.dateString
                    PicassoInitializer.get()
                        .load(match.team1.imagePath)
                        .into(logoguest)
                    PicassoInitializer.get()
                        .load(match.team2.imagePath)
                        .into(logohost)
                    // The handler captures this row's match and hands it to the callback owner.
                    row.setOnClickListener { _: View? -> mCallbacks.onItemClick(match) }
                    return row
                }
                else -> {
                    p -= c
                    sectionnum++
                }
            }
        }
        // Positions past the last section yield no view.
        return null
    }

    override fun getItem(position: Int): Any {
        // Rows are built straight from mSupercups in getView, so items are never looked up by
        // position here; calling this throws.
        throw AssertionError("this should not be used")
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Implemented by the hosting screen to react when a match row is tapped.
     */
    interface Callbacks {
        fun onItemClick(m: Match?)
    }

    companion object {
        private const val TYPE_SECTION_HEADER = 0
        private const val TYPE_SECTION_SUPERCUP = 1
    }
}
