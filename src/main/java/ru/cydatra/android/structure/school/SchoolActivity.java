/*
 * Shows a team's youth school as one expandable list that switches between two data sets: youth
 * players grouped by an integer key, and youth player selections grouped the same way. Both maps
 * come from the launching intent or from a saved state bundle, and onSaveInstanceState writes them
 * back so they survive recreation. Tapping a player asks for confirmation, then a background task
 * adds that player, reloads both maps and moves to the selection view. Tapping a selection opens
 * YouthPlayerSelectionActivity for a result; the maps it returns replace the local ones, and its
 * error code closes this screen.
 */
package ru.cydatra.android.structure.school;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.structure.school.YouthPlayer;
import ru.cydatra.model.structure.school.YouthPlayerSelection;

public class SchoolActivity extends CydatraActivity {

	/**
	 * Extra and bundle key for the player map; YouthPlayerSelectionActivity also uses it to send
	 * reloaded data back in its result intent.
	 */
	public static final String DATA_KEY_YOUTH_PLAYERS = "DATA_KEY_YOUTH_PLAYERS";
	public static final String DATA_KEY_YOUTH_PLAYER_SELECTION = "DATA_KEY_YOUTH_PLAYER_SELECTION";

	/**
	 * Values for the mode field, which decides how child clicks are handled; each show method sets
	 * its own value before it swaps the adapter.
	 */
	private static final int MODE_PLAYERS = 0;
	private static final int MODE_SELECTION = 1;

	private ExpandableListView mExpandableListView;
	private HeaderView headerView;
	private TextView mTextView1, mTextView2;

	private HashMap<Integer, ArrayList<YouthPlayer>> mYouthPlayers;
	private HashMap<Integer, ArrayList<YouthPlayerSelection>> mYouthPlayerSelection;

	private int mode = MODE_PLAYERS;

