/*
 * Flattens a composition's main players and replace players into one list with sections: a header,
 * one row per main slot, then, only when replace slots exist, a second header and one row per
 * replace slot. getItemViewType and getView walk the sections the same way, treating each one as
 * its size plus one header row. Every slot row has an add button, and a filled slot also shows the
 * player with an edit or delete button. Taps go to Callbacks with a combined slot index, or with a
 * replace-only index for delete. Section sizes are read once, at construction.
 */
package ru.cydatra.android.presentation.view.composition

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Locale
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.MyLayoutInflater
import ru.cydatra.android.R
import ru.cydatra.android.model.composition.Composition
import ru.cydatra.android.presentation.view.player.OnPlayerClickListener

class PlayerListCompositionAdapter(private val mContext: CydatraActivity?,
                                   private val mCallbacks: Callbacks?,
                                   private val composition: Composition?)
    : BaseAdapter() {
    /**
     * Requires a non-null composition; both lists may hold null entries for empty slots.
     */
    private val players = composition!!.players
    private val replaces = composition!!.playersReplace

    private val headers: ArrayAdapter<String>
    /**
     * Section sizes, indexed by MODE_PLAYERS and MODE_REPLACES, which equal the section index i
     * used in the walks below.
     */
    private val sizes = intArrayOf(players.size, replaces.size)

    /**
     * Rows are built straight from players and replaces, so no item object is handed out.
     */
    override fun getItem(position: Int): Any {
        throw AssertionError("this should not be used")
    }

    override fun getCount(): Int {
        // With no replace slots, headers holds one entry and the count ends after the main
        // section; 11 main and 5 replace slots give 11 + 5 + 2 = 18 rows.
        return sizes[MODE_PLAYERS] + sizes[MODE_REPLACES] + headers.count
    }

    override fun getViewTypeCount(): Int {
        return sizes[MODE_PLAYERS] + sizes[MODE_REPLACES] + 1
    }

    init {
        headers = ArrayAdapter(mContext!!, R.layout.list_header)
        headers.add(mContext.getString(R.string.composition_main).toUpperCase(Locale.getDefault()))
        // The replace header is added only when a replace slot exists, so getCount never includes
        // an empty section.
        if (replaces.size > 0)
            headers.add(mContext.getString(R.string.replaces).toUpperCase(Locale.getDefault()))
    }

    override fun getItemViewType(position: Int): Int {
        var pos = position
        val count = sizes.size
        // Each section spans size + 1 rows, with its header first. With 11 main and 5 replace
        // slots, positions 0 and 12 are headers, and 1 to 11 and 13 to 17 are slot rows; a
        // position past the last section returns -1.
        for (i in 0 until count) {
            val size = sizes[i] + 1
            if (pos == 0)
                return TYPE_SECTION_HEADER
            if (pos < size)
                return 2
            pos -= size
        }

        return -1
    }

    override fun isEnabled(position: Int): Boolean {
        // Header rows cannot be selected or tapped.
        return getItemViewType(position) != TYPE_SECTION_HEADER
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var pos = position
        val count = sizes.size
        // index of the first row of the current section across players and replaces
        var base = 0
        for (i in 0 until count) {
            val size = sizes[i] + 1
            if (pos == 0)
                // The headers adapter renders header i and may reuse convertView.
                return headers.getView(i, convertView, parent)
            if (pos < size) {
                // Slot rows ignore convertView and are inflated fresh, so no player row is left
                // over from an earlier use.
                val view = LayoutInflater.from(mContext).inflate(R.layout.row_player_add, null) as LinearLayout
                // Turns the position inside the section into a 0-based slot index; pos does not
                // change again on this path, so the click lambdas below see this value.
                pos--
                val b = view.findViewById<View>(R.id.frameLayout1)
                // base + pos is the combined index: main slot k gives k, and replace slot k gives
                // players.size + k. The fragment splits it back using playersCount.
                b.setOnClickListener { mCallbacks?.onPlayerButtonClick(base + pos) }
                if (i == MODE_PLAYERS) {
                    val p = players[pos + base]
                    if (p != null) {
                        val listener = View.OnClickListener { mCallbacks?.onPlayerClick(p) }
                        val row = MyLayoutInflater.inflateSelectPlayerRow(mContext, p, 0, listener, mContext!!.getString(R.string.edit_short), View.OnClickListener { mCallbacks?.onPlayerButtonClick(pos + base) })
                        // A filled slot hides the add button and shows the player row instead; its
                        // edit button reopens the picker for the same slot.
                        b.visibility = View.GONE
                        view.addView(row)
                    }
                    val positionView = view.findViewById<TextView>(R.id.position2)
                    positionView.text = composition!!.getPlayerPosition(pos + base).toString()
                } else if (i == MODE_REPLACES) {
                    // Here base equals players.size, so this is the replace-only index; with 11
                    // main slots, position 14 gives pos 1, replace slot 1 and the label R2.
                    val p = replaces[pos + base - players.size]
                    if (p != null) {
                        val listener = View.OnClickListener { mCallbacks?.onPlayerClick(p) }
                        // Delete passes the replace-only index, which onPlayerReplaceButtonClick
                        // clears.
                        val row = MyLayoutInflater.inflateSelectPlayerRow(mContext, p, 0, listener, mContext!!.getString(R.string.delete_short), View.OnClickListener { mCallbacks?.onPlayerReplaceButtonClick(pos + base - players.size) })
                        b.visibility = View.GONE
                        view.addView(row)
                    }
                    val positionView = view.findViewById<TextView>(R.id.position2)
                    positionView.text = "R" + (pos + base - players.size + 1)
                } else {
                    throw AssertionError()
                }
                return view
            }
            pos -= size
            // Advances base by the finished section's slot count, leaving out its header.
            base += size - 1
        }

        // A position past the last row gets no view.
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * onPlayerButtonClick takes the combined slot index; onPlayerReplaceButtonClick takes the
     * index into the replace list.
     */
    interface Callbacks : OnPlayerClickListener {
        fun onPlayerButtonClick(index: Int)
        fun onPlayerReplaceButtonClick(index: Int)
    }

    companion object {
        private const val MODE_PLAYERS = 0
        private const val MODE_REPLACES = 1
        private const val TYPE_SECTION_HEADER = 0
    }

}
