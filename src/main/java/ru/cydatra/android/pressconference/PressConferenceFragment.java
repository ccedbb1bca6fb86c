/*
 * Shows the press conferences held by the hosting activity in a pull-to-refresh list and opens one
 * when it is tapped. A pull runs UpdatePressConferencesAsyncTask, which fetches the list with the
 * activity's session data, stores it back on the activity and rebuilds the adapter. A tap runs
 * LoadPressConferenceAsyncTask, which loads that conference's details and starts
 * PressConferenceActivity with it. Both tasks are registered through CydatraActivity.addTask and
 * report failures in the activity's exception dialog. mListView is shared by the fragment and both
 * tasks.
 */
package ru.cydatra.android.pressconference;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.pressconference.PressConference;

/**
 * Fragment listing press conferences held by the hosting CydatraActivity; it assumes that activity
 * is a CydatraActivity, since every data access casts to it.
 */
public class PressConferenceFragment extends Fragment implements PressConferenceAdapter.Callbacks {

	/**
	 * Set only when onCreateView inflates the list; updateAdapter and the refresh task both depend
	 * on it.
	 */
	private PullToRefreshListView mListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView;

		// The list is built only while an activity is attached and not finishing; otherwise the
		// base fragment's view is used and mListView stays unset.
		if (getActivity() != null && !getActivity().isFinishing()) {
			rootView = inflater.inflate(R.layout.moon_pressconference_list, null);

			mListView = ((PullToRefreshListView) rootView.findViewById(R.id.listView1));

			mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

				@Override
				public void onRefresh(PullToRefreshBase<ListView> refreshView) {
					CydatraActivity.addTask(getActivity(), new UpdatePressConferencesAsyncTask().execute());
				}
			});

			// Fills the list at once from the conferences the activity already holds, before any
			// refresh.
			updateAdapter();
		} else {
			rootView = super.onCreateView(inflater, container, savedInstanceState);
		}

		return rootView;
	}

	private void updateAdapter() {
		// A new adapter is built on each call, so after a refresh the list shows whatever list the
		// activity now holds.
		PressConferenceEndlessAdapter adapter = new PressConferenceEndlessAdapter(getActivity(), ((CydatraActivity) getActivity())
				.getConferences(), this);
		mListView.getRefreshableView().setAdapter(adapter);
	}

	@Override
	public void onPressconferenceListItemClick(PressConference pc) {
		CydatraActivity.addTask(getActivity(), new LoadPressConferenceAsyncTask().execute(pc));
	}

	private class LoadPressConferenceAsyncTask extends AsyncTask<PressConference, Void, Exception> {

		/**
		 * Kept on the task so onPostExecute can put the same object, now loaded, into the intent.
		 */
		private PressConference conference;

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(PressConference... arg) {
			Exception e = null;

			try {
				conference = arg[0];
				// Any exception is caught and returned rather than thrown, so onPostExecute can
				// report it on the UI thread.
				conference.loadPressConference(((CydatraActivity) getActivity()).getSessionData());
			} catch (Exception ex) {
				e = ex;
			}

			return e;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			CydatraActivity.dismissProgressDialog(getActivity());

			if (resultCode == null) {
				Intent intent = new Intent(getActivity(), PressConferenceActivity.class);
				intent.putExtra("DATA_KEY_CONFERENCE", conference);
				startActivity(intent);
			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
			}
		}
	}

	private class UpdatePressConferencesAsyncTask extends AsyncTask<Void, Void, Exception> {

		private ArrayList<PressConference> pressConferences;

		@Override
		protected Exception doInBackground(Void... params) {
			Exception e = null;
			try {
				// Only IOException becomes a result here; other exceptions are not caught by this
				// task.
				pressConferences = PressConference.loadPressConferences(((CydatraActivity) getActivity())
						.getSessionData(), 0);
			} catch (IOException ex) {
				e = ex;
			}

			return e;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			// Stops the refresh spinner on both success and failure, before the result is handled.
			mListView.onRefreshComplete();
			if (resultCode == null) {
				((CydatraActivity) getActivity()).setConferences(pressConferences);
				updateAdapter();
			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
			}
		}
	}
}
