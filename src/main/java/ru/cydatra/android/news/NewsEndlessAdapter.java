/*
 * Wraps a NewsAdapter in a CWAC EndlessAdapter so the list fetches more news as the user reaches
 * its end. Each fetch calls News.loadNews with the running item offset and the mode, then buffers
 * the result in news. appendCachedData moves that buffer into the wrapped adapter. A fetch shorter
 * than a full page stops further appending.
 */
package ru.cydatra.android.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.commonsware.cwac.endless.EndlessAdapter;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.news.News;

public class NewsEndlessAdapter extends EndlessAdapter {
	private View pendingView = null;
	private Context mContext;
	private ArrayList<News> news = new ArrayList<News>();
	private int mode;
	/**
	 * Item offset for the next News.loadNews call; it starts one page in because the constructor's
	 * list is the first page.
	 */
	private int page;
	/**
	 * Shared by all instances; each constructor call with a non-null list sets it to 10 for
	 * newspapers and 25 for other modes.
	 */
	private static int NUMBER_NEWS_AT_ONCE;

	public NewsEndlessAdapter(Context ctxt, ArrayList<News> list, int mode, NewsAdapter.Callbacks callbacks) {
		super(new NewsAdapter(ctxt, list, callbacks));
		this.mContext = ctxt;
		if (list != null) {
			this.mode = mode;
			if (mode == News.NEWS_NEWSPAPERS) {
				NUMBER_NEWS_AT_ONCE = 10;
			} else
				NUMBER_NEWS_AT_ONCE = 25;
			// A short first page means there is nothing more to load
			if (list.size() < NUMBER_NEWS_AT_ONCE)
				stopAppending();
			page = NUMBER_NEWS_AT_ONCE;
		}
	}

	@Override
	protected View getPendingView(ViewGroup parent) {
		// The pending row reuses the message row layout, with its text views hidden and only the
		// progress bar shown.
		View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_messages, null);
		pendingView = (row.findViewById(R.id.title));
		pendingView.setVisibility(View.GONE);
		pendingView = (row.findViewById(R.id.comment));
		pendingView.setVisibility(View.GONE);
		pendingView = (row.findViewById(R.id.position));
		pendingView.setVisibility(View.GONE);
		pendingView = (row.findViewById(R.id.progressBar1));
		pendingView.setVisibility(View.VISIBLE);
		return (row);
	}

	@Override
	protected boolean cacheInBackground() throws Exception {
		boolean result;
		ArrayList<News> newmessages = News.loadNews(((CydatraActivity) getContext()).getSessionData(), page, mode);
		if (newmessages != null) {
			news.addAll(newmessages);
			// Example in newspaper mode at offset 10: ten items back returns true and moves the
			// offset to 20, while seven items back returns false and ends paging.
			if (newmessages.size() == NUMBER_NEWS_AT_ONCE) {
				result = true;
				page += NUMBER_NEWS_AT_ONCE;
			} else
				result = false;
		} else
			result = false;
		return (result);
	}

	@Override
	protected void appendCachedData() {
		// Clearing the buffer after copying keeps a later call from adding the same items twice.
		if (news.size() > 0) {
			@SuppressWarnings("unchecked")
			ArrayAdapter<News> a = (ArrayAdapter<News>) getWrappedAdapter();
			for (News n : news)
				a.add(n);
			news.clear();
		}
	}

	@Override
	protected Context getContext() {
		return mContext;
	}
}
