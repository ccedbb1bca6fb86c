/*
 * Shows the host activity's lineup as a list of main and replace slots and fills those slots
 * through a player picker. The host must implement IRequest: onCreateView casts the activity to
 * it, builds a ListView and gives it a PlayerListCompositionAdapter over the host's composition.
 * Tapping a slot stores its combined index in mSelectedItem and starts PlayerSelectActivity with
 * request code 1. onActivityResult then checks the returned player and writes it into the host's
 * main or replace slot. The scroll position is kept in mIndex and mTop across pause, resume and
 * saved state.
 */
package ru.cydatra.android.presentation.view.composition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.tournament.GameType
import ru.cydatra.android.presentation.view.player.PlayerActivity
import ru.cydatra.android.presentation.view.player.PlayerSelectActivity

class PickPlayersFragment : Fragment(), PlayerListCompositionAdapter.Callbacks {
    /**
     * The host activity, set in onCreateView; the later !! uses on it rely on that having run.
     */
    private var mParent: IRequest? = null
    private var mListView: ListView? = null
    /**
     * The combined slot index of the last tapped slot: below playersCount it is a main slot,
     * otherwise a replace slot at the difference. It is saved in the bundle, so the returned
     * player can still be placed after the fragment is recreated.
     */
    private var mSelectedItem = 0
    /**
     * mIndex is the first visible row and mTop is that row's pixel offset from the list top; -1 in
     * mIndex means no position has been captured yet, so onResume skips restoring.
     */
    private var mTop = 0
    private var mIndex = -1
    private var adapter: PlayerListCompositionAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // With no activity, or one that is finishing, no list is built and mParent stays null.
        if (activity == null || requireActivity().isFinishing) return super.onCreateView(inflater, container, savedInstanceState)
        mParent = activity as IRequest?
        mListView = ListView(activity)
        // Must come after mListView is created, since setSchema assigns the adapter to it.
        setSchema(mParent!!.schema)
        if (savedInstanceState != null) {
            mSelectedItem = savedInstanceState.getInt(DATA_KEY_SELECTED)
            mIndex = savedInstanceState.getInt(DATA_KEY_LIST_INDEX)
            mTop = savedInstanceState.getInt(DATA_KEY_LIST_TOP)
            // Restores the scroll position captured before the state was saved; onResume applies
            // the same values again later.
            mListView!!.setSelectionFromTop(mIndex, mTop)
        }
        return mListView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(DATA_KEY_SELECTED, mSelectedItem)
        outState.putInt(DATA_KEY_LIST_INDEX, mIndex)
        outState.putInt(DATA_KEY_LIST_TOP, mTop)
    }

    override fun onResume() {
        super.onResume()
        if (mIndex != -1 && mListView != null) {
            mListView!!.setSelectionFromTop(mIndex, mTop)
        }
    }

    override fun onPause() {
        super.onPause()
        if (mListView != null) {
            // Captured here so onResume can return to the same spot; for example, row 7 scrolled
            // 30 px above the top gives mIndex 7 and mTop -30.
            mIndex = mListView!!.firstVisiblePosition
            val v = mListView!!.getChildAt(0)
            // An empty list has no child row, so the offset falls back to 0.
            mTop = if (v == null) 0 else v.top
        }
    }

    /**
     * Rebuilds the adapter from the host's current composition and swaps it into the list, so
     * every row is redrawn; does nothing while the fragment is not attached.
     */
    fun setSchema(schema: Int) {
        if (!isAdded)
            return
        adapter = PlayerListCompositionAdapter(activity as CydatraActivity?, this, mParent?.composition)
        mListView!!.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or empty result leaves the lineup unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) return
        val gameTid: GameType?
        when (requestCode) {
            1 -> {
                val player = data.getSerializableExtra("player") as Player?
                gameTid = mParent?.futureGame?.gameTid
                // Outside training games, a player whose stat_travm is nonzero is rejected with a
                // dialog and not placed.
                if (gameTid != GameType.TRAINING_GAME && player!!.stat_travm != 0) {
                    val a: CydatraActivity = activity as CydatraActivity
                    a.showSimpleMessageDialog(R.string.error, R.string.dialog_cannot_add_hurt_players, null)
                    return
                }
                if (gameTid != GameType.TRAINING_GAME) {
                    // Disqualification is checked per game type; any positive number of days
                    // blocks the player.
                    val dis = player!!.getDisqualificationDays(gameTid)
                    if (dis > 0) {
                        val a: CydatraActivity = activity as CydatraActivity
                        a.showSimpleMessageDialog(R.string.error, R.string.dialog_this_player_was_disqualified_in_this_type_of_game, null)
                        return
                    }
                }
                // mSelectedItem is the adapter's combined index; with 11 main slots, 3 fills main
                // slot 3 and 13 fills replace slot 2.
                if (mSelectedItem < mParent!!.playersCount) {
                    mParent!!.setPlayer(mSelectedItem, player)
                    adapter!!.notifyDataSetChanged()
                } else {
                    mParent!!.setPlayerReplace(mSelectedItem - mParent!!.playersCount, player)
                    adapter!!.notifyDataSetChanged()
                }
                adapter!!.notifyDataSetChanged()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPlayerButtonClick(position: Int) {
        val intent = Intent(activity, PlayerSelectActivity::class.java)
        // Gathers every filled main and replace slot so the picker knows who is already in the
        // lineup; empty slots are skipped.
        val playersCount: Int = mParent!!.playersCount
        val playersSelected = ArrayList<Player>(playersCount + mParent!!.playerReplaceCount)
        for (i in 0 until playersCount) if (mParent!!.getPlayer(i) != null) playersSelected.add(mParent!!.getPlayer(i)!!)
        for (i in 0 until mParent!!.playerReplaceCount) if (mParent!!.getPlayerReplace(i) != null) playersSelected.add(mParent!!.getPlayerReplace(i)!!)
        intent.putExtra("playersSelected", playersSelected)
        val players = (activity as CydatraActivity).team?.players
        // The team list is copied into an ArrayList so it can go into the intent as a Serializable
        // extra; with no team, the extra is null.
        intent.putExtra("players", players?.let { ArrayList(it) })
        // Stored before launching so onActivityResult knows which slot the returned player fills.
        mSelectedItem = position
        startActivityForResult(intent, 1)
    }

    override fun onPlayerReplaceButtonClick(index: Int) {
        // Empties the replace slot at this replace-only index, which is not the combined index
        // used by onPlayerButtonClick.
        mParent!!.setPlayerReplace(index, null)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Opens the player's detail screen without changing the lineup.
     */
    override fun onPlayerClick(p: Player) {
        val intentDescription = Intent(activity, PlayerActivity::class.java)
        intentDescription.putExtra("player", p)
        startActivity(intentDescription)
    }

    companion object {
        /**
         * Bundle keys for the selected slot and the scroll position.
         */
        private const val DATA_KEY_LIST_INDEX = "DATA_KEY_LIST_INDEX"
        private const val DATA_KEY_LIST_TOP = "DATA_KEY_LIST_TOP"
        private const val DATA_KEY_SELECTED = "DATA_KEY_SELECTED"
    }
}
