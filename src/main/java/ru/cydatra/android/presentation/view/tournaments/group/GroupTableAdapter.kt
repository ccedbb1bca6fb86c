/*
 * Flattens a MatchGroupTable into one list of rows for an adapter-backed list view. For each
 * non-null table it adds the table's name as a header, then the table itself, then each of the
 * table's matches, in that order. getView picks the row view from the runtime type of the item: a
 * Match gets a games row, a String gets a header, and the remaining items, the tables, get a
 * TablesView. Only match rows are enabled, so only they react to taps.
 */
package ru.cydatra.android.presentation.view.tournaments.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.tournament.group.MatchGroupTable
import ru.cydatra.android.model.tournament.tables.Table
import ru.cydatra.android.presentation.view.tournaments.tables.TablesView

class GroupTableAdapter(private val mContext: Context, tables: MatchGroupTable) : BaseAdapter() {
    /**
     * Holds a mix of header names, Table objects and Match objects. It is filled once by init, so
     * positions stay fixed for the adapter's lifetime.
     */
    private val mObjects: ArrayList<Any> = ArrayList<Any>()
    override fun getCount(): Int {
        return mObjects.size
    }

    override fun getItem(position: Int): Any {
        return mObjects[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Headers and tables are disabled, so the list does not treat them as tappable.
     */
    override fun isEnabled(position: Int): Boolean {
        return getItem(position) is Match
    }

    /**
     * A recycled convertView is reused only when it is already the view class this item needs;
     * otherwise a new view is inflated or constructed.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item: Any = getItem(position)
        if (item is Match) {
            val v: RelativeLayout = (
                    if ((convertView != null) && (convertView is RelativeLayout)) convertView else LayoutInflater.from(mContext)
                        .inflate(R.layout.row_games, parent, false)
                ) as RelativeLayout
            val tournament: TextView = v.findViewById<View>(R.id.textView1) as TextView
            val team1: TextView = v.findViewById<View>(R.id.textView2) as TextView
            val team2: TextView = v.findViewById<View>(R.id.textView3) as TextView
            val result: TextView = v.findViewById<View>(R.id.textView4) as TextView
            val date: TextView = v.findViewById<View>(R.id.textView5) as TextView
            val image1: ImageView = v.findViewById<View>(R.id.imageView1) as ImageView
            val image2: ImageView = v.findViewById<View>(R.id.imageView2) as ImageView
            // This text view shows the match result, not a tournament name.
            tournament.text = item.getResult()
            // The left text and image show team 1, and the right text and image show
            // team 2.
            team1.text = item.getTeam1().getName()
            team2.text = item.getTeam2().getName()
            // The result already appears in the first text view, so the dedicated result view is
            // hidden.
            result.visibility = View.GONE
            date.text = item.getDateString()
            // Each team logo is loaded asynchronously by Picasso into its own image view.
            PicassoInitializer.get().load(item.getTeam1().getImagePath()).into(image1)
            PicassoInitializer.get().load(item.getTeam2().getImagePath()).into(image2)
            return v
        } else if (item is String) {
            val v: TextView =
                (if ((convertView != null) && (convertView is TextView)) convertView else LayoutInflater.from(mContext)
                    .inflate(R.layout.list_header, parent, false)) as TextView
            v.text = item
            return v
        } else {
            // The cast to Table below relies on init adding only names, tables and matches. Names
            // and matches are handled by the branches above.
            val v: TablesView =
                (if ((convertView != null) && (convertView is TablesView)) convertView else TablesView(mContext)) as TablesView
            v.setTable(item as Table)
            return v
        }
    }

    init {
        for (table: Table? in tables.tables) {
            // Null tables are skipped, so they add neither a header nor rows.
            if (table == null) continue
            mObjects.add(table.name)
            mObjects.add(table)
            for (match: Match in table.matches) {
                mObjects.add(match)
            }
        }
    }
}
