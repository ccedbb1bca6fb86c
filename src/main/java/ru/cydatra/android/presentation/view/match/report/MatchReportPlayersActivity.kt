/*
 * Hosts MatchReportPlayersFragment under a header, with the whole layout built in code. The two
 * Player arrays and the title come from the intent on first launch and from the saved state on
 * recreation. onSaveInstanceState writes them back under the same companion keys, and the arrays
 * are passed on to the fragment under the fragment's own keys.
 */
package ru.cydatra.android.presentation.view.match.report

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.views.HeaderView

class MatchReportPlayersActivity : CydatraActivity() {

    private lateinit var mPlayers: Array<Player?>
    private lateinit var mReplaces: Array<Player?>
    private var mHeader: String? = null

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        val players: Array<Any>?
        val replaces: Array<Any>?
        if (savedInstanceState != null) {
            // Both arrays must be present in whichever bundle is read, since they are dereferenced
            // with !! below.
            players = savedInstanceState.getSerializable(DATA_KEY_PLAYERS) as Array<Any>?
            replaces = savedInstanceState.getSerializable(DATA_KEY_REPLACES) as Array<Any>?
            mHeader = savedInstanceState.getString(DATA_KEY_TITLE)
        } else {
            players = intent.getSerializableExtra(DATA_KEY_PLAYERS) as Array<Any>?
            replaces = intent.getSerializableExtra(DATA_KEY_REPLACES) as Array<Any>?
            mHeader = intent.getStringExtra(DATA_KEY_TITLE)
        }

        // Copy element by element into typed Player arrays
        mPlayers = arrayOfNulls(players!!.size)
        for (i in players.indices) {
            // Every element must be a Player, or this cast throws ClassCastException.
            mPlayers[i] = players[i] as Player
        }
        mReplaces = arrayOfNulls(replaces!!.size)
        for (i in replaces.indices) {
            mReplaces[i] = replaces[i] as Player
        }

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundResource(R.drawable.moon_background)

        val header = HeaderView(this)
        header.setText(mHeader)
        root.addView(header)

        val playersLayout = FrameLayout(this)
        // The replace call below targets this same literal id, so the two must stay equal.
        playersLayout.id = 10101011
        root.addView(playersLayout)

        val fragment: Fragment = MatchReportPlayersFragment()
        val args = Bundle()
        args.putSerializable(MatchReportPlayersFragment.DATA_KEY_PLAYERS, mPlayers)
        args.putSerializable(MatchReportPlayersFragment.DATA_KEY_REPLACES, mReplaces)
        fragment.arguments = args
        // Runs on every creation, so a recreated activity gets a new fragment built from the
        // restored arrays. The transaction runs after this call returns, by which time the next
        // line has already set the root holding the container as the content view.
        supportFragmentManager.beginTransaction().replace(10101011, fragment).commit()
        setContentView(root)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(DATA_KEY_PLAYERS, mPlayers)
        outState.putSerializable(DATA_KEY_REPLACES, mReplaces)
        // Stored as a Serializable String, which getString reads back in the restore branch.
        outState.putSerializable(DATA_KEY_TITLE, mHeader)
    }
    companion object {
        val DATA_KEY_PLAYERS = "DATA_KEY_PLAYERS"
        val DATA_KEY_REPLACES = "DATA_KEY_REPLACES"
        val DATA_KEY_TITLE = "DATA_KEY_TITLE"
    }
}
