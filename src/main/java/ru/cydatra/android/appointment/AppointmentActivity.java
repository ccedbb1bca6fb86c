/*
 * Builds a screen for proposing a match from an Appointments object taken from saved state or the
 * launching intent. Opponents, and in training mode the times, become label arrays chosen through
 * spinner dialogs that only move the selected indices. The button then starts one of two
 * background tasks, picked by mode. Each task shows a progress dialog, calls the model off the UI
 * thread, refreshes generation data, and either shows the returned text and closes the screen on
 * confirmation or shows the error.
 */
package ru.cydatra.android.appointment;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.appointment.Appointments;

public class AppointmentActivity extends CydatraActivity implements View.OnClickListener {

	public static final String DATA_KEY_APPOINTMENT = "appointment";
	/**
	 * Saved under DATA_KEY_APPOINTMENT in onSaveInstanceState and read back on recreation, so a
	 * rotated screen keeps the same data instead of rereading the intent.
	 */
	private Appointments mAppointment;
	/**
	 * Parallel to mOpponents: index i in both arrays refers to the same opponent, and
	 * mSelectedOpponent indexes both.
	 */
	private int[] mOpponentIds;
	private String[] mOpponents;
	/**
	 * Left null unless the mode is training; both reads of it sit inside the same mode check.
	 */
	private String[] mTimes;
	/**
	 * Default 0 starts on the "random" pseudo-opponent and the first time slot.
	 */
	private int mSelectedOpponent = 0;
	private int mSelectedTime = 0;
	
	private TableRow tableRow1;
	private TableRow tableRow2;
	private TableRow tableRow3;
	private TableRow tableRow4;
	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private TextView textView4;
	private TextView textView5;
	private EditText mEditText;
	private Button mButton1;
	private HeaderView mHeaderView;

	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		// Saved state is checked first so a recreated activity prefers its stored copy over the
		// original intent extra.
		if (savedInstanceState != null) {
			mAppointment = (Appointments) savedInstanceState.getSerializable(DATA_KEY_APPOINTMENT);
		} else {
			mAppointment = (Appointments) getIntent().getSerializableExtra(DATA_KEY_APPOINTMENT);
		}
		
		setContentView(R.layout.fragment_friendly_match_appoint);
		
        // The first two entries are the pseudo-opponents "random" (-1) and "any" (0)
        mOpponents = new String[mAppointment.getOpponents().size()+2];
        // With three real opponents both arrays have length 5: indices 0 and 1 are the pseudo
        // entries and 2..4 map to getOpponents() 0..2.
        mOpponentIds = new int[mAppointment.getOpponents().size()+2];
        mOpponents[0] = getString(R.string.opponent_random);
        mOpponents[1] = getString(R.string.opponent_any);
        mOpponentIds[0] = -1;
        mOpponentIds[1] = 0;
        for(int i=2; i<mOpponents.length; i++) {
        	mOpponents[i] = mAppointment.getOpponents().get(i-2).getName();
        }
        for(int i=2; i<mOpponentIds.length; i++) {
        	mOpponentIds[i] = mAppointment.getOpponents().get(i-2).getId();
        }
        
        // Labels are the hour values with ":00" appended, so 18 becomes "18:00".
        if(mAppointment.getMode() == Appointments.MODE_TRAINING) {
        	mTimes = new String[mAppointment.getTimes().size()];
        	for(int i=0; i<mTimes.length; i++) {
        		mTimes[i] = String.valueOf(mAppointment.getTimes().get(i))+":00";
        	}
        }
		
