/*
 * Shows one team's card: a header with a menu, a block of team stats and the player list, and it
 * opens other screens from the menu. The team comes from saved state, the intent extra, the
 * current team, or, for a view intent, a background load by id. setTeam builds the whole layout
 * and stores the team in mTeam, which the loader tasks read later. Each menu task shows progress,
 * loads on a worker thread, returns any exception, then either starts the next screen with the
 * loaded data or shows an error dialog.
 */
package ru.cydatra.android.team;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.cup.CupInfo;
import ru.cydatra.android.cup.CupsActivity;
import ru.cydatra.android.manager.ManagerView;
import ru.cydatra.android.match.ScheduleActivity;
import ru.cydatra.android.player.PlayerActivity;
import ru.cydatra.android.player.PlayerAwardActivity;
import ru.cydatra.android.player.PlayerCompareActivity;
import ru.cydatra.android.player.PlayerContractsActivity;
import ru.cydatra.android.player.PlayersAdapter;
import ru.cydatra.android.player.training.TrainingActivity;
import ru.cydatra.android.sponsor.SponsorHistoryActivity;
import ru.cydatra.android.staff.StaffActivity;
import ru.cydatra.android.structure.StructureActivity;
import ru.cydatra.android.tournaments.tables.TablesActivity;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.player.training.PlayerTraining;
import ru.cydatra.model.sponsor.Sponsor;
import ru.cydatra.model.staff.Staff;
import ru.cydatra.model.structure.Structure;
import ru.cydatra.model.team.Team;
import ru.cydatra.model.team.TeamTitle;
import ru.cydatra.model.tournament.tables.Table;

