/*
 * Lists upcoming matches and lets the user build a composition for one of them, either new or
 * based on an existing one picked from the schedule. A tap opens a two-option dialog. "New" clears
 * selectedRequest and runs LoadOpponentAsyncTask with its progress dialog shown at once. "Edit"
 * opens ScheduleActivity; an OK reply runs the same task with the progress dialog deferred until
 * the window regains focus. The task resolves the opponent and opens CompositionActivity with the
 * opponent, the match and any chosen composition, and an OK result from there finishes this
 * activity. The match list and both selections survive recreation through the saved-state bundle.
 */
package ru.cydatra.android.composition;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.match.MatchFutureAdapter;
import ru.cydatra.android.match.ScheduleActivity;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.composition.Composition;
import ru.cydatra.model.match.MatchFuture;
import ru.cydatra.model.team.Team;
import ru.cydatra.model.team.TeamNull;
import ru.cydatra.model.team.TeamTitle;

public class CompositionManagerActivity extends CydatraActivity
			implements AdapterView.OnItemClickListener, ViewTreeObserver.OnGlobalLayoutListener
{
	private ArrayList<MatchFuture> futureGames;

	private Composition selectedRequest;
	private MatchFuture selectedFutureGame;
	// UI
	private ListView mListView;
	/**
	 * Set when the progress dialog must wait for window focus instead of showing right away;
	 * onWindowFocusChanged shows the dialog and clears the flag.
	 */
	private boolean mShowDialog = false;

	private class LoadOpponentAsyncTask extends AsyncTask<Void, Void, Exception>
	{
		private TeamTitle mSelectedOpponent;
		/**
		 * Passed as true only from onActivityResult, which runs before the activity resumes, so
		 * the dialog is postponed through mShowDialog.
		 */
		private final boolean mDoNotShowInstanty;
		
		public LoadOpponentAsyncTask(boolean doNotShowInstanty)
		{
			super();
			mDoNotShowInstanty = doNotShowInstanty;
		}
		
		@Override
		protected void onPreExecute()
		{
			if(mDoNotShowInstanty)
			{
				mShowDialog = true;
			}
			else
			{
				showProgressDialog();
			}
		}
		
		@Override
		protected Exception doInBackground(
				Void... params)
		{
			Exception resultCode = null;

			try
			{
				// A TeamNull opponent has nothing to fetch and is passed on as is. Any other
				// opponent is loaded in full by id, using the session data and the team cache.
				if (selectedFutureGame.getOpponent() instanceof TeamNull)
				{
					mSelectedOpponent = selectedFutureGame.getOpponent();
				}
				else
				{
					mSelectedOpponent = Team.loadTeam(getSessionData(), getTeamCache(),
								selectedFutureGame.getOpponent().getId());
				}
			}
			catch (Exception e)
			{
				// Any failure is returned instead of thrown, so onPostExecute can show it in a
				// dialog on the UI thread.
				resultCode = e;
			}
			return resultCode;
		}

		@Override
		protected void onPostExecute(
				Exception resultCode)
		{
			dismissProgressDialog();
			if (resultCode == null)
			{
				Intent intent = new Intent(CompositionManagerActivity.this, CompositionActivity.class);
				intent.putExtra("DATA_KEY_OPPONENT", mSelectedOpponent);
				intent.putExtra("DATA_KEY_FUTURE_GAME", selectedFutureGame);
				if (selectedRequest != null)
				{
					intent.putExtra("DATA_KEY_COMPOSITION", selectedRequest);
				}
				// Using REQUEST_CODE_POST_GAME makes an OK result from the composition screen
				// close this activity in onActivityResult.
				startActivityForResult(intent, REQUEST_CODE_POST_GAME);
			}
			else
			{
				showExceptionDialog(resultCode, null);
			}
		}
	}
	
	
	private static final int REQUEST_CODE_LOAD_EXISTING_GAME = 1234;
	private static final int REQUEST_CODE_POST_GAME = 1235;

	public static final String DATA_KEY_FUTURE_GAMES = "DATA_KEY_FUTURE_GAMES";
	public static final String DATA_KEY_SELECTED_REQUEST = "DATA_KEY_SELECTED_REQUEST";
	public static final String DATA_KEY_SELECTED_FUTURE_GAME = "DATA_KEY_SELECTED_FUTURE_GAME";

	private boolean mTutorialShown = false;

	@Override
	public void onCydatraActivityCreated(
			Bundle savedInstanceState)
	{
		// A saved bundle takes precedence over the intent, and only the bundle restores the two
		// selections; the intent supplies just the match list.
		if (savedInstanceState != null)
		{
			futureGames = (ArrayList<MatchFuture>) savedInstanceState
						.getSerializable(DATA_KEY_FUTURE_GAMES);
			selectedFutureGame = (MatchFuture) savedInstanceState
						.getSerializable(DATA_KEY_SELECTED_FUTURE_GAME);
			selectedRequest = (Composition) savedInstanceState
						.getSerializable(DATA_KEY_SELECTED_REQUEST);
		}
		else
		{
			futureGames = (ArrayList<MatchFuture>) getIntent().getSerializableExtra(
						DATA_KEY_FUTURE_GAMES);
		}

		// Create the list view and bind the adapter
		LinearLayout linearLayout = new LinearLayout(this);

		linearLayout.setOrientation(LinearLayout.VERTICAL);

		linearLayout.setBackgroundResource(R.drawable.moon_background);

		// шапка
		HeaderView textView = new HeaderView(this);
		textView.setText(getString(R.string.send_composition));
		linearLayout.addView(textView);

		// A null or empty match list shows the gray logo, and no ListView is created, so mListView
		// stays null and no item clicks can arrive.
		if (futureGames == null || futureGames.size() == 0)
		{
			ImageView iv = new ImageView(this);
			iv.setImageResource(R.drawable.logo_gray);
			iv.setScaleType(ImageView.ScaleType.CENTER);
			
			linearLayout.addView(iv);
		}
		else
		{
			mListView = new ListView(this);
			MatchFutureAdapter futureGamesAdapter = new MatchFutureAdapter(this, futureGames);
			mListView.setAdapter(futureGamesAdapter);
			mListView.setOnItemClickListener(this);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
			linearLayout.addView(mListView, lp);
		}
		
		// The global layout listener stays registered, so only mTutorialShown keeps the tutorial
		// from opening again on later layouts of this instance.
		linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
		setContentView(linearLayout);
	}

	@Override
	public void onSaveInstanceState(
			Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putSerializable(DATA_KEY_FUTURE_GAMES, futureGames);
		outState.putSerializable(DATA_KEY_SELECTED_REQUEST, selectedRequest);
		outState.putSerializable(DATA_KEY_SELECTED_FUTURE_GAME, selectedFutureGame);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (mShowDialog && hasFocus)
		{
			showProgressDialog();
			mShowDialog = false;
		}
	}

	@Override
	protected void onActivityResult(
			int requestCode,
			int resultCode,
			Intent data)
	{
		// Results other than OK, such as a cancelled schedule pick, are ignored.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
			case REQUEST_CODE_LOAD_EXISTING_GAME:
			{
				// The returned composition becomes the base. The task reads selectedFutureGame,
				// which was set in the dialog before ScheduleActivity opened and is kept in saved
				// state in case this activity is recreated meanwhile.
				selectedRequest = (Composition) data.getSerializableExtra("request");
				addTask(new LoadOpponentAsyncTask(true).execute());
				break;
			}
			case REQUEST_CODE_POST_GAME:
			{
				finish();
				break;
			}
			default:
			{
				break;
			}
			}
		}
	}

	@Override
	public void onItemClick(
				AdapterView<?> parent,
				View view,
				final int position,
				long id)
	{
		// Index 0 creates a new composition and index 1 edits one; the dialog starts with 0
		// selected.
		String [] spinner3Data = new String[] {
					getString(R.string.create_new_composition),
					getString(R.string.edit_composition)
		};
		
		showSpinnerYesNoDialog(spinner3Data, 0, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// The match is read when the dialog is confirmed, using the position captured in
				// onItemClick.
				selectedFutureGame = (MatchFuture) mListView.getAdapter().getItem(position);
				// The chosen option comes from the BlurredDialog result; any value other than 0
				// takes the edit path.
				int type = ((BlurredDialog) dialog).getResult();
				if (type == 0)
				{
					selectedRequest = null;
					addTask(new LoadOpponentAsyncTask(false).execute());
				}
				else
				{
					Intent intent = new Intent(CompositionManagerActivity.this, ScheduleActivity.class);
					intent.putExtra("DATA_KEY_TEAM", getTeam());
					intent.putExtra("DATA_KEY_MODE", true);
					// The reply is read in onActivityResult from the extra named "request".
					startActivityForResult(intent, REQUEST_CODE_LOAD_EXISTING_GAME);
				}
			}
		});
	}
	
	@Override
	public void onGlobalLayout()
	{
		if (!mTutorialShown)
		{
			Tutorial.COMPOSITION_MANAGER.showTutorialDialog(this);
			mTutorialShown = true;
		}
	}
}
