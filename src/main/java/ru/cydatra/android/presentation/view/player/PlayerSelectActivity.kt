/*
 * Lets the user pick one player from a list and returns that player to the caller as an activity
 * result. The title, mode and the selected and available lists come from the launching intent on a
 * fresh start and from the saved bundle after recreation, under the same keys that
 * onSaveInstanceState writes. Players already selected are filtered out of the available list
 * before it is shown through PlayerSelectAdapter. The adapter calls back into this activity on row
 * clicks: a title click opens the player's detail screen, and the select button finishes with the
 * chosen player.
 */
package ru.cydatra.android.presentation.view.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ListView

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.views.HeaderView

class PlayerSelectActivity : CydatraActivity(), PlayerSelectAdapter.Callbacks {
    private var mTitle: String? = null
    private var mMode = 0
    /**
     * Both lists may stay null until onCydatraActivityCreated runs; after it the available list is
     * never null.
     */
    private var mPlayersAvailable: ArrayList<Player>? = null
    private var mPlayersSelected: ArrayList<Player>? = null

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        val ctx: Context = this
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundResource(R.drawable.moon_background)

        val headerView = HeaderView(ctx)
        headerView.setText(getString(R.string.select_player))
        // A null bundle means a fresh start, so inputs are read from the intent; otherwise they
        // are restored from the bundle.
        if (savedInstanceState == null) {
            mTitle = intent.getStringExtra(DATA_KEY_TITLE)
            mMode = intent.getIntExtra(DATA_KEY_MODE, 0)
            @Suppress("UNCHECKED_CAST")
            mPlayersSelected = intent
                .getSerializableExtra(DATA_KEY_PLAYERS_SELECTED) as ArrayList<Player>?
            @Suppress("UNCHECKED_CAST")
            mPlayersAvailable = intent
                .getSerializableExtra(DATA_KEY_PLAYERS_AVAILABLE) as ArrayList<Player>?
        } else {
            mTitle = savedInstanceState.getString(DATA_KEY_TITLE)
            mMode = savedInstanceState.getInt(DATA_KEY_MODE, 0)
            @Suppress("UNCHECKED_CAST")
            mPlayersSelected = savedInstanceState
                .getSerializable(DATA_KEY_PLAYERS_SELECTED) as ArrayList<Player>?
            @Suppress("UNCHECKED_CAST")
            mPlayersAvailable = savedInstanceState
                .getSerializable(DATA_KEY_PLAYERS_AVAILABLE) as ArrayList<Player>?
        }

        // With no list passed in, every player of team is offered; copying into a new ArrayList
        // keeps the removals below out of team's own list.
        if (mPlayersAvailable == null) {
            mPlayersAvailable = ArrayList(team!!.players)
        }
        // Drop the already selected players from the available list
        if (mPlayersSelected != null) {
            for (player in mPlayersSelected!!) {
                var i = 0
                while (i < mPlayersAvailable!!.size) {
                    val p = mPlayersAvailable!![i]
                    if (p.id == player.id) {
                        mPlayersAvailable!!.removeAt(i)
                        // Step back after a removal so the element shifted into index i is checked
                        // too; e.g. ids [3,5,5,7] with 5 selected: removing at 1 gives [3,5,7], i
                        // returns to 1, and the second 5 goes, leaving [3,7].
                        i--
                    }
                    i++
                }
            }
        }
        root.addView(headerView)
        val listView = ListView(ctx)
        val listViewLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.FILL_PARENT,
            LinearLayout.LayoutParams.FILL_PARENT
        )
        root.addView(listView, listViewLayoutParams)

        // A title given by the caller replaces the default select-player header text.
        if (mTitle != null) {
            headerView.setText(mTitle!!)
        }

        listView.adapter = PlayerSelectAdapter(mPlayersAvailable, ctx, mMode, this)
        setContentView(root)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(DATA_KEY_PLAYERS_SELECTED, mPlayersSelected)
        // The saved available list is already filtered, so after a restore the filter loop finds
        // no matches and changes nothing.
        outState.putSerializable(DATA_KEY_PLAYERS_AVAILABLE, mPlayersAvailable)
        outState.putInt(DATA_KEY_MODE, mMode)
        outState.putString(DATA_KEY_TITLE, mTitle)
    }

    override fun onBtnSelectClick(p: Player?) {
        val intent = Intent()
        // The caller reads the chosen player from the "player" extra of the result.
        intent.putExtra("player", p)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onTitleClick(p: Player?) {
        // The selection screen is not finished here, so going back returns to it.
        val intent = Intent(this, PlayerActivity::class.java)
        intent.putExtra("player", p)
        startActivity(intent)
    }

    companion object {
        /**
         * These keys are shared by the launching intent and the saved-state bundle.
         */
        const val DATA_KEY_TITLE = "title"
        const val DATA_KEY_MODE = "mode"
        const val DATA_KEY_PLAYERS_SELECTED = "playersSelected"
        const val DATA_KEY_PLAYERS_AVAILABLE = "players"
    }
}
