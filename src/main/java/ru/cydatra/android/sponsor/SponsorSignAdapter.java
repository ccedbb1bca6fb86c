/*
 * Shows sponsor lists as groups of an expandable list. Each group has a header titled from a
 * string resource, and its children are rendered by a SponsorAdapter built for that group. Tapping
 * a child reports two things to Callbacks: the id at the child's position in that group's int
 * array, and the Sponsor itself. The id arrays, sponsor lists and titles are all matched by group
 * index.
 */
package ru.cydatra.android.sponsor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import ru.cydatra.android.R;
import ru.cydatra.model.sponsor.Sponsor;

public class SponsorSignAdapter extends BaseExpandableListAdapter {

	private ArrayList<int[]> mSponsorIdsList;
	private ArrayList<SponsorAdapter> mSponsorsList;
	/**
	 * String resource ids, passed to TextView.setText(int).
	 */
	private ArrayList<Integer> mTitles;
	private Context mContext;
	private Callbacks mCallbacks;

	public SponsorSignAdapter(Context context, ArrayList<int[]> sponsorIds, ArrayList<ArrayList<Sponsor>> sponsorList,
			ArrayList<Integer> titles, Callbacks callbacks) {
		// Throws only when the id count differs from both the sponsor list count and the title
		// count. For example, 3 id arrays, 3 sponsor lists and 2 titles pass this check.
		if (sponsorIds.size() != sponsorList.size() && sponsorIds.size() != titles.size()) {
			throw new IllegalArgumentException();
		}

		mContext = context;
		mSponsorIdsList = sponsorIds;

		mSponsorsList = new ArrayList<SponsorAdapter>();
		for (ArrayList<Sponsor> sl : sponsorList) {
			mSponsorsList.add(new SponsorAdapter(mContext, sl));
		}

		mTitles = titles;
		mCallbacks = callbacks;
	}

	@Override
	public int getGroupCount() {
		return mSponsorsList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mSponsorsList.get(groupPosition).getCount();
	}

	@Override
	public SponsorAdapter getGroup(int groupPosition) {
		return mSponsorsList.get(groupPosition);
	}

	@Override
	public Sponsor getChild(int groupPosition, int childPosition) {
		return mSponsorsList.get(groupPosition).getItem(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, and hasStableIds reports them as stable.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A new header is inflated on every call, and convertView is ignored.
		TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.list_header, null);
		textView.setText(getGroupTitle(groupPosition));
		textView.setBackgroundResource(R.drawable.btn_moon_light_title);

		return textView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// convertView is passed on, so child recycling follows SponsorAdapter's rules.
		View v = getGroup(groupPosition).getView(childPosition, convertView, parent);

		// Set on every bind, replacing the listener of a recycled view, so the click always uses
		// this row's current positions.
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The group's id array needs an entry for every sponsor in that group.
				mCallbacks.onItemClick(mSponsorIdsList.get(groupPosition)[childPosition], getChild(groupPosition, childPosition));
			}
		});

		return v;
	}

	private int getGroupTitle(int position) {
		return mTitles.get(position);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public interface Callbacks {
		void onItemClick(int sponsorId, Sponsor sponsor);
	}

}
