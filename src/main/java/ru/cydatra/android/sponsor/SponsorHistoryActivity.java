/*
 * Lists a team's past sponsors, one row per sponsor with its season, under a header, with a button
 * that loads sponsor offers for signing. The sponsor and season lists come from the launching
 * intent at first and from saved state after recreation, and they are matched by position. The
 * button runs LoadSponsorSignAsyncTask, which requests signings for three sections and passes each
 * non-empty result to SponsorSigningActivity as a sponsor list plus a season array. The sponsors
 * tutorial is shown once per instance on the first layout pass.
 */
package ru.cydatra.android.sponsor;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.sponsor.SigningWrongSectionException;
import ru.cydatra.model.sponsor.Sponsor;
import ru.cydatra.model.sponsor.SponsorSection;

public class SponsorHistoryActivity extends CydatraActivity implements ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Used both as intent extra keys and as saved-state keys.
	 */
	public static final String DATA_KEY_SPONSORS = "DATA_KEY_SPONSORS";
	public static final String DATA_KEY_SEASONS = "DATA_KEY_SEASONS";

	private ArrayList<Sponsor> mSponsors;
	private ArrayList<Integer> mSeasons;
	/**
	 * Not saved in onSaveInstanceState, so a recreated activity starts at false and shows the
	 * tutorial again.
	 */
	private boolean mTutorialShown = false;

	@Override
	public void onCydatraActivityCreated(Bundle savedInstanceState) {
		// Saved state takes priority over the intent, so the lists restored after recreation are
		// the ones this instance saved.
		if (savedInstanceState != null) {
			mSponsors = (ArrayList<Sponsor>) savedInstanceState.getSerializable(DATA_KEY_SPONSORS);
			mSeasons = savedInstanceState.getIntegerArrayList(DATA_KEY_SEASONS);
		} else {
			mSponsors = (ArrayList<Sponsor>) getIntent().getSerializableExtra(DATA_KEY_SPONSORS);
			mSeasons = getIntent().getIntegerArrayListExtra(DATA_KEY_SEASONS);
		}

		final LinearLayout rootView = new LinearLayout(this);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundResource(R.drawable.moon_background);

		HeaderView hv = new HeaderView(this);
		hv.setText(getString(R.string.sponsor_history));
		rootView.addView(hv);



		View layout = LayoutInflater.from(this).inflate(R.layout.moon_list_button, null);
		ListView list = ((ListView) layout.findViewById(R.id.listView1));
		// The adapter reads mSeasons by the same position as mSponsors.
		SponsorHistoryAdapter adapter = new SponsorHistoryAdapter(this, mSponsors, mSeasons);
		list.setAdapter(adapter);

		Button button1 = ((Button) layout.findViewById(R.id.button1));
		button1.setText(getString(R.string.sponsor_sign).toUpperCase(Locale.getDefault()));
		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				addTask(SponsorHistoryActivity.this, new LoadSponsorSignAsyncTask().execute());
			}
		});

		rootView.addView(layout);

		// This fires on every layout pass and is never removed; mTutorialShown keeps the dialog to
		// one showing.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		setContentView(rootView);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putSerializable(DATA_KEY_SPONSORS, mSponsors);
		outState.putIntegerArrayList(DATA_KEY_SEASONS, mSeasons);
	}

	@Override
	public void onGlobalLayout() {
		if (!mTutorialShown) {
			Tutorial.SPONSORS.showTutorialDialog(this);
			mTutorialShown = true;
		}
	}

	private class LoadSponsorSignAsyncTask extends AsyncTask<Void, Void, Exception> {

		/**
		 * LinkedHashMap iterates in insertion order, so the keys and values copied below keep the
		 * order in which loadSponsorSign filled the map.
		 */
		private LinkedHashMap<Integer, Sponsor> sponsors1, sponsors2, sponsors3;

		@Override
		protected void onPreExecute() {
			showProgressDialog(SponsorHistoryActivity.this);
		}

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				// A SigningWrongSectionException skips only that section and leaves its map null,
				// so the other sections still load; any other exception ends the whole load and is
				// returned.
				try {
					sponsors1 = Sponsor.loadSponsorSign(getSessionData(), SponsorSection.SECTION_1DIVISION_WITH_INTERCUP);
				} catch (SigningWrongSectionException e) {}
				try {
					sponsors2 = Sponsor.loadSponsorSign(getSessionData(), SponsorSection.SECTION_1DIVISION_NO_INTERCUP);
				} catch (SigningWrongSectionException e) {}
				try {
					sponsors3 = Sponsor.loadSponsorSign(getSessionData(), SponsorSection.SECTION_OTHER_DIVISIONS);
				} catch (SigningWrongSectionException e) {}
			} catch (Exception e) {
				return e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog(SponsorHistoryActivity.this);

			if (resultCode == null) {
				Intent intent = new Intent(SponsorHistoryActivity.this, SponsorSigningActivity.class);

				// A null or empty map adds no extras. For example, if only the second section
				// returns three entries, the intent carries DATA_KEY_SPONSORS2 with three sponsors
				// and DATA_KEY_SEASONS2 with three ints, and nothing for sections 1 and 3.
				if (sponsors1 != null && sponsors1.size() != 0) {
					int[] sponsorsSeasons = new int[sponsors1.size()];
					ArrayList<Sponsor> sponsorsList = new ArrayList<Sponsor>(sponsors1.size());
					int i = 0;
					for (Integer key : sponsors1.keySet()) {
						// The same index i is used for both the key and the sponsor, so season i
						// belongs to sponsor i.
						sponsorsSeasons[i++] = key;
						sponsorsList.add(sponsors1.get(key));
					}
					intent.putExtra("DATA_KEY_SPONSORS1", sponsorsList);
					intent.putExtra("DATA_KEY_SEASONS1", sponsorsSeasons);
				}

				if (sponsors2 != null && sponsors2.size() != 0) {
					int[] sponsorsSeasons = new int[sponsors2.size()];
					ArrayList<Sponsor> sponsorsList = new ArrayList<Sponsor>(sponsors2.size());
					int i = 0;
					for (Integer key : sponsors2.keySet()) {
						sponsorsSeasons[i++] = key;
						sponsorsList.add(sponsors2.get(key));
					}
					intent.putExtra("DATA_KEY_SPONSORS2", sponsorsList);
					intent.putExtra("DATA_KEY_SEASONS2", sponsorsSeasons);
				}

				if (sponsors3 != null && sponsors3.size() != 0) {
					int[] sponsorsSeasons = new int[sponsors3.size()];
					ArrayList<Sponsor> sponsorsList = new ArrayList<Sponsor>(sponsors3.size());
					int i = 0;
					for (Integer key : sponsors3.keySet()) {
						sponsorsSeasons[i++] = key;
						sponsorsList.add(sponsors3.get(key));
					}
					intent.putExtra("DATA_KEY_SPONSORS3", sponsorsList);
					intent.putExtra("DATA_KEY_SEASONS3", sponsorsSeasons);
				}
				// Started on any successful run, even when all three sections added no extras.
				startActivity(intent);
			} else {
				showExceptionDialog(resultCode, null);
			}
		}

	}
}
