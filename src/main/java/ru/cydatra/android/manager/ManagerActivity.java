/*
 * Shows a manager's profile inside a CydatraActivity. The manager comes from one of three sources:
 * a load by id from a view-action URI through GetManagerInfoAsyncTask, saved state, or the intent
 * extra, with the session's own manager as the fallback. init then inflates the layout and fills
 * every field. When the shown manager is the logged-in one, the header menu offers logout;
 * otherwise it offers writing a message. The manager field is shared by the creation path, the
 * background task and onSaveInstanceState.
 */
package ru.cydatra.android.manager;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.CydatraPreferences;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.message.MessageWriteActivity;
import ru.cydatra.android.team.TeamView;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.manager.Manager;

public class ManagerActivity extends CydatraActivity {

	public static final String DATA_KEY_MANAGER = "manager";

	private Manager manager;

	@Override
	public void onCydatraActivityCreated(Bundle savedInstanceState) {
		// For a view action the URI always drives a fresh load and saved state is not consulted.
		// init runs only after that task succeeds.
		if (isActionView()) {
			final List<String> pathSegments = getIntent().getData()
					.getPathSegments();
			// With one path segment or fewer, nothing is loaded and no layout is set. The second
			// segment loses its first three characters before parsing, so a segment like xyz42
			// yields id 42. A non-numeric remainder makes parseInt throw NumberFormatException.
			if (pathSegments.size() > 1) {
				final int manager_id = Integer.parseInt(pathSegments.get(1)
						.substring(3));
				addTask(new GetManagerInfoAsyncTask().execute(manager_id));
			}
		} else {
			if (savedInstanceState != null) {
				manager = (Manager) savedInstanceState
						.getSerializable(DATA_KEY_MANAGER);
			} else {
				manager = (Manager) getIntent().getSerializableExtra(
						DATA_KEY_MANAGER);
				// With no extra, the activity shows the logged-in manager's own profile.
				if (manager == null) {
					manager = getManager();
				}
			}
			init(manager);
		}

	}

	private void init(final Manager manager) {
		setContentView(R.layout.moon_manager);
		
		HeaderView headerView = (HeaderView) findViewById(R.id.headerView);
		headerView.setText(manager.getNickname());
		
		// The header menu is set up only when there is a session and a current manager. Comparing
		// the ids then chooses between the own-profile logout menu and the write-message menu.
		if (getSessionData() != null) {
			
			if (getManager() != null) {
				if (manager.getId() == getManager().getId()) {
					headerView.setGearEnabled(true);
					headerView.setMenu(new int[] {R.string.logout}, new View.OnClickListener[] {
							new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									onButtonLogoutClick();
								}
							},
					});
				}
				else {
					headerView.setMenu(new int[] {R.string.write}, new View.OnClickListener[] {
							new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(ManagerActivity.this, MessageWriteActivity.class);
									// Prefills the recipient with this manager's nickname and
									// leaves the subject empty.
									intent.putExtra("DATA_KEY_RECIPENT", manager.getNickname());
									intent.putExtra("DATA_KEY_THEME", "");
									startActivity(intent);
								}
							},
					});
				}
			}
		}
		
		final TeamView teamView = (TeamView) findViewById(R.id.tv_manager_team);
		teamView.setTeam(manager.getTeam());

		final TextView countryView = (TextView) findViewById(R.id.tv_manager_country);
		countryView.setText(ObjectResourceMapper.getString(manager.getCountry()));

		final TextView nameView = (TextView) findViewById(R.id.tv_manager_name);
		nameView.setText(manager.getName());

		final TextView sirNameView = (TextView) findViewById(R.id.tv_manager_surname);
		sirNameView.setText(manager.getSurname());

		final TextView birthdayView = (TextView) findViewById(R.id.tv_manager_birthsday);
		birthdayView.setText(manager.getBirthsdayDate());

		final TextView interestsView = (TextView) findViewById(R.id.tv_manager_interests);
		interestsView.setText(manager.getInterests());

		final TextView registrationDateView = (TextView) findViewById(R.id.tv_manager_registration_date);
		registrationDateView.setText(manager.getRegistrationDate());

		final TextView cityView = (TextView) findViewById(R.id.tv_manager_city);
		cityView.setText(manager.getCity());

		final TextView icqView = (TextView) findViewById(R.id.tv_manager_icq);
		icqView.setText(manager.getIcq());

		final TextView skypeView = (TextView) findViewById(R.id.tv_manager_skype);
		skypeView.setText(manager.getSkype());

		final TextView occupationView = (TextView) findViewById(R.id.tv_manager_occupation);
		occupationView.setText(manager.getDoing());

		final TextView aboutView = (TextView) findViewById(R.id.tv_manager_about);
		aboutView.setText(manager.getAbout());

		final TextView signatureView = (TextView) findViewById(R.id.tv_manager_signature);
		signatureView.setText(manager.getSignature());

		final TextView replacesView = (TextView) findViewById(R.id.tv_manager_replaces);
		replacesView.setText(String.valueOf(manager.getReplaces()));

		final TextView invitationsView = (TextView) findViewById(R.id.tv_manager_invitations);
		// Shows how many invitations there are, not their contents.
		invitationsView.setText(String.valueOf(manager.getInvitations().size()));

		// Money arrives as a string and is parsed to an int before formatting, so a non-numeric
		// value throws. When money is absent, the whole money row is hidden.
		if (manager.getMoney() != null) {

			final TextView currencyView = (TextView) findViewById(R.id.tv_manager_currency);
			currencyView.setText(String
					.format(getString(R.string.fm_format),
							AndroidUtils.getDecimalFormat().format(
									Integer.parseInt(manager.getMoney()))));

		} else {
			findViewById(R.id.tableRow1).setVisibility(View.GONE);
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Lets onCydatraActivityCreated restore the same manager without reloading it.
		outState.putSerializable(DATA_KEY_MANAGER, manager);
	}

	private void onButtonEditClick() {
	}

	private void onButtonSaveClick(final Manager m, final int selected) {
	}

	private void onButtonCancelClick() {
	}

	private void onButtonLogoutClick() {
		// Stored credentials are cleared before the session restarts, so the restart runs without
		// them.
		CydatraPreferences.saveLoginPassword(this, null, null);
		restartCydatraSession();
	}

	private class GetManagerInfoAsyncTask extends
			AsyncTask<Integer, Void, Exception> {

		@Override
		protected void onPreExecute() {
			// The loading layout stays on screen until init replaces it with the profile layout on
			// success.
			setContentView(R.layout.moon_loading_url);
		}

		@Override
		protected Exception doInBackground(final Integer... params) {
			try {
				// Writes the shared manager field on the background thread. onPostExecute reads it
				// only after this method has returned.
				manager = Manager.loadManager(getSessionData(),
						getManagerCache(), params[0]);
			} catch (Exception e) {
				return e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(final Exception resultCode) {
			if (resultCode == null) {
				init(manager);
			} else {
				// On failure, both interrupting the progress dialog and confirming the exception
				// dialog finish the activity, because there is no profile to show.
				setProgressDialogOnInterruptListener(new BlurredDialog.OnInterruptListener() {
					
					@Override
					public void onInterrupt() {
						finish();
					}
				});
				showExceptionDialog(resultCode, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog,
							final int which) {
						finish();
					}
				});
			}
		}
	}
}
