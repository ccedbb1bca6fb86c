/*
 * Shows one Player's details in a PlayerInfoFragment. The Player comes from saved state or an
 * intent extra, or is loaded in the background when the activity is opened through a view intent
 * with a data URI. Every path ends in setPlayer, which builds the fragment container. mPlayer is
 * shared by the restore path, the loading task and onSaveInstanceState.
 */
package ru.cydatra.android.player;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import java.util.List;

import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.player.Player;

public class PlayerActivity extends CydatraActivity
{
	/* Public Consts */
	public static final String DATA_KEY_PLAYER = "player";


	private final int CONTENT_VIEW_ID = 10101011;

	/* Private Data */
	private Player mPlayer;


	@Override
	public void onCydatraActivityCreated(final Bundle pSavedInstanceState)
	{
		// A saved Player takes priority over reloading, so after a rotation the view-intent path
		// is skipped and the stored Player is reused.
		if (isActionView() && (pSavedInstanceState == null || pSavedInstanceState.getSerializable(DATA_KEY_PLAYER) == null))
		{
			final List<String> row = getIntent().getData().getPathSegments();
			// With fewer than two path segments nothing is loaded, and no content view is set
			// here.
			if (row.size() > 1)
			{
				// The id is the second path segment minus its first three characters; for example,
				// a segment "abc42" gives 42. A shorter or non-numeric segment makes this line
				// throw.
				final int id = Integer.parseInt(row.get(1).substring(3));
				addTask(new GetPlayerInfoAsyncTask().execute(id));
			}
		}
		else
		{
			if (pSavedInstanceState != null)
			{
				mPlayer = (Player) pSavedInstanceState.getSerializable(DATA_KEY_PLAYER);
			}
			else
			{
				mPlayer = (Player) getIntent().getSerializableExtra(DATA_KEY_PLAYER);
			}

			setPlayer();
		}
	}

	private void setPlayer()
	{
		// A null Player, such as a missing intent extra, leaves the content view untouched.
		if (mPlayer != null)
		{
			final FrameLayout frame = new FrameLayout(this);
			// The fixed id lets the fragment transaction below target this frame.
			frame.setId(CONTENT_VIEW_ID);
			setContentView(frame);

			final Fragment fragment = new PlayerInfoFragment();
			final Bundle b = new Bundle();
			b.putSerializable(DATA_KEY_PLAYER, mPlayer);
			fragment.setArguments(b);

			getSupportFragmentManager().beginTransaction().replace(CONTENT_VIEW_ID, fragment).commit();
		}
	}

	/* Save Data */
	@Override
	public void onSaveInstanceState(final Bundle pOutState)
	{
		super.onSaveInstanceState(pOutState);
		// Saving a null Player makes a recreated view-intent activity load it again.
		pOutState.putSerializable(DATA_KEY_PLAYER, mPlayer);
	}


	/* Classes */
	private class GetPlayerInfoAsyncTask extends AsyncTask<Integer, Void, Exception>
	{
		/* Methods */
		@Override
		protected void onPreExecute()
		{
			setContentView(R.layout.moon_loading_url);
		}

		@Override
		protected Exception doInBackground(final Integer... pParams)
		{
			Exception result = null;
			try
			{
				// Runs off the main thread and writes mPlayer, which onPostExecute then reads
				// through setPlayer.
				mPlayer = Player.loadPlayer(getSessionData(), pParams[0]);
			}
			catch (final Exception e)
			{
				// The exception is returned rather than thrown so that onPostExecute can handle it
				// on the main thread.
				result = e;
			}

			return result;
		}


		@Override
		protected void onPostExecute(final Exception pResult)
		{
			if (pResult == null)
			{
				setPlayer();
			}
			else
			{
				// Both the dialog's interrupt and its button close the activity, since there is no
				// Player to show.
				setProgressDialogOnInterruptListener(new BlurredDialog.OnInterruptListener()
				{
					@Override
					public void onInterrupt()
					{
						PlayerActivity.this.finish();
					}
				});

				showExceptionDialog(pResult, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface pDialog, final int pWhich)
					{
						PlayerActivity.this.finish();
					}
				});
			}
		}
	}
}
