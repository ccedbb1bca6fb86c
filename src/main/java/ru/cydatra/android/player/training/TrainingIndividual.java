/*
 * Edits one player's group and individual training inside a PlayerTraining and returns the edited
 * object to the caller. The player's index in the team selects the slot in PlayerTraining, and
 * each row opens a picker that writes its choice straight into that slot. Individual values are
 * stored 1-based and pass through hackIndex on the way to the screen and hackIndexBack on the way
 * back, so display order and stored order differ for values 19 to 24. Only the button sets
 * RESULT_OK with data.
 */
package ru.cydatra.android.player.training;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.Position;
import ru.cydatra.model.player.training.PlayerTraining;

public class TrainingIndividual extends CydatraActivity {

	public static final String DATA_KEY_TRAININGS = "DATA_KEY_TRAININGS";
	public static final String DATA_KEY_PLAYER = "DATA_KEY_PLAYER";

	private HeaderView mHeaderView;
	private TextView mTextView1;
	private TextView mTextView2;
	private TableRow mTableRow1;
	private TableRow mTableRow2;
	private Button mButton;

	private String[] mValues;

	/**
	 * Both lists share their first twenty labels; valuesGK adds four more, which are offered only
	 * when the player's position is GK.
	 */
	private String[] valuesGK;
	private String[] valuesNoGK;

	private PlayerTraining mPlayerTraining;

	private Player mPlayer;

