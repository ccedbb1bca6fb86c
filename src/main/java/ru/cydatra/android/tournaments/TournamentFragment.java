/*
 * Shows the list of tournaments and routes a choice to the matching screen. onCreateView inflates
 * one layout and, depending on whether it holds a grid, either wires the grid to onItemClick or
 * wires seven fixed rows that open TournamentInfoActivity with indices 0 to 6. For the supercup,
 * federation tournament and federation cup entries, onItemClick starts one of three AsyncTasks
 * that show a progress dialog, load data with the host's session data off the main thread, then
 * open the result screen or show an error. The host must be a CydatraActivity, since the tasks
 * cast getActivity() to it.
 */
package ru.cydatra.android.tournaments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.cup.CupInfo;
import ru.cydatra.android.cup.CupsActivity;
import ru.cydatra.android.team.TeamActivity;
import ru.cydatra.android.tournaments.tables.TablesActivity;
import ru.cydatra.model.match.Match;
import ru.cydatra.model.team.Team;
import ru.cydatra.model.tournament.TournamentNew;
import ru.cydatra.model.tournament.tables.Table;

public class TournamentFragment extends Fragment implements OnItemClickListener {

	/**
	 * Null when the inflated layout has no gridview, which selects the fixed-row variant below.
	 */
	private GridView mGridView;