	/**
	 * Request code that onActivityResult matches to recognise the selection screen's answer.
	 */
	private int REQUEST_CODE_DEFAULT = 1234;
	
	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {

		// A saved bundle takes priority over the intent, so a recreated screen keeps data reloaded
		// after launch, for example after an add. Either map may be null, and the adapters turn a
		// null map into an empty list.
		if (savedInstanceState != null) {
			mYouthPlayers = (HashMap<Integer, ArrayList<YouthPlayer>>) savedInstanceState.getSerializable(DATA_KEY_YOUTH_PLAYERS);
			mYouthPlayerSelection = (HashMap<Integer, ArrayList<YouthPlayerSelection>>) savedInstanceState.getSerializable(DATA_KEY_YOUTH_PLAYER_SELECTION);
		} else {
			mYouthPlayers = (HashMap<Integer, ArrayList<YouthPlayer>>) getIntent().getSerializableExtra(DATA_KEY_YOUTH_PLAYERS);
			mYouthPlayerSelection = (HashMap<Integer, ArrayList<YouthPlayerSelection>>) getIntent().getSerializableExtra(DATA_KEY_YOUTH_PLAYER_SELECTION);
		}

		setContentView(R.layout.moon_layout_school_players);

		mExpandableListView = (ExpandableListView) findViewById(R.id.expandableListView);

		mTextView1 = (TextView) findViewById(R.id.textView1);
		mTextView2 = (TextView) findViewById(R.id.textView2);

		headerView = (HeaderView) findViewById(R.id.headerView);

		ImageView imageView = new ImageView(SchoolActivity.this);
		imageView.setImageResource(R.drawable.logo_gray);
		imageView.setScaleType(ScaleType.CENTER);

		// The logo image is shown whenever the current adapter has no groups.
		mExpandableListView.setEmptyView(imageView);

		// This call comes after the text views are found because it paints their backgrounds; the
		// player list is the starting mode.
		showPlayers();

		headerView.setText(getString(R.string.special_players));

		mTextView1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPlayers();
			}
		});
		mTextView2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSelection();
			}
		});

		mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
				// The child is read from whichever adapter is current, so it is a YouthPlayer in
				// player mode and a YouthPlayerSelection otherwise. The casts depend on mode
				// matching the adapter that is installed.
				if (mode == MODE_PLAYERS) {
					showYesNoDialog(getString(R.string.school_management), getString(R.string.school_select_player), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							if (which == DialogInterface.BUTTON_POSITIVE) {
								addTask(new LoadSchoolInfoAsyncTask().execute((YouthPlayer) mExpandableListView.getExpandableListAdapter().getChild(groupPosition, childPosition)));
							}
						}
					});
				} else {
					Intent intent = new Intent(SchoolActivity.this, YouthPlayerSelectionActivity.class);
					intent.putExtra(YouthPlayerSelectionActivity.DATA_KEY_YOUTH_PLAYER_SELECTION, (YouthPlayerSelection) mExpandableListView.getExpandableListAdapter().getChild(groupPosition, childPosition));
					startActivityForResult(intent, REQUEST_CODE_DEFAULT);
				}

				// Returning true marks the click as handled in both modes.
				return true;
			}
		});
	}

	// Adds the player, then reloads both the player list and the selection list.
	private class LoadSchoolInfoAsyncTask extends AsyncTask<YouthPlayer, Void, Exception> {

		/**
		 * Holds the reply text from add, which becomes the success dialog's message; the
		 * onPostExecute parameter of the same name shadows it, hence this.result there.
		 */
		private String result;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(YouthPlayer... params) {

			try {
				result = params[0].add(getSessionData());
				
				// These activity fields are reassigned on the worker thread and read back in
				// onPostExecute, on the UI thread, after the task ends.
				mYouthPlayers = YouthPlayer.loadYouthPlayersList(getSessionData());
				mYouthPlayerSelection = YouthPlayerSelection.loadYouthPlayersSelection(getSessionData());
				
				return null;
			} catch (IOException e) {
				// Only an IOException is caught and passed to onPostExecute as its argument; null
				// there means success.
				return e;
			}
		}

		@Override
		protected void onPostExecute(final Exception result) {

			dismissProgressDialog();

			if (result == null) {

				// The player adapter is installed first, and dismissing the message then calls
				// showSelection, which replaces it with the reloaded selection list.
				YouthPlayerGroupAdapter adapter = new YouthPlayerGroupAdapter(SchoolActivity.this, mYouthPlayers, getTeam());
				mExpandableListView.setAdapter(adapter);

				showSimpleMessageDialog(getString(R.string.invite_player), this.result, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showSelection();
					}
				});
			} else {
				showExceptionDialog(result, null);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code, such as a cancel with the back key, leaves both maps as they are.
		if(requestCode == REQUEST_CODE_DEFAULT) {
			if(resultCode == YouthPlayerSelectionActivity.RESULT_CODE_ERROR) {
				finish();
			} else if(resultCode == RESULT_OK && data != null) {
				// The result carries both maps, reloaded after a save or a cancel, so the
				// selection list redraws with the change.
				mYouthPlayers = (HashMap<Integer, ArrayList<YouthPlayer>>) data.getSerializableExtra(SchoolActivity.DATA_KEY_YOUTH_PLAYERS);
				mYouthPlayerSelection = (HashMap<Integer, ArrayList<YouthPlayerSelection>>) data.getSerializableExtra(SchoolActivity.DATA_KEY_YOUTH_PLAYER_SELECTION);
				
				showSelection();
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void showPlayers() {
		mode = MODE_PLAYERS;

		// The active tab is transparent and the other one gets the plate colour.
		mTextView1.setBackgroundColor(Color.TRANSPARENT);
		mTextView2.setBackgroundColor(getResources().getColor(R.color.moon_light_plate));

		YouthPlayerGroupAdapter adapter = new YouthPlayerGroupAdapter(SchoolActivity.this, mYouthPlayers, getTeam());
		mExpandableListView.setAdapter(adapter);

		// Only the first group is expanded, and only when the map has entries; which group comes
		// first follows the adapter's key order.
		if (mYouthPlayers != null && mYouthPlayers.size() > 0) {
			mExpandableListView.expandGroup(0);
		}
	}

	private void showSelection() {
		mode = MODE_SELECTION;

		mTextView1.setBackgroundColor(getResources().getColor(R.color.moon_light_plate));
		mTextView2.setBackgroundColor(Color.TRANSPARENT);

		YouthPlayerSelectionGroupAdapter adapter = new YouthPlayerSelectionGroupAdapter(SchoolActivity.this, mYouthPlayerSelection, getTeam());
		mExpandableListView.setAdapter(adapter);

		if (mYouthPlayerSelection != null && mYouthPlayerSelection.size() > 0) {
			mExpandableListView.expandGroup(0);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Saving these means a rotation does not fall back to the maps the intent held at launch.
		outState.putSerializable(DATA_KEY_YOUTH_PLAYERS, mYouthPlayers);
		outState.putSerializable(DATA_KEY_YOUTH_PLAYER_SELECTION, mYouthPlayerSelection);
	}
}
