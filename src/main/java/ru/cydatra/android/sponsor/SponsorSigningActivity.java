/*
 * Shows a screen for signing sponsor contracts, grouping up to three sponsor lists, each paired
 * with an int array of contract ids, read either from saved state or from the launching intent.
 * Only groups whose list and id array are both present are copied, in order 1, 2, 3, into three
 * parallel lists along with a title resource, and these feed an expandable list adapter. Picking
 * an item asks for confirmation, then runs a background task that signs the contract and reports
 * the returned message or the exception in a dialog. Saving state writes back the six raw values
 * so the groups are rebuilt the same way.
 */
package ru.cydatra.android.sponsor;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.sponsor.Sponsor;

public class SponsorSigningActivity extends CydatraActivity {

	private ArrayList<Sponsor> mSponsors1;
	private int[] mSponsorIds1;
	/**
	 * The SEASONS keys hold the contract id arrays and the SPONSORS keys hold the sponsor lists;
	 * the same keys serve for intent extras and saved state, so a caller must use them.
	 */
	public final static String DATA_KEY_SEASONS1 = "DATA_KEY_SEASONS1";
	public final static String DATA_KEY_SPONSORS1 = "DATA_KEY_SPONSORS1";
	private ArrayList<Sponsor> mSponsors2;
	private int[] mSponsorIds2;
	public final static String DATA_KEY_SEASONS2 = "DATA_KEY_SEASONS2";
	public final static String DATA_KEY_SPONSORS2 = "DATA_KEY_SPONSORS2";
	private ArrayList<Sponsor> mSponsors3;
	private int[] mSponsorIds3;
	public final static String DATA_KEY_SEASONS3 = "DATA_KEY_SEASONS3";
	public final static String DATA_KEY_SPONSORS3 = "DATA_KEY_SPONSORS3";

	/**
	 * Parallel lists: index i in each refers to the same group. If only groups 1 and 3 are
	 * present, index 0 is group 1 and index 1 is group 3, titled other divisions.
	 */
	private ArrayList<Integer> mTitles = new ArrayList<Integer>();
	private ArrayList<int[]> mSponsorIdsList = new ArrayList<int[]>();
	private ArrayList<ArrayList<Sponsor>> mSponsorsList = new ArrayList<ArrayList<Sponsor>>();

