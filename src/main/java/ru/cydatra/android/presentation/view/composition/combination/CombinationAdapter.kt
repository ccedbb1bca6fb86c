/*
 * Shows the saved combinations as rows in a list and, while there are fewer than nine, adds one
 * extra row at the end for adding a new combination. Rows at positions below the underlying item
 * count are combination rows and the row just past them is the add row. Taps on a row's text go to
 * onItemButtonClick and taps on a row's delete button go to onItemDeleteClick, both with the row
 * position.
 */
package ru.cydatra.android.presentation.view.composition.combination

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView

import ru.cydatra.android.R
import ru.cydatra.android.model.composition.combination.Combination

class CombinationAdapter(context: Context, combinations: List<Combination>, private val listener: Callbacks?) :
    ArrayAdapter<Combination?>(context, R.layout.moon_row_combination, combinations) {
    /**
     * For example, 3 combinations give 4 rows, while 9 give 9 rows and no add row.
     */
    override fun getCount(): Int {
        // Добавляем одну строчку для кнопки "добавить"
        return if (super.getCount() < MAX_COMBINATIONS)
            super.getCount() + 1
        else
            super.getCount()
    }

    /**
     * True only when the item count is exactly MAX_COMBINATIONS, which is also when getCount stops
     * adding the extra row.
     */
    val isFull: Boolean
        get() = super.getCount() == MAX_COMBINATIONS

    interface Callbacks {
        fun onItemDeleteClick(position: Int)
        /**
         * The add row also reports here, with a position equal to the number of combinations.
         */
        fun onItemButtonClick(position: Int)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            // Rows are recycled, so text, background, visibility and listeners are set again on
            // every call.
            convertView = LayoutInflater.from(context).inflate(R.layout.moon_row_combination, parent, false)
        }
        val button = convertView!!.findViewById<Button>(R.id.button1)
        val textView = convertView.findViewById<TextView>(R.id.textView1)
        textView.setOnClickListener {
            listener?.onItemButtonClick(position)
        }
        // When the list is full no row has this position, so every row shows a combination.
        if (position != super.getCount()) {
            // Shows a 1-based number and the combination's minute, so position 0 is labelled as
            // combination 1.
            textView.text = context.getString(R.string.format_combination_number, (position + 1), getItem(position)!!.minute)
            textView.setBackgroundResource(R.drawable.btn_moon_dark_title)
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                listener?.onItemDeleteClick(position)
            }
        } else {
            textView.setText(R.string.combination_add)
            textView.setBackgroundResource(R.drawable.btn_moon)
            button.visibility = View.GONE
        }
        return convertView
    }

    companion object {
        private const val MAX_COMBINATIONS: Int = 9
    }
}
