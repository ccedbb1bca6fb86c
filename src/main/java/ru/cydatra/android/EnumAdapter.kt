/*
 * Spinner adapter that lists every constant of an enum class in declaration order, showing each as
 * a localized string when ObjectResourceMapper supplies a resource id and as the constant's name
 * otherwise.
 */
package ru.cydatra.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

open class EnumAdapter<T : Enum<*>?> @JvmOverloads constructor
(private val mContext: Context, private val mEnumClass: Class<T>,
 private val mViewResourceId: Int = R.layout.spinner_item_text,
 private val mDropdownViewResourceId: Int = android.R.layout.simple_spinner_dropdown_item) : BaseAdapter(), SpinnerAdapter {

    override fun getCount(): Int {
        return mEnumClass.enumConstants.size
    }

    override fun getItem(position: Int): T = mEnumClass.enumConstants[position]

    // Ids are just positions, which also index enumConstants.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun getItemName(position: Int): String {
        val resourceId = getResourceId(position)
        val name: String
        // A resource id of 0 means no mapped string, so the raw enum name is shown instead.
        if (resourceId != 0) {
            name = mContext.getString(resourceId)
        } else {
            val item = getItem(position)
            name = item!!.name
        }
        return name
    }

    fun getResourceId(position: Int): Int {
        return ObjectResourceMapper.getString(getItem(position))
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled views are reused as they are; the inflated layout's root must be a TextView or
        // the cast below fails.
        val textView = convertView
                ?: LayoutInflater.from(mContext).inflate(mViewResourceId, parent, false)
        (textView as TextView).text = getItemName(position)
        return textView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Same as getView but with the dropdown layout.
        val textView = convertView
                ?: LayoutInflater.from(mContext).inflate(mDropdownViewResourceId, parent, false)
        (textView as TextView).text = getItemName(position)
        return textView
    }

}
