/*
 * Deprecated ListView adapter for Player rows built by MyLayoutInflater. getItem and getCount read
 * playersArrayList rather than ArrayAdapter's own storage, so updatePlayers changes the shown data
 * by replacing that field. Row clicks reach Callbacks as positions, not as Player objects.
 */
package ru.cydatra.android.presentation.view.player

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.MyLayoutInflater
import ru.cydatra.android.R
import ru.cydatra.android.model.player.Player

@Deprecated("Use {@link PlayerArrayAdapter} instead")
class PlayersAdapter : ArrayAdapter<Player> {
    private var playersArrayList: List<Player>
    private var mCallbacks: Callbacks
    private var mCommentMode: Int

    constructor(
        context: Context,
        players: Array<Player>,
        callbacks: Callbacks,
    ) : super(context, R.layout.moon_row_player, players) {
        // asList wraps the array without copying it.
        playersArrayList = players.asList()
        mCallbacks = callbacks
        mCommentMode = 0
    }

    constructor(
        context: Context,
        players: List<Player>,
        callbacks: Callbacks,
        commentMode: Int,
    ) : super(context, R.layout.moon_row_player, players as MutableList<Player>) {
        playersArrayList = players
        mCallbacks = callbacks
        mCommentMode = commentMode
    }

    constructor(
        context: Context,
        players: List<Player>,
        callbacks: Callbacks
    ) : super(context, R.layout.moon_row_player, players as MutableList<Player>) {
        playersArrayList = players
        mCallbacks = callbacks
        mCommentMode = 0
    }


    /**
     * Inflates a new row on every call and does not reuse convertView; mCommentMode selects the
     * comment text. The adapter's context must be a CydatraActivity, or the cast throws
     * ClassCastException.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return MyLayoutInflater.inflatePlayerRow(
            context as CydatraActivity,
            getItem(position),
            mCommentMode
        ) { mCallbacks.onPlayerClick(position) }
    }

    override fun getItem(position: Int): Player {
        return playersArrayList[position]
    }

    override fun getCount(): Int {
        return playersArrayList.size
    }

    interface Callbacks {
        fun onPlayerClick(p: Int)
    }

    /**
     * Only the field behind getItem and getCount changes; the list held inside ArrayAdapter keeps
     * its old contents.
     */
    fun updatePlayers(updatedPlayersArrayList: List<Player>) {
        playersArrayList = updatedPlayersArrayList
        notifyDataSetChanged()
    }
}
