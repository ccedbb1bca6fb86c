/*
 * Lets the user choose four training group values and open individual training for each player,
 * then submits the result through PlayerTraining.updateTrainings. onCydatraActivityCreated builds
 * the screen in code: a header, a table of four group rows placed as the ListView header, and a
 * player list whose select button starts TrainingIndividual for a result. The one PlayerTraining
 * in mPlayerTraining is edited in place by the group pickers, replaced by the copy
 * TrainingIndividual returns, kept across recreation by onSaveInstanceState, and posted by
 * TrainAsyncTask.
 */
package ru.cydatra.android.player.training;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.player.PlayerActivity;
import ru.cydatra.android.player.PlayerSelectAdapter;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.training.PlayerTraining;

public class TrainingActivity extends CydatraActivity implements PlayerSelectAdapter.Callbacks, ViewTreeObserver.OnGlobalLayoutListener {

	private static final int REQUEST_CODE = 1074;

	/**
	 * TrainingIndividual uses the same string for its own key, which is why the result intent can
	 * be read here with this constant.
	 */
	public static final String DATA_KEY_TRAININGS = "DATA_KEY_TRAININGS";

	private TextView mTextView1;
	private TextView mTextView2;
	private TextView mTextView3;
	private TextView mTextView4;

	private TableRow mTableRow1;
	private TableRow mTableRow2;
	private TableRow mTableRow3;
	private TableRow mTableRow4;

	/**
	 * mValues holds the short labels shown in the rows and mValuesLarge the longer texts offered
	 * in the picker; both use the same position for the same group.
	 */
	private String[] mValues;
	private String[] mValuesLarge;

	private PlayerTraining mPlayerTraining;

