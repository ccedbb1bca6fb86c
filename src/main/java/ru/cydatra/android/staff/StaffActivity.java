/*
 * Shows one team's staff list. The staff list, team title and tutorial flag come from saved state,
 * or else from the launching intent. The list goes to a StaffListFragment placed in frameLayout1,
 * and the fragment reports row clicks back through Callbacks. The activity then opens
 * StaffInfoActivity and allows management only when the shown team is the user's own. A
 * global-layout listener on the header shows the staff tutorial at most once per saved state.
 */
package ru.cydatra.android.staff;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.staff.Staff;
import ru.cydatra.model.team.TeamTitle;

public class StaffActivity extends CydatraActivity implements StaffListFragment.Callbacks, ViewTreeObserver.OnGlobalLayoutListener {
    public static final String DATA_KEY_STAFF = "DATA_KEY_STAFF";
    public static final String DATA_KEY_TEAM = "DATA_KEY_TEAM";
    public static final String DATA_KEY_TUTOR_HIDE = "DATA_KEY_TUTOR_HIDE";
    /**
     * True means the tutorial must not appear. onGlobalLayout sets it after showing the dialog,
     * and onSaveInstanceState keeps it across recreation.
     */
    private boolean mTutorialShown = false;

    private ArrayList<Staff> mStaff;
    private TeamTitle mTeamTitle;

    @Override
    protected void onCydatraActivityCreated(Bundle savedInstanceState) {
        // Restore arguments
        if (savedInstanceState != null) {
            mStaff = (ArrayList<Staff>) savedInstanceState.getSerializable(DATA_KEY_STAFF);
            mTeamTitle = (TeamTitle) savedInstanceState.getSerializable(DATA_KEY_TEAM);
            mTutorialShown = savedInstanceState.getBoolean(DATA_KEY_TUTOR_HIDE);
        } else {
            mStaff = (ArrayList<Staff>) getIntent().getSerializableExtra(DATA_KEY_STAFF);
            mTeamTitle = (TeamTitle) getIntent().getSerializableExtra(DATA_KEY_TEAM);
            // A missing extra defaults to true, so the tutorial appears only when the caller
            // passes false.
            mTutorialShown = getIntent().getBooleanExtra(DATA_KEY_TUTOR_HIDE, true);
        }
        // Set content view
        setContentView(R.layout.activity_staff);
        // Header
        HeaderView headerView = (HeaderView) findViewById(R.id.headerView);
        // mTeamTitle must be non-null here, because its name is read directly.
        headerView.setText(getString(R.string.staff) + " " + mTeamTitle.getName());
        // The listener stays registered, so onGlobalLayout runs on every layout pass; the flag is
        // what limits the dialog to one showing.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Staff market button
        if (isMyTeam()) {
            // The staff market is reachable only from the user's own team; for other teams the
            // button is removed from the layout.
            findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(StaffActivity.this, StaffMarketActivity.class);
                    startActivity(i);
                }
            });
        } else {
            findViewById(R.id.button1).setVisibility(View.GONE);
        }
        // Construct staff fragment and add it
        Fragment fragment = new StaffListFragment();
        Bundle b = new Bundle();
        // The fragment reads the list under its own key, so the activity's restored list is handed
        // over again on every creation.
        b.putSerializable(StaffListFragment.DATA_KEY_STAFF, mStaff);
        fragment.setArguments(b);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout1, fragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(DATA_KEY_STAFF, mStaff);
        outState.putSerializable(DATA_KEY_TEAM, mTeamTitle);
        outState.putBoolean(DATA_KEY_TUTOR_HIDE, mTutorialShown);
    }

    private boolean isMyTeam() {
        // A null getTeam() counts as not the user's team. Otherwise the team ids are compared, for
        // example 7 and 7 give true.
        return getTeam() != null && getTeam().getId() == mTeamTitle.getId();
    }

    @Override
    public void onStaffListItemClick(Staff staff) {
        Intent intent = new Intent(this, StaffInfoActivity.class);
        intent.putExtra(StaffInfoActivity.DATA_KEY_STAFF, staff);
        // Opened from this list, the details screen never hires; it may only manage, and only for
        // the user's team.
        intent.putExtra(StaffInfoActivity.DATA_KEY_HIRE, false);
        intent.putExtra(StaffInfoActivity.DATA_KEY_MANAGE, isMyTeam());
        startActivity(intent);
    }

    @Override
    public void onGlobalLayout() {
        if (!mTutorialShown) {
            Tutorial.STAFF.showTutorialDialog(this);
            mTutorialShown = true;
        }
    }
}