	private int mPlayerIndex;

	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {

		mValues = getResources().getStringArray(R.array.trainings_group);

		if (savedInstanceState == null) {
			mPlayerTraining = (PlayerTraining) getIntent().getSerializableExtra(DATA_KEY_TRAININGS);
			mPlayer = (Player) getIntent().getSerializableExtra(DATA_KEY_PLAYER);
		} else {
			mPlayerTraining = (PlayerTraining) savedInstanceState.getSerializable(DATA_KEY_TRAININGS);
			mPlayer = (Player) savedInstanceState.getSerializable(DATA_KEY_PLAYER);
		}

		// Every later get and set on mPlayerTraining addresses this player through this team
		// index.
		mPlayerIndex = getTeam().indexOfPlayer(mPlayer);

		setContentView(R.layout.dialog_training);

		mHeaderView = (HeaderView) findViewById(R.id.headerView);
		mTableRow1 = (TableRow) findViewById(R.id.tableRow1);
		mTableRow2 = (TableRow) findViewById(R.id.tableRow2);
		mTextView1 = (TextView) findViewById(R.id.textView1);
		mTextView2 = (TextView) findViewById(R.id.textView2);
		mButton = (Button) findViewById(R.id.button1);

		valuesGK = new String[] { getString(R.string.player_c_naves), getString(R.string.player_c_dribling), getString(R.string.player_c_golova),
				getString(R.string.player_c_dalny_udar), getString(R.string.player_c_udar), getString(R.string.player_c_opeka),
				getString(R.string.player_c_pas), getString(R.string.player_c_penalty), getString(R.string.player_c_shtrafn),
				getString(R.string.player_c_uglovie), getString(R.string.player_c_otbor), getString(R.string.player_c_tehnika),
				getString(R.string.player_c_vibor_pos), getString(R.string.player_c_rabotosposobnost), getString(R.string.player_c_skorost),
				getString(R.string.player_c_mosch), getString(R.string.player_c_vinoslivost), getString(R.string.player_c_videnie_polya),
				getString(R.string.player_c_kontrol_myacha), getString(R.string.player_c_liderstvo), getString(R.string.player_c_vibor_pos_vrat),
				getString(R.string.player_c_reakcia_vrat), getString(R.string.player_c_igra_na_vihodah_vrat),
				getString(R.string.player_c_igra_rukami_vrat) };

		valuesNoGK = new String[] { getString(R.string.player_c_naves), getString(R.string.player_c_dribling), getString(R.string.player_c_golova),
				getString(R.string.player_c_dalny_udar), getString(R.string.player_c_udar), getString(R.string.player_c_opeka),
				getString(R.string.player_c_pas), getString(R.string.player_c_penalty), getString(R.string.player_c_shtrafn),
				getString(R.string.player_c_uglovie), getString(R.string.player_c_otbor), getString(R.string.player_c_tehnika),
				getString(R.string.player_c_vibor_pos), getString(R.string.player_c_rabotosposobnost), getString(R.string.player_c_skorost),
				getString(R.string.player_c_mosch), getString(R.string.player_c_vinoslivost), getString(R.string.player_c_videnie_polya),
				getString(R.string.player_c_kontrol_myacha), getString(R.string.player_c_liderstvo) };

		mTextView1.setText(mValues[getGroupIndex()]);
		// A stored value whose display position falls outside the chosen list throws and is reset
		// to position 0, which is stored as 1. For example, stored 19 for a non-GK player maps to
		// position 20 of a 20-entry list.
		try {
			if (mPlayerTraining.getPlayer(mPlayerIndex).getPosition() == Position.GK) {
				mTextView2.setText(valuesGK[getIndivIndex()]);
			} else {
				mTextView2.setText(valuesNoGK[getIndivIndex()]);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			setIndivIndex(0);
			if (mPlayerTraining.getPlayer(mPlayerIndex).getPosition() == Position.GK) {
				mTextView2.setText(valuesGK[getIndivIndex()]);
			} else {
				mTextView2.setText(valuesNoGK[getIndivIndex()]);
			}
		}

		mHeaderView.setText(mPlayer.getHeader());

		mTableRow1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showSpinnerDialog(mValues, getGroupIndex(), new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
						mTextView1.setText(mValues[position]);
						setGroupIndex(position);
					}
				});
			}
		});

		mTableRow2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The list is chosen again on each tap from the player's position, and the dialog
				// opens on the stored value's display position.
				showSpinnerDialog(mPlayerTraining.getPlayer(mPlayerIndex).getPosition() == Position.GK ? valuesGK : valuesNoGK, getIndivIndex(),
						new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
								if (mPlayerTraining.getPlayer(mPlayerIndex).getPosition() == Position.GK) {
									mTextView2.setText(valuesGK[position]);
								} else {
									mTextView2.setText(valuesNoGK[position]);
								}
								setIndivIndex(position);
							}
						});
			}
		});

		// Only this button sets a result, so leaving any other way returns no training to
		// TrainingActivity.
		mButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra(DATA_KEY_TRAININGS, mPlayerTraining);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}

	/**
	 * Turns a 0-based display position into the stored 1-based value; for example, position 18
	 * becomes 19, which hackIndexBack turns into 23.
	 */
	private void setIndivIndex(int value) {

		mPlayerTraining.setIndivIndex(mPlayerIndex, hackIndexBack(value + 1));
	}

	private void setGroupIndex(int value) {
		mPlayerTraining.setGroupIndex(mPlayerIndex, value + 1);
	}

	/**
	 * This is the inverse of setIndivIndex: stored 23 becomes 19 through hackIndex and then
	 * display position 18.
	 */
	private int getIndivIndex() {
		return hackIndex(mPlayerTraining.getIndivIndex(mPlayerIndex)) - 1;
	}

	private int getGroupIndex() {
		return mPlayerTraining.getGroupIndex(mPlayerIndex) - 1;
	}

	/**
	 * Maps display values to stored values: 19 and 20 go to 23 and 24, and 21 to 24 go down to 19
	 * to 22. All other values pass through unchanged, so this is the exact inverse of hackIndex.
	 */
	private int hackIndexBack(int index) {

		if (index == 19) {
			index = 23;
		} else if (index == 20) {
			index = 24;
		} else if (index == 21) {
			index = 19;
		} else if (index == 22) {
			index = 20;
		} else if (index == 23) {
			index = 21;
		} else if (index == 24) {
			index = 22;
		}

		return index;
	}

	/**
	 * Stored 23 and 24 become 19 and 20, the last two entries of valuesNoGK, and stored 19 to 22
	 * become 21 to 24, the four entries that only valuesGK has.
	 */
	private int hackIndex(int index) {

		if (index == 23) {
			index = 19;
		} else if (index == 24) {
			index = 20;
		} else if (index == 19) {
			index = 21;
		} else if (index == 20) {
			index = 22;
		} else if (index == 21) {
			index = 23;
		} else if (index == 22) {
			index = 24;
		}

		return index;
	}

	/**
	 * Saving the player as well as the training lets recreation restore both instead of reading
	 * the launching intent again.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(DATA_KEY_TRAININGS, mPlayerTraining);
		outState.putSerializable(DATA_KEY_PLAYER, mPlayer);
	}
}
