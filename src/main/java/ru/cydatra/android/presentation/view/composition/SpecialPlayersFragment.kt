/*
 * A fragment that shows and edits five set-piece roles (captain first) for a team owned by the
 * host activity, which must implement IRequest. onCreateView inflates five clickable rows, gives
 * them one shared click listener, casts the host to IRequest and fills the labels through
 * updatePlayerNames. Clicking a row stores its role number in selected_item and opens
 * PlayerSelectActivity with the host's players. onActivityResult then writes the returned Player
 * to the matching label and host field. The role assignments live on the host, and selected_item
 * is kept across recreation so a late result still reaches the right role.
 */
package ru.cydatra.android.presentation.view.composition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.cydatra.android.R
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.presentation.view.player.PlayerSelectActivity
import java.util.Locale

class SpecialPlayersFragment : Fragment() {
    /**
     * Set in onCreateView. The click listener and updatePlayerNames dereference it with !!, so
     * neither may run before the view is created.
     */
    private var mParent: IRequest? = null
    private var playerView1: TextView? = null
    private var playerView2: TextView? = null
    private var playerView3: TextView? = null
    private var playerView4: TextView? = null
    private var playerView5: TextView? = null
    /**
     * 0 means no row picked yet, and 1 to 5 is the last clicked row. onActivityResult switches on
     * this value to decide which role the returned player fills.
     */
    private var selected_item = 0
    private var tableRow1: TableRow? = null
    private var tableRow2: TableRow? = null
    private var tableRow3: TableRow? = null
    private var tableRow4: TableRow? = null
    private var tableRow5: TableRow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restored because the fragment may be recreated while the picker is open. Without
            // this, the result would meet selected_item 0, match no branch and be dropped.
            selected_item = savedInstanceState.getInt("selected_item", 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_item", selected_item)
    }

    // Opens the player picker for the role of the clicked row
    var onClickListener = View.OnClickListener { v ->
        var title: String? = null

        // Rows are matched by reference. The number sent as "mode" is the same 1 to 5 index that
        // onActivityResult switches on.
        if (v === tableRow1) {
            selected_item = 1
            title = "Капитан команды:"
        } else if (v === tableRow2) {
            selected_item = 2
            title = "Игрок, выполняющий пенальти:"
        } else if (v === tableRow3) {
            selected_item = 3
            title = "Игрок, выполняющий штрафные удары:"
        } else if (v === tableRow4) {
            selected_item = 4
            title = "Игрок, выполняющий угловые удары:"
        } else if (v === tableRow5) {
            selected_item = 5
            title = "Игрок, выполняющий свободные удары:"
        }
        val intent = Intent(activity, PlayerSelectActivity::class.java)
        // The host's players are copied into a new ArrayList before being put into the Intent as
        // an extra.
        intent.putExtra("players", ArrayList(mParent!!.players.toList()))
        intent.putExtra("mode", selected_item)
        intent.putExtra("title", title)
        // Launched from the fragment, so the result returns to this fragment's onActivityResult
        // under REQUEST_CODE_PICK_PLAYER.
        startActivityForResult(intent, REQUEST_CODE_PICK_PLAYER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the base result without inflating, so the views and mParent stay null.
        if (activity == null || requireActivity().isFinishing)
            return super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_request2, container, false)
        playerView1 = view.findViewById(R.id.playerView1)
        playerView2 = view.findViewById(R.id.playerView2)
        playerView3 = view.findViewById(R.id.playerView3)
        playerView4 = view.findViewById(R.id.playerView4)
        playerView5 = view.findViewById(R.id.playerView5)
        tableRow1 = view.findViewById(R.id.tableRow1)
        tableRow1!!.setOnClickListener(onClickListener)
        tableRow2 = view.findViewById(R.id.tableRow2)
        tableRow2!!.setOnClickListener(onClickListener)
        tableRow3 = view.findViewById(R.id.tableRow3)
        tableRow3!!.setOnClickListener(onClickListener)
        tableRow4 = view.findViewById(R.id.tableRow4)
        tableRow4!!.setOnClickListener(onClickListener)
        tableRow5 = view.findViewById(R.id.tableRow5)
        tableRow5!!.setOnClickListener(onClickListener)
        // Throws ClassCastException if the host activity does not implement IRequest.
        mParent = activity as IRequest?
        updatePlayerNames()
        return view
    }

