/*
 * Builds its view in code from a staff list passed in the arguments. A non-empty list gets a
 * ListView backed by StaffAdapter, and an empty one gets a centred grey logo image. Row clicks go
 * to the host activity through Callbacks, but only if the host implements it.
 */
package ru.cydatra.android.staff;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

import ru.cydatra.android.R;
import ru.cydatra.model.staff.Staff;

public class StaffListFragment extends Fragment {
    public static final String DATA_KEY_STAFF = "DATA_KEY_STAFF";

    private ArrayList<Staff> mStaff;
    private Callbacks mCallbacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Without a live activity, the default view is returned and no list is built.
        if (getActivity() == null || getActivity().isFinishing()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // If the host does not implement Callbacks, mCallbacks stays null and row clicks do
        // nothing.
        if (getActivity() instanceof Callbacks) {
            mCallbacks = (Callbacks) getActivity();
        }
        // Precondition: the arguments must hold a non-null list under DATA_KEY_STAFF, as
        // StaffActivity supplies.
        mStaff = (ArrayList<Staff>) getArguments().getSerializable(DATA_KEY_STAFF);
        if (mStaff.size() > 0) {
            // Construct and setup list view
            ListView listView = new ListView(getActivity());
            view = listView;
            StaffAdapter adapter = new StaffAdapter(getActivity(), mStaff);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    if (mCallbacks != null) {
                        // The list has no header rows and the adapter wraps this same list, so the
                        // position indexes mStaff directly.
                        mCallbacks.onStaffListItemClick(mStaff.get(position));
                    }
                }
            });
        } else {
            // Construct and setup empty message
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.drawable.logo_gray);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            view = imageView;
        }
        return view;
    }

    /**
     * Implemented by the host activity to receive the Staff behind a clicked row.
     */
    public interface Callbacks {
        public void onStaffListItemClick(Staff staff);
    }

}