	/**
	 * This flag is not written to the bundle, so a recreated activity shows the tutorial again.
	 */
	private boolean mTutorialShown = false;

	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {

		mValues = getResources().getStringArray(R.array.trainings);
		mValuesLarge = getResources().getStringArray(R.array.trainings_large);

		// A fresh start reads the training from the launching intent; after recreation the saved
		// copy is used, so picks made in the dialogs survive.
		if (savedInstanceState == null) {
			mPlayerTraining = (PlayerTraining) getIntent().getSerializableExtra(DATA_KEY_TRAININGS);
		} else {
			mPlayerTraining = (PlayerTraining) savedInstanceState.getSerializable(DATA_KEY_TRAININGS);
		}

		LinearLayout rootView = new LinearLayout(this);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundResource(R.drawable.moon_background);

		HeaderView hv = new HeaderView(this);
		hv.setText(getString(R.string.trainings));
		rootView.addView(hv);

		View v = LayoutInflater.from(this).inflate(R.layout.fragment_training_group, null);

		mTableRow1 = (TableRow) v.findViewById(R.id.tableRow1);
		mTableRow2 = (TableRow) v.findViewById(R.id.tableRow2);
		mTableRow3 = (TableRow) v.findViewById(R.id.tableRow3);
		mTableRow4 = (TableRow) v.findViewById(R.id.tableRow4);

		mTextView1 = (TextView) v.findViewById(R.id.textView1);
		mTextView2 = (TextView) v.findViewById(R.id.textView2);
		mTextView3 = (TextView) v.findViewById(R.id.textView3);
		mTextView4 = (TextView) v.findViewById(R.id.textView4);

		// Groups are stored 1-based and the label arrays are 0-based, so group 3 shows mValues[2];
		// a group of 0 or one past the array length throws here.
		mTextView1.setText(mValues[mPlayerTraining.getGroup1() - 1]);
		mTextView2.setText(mValues[mPlayerTraining.getGroup2() - 1]);
		mTextView3.setText(mValues[mPlayerTraining.getGroup3() - 1]);
		mTextView4.setText(mValues[mPlayerTraining.getGroup4() - 1]);

		mTableRow1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showSpinnerDialog(mValuesLarge, mPlayerTraining.getGroup1() - 1, spinner1Listener);
			}
		});

		mTableRow2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showSpinnerDialog(mValuesLarge, mPlayerTraining.getGroup2() - 1, spinner2Listener);
			}
		});

		mTableRow3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showSpinnerDialog(mValuesLarge, mPlayerTraining.getGroup3() - 1, spinner3Listener);
			}
		});

		mTableRow4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showSpinnerDialog(mValuesLarge, mPlayerTraining.getGroup4() - 1, spinner4Listener);
			}
		});

		View layout = LayoutInflater.from(this).inflate(R.layout.moon_list_button, null);

		ListView list = (ListView) layout.findViewById(R.id.listView1);
		// Because the table is a list header, the four group rows scroll together with the player
		// list.
		list.addHeaderView(v);
		PlayerSelectAdapter a = new PlayerSelectAdapter(getTeam().getPlayers(), this, -1, this);
		a.setBtnOkText(getString(R.string.edit_short));
		list.setAdapter(a);

		layout.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				saveTrainigns();

			}
		});
		rootView.addView(layout);
		// The listener stays registered, so onGlobalLayout runs on every later layout pass and
		// relies on mTutorialShown to act only once.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		setContentView(rootView);

	}

	/**
	 * Stores the picked position as a 1-based group, so position 0 becomes group 1, and shows the
	 * matching short label.
	 */
	private AdapterView.OnItemClickListener spinner1Listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
			mPlayerTraining.setGroup1(position + 1);
			mTextView1.setText(mValues[position]);
		}
	};

	private AdapterView.OnItemClickListener spinner2Listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
			mPlayerTraining.setGroup2(position + 1);
			mTextView2.setText(mValues[position]);
		}
	};

	private AdapterView.OnItemClickListener spinner3Listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
			mPlayerTraining.setGroup3(position + 1);
			mTextView3.setText(mValues[position]);
		}
	};

	private AdapterView.OnItemClickListener spinner4Listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
			mPlayerTraining.setGroup4(position + 1);
			mTextView4.setText(mValues[position]);
		}
	};

	@Override
	public void onBtnSelectClick(Player p) {
		// TrainingIndividual edits its own copy of the training and sends it back only through its
		// confirm button.
		Intent intent = new Intent(this, TrainingIndividual.class);
		intent.putExtra(TrainingIndividual.DATA_KEY_PLAYER, p);
		intent.putExtra(TrainingIndividual.DATA_KEY_TRAININGS, mPlayerTraining);
		startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	public void onTitleClick(Player p) {
		Intent i = new Intent(this, PlayerActivity.class);
		i.putExtra("player", p);
		startActivity(i);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(DATA_KEY_TRAININGS, mPlayerTraining);
	}

	public void saveTrainigns() {
		addTask(new TrainAsyncTask().execute());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a confirmed reply to this request replaces mPlayerTraining; any other code or
		// result goes to the superclass and leaves the current edits as they are.
		if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			mPlayerTraining = (PlayerTraining) data.getSerializableExtra(TrainingActivity.DATA_KEY_TRAININGS);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * execute() is called with no arguments, so the task reads the activity's mPlayerTraining
	 * directly and ignores params.
	 */
	private class TrainAsyncTask extends AsyncTask<PlayerTraining, Void, Exception> {

		private String mText;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(PlayerTraining... params) {
			Exception exception = null;
			try {
				mText = mPlayerTraining.updateTrainings(getSessionData());
			} catch (IOException ex) {
				exception = ex;
			}
			return exception;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();
			if (resultCode == null) {
				showSimpleMessageDialog(getString(R.string.training_title), mText, null);
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}

	@Override
	public void onGlobalLayout() {
		if (!mTutorialShown) {
			Tutorial.TRAININGS.showTutorialDialog(this);
			mTutorialShown = true;
		}

	}
}
