/*
 * Hosts an IndividualTaskDetailFragment that edits one player's RequestPlayerConfig for a
 * composition. Position ordinal, config, player and opponent come from the intent, or from the
 * saved bundle after recreation; the first three are handed to the fragment as arguments. The
 * fragment calls back through Callbacks. getOpponent reads the opponent. selectOpponentPlayer
 * picks an opponent player through PlayerSelectActivity, and the choice is passed to
 * setPlayerOpeka. onSaveClick returns the edited config to the caller as an OK result and closes
 * this activity.
 */
package ru.cydatra.android.composition;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.player.PlayerSelectActivity;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.composition.RequestPlayerConfig;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.team.Team;
import ru.cydatra.model.team.TeamTitle;

public class CompositionPlayerTaskActivity extends CydatraActivity
			implements IndividualTaskDetailFragment.Callbacks
{
	public static final String DATA_KEY_PLAYER_CONFIG = "playerConfig";
	public static final String DATA_KEY_PLAYER = "player";
	public static final String DATA_KEY_POSITION_ORDINAL = "positionOrdinal";
	public static final String DATA_KEY_OPPONENT = "opponent";
	
	private RequestPlayerConfig mPlayerConfig;
	private Player mPlayer;
	private IndividualTaskDetailFragment currentDetail;
	private int mPositionOrdinal;
	
	private TeamTitle mOpponent;
	
	@Override
	public void onCydatraActivityCreated(
				Bundle savedInstanceState)
	{
		// A missing ordinal defaults to 0. mPlayer must be present in either source because its
		// header is read below.
		if (savedInstanceState != null)
		{
			mPositionOrdinal = savedInstanceState.getInt(DATA_KEY_POSITION_ORDINAL, 0);
			
			mPlayerConfig = (RequestPlayerConfig) savedInstanceState
						.getSerializable(DATA_KEY_PLAYER_CONFIG);
			mPlayer = (Player) savedInstanceState
						.getSerializable(DATA_KEY_PLAYER);
			mOpponent = (TeamTitle) savedInstanceState
						.getSerializable(DATA_KEY_OPPONENT);
		}
		else
		{
			mPositionOrdinal = getIntent().getIntExtra(DATA_KEY_POSITION_ORDINAL, 0);
			
			mPlayerConfig = (RequestPlayerConfig) getIntent().getSerializableExtra(
						DATA_KEY_PLAYER_CONFIG);
			mPlayer = (Player) getIntent().getSerializableExtra(
						DATA_KEY_PLAYER);
			mOpponent = (TeamTitle) getIntent().getSerializableExtra(
						DATA_KEY_OPPONENT);
		}
		
		LinearLayout rootView = new LinearLayout(this);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundResource(R.drawable.moon_background);

		HeaderView hv = new HeaderView(this);
		hv.setText(mPlayer.getHeader());
		rootView.addView(hv);

		// container for the detail fragment
		FrameLayout frame = new FrameLayout(this);
		// A fixed id lets the fragment manager find the restored fragment; the same value is used
		// by findFragmentById and replace.
		frame.setId(10101010);
		rootView.addView(frame, new ViewGroup.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		// After a restore the fragment that the system brought back into the frame is kept;
		// otherwise a fresh one is created.
		currentDetail = (IndividualTaskDetailFragment) getSupportFragmentManager().findFragmentById(10101010);
		// Only a new fragment receives arguments. A restored fragment keeps the arguments it was
		// first created with, so it is not re-seeded from the activity's fields.
		if (currentDetail == null) {
			currentDetail = new IndividualTaskDetailFragment();

			Bundle b = new Bundle();
			b.putInt(DATA_KEY_POSITION_ORDINAL, mPositionOrdinal);
			b.putSerializable(DATA_KEY_PLAYER_CONFIG, mPlayerConfig);
			b.putSerializable(DATA_KEY_PLAYER, mPlayer);

			currentDetail.setArguments(b);

			getSupportFragmentManager().beginTransaction()
					.replace(10101010, currentDetail).commit();
		}

		setContentView(rootView);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putInt(DATA_KEY_POSITION_ORDINAL, mPositionOrdinal);
		// The opponent never goes into the fragment arguments, so saving it here is what keeps
		// getOpponent working after recreation.
		outState.putSerializable(DATA_KEY_OPPONENT, mOpponent);
	    outState.putSerializable(DATA_KEY_PLAYER_CONFIG, mPlayerConfig);
	    outState.putSerializable(DATA_KEY_PLAYER, mPlayer);
	}
	
	@Override
	public void onSaveClick(
			RequestPlayerConfig data)
	{
		// The caller reads the edited config under DATA_KEY_PLAYER_CONFIG in its own
		// onActivityResult.
		Intent intent = new Intent();
		intent.putExtra(DATA_KEY_PLAYER_CONFIG, data);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public TeamTitle getOpponent()
	{
		return mOpponent;
	}

	private static final int REQUEST_CODE_SELECT_PLAYER = 2;
	
	@Override
	public void selectOpponentPlayer()
	{
		// Only a Team carries a player list; for any other TeamTitle, no picker opens.
		if (mOpponent instanceof Team)
		{
			Team opponentTeam = (Team) mOpponent;
			ArrayList<Player> opponentPlayers = opponentTeam.getPlayers();
			Intent intent = new Intent(this, PlayerSelectActivity.class);
			intent.putExtra("players", opponentPlayers);
			startActivityForResult(intent, REQUEST_CODE_SELECT_PLAYER);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled pick or a null intent returns early for every request code, so super is not
		// called in those cases.
		if (data == null || resultCode != RESULT_OK)
		{
			return;
		}
		if (requestCode == REQUEST_CODE_SELECT_PLAYER)
		{
			Player p = (Player) data.getSerializableExtra("player");
			// The chosen player goes straight to the fragment that was created or found again in
			// onCydatraActivityCreated.
			currentDetail.setPlayerOpeka(p);
		}
		else
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
