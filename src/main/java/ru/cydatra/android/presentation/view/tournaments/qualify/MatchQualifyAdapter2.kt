/*
 * Flattens sections of matches into one ListView list, where each section gives one header row
 * followed by one row per match. The size of each section is worked out once, at construction.
 * getCount, getItemViewType and getView then walk those sizes in the same order, subtracting each
 * section's header-plus-rows span until the position falls inside one section. An ArrayAdapter
 * over the titles draws the headers. Match rows are inflated new each time and report taps through
 * Callbacks.
 */
package ru.cydatra.android.presentation.view.tournaments.qualify

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import java.util.Locale

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.match.Match

/**
 * When titles is non-empty, mMatches must hold at least one entry per title, and a null entry
 * gives a section with only its header.
 */
class MatchQualifyAdapter2(
    private val mContext: CydatraActivity,
    private val mMatches: Array<Array<Match>?>?,
    titles: List<String>,
    private val mCallbacks: Callbacks
) : BaseAdapter() {
    /**
     * Gets the match shown in the tapped row; getView dereferences that match before setting the
     * listener, so the listener only ever sends a non-null value.
     */
    interface Callbacks {
        fun onItemClick(m: Match?)
    }

    private val headers: ArrayAdapter<String>
    /**
     * Number of match rows in each section, indexed like titles; header rows are not counted here.
     */
    private val mSectionSizes: IntArray

    init {
        headers = ArrayAdapter(mContext, R.layout.list_header, titles)
        mSectionSizes = IntArray(titles.size)
        for (t in titles.indices) {
            val row = mMatches!![t]
            mSectionSizes[t] = if (row != null) row.size else 0
        }
    }

    /**
     * Rows have no backing item object, so match data leaves the adapter only through the click
     * callback.
     */
    override fun getItem(position: Int): Any? {
        throw AssertionError("this should not be used")
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each section adds its matches plus one header; sizes [2, 1] give 2 + 1 + 2 = 5 rows.
     */
    override fun getCount(): Int {
        var totalRows = 0
        for (s in mSectionSizes) {
            totalRows += s
        }
        totalRows += mSectionSizes.size

        return totalRows
    }

    /**
     * Types in use are 0 and 2, so the returned count must stay above 2; it is always 3.
     */
    override fun getViewTypeCount(): Int {
        return TYPE_SECTION_SUPERCUP + 1
    }

    /**
     * Trace for sizes [2, 1]: position 0 is a header; 1 and 2 are below span 3 and are matches; 3
     * becomes 0 after subtracting 3 and is the second header; 4 becomes 1, below span 2, and is a
     * match. Positions past the end return -1.
     */
    override fun getItemViewType(position: Int): Int {
        var p = position
        for (i in mSectionSizes.indices) {
            val size = mSectionSizes[i]+1
            if (p == 0) {
                return TYPE_SECTION_HEADER
            }
            if (p < size) {
                return TYPE_SECTION_SUPERCUP
            }
            p -= size
        }
        return -1
    }

    /**
     * Headers are disabled so the list does not treat them as selectable or clickable.
     */
    override fun isEnabled(position: Int): Boolean {
        return getItemViewType(position) != TYPE_SECTION_HEADER
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var position:Int = position
        for (i in mSectionSizes.indices) {
            val size = mSectionSizes[i]+1
            // Header for section i; convertView is passed on for the ArrayAdapter to reuse.
            if (position == 0) return headers.getView(i, convertView, parent)
            if (position < size) {
                // Removes the header offset so position becomes the index of the match inside
                // section i.
                position--
                val match : Match? = mMatches!![i]?.get(position)
                val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // A new row is inflated on every call, and convertView is not reused for match
                // rows.
                val rowView = inflater.inflate(R.layout.moon_qualify_match_row, parent, false)
                // Find the row's text and image views
                val t1 = rowView.findViewById<TextView>(R.id.textView1)
                val t2 = rowView.findViewById<TextView>(R.id.textView2)
                val t3 = rowView.findViewById<TextView>(R.id.textView3)
                val t4 = rowView.findViewById<TextView>(R.id.textView4)
                val t5 = rowView.findViewById<TextView>(R.id.textView5)
                val i1 = rowView.findViewById<ImageView>(R.id.imageView1)
                val i2 = rowView.findViewById<ImageView>(R.id.imageView2)

                // Fill the row with the match data
                t1.text = match!!.result
                t2.text = match.team1.name
                t3.text = match.team2.name
                t5.text = match.dateString
                // Shows the season label in upper case for the default locale, then a space and
                // the season value.
                t4.text = mContext.getString(R.string.season).uppercase(Locale.getDefault()) + " " + match.season
                PicassoInitializer.get().load(match.team1.imagePath).into(i1)
                PicassoInitializer.get().load(match.team2.imagePath).into(i2)
                rowView.setOnClickListener {
                    mCallbacks.onItemClick(match)
                }
                return rowView
            }
            position -= size
        }
        // Reached only for positions at or beyond getCount.
        return null
    }

    companion object {
        private const val TYPE_SECTION_HEADER = 0
        private const val TYPE_SECTION_SUPERCUP = 2
    }
}