public class TeamActivity extends CydatraActivity implements ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Key used both for the intent extra and for the saved-state bundle entry that holds the team.
	 */
	public static final String DATA_KEY_TEAM = "team";

	/**
	 * Base year for getSeasonNumber.
	 */
	public static final int YEAR_OF_START = 1996;

	private Team mTeam;

	/**
	 * Guards onGlobalLayout, which runs on every layout pass, so the tutorial dialog is requested
	 * once per activity instance. It is not saved, so a recreated activity starts with false
	 * again.
	 */
	private boolean mTutorialShown = false;

	/**
	 * True only when the shown team is the signed-in manager's own team; it picks the menu and
	 * sets the tutorial-hide extras passed on.
	 */
	private boolean mMyTeam;

	@Override
	public void onCydatraActivityCreated(Bundle savedInstanceState) {
		if (isActionView()) {
			// When one segment or none is present, no task starts and no content view is set here.
			List<String> segm = getIntent().getData().getPathSegments();
			if (segm.size() > 1) {
				// the second path segment carries the team id after a three-character prefix
				int id = Integer.parseInt(segm.get(1).substring(3));
				// The number after the prefix is parsed, so non-digits there throw
				// NumberFormatException on the UI thread.
				addTask(new GetTeamInfoAsyncTask().execute(id));
			}
		} else {
			Team team;
			// Priority order: saved state first, then the intent extra, then the current team from
			// getTeam(). The view-intent branch above ignores saved state and always loads again.
			if (savedInstanceState != null) {
				team = (Team) savedInstanceState.getSerializable(DATA_KEY_TEAM);
			} else {
				team = (Team) getIntent().getSerializableExtra(DATA_KEY_TEAM);
				if (team == null) {
					team = getTeam();
				}
			}
			setTeam(team);
		}
	}

	private void setTeam(final Team team) {
		mTeam = team;

		LinearLayout rootView = new LinearLayout(this);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundResource(R.drawable.moon_team_background);

		HeaderView hv = new HeaderView(this);
		hv.setText(team.getName());

		// The null checks short-circuit left to right, so getTeam().getId() is reached only when
		// getTeam() is non-null.
		mMyTeam = getSessionData() != null && getManager() != null && getTeam() != null && team.getId() == getTeam().getId();

		if (mMyTeam) {
			// The layout listener, and so the tutorial, is attached only for the user's own team.
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);

			hv.setGearEnabled(true);
			// The labels and listeners arrays are paired by index, nine of each here, so adding or
			// moving an entry means changing both arrays in the same place.
			hv.setMenu(new int[] { R.string.schedule, R.string.table, R.string.national_cup, R.string.structure, R.string.staff, R.string.trainings,
					R.string.player_award_title2, R.string.contracts, R.string.sponsors }, new View.OnClickListener[] {
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(TeamActivity.this, ScheduleActivity.class);
							intent.putExtra("DATA_KEY_TEAM", team);
							// Inside this branch mMyTeam is true, so the extra is false.
							intent.putExtra("DATA_KEY_TUTOR_HIDE", !mMyTeam);
							startActivity(intent);
						}
					}, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// No argument is passed; LoadTableAsyncTask reads mTeam instead of
							// params.
							CydatraActivity.addTask(TeamActivity.this, new LoadTableAsyncTask().execute());
						}
					}, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// LoadCupAsyncTask also ignores params and uses mTeam's country.
							CydatraActivity.addTask(TeamActivity.this, new LoadCupAsyncTask().execute());
						}
					}, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							addTask(new LoadStructuresAsyncTask().execute(team));
						}
					}, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							addTask(new LoadStaffAsyncTask().execute(team));
						}
					}, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							addTask(new LoadTrainingsAsyncTask().execute());
						}
					}, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(TeamActivity.this, PlayerAwardActivity.class);
							startActivity(intent);
						}
					}, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(TeamActivity.this, PlayerContractsActivity.class);
							startActivity(intent);
						}
					}, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							CydatraActivity.addTask(TeamActivity.this, new LoadSponsorHistoryAsyncTask().execute());
						}
					} });
		} else {
			// Other teams get a five-entry menu, again paired index by index, ending in player
			// comparison.
			hv.setMenu(new int[] { R.string.schedule, R.string.table, R.string.structure, R.string.staff, R.string.player_comparison }, new View.OnClickListener[] {
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(TeamActivity.this, ScheduleActivity.class);
							intent.putExtra("DATA_KEY_TEAM", team);
							intent.putExtra("DATA_KEY_TUTOR_HIDE", !mMyTeam);
							startActivity(intent);
						}
					}, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							CydatraActivity.addTask(TeamActivity.this, new LoadTableAsyncTask().execute());
						}
					}, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							addTask(new LoadStructuresAsyncTask().execute(team));
						}
					}, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							addTask(new LoadStaffAsyncTask().execute(team));
						}
					}, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(TeamActivity.this, PlayerCompareActivity.class);
							// The whole team is sent under the "players" key.
							intent.putExtra("players", team);
							startActivity(intent);
						}
					} });
		}
		rootView.addView(hv);

		ListView list = new ListView(this);

		rootView.addView(list);

		// Inflated without a parent, this view becomes the list's first row below.
		View header = LayoutInflater.from(this).inflate(R.layout.moon_team_info, null);
		ImageView imageView = (ImageView) header.findViewById(R.id.imageView1);
		Picasso.with(this).load(team.getImagePath()).into(imageView);

		TextView tv = (TextView) header.findViewById(R.id.tv_team_country);
		tv.setText(ObjectResourceMapper.getString(team.getCountry()));
		ManagerView mv = (ManagerView) header.findViewById(R.id.tv_team_manager);
		mv.setManager(team.getManager());
		tv = (TextView) header.findViewById(R.id.tv_team_city);
		tv.setText(team.getCity());
		tv = (TextView) header.findViewById(R.id.tv_team_stadium);
		tv.setText(team.getStadium());
		tv = (TextView) header.findViewById(R.id.tv_team_capacity);
		// The format string gets two grouped numbers: current capacity, then maximum capacity.
		tv.setText(String.format(getString(R.string.team_stadium_capacity), AndroidUtils.getDecimalFormat().format(team.getStadiumCapacity()), AndroidUtils
				.getDecimalFormat().format(team.getStadiumMaxCapacity())));
		tv = (TextView) header.findViewById(R.id.tv_team_money);
		tv.setText(AndroidUtils.getDecimalFormat().format(team.getMoney()) + "$");
		tv = (TextView) header.findViewById(R.id.tv_team_cost);
		tv.setText(AndroidUtils.getDecimalFormat().format(team.getCost()) + "$");
		tv = (TextView) header.findViewById(R.id.tv_team_rating);
		tv.setText(String.valueOf(team.getRating()));
		tv = (TextView) header.findViewById(R.id.tv_team_average_real_level);
		tv.setText(String.valueOf(team.getAverageRealLevel()));
		tv = (TextView) header.findViewById(R.id.tv_team_average_real_level11);
		tv.setText(String.valueOf(team.getAverageRealLevel11()));
		tv = (TextView) header.findViewById(R.id.tv_team_average_talent);
		tv.setText(String.valueOf(team.getAverageTalent()));
		tv = (TextView) header.findViewById(R.id.tv_team_average_age);
		tv.setText(String.valueOf(team.getAverageAge()));
		// Added as a non-selectable header before setAdapter, the order that older Android
		// versions require.
		list.addHeaderView(header, null, false);

		list.setAdapter(new PlayersAdapter(this, team.getPlayers(), new PlayersAdapter.Callbacks() {

			@Override
			public void onPlayerClick(int position) {
				Intent i = new Intent(TeamActivity.this, PlayerActivity.class);
				i.putExtra("player", team.getPlayers().get(position));
				startActivity(i);
			}
		}));

		// Replaces whatever view was set before, including the loading layout from
		// GetTeamInfoAsyncTask.
		setContentView(rootView);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving mTeam lets onCydatraActivityCreated rebuild the screen without loading again.
		outState.putSerializable(DATA_KEY_TEAM, mTeam);
	}

	@Override
	public void onGlobalLayout() {
		if (!mTutorialShown) {
			Tutorial.TEAM.showTutorialDialog(this);
			mTutorialShown = true;
		}
	}

	/**
	 * Loads a team by id for a view intent. The result goes into mTeam on the worker thread and is
	 * read back in onPostExecute on the UI thread.
	 */
	private class GetTeamInfoAsyncTask extends AsyncTask<Integer, Void, Exception> {

		@Override
		protected void onPreExecute() {
			// The loading layout stays until setTeam replaces it on success.
			setContentView(R.layout.moon_loading_url);
		}

		@Override
		protected Exception doInBackground(Integer... params) {
			try {
				mTeam = Team.loadTeam(getSessionData(), getTeamCache(), params[0]);
				return null;
			} catch (Exception e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			if (resultCode == null) {
				setTeam(mTeam);
			} else {
				// On failure there is no team to show, so interrupting progress and dismissing the
				// error dialog both close the activity.
				setProgressDialogOnInterruptListener(new BlurredDialog.OnInterruptListener() {

					@Override
					public void onInterrupt() {
						finish();
					}
				});
				showExceptionDialog(resultCode, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
			}
		}
	}

	/**
	 * Loads the structures of the team passed to execute, by its id, then opens StructureActivity.
	 */
	private class LoadStructuresAsyncTask extends AsyncTask<Team, Void, Exception> {

		private ArrayList<Structure> structures;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Team... params) {
			try {
				structures = Structure.loadStructures(getSessionData(), params[0].getId());
				return null;
			} catch (Exception e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();
			if (resultCode == null) {
				Intent i = new Intent(TeamActivity.this, StructureActivity.class);
				i.putExtra("DATA_KEY_STRUCTURES", structures);
				// mTeam is sent under the team-title key.
				i.putExtra("DATA_KEY_TEAM_TITLE", mTeam);
				i.putExtra("DATA_KEY_TUTOR_HIDE", !mMyTeam);
				startActivity(i);
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}

	/**
	 * The cup is chosen by the country enum's ordinal and the current season number, so reordering
	 * the country enum changes which cup is requested.
	 */
	private class LoadCupAsyncTask extends AsyncTask<Team, Void, Exception> {

		private CupInfo cupInfo;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Team... params) {
			try {
				cupInfo = CupInfo.loadCupInfo(getSessionData(), mTeam.getCountry().ordinal(), getSeasonNumber());
				return null;
			} catch (Exception e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();
			if (resultCode == null) {
				// A load with no exception but no data means no cup for this country and season; a
				// message dialog is shown instead.
				if (cupInfo == null) {
					showSimpleMessageDialog(R.string.table, R.string.cup_error_message, null);
				} else {
					Intent i = new Intent(TeamActivity.this, CupsActivity.class);
					i.putExtra(CupsActivity.DATA_KEY_TABLE, cupInfo);
					i.putExtra(CupsActivity.DATA_KEY_FEDARATION_NAME, mTeam.getCountry().ordinal());
					i.putExtra(CupsActivity.DATA_SHOW_IN_HEADER_STRING, mTeam.getName());
					startActivity(i);
				}
			} else {
				Log.d("myLog", "425 TeamActivity LoadCupAsyncTask resultCode is " + resultCode);
				showExceptionDialog(resultCode, null);
			}
		}
	}

	private class LoadTableAsyncTask extends AsyncTask<Team, Void, Exception> {

		private Table table;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Team... params) {
			try {
				// The league table is looked up from mTeam, not from the task's parameters.
				table = Table.loadTable(getSessionData(), mTeam);
				return null;
			} catch (Exception e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();
			if (resultCode == null) {
				if (table == null) {
					showSimpleMessageDialog(R.string.table, R.string.table_error_message, null);
				} else {
					Intent i = new Intent(TeamActivity.this, TablesActivity.class);
					i.putExtra(TablesActivity.DATA_KEY_TABLE, table);
					i.putExtra(TablesActivity.DATA_KEY_TUTOR_HIDE, !mMyTeam);
					i.putExtra(TablesActivity.DATA_KEY_TEAM_NAME, mTeam.getName());
					startActivity(i);
				}
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}

	private class LoadSponsorHistoryAsyncTask extends AsyncTask<Void, Void, Exception> {

		/**
		 * Maps season to sponsor; LinkedHashMap keeps the order the loader inserted.
		 */
		private LinkedHashMap<Integer, Sponsor> sponsors;

		@Override
		protected void onPreExecute() {
			showProgressDialog(TeamActivity.this);
		}

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				sponsors = Sponsor.loadSponsorHistory(getSessionData());
				return null;
			} catch (Exception e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog(TeamActivity.this);
			if (resultCode == null) {
				if (sponsors.size() == 0) {
					showSimpleMessageDialog(R.string.error, R.string.sponsor_history_empty, null);
				} else {
					Intent intent = new Intent(TeamActivity.this, SponsorHistoryActivity.class);
					// The map is split into two lists in iteration order, so index i of the
					// seasons list matches index i of the sponsors list. The receiving screen
					// depends on that pairing.
					ArrayList<Integer> sponsorsSeasons = new ArrayList<Integer>(sponsors.size());
					ArrayList<Sponsor> sponsorsList = new ArrayList<Sponsor>(sponsors.size());
					for (Integer key : sponsors.keySet()) {
						sponsorsSeasons.add(key);
						sponsorsList.add(sponsors.get(key));
					}
					intent.putExtra("DATA_KEY_SPONSORS", sponsorsList);
					intent.putExtra("DATA_KEY_SEASONS", sponsorsSeasons);
					startActivity(intent);
				}
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}

	private class LoadTrainingsAsyncTask extends AsyncTask<Void, Void, Exception> {

		private PlayerTraining trainings;

		@Override
		protected void onPreExecute() {
			showProgressDialog(TeamActivity.this);
		}

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				trainings = PlayerTraining.loadTrainings(getSessionData());
				return null;
			} catch (Exception e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog(TeamActivity.this);
			if (resultCode == null) {
				Intent target = new Intent(TeamActivity.this, TrainingActivity.class);
				target.putExtra("DATA_KEY_TRAININGS", trainings);
				startActivity(target);
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}

	/**
	 * Current calendar year minus YEAR_OF_START, in the device's default calendar; a year twenty
	 * years after the base gives season 20.
	 */
	public static int getSeasonNumber() {
	    Calendar cal = Calendar.getInstance();
	    return cal.get(Calendar.YEAR) - YEAR_OF_START;
	}

	/**
	 * Takes a TeamTitle; the menus pass a Team, so Team is assignable to TeamTitle.
	 */
	class LoadStaffAsyncTask extends AsyncTask<TeamTitle, Void, Exception> {

		private ArrayList<Staff> staff;

		private TeamTitle team;

		@Override
		protected void onPreExecute() {
			showProgressDialog(TeamActivity.this);
		}

		@Override
		protected Exception doInBackground(TeamTitle... params) {
			try {
				// The argument is kept in a field so onPostExecute can pass the same team on to
				// StaffActivity.
				team = params[0];
				staff = Staff.loadStaffList(getSessionData(), params[0]);
				return null;
			} catch (Exception e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog(TeamActivity.this);
			if (resultCode == null) {
				Intent i = new Intent(TeamActivity.this, StaffActivity.class);
				i.putExtra("DATA_KEY_STAFF", staff);
				i.putExtra("DATA_KEY_TEAM", team);
				i.putExtra("DATA_KEY_TUTOR_HIDE", !mMyTeam);
				startActivity(i);
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}
}
