/*
 * Renders each MatchFuture as one row of moon_row_send_composition, showing a formatted date
 * title, the opponent name and logo, the game name in upper case, and a status line. The status
 * text and its color depend on whether the composition was sent. Rows are reused through
 * convertView, and the logo is loaded through the Picasso instance from PicassoInitializer.
 */
package ru.cydatra.android.presentation.view.match

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.util.Locale

import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.match.MatchFuture

class MatchFutureAdapter(
    context: Context,
    games: ArrayList<MatchFuture>,
) : ArrayAdapter<MatchFuture?>(context, R.layout.moon_row_send_composition, games) {

    /**
     * Both colors are resolved once per adapter from its context, so binding a row does not look
     * them up again.
     */
    private val COLOR_GREEN = ContextCompat.getColor(context, R.color.moon_green)
    private val COLOR_RED = ContextCompat.getColor(context, R.color.moon_red)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        // A row is inflated only when ListView hands over no recycled view. A recycled row still
        // holds the previous item's text and color, so every field below is overwritten on each
        // call.
        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(context)
            convertView =
                layoutInflater.inflate(R.layout.moon_row_send_composition, parent, false)
        }
        val dateTextView = convertView!!.findViewById<TextView>(R.id.textView1)
        val logoImageView = convertView.findViewById<ImageView>(R.id.imageView1)
        val opponentNameTextView = convertView.findViewById<TextView>(R.id.textView2)
        val gameNameTextView = convertView.findViewById<TextView>(R.id.textView3)
        val statusTextView = convertView.findViewById<TextView>(R.id.textView4)

        opponentNameTextView.text = getItem(position)!!.opponent.name

        val titleText = context.getString(R.string.schedule_row_title)
        // The schedule_row_title string is used as a format pattern, filled with day first and
        // dateString second.
        dateTextView.text = String.format(titleText, getItem(position)!!.day, getItem(position)!!.dateString)

        gameNameTextView.text = getItem(position)!!.name.uppercase(Locale.getDefault())

        // Each branch sets both the text and the color, so a recycled row never keeps the other
        // state's green or red.
        if (getItem(position)!!.isCompositionSent) {
            statusTextView.setText(R.string.composition_sent_2l)
            statusTextView.setTextColor(COLOR_GREEN)
        } else {
            statusTextView.setText(R.string.composition_not_sent_2l)
            statusTextView.setTextColor(COLOR_RED)
        }

        val picasso = PicassoInitializer.get()
        // The image arrives asynchronously into the row's ImageView after getView has already
        // returned the row.
        picasso.load(getItem(position)!!.opponent.imagePath).into(logoImageView)

        return convertView
    }
}
