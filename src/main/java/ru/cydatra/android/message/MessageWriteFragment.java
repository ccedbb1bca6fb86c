/*
 * Shows a compose form for recipient, theme and body, prefilled from the arguments, and sends it
 * with Message.sendMessage on a background task. The root is a ViewFlipper whose displayed child
 * reflects the send state, switched by the task's callbacks.
 */
package ru.cydatra.android.message;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewFlipper;

import java.io.IOException;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.message.Message;

public class MessageWriteFragment extends Fragment {

	/**
	 * Shared with SendMessageAsyncTask, which flips it; assigned only when the view is actually
	 * inflated.
	 */
	private ViewFlipper rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (getActivity() == null || getActivity().isFinishing()) {
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		
		rootView = 
				(ViewFlipper) inflater.inflate(R.layout.activity_write_message, null);

		final EditText editText1 = (EditText) rootView.findViewById(R.id.editText1);
		final EditText editText2 = (EditText) rootView.findViewById(R.id.editText2);
		final EditText editText3 = (EditText) rootView.findViewById(R.id.editText3);

		// Without arguments the fields keep the layout's own text.
		if (this.getArguments() != null) {
			String recipient = getArguments().getString(DATA_KEY_RECIPIENT);
			String theme = getArguments().getString(DATA_KEY_THEME);

			editText1.setText(recipient);
			editText2.setText(theme);
		}

		Button button1 = (Button) rootView.findViewById(R.id.button1);

		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Parameters go in the order Message.sendMessage takes them: body from editText3,
				// theme from editText2, recipient from editText1. The texts are read here on the
				// UI thread, before the task starts.
				CydatraActivity.addTask(getActivity(), new SendMessageAsyncTask()
						.execute(new String[] { editText3.getText().toString(),
								editText2.getText().toString(),
								editText1.getText().toString() }));
			}
		});
		
		return rootView;
	}

	public static final String DATA_KEY_RECIPIENT = "DATA_KEY_RECIPIENT";
	public static final String DATA_KEY_THEME = "DATA_KEY_THEME";

	private class SendMessageAsyncTask extends AsyncTask<String, Void, Exception> {

		@Override
		protected void onPreExecute() {
			// Child 2 of the flipper is shown while sending and child 1 after success; on failure
			// the flipper returns to the form (child 0) and a dialog appears.
			rootView.setDisplayedChild(2);
		}

		@Override
		protected Exception doInBackground(String... params) {
			try {
				Message.sendMessage(
						((CydatraActivity) getActivity()).getSessionData(),
						params[0], params[1], params[2]);
				return null;
			} catch (IOException e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception result) {
			if (result == null) {
				rootView.setDisplayedChild(1);
			} else {
				rootView.setDisplayedChild(0);
				((CydatraActivity) getActivity()).showExceptionDialog(result, null);
			}
		}
	}

}
