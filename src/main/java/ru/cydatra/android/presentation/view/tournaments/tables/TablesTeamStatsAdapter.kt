/*
 * Binds an array of TeamStats to rows of R.layout.row_teams for a list. Each row shows the team
 * name in upper case, its points, a formatted record line and a team image loaded through Picasso.
 * Rows handed back by the list as convertView are reused instead of inflated again, so every row
 * field is set anew on each call.
 */
package ru.cydatra.android.presentation.view.tournaments.tables

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import java.util.Locale

import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.tournament.tables.TeamStats

/**
 * Адаптер для статистики команд таблицы
 */
class TablesTeamStatsAdapter(context: Context, aTeamStats: Array<TeamStats>) :
        ArrayAdapter<TeamStats>(context, R.layout.row_teams, aTeamStats) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Загрузка разметки элемента
        val row: View
        val picture: ImageView
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            row = inflater.inflate(R.layout.row_teams, parent, false)
            picture = row.findViewById<View>(R.id.list_image) as ImageView
            // The ImageView is kept in the row's tag, so reused rows skip this lookup. The else
            // branch below relies on every row having been built here.
            row.tag = picture
        } else {
            row = convertView
            picture = row.tag as ImageView
            // A reused row still shows the previous team's bitmap, so it is cleared before the new
            // image loads.
            picture.setImageBitmap(null)
        }

        val title = row.findViewById<View>(R.id.title) as TextView
        val points = row.findViewById<View>(R.id.position) as TextView
        val record = row.findViewById<View>(R.id.comment) as TextView

        // Загрузка данных
        val item = getItem(position)
        // The name is upper-cased with the device's default locale.
        title.text = item!!.teamTitle.getName().toUpperCase(Locale.getDefault())
        points.text = context.getString(R.string.team_stats_points, item.points)
        // The format arguments are passed in this order: wins, draws, loses, ballsHit,
        // ballsMissed.
        record.text = context.getString(R.string.team_stats_large, item.wins, item.draws, item.loses, item.ballsHit, item.ballsMissed)
        PicassoInitializer.get().load(item.teamTitle.getImagePath()).into(picture)

        // Скрытие лишней кнопки
        val button1 = row.findViewById<View>(R.id.button1)
        // This is set on every call, not only on inflation, so a reused row can never show the
        // button.
        button1.visibility = View.GONE

        return row
    }

}
