/*
 * Adapts a map from integer key to a list of youth players for an ExpandableListView, with one
 * group per map entry. The constructor copies the entries into two parallel lists, so one group
 * position gives both the key shown in the header and the players shown as children. Group order
 * follows the map's entry-set iteration, so with a HashMap the groups are not sorted by key. A
 * null map gives zero groups.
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
import ru.cydatra.model.structure.school.YouthPlayer;
import ru.cydatra.model.team.Team;

public class YouthPlayerGroupAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	
	/**
	 * values.get(i) holds the players for the header key keys.get(i); the constructor fills both
	 * lists in the same loop.
	 */
	private ArrayList<ArrayList<YouthPlayer>> values;
	private ArrayList<Integer> keys;
	private Team mMyTeam;
	
	public YouthPlayerGroupAdapter(Context context, HashMap<Integer, ArrayList<YouthPlayer>> values, Team team) {
		mContext = context;
		mMyTeam = team;
		
		if(values != null) {
			this.values = new ArrayList<ArrayList<YouthPlayer>>(values.size());
			this.keys = new ArrayList<Integer>(values.size());
			for(Map.Entry<Integer, ArrayList<YouthPlayer>> entry : values.entrySet()) {
				this.values.add(entry.getValue());
				keys.add(entry.getKey());
			}
		} else {
			this.values = new ArrayList<ArrayList<YouthPlayer>>(0);
			this.keys = new ArrayList<Integer>(0);
		}
	}
	
	@Override
	public YouthPlayer getChild(int groupPosition, int childPosition) {
		return getGroup(groupPosition).get(childPosition);
	}

	/**
	 * Ids are plain positions, and hasStableIds stays true because the data is copied once in the
	 * constructor and this class offers no way to change it.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return getGroup(groupPosition).size();
	}

	@Override
	public ArrayList<YouthPlayer> getGroup(int groupPosition) {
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is ignored.
		View v = LayoutInflater.from(getContext()).inflate(R.layout.row_group_item, null);

		v.setBackgroundColor(Color.TRANSPARENT);

		TextView tv = (TextView) v.findViewById(R.id.textView1);
		
		// The group's key is put into the season format string, and the text is upper-cased in the
		// default locale.
		tv.setText(getContext().getString(R.string.format_school_season, keys.get(groupPosition)).toUpperCase(Locale.getDefault()));

		return v;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		
		View rowView = convertView;

		// The flag image and the fixed texts are set only when a row is first inflated, and a
		// recycled row keeps them. This works because they depend only on the team, not on the
		// child; only textView2 is refreshed for each child.
		if (convertView == null) {
			
			rowView = LayoutInflater.from(getContext()).inflate(R.layout.row_staff, null);

			ImageView listImage = (ImageView) rowView.findViewById(R.id.list_image);
			Picasso.with(getContext()).load(ObjectResourceMapper.getDrawable(mMyTeam.getCountry())).into(listImage);

			((TextView)rowView.findViewById(R.id.textView1)).setText("???");
			rowView.findViewById(R.id.textView3).setVisibility(View.GONE);
		}
		
		((TextView)rowView.findViewById(R.id.textView2)).setText(getContext().getString(R.string.youth_player_row, 
				String.valueOf(getChild(groupPosition, childPosition).getRealLevel()), 
				getChild(groupPosition, childPosition).getAge(), 
				getChild(groupPosition, childPosition).getTalent()));

		return rowView;
	}
}
