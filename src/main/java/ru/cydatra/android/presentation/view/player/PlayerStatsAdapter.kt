/*
 * Backs a list of general player facts with one row per PlayerStats constant, in declaration
 * order, each reading "label: value". getView takes the label from ObjectResourceMapper and the
 * value from getStatForIndex, which formats the matching field of the shared mPlayer. Rows reuse
 * the skills row layout but always hide its icon. The player can be replaced through setPlayer,
 * and both mPlayer and mContext must be non-null before any row is drawn.
 */
package ru.cydatra.android.presentation.view.player

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.PlayerStats

class PlayerStatsAdapter(
        private var mPlayer: Player?,
        private val mContext: Context?,
) : BaseAdapter() {

    /**
     * The count is fixed by the enum, so the list always has one row per PlayerStats constant,
     * whatever player is set.
     */
    override fun getCount(): Int {
        return PlayerStats.values().size
    }

    override fun getItem(position: Int): PlayerStats {
        return PlayerStats.values()[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = convertView ?: LayoutInflater.from(mContext).inflate(R.layout.row_player_stat, null)
        val text = v.findViewById<TextView>(R.id.textView1)
        val textPlus = v.findViewById<ImageView>(R.id.imageView1)
        text.text = mContext!!.getString(ObjectResourceMapper.getString(getItem(position))) + ": " + getStatForIndex(PlayerStats.values()[position])
        // The layout's icon has no use here, so it is hidden on every bind, including on recycled
        // rows that may have shown it elsewhere.
        textPlus.visibility = View.INVISIBLE
        return v
    }

    /**
     * Plain numbers go through toString. Salary, nom1 and nom2 are formatted with
     * AndroidUtils.decimalFormat and get a trailing "$", and the contract value gets a fixed text
     * suffix. Any constant not listed throws AssertionError.
     */
    private fun getStatForIndex(index: PlayerStats): String {

        return when (index) {
            PlayerStats.STAT_INDEX_AGE -> mPlayer!!.age.toString()
            PlayerStats.STAT_INDEX_TALENT -> mPlayer!!.talent.toString()
            PlayerStats.STAT_INDEX_REAL_LEVEL -> mPlayer!!.realLevel.toString()
            PlayerStats.STAT_INDEX_CONTRACT -> "${mPlayer!!.contract}ИД"
            PlayerStats.STAT_INDEX_SALARY -> "${AndroidUtils.decimalFormat.format(mPlayer!!.salary)}$"
            PlayerStats.STAT_INDEX_NOM1 -> "${AndroidUtils.decimalFormat.format(mPlayer!!.nom1)}$"
            PlayerStats.STAT_INDEX_NOM2 -> "${AndroidUtils.decimalFormat.format(mPlayer!!.nom2)}$"
            PlayerStats.STAT_INDEX_FIZA -> mPlayer!!.fiza.toString()
            PlayerStats.STAT_INDEX_FORM -> mPlayer!!.form.toString()
            PlayerStats.STAT_INDEX_MORAL -> mPlayer!!.moral.toString()
            PlayerStats.STAT_INDEX_GAMES -> mPlayer!!.games.toString()
            PlayerStats.STAT_INDEX_GOALS -> mPlayer!!.goals.toString()
            PlayerStats.STAT_INDEX_AVERAGE_RATING -> mPlayer!!.averageRating.toString()
            PlayerStats.STAT_INDEX_RED_CARDS -> mPlayer!!.redCards.toString()
            PlayerStats.STAT_INDEX_YELLOW_CARDS -> mPlayer!!.yellowCards.toString()
            PlayerStats.STAT_INDEX_SCHOOL_NAME -> mPlayer!!.schoolName
            PlayerStats.STAT_INDEX_TL_PRICE -> mPlayer!!.tl_price.toString()
            else -> throw AssertionError()
        }
    }

    /**
     * Later binds read this player, but visible rows update only when the list redraws them, which
     * this method does not trigger.
     */
    fun setPlayer(player: Player?) {
        mPlayer = player
    }
}
