/*
 * Fills list rows from the moon_row_player layout with Player items. Each bind sets the name,
 * points and team text, then loads the team image into the row's image view, which stays in the
 * view tag when a row is recycled.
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
import ru.cydatra.android.model.tournament.tables.Player
import java.util.Locale

class PlayerAdapter(context: Context, objects: Array<Player>) :
    ArrayAdapter<Player>(context, R.layout.moon_row_player, objects) {
  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    var view = convertView
    // The row's image view is kept in the view tag for reuse.
    val holder: ImageView
    // Only a new row is inflated and has its image view looked up; attachToRoot false leaves
    // attaching to the list.
    if (view == null) {
      view = LayoutInflater.from(context)
          .inflate(R.layout.moon_row_player, parent, false)
      holder = view.findViewById<View>(R.id.list_image) as ImageView
      view.setTag(holder)
    } else {
      holder = view.getTag() as ImageView
      holder.setImageBitmap(null)
    }


    // Clearing the image first stops a reused row from showing an earlier team image while the new
    // one loads.
    holder.setImageBitmap(null)

    val title = view.findViewById<View>(R.id.title) as TextView
    val positionView = view.findViewById<View>(R.id.position) as TextView
    val comment = view.findViewById<View>(R.id.comment) as TextView

    // The default locale decides the uppercasing, so the result can differ by device language.
    title.text = getItem(position)!!.playerName.toUpperCase(
        Locale.getDefault())
    positionView.text = context.getString(R.string.team_stats_points,
        getItem(position)!!.goals)
    comment.text = getItem(position)!!.teamTitle.name

    PicassoInitializer.get()
        .load(getItem(position)!!.teamTitle.imagePath)
        .into(holder)

    return view
  }
}
