/*
 * Extends SponsorAdapter rows by putting a season number before the sponsor name. A parallel
 * season list is indexed by the row position.
 */
package ru.cydatra.android.presentation.view.sponsor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.util.ArrayList

import ru.cydatra.android.R
import ru.cydatra.android.model.sponsor.Sponsor

class SponsorHistoryAdapter(context: Context?, objects: List<Sponsor>?, private val mSeasons: ArrayList<Int>) :
    SponsorAdapter(context, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = super.getView(position, convertView, parent)

        val nameView = rowView.findViewById<View>(R.id.textView1) as TextView

        // Throws if mSeasons has fewer entries than the adapter has sponsors.
        val season = mSeasons[position]
        // The parent has just reset the name, so the prefix does not pile up on recycled rows. For
        // season 3 and name X, the text becomes "3 " plus the season string, then ": X".
        nameView.text = season.toString() + " " + context.getString(R.string.season) + ": " + nameView.text

        return rowView
    }

}
