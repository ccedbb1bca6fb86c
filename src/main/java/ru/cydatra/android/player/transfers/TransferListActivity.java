/*
 * Hosts a TransferListFragment in a FrameLayout built in code and passes it the player list, taken
 * from the starting Intent or, after recreation, from saved state. The list survives recreation
 * because onSaveInstanceState writes it back.
 */
package ru.cydatra.android.player.transfers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.model.player.Player;

public class TransferListActivity extends CydatraActivity {
	public static final String DATA_KEY_PLAYERS =
			TransferListActivity.class.getCanonicalName() + ".DATA_KEY_PLAYERS";
	
	/**
	 * Set as the FrameLayout's id and used as the target of the fragment replace, so the two uses
	 * must match.
	 */
	private int FRAGMENT_CONTAINER_ID = 0x1234;
	private ArrayList<Player> mPlayers;
	
	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		// Saved state takes precedence over the Intent extra, so a recreated activity keeps its
		// own copy of the list.
		if (savedInstanceState != null) 
			mPlayers =(ArrayList<Player>) savedInstanceState.getSerializable(DATA_KEY_PLAYERS);
		else 
			mPlayers = (ArrayList<Player>) getIntent().getSerializableExtra(DATA_KEY_PLAYERS);
		
		FrameLayout frameLayout = new FrameLayout(this);	
		frameLayout.setId(FRAGMENT_CONTAINER_ID);
		setContentView(frameLayout);
		
		Fragment mFragment = new TransferListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(TransferListFragment.DATA_KEY_PLAYERS, mPlayers);
		
		mFragment.setArguments(bundle);
		
		// A replace leaves only the new fragment in the container.
		getSupportFragmentManager().beginTransaction().replace(FRAGMENT_CONTAINER_ID, mFragment).commit();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key read back in onCydatraActivityCreated.
		outState.putSerializable(DATA_KEY_PLAYERS, mPlayers);
		
	}
}
