/*
 * Shows a federation's details inside a fragment hosted by a CydatraActivity. onCreateView reads a
 * Federation from the fragment arguments, fills the header, money, tax, stadium and staff rows,
 * and loads the logo through Picasso. The president, national trainer and junior trainer rows
 * start a shared manager-loading task, unless the post holds a ManagerNull. Three buttons start
 * the inner tasks that load comments, cup info or the table, and each task then opens the matching
 * activity. mFederation is set in onCreateView and read by every click handler and inner task, so
 * none of them may run before the view is built.
 */
package ru.cydatra.android.federation;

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

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.TaskTemplates;
import ru.cydatra.android.cup.CupInfo;
import ru.cydatra.android.cup.CupsActivity;
import ru.cydatra.android.tournaments.tables.TablesActivity;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.comment.Comment;
import ru.cydatra.model.federation.Federation;
import ru.cydatra.model.manager.ManagerNull;
import ru.cydatra.model.team.Team;
import ru.cydatra.model.tournament.tables.Table;

public class FederationInfoFragment extends Fragment {

	/**
	 * Argument key under which the caller must put a serializable Federation. onCreateView reads
	 * it unconditionally once an activity is present, so this argument is required.
	 */
	public static final String EXTRA_NAME_FEDERATION = "federation";

