/*
 * Shows a messaging screen with four tabs: three load a message list in the background and one
 * opens a compose form, while the detail area switches between list, reading and writing states.
 * Lists come from Message.loadMessages through AsyncTasks that show a progress dialog and hand
 * results or errors back on the UI thread. A child MessageListFragment displays each list, and its
 * callbacks bring the user back here to read or reply. The initial list arrives in the fragment
 * arguments and is shown once, on the first onResume.
 */
package ru.cydatra.android.message;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.TaskTemplates;
import ru.cydatra.model.message.Message;

public class MessageMasterDetailFragment extends Fragment implements MessageListFragment.Callbacks {

	/**
	 * Container into which the child list or write fragment is swapped; it is visible only in the
	 * list state.
	 */
	private View mFragmentDetail;
	/**
	 * Set after the first onResume so the initial list is shown once, not on every resume, which
	 * would replace whatever list or message the user had open.
	 */
	private boolean mFragmentAdded = false;
	private EditText mEditTextMessage;
	private EditText mEditTextTheme;
	private EditText mEditTextTo;
	private Button mButtonSend;
	private TextView mTextViewIncoming;
	private TextView mTextViewOutgoing;
	private TextView mTextViewNotifications;
	private TextView mTextViewWrite;
	private Button mButtonReply;
	private TextView mTextViewReadContent;
	private TextView mTextViewReadFrom;
	private TextView mTextViewReadTitle;
	/**
	 * Initial list passed in under DATA_KEY_MESSAGES; shown as mode 0 on first resume.
	 */
	private ArrayList<Message> mMessages;
	/**
	 * Result of the latest LoadListAsyncTask, written on the background thread and read in
	 * onPostExecute; keeps its previous value if a load throws before assignment.
	 */
	private ArrayList<Message> mMessageList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no live activity the default view of Fragment (null) is returned and none of the
		// fields below are set.
		if (getActivity() == null || getActivity().isFinishing()) {
			return super.onCreateView(inflater, container, savedInstanceState);
		}

		// Unchecked cast: the arguments must exist and hold an ArrayList of Message under
		// DATA_KEY_MESSAGES.
		mMessages = (ArrayList<Message>) getArguments().getSerializable(
				DATA_KEY_MESSAGES);

		View v = inflater.inflate(R.layout.moon_messages, null);

		mTextViewIncoming = (TextView) v.findViewById(R.id.textView1);
		mTextViewOutgoing = (TextView) v.findViewById(R.id.textView2);
		mTextViewNotifications = (TextView) v.findViewById(R.id.textView3);
		mTextViewWrite = (TextView) v.findViewById(R.id.textView4);

		mTextViewReadFrom = (TextView) v.findViewById(R.id.textView5);
		mTextViewReadTitle = (TextView) v.findViewById(R.id.textView6);
		mTextViewReadContent = (TextView) v.findViewById(R.id.textView7);
		// Lets long message text scroll inside the TextView itself.
		mTextViewReadContent.setMovementMethod(new ScrollingMovementMethod());
		mEditTextTo = (EditText) v.findViewById(R.id.editText1);
		mEditTextTheme = (EditText) v.findViewById(R.id.editText2);
		mEditTextMessage = (EditText) v.findViewById(R.id.editText3);
		mButtonSend = (Button) v.findViewById(R.id.button1);
		mButtonReply = (Button) v.findViewById(R.id.button2);

		mFragmentDetail = v.findViewById(R.id.fragment_detail);

