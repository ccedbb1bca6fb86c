/*
 * Fills each row of a match results list from one Match. Each row gets the result, both team
 * names, the date text and both team logos loaded through Picasso, and its fourth text field is
 * hidden.
 */
package ru.cydatra.android.presentation.view.tournaments.tables

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.match.Match

/**
 * The matches array must not be null, or the !! throws. The same row layout is inflated in getView
 * whenever no recycled view is offered.
 */
class TablesResultsAdapter(context: Context, matches: Array<Match>?) :
    ArrayAdapter<Match>(context, R.layout.row_games, matches!!) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val resultText: TextView
        val team1NameText: TextView
        val team2NameText: TextView
        val hiddenText: TextView
        val dateText: TextView
        val team1Image: ImageView
        val team2Image: ImageView

        // A recycled row is reused when the list offers one, so every field below is rewritten to
        // replace values left from an earlier match.
        val row: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.row_games, parent, false)

        row.findViewById<TextView>(R.id.textView1).also { resultText = it }
        row.findViewById<TextView>(R.id.textView2).also { team1NameText = it }
        row.findViewById<TextView>(R.id.textView3).also { team2NameText = it }
        row.findViewById<TextView>(R.id.textView4).also { hiddenText = it }
        row.findViewById<TextView>(R.id.textView5).also { dateText = it }
        row.findViewById<ImageView>(R.id.imageView1).also { team1Image = it }
        row.findViewById<ImageView>(R.id.imageView2).also { team2Image = it }

        resultText.text = getItem(position)!!.result
        team1NameText.text = getItem(position)!!.team1.name
        team2NameText.text = getItem(position)!!.team2.name
        // textView4 is hidden on every bind, so a recycled row never shows it.
        hiddenText.visibility = View.GONE
        dateText.text = getItem(position)!!.dateString
        // Calling into on a recycled ImageView replaces any request still pending for it, so a
        // late logo from an earlier match does not land in this row.
        PicassoInitializer.get().load(getItem(position)!!.team1.imagePath).into(team1Image)
        PicassoInitializer.get().load(getItem(position)!!.team2.imagePath).into(team2Image)

        return row
    }
}
