/*
 * Shows youth player selections as an expandable list with one group per integer key, such as a
 * season. The constructor flattens the incoming map into two parallel lists, `values` and `keys`,
 * that share indices, so a group position picks out both its players and its key. Group rows show
 * the key through a season format string, and child rows show each player's level, age, talent and
 * status. Each child row also shows the flag of the team given to the constructor.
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
import ru.cydatra.android.model.structure.school.YouthPlayerSelection
import ru.cydatra.android.model.team.Team

class YouthPlayerSelectionGroupAdapter(
    val context: Context,
    sparseArray: HashMap<Int, ArrayList<YouthPlayerSelection>>?,
    private val mMyTeam: Team
) : BaseExpandableListAdapter() {
    /**
     * Index i of `values` and index i of `keys` come from the same map entry, and both lists are
     * filled together in `init` only.
     */
    private var values: ArrayList<ArrayList<YouthPlayerSelection>>?
    private var keys: ArrayList<Int?>?
    override fun getChild(groupPosition: Int, childPosition: Int): YouthPlayerSelection {
        // Out-of-range group or child positions throw here, because both lookups index plain
        // lists.
        return getGroup(groupPosition)[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var view = convertView
        // The flag and the "???" placeholder are the same on every row, so they are set only when
        // a fresh row is inflated, and recycled rows keep them.
        if (view == null) {
            val layoutInflater = LayoutInflater.from(context)
            view = layoutInflater.inflate(R.layout.row_staff, null)
            val imageView = view.findViewById<ImageView>(R.id.list_image)
            PicassoInitializer.get().load(ObjectResourceMapper.getDrawable(mMyTeam.country)).into(imageView)
            val textView1 = view.findViewById<TextView>(R.id.textView1)
            textView1.text = "???"
        }
        // The per-player texts below are rewritten on every call, so a recycled row never keeps
        // the previous player's values.
        val textView = view!!.findViewById<TextView>(R.id.textView2)
        // Format arguments go in this order: level as a string, then age, then talent.
        textView.text = context.getString(
            R.string.youth_player_row,
            getChild(groupPosition, childPosition).realLevel.toString(), getChild(
                groupPosition,
                childPosition
            ).age,
            getChild(groupPosition, childPosition).talent
        )
        val textView2 = view.findViewById<TextView>(R.id.textView3)
        // The status is mapped to a string resource id, resolved to text, and then wrapped in
        // `format_status`.
        textView2.text = context.getString(
            R.string.format_status, context.getString(
                ObjectResourceMapper.getString(
                    getChild(
                        groupPosition, childPosition
                    ).status
                )
            )
        )
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return getGroup(groupPosition).size
    }

    override fun getGroup(groupPosition: Int): ArrayList<YouthPlayerSelection> {
        // `values` is never null after `init`, so the `!!` only checks what the constructor
        // already set up.
        return values!![groupPosition]
    }

    override fun getGroupCount(): Int {
        return values!!.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Ids are plain positions, so they stay valid only while the map given to the constructor
        // is the one being shown.
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val inflater = LayoutInflater.from(context)
        val groupHeader = inflater.inflate(R.layout.row_group_item, null)
        groupHeader.setBackgroundColor(Color.TRANSPARENT)
        val groupTitle = groupHeader.findViewById<TextView>(R.id.textView1)
        // Key 3 is passed to `format_school_season` and then uppercased in the default locale.
        val title =
            context.getString(R.string.format_school_season, keys!![groupPosition])
        groupTitle.text = title.uppercase(Locale.getDefault())
        return groupHeader
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Group order follows the map's iteration order, which a HashMap does not define. A null map
     * gives zero groups rather than a null list.
     */
    init {
        if (sparseArray != null) {
            values = ArrayList(sparseArray.size)
            keys = ArrayList(sparseArray.size)
            for ((key, value) in sparseArray) {
                values!!.add(value)
                keys!!.add(key)
            }
        } else {
            values = ArrayList(0)
            keys = ArrayList(0)
        }
    }
}
