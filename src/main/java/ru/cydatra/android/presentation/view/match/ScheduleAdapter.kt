/*
 * Turns a list of MatchSchedule items into list rows, reusing recycled row views where the list
 * supplies them. getView fills each row with the date line, the opponent name, the team label with
 * a venue suffix, and a result button whose text color follows the score comparison. The first
 * button seen gives the default text colors, kept for rows with equal scores. The button plays a
 * video only when the item has a videoPath, and the opponent image is loaded through the shared
 * Picasso instance.
 */
package ru.cydatra.android.presentation.view.match

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.util.Locale

import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.match.MatchSchedule

class ScheduleAdapter(context: Context, games: List<MatchSchedule>) :
    ArrayAdapter<MatchSchedule?>(context, R.layout.moon_row_mygames, games) {

   private val COLOR_GREEN = ContextCompat.getColor(context, R.color.moon_green)
   private val COLOR_RED = ContextCompat.getColor(context, R.color.moon_red)
   /**
    * Null until the first getView call, then kept for the adapter's lifetime and used to undo
    * green or red left on a recycled row.
    */
   private var defaultResultColors: ColorStateList? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A new row is inflated only when no recycled view is given, so every view below is set or
        // reset on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.moon_row_mygames, parent, false)
        }
        val textViewDate = convertView!!.findViewById<TextView>(R.id.textView1)
        val textViewTeam = convertView.findViewById<TextView>(R.id.textView2)
        val textViewWhere = convertView.findViewById<TextView>(R.id.textView3)
        val buttonResult = convertView.findViewById<Button>(R.id.button1)
        // Read on the first call before any setTextColor call below, so it keeps the button's
        // colors as they were before this adapter changed them on that view.
        if (defaultResultColors == null) defaultResultColors = buttonResult.textColors
        val imageViewTeam = convertView.findViewById<ImageView>(R.id.imageView1)
        var team = getItem(position)!!.name.uppercase(Locale.getDefault())
        textViewDate.text = String.format(context.getString(R.string.schedule_row_title2), getItem(position)!!.day, getItem(position)!!.dateString, getItem(position)!!.timeString)
        textViewTeam.text = getItem(position)!!.team2.name
        // Where code 1 adds the guest suffix, 0 home and 2 neutral; any other value leaves no
        // suffix. For example, name "Spartak" with where 0 gives "SPARTAK" followed by a space and
        // the home short string.
        if (getItem(position)!!.where == 1) {
            team += " " + context.getString(R.string.match_guest_short)
        } else if (getItem(position)!!.where == 0) {
            team += " " + context.getString(R.string.match_home_short)
        } else if (getItem(position)!!.where == 2) {
            team += " " + context.getString(R.string.match_neutral_short)
        }
        textViewWhere.text = team
        buttonResult.text = getItem(position)!!.result
        // Green when team1Score is higher, red when lower. Equal scores restore the default color.
        if (getItem(position)!!.team1Score > getItem(position)!!.team2Score) {
            buttonResult.setTextColor(COLOR_GREEN)
        } else if (getItem(position)!!.team1Score < getItem(position)!!.team2Score) {
            buttonResult.setTextColor(COLOR_RED)
        } else {
            defaultResultColors?.let { buttonResult.setTextColor(it) }
        }

        // Both the listener and the background are reset in the else branch, so a recycled row
        // without video does not keep an earlier row's click action.
        if (getItem(position)!!.videoPath != null) {
            buttonResult.setOnClickListener {
                // The context passed to the constructor must be a CydatraActivity, or this cast
                // throws on click.
                AndroidUtils.watchVideo(getItem(position)?.videoPath ?: "", context as CydatraActivity)
            }
            buttonResult.setBackgroundResource(R.drawable.btn_moon)
        } else {
            buttonResult.setOnClickListener(null)
            // Resource id 0 removes the background.
            buttonResult.setBackgroundResource(0)
        }

        val picasso = PicassoInitializer.get()
        picasso.load(getItem(position)!!.team2.imagePath).into(imageViewTeam)
        return convertView
    }
}
