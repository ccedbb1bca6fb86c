/*
 * Lists one row per PlayerStats constant for a player, showing the stat's label and its formatted
 * value, with the row's icon always hidden. Row positions map to enum ordinals, labels come from
 * ObjectResourceMapper, and getStatForIndex chooses the getter and formatting for each constant.
 * It uses the same row layout as PlayerSkillsAdapter but never shows a marker.
 */
package ru.cydatra.android.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.PlayerStats;

public class PlayerStatsAdapter extends BaseAdapter {

	private Player mPlayer;
	private Context mContext;

	public PlayerStatsAdapter(Player player, Context context) {
		mPlayer = player;
		mContext = context;
	}

	public void setPlayer(Player player) {
		mPlayer = player;
	}

	@Override
	public int getCount() {
		// The row count is fixed by the enum.
		return PlayerStats.values().length;
	}

	@Override
	public PlayerStats getItem(int position) {
		return PlayerStats.values()[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rootView;
		// Reuses a recycled row when one is offered, so the text and icon visibility are set on
		// every call.
		if (convertView != null)
			rootView = convertView;
		else
			rootView = LayoutInflater.from(mContext).inflate(
					R.layout.row_player_stat, null);

		TextView tv = (TextView) rootView.findViewById(R.id.textView1);
		ImageView iv = (ImageView) rootView.findViewById(R.id.imageView1);

		tv.setText(mContext.getString(ObjectResourceMapper.getString(getItem(position)))
				+ ": " +  getStatForIndex(PlayerStats.values()[position]));
		// The layout's image has no use in this list, so it is hidden every time, including on
		// recycled rows.
		iv.setVisibility(ImageView.INVISIBLE);
		
		return rootView;
	}
	
	/**
	 * Counts and levels pass through String.valueOf, money values go through
	 * AndroidUtils.getDecimalFormat with "$" appended, and the contract value gets a fixed
	 * two-character suffix.
	 */
	private String getStatForIndex(PlayerStats index) {
		String s;
		if (index == PlayerStats.STAT_INDEX_AGE) {
			s = String.valueOf(mPlayer.getAge());
		} else if (index == PlayerStats.STAT_INDEX_TALENT) {
			s = String.valueOf(mPlayer.getTalent());
		} else if (index == PlayerStats.STAT_INDEX_REAL_LEVEL) {
			s = String.valueOf(mPlayer.getRealLevel());
		} else if (index == PlayerStats.STAT_INDEX_CONTRACT) {
			s = String.valueOf(mPlayer.getContract()) + "\u0418\u0414";
		} else if (index == PlayerStats.STAT_INDEX_SALARY) {
			s = AndroidUtils.getDecimalFormat().format(mPlayer.getSalary())
					+ "$";
		} else if (index == PlayerStats.STAT_INDEX_NOM1) {
			s = AndroidUtils.getDecimalFormat().format(mPlayer.getNom1())
					+ "$";
		} else if (index == PlayerStats.STAT_INDEX_NOM2) {
			s = AndroidUtils.getDecimalFormat().format(mPlayer.getNom2())
					+ "$";
		} else if (index == PlayerStats.STAT_INDEX_FIZA) {
			s = String.valueOf(mPlayer.getFiza());
		} else if (index == PlayerStats.STAT_INDEX_FORM) {
			s = String.valueOf(mPlayer.getForm());
		} else if (index == PlayerStats.STAT_INDEX_MORAL) {
			s = String.valueOf(mPlayer.getMoral());
		} else if (index == PlayerStats.STAT_INDEX_GAMES) {
			s = String.valueOf(mPlayer.getGames());
		} else if (index == PlayerStats.STAT_INDEX_GOALS) {
			s = String.valueOf(mPlayer.getGoals());
		} else if (index == PlayerStats.STAT_INDEX_AVERAGE_RATING) {
			s = String.valueOf(mPlayer.getAverageRating());
		} else if (index == PlayerStats.STAT_INDEX_RED_CARDS) {
			s = String.valueOf(mPlayer.getRedCards());
		} else if (index == PlayerStats.STAT_INDEX_YELLOW_CARDS) {
			s = String.valueOf(mPlayer.getYellowCards());
		} else if (index == PlayerStats.STAT_INDEX_SCHOOL_NAME) {
			// The school name is returned as is; if getSchoolName gives null, the concatenation in
			// getView shows the text "null".
			s = mPlayer.getSchoolName();
		} else if (index == PlayerStats.STAT_INDEX_TL_PRICE) {
			s = String.valueOf(mPlayer.getTl_price());
		} else {
			// A PlayerStats constant without a branch here makes its row throw when drawn.
			throw new AssertionError();
		}
		return s;
	}
}
