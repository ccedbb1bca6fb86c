/*
 * Lists the team's players under a header that shows the team's overall salary, and on a tap loads
 * that player's contract in the background. If the player is not being fired, the loaded term and
 * salary are passed to PlayerContractActivity. Otherwise the user is asked to confirm, and a
 * positive answer runs PlayerContractActivity.PlayerFire2AsyncTask. The whole layout is built in
 * code, and a global layout listener shows the contracts tutorial once the views have been laid
 * out.
 */
package ru.cydatra.android.player;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.player.Player;

public class PlayerContractsActivity extends CydatraActivity implements PlayersAdapter.Callbacks, ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * This flag is not written to the instance state, so a recreated activity shows the tutorial
	 * again.
	 */
	private boolean mTutorialShown = false;

	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {

		LinearLayout rootView = new LinearLayout(this);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundResource(R.drawable.moon_background);

		HeaderView hv = new HeaderView(this);
		hv.setText(getString(R.string.contracts));

		rootView.addView(hv);

		ListView listView = new ListView(this);
		rootView.addView(listView);

		int dp10 = getResources().getDimensionPixelSize(R.dimen.activity_margin);
		int dp30 = (int) AndroidUtils.convertDpToPixel(30, this);

		TextView mTextViewTitle = new TextView(this);
		mTextViewTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		mTextViewTitle.setPadding(dp30, dp10, dp30, dp10);
		mTextViewTitle.setBackgroundColor(getResources().getColor(R.color.moon_light_plate));
		mTextViewTitle.setTextColor(getResources().getColor(R.color.moon_button_text));
		mTextViewTitle.setText(String.format(getString(R.string.contracts_prompt),
				AndroidUtils.getDecimalFormat().format(getTeam().getOverallSalary())));

		// Added as a non-selectable header, so the salary prompt scrolls with the list but does
		// not react to taps.
		listView.addHeaderView(mTextViewTitle, null, false);

		PlayersAdapter adapter = new PlayersAdapter(this, getTeam().getPlayers(), this, 6);

		listView.setAdapter(adapter);

		// onGlobalLayout can run on every layout pass; the listener stays registered, and
		// mTutorialShown limits the dialog to one showing.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);

		setContentView(rootView);
	}

	@Override
	public void onPlayerClick(int id) {
		// The callback id is used as an index into the same team player list that backs the
		// adapter.
		addTask(new PlayerViewContractAsyncTask().execute(getTeam().getPlayers().get(id)));
	}

	@Override
	public void onGlobalLayout() {
		if (!mTutorialShown) {
			Tutorial.CONTRACTS.showTutorialDialog(this);
			mTutorialShown = true;
		}
	}

	private class PlayerViewContractAsyncTask extends AsyncTask<Player, Void, Exception> {
		private Player mPlayer;

		private int[] viewContract;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Player... params) {
			Exception resultCode = null;

			try {
				mPlayer = params[0];
				// Index 0 of the returned array is passed on as the term and index 1 as the salary
				// when the intent is built below.
				viewContract = mPlayer.viewContract(getSessionData());
			} catch (Exception e) {
				resultCode = e;
			}

			return resultCode;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();

			if (resultCode == null) {
				// A player who is not being fired opens the contract screen; otherwise the dialog
				// offers to run the same release task that finishes a firing in
				// PlayerContractActivity.
				if (!mPlayer.isFiring()) {
					Intent i = new Intent(PlayerContractsActivity.this, PlayerContractActivity.class);
					i.putExtra(PlayerContractActivity.EXTRA_NAME_PLAYER, mPlayer);
					i.putExtra(PlayerContractActivity.EXTRA_NAME_TERM, viewContract[0]);
					i.putExtra(PlayerContractActivity.EXTRA_NAME_SALARY, viewContract[1]);
					startActivity(i);

				} else {
					showYesNoDialog(getString(R.string.player_fire_cancel),
							getString(R.string.player_fire_cancel_text),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (which == DialogInterface.BUTTON_POSITIVE) {
										addTask(new PlayerContractActivity.PlayerFire2AsyncTask(PlayerContractsActivity.this, mPlayer)
												.execute());
									}
								}
							});
				}
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}
}
