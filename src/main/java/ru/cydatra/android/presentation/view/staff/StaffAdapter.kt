/*
 * Builds the list rows for staff members, each with the name in upper case, the post, a detail
 * line of age, level, salary and contract, and a country flag image. Screen density, checked once
 * per adapter, decides whether getView fills two text lines or three.
 */
package ru.cydatra.android.presentation.view.staff

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import java.util.Locale

import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.staff.Staff

class StaffAdapter(context: Context, objects: List<Staff>) : ArrayAdapter<Staff>(context, R.layout.row_staff, objects) {
    /**
     * Fixed at construction: a density of 1.5 gives true and 1.0 gives false, so rows recycled by
     * this adapter never need the third line made visible again.
     */
    private val mHdpi: Boolean = context.resources.displayMetrics.density >= 1.5

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A row handed back by the list is reused; a new one is inflated only when none is given.
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(R.layout.row_staff, null)
        }
        val row = convertView!!

        val textView1 = row.findViewById<TextView>(R.id.textView1)
        val textView2 = row.findViewById<TextView>(R.id.textView2)
        val textView3 = row.findViewById<TextView>(R.id.textView3)
        val imageView = row.findViewById<ImageView>(R.id.list_image)

        textView1.text = getItem(position)!!.name.toUpperCase(Locale.getDefault())
        // Dense screens show all details in the second line and hide the third
        if (mHdpi) {
            // With age 25, level 3, salary 100 and contract 10, this reads: post text, ".", age
            // label, 25, ",", level label, 3, ",", salary label, "100$,", contract label, 10, then
            // the matchday text.
            textView2.text = context.getString(ObjectResourceMapper.getString(getItem(position)!!.post)) + "." +
                    context.getString(R.string.staff_age) + getItem(position)!!.age +
                    "," + context.getString(R.string.staff_level) + getItem(position)!!.level +
                    "," + context.getString(R.string.staff_salary) + getItem(position)!!.salary +
                    "$," + context.getString(R.string.staff_contract) + getItem(position)!!.contract + context.getString(R.string.matchday)
            textView3.visibility = View.GONE
        } else {
            textView2.setText(ObjectResourceMapper.getString(getItem(position)!!.post))
            textView3.text = context.getString(ObjectResourceMapper.getString(getItem(position)!!.post)) + "." +
                    context.getString(R.string.staff_age) + getItem(position)!!.age +
                    "," + context.getString(R.string.staff_level) + getItem(position)!!.level +
                    "," + context.getString(R.string.staff_salary) + getItem(position)!!.salary +
                    "$," + context.getString(R.string.staff_contract) + getItem(position)!!.contract + context.getString(R.string.matchday)

        }
        // The country maps to a drawable resource that Picasso loads into the row's image view.
        PicassoInitializer.get().load(ObjectResourceMapper.getDrawable(getItem(position)!!.country)).into(imageView)
        return row
    }
}
