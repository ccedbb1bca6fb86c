/*
 * Wraps PlayerAdAdapter in the CommonsWare endless list, so reaching the end of the list fetches
 * further pages of ads, twenty at a time. cacheInBackground loads the next page into the
 * mPlayerAds buffer, and appendCachedData then moves that buffer into the wrapped adapter.
 * getPendingView supplies the progress row that is shown while a page loads.
 */
package ru.cydatra.android.player.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.commonsware.cwac.endless.EndlessAdapter;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.player.PlayerAd;

public class PlayerAdEndlessAdapter extends EndlessAdapter {

	/**
	 * Page size, used both to tell that the first list was the last one and to tell that a fetched
	 * page may be followed by another.
	 */
	private static int NUMBER_ONCE = 20;

	private View pendingView = null;
	private Context mContext;
	private int page;
	private ArrayList<PlayerAd> mPlayerAds;

	public PlayerAdEndlessAdapter(Context ctxt, ArrayList<PlayerAd> playerAds, PlayerAdAdapter.Callbacks callbacks) {
		super(new PlayerAdAdapter(ctxt, playerAds, callbacks));
		mPlayerAds = new ArrayList<PlayerAd>();
		mContext = ctxt;
		if (playerAds != null) {
			// A first list shorter than a full page ends appending before any fetch; otherwise the
			// first fetch asks for page 2.
			if (playerAds.size() < NUMBER_ONCE) {
				stopAppending();
			}
			page = 2;
		}
	}

	@Override
	protected View getPendingView(ViewGroup parent) {
		// Reuses the messages row layout, hiding its three text views and showing its progress
		// bar; pendingView ends up holding the progress bar.
		View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_messages, null);
		pendingView = row.findViewById(R.id.title);
		pendingView.setVisibility(View.GONE);
		pendingView = row.findViewById(R.id.comment);
		pendingView.setVisibility(View.GONE);
		pendingView = row.findViewById(R.id.position);
		pendingView.setVisibility(View.GONE);

		pendingView = row.findViewById(R.id.progressBar1);
		pendingView.setVisibility(View.VISIBLE);
		return (row);
	}

	@Override
	protected Context getContext() {
		return mContext;
	}

	@Override
	protected boolean cacheInBackground() throws Exception {
		boolean retval = false;
		// The cast requires the adapter to have been built with a CydatraActivity as its context.
		ArrayList<PlayerAd> newAds = PlayerAd.loadAds(((CydatraActivity) getContext()).getSessionData(), page);
		if (newAds != null) {
			mPlayerAds.addAll(newAds);
			// Only a page of exactly twenty keeps loading and advances page; for example, 20
			// results mean page 3 is fetched next, while 7 results or null end the list.
			if (newAds.size() == NUMBER_ONCE) {
				retval = true;
				page++;
			}
		}
		return retval;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void appendCachedData() {
		if (mPlayerAds.size() > 0) {
			ArrayAdapter<PlayerAd> adapter = (ArrayAdapter<PlayerAd>) getWrappedAdapter();
			for (PlayerAd playerAd : mPlayerAds) {
				adapter.add(playerAd);
			}
			// Clearing the buffer stops the same ads from being added again on the next append.
			mPlayerAds.clear();
		}
	}
}
