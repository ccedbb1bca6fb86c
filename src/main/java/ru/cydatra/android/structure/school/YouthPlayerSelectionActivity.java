/*
 * Shows one youth player selection's details and lets the user either save it with a chosen
 * position or cancel it, each through a background request. After either request succeeds, a
 * second task reloads the player and selection maps, returns them to the caller with RESULT_OK and
 * finishes. If the reload fails, the result becomes RESULT_CODE_ERROR, and SchoolActivity closes
 * too once the error dialog is dismissed. The selection comes from the intent or the saved bundle
 * and is written back on save.
 */
package ru.cydatra.android.structure.school;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.country.Country;
import ru.cydatra.model.player.Position;
import ru.cydatra.model.structure.school.YouthPlayer;
import ru.cydatra.model.structure.school.YouthPlayerSelection;

public class YouthPlayerSelectionActivity extends CydatraActivity {

	/**
	 * This is the same string as SchoolActivity's key, and the caller uses this constant when it
	 * puts the extra.
	 */
	public static final String DATA_KEY_YOUTH_PLAYER_SELECTION = "DATA_KEY_YOUTH_PLAYER_SELECTION";
	/**
	 * A custom result code distinct from RESULT_OK (-1) and RESULT_CANCELED (0); SchoolActivity
	 * finishes when it receives it.
	 */
	public static final int RESULT_CODE_ERROR = 1003;
	
	private YouthPlayerSelection mYouthPlayerSelection;
	private RadioGroup radioGroup1;

	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {

		// The selection is dereferenced straight after this, so the bundle or the intent has to
		// supply it.
		if (savedInstanceState != null) {
			mYouthPlayerSelection = (YouthPlayerSelection) savedInstanceState.getSerializable(DATA_KEY_YOUTH_PLAYER_SELECTION);
		} else {
			mYouthPlayerSelection = (YouthPlayerSelection) getIntent().getSerializableExtra(DATA_KEY_YOUTH_PLAYER_SELECTION);
		}

		setContentView(R.layout.moon_youth_player_selection_activity);

		((HeaderView) findViewById(R.id.headerView)).setText(getString(R.string.school_player_selection_card));

		((TextView) findViewById(R.id.textView1)).setText(String.valueOf(mYouthPlayerSelection.getRealLevel()));
		((TextView) findViewById(R.id.textView3)).setText(String.valueOf(mYouthPlayerSelection.getAge()));
		((TextView) findViewById(R.id.textView2)).setText(String.valueOf(mYouthPlayerSelection.getTalent()));
		((TextView) findViewById(R.id.textView5)).setText(String.valueOf(mYouthPlayerSelection.getSeason()));
		((TextView) findViewById(R.id.textView4)).setText(ObjectResourceMapper.getString(mYouthPlayerSelection.getStatus()));

		radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);

		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// -1 means no radio button is checked; in that case no save starts and the tap
				// does nothing.
				if (radioGroup1.getCheckedRadioButtonId() != -1) {
					addTask(new SaveAsyncTask().execute());
				}
			}
		});
		findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showYesNoDialog(getString(R.string.school_cancel_passport), getString(R.string.school_cancel_promt), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							addTask(new CancelAsyncTask().execute());
						}
					}
				});
			}
		});
	}

	private class SaveAsyncTask extends AsyncTask<Void, Void, Exception> {

		private String result;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Void... params) {

			try {
				Position position = null;
				// The checked id is read again on the worker thread; the click handler has already
				// made sure that some button is checked.
				if (radioGroup1.getCheckedRadioButtonId() == R.id.radioButton1) {
					position = Position.GK;
				} else if (radioGroup1.getCheckedRadioButtonId() == R.id.radioButton2) {
					position = Position.LD;
				} else if (radioGroup1.getCheckedRadioButtonId() == R.id.radioButton3) {
					position = Position.CD;
				} else if (radioGroup1.getCheckedRadioButtonId() == R.id.radioButton4) {
					position = Position.RD;
				} else if (radioGroup1.getCheckedRadioButtonId() == R.id.radioButton5) {
					position = Position.LM;
				} else if (radioGroup1.getCheckedRadioButtonId() == R.id.radioButton6) {
					position = Position.CM;
				} else if (radioGroup1.getCheckedRadioButtonId() == R.id.radioButton7) {
					position = Position.RM;
				} else if (radioGroup1.getCheckedRadioButtonId() == R.id.radioButton8) {
					position = Position.FW;
				}
				// The flag, the two strings and the country are fixed on every save; only the
				// position comes from the user's choice.
				result = mYouthPlayerSelection.save(getSessionData(), false, "", "", Country.NULL, position);
				return null;
			} catch (IOException e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(final Exception result) {

			// On success the reload task starts directly rather than through addTask, and when it
			// completes it ends this screen.
			if (result == null) {
				new LoadSchoolInfoAsyncTask().execute();
			} else {
				showExceptionDialog(result, null);
			}
		}
	}

	// Reloads both lists and hands them back to the calling activity.
	private class LoadSchoolInfoAsyncTask extends AsyncTask<Void, Void, Exception> {

		/**
		 * These are filled on the worker thread and used only to build the result intent in
		 * onPostExecute.
		 */
		private HashMap<Integer, ArrayList<YouthPlayer>> mYouthPlayerList;
		private HashMap<Integer, ArrayList<YouthPlayerSelection>> mYouthPlayerSelectionList;
		
		@Override
		protected Exception doInBackground(Void... params) {

			try {
				mYouthPlayerList = YouthPlayer.loadYouthPlayersList(getSessionData());
				mYouthPlayerSelectionList = YouthPlayerSelection.loadYouthPlayersSelection(getSessionData());
				
				return null;
			} catch (IOException e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(final Exception result) {

			if (result == null) {

				Intent intent = new Intent();
				// The keys are SchoolActivity's constants, so its onActivityResult can read these
				// maps back.
				intent.putExtra(SchoolActivity.DATA_KEY_YOUTH_PLAYERS, mYouthPlayerList);
				intent.putExtra(SchoolActivity.DATA_KEY_YOUTH_PLAYER_SELECTION, mYouthPlayerSelectionList);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				// It is set before the dialog opens, so the error code is already the result when
				// the dialog's click finishes the screen.
				setResult(RESULT_CODE_ERROR);
				showExceptionDialog(result, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
			}
		}
	}

	/**
	 * Cancels the selection shown after the user confirms, then runs the same reload that follows
	 * a save.
	 */
	private class CancelAsyncTask extends AsyncTask<Void, Void, Exception> {

		private String result;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Void... params) {

			try {
				result = mYouthPlayerSelection.cancel(getSessionData());
				return null;
			} catch (IOException e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(final Exception result) {

			// Same flow as a save: success goes straight to the reload, and failure shows the
			// error and stays on this screen.
			if (result == null) {
				new LoadSchoolInfoAsyncTask().execute();
			} else {
				showExceptionDialog(result, null);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Only the selection is put in the bundle here; this method saves nothing else from the
		// screen.
		outState.putSerializable(DATA_KEY_YOUTH_PLAYER_SELECTION, mYouthPlayerSelection);
	}
}