        tableRow1 = (TableRow) findViewById(R.id.tableRow1);
        tableRow2 = (TableRow) findViewById(R.id.tableRow2);
        tableRow3 = (TableRow) findViewById(R.id.tableRow3);
        tableRow4 = (TableRow) findViewById(R.id.tableRow4);
        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);
        textView3 = (TextView) findViewById(R.id.textView3);
        textView4 = (TextView) findViewById(R.id.textView4);
        textView5 = (TextView) findViewById(R.id.textView5);
        mEditText = (EditText) findViewById(R.id.editText1);
        mButton1 = (Button) findViewById(R.id.button1);
        mButton1.setOnClickListener(this);
		mHeaderView = (HeaderView) findViewById(R.id.headerView);
		mHeaderView.setText(getString(R.string.appoint_match));

		tableRow1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSpinnerDialog(mOpponents, mSelectedOpponent, new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
						// The dialog is built from mOpponents, so its position is also the index
						// into mOpponentIds.
						mSelectedOpponent = position;
						textView1.setText(mOpponents[mSelectedOpponent]);
						// Index 0 is the random entry, 1 is the any entry, and every higher index
						// is a real team with the shared description.
						if(mSelectedOpponent == 0) {
							textView5.setText(R.string.opponent_random_description);
						} else if(mSelectedOpponent == 1) {
							textView5.setText(R.string.opponent_any_description);
						} else {
							textView5.setText(R.string.opponent_description);
						}
					}
				});
			}
		});
		// Shows the default pick before any dialog; textView5 keeps its layout text until the
		// first selection.
		textView1.setText(mOpponents[mSelectedOpponent]);
		
		if(mAppointment.getMode() == Appointments.MODE_TRAINING) {
			// Needs at least one time, since index 0 is shown straight away.
			textView2.setText(mTimes[mSelectedTime]);
			tableRow2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showSpinnerDialog(mTimes, mSelectedTime, new AdapterView.OnItemClickListener() {
						
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
							mSelectedTime = position;
							textView2.setText(mTimes[mSelectedTime]);
						}
					});
				}
			});
		} else {
			// In other modes the time row is hidden, so mSelectedTime stays 0 and its click
			// handler is never set.
			tableRow2.setVisibility(View.GONE);
		}
	}
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so the appointment is stored alongside the framework's own view state.
        outState.putSerializable(DATA_KEY_APPOINTMENT, mAppointment);
	}

	@Override
	public void onClick(View v) {
		
		String text = mEditText.getText().toString();
		
		if(mAppointment.getMode() == Appointments.MODE_FRIENDLY) {
			// Restriction type 1 with min and max 0 are fixed here; a pseudo-opponent sends its id
			// of -1 or 0 as the team.
			addTask(new AppointFriendlyMatchAsyncTask(mOpponentIds[mSelectedOpponent],1,0,0,text).execute());
		} else {
			// Sends the raw hour from getTimes(), not the "HH:00" label, using the same index as
			// mTimes.
			addTask(new AppointTrainingMatchAsyncTask(mOpponentIds[mSelectedOpponent],1,0,0,text, mAppointment.getTimes().get(mSelectedTime)).execute());
		}
		
	}

	/**
	 * Returns the caught exception instead of throwing, so onPostExecute on the UI thread chooses
	 * between the result dialog and the error dialog.
	 */
	private class AppointFriendlyMatchAsyncTask extends AsyncTask<Void, Void, Exception> {
		private int mTeamId;
		private int mRestrictionType;
		private int mRestrictionMin;
		private int mRestrictionMax;
		private String mComment;
		/**
		 * Written in doInBackground and read in onPostExecute; AsyncTask runs these in that order.
		 */
		private String mResult;

		public AppointFriendlyMatchAsyncTask(int team, int restrictionType, int restrictionMin, int restrictionMax, String comment) {
			mTeamId = team;
			mRestrictionType = restrictionType;
			mRestrictionMin = restrictionMin;
			mRestrictionMax = restrictionMax;
			mComment = comment;
		}

		@Override
		protected void onPreExecute() {
			showProgressDialog(AppointmentActivity.this);
		}

		@Override
		protected Exception doInBackground(Void... arg) {
			try {
				mResult = Appointments.appointFriendlyMatch(getSessionData(), mTeamId, mRestrictionType, mRestrictionMin, mRestrictionMax, mComment);
				// Runs only if the appointment call returned; a failure in either call reaches the
				// same error dialog.
				getGeneration().update(getSessionData());
			} catch (Exception e) {
				return e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();

			if (resultCode == null) {
				// The screen closes only when the user dismisses this confirmation.
				showSimpleMessageDialog("Подтверждение", mResult, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}

	/**
	 * Same flow as the friendly task, except that the chosen hour is passed as the last argument
	 * to appointTrainingMatch.
	 */
	private class AppointTrainingMatchAsyncTask extends AsyncTask<Void, Void, Exception> {
		private int mTeamId;
		private int mTime;
		private int mRestrictionType;
		private int mRestrictionMin;
		private int mRestrictionMax;
		private String mComment;
		private String mResult;

		/**
		 * Time is the last constructor argument, matching its place in the model call.
		 */
		public AppointTrainingMatchAsyncTask(int team, int restrictionType, int restrictionMin, int restrictionMax, String comment, int time) {
			mTeamId = team;
			mTime = time;
			mRestrictionType = restrictionType;
			mRestrictionMin = restrictionMin;
			mRestrictionMax = restrictionMax;
			mComment = comment;
		}

		@Override
		protected void onPreExecute() {
			showProgressDialog(AppointmentActivity.this);
		}

		@Override
		protected Exception doInBackground(Void... arg) {
			try {
				mResult = Appointments.appointTrainingMatch(getSessionData(), mTeamId, mRestrictionType, mRestrictionMin, mRestrictionMax, mComment, mTime);
				getGeneration().update(getSessionData());
			} catch (Exception e) {
				return e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();

			if (resultCode == null) {
				showSimpleMessageDialog("Подтверждение", mResult, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}
}
