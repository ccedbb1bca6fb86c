/*
 * Shows a player's contract terms and lets the user sign the contract or release the player, each
 * through a background task that reports back in a dialog. The player, term and salary come from
 * the launching intent or, after recreation, from the saved state, and onSaveInstanceState writes
 * them back under the same keys. Release takes two steps: PlayerFireAsyncTask fetches a text that
 * is shown in a yes/no prompt, and only a positive answer starts PlayerFire2AsyncTask, which
 * performs the release and refreshes the player in the team. Each task returns any exception it
 * catches instead of throwing it, and onPostExecute picks the dialog from that value.
 */
package ru.cydatra.android.player;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.SessionData;
import ru.cydatra.model.player.Player;

/**
 * @see PlayerContractActivity#EXTRA_NAME_PLAYER
 * @see PlayerContractActivity#EXTRA_NAME_TERM
 * @see PlayerContractActivity#EXTRA_NAME_SALARY
 */
public class PlayerContractActivity extends CydatraActivity {
	/**
	 * Each key is used both for the intent extras and for the saved instance state, so both
	 * restore paths read the same names.
	 */
	public static final String EXTRA_NAME_PLAYER = "player";
	public static final String EXTRA_NAME_TERM = "term";
	public static final String EXTRA_NAME_SALARY = "salary";

	private Player mPlayer;
	private int mTerm;
	private int mSalary;

	private EditText mEditText1;
	private EditText mEditText2;

	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		// A saved state takes precedence over the intent, so the values survive recreation;
		// missing int extras default to 0.
		if (savedInstanceState != null) {
			mPlayer = (Player) savedInstanceState.getSerializable(EXTRA_NAME_PLAYER);
			mSalary = savedInstanceState.getInt(EXTRA_NAME_SALARY);
			mTerm = savedInstanceState.getInt(EXTRA_NAME_TERM);
		} else {
			mPlayer = (Player) getIntent().getSerializableExtra(EXTRA_NAME_PLAYER);
			mSalary = getIntent().getIntExtra(EXTRA_NAME_SALARY, 0);
			mTerm = getIntent().getIntExtra(EXTRA_NAME_TERM, 0);
		}

		setContentView(R.layout.activity_player_contract);

		final HeaderView headerView = (HeaderView) findViewById(R.id.headerView);
		// The player extra is required, because a null mPlayer throws here before any view is
		// bound.
		headerView.setText(getString(R.string.format_player_contract, mPlayer.getName()));

		((TextView) findViewById(R.id.textView1)).setText(String.valueOf(mTerm));
		((TextView) findViewById(R.id.textView2)).setText(String.valueOf(mSalary));

		mEditText1 = (EditText) findViewById(R.id.editText1);
		mEditText2 = (EditText) findViewById(R.id.editText2);

		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				addTask(new PlayerSignContractAsyncTask().execute());
			}
		});

		findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				addTask(new PlayerFireAsyncTask().execute());
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putSerializable(EXTRA_NAME_PLAYER, mPlayer);
		outState.putInt(EXTRA_NAME_SALARY, mSalary);
		outState.putInt(EXTRA_NAME_TERM, mTerm);
	}

	private class PlayerSignContractAsyncTask extends AsyncTask<Void, Void, Exception> {
		/**
		 * Set on the background thread and read in onPostExecute only when no exception was
		 * caught.
		 */
		private String signContractResult;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Void... params) {
			// Any exception from the model call is caught and returned rather than thrown, so
			// onPostExecute can show it on the UI thread.
			Exception resultCode = null;
			try {
				signContractResult = mPlayer.signContract(getSessionData(), mTerm, mSalary);
			} catch (Exception e) {
				resultCode = e;
			}
			return resultCode;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();
			if (resultCode == null) {
				showSimpleMessageDialog(getString(R.string.contract_contract_confitions), signContractResult, null);

			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}

	private class PlayerFireAsyncTask extends AsyncTask<Void, Void, Exception> {
		private String result;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Void... params) {
			Exception resultCode = null;
			try {
				result = mPlayer.fire(getSessionData());
			} catch (Exception e) {
				resultCode = e;
			}
			return resultCode;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();
			if (resultCode == null) {
				// The prompt joins the request text, a newline, the text returned by fire() and
				// the closing question, in that order.
				String promt = getString(R.string.player_fire_request) + "\n" + result +
						getString(R.string.player_fire_are_you_sure);
				showYesNoDialog(getString(R.string.player_fire), promt, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							// Only the positive button proceeds; any other button closes the
							// dialog without releasing the player.
							new PlayerFire2AsyncTask(PlayerContractActivity.this, mPlayer).execute();
						}
					}
				});
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}

	/**
	 * Static and holding its own activity reference, so other screens such as
	 * PlayerContractsActivity can run it with their own CydatraActivity and player.
	 */
	public static class PlayerFire2AsyncTask extends AsyncTask<Void, Void, Exception> {
		private CydatraActivity activity;
		private Player mPlayer;
		private String result;

		public PlayerFire2AsyncTask(CydatraActivity activity, Player player) {
			this.activity = activity;
			mPlayer = player;
		}

		@Override
		protected void onPreExecute() {
			showProgressDialog(activity);
		}

		@Override
		protected Exception doInBackground(Void... params) {
			Exception resultCode = null;
			try {
				SessionData sessionData = activity.getSessionData();
				result = mPlayer.fire2(sessionData);
				// The team's copy of the player is refreshed only after fire2 succeeds; an
				// exception from either call skips the rest and is shown as an error dialog.
				activity.getTeam().updatePlayer(sessionData, mPlayer.getId());
			} catch (Exception e) {
				resultCode = e;
			}
			return resultCode;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog(activity);
			if (resultCode == null) {
				activity.showSimpleMessageDialog(activity.getString(R.string.player_fire), result, null);
			} else {
				activity.showExceptionDialog(resultCode, null);
			}
		}
	}

}
