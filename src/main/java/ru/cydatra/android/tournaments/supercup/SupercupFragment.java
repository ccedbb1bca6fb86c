/*
 * Builds the supercup list screen inside a fragment, using matches passed in its arguments or,
 * failing that, in its saved state. When the host activity is missing or finishing, or is neither
 * an action view nor holding persistent data, it builds no list and returns the base fragment
 * view, and in the second case it also restarts the session. Otherwise the loaded array is copied
 * into a Match[][] and handed to SupercupAdapter. This fragment receives the taps and opens match
 * reports.
 */
package ru.cydatra.android.tournaments.supercup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.match.report.MatchReportActivity;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.match.Match;
import ru.cydatra.model.tournament.TournamentHelper;
import ru.cydatra.model.tournament.TournamentNew;

public class SupercupFragment extends Fragment implements
		SupercupAdapter.Callbacks {

	public static final String DATA_KEY_SUPERCUPS = "DATA_KEY_SUPERCUPS";

	private CydatraActivity mActivity;
	private Match[][] mSupercups;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView;
		if (getActivity() == null || getActivity().isFinishing()) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
		} else {
			mActivity = (CydatraActivity) getActivity();
			if (!mActivity.isActionView() && !mActivity.isDataPersistent()) {
				// this is not an action view and it does not have persistent
				// data, so the session is restarted
				mActivity.restartCydatraSession();
				rootView = super.onCreateView(inflater, container,
						savedInstanceState);
			} else {

				Object[] supercups;
				// Arguments win over saved state. The fallback reads savedInstanceState, so that
				// bundle must be present whenever the arguments lack the key.
				if (getArguments() != null
						&& getArguments().containsKey(DATA_KEY_SUPERCUPS)) {
					supercups = (Object[]) getArguments().getSerializable(
							DATA_KEY_SUPERCUPS);
				} else {
					supercups = (Object[]) savedInstanceState
							.getSerializable(DATA_KEY_SUPERCUPS);
				}

				// Each element is cast to Match one by one, so an element of another type fails
				// here with a ClassCastException. SupercupAdapter then needs at least three rows.
				mSupercups = new Match[supercups.length][];
				for (int i = 0; i < supercups.length; i++) {
					Object[] o = (Object[]) supercups[i];
					mSupercups[i] = new Match[o.length];
					for (int j = 0; j < o.length; j++) {
						Match m = (Match) o[j];
						mSupercups[i][j] = m;
					}
				}

				// The layout is inflated with no parent, so it is not attached here; the fragment
				// manager adds the returned view.
				rootView = inflater.inflate(R.layout.fragment_supercup, null);

				ListView listView = (ListView) rootView.findViewById(R.id.listView1);
				SupercupAdapter adapter = new SupercupAdapter(mActivity, mSupercups, this);
				listView.setAdapter(adapter);

				HeaderView headerView = (HeaderView) rootView
						.findViewById(R.id.headerView);
				// The header text is the string resource mapped from the tournament type of
				// LegionSupercup.
				headerView.setText(getString(ObjectResourceMapper
						.getString(TournamentHelper
								.getType(TournamentNew.LegionSupercup))));
			}
		}
		return rootView;
	}

	@Override
	public void onItemClick(Match m) {
		MatchReportActivity.loadGameReportAndShowActivity(mActivity, m);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This is stored under the key that onCreateView reads back; mSupercups stays null if no
		// list was built.
		outState.putSerializable(DATA_KEY_SUPERCUPS, mSupercups);
	}
}
