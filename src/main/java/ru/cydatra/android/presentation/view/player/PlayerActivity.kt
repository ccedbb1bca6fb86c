/*
 * Shows one Player by hosting a PlayerInfoFragment in a FrameLayout built in code. The player
 * comes from saved state or an intent extra. For a view-action intent with no saved player, an id
 * is parsed from the URI path and loaded through the view model instead. That result arrives as a
 * PlayerEvent collected while the activity is started. mPlayer is the shared state: each source
 * sets it, onSaveInstanceState stores it, and setPlayer passes it to the fragment.
 */
package ru.cydatra.android.presentation.view.player

import android.os.Bundle
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import ru.cydatra.android.model.player.Player
import ru.cydatra.android.presentation.model.player.PlayerEvent
import ru.cydatra.android.presentation.viewmodel.player.PlayerViewModel

@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity<PlayerViewModel, ViewBinding>() {

    companion object {
        const val DATA_KEY_PLAYER = "player"
    }

    /**
     * Stays null until some source supplies a player, and while null nothing is shown.
     */
    private var mPlayer: Player? = null

    /**
     * Fixed id for the container, so the fragment transaction can target it by id.
     */
    private val CONTENT_VIEW_ID = 10101011

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        // A saved player takes priority over the URI, so recreating the activity does not load the
        // player again.
        if (isActionView && savedInstanceState?.getSerializable(DATA_KEY_PLAYER) == null) {
            val pathSegments = intent.data!!.pathSegments
            // With fewer than two path segments no id is parsed and nothing is loaded.
            if (pathSegments.size > 1) {
                // the second path segment carries a 3-character prefix before the player id
                val id = pathSegments[1].substring(3).toInt()
                viewModel.loadPlayer(id)
            }
        }
        else {
            // Saved state wins over the intent extra, and either one may yield null.
            mPlayer =
                if (savedInstanceState != null)
                    savedInstanceState.getSerializable(DATA_KEY_PLAYER) as Player?
                else
                    intent.getSerializableExtra(DATA_KEY_PLAYER) as Player?
            setPlayer()
        }
    }

    override fun getViewBindingType(): Class<ViewBinding> = ViewBinding::class.java

    override fun getViewBinding(): ViewBinding? = null

    override fun getViewModelType(): Class<PlayerViewModel> = PlayerViewModel::class.java

    private fun setPlayer() {
        // A null player leaves the content view unset.
        if (mPlayer != null) {
            val fragment: Fragment = PlayerInfoFragment()

            val frameLayout = FrameLayout(this)
            frameLayout.id = CONTENT_VIEW_ID
            // Each call builds a fresh container, so a later result replaces what was shown
            // before.
            setContentView(frameLayout)

            val bundle = Bundle()
            bundle.putSerializable(DATA_KEY_PLAYER, mPlayer)
            fragment.arguments = bundle

            supportFragmentManager
                .beginTransaction()
                .replace(CONTENT_VIEW_ID, fragment)
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(DATA_KEY_PLAYER, mPlayer)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // repeatOnLifecycle stops collecting below STARTED and restarts on return, so events are
        // handled only while the activity is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    consumeEvent(it) }
            }
        }
    }

    internal fun consumeEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.Error -> onErrorReceived(event.error)
            is PlayerEvent.PlayerResult -> onPlayerResultReceived(event.player)
        }
    }

    private fun onPlayerResultReceived(player: Player) {
        // Storing the result lets onSaveInstanceState keep it across recreation.
        mPlayer = player
        setPlayer()
    }
}
