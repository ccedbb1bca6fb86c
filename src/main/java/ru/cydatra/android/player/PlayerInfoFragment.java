/*
 * Displays one player passed in the fragment arguments: team, position, country name and flag,
 * lists of stats and skills, and a panel of status rows. Each status row is hidden unless its
 * condition holds, and the whole panel is hidden when nothing in it remains to show. The header
 * menu's single item loads the player's transfer info in the background and then opens
 * TransferStatusActivity with the player and that info. The host activity must be a
 * CydatraActivity, since the transfer task and its dialogs go through it.
 */
package ru.cydatra.android.player;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Locale;
import java.util.Map;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.player.transfers.TransferStatusActivity;
import ru.cydatra.android.team.TeamView;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.transfers.TransferInfo;
import ru.cydatra.model.tournament.GameType;

/**
 * @see PlayerInfoFragment#EXTRA_NAME_PLAYER
 */
public class PlayerInfoFragment extends Fragment {
	public static final String EXTRA_NAME_PLAYER = "player";

	private Player mPlayer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// When the fragment has no live activity, it falls back to the default view creation
		// instead of inflating and binding the player.
		if (getActivity() == null || getActivity().isFinishing()) {
			return super.onCreateView(inflater, container, savedInstanceState);
		}

		final View v = inflater.inflate(R.layout.fragment_player_info, container, false);

		// The player argument is required; every binding below dereferences it.
		mPlayer = (Player) getArguments().getSerializable(EXTRA_NAME_PLAYER);

		final TeamView teamv = (TeamView) v.findViewById(R.id.teamView1);
		teamv.setTeam(mPlayer.getTeam());

		TextView tv = (TextView) v.findViewById(R.id.position);
		tv.setText(String.valueOf(mPlayer.getPosition().toString()));

		TextView tv1 = (TextView) v.findViewById(R.id.title);
		// The country is mapped to a string resource id, and the resolved text is upper-cased in
		// the device locale.
		tv1.setText(getString(ObjectResourceMapper.getString(mPlayer.getCountry())).toUpperCase(Locale.getDefault()));

