/*
 * Pages further messages into a MessageAdapter as the list is scrolled, following the cwac
 * EndlessAdapter contract. cacheInBackground fetches the next batch off the UI thread into
 * cachedMessages, and appendCachedData then moves that batch into the wrapped ArrayAdapter.
 */
package ru.cydatra.android.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.commonsware.cwac.endless.EndlessAdapter;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.message.Message;

public class MessageEndlessAdapter extends EndlessAdapter {

	private Context				mContext;
	private int					mode;
	private int							page;
	private ArrayList<Message>			cachedMessages	= new ArrayList<Message>();
	private static final int NUMBER_MESSAGES_AT_ONCE = 50;

	public MessageEndlessAdapter(Context ctxt, ArrayList<Message> messages, int mode) {
		super(new MessageAdapter(ctxt, messages));
		mContext = ctxt;
		if (messages != null) {
			// A first list shorter than one batch means there is nothing more to load, so no
			// loading row is shown; with a null list, mode and page keep 0.
			if (messages.size() < NUMBER_MESSAGES_AT_ONCE)
				stopAppending();
			this.mode = mode;
			page = NUMBER_MESSAGES_AT_ONCE;
		}
	}

	@Override
	protected Context getContext() {
		return mContext;
	}

	@Override
	protected View getPendingView(ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View row = inflater.inflate(R.layout.row_messages, null);
		View pendingView;

		pendingView = row.findViewById(R.id.title);
		pendingView.setVisibility(View.GONE);

		pendingView = row.findViewById(R.id.comment);
		pendingView.setVisibility(View.GONE);

		pendingView = row.findViewById(R.id.position);
		if (pendingView != null)
			pendingView.setVisibility(View.GONE);

		pendingView = row.findViewById(R.id.progressBar1);
		pendingView.setVisibility(View.VISIBLE);

		return (row);
	}

	@Override
	protected boolean cacheInBackground() throws Exception {
		// The context must be a CydatraActivity, because its session data is needed; page counts
		// the messages already requested.
		ArrayList<Message> newmessages = Message.loadMessages(((CydatraActivity) getContext()).getSessionData(), page, mode);
		if (newmessages != null) {
			cachedMessages.addAll(newmessages);
			// Example: a full batch of 50 moves page from 50 to 100 and asks for more, while a
			// batch of 12 is still cached, but returning false ends loading.
			if (newmessages.size() == NUMBER_MESSAGES_AT_ONCE) {
				page += NUMBER_MESSAGES_AT_ONCE;
				return (true);
			}
		}
		return (false);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void appendCachedData() {
		if (cachedMessages.size() > 0) {
			@SuppressWarnings("rawtypes")
			ArrayAdapter a = (ArrayAdapter) getWrappedAdapter();
			for (Message m : cachedMessages) {
				a.add(m);
			}
			cachedMessages.clear();
		}
	}

}
