/*
 * Shows one tournament's logo, name and menu, and opens a loader for a chosen season. The
 * tournament is picked by an index argument, and `onCreateView` stores it in `mTournament`, which
 * every click handler and background task reads afterwards. "Regulations" opens a text screen at
 * once. The cup, group and qualification entries each open a season picker through
 * `showNewSelectSeasonDialog`. Confirming a season starts the matching `AsyncTask`, which loads
 * the data off the main thread and then opens a screen with the result, or shows an error dialog.
 */
package ru.cydatra.android.tournaments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.TextActivity;
import ru.cydatra.android.tournaments.group.GroupTableActivity;
import ru.cydatra.android.tournaments.qualify.MatchQualifyListActivity;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.match.Match;
import ru.cydatra.model.tournament.TournamentHelper;
import ru.cydatra.model.tournament.TournamentNew;
import ru.cydatra.model.tournament.group.MatchGroupTable;

public class TournamentInfoFragment extends Fragment {
	/**
	 * Argument key whose int value is used as an ordinal into `TournamentNew.values()`; an absent
	 * key reads as 0, giving the first constant.
	 */
	public static final String EXTRA_NAME_TOURNAMENT_INDEX = "tournament_index";
	/**
	 * Mode codes passed to `showNewSelectSeasonDialog`; the dialog's confirm handler compares
	 * against them to choose which load task to run.
	 */
	private static final int MODE_PLAYOFF = 0;
	private static final int MODE_QUALIFY = 1;
	private static final int MODE_GROUP = 2;
	
	private HeaderView headerView;
	private TextView regulationsView;
	private TextView cupView;
	private TextView groupView;
	private TextView qualifyView;
	/**
	 * Set once in `onCreateView`, before any listener can fire; the season dialog and all three
	 * tasks read it, including from background threads.
	 */
	private TournamentNew mTournament;

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		View rootView;
		
