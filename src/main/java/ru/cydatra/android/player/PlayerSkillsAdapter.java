/*
 * Lists one row per PlayerSkills constant for a single player, with the skill's label, a
 * "current/base" value and an optional plus or minus marker. Row i maps to the constant at ordinal
 * i. The label comes from ObjectResourceMapper and the value from getSkillForIndex. The marker
 * depends on whether the player's plus or minus collection holds the row's 1-based number.
 * setPlayer swaps the player but does not itself notify the list.
 */
package ru.cydatra.android.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.PlayerSkills;

public class PlayerSkillsAdapter extends BaseAdapter {

	/**
	 * Read on every getView call, so it must be non-null before the list asks for rows.
	 */
	private Player mPlayer;
	private Context mContext;

	public PlayerSkillsAdapter(Player player, Context context) {
		mPlayer = player;
		mContext = context;
	}

	public void setPlayer(Player player) {
		mPlayer = player;
	}

	@Override
	public int getCount() {
		// The row count is fixed by the enum and does not depend on the player.
		return PlayerSkills.values().length;
	}

	@Override
	public PlayerSkills getItem(int position) {
		return PlayerSkills.values()[position];
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, since the set of rows never changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rootView;
		// Reuses a recycled row when the list offers one, so every field set below must be reset
		// on each call.
		if (convertView != null)
			rootView = convertView;
		else
			rootView = LayoutInflater.from(mContext).inflate(
					R.layout.row_player_stat, null);

		TextView tv = (TextView) rootView.findViewById(R.id.textView1);
		ImageView iv = (ImageView) rootView.findViewById(R.id.imageView1);

		tv.setText(mContext.getString(ObjectResourceMapper.getString(getItem(position)))
				+ ": " + getSkillForIndex(PlayerSkills.values()[position]));
		// Hidden first so that a recycled row which showed a marker does not keep it.
		iv.setVisibility(ImageView.INVISIBLE);
		// The plus and minus sets hold 1-based skill numbers, so row 0 is looked up as 1.
		int ptr = position + 1;
		if (mPlayer.getStatPlus().contains(ptr)) {
			iv.setVisibility(ImageView.VISIBLE);
			iv.setImageResource(R.drawable.plus);
		}
		// Checked after the plus set, so for a number present in both, the minus icon ends up
		// shown.
		if (mPlayer.getStatMinus().contains(ptr)) {
			iv.setVisibility(ImageView.VISIBLE);
			iv.setImageResource(R.drawable.minus);
		}
		return rootView;
	}