		HeaderView hv = (HeaderView) v.findViewById(R.id.headerView);
		hv.setText(mPlayer.getName().toUpperCase(Locale.getDefault()));
		hv.setMenu(new int[]{R.string.transfer_status}, new View.OnClickListener[]{
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						((CydatraActivity) getActivity()).addTask(new LoadTransferInfoAsyncTask().execute());
					}
				}
		});

		ListView listView = (ListView) v.findViewById(R.id.listView1);
		listView.setAdapter(new PlayerStatsAdapter(mPlayer, getActivity()));
		listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.activity_margin));

		ListView listView1 = (ListView) v.findViewById(R.id.listView2);
		listView1.setAdapter(new PlayerSkillsAdapter(mPlayer, getActivity()));
		listView1.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.activity_margin));

		ImageView imageView1 = ((ImageView) v.findViewById(R.id.list_image));

		// The flag drawable comes from the same country mapping and is loaded asynchronously by
		// Picasso into the image view.
		Picasso.with(getActivity()).load(ObjectResourceMapper.getDrawable(mPlayer.getCountry())).into(imageView1);

		//Player Status Banners
		if (!mPlayer.getStat_is_diskv()) {
			// A disqualification shows its row with the text built by getStat_message_diskv but is
			// not counted in numberOfStatusesShown, so the final panel check tests it separately.
			TableRow tr = (TableRow) v.findViewById(R.id.row_player_stop);
			tr.setVisibility(View.GONE);
		} else {
			TextView tv2 = (TextView) v.findViewById(R.id.tv_player_stop);
			tv2.setText(getStat_message_diskv(mPlayer));
		}

		// Counts the visible status rows other than disqualification, to decide at the end whether
		// the panel is needed.
		int numberOfStatusesShown = 0;
		// stat_nat_team selects at most one of two rows: 1 or -1 fills the gold-star row and hides
		// the silver one, 2 or -2 fills the silver-star row after the first else has hidden the
		// gold one, and any other value hides both. For example, 2 hides the gold row, sets the
		// silver text and leaves the count at 1.
		if (mPlayer.getStat_nat_team() == 1) {
			TextView tv2 = (TextView) v.findViewById(R.id.tv_player_gold_star);
			tv2.setText("Вызван в нац. сборную: основной состав");
			v.findViewById(R.id.row_player_silver_star).setVisibility(View.GONE);
			numberOfStatusesShown++;
		} else if (mPlayer.getStat_nat_team() == -1) {
			TextView tv2 = (TextView) v.findViewById(R.id.tv_player_gold_star);
			tv2.setText("Вызван в нац. сборную: резервный состав");
			v.findViewById(R.id.row_player_silver_star).setVisibility(View.GONE);
			numberOfStatusesShown++;
		} else {
			v.findViewById(R.id.row_player_gold_star).setVisibility(View.GONE);
		}

		if (mPlayer.getStat_nat_team() == 2) {
			TextView tv2 = (TextView) v.findViewById(R.id.tv_player_silver_star);
			tv2.setText("Вызван в мол. сборную: основной состав");
			numberOfStatusesShown++;
		} else if (mPlayer.getStat_nat_team() == -2) {
			TextView tv2 = (TextView) v.findViewById(R.id.tv_player_silver_star);
			tv2.setText("Вызван в мол. сборную: резервный состав");
			numberOfStatusesShown++;
		} else {
			v.findViewById(R.id.row_player_silver_star).setVisibility(View.GONE);
		}

		if (mPlayer.getStat_travm() == 0) {
			TableRow tr = (TableRow) v.findViewById(R.id.row_player_injury);
			tr.setVisibility(View.GONE);
		} else {
			TextView tv2 = (TextView) v.findViewById(R.id.tv_player_injury);
			// The injury text is the label followed directly by the stored number and the suffix,
			// with no space between them.
			tv2.setText("Травмирован на: " + mPlayer.getStat_travm() + "ИД");
			numberOfStatusesShown++;
		}

		if (!mPlayer.isStat_is_pension()) {
			TableRow tr = (TableRow) v.findViewById(R.id.row_player_pens);
			tr.setVisibility(View.GONE);
		} else {
			numberOfStatusesShown++;
		}

		if (!mPlayer.getStat_is_contract()) {
			TableRow tr = (TableRow) v.findViewById(R.id.row_player_contract);
			tr.setVisibility(View.GONE);
		} else {
			numberOfStatusesShown++;
		}

		// A player with no statuses and no disqualification hides the frame; a disqualified player
		// with a count of 0 keeps it visible.
		if (numberOfStatusesShown == 0 && !mPlayer.getStat_is_diskv()) {
			v.findViewById(R.id.frameLayout1).setVisibility(View.GONE);
		}

		// These two rows are hidden for every player, whatever the data.
		v.findViewById(R.id.row_player_plus).setVisibility(View.GONE);
		v.findViewById(R.id.row_player_minus).setVisibility(View.GONE);

		return v;
	}

	/**
	 * Returns an empty string unless the player is disqualified; otherwise it returns a fixed
	 * prefix followed by one item per getDisqualifications entry, made of the count, a separator
	 * and the game type's label, each item ending in a comma.
	 */
	private String getStat_message_diskv(Player player) {
		StringBuilder sb;
		if (!player.getStat_is_diskv()) {
			return "";
		} else {
			sb = new StringBuilder("Дисквалифицирован: ");
		}

		for (Map.Entry<GameType, Integer> e : player.getDisqualifications().entrySet()) {
			sb.append(e.getValue()).append(" ИД - ").append(getString(ObjectResourceMapper.getString(e.getKey()))).append(",");
		}
		// Removes the comma after the last item, so entries with counts 2 and 1 end as the prefix,
		// then item 2, a comma and item 1.
		sb.deleteCharAt(sb.length() - 1);

		return sb.toString();
	}
	
	/**
	 * Every callback casts getActivity() to CydatraActivity, so the host must be a CydatraActivity
	 * and still attached.
	 */
	private class LoadTransferInfoAsyncTask extends AsyncTask<Void, Void, Exception> {

		/**
		 * Set on the background thread and read in onPostExecute only on success.
		 */
		private TransferInfo mTransferInfo;

		@Override
		protected void onPreExecute() {
			((CydatraActivity) getActivity()).showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Void... params) {
			Exception resultCode = null;
			try {
				// A failed load is returned as the result, and onPostExecute shows it through the
				// host's exception dialog instead of opening the transfer screen.
				mTransferInfo = TransferInfo.loadTransferInfos(((CydatraActivity) getActivity()).getSessionData(), mPlayer);
			} catch (Exception e) {
				resultCode = e;
			}
			return resultCode;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			((CydatraActivity) getActivity()).dismissProgressDialog();
			if (resultCode == null) {
				Intent intent = new Intent(getActivity(), TransferStatusActivity.class);
				intent.putExtra(TransferStatusActivity.EXTRA_PLAYER, mPlayer);
				intent.putExtra(TransferStatusActivity.EXTRA_TRANSFER_INFO, mTransferInfo);
				startActivity(intent);

			} else {
				((CydatraActivity) getActivity()).showExceptionDialog(resultCode, null);
			}
		}
	}

}
