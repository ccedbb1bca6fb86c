/*
 * Shows the host activity's cached player ads in a pull-to-refresh list and starts background
 * loads from it. Pulling the list runs UpdateAdsAsyncTask, which fetches ads, stores them back in
 * the activity and rebuilds the adapter. The button runs LoadTransfersAsyncTask, which fetches
 * transfers with the first Status and Sort constants and opens TransferListActivity with the
 * result. Tapping an ad starts a load of that ad's player, and every task is registered through
 * CydatraActivity.addTask.
 */
package ru.cydatra.android.player.transfers;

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
import ru.cydatra.android.TaskTemplates;
import ru.cydatra.android.player.ad.PlayerAdAdapter;
import ru.cydatra.android.player.ad.PlayerAdEndlessAdapter;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.PlayerAd;
import ru.cydatra.model.player.WrongPlayerIDException;
import ru.cydatra.model.player.transfers.Sort;
import ru.cydatra.model.player.transfers.Status;
import ru.cydatra.model.player.transfers.TransferInfo;

/**
 * Lists player ads held by the hosting CydatraActivity and opens the transfer list; the host
 * activity must be a CydatraActivity, since every call casts getActivity() to it.
 */
public class PlayerMarketFragment extends Fragment implements PlayerAdAdapter.Callbacks {
	private PullToRefreshListView mListView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView;
		
		// With no host activity, or one that is finishing, the base Fragment view is returned and
		// nothing is wired, so mListView is never assigned.
		if (getActivity() == null || getActivity().isFinishing()) 
			rootView = super.onCreateView(inflater, container, savedInstanceState);
		else {
			rootView = inflater.inflate(R.layout.moon_transfer_fragment, container, false);
			mListView = (PullToRefreshListView) rootView.findViewById(R.id.listView1);
			mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
				
				@Override
				public void onRefresh(PullToRefreshBase<ListView> refreshView) {
					// Each pull starts a new refresh task and hands the running task to the
					// activity's task registry.
					CydatraActivity.addTask(getActivity(), new UpdateAdsAsyncTask().execute());
				}
			});
			rootView.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					CydatraActivity.addTask(getActivity(), new LoadTransfersAsyncTask().execute());
				}
			});
			// The list is filled at once from the ads the activity already holds, without waiting
			// for a network call.
			updateAdapter();
		}
		
		return rootView;
	}
	
	/**
	 * Builds a new endless adapter over the activity's current ad list on each call and replaces
	 * the previous one; it runs on view creation and after a successful refresh.
	 */
	private void updateAdapter() {
		PlayerAdEndlessAdapter adapter = 
			new PlayerAdEndlessAdapter(getActivity(), 
					((CydatraActivity) getActivity()).getPlayerAds(),
					this);
		// The adapter goes on the inner ListView from getRefreshableView, not on the
		// pull-to-refresh wrapper.
		ListView refreshableView = mListView.getRefreshableView();
		refreshableView.setAdapter(adapter);
	}
	
	@Override
	public void onPlayerAdClick(PlayerAd playerAd) {
		CydatraActivity.addTask(getActivity(), 
			new TaskTemplates.LoadPlayerAsyncTask(
				((CydatraActivity) getActivity()), 
				playerAd.getPlayerId()).execute());
	}
	
	/**
	 * Returns null on success or the caught IOException, which onPostExecute uses to choose
	 * between updating the list and showing an error dialog.
	 */
	private class UpdateAdsAsyncTask extends AsyncTask<Void, Void, Exception> {
		private ArrayList<PlayerAd> playerAds;
		
		@Override
		protected Exception doInBackground(Void... params) {
			Exception exception = null;
			try {
				// The loaded ads are kept in the field so onPostExecute can pass them to the
				// activity.
				playerAds = PlayerAd.loadAds(((CydatraActivity) getActivity()).getSessionData(), 1);
			} catch (IOException e) {
				exception = e;
				
			} 
			
			return exception;
		}
		
		@Override
		protected void onPostExecute(Exception resultCode) { 
			// The refresh indicator is ended first, so it stops whether the load succeeded or
			// failed.
			mListView.onRefreshComplete();
			
			if (resultCode == null) {
				((CydatraActivity) getActivity()).setPlayerAds(playerAds);
				updateAdapter();
			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
			}
		}
	}
	
	/**
	 * Shows a progress dialog before loading and dismisses it in onPostExecute on both outcomes.
	 */
	private class LoadTransfersAsyncTask extends AsyncTask<Void, Void, Exception> {
		private ArrayList<Player> mPlayers;
		
		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}
		
		@Override
		protected Exception doInBackground(Void... params) {
			Exception exception = null;
			try {
				// Uses the first Status and Sort constants, the same defaults TransferListFragment
				// shows in its header at first.
				mPlayers = TransferInfo.loadTransfers(
						((CydatraActivity) getActivity()).getSessionData(),
						Status.values()[0],
						Sort.values()[0],
						0);
			} catch (IOException e) {
				exception = e;
				
			} catch (WrongPlayerIDException e) {
				// A wrong player id is not expected here, so it is rethrown as an AssertionError
				// instead of being returned for the error dialog.
				throw new AssertionError(e);
			}
			
			return exception;
		}
		
		@Override
		protected void onPostExecute(Exception result) { 
			CydatraActivity.dismissProgressDialog(getActivity());
			if (result == null) {
				Intent intent = new Intent(getActivity(), TransferListActivity.class);
				// The players go in as an Intent extra under the key TransferListActivity reads on
				// creation.
				intent.putExtra(TransferListActivity.DATA_KEY_PLAYERS, mPlayers);
				startActivity(intent);
			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(result, null);
			}
		}
	}
}
