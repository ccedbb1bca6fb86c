/*
 * Shows a match report's special players in an ExpandableListView through
 * MatchReportSpecialPlayersAdapter, with the report read from the arguments under
 * "EXTRA_NAME_GAMEREPORT". The fragment is the adapter's click listener. A player or team click
 * starts the matching TaskTemplates load task with only that item's id and registers it with the
 * host activity.
 */
package ru.cydatra.android.match.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.TaskTemplates;
import ru.cydatra.model.match.report.MatchReport;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.team.TeamTitle;

public class MatchReportPlayersSpecialFragment extends Fragment implements MatchReportSpecialPlayersAdapter.OnItemClickListener {

    private ExpandableListView mExpandableListView;
    private MatchReport mMatchReport;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        // getDimension returns a float and the cast truncates it, so 16.7 becomes 16, whereas
        // getDimensionPixelSize would round it.
        int margin = (int) getResources().getDimension(R.dimen.activity_margin);

        mMatchReport = (MatchReport) getArguments().getSerializable("EXTRA_NAME_GAMEREPORT");
        mExpandableListView = new ExpandableListView(getActivity());
        mExpandableListView.setPadding(margin, margin, margin, margin);

        MatchReportSpecialPlayersAdapter adapter = new MatchReportSpecialPlayersAdapter(mMatchReport, getActivity());
        // Click callbacks are routed to this fragment; the host must be a CydatraActivity for the
        // casts in the handlers.
        adapter.setmOnItemClickListener(this);
        mExpandableListView.setAdapter(adapter);

        return mExpandableListView;
    }

    @Override
    public void onPlayerClick(Player p) {
        // Only the player's id is passed; the task does the loading itself.
        CydatraActivity.addTask(getActivity(), new TaskTemplates.LoadPlayerAsyncTask((CydatraActivity) getActivity(), p.getId()).execute());
    }

    @Override
    public void onTeamClick(TeamTitle t) {
        // Same pattern as for players, using the team title's id.
        CydatraActivity.addTask(getActivity(), new TaskTemplates.LoadTeamAsyncTask((CydatraActivity) getActivity(), t.getId()).execute());
    }
}
