/*
 * Binds a list of proposals to row_games rows. ProposalExpandableAdapter also uses it to draw each
 * group's children. Each row shows both team names around a ":" separator and loads both team
 * images through the Picasso instance from PicassoInitializer. textView4 is hidden and textView5
 * holds the comment. For a ProposalWaitingTraining the text starts with a time label and the
 * comment is appended only when it is non-empty.
 */
package ru.cydatra.android.presentation.view.appointment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.appointment.Proposal
import ru.cydatra.android.model.appointment.ProposalWaitingTraining

/**
 * The given list is read directly on every call, so rows show its contents at the time they are
 * bound.
 */
class ProposalAdapter<T : Proposal>(private val context: CydatraActivity, private val games: ArrayList<T>) :
    BaseAdapter() {

    override fun getCount(): Int {
        return games.size
    }

    override fun getItem(position: Int): T {
        return games[position]
    }

    /**
     * Ids are plain positions, so they shift whenever items are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val picasso = PicassoInitializer.get()
        var row: View? = view
        // A recycled row is reused as is. Every view in it is reset below, so nothing stale from
        // an earlier row remains.
        row = row ?: LayoutInflater.from(context).inflate(R.layout.row_games, parent, false)
        val imageView1 = row.findViewById<ImageView>(R.id.imageView1)
        val imageView2 = row.findViewById<ImageView>(R.id.imageView2)
        val textView1 = row.findViewById<TextView>(R.id.textView1)
        val textView2 = row.findViewById<TextView>(R.id.textView2)
        val textView3 = row.findViewById<TextView>(R.id.textView3)
        val textView4 = row.findViewById<TextView>(R.id.textView4)
        val textView5 = row.findViewById<TextView>(R.id.textView5)
        textView1.text = ":"
        textView2.text = games[position].team1.name
        textView3.text = games[position].team2.name
        textView4.visibility = View.GONE
        // For example, time 18:00 with comment "field 2" gives the label followed by "18:00, field
        // 2", and with an empty comment just the label and "18:00".
        if (games[position] is ProposalWaitingTraining) {
            var text = "Время: " + (games[position] as ProposalWaitingTraining).time
            // TextUtils.isEmpty is true for both null and "", so neither adds the comma.
            if (!TextUtils.isEmpty(games[position].comment)) {
                text += ", " + games[position].comment
            }
            textView5.text = text
        } else {
            // Other proposal types show only the comment, which may be empty.
            textView5.text = games[position].comment
        }
        // team1's image goes into imageView1 beside its name in textView2, and team2's into
        // imageView2 beside textView3.
        picasso.load(games[position].team1.imagePath).into(imageView1)
        picasso.load(games[position].team2.imagePath).into(imageView2)
        return row
    }
}