		// Only builds the real layout while the host activity is alive; otherwise the base-class
		// view is returned and no fields are set.
		if(getActivity() != null && !getActivity().isFinishing()) {
			rootView = inflater.inflate(R.layout.moon_tournament_info, container, false);
			ImageView logoView = (ImageView) rootView.findViewById(R.id.imageView1);
			
			// An index outside the enum's range throws `ArrayIndexOutOfBoundsException` here.
			mTournament = TournamentNew.values()[getArguments().getInt(EXTRA_NAME_TOURNAMENT_INDEX)];
			
			Picasso.with(getActivity()).load(ObjectResourceMapper.getDrawable(mTournament)).into(logoView);
			
			headerView = (HeaderView) rootView.findViewById(R.id.textView1);
			regulationsView = (TextView) rootView.findViewById(R.id.textView2);
			cupView = (TextView) rootView.findViewById(R.id.textView3);
			groupView = (TextView) rootView.findViewById(R.id.textView4);
			qualifyView = (TextView) rootView.findViewById(R.id.textView5);
			
			// The header shows the name of the tournament's type, mapped first to a string
			// resource id and then resolved to text.
			headerView.setText(getString(ObjectResourceMapper.getString(TournamentHelper.getType(mTournament))));
			
			regulationsView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), TextActivity.class);
					// Passes the resource id mapped from the tournament as the body, and a title
					// built by putting the type's name into the regulations template.
					intent.putExtra("DATA_KEY_TEXT_RESOURCE_ID", ObjectResourceMapper.getString(mTournament));
					intent.putExtra("DATA_KEY_TITLE", String.format(getString(R.string.tournament_regulations_title),
							getString(ObjectResourceMapper.getString(TournamentHelper.getType(mTournament)))));
					TournamentInfoFragment.this.startActivity(intent);
				}
				
			});
			
			cupView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showNewSelectSeasonDialog(MODE_PLAYOFF);
				}
				
			});
			
			groupView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showNewSelectSeasonDialog(MODE_GROUP);
				}
				
			});
			
			qualifyView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showNewSelectSeasonDialog(MODE_QUALIFY);
				}
				
			});
			
			// This tournament offers only regulations and the cup bracket.
			if (mTournament == TournamentNew.HopeCup) {
				groupView.setVisibility(View.GONE);
				qualifyView.setVisibility(View.GONE);
			}
			
			// These two tournaments have no qualification entry, but keep the group entry.
			if (mTournament == TournamentNew.WorldChampionship || mTournament == TournamentNew.WorldYouthChampionship) {
				qualifyView.setVisibility(View.GONE);
			}
		} else {
			rootView = super.onCreateView(inflater, container, savedInstanceState);
		}
		
		return rootView;
	}
	
	/**
	 * Fills two parallel lists, season numbers and their labels, newest first, so a dialog
	 * position maps straight back to a season. It shows them in the activity's spinner dialog with
	 * position 0 preselected, and on confirm starts the load task for `mode`.
	 */
	public void showNewSelectSeasonDialog(final int mode) {
		final ArrayList<Integer> schemasList = new ArrayList<Integer>();
		ArrayList<String> schemasStringList = new ArrayList<String>();
		int season = ((CydatraActivity) getActivity()).getServerState().getSeason();

		// Counts down from the server's current season to the tournament's first season, for
		// example 8, 7, 6, 5 when the first season is 5; if the first season is later than the
		// current one, both lists stay empty.
		for(int i = season; i >= TournamentHelper.getStartingSeason(mTournament); i --) {
			
			if ((mTournament == TournamentNew.WorldChampionship
					|| mTournament == TournamentNew.WorldYouthChampionship) == false) {
				schemasList.add(i);
				schemasStringList.add("Сезон " + i);
				
			} else {
				//ЧМ проводится раз в два сезона, начиная с 3-го
				if (i >= 3 && (i - 3) % 2 == 0) {
					schemasList.add(i);
					schemasStringList.add("Сезон " + i);
				}
			}
		}

		// The dialog takes a plain array, so the labels are copied out of the list in the same
		// order.
		final String[] schemasStrings = new String[schemasStringList.size()];
		
		schemasStringList.toArray(schemasStrings);
		
		((CydatraActivity) getActivity()).showSpinnerYesNoDialog(schemasStrings, 0, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// getResult() is taken as a position in the dialog's list, mapped back to the real
				// season number; with no seasons listed nothing is loaded.
				int position = ((BlurredDialog) dialog).getResult();
				if (position >= schemasList.size()) {
					return;
				}
				int season = schemasList.get(position);
				
				if (mode == MODE_QUALIFY) {
					CydatraActivity.addTask(getActivity(), new LoadQualifyAsyncTask().execute(season));
				} else if (mode == MODE_PLAYOFF) {
					CydatraActivity.addTask(getActivity(), new LoadCupAsyncTask().execute(season));
				} else if (mode == MODE_GROUP) {
					CydatraActivity.addTask(getActivity(), new LoadGroupAsyncTask().execute(season));
				}
			}
		});
 	}
	
	/**
	 * Loads the group table for the tournament's type and the chosen season. A progress dialog is
	 * shown before the load and dismissed afterwards. Any exception is returned instead of thrown,
	 * so the UI thread decides what to show.
	 */
	private class LoadGroupAsyncTask extends AsyncTask<Integer, Void, Exception> {
		private MatchGroupTable mGroups;
		private int mSeason;

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(Integer... params) {
			Exception result = null;
			
			try {
				mSeason = params[0];
				// Runs on a worker thread but still calls `getActivity()` and `getString()`, so it
				// depends on the fragment staying attached; any failure lands in `result`.
				mGroups = MatchGroupTable.load(((CydatraActivity) getActivity()).getSessionData(), TournamentHelper.getType(mTournament),
						getString(ObjectResourceMapper.getString(TournamentHelper.getType(mTournament))), mSeason);
			} catch (Exception e) {
				result = e;
			}
			
			return result;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			// If the activity has gone, no UI work is done, not even dismissing the progress
			// dialog.
			if(getActivity() != null && !getActivity().isFinishing()) {
				CydatraActivity.dismissProgressDialog(getActivity());
				
				if (resultCode == null) {
					// No exception but a null table means there was nothing to load, which gets a
					// plain message rather than the exception dialog.
					if (mGroups != null) {
						Intent intent = new Intent(getActivity(), GroupTableActivity.class);
						intent.putExtra(GroupTableActivity.DATA_KEY_TABLE, mGroups);
						TournamentInfoFragment.this.startActivity(intent);
					} else {
						((CydatraActivity) getActivity()).showSimpleMessageDialog("Ошибка", "Невозможно загрузить турнир. Возможно матчи еще не сыграны.", null);
					}
				} else {
					((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
				}
			}
		}
	}

	/* Used for loading tournament cup */
	private class LoadCupAsyncTask extends AsyncTask<Integer, Void, Exception> {

		/**
		 * Stays null if `loadCupInfo` threw; `onPostExecute` reads it only when no exception was
		 * returned.
		 */
		private TournamentAllInfo mTournamentAllInfo;

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(Integer... params) {
			int season = params[0];
			Exception result = null;
			
			try {
				mTournamentAllInfo = TournamentAllInfo.loadCupInfo(((CydatraActivity) getActivity()).getSessionData(), TournamentHelper.getType(mTournament), season);
			} catch (Exception e) {
				result = e;
			}
			
			return result;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			// Like the group and qualification tasks, this skips all UI work once the activity is
			// gone.
			if(getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			CydatraActivity.dismissProgressDialog(getActivity());
			
			if (resultCode == null) {
				// A loaded result with no game array counts as "not played yet" and shows the same
				// message as the other tasks.
				if (mTournamentAllInfo.getTournametGames() != null) {
					Log.d("myLog","TournamentInfoFragmetn LoadCupAsyncTask mTournamentAllInfo != null "+mTournamentAllInfo.getMetadata().getTournamentName());
					Intent i = new Intent(getActivity(), NewTournamentActivity.class);
 					i.putExtra(NewTournamentActivity.NEW_TOURNAMENT_DATA_KEY_TABLE,
							mTournamentAllInfo);
 					// The tournament type's display name goes along for the next screen's header.
 					i.putExtra(NewTournamentActivity.NEW_TOURNAMENT_DATA_SHOW_IN_HEADER_STRING, getString(ObjectResourceMapper.getString(TournamentHelper.getType(mTournament))));
					TournamentInfoFragment.this.startActivity(i);
				} else {
					((CydatraActivity) getActivity()).showSimpleMessageDialog("Ошибка", "Невозможно загрузить турнир. Возможно матчи еще не сыграны.", null);
				}
			} else {
				Log.d("myLog","425 TeamActivity LoadCupAsyncTask resultCode is "+resultCode);
				((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
			}
		}
	}

	/* Used for qualification loading */
	private class LoadQualifyAsyncTask extends AsyncTask<Integer, Void, Exception> {
		/**
		 * Null when loading failed or returned nothing; either case is handled in `onPostExecute`.
		 */
		private Match[][] mMatches;
		/**
		 * Passed into `loadQualify` and then forwarded unchanged as the sections extra, so its
		 * contents come from that call.
		 */
		private ArrayList<String> mSections = new ArrayList<String>();
		private int mSeason;

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(Integer... params) {
			Exception result = null;
			
			try {
				mSeason = params[0];
				mMatches = Match.loadQualify(((CydatraActivity) getActivity()).getSessionData(), TournamentHelper.getType(mTournament), 
						mSeason, mSections);
			} catch (Exception e) {
				result = e;
			}
			
			return result;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			if(getActivity() != null && !getActivity().isFinishing()) {
				CydatraActivity.dismissProgressDialog(getActivity());
				
				if (resultCode == null) {
					if (mMatches != null) {
						Intent intent = new Intent(getActivity(), MatchQualifyListActivity.class);
						intent.putExtra("DATA_KEY_MATCHES", mMatches);
						intent.putExtra("DATA_KEY_SECTIONS", mSections);
						// The header puts the type's name and the season number into the
						// qualification title template.
						intent.putExtra("DATA_KEY_HEADER", 
								String.format(getString(R.string.tournament_qualify_title), 
										getString(ObjectResourceMapper.getString(TournamentHelper.getType(mTournament))), mSeason));
						TournamentInfoFragment.this.startActivity(intent);
					} else {
						((CydatraActivity) getActivity()).showSimpleMessageDialog("Ошибка", "Невозможно загрузить турнир. Возможно матчи еще не сыграны.", null);
					}
				} else {
					((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
				}
			}
		}
	}
}