	/**
	 * Picks the getter that matches the constant, then prints the value scaled by getProc and
	 * rounded, a slash, and the unscaled value; a base of 80 with getProc 0.75 gives "60/80".
	 */
	private String getSkillForIndex(PlayerSkills index) {
		String s;
		if (index == PlayerSkills.STAT_INDEX_NAVES) {
			s = Math.round(mPlayer.getC_naves() * mPlayer.getProc())
					+ "/" + mPlayer.getC_naves();
		} else if (index == PlayerSkills.STAT_INDEX_DRIBLING) {
			s = Math.round(mPlayer.getC_dribling() * mPlayer.getProc())
					+ "/" + mPlayer.getC_dribling();
		} else if (index == PlayerSkills.STAT_INDEX_HEAD) {
			s = Math.round(mPlayer.getC_head() * mPlayer.getProc())
					+ "/" + mPlayer.getC_head();
		} else if (index == PlayerSkills.STAT_INDEX_DALNY_UDAR) {
			s = Math.round(mPlayer.getC_dalny_udar() * mPlayer.getProc())
					+ "/" + mPlayer.getC_dalny_udar();
		} else if (index == PlayerSkills.STAT_INDEX_UDAR) {
			s = Math.round(mPlayer.getC_udar() * mPlayer.getProc())
					+ "/" + mPlayer.getC_udar();
		} else if (index == PlayerSkills.STAT_INDEX_OPEKA) {
			s = Math.round(mPlayer.getC_opeka() * mPlayer.getProc())
					+ "/" + mPlayer.getC_opeka();
		} else if (index == PlayerSkills.STAT_INDEX_PAS) {
			s = Math.round(mPlayer.getC_pas() * mPlayer.getProc())
					+ "/" + mPlayer.getC_pas();
		} else if (index == PlayerSkills.STAT_INDEX_PENALTY) {
			s = Math.round(mPlayer.getC_penalty() * mPlayer.getProc())
					+ "/" + mPlayer.getC_penalty();
		} else if (index == PlayerSkills.STAT_INDEX_SHTRAFNIE) {
			s = Math.round(mPlayer.getC_shtrafnie() * mPlayer.getProc())
					+ "/" + mPlayer.getC_shtrafnie();
		} else if (index == PlayerSkills.STAT_INDEX_UGLOVIE) {
			s = Math.round(mPlayer.getC_uglovie() * mPlayer.getProc())
					+ "/" + mPlayer.getC_uglovie();
		} else if (index == PlayerSkills.STAT_INDEX_OTBOR) {
			s = Math.round(mPlayer.getC_otbor() * mPlayer.getProc())
					+ "/" + mPlayer.getC_otbor();
		} else if (index == PlayerSkills.STAT_INDEX_TEHNIKA) {
			s = Math.round(mPlayer.getC_tehnika() * mPlayer.getProc())
					+ "/" + mPlayer.getC_tehnika();
		} else if (index == PlayerSkills.STAT_INDEX_VIBOR_POZ) {
			s = Math.round(mPlayer.getC_vibor_poz() * mPlayer.getProc())
					+ "/" + mPlayer.getC_vibor_poz();
		} else if (index == PlayerSkills.STAT_INDEX_RABOTOSPOSOBNOST) {
			s = Math.round(mPlayer.getC_rabotosposobnost()
					* mPlayer.getProc()) + "/"
					+ mPlayer.getC_rabotosposobnost();
		} else if (index == PlayerSkills.STAT_INDEX_SKOROST) {
			s = Math.round(mPlayer.getC_skorost() * mPlayer.getProc())
					+ "/" + mPlayer.getC_skorost();
		} else if (index == PlayerSkills.STAT_INDEX_MOSCH) {
			s = Math.round(mPlayer.getC_mosch() * mPlayer.getProc())
					+ "/" + mPlayer.getC_mosch();
		} else if (index == PlayerSkills.STAT_INDEX_VINOSLIVOST) {
			s = Math.round(mPlayer.getC_vinoslivost() * mPlayer.getProc())
					+ "/" + mPlayer.getC_vinoslivost();
		} else if (index == PlayerSkills.STAT_INDEX_VIDENIE_POLYA) {
			s = Math.round(mPlayer.getC_videnie_polya() * mPlayer.getProc())
					+ "/" + mPlayer.getC_videnie_polya();
		} else if (index == PlayerSkills.STAT_INDEX_KONROL_MYACHA) {
			s = Math.round(mPlayer.getC_konrol_myacha() * mPlayer.getProc())
					+ "/" + mPlayer.getC_konrol_myacha();
		} else if (index == PlayerSkills.STAT_INDEX_LIDERSTVO) {
			s = Math.round(mPlayer.getC_liderstvo() * mPlayer.getProc())
					+ "/" + mPlayer.getC_liderstvo();
		} else if (index == PlayerSkills.STAT_INDEX_G_VIBOR_POZ) {
			// The goalkeeper skills follow the same scaled/base format as the field skills.
			s = Math.round(mPlayer.getC_goalkeeper_vibor_poz()
					* mPlayer.getProc()) + "/"
					+ mPlayer.getC_goalkeeper_vibor_poz();
		} else if (index == PlayerSkills.STAT_INDEX_G_REAKCIA) {
			s = Math.round(mPlayer.getC_goalkeeper_reakcia()
					* mPlayer.getProc()) + "/"
					+ mPlayer.getC_goalkeeper_reakcia();
		} else if (index == PlayerSkills.STAT_INDEX_G_IGRA_NA_VIHODAH) {
			s = Math.round(mPlayer.getC_goalkeeper_igra_na_vihodah()
					* mPlayer.getProc()) + "/"
					+ mPlayer.getC_goalkeeper_igra_na_vihodah();
		} else if (index == PlayerSkills.STAT_INDEX_G_IGRA_RUKAMI) {
			s = Math.round(mPlayer.getC_goalkeeper_igra_rukami()
					* mPlayer.getProc()) + "/"
					+ mPlayer.getC_goalkeeper_igra_rukami();
		} else {
			// Reached by a constant with no branch here, so a new PlayerSkills value without its
			// own branch makes its row throw when drawn.
			throw new AssertionError();
		}
		return s;
	}
}