    /**
     * Public so the host can refresh the labels. It returns early when the fragment is not added.
     * Names are collected only to count the players that exist: ids 0 until playersCount, skipping
     * nulls from getPlayer. For example, a playersCount of 3 with getPlayer(1) null gives 2 names,
     * so the labels are enabled.
     */
    fun updatePlayerNames() {
        if (!isAdded) return

        val names = mParent!!.let {
            val names = ArrayList<String>()
            for (id in 0 until it.playersCount)
                mParent!!.getPlayer(id)?.let { player -> names.add(player.name) }
            names
        }

        if (names.size > 0) {
            playerView1!!.isEnabled = true
            playerView2!!.isEnabled = true
            playerView3!!.isEnabled = true
            playerView4!!.isEnabled = true
            playerView5!!.isEnabled = true

            mParent!!.apply {
                // Each empty role is filled once from the host's findBest method, and the value is
                // stored on the host. Later calls keep whatever the user or an earlier call
                // assigned.
                if (playerCaptain == null)
                    playerCaptain = mParent?.findBestPlayerCaptain()
                // The header is shown as stored here, while onActivityResult shows it uppercased.
                playerView1?.text = playerCaptain!!.header
                if (mParent?.playerPenalty == null)
                    mParent?.let { it.playerPenalty = it.findBestPlayerPenalty() }
                playerView2?.text = mParent?.playerPenalty!!.header
                if (mParent?.playerPenaltyKicks == null)
                    mParent?.let { it.playerPenaltyKicks = it.findBestPlayerPenaltyKicks() }
                playerView3?.text = mParent?.playerPenaltyKicks!!.header
                if (mParent?.playerCornerKicks == null)
                    mParent?.let { it.playerCornerKicks = it.findBestPlayerCornerKicks() }
                playerView4?.text = mParent?.playerCornerKicks!!.header
                if (mParent?.playerFreeKicks == null)
                    mParent?.let { it.playerFreeKicks = it.findBestPlayerFreeKicks() }
                playerView5?.text = mParent?.playerFreeKicks!!.header
            }
        } else {
            // With no players the labels are only disabled, and their text is left unchanged.
            playerView1!!.isEnabled = false
            playerView2!!.isEnabled = false
            playerView3!!.isEnabled = false
            playerView4!!.isEnabled = false
            playerView5!!.isEnabled = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or a missing Intent leaves both the role and the label unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_PICK_PLAYER -> {
                // A missing "player" extra gives null, and nothing is updated.
                val player = data.getSerializableExtra("player") as Player?
                if (player != null) when (selected_item) {
                    // Each branch updates the label and the host field together. Any other
                    // selected_item value, such as 0, matches nothing.
                    1 -> {
                        playerView1!!.text = player.header.uppercase(Locale.getDefault())
                        mParent?.playerCaptain = player
                    }
                    2 -> {
                        playerView2!!.text = player.header.uppercase(Locale.getDefault())
                        mParent?.playerPenalty = player
                    }
                    3 -> {
                        playerView3!!.text = player.header.uppercase(Locale.getDefault())
                        mParent?.playerPenaltyKicks = player
                    }
                    4 -> {
                        playerView4!!.text = player.header.uppercase(Locale.getDefault())
                        mParent?.playerCornerKicks = player
                    }
                    5 -> {
                        playerView5!!.text = player.header.uppercase(Locale.getDefault())
                        mParent?.playerFreeKicks = player
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * The only request code this fragment handles. Any other code is passed to super.
         */
        private const val REQUEST_CODE_PICK_PLAYER = 0
    }
}