	private Federation mFederation;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView;
		if(getActivity() == null || getActivity().isFinishing()){
			/*
			 * Активити нет или она закрывается - возвращаем view по умолчанию
			 */
			rootView = super.onCreateView(inflater, container, savedInstanceState);

		} else {
			rootView = inflater
					.inflate(R.layout.moon_federation_info, container, false);
			// The Federation is kept in mFederation because the click handlers and async tasks
			// created below read it later, after onCreateView has returned.
			mFederation = (Federation) getArguments().getSerializable(
					EXTRA_NAME_FEDERATION);
			HeaderView headerView = (HeaderView) rootView
					.findViewById(R.id.textView1);
			headerView.setText(mFederation.getName());
			TextView tv2 = (TextView) rootView.findViewById(R.id.textView2);
			// Finances and treasury use the shared AndroidUtils decimal format with "$" appended.
			// The transfer tax below gets "%" and no formatting.
			tv2.setText(AndroidUtils.getDecimalFormat().format(
					mFederation.getFinances())
					+ "$");
			TextView tv3 = (TextView) rootView.findViewById(R.id.textView3);
			tv3.setText(AndroidUtils.getDecimalFormat().format(
					mFederation.getTreasury())
					+ "$");
			TextView tv4 = (TextView) rootView.findViewById(R.id.textView4);
			tv4.setText(mFederation.getTransferTax() + "%");
			TextView tv5 = (TextView) rootView.findViewById(R.id.textView5);
			tv5.setText(mFederation.getStadium());
			TextView tv6 = (TextView) rootView.findViewById(R.id.textView6);
			tv6.setText(AndroidUtils.getDecimalFormat().format(
					mFederation.getStadiumCapacity()));
			TextView tv7 = (TextView) rootView.findViewById(R.id.textView7);
			// Each staff row shows the nickname and gets a click handler. The ManagerNull test in
			// that handler keeps an empty post from starting a manager load.
			tv7.setText(mFederation.getPresident().getNickname());
			rootView.findViewById(R.id.tableRow1).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!(mFederation.getPresident() instanceof 
									ManagerNull)) {
								// The task is registered with the hosting activity. The cast
								// assumes that host is a CydatraActivity.
								CydatraActivity.addTask(
										getActivity(),
										new TaskTemplates.LoadManagerAsyncTask(
												(CydatraActivity) getActivity(), 
												mFederation.getPresident().getId()).execute());
							}
						}
					});
			TextView tv8 = (TextView) rootView.findViewById(R.id.textView8);
			tv8.setText(mFederation.getNationalTrainer().getNickname());
			rootView.findViewById(R.id.tableRow2).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!(mFederation.getNationalTrainer() instanceof 
									ManagerNull)) {
								CydatraActivity.addTask(
										getActivity(),
										new TaskTemplates.LoadManagerAsyncTask(
												(CydatraActivity) getActivity(), 
												mFederation.getNationalTrainer().getId())
												.execute());
							}
						}
					});
			TextView tv9 = (TextView) rootView.findViewById(R.id.textView9);
			tv9.setText(mFederation.getJuniorTrainer().getNickname());
			rootView.findViewById(R.id.tableRow3).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!(mFederation.getJuniorTrainer() instanceof 
									ManagerNull)) {
								CydatraActivity.addTask(
										getActivity(),
										new TaskTemplates.LoadManagerAsyncTask(
												(CydatraActivity) getActivity(), 
												mFederation.getJuniorTrainer().getId())
												.execute());
							}
						}
					});
			ImageView federationLogoImage = (ImageView) rootView
					.findViewById(R.id.imageView1);
			// The mapper turns the image path into a bundled drawable id. The aa_unknown result
			// means there is no local match, and the path string itself is then passed to Picasso
			// to load.
			final int federationImageResource = ObjectResourceMapper
					.getDrawable(mFederation.getImagePath());
	
			if (federationImageResource != R.drawable.aa_unknown) {
				Picasso.with(getActivity()).load(federationImageResource)
						.into(federationLogoImage);
			} else {
				Picasso.with(getActivity())
						.load(mFederation.getImagePath()).into(
								federationLogoImage);
			}
	
			// The comments button passes mFederation as the task parameter, which doInBackground
			// reads back as arg[0].
			rootView.findViewById(R.id.button1).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							CydatraActivity.addTask(
									getActivity(),
									new LoadFederationCommentsAsyncTask()
											.execute(mFederation));
						}
					});
	
			rootView.findViewById(R.id.button2).setOnClickListener(
					new View.OnClickListener() {
	
						@Override
						public void onClick(View v) {
							CydatraActivity.addTask(
									getActivity(),
									new LoadCupAsyncTask().execute());
						}
					});
	
			rootView.findViewById(R.id.button3).setOnClickListener(
					new View.OnClickListener() {
	
						@Override
						public void onClick(View v) {
							CydatraActivity.addTask(
									getActivity(),
									new LoadTableAsyncTask().execute());
						}
					});
		}
		return rootView;
	}

	/**
	 * Loads this federation's table in the background, then opens TablesActivity with the table
	 * and the federation id.
	 */
	private class LoadTableAsyncTask extends AsyncTask<Team, Void, Exception> {

		private Table table;

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(Team... params) {
			// Any exception is returned as the task result rather than thrown. This lets
			// onPostExecute tell success (null) from failure on the UI thread.
			try {
				table = Table
						.loadTableByFederationId(
								((CydatraActivity) getActivity())
										.getSessionData(), mFederation.getId());
			} catch (Exception e) {
				return e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			// The progress dialog is dismissed before branching, so it closes on every outcome,
			// whether the task navigates or shows an error dialog.
			CydatraActivity.dismissProgressDialog(getActivity());
			if (resultCode == null) {
				// A load that throws nothing but yields no table shows the table error message
				// instead of opening the tables screen.
				if (table == null) {
					((CydatraActivity) getActivity()).showSimpleMessageDialog(
							R.string.table, R.string.table_error_message, null);
				} else {
					Intent intent = new Intent(getActivity(),
							TablesActivity.class);
					intent.putExtra(TablesActivity.DATA_KEY_TABLE, table);
					intent.putExtra(TablesActivity.DATA_FEDERATION_ID, mFederation.getId());
					startActivity(intent);
				}
			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(
						resultCode, null);
			}
		}
	}

	/**
	 * Fetches cup info for this federation and opens CupsActivity. The federation name is passed
	 * twice, once as the federation name and once as the header string.
	 */
	private class LoadCupAsyncTask extends AsyncTask<Team, Void, Exception> {

		private CupInfo cupInfo;

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(Team... params) {
			try {
				cupInfo = CupInfo.loadCupInfo(((CydatraActivity) getActivity()
						).getSessionData(), mFederation.getId(), 0);
			} catch (Exception e) {
				return e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			CydatraActivity.dismissProgressDialog(getActivity());
			if (resultCode == null) {
				Intent intent = new Intent(getActivity(), CupsActivity.class);
				intent.putExtra(CupsActivity.DATA_KEY_TABLE, cupInfo);
				intent.putExtra(CupsActivity.DATA_KEY_FEDARATION_NAME, mFederation.getName());
				intent.putExtra(CupsActivity.DATA_SHOW_IN_HEADER_STRING, mFederation.getName());
				intent.putExtra(CupsActivity.DATA_FEDERATION_ID, mFederation.getId());
				startActivity(intent);
			} else {
				// Logs the failure before showing the exception dialog to the user.
				Log.d("myLog", "425 TeamActivity LoadCupAsyncTask resultCode is " + resultCode);
				((CydatraActivity) getActivity()).showExceptionDialog(
						resultCode, null);
			}
		}
	}

	private class LoadFederationCommentsAsyncTask extends
			AsyncTask<Federation, Void, Exception> {

		/**
		 * The federation is kept from the task parameter so that onPostExecute can pass it, and
		 * its name as the title, to the comments screen.
		 */
		private Federation federation;
		private ArrayList<Comment> comments;

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(Federation... arg) {
			try {
				federation = arg[0];
				comments = federation
						.loadFederationComments(((CydatraActivity) getActivity()
								).getSessionData(), 0);
			} catch (Exception e) {
				return e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			CydatraActivity.dismissProgressDialog(getActivity());
			if (resultCode == null) {
				Intent intent = new Intent(getActivity(),
						FederationCommentsActivity.class);
				// These literal keys must match the keys that FederationCommentsActivity reads.
				intent.putExtra("federation", federation);
				intent.putExtra("comments", comments);
				intent.putExtra("custom_title", federation.getName());
				startActivity(intent);
			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(
						resultCode, null);
			}
		}
	}
}
