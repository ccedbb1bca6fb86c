/*
 * Feeds an ExpandableListView with youth players grouped by an integer key, which each header
 * shows as a school season. The constructor splits the map into two parallel lists, values and
 * keys, so index i in both belongs to the same group. Every group and child lookup goes through
 * getGroup, which indexes into values, while getGroupView reads keys at the same index. Child rows
 * show the team country's flag and a line with the player's level, age and talent.
 */
package ru.cydatra.android.presentation.view.structure.school

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import java.util.Locale

import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.structure.school.YouthPlayer
import ru.cydatra.android.model.team.Team

class YouthPlayerGroupAdapter(
    val context: Context,
    sparseArray: HashMap<Int, ArrayList<YouthPlayer>>?,
    private val mMyTeam: Team
) : BaseExpandableListAdapter() {

    /**
     * Groups follow the HashMap's entry iteration order, not sorted keys; a null map gives zero
     * groups.
     */
    private val values: ArrayList<ArrayList<YouthPlayer>> = if (sparseArray != null) {
        val copyList = ArrayList<ArrayList<YouthPlayer>>(sparseArray.size)
        for (item in sparseArray.entries) copyList.add(item.value); copyList
    } else ArrayList(0)

    /**
     * A second pass over the same unchanged map, so keys[i] is the key whose player list is
     * values[i]; reordering one list alone would mislabel headers.
     */
    private val keys: ArrayList<Int> = if (sparseArray != null) {
        val copyList = ArrayList<Int>(sparseArray.size)
        for (item in sparseArray.entries) copyList.add(item.key); copyList
    } else ArrayList(0)


    override fun getChild(groupPosition: Int, childPosition: Int): YouthPlayer {
        return getGroup(groupPosition)[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Parts that are the same for every row (team flag, placeholder place text, hidden third
     * field) are set only when a row is inflated; a recycled convertView keeps them, and only the
     * level text is rewritten on each call.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.row_staff, null)

            val flag: ImageView = view.findViewById(R.id.list_image)
            PicassoInitializer.get()
                .load(ObjectResourceMapper.getDrawable(mMyTeam.country))
                .into(flag)

            val place: TextView = view.findViewById(R.id.textView1)
            place.text = "???"

            view.findViewById<View>(R.id.textView3).visibility = View.GONE
        }

        val textField: TextView = view!!.findViewById(R.id.textView2)
        // Fills the youth_player_row format with the child's real level as a string, its age and
        // its talent.
        val levelString = context.getString(R.string.youth_player_row, getChild(groupPosition, childPosition).realLevel.toString(), getChild(groupPosition, childPosition).age, getChild(groupPosition, childPosition).talent)

        textField.text = levelString


        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return getGroup(groupPosition).size
    }

    override fun getGroup(groupPosition: Int): ArrayList<YouthPlayer> {
        return values[groupPosition]
    }

    override fun getGroupCount(): Int {
        return values.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val title: String?


        // The group header is always inflated anew; convertView is not reused
        val view: View = LayoutInflater.from(context).inflate(R.layout.row_group_item, null)
        view.setBackgroundColor(Color.TRANSPARENT)
        val groupTitle = view.findViewById<TextView>(R.id.textView1)
        // The header passes keys[groupPosition] through format_school_season and upper-cases it in
        // the device's default locale.
        title = context.getString(R.string.format_school_season, keys[groupPosition]).uppercase(Locale.getDefault())
        groupTitle.text = title

        return view
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
