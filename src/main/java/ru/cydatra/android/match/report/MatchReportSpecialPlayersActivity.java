/*
 * Shows the special players of one match report under a fixed header string. The report comes from
 * the intent on first creation, or from the saved state after recreation, under
 * DATA_KEY_MATCH_REPORT. Both the header and the ExpandableListView are built in code.
 */
package ru.cydatra.android.match.report;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.match.report.MatchReport;

public class MatchReportSpecialPlayersActivity extends CydatraActivity {

    public final static String DATA_KEY_MATCH_REPORT = "DATA_KEY_MATCH_REPORT";
    private MatchReport mMatchReport;

    @Override
    protected void onCydatraActivityCreated(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            mMatchReport = (MatchReport) savedInstanceState.getSerializable(DATA_KEY_MATCH_REPORT);
        }else
            mMatchReport = (MatchReport) getIntent().getSerializableExtra(DATA_KEY_MATCH_REPORT);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.moon_background);
        HeaderView headerView = new HeaderView(this);
        headerView.setText(getString(R.string.special_players));
        linearLayout.addView(headerView);
        ExpandableListView expandableListView = new ExpandableListView(this);
        // No item click listener is set on this adapter, unlike in
        // MatchReportPlayersSpecialFragment.
        expandableListView.setAdapter(new MatchReportSpecialPlayersAdapter(mMatchReport, this));

        // MATCH_PARENT lets the list take the rest of the vertical layout below the header.
        linearLayout.addView(expandableListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(linearLayout);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the report lets a recreated activity take the savedInstanceState branch.
        outState.putSerializable(DATA_KEY_MATCH_REPORT, mMatchReport);
    }
}
