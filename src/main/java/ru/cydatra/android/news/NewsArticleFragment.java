/*
 * Renders one News passed in the arguments under EXTRA_NAME_NEWS as an author line, an optional
 * theme line, and the trimmed full text followed by the date. Tapping the author line starts
 * TaskTemplates.LoadManagerAsyncTask with the host activity and the author's id.
 */
package ru.cydatra.android.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.TaskTemplates;
import ru.cydatra.model.news.News;

public class NewsArticleFragment extends Fragment {
	public final static String EXTRA_NAME_NEWS = "EXTRA_NAME_NEWS";

	private News mNews;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v;
		// With no activity, or one that is finishing, the base Fragment view is returned and no
		// News is read.
		if (getActivity() == null || getActivity().isFinishing()) {
			v = super.onCreateView(inflater, container, savedInstanceState);
		} else {
			LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.moon_show_news, null);
			v = ll;
			final TextView tw1 = (TextView) (ll).findViewById(R.id.textView1);
			final TextView tw2 = (TextView) (ll).findViewById(R.id.textView2);
			final TextView tw3 = (TextView) (ll).findViewById(R.id.textView3);
			// The arguments must hold a News with an author and non-null large text;
			// NewsMasterDetailFragment loads the full content before opening NewsActivity.
			mNews = (News) getArguments().getSerializable(EXTRA_NAME_NEWS);
			tw1.setText(getString(R.string.author) + ": " + mNews.getAuthor().getNickname());
			tw1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					TaskTemplates.LoadManagerAsyncTask lmat = new TaskTemplates.LoadManagerAsyncTask(
							(CydatraActivity) getActivity(), mNews.getAuthor().getId());
					lmat.execute();
				}
			});
			if (mNews.getHeader() != null && !TextUtils.isEmpty(mNews.getHeader())) {
				tw2.setText(getString(R.string.theme) + ": " + mNews.getHeader());
			} else {
				tw2.setVisibility(View.GONE);
			}
			// Example: large text "  Hi \n" with date D gives "Hi", a blank line, "---", then D.
			tw3.setText(mNews.getLargeText().trim() + "\n\n-" + "--\n" + mNews.getDate());
		}
		return v;
	}

}
