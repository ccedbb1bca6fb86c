/*
 * Shows one post's page of the staff market in a list and opens a hire screen for a tapped entry.
 * When the view is created it reads a Post ordinal from its arguments and starts a background load
 * of page 0, handing the running task to CydatraActivity.addTask. When the load ends it either
 * installs an endless adapter that fetches later pages itself or shows an exception dialog. The
 * host activity must be a CydatraActivity.
 */
package ru.cydatra.android.staff;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.model.staff.Post;
import ru.cydatra.model.staff.Staff;

public class StaffListMarketFragment extends ListFragment {
	
	public static final String DATA_KEY_INDEX = "DATA_KEY_INDEX";
	private Post mPost;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v;
		if (getActivity() != null && !getActivity().isFinishing()) {
			// The argument holds Post.ordinal(), so it must be a valid index into Post.values(); a
			// missing key reads as 0, the first post.
			mPost = Post.values()[getArguments().getInt(DATA_KEY_INDEX)];
			// Only page 0 is loaded here; later pages are requested by StaffMarketEndlessAdapter
			// as the list scrolls.
			CydatraActivity.addTask(getActivity(),
					new LoadGamesAsyncTask().execute(0));
			v = super.onCreateView(inflater, container, savedInstanceState);
		} else {
			v = super.onCreateView(inflater, container, savedInstanceState);
		}
		return v;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Staff staff = ((StaffMarketEndlessAdapter) getListAdapter()).getItem(position);
		// The info screen gets the tapped Staff plus a true flag under DATA_KEY_HIRE.
		Intent i = new Intent(getActivity(), StaffInfoActivity.class);
		i.putExtra("DATA_KEY_STAFF", staff);
		i.putExtra("DATA_KEY_HIRE", true);
		startActivity(i);
	}
	
	/**
	 * Clears the background of the fragment's view once the list
	 * is shown with an adapter set.
	 * 
	 * @param shown whether the list is shown
	 */
	@SuppressLint("NewApi")
	@Override
	public void setListShown(boolean shown) {
	    super.setListShown(shown);
	    if (shown && getListAdapter() != null) {
	    	// setBackground exists only from API 16, which is why NewApi is suppressed; older
	    	// versions fall back to setBackgroundDrawable.
	    	if (Build.VERSION.SDK_INT >= 16) {
	    		getView().setBackground(null);
	    	} else {
	    		getView().setBackgroundDrawable(null);
	    	}
	    }
	}

	
	@Override
	public void onStart() {
		// Set before super.onStart so this text is in place whenever the list is shown without an
		// adapter, as after a failed load.
		setEmptyText("Произошла ошибка при загрузке");
		super.onStart();
	}

	
	private class LoadGamesAsyncTask extends AsyncTask<Integer, Void, Exception> {
		
		private StaffMarketEndlessAdapter adapter;

		@Override
		protected Exception doInBackground(Integer... params) {
			Exception result = null;
			try {
		    	// Runs off the main thread; any exception, including a failed cast of the
		    	// activity, is caught and returned so onPostExecute can report it on the main
		    	// thread. No request counts are passed.
		    	ArrayList<Staff> staff = Staff.loadStaffMarket(((CydatraActivity) getActivity()).getSessionData(), mPost, params[0]);
		    	adapter = new StaffMarketEndlessAdapter(getActivity(), staff, null, mPost);
		    } catch (Exception e) {
		    	result = e;
		    }
			return result;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			// By the time the load ends the fragment may be detached or its activity finishing, so
			// nothing is touched then. setListShown runs after success and failure alike,
			// replacing the progress spinner with the list or the empty text.
			if (getActivity() != null && !getActivity().isFinishing()) {
				if (resultCode == null) {
					setListAdapter(adapter);
				} else {
					((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
				}
				if (getView() != null) {
					setListShown(true);
				}
			}
		}
		
	}
	
}
