/*
 * Shows transfer-market players under a list header for choosing sort and status. The first
 * players come from the fragment arguments with the first Status and Sort. Picking a value in
 * either spinner dialog records its index, updates the header text and runs LoadTransfersAsyncTask
 * with both current choices; on success the task puts in a new adapter. The header rows stop
 * taking clicks while a load runs. Tapping a player opens PlayerActivity, and a tutorial dialog is
 * shown on the first layout pass.
 */
package ru.cydatra.android.player.transfers;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.player.PlayerActivity;
import ru.cydatra.android.player.PlayersAdapter;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.WrongPlayerIDException;
import ru.cydatra.model.player.transfers.Sort;
import ru.cydatra.model.player.transfers.Status;
import ru.cydatra.model.player.transfers.TransferInfo;

public class TransferListFragment extends Fragment 
	implements PlayersAdapter.Callbacks, View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
	public static final String DATA_KEY_PLAYERS =
			TransferListFragment.class.getCanonicalName() + ".DATA_KEY_PLAYERS";
	
	private ListView mListView;
	private Button mButtonBuyFM;
	private TableRow tableRow1;
	private TableRow tableRow2;
	private TextView textView1;
	private TextView textView2;
	/**
	 * Indexes both sorts and Sort.values(); it starts at 0 to match the header text set at
	 * creation.
	 */
	private int sortsIndex;
	/**
	 * Indexes both statuses and Status.values() in the same way.
	 */
	private int statuseesIndex;
	private String[] sorts;
	private String[] statuses;
	/**
	 * Guards onGlobalLayout, which is called on every layout pass, so the tutorial is shown once
	 * per fragment instance.
	 */
	private boolean mTutorialShown = false;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View content;
		
		// Same fallback as in PlayerMarketFragment: without a live activity, nothing is inflated
		// or wired.
		if (getActivity() == null || getActivity().isFinishing())
			content = super.onCreateView(inflater, container, savedInstanceState);
		else {
			content = inflater.inflate(R.layout.fragment_transfer_list, null);
			HeaderView headerView = (HeaderView) content.findViewById(R.id.headerView);
			headerView.setText(getString(R.string.transfer_market));
			mListView = (ListView) content.findViewById(R.id.listView1);
			
			View rootView = inflater.inflate(R.layout.fragment_transfer_header, null);
			tableRow1 =(TableRow) rootView.findViewById(R.id.tableRow1);
			tableRow2 =(TableRow) rootView.findViewById(R.id.tableRow2);
			mButtonBuyFM = (Button) rootView.findViewById(R.id.button1);
			textView1 = (TextView) rootView.findViewById(R.id.textView1);
			textView2 = (TextView)  rootView.findViewById(R.id.textView2);
			
			// Because of this header the list wraps its adapter in a HeaderViewListAdapter, which
			// onPlayerClick relies on. It is added before setAdapter, which older Android versions
			// require.
			mListView.addHeaderView(rootView);
			
			int i;
		
			// Labels are built in enum order, so a dialog position equals the constant's index:
			// picking position 2 runs a load with Sort.values()[2].
			sorts = new String[Sort.values().length];
			for (i = 0; i < Sort.values().length; i ++) 
				sorts[i] = getString(ObjectResourceMapper.getString(Sort.values()[i]));
			
			statuses = new String[Status.values().length];
			for (i = 0; i < Status.values().length; i ++) 
				statuses[i] = getString(ObjectResourceMapper.getString(Status.values()[i]));
				
			tableRow1.setOnClickListener(this);
			tableRow2.setOnClickListener(this);
			mButtonBuyFM.setOnClickListener(this);
				
			textView1.setText(sorts[0]);
			textView2.setText(statuses[0]);
		
			// Expects the list that TransferListActivity stores in the arguments under this key.
			ArrayList<Player> mPlayers = (ArrayList<Player>) getArguments().getSerializable(DATA_KEY_PLAYERS);
			TransfersEndlessAdapter adapter = 
					new TransfersEndlessAdapter(getActivity(), Status.values()[0], Sort.values()[0], mPlayers, this);
			mListView.setAdapter(adapter);
			
			// The listener is never removed, so it fires on every layout pass.
			content.getViewTreeObserver().addOnGlobalLayoutListener(this);			
		}
		
		return content;
	}
	
	@Override
	public void onPlayerClick(int p) {
		// The list's adapter is the header wrapper, so the TransfersEndlessAdapter is unwrapped
		// first and p is used as an index into it.
		HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) mListView.getAdapter();
		TransfersEndlessAdapter transfersEndlessAdapter = (TransfersEndlessAdapter) headerViewListAdapter.getWrappedAdapter();
		Player player = (Player) transfersEndlessAdapter.getItem(p);
		
		Intent i = new Intent(getActivity(), PlayerActivity.class);
        // The player is passed under the "player" extra key.
        i.putExtra("player", player);
        startActivity(i);
	}
	
	@Override
	public void onClick(View v) {
		// Any view other than tableRow1 and the button falls to the last branch, which is how
		// tableRow2 opens the status dialog.
		if (v == tableRow1) ((CydatraActivity) getActivity())
				.showSpinnerDialog(sorts, sortsIndex, spinner1Listener);
		else if (v == mButtonBuyFM) {
			Intent browserIntent = new Intent("android.intent.action.VIEW", 
					Uri.parse("http://www.football-manager.example/thanks.htm"));
			startActivity(browserIntent);
		} else ((CydatraActivity) getActivity())
				.showSpinnerDialog(statuses, statuseesIndex, spinner2Listener);
	}
	
	private AdapterView.OnItemClickListener spinner1Listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			sortsIndex = position;
			textView1.setText(sorts[position]);
			
			// Both listeners send both current choices, so changing the sort keeps the chosen
			// status and the reverse.
			CydatraActivity.addTask(getActivity(), 
					new LoadTransfersAsyncTask()
					.setSort(Sort.values()[sortsIndex])
					.setStatus(Status.values()[statuseesIndex])
					.execute());
		}
		
	};
	
	private AdapterView.OnItemClickListener spinner2Listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			statuseesIndex = position;
			textView2.setText(statuses[position]);
			
			CydatraActivity.addTask(getActivity(), 
					new LoadTransfersAsyncTask()
					.setSort(Sort.values()[sortsIndex])
					.setStatus(Status.values()[statuseesIndex])
					.execute());
		}
		
	};
	
	private class LoadTransfersAsyncTask extends AsyncTask<Void, Void, Exception> {
		private ArrayList<Player> mPlayers;
		private Sort mSort;
		private Status mStatus;
		
		/**
		 * The setters return the task so they can be chained before execute.
		 */
		public LoadTransfersAsyncTask setSort(Sort sort) {
			mSort = sort;
			return this;
		}
		
		public LoadTransfersAsyncTask setStatus(Status status) {
			mStatus = status;
			return this;
		}
		
		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
			
			// Clearing the row listeners stops a second spinner dialog, and so a second load, from
			// starting during this one. onPostExecute restores them on both outcomes.
			tableRow1.setOnClickListener(null);
			tableRow2.setOnClickListener(null);
		}
		
		@Override
		protected Exception doInBackground(Void... params) {
			Exception exception = null;
			try {
				mPlayers = TransferInfo.loadTransfers(
						((CydatraActivity) getActivity()).getSessionData(),
						mStatus,
						mSort,
						0);
			} catch (IOException e) {
				exception = e;
				
			} catch (WrongPlayerIDException e) {
				// A wrong player id is treated as not expected and rethrown as an AssertionError.
				throw new AssertionError(e);
			}
			
			return exception;
		}
		
		@Override
		protected void onPostExecute(Exception result) { 
			CydatraActivity.dismissProgressDialog(getActivity());
			tableRow1.setOnClickListener(TransferListFragment.this);
			tableRow2.setOnClickListener(TransferListFragment.this);
			if (result == null) {
				// The new adapter carries the status and sort used for this load and replaces the
				// previous adapter with its loaded rows, while the header view stays.
				TransfersEndlessAdapter adapter = 
						new TransfersEndlessAdapter(getActivity(), mStatus, mSort, mPlayers, TransferListFragment.this);
				mListView.setAdapter(adapter);
			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(result, null);
			}
		}
	}

	@Override
	public void onGlobalLayout() {
		// Only the first layout pass shows the tutorial, and the flag is set after the dialog
		// call.
		if (!mTutorialShown) {
			Tutorial.TRANSFER_MARKET1.showTutorialDialog((CydatraActivity) getActivity());
			mTutorialShown = true;
		}
	}
}
