/*
 * Backs a list of player skills with one row per PlayerSkills constant, in declaration order. Each
 * row shows the mapped label, a "scaled/raw" value pair and an optional plus or minus icon.
 * getView gets the constant from getItem and its value from getSkillForIndex, and both read the
 * shared mPlayer and mContext. The player can be swapped with setPlayer, but both fields must be
 * non-null by the time rows are drawn, since they are dereferenced with !!.
 */
package ru.cydatra.android.presentation.view.player

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.PlayerSkills

class PlayerSkillsAdapter(
        private var mPlayer: Player?,
        private val mContext: Context?,
) : BaseAdapter() {

    /**
     * The row count comes from the enum, not from the player, so the list always has one row per
     * PlayerSkills constant, even when mPlayer is null.
     */
    override fun getCount(): Int {
        return PlayerSkills.values().size
    }

    override fun getItem(position: Int): PlayerSkills {
        return PlayerSkills.values()[position]
    }

    /**
     * The position doubles as the id because the enum order is fixed at runtime.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as is, so every field set below must be overwritten on each
        // bind or the previous row's content would remain.
        val v = convertView ?: LayoutInflater.from(mContext).inflate(R.layout.row_player_stat, null)
        val text = v.findViewById<TextView>(R.id.textView1)
        val textPlus = v.findViewById<ImageView>(R.id.imageView1)
        text.text = mContext!!.getString(ObjectResourceMapper.getString(getItem(position))) + ": " + getSkillForIndex(PlayerSkills.values()[position])
        // This reset runs first because a recycled row may still show an icon from an earlier
        // position.
        textPlus.visibility = View.INVISIBLE
        // statPlus and statMinus are matched against 1-based numbers: the first row (position 0)
        // checks for 1, and the fifth checks for 5.
        val currentStat = position + 1
        if (mPlayer!!.statPlus.contains(currentStat)) {
            textPlus.visibility = View.VISIBLE
            textPlus.setImageResource(R.drawable.plus)
        }
        // This check runs after the plus case, so a number present in both lists ends up showing
        // the minus icon.
        if (mPlayer!!.statMinus.contains(currentStat)) {
            textPlus.visibility = View.VISIBLE
            textPlus.setImageResource(R.drawable.minus)
        }
        return v
    }

    /**
     * Each branch multiplies the skill's c_ field by proc, rounds the product and pairs it with
     * the unscaled field. With c_naves 80 and proc 0.5, the naves row reads "40/80". Any constant
     * not listed throws AssertionError.
     */
    private fun getSkillForIndex(index: PlayerSkills): String {
        return when (index) {
            PlayerSkills.STAT_INDEX_NAVES -> "${Math.round(mPlayer!!.c_naves * mPlayer!!.proc)}/${mPlayer!!.c_naves}"
            PlayerSkills.STAT_INDEX_DRIBLING -> "${Math.round(mPlayer!!.c_dribling * mPlayer!!.proc)}/${mPlayer!!.c_dribling}"
            PlayerSkills.STAT_INDEX_HEAD -> "${Math.round(mPlayer!!.c_head * mPlayer!!.proc)}/${mPlayer!!.c_head}"
            PlayerSkills.STAT_INDEX_DALNY_UDAR -> "${Math.round(mPlayer!!.c_dalny_udar * mPlayer!!.proc)}/${mPlayer!!.c_dalny_udar}"
            PlayerSkills.STAT_INDEX_UDAR -> "${Math.round(mPlayer!!.c_udar * mPlayer!!.proc)}/${mPlayer!!.c_udar}"
            PlayerSkills.STAT_INDEX_OPEKA -> "${Math.round(mPlayer!!.c_opeka * mPlayer!!.proc)}/${mPlayer!!.c_opeka}"
            PlayerSkills.STAT_INDEX_PAS -> "${Math.round(mPlayer!!.c_pas * mPlayer!!.proc)}/${mPlayer!!.c_pas}"
            PlayerSkills.STAT_INDEX_PENALTY -> "${Math.round(mPlayer!!.c_penalty * mPlayer!!.proc)}/${mPlayer!!.c_penalty}"
            PlayerSkills.STAT_INDEX_SHTRAFNIE -> "${Math.round(mPlayer!!.c_shtrafnie * mPlayer!!.proc)}/${mPlayer!!.c_shtrafnie}"
            PlayerSkills.STAT_INDEX_UGLOVIE -> "${Math.round(mPlayer!!.c_uglovie * mPlayer!!.proc)}/${mPlayer!!.c_uglovie}"
            PlayerSkills.STAT_INDEX_OTBOR -> "${Math.round(mPlayer!!.c_otbor * mPlayer!!.proc)}/${mPlayer!!.c_otbor}"
            PlayerSkills.STAT_INDEX_TEHNIKA -> "${Math.round(mPlayer!!.c_tehnika * mPlayer!!.proc)}/${mPlayer!!.c_tehnika}"
            PlayerSkills.STAT_INDEX_VIBOR_POZ -> "${Math.round(mPlayer!!.c_vibor_poz * mPlayer!!.proc)}/${mPlayer!!.c_vibor_poz}"
            PlayerSkills.STAT_INDEX_RABOTOSPOSOBNOST -> "${Math.round(mPlayer!!.c_rabotosposobnost * mPlayer!!.proc)}/${mPlayer!!.c_rabotosposobnost}"
            PlayerSkills.STAT_INDEX_SKOROST -> "${Math.round(mPlayer!!.c_skorost * mPlayer!!.proc)}/${mPlayer!!.c_skorost}"
            PlayerSkills.STAT_INDEX_MOSCH -> "${Math.round(mPlayer!!.c_mosch * mPlayer!!.proc)}/${mPlayer!!.c_mosch}"
            PlayerSkills.STAT_INDEX_VINOSLIVOST -> "${Math.round(mPlayer!!.c_vinoslivost * mPlayer!!.proc)}/${mPlayer!!.c_vinoslivost}"
            PlayerSkills.STAT_INDEX_VIDENIE_POLYA -> "${Math.round(mPlayer!!.c_videnie_polya * mPlayer!!.proc)}/${mPlayer!!.c_videnie_polya}"
            PlayerSkills.STAT_INDEX_KONROL_MYACHA -> "${Math.round(mPlayer!!.c_konrol_myacha * mPlayer!!.proc)}/${mPlayer!!.c_konrol_myacha}"
            PlayerSkills.STAT_INDEX_LIDERSTVO -> "${Math.round(mPlayer!!.c_liderstvo * mPlayer!!.proc)}/${mPlayer!!.c_liderstvo}"
            PlayerSkills.STAT_INDEX_G_VIBOR_POZ -> "${Math.round(mPlayer!!.c_goalkeeper_vibor_poz * mPlayer!!.proc)}/${mPlayer!!.c_goalkeeper_vibor_poz}"
            PlayerSkills.STAT_INDEX_G_REAKCIA -> "${Math.round(mPlayer!!.c_goalkeeper_reakcia * mPlayer!!.proc)}/${mPlayer!!.c_goalkeeper_reakcia}"
            PlayerSkills.STAT_INDEX_G_IGRA_NA_VIHODAH -> "${Math.round(mPlayer!!.c_goalkeeper_igra_na_vihodah * mPlayer!!.proc)}/${mPlayer!!.c_goalkeeper_igra_na_vihodah}"
            PlayerSkills.STAT_INDEX_G_IGRA_RUKAMI -> "${Math.round(mPlayer!!.c_goalkeeper_igra_rukami * mPlayer!!.proc)}/${mPlayer!!.c_goalkeeper_igra_rukami}"
            else -> throw AssertionError()
        }
    }

    /**
     * The new player is read by every later getView call. Rows already on screen keep their old
     * text until the list redraws them, for example after notifyDataSetChanged, which this method
     * does not call.
     */
    fun setPlayer(player: Player?) {
        mPlayer = player
    }
}
