/*
 * Opens a screen that hosts MessageMasterDetailFragment under a header and carries the message
 * list from a background load into the fragment's arguments. show loads messages behind a progress
 * dialog and starts the activity only when loading succeeded. The activity takes the list from its
 * saved state if present, otherwise from the launching intent, and saves it again whenever state
 * is saved.
 */
package ru.cydatra.android.message;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.message.Message;

public class MessageMasterDetailActivity extends CydatraActivity {

	public static final String DATA_KEY_MESSAGES = "messages";

	private ArrayList<Message> mMessages;

	@SuppressWarnings("unchecked")
	@Override
	public void onCydatraActivityCreated(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			mMessages = (ArrayList<Message>) savedInstanceState.getSerializable(DATA_KEY_MESSAGES);
		} else {
			mMessages = (ArrayList<Message>) getIntent().getSerializableExtra(DATA_KEY_MESSAGES);
		}
		// use root layout to add fragment id and header
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setBackgroundResource(R.drawable.moon_background);
		// add header
		HeaderView headerView = new HeaderView(this);
		headerView.setText(getString(R.string.messages));
		linearLayout.addView(headerView);
		// Create a new Fragment to be placed in the activity layout
		FrameLayout frame = new FrameLayout(this);
		// The frame needs an id for the fragment transaction, and the same constant must be passed
		// to replace below.
		frame.setId(10101011);
		linearLayout.addView(frame);
		Fragment fragment = new MessageMasterDetailFragment();
		// pass the messages to the fragment as arguments
		Bundle args = new Bundle();
		args.putSerializable(DATA_KEY_MESSAGES, mMessages);
		fragment.setArguments(args);
		// make fragment manager for transaction
		getSupportFragmentManager().beginTransaction().replace(10101011, fragment).commit();
		// finished layout inflation
		setContentView(linearLayout);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving the list lets a recreated activity rebuild the fragment without reading the
		// intent extra.
		outState.putSerializable(DATA_KEY_MESSAGES, mMessages);
	}

	public static void show(CydatraActivity activity) {
		// load messages, then open the activity
		CydatraActivity.addTask(activity, new LoadMessagesTask(activity).execute());
	}

	/**
	 * Perform loading of a messages in background.
	 * 
	 */
	private static class LoadMessagesTask extends AsyncTask<Void, Void, Exception> {

		/**
		 * The task is static and holds only the activity it was given, which it uses for the
		 * dialog, the session data and starting the new screen.
		 */
		private ArrayList<Message> messages;
		private CydatraActivity activity;

		/**
		 * Constructor
		 * 
		 * @param activity
		 */
		public LoadMessagesTask(CydatraActivity activity) {
			this.activity = activity;
		}

		@Override
		protected void onPreExecute() {
			// show a progress dialog
			CydatraActivity.showProgressDialog(activity);
		}

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				// Any exception, not just IOException, is returned and then shown as a dialog.
				messages = Message.loadMessages(activity.getSessionData(), 0, 0);
				return null;
			} catch (Exception e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			// The progress dialog is dismissed first on both paths.
			CydatraActivity.dismissProgressDialog(activity);
			if (resultCode == null) {
				// start activity
				Intent i = new Intent(activity, MessageMasterDetailActivity.class);
				i.putExtra(MessageMasterDetailActivity.DATA_KEY_MESSAGES, messages);
				activity.startActivity(i);
			} else {
				activity.showExceptionDialog(resultCode, null);
			}
		}
	}
}
