/*
 * Lists the host's replaces, each pairing a main player with a replace player and a minute. While
 * there are fewer than MAX_REPLACES, one extra row at the end lets the user add another. The rows
 * are backed by mParent.replacesList, and taps reach the host through OnDeleteButtonClickListener,
 * where a position equal to the entry count means the add row.
 */
package ru.cydatra.android.presentation.view.composition

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import ru.cydatra.android.R
import ru.cydatra.android.model.composition.Replace

class ReplaceAdapter(context: Context,
                     private val mParent: IRequest,
                     private val listener: ReplaceAdapter.OnDeleteButtonClickListener) : ArrayAdapter<Replace>(context, R.layout.moon_row_combination, mParent.replacesList) {

    interface OnDeleteButtonClickListener {
        fun onDeleteButtonClick(position: Int)
        fun onItemButtonClick(position: Int)
    }

    override fun getCount(): Int {
        // With 3 entries this returns 4, and position 3 is the add row; at 11 entries no add row
        // is shown.
        return if (super.getCount() < MAX_REPLACES) super.getCount() + 1 else super.getCount()
    }

    val isFull: Boolean
        get() {
            // Compares the real entry count, excluding the add row.
            return super.getCount() == MAX_REPLACES
        }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = convertView ?: LayoutInflater.from(context).inflate(R.layout.moon_row_combination, parent, false)
        val bDelete = v.findViewById<Button>(R.id.button1)
        val tvDescription = v.findViewById<TextView>(R.id.textView1)
        // Listeners are set on every call because a recycled view still holds ones bound to its
        // old position.
        tvDescription.setOnClickListener { listener.onItemButtonClick(position) }
        // super.getCount() is the real entry count, so only the row after the last entry is the
        // add row.
        if (position != super.getCount()) {
            // A replace stores indexes: the from index is looked up among the main players and the
            // to index among the replace players; a missing composition gives null names.
            tvDescription.text = context.getString(R.string.format_replace_row,
                    mParent.composition?.getPlayer(getItem(position)!!.getpFromIndex())?.name,
                    mParent.composition?.getPlayerReplace(getItem(position)!!.getpToIndex())?.name,
                    getItem(position)!!.minute)
            tvDescription.setBackgroundResource(R.drawable.btn_moon_dark_title)
            bDelete.setOnClickListener { listener.onDeleteButtonClick(position) }
            bDelete.visibility = View.VISIBLE
        } else {
            tvDescription.setText(R.string.replace_add)
            tvDescription.setBackgroundResource(R.drawable.btn_moon)
            // Hidden here; the other branch makes it visible again for a recycled convertView.
            bDelete.visibility = View.GONE
        }
        return v
    }

    companion object {
        private const val MAX_REPLACES = 11
    }
}
