/*
 * Lists an Appointments object's approved proposals and proposals waiting for an opponent as two
 * groups of an expandable list. Tapping a child in the waiting group asks for confirmation and, on
 * yes, applies that proposal in a background task that shows the returned text or the error. The
 * button opens AppointmentActivity with the same Appointments object to make a new proposal. The
 * object comes from saved state when present, otherwise from the intent.
 */
package ru.cydatra.android.appointment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.appointment.Appointments;
import ru.cydatra.model.appointment.Proposal;
import ru.cydatra.model.appointment.ProposalWaiting;

public final class AppointmentListActivity extends CydatraActivity implements View.OnClickListener {

	public static final String DATA_KEY_APPOINTMENT = "appointment";
	private Appointments mAppointment;
	private Button mButton1;
	private ExpandableListView mExpandableListView;
	private HeaderView mHeaderView;
	
	public Appointments getAppointment() {
		return mAppointment;
	}

	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			mAppointment = (Appointments) savedInstanceState.getSerializable(DATA_KEY_APPOINTMENT);
		} else {
			mAppointment = (Appointments) getIntent().getSerializableExtra(DATA_KEY_APPOINTMENT);
		}
		
		setContentView(R.layout.moon_match_appoint);
		mHeaderView = (HeaderView) findViewById(R.id.headerView);
		mHeaderView.setText(getString(R.string.appoint_match));
		mExpandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
		mButton1 = (Button) findViewById(R.id.button1);
		mButton1.setOnClickListener(this);
		// The label and list arrays must stay in the same order; group 1 is the waiting list,
		// which the child-click handler relies on.
		ProposalExpandableAdapter<Proposal> adapter = 
				new ProposalExpandableAdapter<Proposal>(this,
						new String[]{
							getString(R.string.approved_proposals),
							getString(R.string.waiting_for_opponent)},
						new ArrayList[]{
							mAppointment.getApprovedProposals(),
							mAppointment.getWaitingForOpponent()});
		
		mExpandableListView.setAdapter(adapter);
		mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Подтверждение свободного матча
				if (groupPosition == 1) {
					// childPosition indexes getWaitingForOpponent() directly because the adapter
					// got that same list as group 1.
					final ProposalWaiting selectedProposal = mAppointment.getWaitingForOpponent().get(childPosition);
					showYesNoDialog(getString(R.string.proposal), getString(R.string.proposal_are_you_sure, selectedProposal.getTeam1().getName()), new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Only the positive button starts the task; any other button just
							// closes the dialog.
							if (which == DialogInterface.BUTTON_POSITIVE)
							addTask(new ApplyMatchAsyncTask().execute(selectedProposal));
						}
					});
					
				}
				
				// Returns false for every group, so the click is reported as not handled.
				return false;
			}
		});
	}
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(DATA_KEY_APPOINTMENT, mAppointment);
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(AppointmentListActivity.this, AppointmentActivity.class);
		// The whole Appointments object travels as a serializable extra under the key the target
		// activity reads.
		intent.putExtra(AppointmentActivity.DATA_KEY_APPOINTMENT, mAppointment);

		startActivity(intent);
	}

	private class ApplyMatchAsyncTask extends AsyncTask<ProposalWaiting, Void, Exception> {
		/**
		 * Holds the model's reply, set on the background thread and shown in onPostExecute; unlike
		 * the appointment screen, this task neither refreshes generation data nor closes the
		 * activity.
		 */
		private String s;

		public ApplyMatchAsyncTask() {
		}

		@Override
		protected void onPreExecute() {
			showProgressDialog(AppointmentListActivity.this);
		}

		@Override
		protected Exception doInBackground(ProposalWaiting... arg) {
			try {
				// Only the first argument is used, matching the single proposal passed to execute.
				s = arg[0].applyMatch(getSessionData());
			} catch (Exception e) {
				return e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();

			if (resultCode == null) {
				showSimpleMessageDialog("Подтверждение", s, null);
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}
}