	@Override
	public void onCydatraActivityCreated(Bundle savedInstanceState) {
		// Saved state wins over the intent, so a recreated activity uses the values written in
		// onSaveInstanceState.
		if (savedInstanceState != null) {
			mSponsors1 = (ArrayList<Sponsor>) savedInstanceState.getSerializable(DATA_KEY_SPONSORS1);
			mSponsorIds1 = savedInstanceState.getIntArray(DATA_KEY_SEASONS1);
			mSponsors2 = (ArrayList<Sponsor>) savedInstanceState.getSerializable(DATA_KEY_SPONSORS2);
			mSponsorIds2 = savedInstanceState.getIntArray(DATA_KEY_SEASONS2);
			mSponsors3 = (ArrayList<Sponsor>) savedInstanceState.getSerializable(DATA_KEY_SPONSORS3);
			mSponsorIds3 = savedInstanceState.getIntArray(DATA_KEY_SEASONS3);
		} else {
			mSponsors1 = (ArrayList<Sponsor>) getIntent().getSerializableExtra(DATA_KEY_SPONSORS1);
			mSponsorIds1 = getIntent().getIntArrayExtra(DATA_KEY_SEASONS1);
			mSponsors2 = (ArrayList<Sponsor>) getIntent().getSerializableExtra(DATA_KEY_SPONSORS2);
			mSponsorIds2 = getIntent().getIntArrayExtra(DATA_KEY_SEASONS2);
			mSponsors3 = (ArrayList<Sponsor>) getIntent().getSerializableExtra(DATA_KEY_SPONSORS3);
			mSponsorIds3 = getIntent().getIntArrayExtra(DATA_KEY_SEASONS3);
		}

		// A group missing either its list or its ids is dropped entirely, which keeps the three
		// parallel lists the same size.
		if (mSponsors1 != null && mSponsorIds1 != null) {
			mSponsorIdsList.add(mSponsorIds1);
			mSponsorsList.add(mSponsors1);
			mTitles.add(R.string.sponsor_section_1division_with_intercup);
		}

		if (mSponsors2 != null && mSponsorIds2 != null) {
			mSponsorIdsList.add(mSponsorIds2);
			mSponsorsList.add(mSponsors2);
			mTitles.add(R.string.sponsor_section_1division_no_intercup);
		}

		if (mSponsors3 != null && mSponsorIds3 != null) {
			mSponsorIdsList.add(mSponsorIds3);
			mSponsorsList.add(mSponsors3);
			mTitles.add(R.string.sponsor_section_other_divisions);
		}

		// The layout is built in code as a vertical stack with the header above the list.
		LinearLayout root = new LinearLayout(this);
		root.setBackgroundResource(R.drawable.moon_background);
		root.setOrientation(LinearLayout.VERTICAL);

		HeaderView header = new HeaderView(this);
		header.setText(getString(R.string.sponsor_sign));
		root.addView(header);

		ExpandableListView listView = new ExpandableListView(this);
		root.addView(listView);

		// The callback receives the contract id and sponsor of the picked item from the adapter.
		final SponsorSignAdapter adapter = new SponsorSignAdapter(this, mSponsorIdsList, mSponsorsList, mTitles, new SponsorSignAdapter.Callbacks() {
			@Override
			public void onItemClick(final int contractId, final Sponsor sponsor) {
				showYesNoDialog(getString(R.string.sponsor_sign), String.format(getString(R.string.sponsor_sign_are_you_sure), sponsor.getName()), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the positive button starts signing; any other button does nothing.
						if (which == DialogInterface.BUTTON_POSITIVE) {
							addTask(SponsorSigningActivity.this, new GetPlayerInfoAsyncTask().execute(contractId));
						}
					}
				});
			}
		});
		listView.setAdapter(adapter);

		setContentView(root);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only the six original values are stored; the parallel lists are rebuilt from them on
		// creation, and a null value leaves that group out again.
		super.onSaveInstanceState(outState);
		outState.putSerializable(DATA_KEY_SPONSORS1, mSponsors1);
		outState.putIntArray(DATA_KEY_SEASONS1, mSponsorIds1);
		outState.putSerializable(DATA_KEY_SPONSORS2, mSponsors2);
		outState.putIntArray(DATA_KEY_SEASONS2, mSponsorIds2);
		outState.putSerializable(DATA_KEY_SPONSORS3, mSponsors3);
		outState.putIntArray(DATA_KEY_SEASONS3, mSponsorIds3);
	}

	/**
	 * One page per group: each fragment gets that group's contract ids and sponsors as arguments
	 * under the fragment's own keys.
	 */
	private class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = new SponsorSigningFragment();
			Bundle bundle = new Bundle();
			bundle.putIntArray(SponsorSigningFragment.DATA_KEY_CONTRACT_IDS, mSponsorIdsList.get(position));
			bundle.putSerializable(SponsorSigningFragment.DATA_KEY_SPONSORS, mSponsorsList.get(position));
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public int getCount() {
			return mSponsorsList.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String title;
			// The title is found by reference identity between the stored list and the three
			// fields, which holds because the same objects were added; no match raises
			// AssertionError.
			if (mSponsorsList.get(position) == mSponsors1) {
				title = getString(R.string.sponsor_section_1division_with_intercup);
			} else if (mSponsorsList.get(position) == mSponsors2) {
				title = getString(R.string.sponsor_section_1division_no_intercup);
			} else if (mSponsorsList.get(position) == mSponsors3) {
				title = getString(R.string.sponsor_section_other_divisions);
			} else {
				throw new AssertionError();
			}
			return title;
		}
	}

	/**
	 * The progress dialog opens before the call; the background step stores the returned message
	 * and hands back either null or the caught exception.
	 */
	private class GetPlayerInfoAsyncTask extends AsyncTask<Integer, Void, Exception> {

		private String message;

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(SponsorSigningActivity.this);
		}

		@Override
		protected Exception doInBackground(Integer... params) {
			// Any exception is caught and returned rather than thrown, so the choice of dialog is
			// made on the UI thread.
			Exception result;
			try {
				message = Sponsor.signContract(getSessionData(), params[0]);
				result = null;
			} catch (Exception e) {
				result = e;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			// The progress dialog is closed before either the message or the exception dialog is
			// shown.
			CydatraActivity.dismissProgressDialog(SponsorSigningActivity.this);
			if (resultCode == null) {
				showSimpleMessageDialog(getString(R.string.sponsor_sign), message, null);
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}
}
