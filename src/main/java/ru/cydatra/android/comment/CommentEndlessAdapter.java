/*
 * Wraps a CommentAdapter in the CWAC EndlessAdapter so a federation's comment list grows in pages
 * of NUMBER_ONCE as the user scrolls. The library calls cacheInBackground on a background thread
 * to fetch the next page into the conferences buffer. It then calls appendCachedData on the UI
 * thread to move that buffer into the wrapped adapter. getPendingView supplies the loading row
 * shown at the end of the list meanwhile.
 */
package ru.cydatra.android.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.commonsware.cwac.endless.EndlessAdapter;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.comment.Comment;
import ru.cydatra.model.federation.Federation;

public class CommentEndlessAdapter extends EndlessAdapter
{

	private View pendingView = null;
    private static int NUMBER_ONCE = 10;
    
	/**
	 * Buffer for the page fetched in the background. It is a different list from the constructor
	 * parameter of the same name, which backs the wrapped CommentAdapter, and it is emptied after
	 * each append.
	 */
	private ArrayList<Comment> conferences = new ArrayList<Comment>();
	private Context mContext;

	private Federation federation;
	private int page;

	public CommentEndlessAdapter(
			Context ctxt,
			ArrayList<Comment> conferences,
			Federation federation)
	{
		super(new CommentAdapter(ctxt, conferences));
		mContext = ctxt;
		
		// A first batch shorter than NUMBER_ONCE turns appending off at once: 7 initial comments
		// stop it, while 10 keep it on. The next request then starts at offset 10.
		if (conferences != null)
		{
			if (conferences.size() < NUMBER_ONCE) {
				stopAppending();
			}
			this.federation = federation;
			this.page = NUMBER_ONCE;
		}
	}
	
	@Override
    protected Context getContext()
    {
        return mContext;
    }

	@Override
	protected View getPendingView(ViewGroup parent)
	{
		// The loading row reuses row_messages with its text fields hidden and only the progress
		// bar visible; pendingView ends up holding the progress bar.
		View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_messages, null);

		pendingView = row.findViewById(R.id.title);
		pendingView.setVisibility(View.GONE);

		pendingView = row.findViewById(R.id.comment);
		pendingView.setVisibility(View.GONE);

		pendingView = row.findViewById(R.id.position);
		pendingView.setVisibility(View.GONE);

		pendingView = row.findViewById(R.id.progressBar1);
		pendingView.setVisibility(View.VISIBLE);

		return (row);
	}

	@Override
	protected boolean cacheInBackground() throws Exception
	{
			ArrayList<Comment> newConferences = federation
					.loadFederationComments(((CydatraActivity) getContext())
							.getSessionData(), page);

			boolean hasMore = false;
			if (newConferences != null)
			{
				conferences.addAll(newConferences);
				// Only a full page means more may follow, so page advances by NUMBER_ONCE (10 to
				// 20) and true keeps the loader going. A short, empty or null page returns false
				// and stops it.
				if (newConferences.size() == NUMBER_ONCE)
				{
					page = page + NUMBER_ONCE;
					hasMore = true;
				}
			}
			return hasMore;
	}

	@Override
	protected void appendCachedData()
	{
		if (conferences.size() > 0)
		{
			// The wrapped adapter is the CommentAdapter built in the constructor, hence the
			// unchecked cast.
			@SuppressWarnings("unchecked")
			ArrayAdapter<Comment> a = (ArrayAdapter<Comment>) getWrappedAdapter();

			for (Comment ai : conferences)
			{
				a.add(ai);
			}
			conferences.clear();
		}
	}
}
