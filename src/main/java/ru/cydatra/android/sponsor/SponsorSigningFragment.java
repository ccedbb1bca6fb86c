/*
 * Shows one group of sponsors as a padded list, built from the sponsor list and contract id array
 * passed as arguments. Tapping a row asks for confirmation and then signs the contract whose id
 * sits at the same position, using a background task like the activity's but one that checks
 * whether the fragment is still attached before showing any result.
 */
package ru.cydatra.android.sponsor;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.sponsor.Sponsor;

public class SponsorSigningFragment extends Fragment {

	public final static String DATA_KEY_SPONSORS = "DATA_KEY_SPONSORS";
	private ArrayList<Sponsor> mSponsors;
	public final static String DATA_KEY_CONTRACT_IDS = "DATA_KEY_CONTRACT_IDS";
	private int[] mContractIds;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root;
		// The list is built only while the host activity exists and is not finishing; otherwise
		// the base Fragment's default view, null, is returned.
		if (getActivity() != null && !getActivity().isFinishing()) {
			// Arguments must be set before the view is created, and mSponsors and mContractIds
			// must line up by index.
			mSponsors = (ArrayList<Sponsor>) getArguments().getSerializable(DATA_KEY_SPONSORS);
			mContractIds = getArguments().getIntArray(DATA_KEY_CONTRACT_IDS);

			ListView listView = new ListView(getActivity());
			root = listView;

			int pad = getResources().getDimensionPixelSize(R.dimen.activity_margin);
			listView.setPadding(pad, pad, pad, pad);

			SponsorAdapter adapter = new SponsorAdapter(getActivity(), mSponsors);
			listView.setAdapter(adapter);
			// The confirmation text is made by replacing the literal %s with the sponsor name
			// instead of calling String.format.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
					((CydatraActivity) getActivity()).showYesNoDialog(getString(R.string.sponsor_sign), getString(R.string.sponsor_sign_are_you_sure).replace("%s", mSponsors.get(position).getName()), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == DialogInterface.BUTTON_POSITIVE) {
								// The contract id is taken from the same position as the tapped
								// sponsor.
								CydatraActivity.addTask(getActivity(), new GetPlayerInfoAsyncTask().execute(mContractIds[position]));
							}
						}
					});
				}
			});
		} else {
			root = super.onCreateView(inflater, container, savedInstanceState);
		}
		return root;
	}

	private class GetPlayerInfoAsyncTask extends AsyncTask<Integer, Void, Exception> {

		private String message;

		@Override
		protected void onPreExecute() {
			CydatraActivity.showProgressDialog(getActivity());
		}

		@Override
		protected Exception doInBackground(Integer... params) {
			Exception result;
			try {
				// Session data comes from the host activity, which must be a CydatraActivity.
				message = Sponsor.signContract(((CydatraActivity) getActivity()).getSessionData(), params[0]);
				result = null;
			} catch (Exception e) {
				result = e;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			// If the fragment has been detached by the time the task finishes, the result is
			// dropped and no dialog is shown.
			if (getActivity() == null) {
				return;
			}
			CydatraActivity.dismissProgressDialog(getActivity());
			if (resultCode == null) {
				((CydatraActivity) getActivity()).showSimpleMessageDialog(getString(R.string.sponsor_sign), message, null);
			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
			}
		}
	}
}
