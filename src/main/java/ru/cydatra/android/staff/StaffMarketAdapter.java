/*
 * Binds staff entries to row_staff rows: a name, the post, age, level, a country image loaded with
 * Picasso, and, when a request-count list is given, the count at the same position. On screens
 * with density 1.5 or more everything but the name goes on one line and the third text view is
 * hidden; on lower densities those details are split over two lines.
 */
package ru.cydatra.android.staff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.model.staff.Staff;

public class StaffMarketAdapter extends ArrayAdapter<Staff> {

	private List<Integer> mRequests;
	private boolean mHdpi;
	
	public StaffMarketAdapter(Context context, List<Staff> objects, List<Integer> requests) {
		super(context, R.layout.row_staff, objects);
		// A density of 2.0 gives true and 1.0 gives false; the value is fixed for the adapter's
		// lifetime, so rows never switch layouts.
		mHdpi = getContext().getResources().getDisplayMetrics().density >= 1.5 ? true : false;
		mRequests = requests;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row keeps its old views; each branch below rewrites every text view it shows,
		// so values from another position are overwritten.
		if (convertView == null) {
			row = LayoutInflater.from(getContext()).inflate(R.layout.row_staff, null);
		}
		
		TextView title = (TextView) row.findViewById(R.id.textView1);
		TextView r = (TextView) row.findViewById(R.id.textView2);
		TextView t = (TextView) row.findViewById(R.id.textView3);
		ImageView image = (ImageView) row.findViewById(R.id.list_image);

		title.setText(getItem(position).getName());

		if (mHdpi) {
			t.setVisibility(View.GONE);
			String string = getContext().getString(
					ObjectResourceMapper.getString(getItem(position).getPost()))
					+ ". воз: "
					+ getItem(position).getAge()
					+ ", ур: "
					+ getItem(position).getLevel();
			// Counts are read by the same position as the staff list, so when present the list
			// must be at least as long.
			if (mRequests != null) {
				string += ", заявок: " + String.valueOf(mRequests.get(position));
			}
			r.setText(string);
		} else {
			// Here setText receives the int resource id itself, so the TextView resolves it as a
			// string resource.
			r.setText(ObjectResourceMapper.getString(getItem(position).getPost()));
			String string = "Воз: " + getItem(position).getAge() + ", Ур: " + getItem(position).getLevel();
			if (mRequests != null) {
				string += ", заявок: " + String.valueOf(mRequests.get(position));
			}
			t.setText(string);
		}

		Picasso.with(getContext()).load(ObjectResourceMapper.getDrawable(getItem(position).getCountry())).into(image);
		
		return row;
	}
	
}
