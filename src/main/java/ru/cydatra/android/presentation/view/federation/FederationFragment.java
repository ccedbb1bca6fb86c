/*
 * Builds a three-column grid of federations from the host CydatraActivity and opens a federation's
 * details when one is tapped. The host must be a CydatraActivity, because both the adapter and the
 * click handler read its getFederations() list and index it by grid position. When multiPane is
 * set, details appear as a FederationInfoFragment in the fragment_detail container; otherwise they
 * open in a separate FederationInfoActivity.
 */
package ru.cydatra.android.presentation.view.federation;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.model.federation.Federation;

public class FederationFragment extends Fragment implements AdapterView.OnItemClickListener {

    private boolean multiPane;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // With no host, or a host that is finishing, the grid is skipped and the base Fragment
        // view is returned.
        if (getActivity() != null && !getActivity().isFinishing()) {
            GridView gridView = new GridView(getActivity());
            view = gridView;
            // The second argument is true on KitKat and newer; the first entry of the result is
            // used as the width.
            int[] dimens = AndroidUtils.INSTANCE.getScreenDimesions(getActivity(),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
            int width = dimens[0];
            gridView.setNumColumns(3);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setGravity(Gravity.CENTER);
            gridView.setAdapter(new FederationAdapter(getActivity(), ((CydatraActivity) getActivity()).getFederations(), getResources().getDimensionPixelSize(R.dimen.tournament_list_item_size)));
            // The side padding is one eighth of the width on each side; e.g. 1080 px gives 135 px
            // per side and leaves 810 px for the three columns.
            gridView.setPadding(width/8, 0, width/8, 0);
            gridView.setOnItemClickListener(this);
            // An empty StateListDrawable has no states, so tapped cells draw no selector
            // highlight.
            gridView.setSelector(new StateListDrawable());
            gridView.setVerticalSpacing(getResources().getDimensionPixelSize(R.dimen.activity_margin));
            gridView.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.activity_margin));
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is an index into the same list the adapter was built from.
        Federation federation = ((CydatraActivity) getActivity()).getFederations().get(position);
        if (multiPane) {
            Fragment f = new FederationInfoFragment();
            Bundle b = new Bundle();
            b.putSerializable(FederationInfoActivity.DATA_KEY_FEDERATION, federation);
            f.setArguments(b);
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_detail, f).commit();
        } else {
            Intent i = new Intent(getActivity(), FederationInfoActivity.class);
            i.putExtra(FederationInfoActivity.DATA_KEY_FEDERATION, federation);
            getActivity().startActivity(i);
        }
    }
}
