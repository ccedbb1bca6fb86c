/*
 * Lets the user pick a team player whose moral is below 100 and buy that player a moral increase.
 * The list's callback opens a dialog whose seek bar chooses the increase and shows its cost.
 * Confirming starts AwardAsyncTask, which calls giveAward in the background behind a progress
 * dialog. It then shows the returned text or the error.
 */
package ru.cydatra.android.player;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.player.Player;

public class PlayerAwardActivity extends CydatraActivity implements PlayersAdapter.Callbacks
{
	/* Private Data */
	private ArrayList<Player> mPlayers = new ArrayList<Player>();


	@Override
	protected void onCydatraActivityCreated(final Bundle pSavedInstanceState)
	{
		// Only players with moral under 100 are kept. onPlayerClick indexes this filtered list
		// with pPosition.
		for (final Player p : getTeam().getPlayers())
		{
			if (p.getMoral() < 100)
			{
				mPlayers.add(p);
			}
		}

		final LinearLayout rootView = new LinearLayout(this);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundResource(R.drawable.moon_background);

		final HeaderView hv = new HeaderView(this);
		hv.setText(getString(R.string.player_award_title2));
		rootView.addView(hv);

		final ListView listView = new ListView(this);

		final int dp10 = getResources().getDimensionPixelSize(R.dimen.activity_margin);
		final int dp30 = (int) AndroidUtils.convertDpToPixel(30, this);

		final TextView mTextViewTitle = new TextView(this);
		mTextViewTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		mTextViewTitle.setPadding(dp30, dp10, dp30, dp10);
		mTextViewTitle.setBackgroundColor(getResources().getColor(R.color.moon_light_plate));
		mTextViewTitle.setTextColor(getResources().getColor(R.color.moon_button_text));
		mTextViewTitle.setText(R.string.player_award_prompt);
		// The prompt is added as a non-selectable list header.
		listView.addHeaderView(mTextViewTitle, null, false);

		@SuppressWarnings("deprecation") final PlayersAdapter adapter = new PlayersAdapter(this, mPlayers, this);
		listView.setAdapter(adapter);
		rootView.addView(listView);
		setContentView(rootView);
	}

	@Override
	public void onPlayerClick(final int pPosition)
	{
		final Player mPlayer = mPlayers.get(pPosition);

		final TableLayout layout = (TableLayout) LayoutInflater.from(this).inflate(R.layout.moo_award_activity, null);

		final TextView mTextView1 = (TextView) layout.findViewById(R.id.textView1);
		final TextView mTextView2 = (TextView) layout.findViewById(R.id.textView2);

		final SeekBar mSeekBar = (SeekBar) layout.findViewById(R.id.spinner1);
		// Progress 0..max stands for an increase of 1..(100 - moral). For example, moral 70 gives
		// max 29 and increases 1 to 30, so moral plus increase never exceeds 100.
		mSeekBar.setMax(99 - mPlayer.getMoral());
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(final SeekBar pSeekBar)
			{ }

			@Override
			public void onStartTrackingTouch(final SeekBar pSeekBar)
			{ }

			@Override
			public void onProgressChanged(final SeekBar pSeekBar, final int pProgress, final boolean pFromUser)
			{
				onSeekBarChanged(mTextView1, mTextView2, pProgress);
			}
		});

		// Fills both labels for the starting position before the user moves the bar.
		onSeekBarChanged(mTextView1, mTextView2, 0);

		showYesNoViewDialog(getString(R.string.player_award_title), layout, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(final DialogInterface pDialog, final int pWhich)
			{
				if (pWhich == DialogInterface.BUTTON_POSITIVE)
				{
					// Adds 1 to match the value shown by onSeekBarChanged.
					onAwardSelected(mPlayer, mSeekBar.getProgress() + 1);
				}
			}
		});
	}

	private void onSeekBarChanged(final TextView pTextView1, final TextView pTextView2, final int pProgress)
	{
		// The bar's progress starts at 0, so the shown and sent increase is always one more.
		final int realVal = pProgress + 1;
		pTextView1.setText("+" + String.valueOf(realVal));
		// The cost is 40000 * v / sqrt(v), which is 40000 * sqrt(v) rounded. For example, v = 4
		// gives 40000 * 4 / 2 = 80000, and v = 1 gives 40000.
		pTextView2.setText(getString(R.string.fm_format, AndroidUtils.getDecimalFormat().format(Math.round(40000 * realVal / Math.sqrt(realVal)))));
	}

	public void onAwardSelected(final Player pPlayer, final int pMoral)
	{
		addTask(new AwardAsyncTask().setMoral(pMoral).setPlayer(pPlayer).execute());
	}

	/* Classes */
	private class AwardAsyncTask extends AsyncTask<Void, Void, Exception>
	{
		/* Private Data */
		private int mMoral;
		private Player mPlayer;
		/**
		 * Holds the text returned by giveAward; it is shown in the success dialog.
		 */
		private String mText;


		/* Public Methods */
		public AwardAsyncTask setMoral(final int pMoral)
		{
			// The fluent setters must be called before execute, because doInBackground reads both
			// fields.
			mMoral = pMoral;
			return this;
		}

		public AwardAsyncTask setPlayer(final Player pPlayer)
		{
			mPlayer = pPlayer;
			return this;
		}

		/* Protected Methods */
		@Override
		protected void onPreExecute()
		{
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(final Void... pParams)
		{
			Exception e = null;
			try
			{
				// Only IOException is caught and returned; other exceptions are not handled here.
				mText = mPlayer.giveAward(getSessionData(), mMoral);
			}
			catch (final IOException e1)
			{
				e = e1;
			}

			return e;
		}

		@Override
		protected void onPostExecute(final Exception pResult)
		{
			// The progress dialog is dismissed first on both outcomes.
			dismissProgressDialog();
			if (pResult == null)
			{
				showSimpleMessageDialog(getString(R.string.player_award_title), mText, null);
			}
			else
			{
				showExceptionDialog(pResult, null);
			}
		}
	}
}
