/*
 * Hosts TransferListFragment in a FrameLayout built in code and passes it the players list. On
 * first creation the list comes from the intent extra; after recreation it comes from the saved
 * state, which onSaveInstanceState fills under the same key. Setup runs in
 * onCydatraActivityCreated, not in onCreate.
 */
package ru.cydatra.android.presentation.view.player.transfers

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.model.player.Player
import timber.log.Timber

class TransferListActivity : CydatraActivity() {
    /**
     * Stays null when neither the saved state nor the intent holds the key.
     */
    private var mPlayers: ArrayList<Player?>? = null
    /**
     * The same id names the container and is the target of replace, so the two must match.
     */
    private val FRAGMENT_CONTAINER_ID = 0x1234
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("TransferListActivity() started!")
    }

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        // Saved state takes priority over the intent. Each call replaces any fragment already in
        // the container with a new one.
        mPlayers = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(DATA_KEY_PLAYERS) as ArrayList<Player?>?
        } else {
            intent.getSerializableExtra(DATA_KEY_PLAYERS) as ArrayList<Player?>?
        }
        val layout = FrameLayout(this)
        layout.id = FRAGMENT_CONTAINER_ID
        setContentView(layout)
        val fragment: Fragment = TransferListFragment()
        val bundle = Bundle()
        bundle.putSerializable(TransferListFragment.DATA_KEY_PLAYERS, mPlayers)
        fragment.arguments = bundle
        supportFragmentManager
                .beginTransaction()
                .replace(FRAGMENT_CONTAINER_ID, fragment)
                .commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key read back in onCydatraActivityCreated.
        outState.putSerializable(DATA_KEY_PLAYERS, mPlayers)
    }

    companion object {
        /**
         * The key is built from the canonical class name, giving
         * "ru.cydatra.android.presentation.view.player.transfers.TransferListActivity.DATA_KEY_PLAYERS".
         */
        val DATA_KEY_PLAYERS = TransferListActivity::class.java.canonicalName + ".DATA_KEY_PLAYERS"
    }
}