		// Each tab tap paints the tapped tab moon_light_plate and the other three moon_dark_plate;
		// the list tabs pass mode 0 for mTextViewIncoming, 1 for mTextViewOutgoing and 2 for
		// mTextViewNotifications to LoadListAsyncTask.
		mTextViewIncoming.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// execute returns the task itself, which is then registered with the activity
				// through addTask.
				CydatraActivity.addTask(getActivity(),
						new LoadListAsyncTask().execute(0));
				mTextViewIncoming.setBackgroundColor(getResources().getColor(
						R.color.moon_light_plate));
				mTextViewOutgoing.setBackgroundColor(getResources().getColor(
						R.color.moon_dark_plate));
				mTextViewNotifications.setBackgroundColor(getResources()
						.getColor(R.color.moon_dark_plate));
				mTextViewWrite.setBackgroundColor(getResources().getColor(
						R.color.moon_dark_plate));
			}
		});
		mTextViewOutgoing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CydatraActivity.addTask(getActivity(),
						new LoadListAsyncTask().execute(1));
				mTextViewIncoming.setBackgroundColor(getResources().getColor(
						R.color.moon_dark_plate));
				mTextViewOutgoing.setBackgroundColor(getResources().getColor(
						R.color.moon_light_plate));
				mTextViewNotifications.setBackgroundColor(getResources()
						.getColor(R.color.moon_dark_plate));
				mTextViewWrite.setBackgroundColor(getResources().getColor(
						R.color.moon_dark_plate));
			}
		});
		mTextViewNotifications.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CydatraActivity.addTask(getActivity(),
						new LoadListAsyncTask().execute(2));
				mTextViewIncoming.setBackgroundColor(getResources().getColor(
						R.color.moon_dark_plate));
				mTextViewOutgoing.setBackgroundColor(getResources().getColor(
						R.color.moon_dark_plate));
				mTextViewNotifications.setBackgroundColor(getResources()
						.getColor(R.color.moon_light_plate));
				mTextViewWrite.setBackgroundColor(getResources().getColor(
						R.color.moon_dark_plate));
			}
		});

		// Opens an empty compose form; no task is started.
		mTextViewWrite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMessageWriteFragment("", "");

				mTextViewIncoming.setBackgroundColor(getResources().getColor(
						R.color.moon_dark_plate));
				mTextViewOutgoing.setBackgroundColor(getResources().getColor(
						R.color.moon_dark_plate));
				mTextViewNotifications.setBackgroundColor(getResources()
						.getColor(R.color.moon_dark_plate));
				mTextViewWrite.setBackgroundColor(getResources().getColor(
						R.color.moon_light_plate));
			}
		});
		// Sends whatever is in this fragment's own recipient, theme and body fields.
		mButtonSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CydatraActivity.addTask(getActivity(),
						new SendMessageAsyncTask().execute());
			}
		});

		return v;
	}

	/**
	 * Fetches one list and swaps it into the detail container; the mode is kept so the new
	 * MessageListFragment receives the same mode it was loaded with.
	 */
	private class LoadListAsyncTask extends AsyncTask<Integer, Void, Exception> {

		private Integer mode;

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(Integer... params) {
			mode = params[0];
			try {
				// The list goes to the shared mMessageList field; any exception is returned
				// instead of thrown so onPostExecute can show it on the UI thread. The second
				// argument is always 0 here.
				mMessageList = Message.loadMessages(
						((CydatraActivity) getActivity()).getSessionData(), 0,
						params[0]);
				return null;
			} catch (Exception e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception result) {
			CydatraActivity.dismissProgressDialog(getActivity());
			if (result == null) {
				// A null list with no error leaves the current detail content unchanged.
				if (mMessageList != null) {
					showMessageListFragment(mode, mMessageList);
				}
			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(result,
						null);
			}
		}
	}

	@Override
	public void onResume() {
		// Only the first resume shows the initial list in mode 0 and highlights the first tab;
		// later resumes keep the current detail content.
		super.onResume();
		if (!mFragmentAdded) {
			showMessageListFragment(0, mMessages);
			mFragmentAdded = true;
			mTextViewIncoming.setBackgroundColor(getResources().getColor(
					R.color.moon_light_plate));
		}
	}

	/**
	 * Switches to the list state: hides the compose and reading views, shows the container and
	 * replaces its content with a new MessageListFragment built from mode and messages. Calls made
	 * while the activity is gone or this fragment is not added and resumed are dropped, so a load
	 * finishing then changes nothing.
	 */
	private void showMessageListFragment(int mode, ArrayList<Message> messages) {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}

		if (!isAdded() || !isResumed()) {
			return;
		}

		mEditTextTo.setVisibility(View.GONE);
		mEditTextTheme.setVisibility(View.GONE);
		mEditTextMessage.setVisibility(View.GONE);
		mButtonSend.setVisibility(View.GONE);

		mFragmentDetail.setVisibility(View.VISIBLE);

		mTextViewReadContent.setVisibility(View.GONE);
		mTextViewReadFrom.setVisibility(View.GONE);
		mTextViewReadTitle.setVisibility(View.GONE);
		mButtonReply.setVisibility(View.GONE);

		MessageListFragment newFragment = new MessageListFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("mode", mode);
		arguments.putSerializable(DATA_KEY_MESSAGES, messages);
		newFragment.setArguments(arguments);
		// commit only schedules the replace on the child fragment manager; it runs asynchronously.
		getChildFragmentManager().beginTransaction()
				.replace(R.id.fragment_detail, newFragment).commit();
	}

	/**
	 * Switches to the reading state for m, whose content must already be loaded, since
	 * getContent() is trimmed without a null check, and whose getFrom() must be non-null. The
	 * author and reply listeners are set again on each call so they refer to the current message.
	 */
	public void showMessageFragment(final Message m) {
		mEditTextTo.setVisibility(View.GONE);
		mEditTextTheme.setVisibility(View.GONE);
		mEditTextMessage.setVisibility(View.GONE);
		mButtonSend.setVisibility(View.GONE);

		mFragmentDetail.setVisibility(View.GONE);

		mTextViewReadContent.setVisibility(View.VISIBLE);
		mTextViewReadFrom.setVisibility(View.VISIBLE);
		mTextViewReadTitle.setVisibility(View.VISIBLE);
		mButtonReply.setVisibility(View.VISIBLE);

		// For example, content " Hi " becomes "Hi", a blank line, a "---" line, then the date.
		mTextViewReadContent.setText(m.getContent().trim() + "\n\n---\n"
				+ m.getDate());
		mTextViewReadTitle.setText(getString(R.string.theme) + ": "
				+ m.getTheme());
		mTextViewReadFrom.setText(getString(R.string.author) + ": "
				+ m.getFrom().getNickname());
		mTextViewReadFrom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the author starts a TaskTemplates task with the author's id; it is
				// executed directly rather than passed to addTask.
				TaskTemplates.LoadManagerAsyncTask asyncTask = new TaskTemplates.LoadManagerAsyncTask(
						(CydatraActivity) getActivity(), m.getFrom().getId());
				asyncTask.execute();
			}
		});
		mButtonReply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reply prefills the author's nickname and the theme built by the message, then
				// highlights the write tab.
				showMessageWriteFragment(m.getFrom().getNickname(),
						m.buildReplyTheme());

				mTextViewIncoming.setBackgroundColor(getResources().getColor(
						R.color.moon_dark_plate));
				mTextViewOutgoing.setBackgroundColor(getResources().getColor(
						R.color.moon_dark_plate));
				mTextViewNotifications.setBackgroundColor(getResources()
						.getColor(R.color.moon_dark_plate));
				mTextViewWrite.setBackgroundColor(getResources().getColor(
						R.color.moon_light_plate));
			}
		});
	}

	/**
	 * Switches to the writing state: shows this fragment's own compose fields filled with
	 * recipient and theme, hides the reading views and the container, and replaces the container
	 * content with a MessageWriteFragment given the same two values. Dropped under the same
	 * conditions as showMessageListFragment.
	 */
	private void showMessageWriteFragment(String recipient, String theme) {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}

		if (!isAdded() || !isResumed()) {
			return;
		}

		mEditTextTo.setVisibility(View.VISIBLE);
		mEditTextTo.setText(recipient);
		mEditTextTheme.setVisibility(View.VISIBLE);
		mEditTextTheme.setText(theme);
		mEditTextMessage.setVisibility(View.VISIBLE);
		mButtonSend.setVisibility(View.VISIBLE);

		mFragmentDetail.setVisibility(View.GONE);

		mTextViewReadContent.setVisibility(View.GONE);
		mTextViewReadFrom.setVisibility(View.GONE);
		mTextViewReadTitle.setVisibility(View.GONE);
		mButtonReply.setVisibility(View.GONE);

		MessageWriteFragment newFragment = new MessageWriteFragment();
		Bundle arguments = new Bundle();
		arguments.putString(MessageWriteFragment.DATA_KEY_RECIPIENT, recipient);
		arguments.putString(MessageWriteFragment.DATA_KEY_THEME, theme);
		newFragment.setArguments(arguments);

		getChildFragmentManager().beginTransaction()
				.replace(R.id.fragment_detail, newFragment).commit();
	}

	/**
	 * Loads the body of a message whose content is still null, then opens it; the message is kept
	 * in m for onPostExecute.
	 */
	private class LoadMessageAsyncTask extends
			AsyncTask<Message, Void, Exception> {

		private Message m;

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(Message... params) {
			m = params[0];
			try {
				m.loadMessageContent(((CydatraActivity) getActivity())
						.getSessionData());
				return null;
			} catch (Exception e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception result) {
			CydatraActivity.dismissProgressDialog(getActivity());
			if (result == null) {
				// Opening is skipped if this fragment was removed while loading; an error still
				// goes to the activity's dialog.
				if (isAdded())
					showMessageFragment(m);
			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(result,
						null);
			}
		}
	}

	/**
	 * Sends using this fragment's compose fields; only an IOException is returned and shown, and
	 * success only closes the progress dialog.
	 */
	private class SendMessageAsyncTask extends AsyncTask<Void, Void, Exception> {

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				// Argument order is body, theme, recipient.
				Message.sendMessage(
						((CydatraActivity) getActivity()).getSessionData(),
						mEditTextMessage.getText().toString(), mEditTextTheme
								.getText().toString(), mEditTextTo.getText()
								.toString());
				return null;
			} catch (IOException e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception result) {
			CydatraActivity.dismissProgressDialog(getActivity());
			if (result != null)
				((CydatraActivity) getActivity()).showExceptionDialog(result,
						null);
		}
	}

	@Override
	public void onFragmentMessageListItemClick(final Message m) {
		// Items without content are fetched first; ones already holding content open at once.
		if (m.getContent() == null) {
			CydatraActivity.addTask(getActivity(),
					new LoadMessageAsyncTask().execute(m));
		} else {
			showMessageFragment(m);
		}
	}

	@Override
	public void onFragmentMessageListItemReply(Message m) {
		// Same prefill as the reply button, but the tab colours are left as they are.
		showMessageWriteFragment(m.getFrom().getNickname(), m.buildReplyTheme());
	}

	@Override
	public void onFragmentMessageListPause() {

	}

	@Override
	public void onFragmentMessageListUnpause() {

	}

	/**
	 * Argument key for the message list, used both for this fragment's arguments and for each
	 * MessageListFragment it creates.
	 */
	public static final String DATA_KEY_MESSAGES = "messages";
}
