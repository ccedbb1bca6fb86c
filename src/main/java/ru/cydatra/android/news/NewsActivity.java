/*
 * Shows one news item full screen. It builds a vertical layout in code with a header and an empty
 * frame, then takes the News from the saved state or, failing that, from the launching intent. A
 * NewsArticleFragment carrying that News is placed into the frame. onSaveInstanceState stores the
 * News under the same key, so a recreated activity reads it back through the first branch.
 */
package ru.cydatra.android.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.news.News;

public class NewsActivity extends CydatraActivity {

	public static final String DATA_KEY_NEWS = "news";
	private News mNews;

	@Override
	public void onCydatraActivityCreated(Bundle savedInstanceState) {
		LinearLayout ll = new LinearLayout(this);
		ll.setBackgroundResource(R.drawable.moon_background);
		ll.setOrientation(LinearLayout.VERTICAL);
		HeaderView headerView = new HeaderView(this);
		ll.addView(headerView);
		FrameLayout fl = new FrameLayout(this);
		// The fragment transaction below targets this same id, so the two must change together.
		fl.setId(10101011);
		ll.addView(fl);
		// Saved state is checked first, so a recreated activity reuses the stored News instead of
		// rereading the intent.
		if (savedInstanceState != null) {
			mNews = (News) savedInstanceState.getSerializable(DATA_KEY_NEWS);
		} else {
			mNews = (News) getIntent().getSerializableExtra(DATA_KEY_NEWS);
		}
		headerView.setText(getString(R.string.news));

		setContentView(ll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		Fragment newFragment = new NewsArticleFragment();
		Bundle extras = new Bundle();
		extras.putSerializable(NewsArticleFragment.EXTRA_NAME_NEWS, mNews);
		newFragment.setArguments(extras);
		FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
		// replace removes any fragment already in the frame before the new one is added.
		ft1.replace(10101011, newFragment).commit();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps mNews for the restore branch in onCydatraActivityCreated.
		outState.putSerializable(DATA_KEY_NEWS, mNews);
	}

}
