/*
 * Lists news for the current mode in a pull-to-refresh list and opens a tapped item. The list
 * starts from the project news held by the host CydatraActivity. The two tab views switch the
 * mode, and both the tabs and pull-to-refresh start UpdateNewsAsyncTask, which reloads the first
 * page into a fresh NewsEndlessAdapter. Clicks come back through NewsAdapter.Callbacks: newspaper
 * items open in a browser, and others open NewsActivity, once LoadArticleAsyncTask has fetched
 * their full text if it is missing.
 */
package ru.cydatra.android.news;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.news.News;

public class NewsMasterDetailFragment extends Fragment implements NewsAdapter.Callbacks {
	// Currently selected mode
	private int mode = News.NEWS_PROJECT;
	private PullToRefreshListView mListView1;
	private TextView mTextView1;
	private TextView mTextView2;

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the fragment (e.g. upon screen orientation
	 * changes).
	 */
	public NewsMasterDetailFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView;
		if (getActivity() == null || getActivity().isFinishing()) {
			rootView = super.onCreateView(inflater, container, savedInstanceState);
		} else {
			rootView = inflater.inflate(R.layout.moon_news, null);

			mListView1 = (PullToRefreshListView) rootView.findViewById(R.id.listView1);
			// Seeds the list from the project news kept by the activity, which UpdateNewsAsyncTask
			// stores after each project-mode load.
			NewsEndlessAdapter currentAdapter = new NewsEndlessAdapter(getActivity(), ((CydatraActivity) getActivity())
					.getProjectNews(), mode, this);
			mListView1.setAdapter(currentAdapter);

			// Set a listener to be invoked when the list should be refreshed.
			mListView1.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
				@Override
				public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
					CydatraActivity.addTask(getActivity(),
							new UpdateNewsAsyncTask().execute(mode));
				}
			});

			mTextView1 = (TextView) rootView.findViewById(R.id.textView1);
			mTextView1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tapped tab turns transparent and the other gets the plate colour,
					// marking the selected mode before the reload.
					mode = News.NEWS_PROJECT;
					mTextView2.setBackgroundColor(getResources().getColor(R.color.moon_light_plate));
					mTextView1.setBackgroundColor(Color.TRANSPARENT);
					CydatraActivity.addTask(getActivity(),
							new UpdateNewsAsyncTask().execute(mode));
				}
			});
			mTextView2 = (TextView) rootView.findViewById(R.id.textView2);
			mTextView2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mode = News.NEWS_FEDERATIONS;
					mTextView1.setBackgroundColor(getResources().getColor(R.color.moon_light_plate));
					mTextView2.setBackgroundColor(Color.TRANSPARENT);
					CydatraActivity.addTask(getActivity(),
							new UpdateNewsAsyncTask().execute(mode));
				}
			});
		}
		return rootView;
	}

	private void updateAdapter(ArrayList<News> news, int mode) {
		NewsEndlessAdapter a = new NewsEndlessAdapter(getActivity(), news, mode,
				NewsMasterDetailFragment.this);
		// A new adapter, rather than adding to the old one, resets the paging offset and
		// end-of-list state for the new list and mode.
		mListView1.getRefreshableView().setAdapter(a);
	}

	@Override
	public void onFragmentNewsListItemClick(News n) {
		if (n.getMode() == News.NEWS_NEWSPAPERS) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.news-portal.example" + n.getTarget()));
			startActivity(browserIntent);
		} else {
			// Items without full text are fetched first, and LoadArticleAsyncTask opens
			// NewsActivity only when the fetch succeeds, so NewsArticleFragment receives the large
			// text.
			if (n.getLargeText() == null)
				CydatraActivity.addTask(getActivity(), new LoadArticleAsyncTask().execute(n));
			else {
				Intent intent = new Intent(getActivity(), NewsActivity.class);
				intent.putExtra(NewsActivity.DATA_KEY_NEWS, n);
				startActivity(intent);
			}
		}
	}

	private class LoadArticleAsyncTask extends AsyncTask<News, Void, Exception> {
		private News n;
		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(News... params) {
			Exception result;
			// Kept so that onPostExecute passes this same News, now filled by loadFullContent, to
			// NewsActivity.
			n = params[0];
			try {
				n.loadFullContent(((CydatraActivity) getActivity()).getSessionData());
				result = null;
			} catch (Exception e) {
				// The failure is returned rather than thrown, so onPostExecute can show it after
				// dismissing the progress dialog.
				result = e;
			}
			return (result);
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			CydatraActivity.dismissProgressDialog(getActivity());
			if (resultCode == null) {
				Intent intent = new Intent(getActivity(), NewsActivity.class);
				intent.putExtra(NewsActivity.DATA_KEY_NEWS, n);
				startActivity(intent);
			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
			}
		}
	}

	private class UpdateNewsAsyncTask extends AsyncTask<Integer, Void, Exception> {
		private ArrayList<News> news;
		/**
		 * Captured from the execute argument, so the results go to the mode the task started with
		 * even if a tab switch changed the fragment's mode in the meantime.
		 */
		private int mode;

		@Override
		protected Exception doInBackground(Integer... params) {
			Exception result;
			try {
				mode = params[0];
				// Offset 0 loads the first page; NewsEndlessAdapter continues from one page in.
				news = News.loadNews(((CydatraActivity) getActivity()).getSessionData(), 0, mode);
				result = null;
			} catch (IOException e) {
				result = e;
			}
			return (result);
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			mListView1.onRefreshComplete();
			if (resultCode == null) {
				// Only project news is stored back in the activity, where onCreateView reads it to
				// seed the list.
				if (mode == News.NEWS_PROJECT)
					((CydatraActivity) getActivity()).setProjectNews(news);
				updateAdapter(news, mode);
			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
			}
		}
	}
}
