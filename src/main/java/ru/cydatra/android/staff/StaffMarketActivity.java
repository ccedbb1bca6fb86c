/*
 * Builds a two-pane staff market screen in code: a header above a horizontal row in which a list
 * of post names takes 4 of 10 weight units and a frame for market content takes 6. Tapping a post
 * replaces the frame's content with a new StaffListMarketFragment for that post, passing the
 * post's ordinal as its argument.
 */
package ru.cydatra.android.staff;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.MasterAdapter;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.staff.Post;

public class StaffMarketActivity extends CydatraActivity {
	
	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		LinearLayout l = new LinearLayout(this);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setBackgroundResource(R.drawable.moon_background);
		HeaderView mHeaderView = new HeaderView(this);
		mHeaderView.setText(getString(R.string.staff_market));
		l.addView(mHeaderView);
		LinearLayout layContainer = new LinearLayout(this);
		// With weight sum 10 and zero widths, the panes split the row 4:6, e.g. 400 and 600 pixels
		// on a 1000-pixel row, with the small margin taken from the right side of the left pane.
		layContainer.setWeightSum(10);
		layContainer.setOrientation(LinearLayout.HORIZONTAL);
		layContainer.setId(R.id.linearLayout1);
		layContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		final int margin = (int) getResources().getDimension(R.dimen.activity_margin_small);
		LinearLayout.LayoutParams chiefParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 4.0f);
		chiefParams.setMargins(0, 0, margin, 0);
		ListView chiefListView = new ListView(this);
		chiefListView.setLayoutParams(chiefParams);
		chiefListView.setId(R.id.listView1);
		layContainer.addView(chiefListView);
		LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 6.0f);
		FrameLayout childContainer = new FrameLayout(this);
		childContainer.setLayoutParams(childParams);
		// The frame needs a fixed id because fragment transactions and state restore find it
		// through R.id.frameLayout1.
		childContainer.setId(R.id.frameLayout1);
		layContainer.addView(childContainer);
		l.addView(layContainer);
		setContentView(l);
		
		// Labels are added in Post.values() order, so a list position equals the post's ordinal,
		// which onItemClick relies on when mapping the position back to a Post.
		ArrayList<String> list = new ArrayList<String>(Post.values().length);
		for (int i = 0; i < Post.values().length; i++) {
			list.add(i, getString(ObjectResourceMapper.getString(Post.values()[i])));
		}
		MasterAdapter adapter = new MasterAdapter(this, list, true, new MasterAdapter.Callbacks() {
			
			@Override
			public void onItemClick(int position) {
				transact(Post.values()[position]);
			}
		});
		chiefListView.setAdapter(adapter);
		
		// Opens the CHIEF_TRAINER market first so the right pane is never empty at start; a
		// re-created screen keeps the restored one.
		if (savedInstanceState == null) {
			transact(Post.CHIEF_TRAINER);
		}
		
	}
	
	/**
	 * Each call builds a fresh fragment and replaces whatever the frame holds, so only one post's
	 * list is shown. The transaction is not added to the back stack, so Back leaves the activity
	 * instead of returning to the previous post.
	 */
	private void transact(Post post) {
		Fragment fragment = new StaffListMarketFragment();
		Bundle arguments = new Bundle();
		arguments.putInt(StaffListMarketFragment.DATA_KEY_INDEX, post.ordinal());
		fragment.setArguments(arguments);
		getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout1, fragment).commit();
	}
	
}
