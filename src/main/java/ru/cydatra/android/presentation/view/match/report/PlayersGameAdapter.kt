/*
 * Feeds a list view with two sections, the main lineup and the replacements, and puts a header row
 * before each section. The section lengths live in sizes and the header titles in the headers
 * ArrayAdapter. Both getItemViewType and getView find a position's section by subtracting each
 * section's length plus one for its header. Header rows are drawn by the headers adapter. Player
 * rows are inflated fresh on each call, and a tap on a player is forwarded to the click listener.
 */
package ru.cydatra.android.presentation.view.match.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import java.util.Locale

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.MyLayoutInflater
import ru.cydatra.android.R
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.presentation.view.player.OnPlayerClickListener

class PlayersGameAdapter(private val mContext: CydatraActivity?,
                         private val mCallbacks: OnPlayerClickListener?,
                         private val players: Array<Player?>,
                         private val replaces: Array<Player?>) : BaseAdapter() {

    /**
     * Index 0 holds the lineup length and index 1 the replacements length, matching MODE_PLAYERS
     * and MODE_REPLACES.
     */
    private val sizes: IntArray = intArrayOf(players.size, replaces.size)
    /**
     * Entry i is the header title for section i, drawn with the list_header layout.
     */
    private val headers: ArrayAdapter<String> = ArrayAdapter<String>(mContext!!, R.layout.list_header)

    init {
        headers.add(mContext!!.getString(R.string.composition_main).uppercase(Locale.getDefault()))
        // The replacements header exists only when there are replacements, so getCount adds a
        // second header row only in that case.
        if (replaces.isNotEmpty()) {
            headers.add(mContext!!.getString(R.string.replaces).uppercase(Locale.getDefault()))
        }
    }

    override fun getItem(position: Int): Any {
        throw AssertionError("this should not be used")
    }

    override fun getCount(): Int {
        // Example: 11 players and 5 replacements give 11 + 5 + 2 headers = 18 rows, while 11
        // players and no replacements give 12.
        return sizes[0] + sizes[1] + headers.count
    }

    override fun getViewTypeCount(): Int {
        return 3
    }

    override fun getItemViewType(position: Int): Int {
        var pos = position
        for (i in sizes.indices) {
            // The section length here counts its header row.
            val size: Int = sizes[i] + 1

            if (pos == 0) return TYPE_SECTION_HEADER
            // Example with sizes [11, 5] and position 12: the first section spans 12 rows, so pos
            // drops to 0 in the next pass and the row is a header.
            if (pos < size) return 2

            pos -= size
        }
        return -1
    }

    override fun isEnabled(position: Int): Boolean {
        // Header rows cannot be selected or clicked.
        return getItemViewType(position) != TYPE_SECTION_HEADER
    }

    /**
     * Walks the sections, subtracting each section's length (header included) from pos until pos
     * lands inside one. Example with sizes [11, 5] and position 14: the first section takes 12,
     * leaving pos 2 in the replaces section. That gives pos 1 after the decrement, with offset 11.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var pos = position
        // number of player rows in the sections already passed
        var offset = 0
        for (index in sizes.indices) {
            val size: Int = sizes[index]
            val sizeHeader: Int = size + 1

            when {
                // The section index doubles as the index into headers.
                pos == 0 ->  return headers.getView(index, convertView, parent)

                pos < sizeHeader -> {
                    // Drops the header so pos becomes a zero-based index within the section.
                    pos--
                    val row: LinearLayout = LayoutInflater.from(mContext).inflate(R.layout.row_player_add, null) as LinearLayout
                    val layout: View = row.findViewById(R.id.frameLayout1)
                    when (index) {
                        MODE_PLAYERS -> {
                            val player: Player? = players[offset + pos]

                            // For a null entry, frameLayout1 stays visible and no player row is
                            // added.
                            player?.let { p ->
                                val row2: RelativeLayout = MyLayoutInflater.inflatePlayerRow(mContext, p, 0) { mCallbacks?.onPlayerClick(p) }

                                layout.visibility = View.GONE
                                row.addView(row2)
                            }

                            val textView: TextView = row.findViewById(R.id.position2)
                            // The position2 label is hidden in both sections.
                            textView.visibility = View.GONE
                        }

                        MODE_REPLACES -> {
                            // offset already equals players.size in this section, so the index
                            // reduces to pos. Example: offset 11 and pos 1 with 11 players gives
                            // replaces[1].
                            val player: Player? = replaces[offset + pos - players.size]

                            player?.let { p ->
                                val row2: RelativeLayout = MyLayoutInflater.inflatePlayerRow(mContext, p, 0) { mCallbacks?.onPlayerClick(p) }

                                layout.visibility = View.GONE
                                row.addView(row2)
                            }

                            val textView: TextView = row.findViewById(R.id.position2)
                            textView.visibility = View.GONE
                        }

                        else ->  throw AssertionError()
                    }
                    return row
                }

                else -> {
                    // Moves past this section and its header before the next section is checked.
                    pos -= sizeHeader
                    offset += size
                }
            }
        }
        // Reached only when position is past the last row.
        return null
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so they are not stable if the arrays change.
        return position.toLong()
    }

    companion object {
        private const val TYPE_SECTION_HEADER = 0 // section header row
        private const val MODE_PLAYERS = 0
        private const val MODE_REPLACES = 1
    }
}
