/*
 * Shows a match report's players and their replacements as one scrolling list, and opens a
 * player's screen when one is tapped. onCreateView reads two serialized player arrays from the
 * fragment arguments, copies them into typed arrays and passes both to a PlayersGameAdapter. The
 * fragment passes itself to that adapter as the click listener, so taps come back through
 * onPlayerClick.
 */
package ru.cydatra.android.presentation.view.match.report

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.fragment.app.Fragment

import java.io.Serializable

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.presentation.view.player.OnPlayerClickListener
import ru.cydatra.android.presentation.view.player.PlayerActivity

class MatchReportPlayersFragment : Fragment(), OnPlayerClickListener {

    /**
     * Created only in onCreateView, so it stays null until a view has been built.
     */
    private var mListView: ListView? = null
    /**
     * Lateinit and filled only in onCreateView, so reading it before a view is built throws.
     */
    private lateinit var mPlayers: Array<Player?>
    private lateinit var mReplaces: Array<Player?>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When there is no activity or it is finishing, no list is built and the base fragment's
        // view is returned, leaving both arrays uninitialized.
        if (activity != null && !requireActivity().isFinishing) {
            mListView = ListView(activity)
            // A missing argument makes this cast throw, because null cannot be cast to the
            // non-null array type.
            val serializable = requireArguments().getSerializable(DATA_KEY_PLAYERS) as Array<Serializable?>
            mPlayers = arrayOfNulls(serializable.size)
            // Each element is cast to Player? one at a time, so a 3-element argument gives a
            // 3-slot array with any nulls kept in place.
            for (src in serializable.indices) mPlayers[src] = serializable[src] as Player?
            val serializableReplaces = requireArguments().getSerializable(DATA_KEY_REPLACES) as Array<Serializable?>
            mReplaces = arrayOfNulls(serializableReplaces.size)
            for (src in serializableReplaces.indices) mReplaces[src] = serializableReplaces[src] as Player?
            mListView!!.adapter = PlayersGameAdapter(
                activity as CydatraActivity?,
                this,
                mPlayers,
                mReplaces
            )
            return mListView
        } else {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    /**
     * Called by the adapter; the tapped player is sent to PlayerActivity under the "player" extra.
     */
    override fun onPlayerClick(p: Player) {
        val intent = Intent(activity, PlayerActivity::class.java)
        intent.putExtra("player", p)
        startActivity(intent)
    }

    companion object {
        val DATA_KEY_PLAYERS = "DATA_KEY_PLAYERS"
        val DATA_KEY_REPLACES = "DATA_KEY_REPLACES"
    }
}
