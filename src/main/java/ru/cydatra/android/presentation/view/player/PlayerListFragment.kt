/*
 * Builds a vertical RecyclerView of players in code rather than from a layout, and forwards taps
 * to an OnPlayerClickListener. The listener is the parent fragment when there is one, otherwise
 * the host activity. The list comes from the "players" argument, or else from the host
 * CydatraActivity's team. The fragment keeps only the list given as an argument.
 */
package ru.cydatra.android.presentation.view.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.presentation.view.player.adapters.PlayerArrayAdapter

class PlayerListFragment : Fragment() {
    private var mCallbacks: OnPlayerClickListener? = null
    private var players: List<Player>? = null

    companion object {
        const val DATA_KEY_PLAYERS = "players"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When there is no activity or it is finishing, this falls back to Fragment's default,
        // which for the no-argument constructor is no view.
        return if (activity == null || activity!!.isFinishing) super.onCreateView(inflater, container, savedInstanceState)
        else {
            // Throws ClassCastException if the chosen host does not implement
            // OnPlayerClickListener.
            mCallbacks = if (parentFragment != null) parentFragment as OnPlayerClickListener? else activity as OnPlayerClickListener?
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val margin = resources.getDimensionPixelSize(R.dimen.activity_margin)
            layoutParams.setMargins(margin, margin, margin, margin)
            val rv = RecyclerView(requireActivity())
            rv.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

            // as? gives null when the argument is missing or is not an ArrayList, which sends the
            // code to the team fallback.
            var players: List<Player>? = requireArguments().getSerializable(DATA_KEY_PLAYERS) as? ArrayList<Player>
            this.players = players

            // Without a players argument the list falls back to the host CydatraActivity's current
            // team, which must be loaded by then.
            if (players == null) {
                val activity = activity as CydatraActivity

                players = activity.team!!.players
            }

            // The callback checks mCallbacks at tap time, so a null listener makes taps do
            // nothing.
            rv.adapter = PlayerArrayAdapter(players, 0) { player: Player ->
                if (mCallbacks != null) mCallbacks!!.onPlayerClick(player)
            }
            // Only an exact ViewPager container gets the margin as padding; subclasses do not
            // match, and a null container throws.
            if (container!!.javaClass == ViewPager::class.java) //падинг для виевпейджера
                rv.setPadding(margin, margin, margin, margin)
            rv
        }
    }
}