	private Button mBtnCalendar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		// When the host is gone or finishing, the base implementation is used and nothing is
		// wired.
		if (getActivity() == null || getActivity().isFinishing()) {
			view = super.onCreateView(inflater, container, savedInstanceState);
		} else {
			view = inflater.inflate(R.layout.tournament_list, null);

			mGridView = (GridView) view.findViewById(R.id.gridview);
			mBtnCalendar = (Button) view.findViewById(R.id.button1);

			if (mGridView != null) {
				// The first element of the returned dimensions is taken as the width; the boolean
				// flag is true from API 19 on.
				int screenWidth = AndroidUtils.getScreenDimesions(getActivity(), Build.VERSION.SDK_INT >= 19)[0];
				// One fifth of the width pads each side and a quarter goes to the adapter: for a
				// 1080 px width that is 216 px per side, 648 px left for the grid, and 270 passed
				// to TournamentAdapter.
				mGridView.setPadding(screenWidth / 5, 0, screenWidth / 5, 0);
				mGridView.setOnItemClickListener(this);
				mGridView.setAdapter(new TournamentAdapter(getActivity(), screenWidth / 4));
			} else {
				// Fixed-row variant: linearLayout1 to linearLayout7 open TournamentInfoActivity
				// with indices 0 to 6 directly, without the loading tasks that onItemClick uses,
				// so no supercup extra is attached on this path.
				view.findViewById(R.id.linearLayout1).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(getActivity(), TournamentInfoActivity.class);
						i.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, 0);
						getActivity().startActivity(i);
					}
				});

				view.findViewById(R.id.linearLayout2).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(getActivity(), TournamentInfoActivity.class);
						i.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, 1);
						getActivity().startActivity(i);
					}
				});

				view.findViewById(R.id.linearLayout3).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(getActivity(), TournamentInfoActivity.class);
						i.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, 2);
						getActivity().startActivity(i);
					}
				});

				view.findViewById(R.id.linearLayout4).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(getActivity(), TournamentInfoActivity.class);
						i.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, 3);
						getActivity().startActivity(i);
					}
				});

				view.findViewById(R.id.linearLayout5).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(getActivity(), TournamentInfoActivity.class);
						i.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, 4);
						getActivity().startActivity(i);
					}
				});

				view.findViewById(R.id.linearLayout6).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(getActivity(), TournamentInfoActivity.class);
						i.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, 5);
						getActivity().startActivity(i);
					}
				});

				view.findViewById(R.id.linearLayout7).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(getActivity(), TournamentInfoActivity.class);
						i.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, 6);
						getActivity().startActivity(i);
					}
				});
			}
		}


		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is treated as a TournamentNew ordinal: three entries load data first, and
		// every other position opens TournamentInfoActivity with the position as its index.
		if (position == TournamentNew.LegionSupercup.ordinal()) {
			((CydatraActivity) getActivity()).addTask(new LoadSupercupsAsyncTask().execute());
		} else if (position == TournamentNew.FederationTournament.ordinal()) {
			// Tasks are registered with the host through addTask, the instance method for the
			// supercup and the static helper for the other two.
			CydatraActivity.addTask(getActivity(), new LoadTableAsyncTask().execute());
		} else if (position == TournamentNew.FederationCup.ordinal()) {
			CydatraActivity.addTask(getActivity(), new LoadCupAsyncTask().execute());
		} else {
			Intent i = new Intent(getActivity(), TournamentInfoActivity.class);
			i.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, position);
			getActivity().startActivity(i);
		}
	}

	/**
	 * execute() is called with no arguments, so params stays empty and the load relies on the
	 * host's session data instead.
	 */
	private class LoadCupAsyncTask extends AsyncTask<Team, Void, Exception> {
		/**
		 * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
		 * write visible to the main thread.
		 */
		private CupInfo cupInfo;

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(Team... params) {
			try {
				// The team's country ordinal serves as the federation id, and the season comes
				// from TeamActivity.getSeasonNumber().
				cupInfo = CupInfo.loadCupInfo(((CydatraActivity) getActivity()).getSessionData(), ((CydatraActivity) getActivity()).getSessionData().getTeam()
						.getCountry().ordinal(), TeamActivity.getSeasonNumber());
			} catch (Exception e) {
				// Failures are returned rather than thrown so onPostExecute, on the main thread,
				// can show them.
				return e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			// If the host is gone or finishing, the task stops before touching dialogs or starting
			// activities.
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			CydatraActivity.dismissProgressDialog(getActivity());
			if (resultCode == null) {
				Intent i = new Intent(getActivity(), CupsActivity.class);
				i.putExtra(CupsActivity.DATA_KEY_TABLE, cupInfo);
				Log.d(TournamentFragment.class.getCanonicalName(), "TournamentFragement LoadCupAsyncTask  getActivity().getString(ObjectResourceMapper.getString( ((CydatraActivity) getActivity()).getSessionData().getTeam().getCountry()) is "+getActivity().getString(ObjectResourceMapper.getString( ((CydatraActivity) getActivity()).getSessionData().getTeam().getCountry())));
		            // The federation name and header string come from the same country string
		            // resource, and the federation id is the country ordinal.
		            i.putExtra(CupsActivity.DATA_KEY_FEDARATION_NAME, getActivity().getString(ObjectResourceMapper.getString( ((CydatraActivity) getActivity()).getSessionData().getTeam().getCountry())));
		            i.putExtra(CupsActivity.DATA_SHOW_IN_HEADER_STRING, getActivity().getString(ObjectResourceMapper.getString( ((CydatraActivity) getActivity()).getSessionData().getTeam().getCountry())));
		            i.putExtra(CupsActivity.DATA_FEDERATION_ID, ((CydatraActivity) getActivity()).getSessionData().getTeam().getCountry().ordinal());
		            startActivity(i);
			} else {
				// A load error is logged and then passed to the host's exception dialog.
				Log.d("myLog", "425 TeamActivity LoadCupAsyncTask resultCode is "+resultCode);
				((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
			}
		}
	}

	/**
	 * Loads the standings table for the team's country and opens TablesActivity with it.
	 */
	private class LoadTableAsyncTask extends AsyncTask<Team, Void, Exception> {
		private Table table;

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(Team... params) {
			try {
				table = Table.loadTableByFederationId(((CydatraActivity) getActivity()).getSessionData(), ((CydatraActivity) getActivity()).getSessionData().getTeam()
						.getCountry().ordinal());
			} catch (Exception e) {
				return e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			CydatraActivity.dismissProgressDialog(getActivity());
			if (resultCode == null) {
				// A call can succeed yet yield no table; that case gets a message dialog instead
				// of an empty screen.
				if (table == null) {
					((CydatraActivity) getActivity()).showSimpleMessageDialog(R.string.table, R.string.table_error_message,null);
				} else {
					Intent i = new Intent(getActivity(), TablesActivity.class);
					i.putExtra(TablesActivity.DATA_KEY_TABLE, table);
					// The federation id sent along is the same country ordinal used for loading.
					i.putExtra(TablesActivity.DATA_FEDERATION_ID, ((CydatraActivity) getActivity()).getSessionData().getTeam().getCountry().ordinal());
					startActivity(i);
				}
			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
			}
		}
	}

	/**
	 * Loads the supercup matches and opens the info screen with them attached. Like the other
	 * two tasks, onPostExecute first checks whether the activity is gone or finishing.
	 */
	private class LoadSupercupsAsyncTask extends AsyncTask<Void, Void, Exception> {

		/**
		 * Filled in doInBackground and sent as a Serializable extra, which TournamentInfoActivity
		 * reads back and passes on as a fragment argument.
		 */
		private Match[][] mSupercups;

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				mSupercups = Match.loadSupercup(((CydatraActivity) getActivity()).getSessionData());
			} catch (Exception e) {
				return e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			CydatraActivity.dismissProgressDialog(getActivity());
			if (resultCode == null) {
				// A null or empty result with no exception means nothing to show and gets a fixed
				// error dialog instead of an empty screen.
				if (mSupercups == null || mSupercups.length <= 0) {
					((CydatraActivity) getActivity()).showSimpleMessageDialog("Ошибка", "Невозможно загрузить турнир. Возможно, матчи еще не сыграны.",null);
				} else {
					Intent i = new Intent(getActivity(), TournamentInfoActivity.class);
					// Index and data use the activity's two extra keys, the same ones it writes in
					// onSaveInstanceState.
					i.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, TournamentNew.LegionSupercup.ordinal());
					i.putExtra(TournamentInfoActivity.EXTRA_NAME_SUPERCUP, mSupercups);
					getActivity().startActivity(i);
				}
			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
			}
		}
	}
}
