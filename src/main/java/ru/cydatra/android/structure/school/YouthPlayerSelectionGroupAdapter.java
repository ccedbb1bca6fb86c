/*
 * Feeds an ExpandableListView with youth player selections grouped by an integer key, which is
 * shown as a season heading. The constructor splits the incoming map into two parallel lists, so
 * group position i reads its children from values and its heading from keys at the same index.
 * Group rows are inflated fresh on every call. Child rows are reused through convertView: the team
 * flag and placeholder name are set only when a row is first inflated, while level, age, talent
 * and status are rebound each time.
 */
package ru.cydatra.android.structure.school;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.model.structure.school.YouthPlayerSelection;
import ru.cydatra.model.team.Team;

public class YouthPlayerSelectionGroupAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Children of each group, indexed by group position, and kept the same length as keys.
     */
    private ArrayList<ArrayList<YouthPlayerSelection>> values;
    /**
     * Group keys in the same order as values; each is passed to format_school_season to build the
     * heading.
     */
    private ArrayList<Integer> keys;
    private Team mMyTeam;

    public YouthPlayerSelectionGroupAdapter(Context _context,
            HashMap<Integer, ArrayList<YouthPlayerSelection>> _values,
            Team myTeam) {
        this.mContext = _context;

        this.mMyTeam = myTeam;

        if (_values != null) {
            this.values = new ArrayList<ArrayList<YouthPlayerSelection>>(_values.size());
            this.keys = new ArrayList<Integer>(_values.size());
            // Entries are copied in HashMap iteration order, which is not defined, so groups are
            // not guaranteed to be sorted by key; adding the value and the key in the same pass
            // keeps the two lists aligned.
            for (Map.Entry<Integer, ArrayList<YouthPlayerSelection>> item:_values.entrySet()) {
                values.add(item.getValue());
                keys.add(item.getKey());
            }
        } else {
            // A null map yields zero groups rather than null lists, so getGroupCount returns 0
            // without a null check.
            values = new ArrayList<ArrayList<YouthPlayerSelection>>(0);
            keys = new ArrayList<Integer>(0);
        }

    }

    @Override
    public YouthPlayerSelection getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroup(groupPosition).size();
    }

    @Override
    public ArrayList<YouthPlayerSelection> getGroup(int groupPosition) {
        return values.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return values.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.row_group_item, null);
        
        rowView.setBackgroundColor(Color.TRANSPARENT);
        
        TextView tv = (TextView)rowView.findViewById(R.id.textView1);
        // The key, for example 5, is substituted into the season format string, and the result is
        // uppercased with the device locale.
        tv.setText(getContext().getString(R.string.format_school_season, keys.get(groupPosition)).toUpperCase(Locale.getDefault()));
        
        return rowView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        View rowView;
        
        // The flag and the placeholder name are the same for every child, so they are set only on
        // a freshly inflated row; a reused row already carries them.
        if (convertView == null) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.row_staff, null);
            
            ImageView imageView = (ImageView) rowView.findViewById(R.id.list_image);
            Picasso.with(getContext())
            .load(ObjectResourceMapper.getDrawable(mMyTeam.getCountry())).into(imageView);
            
            TextView tv1 = (TextView)rowView.findViewById(R.id.textView1);
            tv1.setText("???");
            
        } else {
            rowView = convertView;
        }
        
        TextView tv2 = (TextView)rowView.findViewById(R.id.textView2);
        // Per-child fields are bound on every call, whether the row is reused or not, so a
        // recycled row never keeps another child's numbers.
        tv2.setText(getContext().getString(R.string.youth_player_row,
                String.valueOf(getChild(groupPosition, childPosition).getRealLevel()),
                getChild(groupPosition, childPosition).getAge(),
                getChild(groupPosition, childPosition).getTalent()
            ));
        
        TextView tv3 = (TextView)rowView.findViewById(R.id.textView3);
        // The status is first mapped to a string resource id, then resolved and wrapped in
        // format_status.
        tv3.setText(getContext().getString(R.string.format_status,
                getContext().getString(ObjectResourceMapper.getString(getChild(groupPosition, childPosition).getStatus()))
                ));
        
        return rowView;
    }

}
