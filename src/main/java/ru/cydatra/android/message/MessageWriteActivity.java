/*
 * Hosts a MessageWriteFragment full-screen under a header that reads the write label followed by
 * the recipient. Recipient and theme come from intent extras on first creation and from the saved
 * state after recreation. onSaveInstanceState stores them again, so each recreation sees the same
 * pair.
 */
package ru.cydatra.android.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;

public class MessageWriteActivity extends CydatraActivity {

	@Override
	public void onCydatraActivityCreated(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			mRecipent = savedInstanceState.getString(DATA_KEY_RECIPENT);
			mTheme = savedInstanceState.getString(DATA_KEY_THEME);
		} else {
			mRecipent = getIntent().getStringExtra(DATA_KEY_RECIPENT);
			mTheme = getIntent().getStringExtra(DATA_KEY_THEME);
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundResource(R.drawable.moon_background);

		HeaderView header = new HeaderView(this);
		header.setText(getString(R.string.write) + " " + mRecipent);
		root.addView(header);

		FrameLayout frame = new FrameLayout(this);
		// A fixed id lets the fragment manager find and restore the fragment in this frame after
		// recreation.
		frame.setId(10101011);
		root.addView(frame);

		setContentView(root);

		// After recreation the restored fragment is already in the frame, so a new one is added
		// only when none exists.
		if (getSupportFragmentManager().findFragmentById(10101011) == null) {
			Fragment f = new MessageWriteFragment();
			Bundle b = new Bundle();
			b.putString(MessageWriteFragment.DATA_KEY_RECIPIENT, mRecipent);
			b.putString(MessageWriteFragment.DATA_KEY_THEME, mTheme);
			f.setArguments(b);
			getSupportFragmentManager().beginTransaction()
					.replace(10101011, f).commit();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putString(DATA_KEY_RECIPENT, mRecipent);
		savedInstanceState.putString(DATA_KEY_THEME, mTheme);
	}

	private String mRecipent;
	private String mTheme;

	public static final String DATA_KEY_RECIPENT = "DATA_KEY_RECIPENT";
	public static final String DATA_KEY_THEME = "DATA_KEY_THEME";

}
