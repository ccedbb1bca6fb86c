/*
 * Shows one mode of messages in a pull-to-refresh list backed by a MessageEndlessAdapter, and
 * reports clicks, reply choices and delete progress to the host through Callbacks. The first
 * messages and the mode come from the fragment arguments. The host is the parent fragment when
 * nested, otherwise the activity. Pulling down reloads from the start and swaps in a new adapter.
 * A delete runs in the background and removes the item from the list only after the delete call
 * succeeds.
 */
package ru.cydatra.android.message;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.message.Message;

public class MessageListFragment extends Fragment {

	public static final String DATA_KEY_MESSAGES = "messages";
	public static final String DATA_KEY_MODE = "mode";

	public interface Callbacks {

		void onFragmentMessageListPause();

		void onFragmentMessageListUnpause();

		/**
		 * Callback when the list item was clicked
		 * 
		 * @param message
		 *            message on which click was detected
		 */
		void onFragmentMessageListItemClick(Message message);

		void onFragmentMessageListItemReply(Message message);
	}

	private PullToRefreshListView ptrListView;
	private Callbacks mParent;
	private MessageEndlessAdapter mEndlessAdapter;
	private ArrayList<Message> mMessages;
	private int mMode;

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v;
		if (getActivity() == null || getActivity().isFinishing()) {
			// With no live activity the base Fragment view is returned, which is null, and none of
			// the fields below are set.
			v = super.onCreateView(inflater, container, savedInstanceState);
			return v;
		}

		// create list view
		ptrListView = new PullToRefreshListView(getActivity());
		ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				CydatraActivity.addTask(getActivity(), new UpdateMessagesAsyncTask().execute());
			}
		});
		// handle list view item clicks
		ptrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Notification rows are not passed on to the host when clicked, and they get no
				// context menu below either.
				if (mMode != Message.NOTIFICATION) {
					mParent.onFragmentMessageListItemClick(getItemAtPosition(position));
				}
			}
		});

		ptrListView.getRefreshableView().setHeaderDividersEnabled(false);
		ptrListView.getRefreshableView().setFooterDividersEnabled(false);
		ptrListView.getRefreshableView().setDividerHeight(getResources().getDimensionPixelSize(R.dimen.activity_margin_extra_small));
		// no matter what is the master, fetch arguments
		mMode = getArguments().getInt(DATA_KEY_MODE, -1);
		if (getParentFragment() != null) {
			// The cast throws ClassCastException if the host does not implement Callbacks.
			mParent = (Callbacks) getParentFragment();
		} else {
			mParent = (Callbacks) getActivity();
		}
		mMessages = (ArrayList<Message>) getArguments().getSerializable(DATA_KEY_MESSAGES);

		// get list of messages and instantiate adapter
		updateAdapter();

		if (mMode != Message.NOTIFICATION)
			registerForContextMenu(ptrListView.getRefreshableView());
		v = ptrListView;
		return v;
	}

	private void removeItem(Message message) {
		// mMessages is the list handed to the wrapped ArrayAdapter, which keeps that same list, so
		// removing from it and notifying the endless adapter updates the rows.
		mMessages.remove(message);
		mEndlessAdapter.notifyDataSetChanged();
	}

	private Message getItemAtPosition(int position) {
		return (Message) ptrListView.getRefreshableView().getItemAtPosition(position);
	}

	private void updateAdapter() {
		// A fresh adapter restarts paging: it stops appending if mMessages has fewer than 50
		// entries, and otherwise next asks from 50.
		mEndlessAdapter = new MessageEndlessAdapter(getActivity(), mMessages, mMode);
		ptrListView.getRefreshableView().setAdapter(mEndlessAdapter);
	}

	/**
	 * Context menu is shown onlongpress
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		final Message m = getItemAtPosition(info.position);
		// init menu
		menu.setHeaderTitle(m.getTheme());
		// menu item will do a particular action
		menu.add(R.string.reply).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				mParent.onFragmentMessageListItemReply(m);
				// Returning false leaves the menu to continue its normal handling of the item.
				return false;
			}
		});

		menu.add(R.string.delete).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// The message chosen here is passed along with its position.
				CydatraActivity.addTask(getActivity(), new DeleteMessageAsyncTask(m).execute(info.position));

				return false;
			}
		});
	}

	/**
	 * Perform deleting of a message in background.
	 * 
	 */
	private class DeleteMessageAsyncTask extends AsyncTask<Integer, Void, Exception> {
		/**
		 * Position of the message when delete was chosen.
		 */
		private int message_pos;

		private final Message message;

		DeleteMessageAsyncTask(Message message) {
			this.message = message;
		}

		@Override
		protected void onPreExecute() {
			// The host is paused before the delete starts and unpaused in onPostExecute whatever
			// the result.
			mParent.onFragmentMessageListPause();
		}

		@Override
		protected Exception doInBackground(Integer... params) {
			message_pos = params[0];
			try {
				if (getActivity() == null || ptrListView == null) {
					// Cancelling makes AsyncTask run onCancelled instead of onPostExecute, so
					// nothing is removed from the list.
					cancel(true);
				} else {
					// Only an IOException is caught and returned; onPostExecute shows it in a
					// dialog.
					message.delete(((CydatraActivity) getActivity()).getSessionData());
				}
				return null;
			} catch (IOException e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			mParent.onFragmentMessageListUnpause();
			if (resultCode == null) {
				removeItem(message);
			} else {
				// show error dialog
				((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
			}
		}
	}

	/**
	 * Perform update of the messages in background.
	 * 
	 */
	private class UpdateMessagesAsyncTask extends AsyncTask<Void, Void, Exception> {

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				if (getActivity() == null) {
					cancel(true);
				} else {
					// Reloads from the beginning in the fragment's mode and replaces the whole
					// list rather than merging into it.
					mMessages = Message.loadMessages(((CydatraActivity) getActivity()).getSessionData(), 0, mMode);
				}
				return null;
			} catch (IOException e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			if (resultCode == null) {
				updateAdapter();
			} else {
				// show error dialog
				((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
			}
			// Runs after both success and failure, so the pull indicator is always cleared.
			ptrListView.onRefreshComplete();
		}
	}
}
