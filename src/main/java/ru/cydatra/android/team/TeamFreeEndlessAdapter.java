/*
 * Pages the free-team list through the EndlessAdapter wrapper: the wrapped TeamFreeAdapter shows
 * the shared results list, cacheInBackground loads the next page into a side buffer, and
 * appendCachedData then moves that buffer into the shared list. The page counter is the only
 * cursor between loads, and it advances only when a full page arrives.
 */
package ru.cydatra.android.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.commonsware.cwac.endless.EndlessAdapter;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.team.Team;

public class TeamFreeEndlessAdapter extends EndlessAdapter {
	private static final int NUMBER_TEAMS_AT_ONCE = 20;
	private Context mContext;
    private ArrayList<Team> teams;
    private int page;
	private ArrayList<Team> cachedTeams = new ArrayList<Team>();

	public TeamFreeEndlessAdapter(Context ctxt, ArrayList<Team> results,
			boolean keepOnAppending) {
		super(new TeamFreeAdapter(ctxt, results, keepOnAppending));
		mContext = ctxt;
		teams = results;
		// Resumes after the rows already held, using integer division: 40 teams give page 2, and
		// 45 teams also give page 2, so a partly filled last page is requested again.
		page = teams.size() / NUMBER_TEAMS_AT_ONCE;
	}

	@Override
	protected Context getContext() {
		return mContext;
	}

	@Override
	protected View getPendingView(ViewGroup parent) {
		// The pending row reuses the messages row layout with its text hidden and only the
		// progress bar shown; position may be absent from that layout, hence the null check.
		View row = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.row_messages, null);
		View pendingView = row.findViewById(R.id.title);
		pendingView.setVisibility(View.GONE);
		pendingView = row.findViewById(R.id.comment);
		pendingView.setVisibility(View.GONE);
		pendingView = row.findViewById(R.id.position);
		if (pendingView != null)
			pendingView.setVisibility(View.GONE);

		pendingView = row.findViewById(R.id.progressBar1);
		pendingView.setVisibility(View.VISIBLE);
		return (row);
	}

	@Override
	protected boolean cacheInBackground() throws Exception {
		boolean keepGoing = true;
		// The context must be a CydatraActivity or these casts throw.
		ArrayList<Team> newteams = Team.loadFreeTeams(((CydatraActivity)getContext()).getSessionData(), ((CydatraActivity)getContext()).getTeamCache(), page);
		if (newteams != null) {
			cachedTeams.addAll(newteams);

			// A full page of 20 means more may follow; a shorter page or a null result returns
			// false, which ends further loading.
			if (newteams.size() == NUMBER_TEAMS_AT_ONCE) {
				page = page + 1;
			} else {
				keepGoing = false;
			}
		} else
		{
			keepGoing = false;
		}

		return (keepGoing);
	}
	
	public void setOnButtonClickListener(TeamFreeAdapter.OnButtonClickListener onButtonClickListener)
	{
		((TeamFreeAdapter)getWrappedAdapter()).setOnButtonClickListener(onButtonClickListener);
		
	}

	@Override
	protected void appendCachedData() {
		// Appends to the same list the wrapped adapter was built on, so the new page follows the
		// teams already shown.
		if (cachedTeams.size() > 0) {
			for (Team m : cachedTeams) {
				teams.add(m);
			}
			// Clearing the buffer keeps the same page from being appended twice on a later call.
			cachedTeams.clear();
		}
	}
}
