/*
 * Shows a header and a list of players to pick from, and hands the picked player back to whoever
 * started the screen. On creation it reads the title, mode, selected players and available players
 * from the saved state if there is one, and from the launching intent otherwise. If no available
 * list arrived, it falls back to the whole team, then drops every available player whose id
 * matches an already selected one. The filtered list goes to PlayerSelectAdapter with this
 * activity as its callbacks. The same four keys are written back on save, so a recreated screen
 * rebuilds from them.
 */
package ru.cydatra.android.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.player.Player;

public class PlayerSelectActivity extends CydatraActivity implements PlayerSelectAdapter.Callbacks {
	
	/**
	 * Each DATA_KEY_* string is both an intent extra name for callers and a bundle key for saved
	 * state, so renaming one affects both paths.
	 */
	public static final String DATA_KEY_TITLE = "title";
	public static final String DATA_KEY_MODE = "mode";
	public static final String DATA_KEY_PLAYERS_SELECTED = "playersSelected";
	public static final String DATA_KEY_PLAYERS_AVAILABLE = "players";
	
	/**
	 * May be null when the caller passes no selection; it is only used to filter the available
	 * list and is then saved again.
	 */
	private ArrayList<Player> mPlayersSelected;
	/**
	 * The filtered list is what gets saved, so after a restore the filter runs again over a list
	 * that already excludes the selected players and removes nothing more.
	 */
	private ArrayList<Player> mPlayersAvailable;
	private int mMode;
	private String mTitle;
	
	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		LinearLayout rootView = new LinearLayout(this);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundResource(R.drawable.moon_background);
		// ----- create header
		HeaderView hv = new HeaderView(this);
		hv.setText(getString(R.string.select_player));
		// ----- read adapter data
		if (savedInstanceState != null) { // use restored data, if any
			mTitle = savedInstanceState.getString(DATA_KEY_TITLE);
			mMode = savedInstanceState.getInt(DATA_KEY_MODE, 0);
			// The unchecked casts assume each stored Serializable is an ArrayList of Player; any
			// other type throws ClassCastException here.
			mPlayersSelected = (ArrayList<Player>) savedInstanceState.getSerializable(DATA_KEY_PLAYERS_SELECTED);
			mPlayersAvailable = (ArrayList<Player>) savedInstanceState.getSerializable(DATA_KEY_PLAYERS_AVAILABLE);
		} else {
			mTitle = getIntent().getStringExtra(DATA_KEY_TITLE);
			mMode = getIntent().getIntExtra(DATA_KEY_MODE, 0);
			mPlayersSelected = (ArrayList<Player>)getIntent()
					.getSerializableExtra(DATA_KEY_PLAYERS_SELECTED);
			mPlayersAvailable = (ArrayList<Player>)getIntent()
					.getSerializableExtra(DATA_KEY_PLAYERS_AVAILABLE);
		}
		// take all team players in case none were passed
		if (mPlayersAvailable == null) 
			mPlayersAvailable = new ArrayList<Player>(getTeam().getPlayers());
		// remove already selected players from the available ones
		if (mPlayersSelected != null) {
			// For each selected player, every available entry with the same id is removed, so
			// duplicates in the available list all go.
			for (Player p : mPlayersSelected) {
				for (int i = 0; i < mPlayersAvailable.size(); i++) {
					Player pp = mPlayersAvailable.get(i);
					if (pp.getId() == p.getId()) {
						mPlayersAvailable.remove(i);
						// Stepping i back after a removal keeps the element that shifted into slot
						// i from being skipped; for available ids [5,5,7] and selected id 5, both
						// 5s go and [7] is left.
						i --;
					}
				}
			}
		}
		// ----- create list
		rootView.addView(hv);
		ListView list = new ListView(this);
		// MATCH_PARENT height lets the list fill the space below the header.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.MATCH_PARENT);
		rootView.addView(list, lp);
		// ----- update header
		if (mTitle != null) 
			hv.setText(mTitle);
		// ----- initialize list adapter
		PlayerSelectAdapter ad = new PlayerSelectAdapter(mPlayersAvailable, this, mMode, this);
		// The adapter is built on mPlayersAvailable, the same list object that onSaveInstanceState
		// stores.
		list.setAdapter(ad);
		// ----- final touch
		setContentView(rootView);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(DATA_KEY_PLAYERS_SELECTED, mPlayersSelected);
		outState.putSerializable(DATA_KEY_PLAYERS_AVAILABLE, mPlayersAvailable);
		outState.putInt(DATA_KEY_MODE, mMode);
		outState.putString(DATA_KEY_TITLE, mTitle);
	}
	
	@Override
	public void onBtnSelectClick(Player p) {
		// The result carries only the chosen player, under the "player" key, for the caller to
		// read when this screen finishes.
		Intent intent = new Intent();
		intent.putExtra("player", p);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	@Override
	public void onTitleClick(Player p) {
		// The detail screen is opened without finishing this one, so the user returns to the same
		// list.
		Intent i = new Intent(this, PlayerActivity.class);
		i.putExtra("player", p);
		startActivity(i);
	}
	
}
