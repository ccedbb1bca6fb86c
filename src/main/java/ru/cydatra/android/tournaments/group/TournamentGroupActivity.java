/*
 * Shows every match group of a tournament season, one MatchGroupView each, stacked in a vertical
 * scroll under a header carrying the passed title. The list and title come from saved state after
 * recreation and from the launching Intent otherwise. They are saved again in onSaveInstanceState.
 * The whole layout is built in code before setContentView.
 */
package ru.cydatra.android.tournaments.group;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Locale;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.tournament.group.MatchGroup;

public class TournamentGroupActivity extends CydatraActivity {

	/**
	 * Plain string keys under which GroupTableActivity puts a Serializable ArrayList of MatchGroup
	 * and the title.
	 */
	public static final String DATA_KEY_GROUP_MATCHES = "DATA_KEY_GROUP_MATCHES";

	public static final String DATA_KEY_TITLE = "DATA_KEY_TITLE";

	private LinearLayout mRootView;

	private LinearLayout mLinearLayout;

	private ArrayList<MatchGroup> mGroupMatches;

	private String mTitle;

	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {

		mRootView = new LinearLayout(this);
		mRootView.setBackgroundResource(R.drawable.moon_background);
		mRootView.setOrientation(LinearLayout.VERTICAL);
		
		mGroupMatches = new ArrayList<MatchGroup>();
		
		// Both values must be present, because mTitle is upper-cased and the list is iterated
		// below, so a missing one throws.
		if (savedInstanceState != null) {
			mGroupMatches = (ArrayList<MatchGroup>) savedInstanceState
					.getSerializable(DATA_KEY_GROUP_MATCHES);
			mTitle = savedInstanceState.getString(DATA_KEY_TITLE);
		} else {
			mGroupMatches = (ArrayList<MatchGroup>) getIntent()
					.getSerializableExtra(DATA_KEY_GROUP_MATCHES);
			mTitle = getIntent().getStringExtra(DATA_KEY_TITLE);
		}


		int dp10 = getResources().getDimensionPixelSize(R.dimen.activity_margin);
		
		HeaderView title = new HeaderView(this);
		mRootView.addView(title);
		title.setText(mTitle.toUpperCase(Locale.getDefault()));

		ScrollView scrollView = new ScrollView(this);
		mRootView.addView(scrollView);
		
		mLinearLayout = new LinearLayout(this);
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		scrollView.addView(mLinearLayout);

		for (int i = 0; i < mGroupMatches.size(); i++) {
			MatchGroup mg = mGroupMatches.get(i);

			MatchGroupView view = new MatchGroupView(this);
			view.setMatchGroup(mg);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			
			// Every group after the first gets a top margin of activity_margin to separate it from
			// the one above.
			lp.setMargins(0, (i == 0 ? 0 : dp10), 0, 0);
			view.setLayoutParams(lp);
			mLinearLayout.addView(view);
		}

		setContentView(mRootView);

	}
	
	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(DATA_KEY_GROUP_MATCHES, mGroupMatches);
        outState.putString(DATA_KEY_TITLE, mTitle);
    }

}
