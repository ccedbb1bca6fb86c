/*
 * Lists the host's players and lets the user edit each player's individual task, storing the
 * result back through IPosition.setPlayerConfig. In single-pane mode a click starts
 * CompositionPlayerTaskActivity with the player's position ordinal, current config, player and
 * opponent. The config returned for request code 1 is then saved for the slot held in position. In
 * multi-pane mode the previous detail's config is saved before a new detail fragment is prepared,
 * and onPause saves the current one. The host is captured in setUpViews, so onStart, onPause and
 * the click handler depend on it having run.
 */
package ru.cydatra.android.presentation.view.composition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import java.io.Serializable

import ru.cydatra.android.core.presentation.view.BaseFragment
import ru.cydatra.android.databinding.FragmentRequestIndividualTaskMasterBinding
import ru.cydatra.android.model.composition.RequestPlayerConfig
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.Position
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.presentation.view.player.PlayerSelectActivity
import ru.cydatra.android.presentation.view.player.adapters.PlayerArrayAdapter
import ru.cydatra.android.presentation.viewmodel.composition.IndividualTaskMasterViewModel

class IndividualTaskMasterFragment : BaseFragment<IndividualTaskMasterViewModel, FragmentRequestIndividualTaskMasterBinding>(), IndividualTaskDetailFragment.Callbacks {
    override val opponent: TeamTitle?
        get() = this.mParent?.opponent

    override fun selectOpponentPlayer() {

        // Reaching this with an opponent that is not a full Team is treated as an impossible state
        // and throws.
        if (this.mParent?.opponent !is Team)
            throw AssertionError("This should not happen")

        val players = (this.mParent?.opponent as Team).players
        val intent = Intent(
                activity,
                PlayerSelectActivity::class.java)
        intent.putExtra("players", players as Serializable)
        startActivityForResult(intent, REQUEST_CODE_SELECT_PLAYER)
    }

    /**
     * Chooses between editing inline (true) and editing in a separate activity (false).
     */
    private var multiPane: Boolean = false
    /**
     * Index of the slot being edited; returned configs are stored under this index. It is kept
     * across recreation.
     */
    private var position: Int = 0

    private var mParent: IPosition? = null
    private var currentDetail: IndividualTaskDetailFragment? = null

    override fun getViewBinding(): FragmentRequestIndividualTaskMasterBinding = FragmentRequestIndividualTaskMasterBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the current value when there is no saved state or no stored key.
        this.position = savedInstanceState?.getInt(STATE_KEY_POSITION, this.position) ?: this.position
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_KEY_POSITION, this.position)
    }

    override fun setUpViews(view: View) {
        // The host activity must implement IPosition, otherwise this cast throws.
        this.mParent = this.activity as IPosition?

        val adapter = PlayerArrayAdapter((this.mParent?.players ?: emptyArray<Player>()).toList(), 0)
        { player -> this.onPlayerClick(player) }
        binding.recycler.adapter = adapter
    }

    override fun onPause() {
        super.onPause()

        // Saves the visible detail's config on pause so inline edits reach the host; with no
        // detail, null is stored for the slot.
        if (this.multiPane) //получение данных сделанное в мульти дизайне
        {

            this.mParent!!.setPlayerConfig(this.position, this.currentDetail?.currentConfig)
        }
    }

    override fun onStart() {
        super.onStart()

        // With no players, the empty text is shown in place of the list.
        if (this.mParent!!.isNoPlayers) {
            binding.textEmpty.visibility = View.VISIBLE
            binding.recycler.visibility = View.INVISIBLE
        }
    }

    /**
     * Reached from an inline detail, and also via onActivityResult with the config the activity
     * returned.
     */
    override fun onSaveClick(data: RequestPlayerConfig?) {
        this.mParent!!.setPlayerConfig(this.position, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ACT_REQ_INDIV_TASK) {
                // The activity returns the config under its DATA_KEY_PLAYER_CONFIG key, set in its
                // onSaveClick.
                this.onSaveClick(data.getSerializableExtra(CompositionPlayerTaskActivity.DATA_KEY_PLAYER_CONFIG) as RequestPlayerConfig?)
            } else if (requestCode == REQUEST_CODE_SELECT_PLAYER) {
                val player = data.getSerializableExtra("player") as Player?
                this.currentDetail!!.setPlayerOpeka(player)
            } else
                super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onPlayerClick(player: Player) {
        // indexOf compares with equals and gives -1 for a player not in the array.
        val id = this.mParent!!.players.indexOf(player)
        // Slot 0 is always treated as goalkeeper, and other slots ask the host. For example,
        // clicking the third player gives id 2 and uses getPosition(2).ordinal.
        val positionOrdinal: Int = if (id != 0) {
            this.mParent!!.getPosition(id).ordinal
        } else {
            Position.GK.ordinal
        }

        val config = this.mParent!!.getPlayerConfig(id)

        if (this.multiPane) {
            // Clicking the slot that is already shown does nothing.
            if (this.position != id) {
                //получение данных сделанное в предыдущем фрагменте
                this.mParent!!.setPlayerConfig(position, this.currentDetail?.currentConfig)

                // position is updated first, so getPlayer(position) below reads the newly clicked
                // player.
                this.position = id
                this.currentDetail = IndividualTaskDetailFragment()
                val arguments = bundleOf(
                        IndividualTaskDetailFragment.DATA_KEY_POSITION_ORDINAL to positionOrdinal,
                        IndividualTaskDetailFragment.DATA_KEY_PLAYER_CONFIG to config,
                        IndividualTaskDetailFragment.DATA_KEY_PLAYER to this.mParent!!.getPlayer(position)
                )

                this.currentDetail?.arguments = arguments
            }
        } else {
            // Set before launching so that the config returned for request code 1 is stored under
            // this slot, and so getPlayer(position) reads the clicked player.
            this.position = id
            val intent = Intent(
                    activity,
                    CompositionPlayerTaskActivity::class.java)
            intent.putExtra(CompositionPlayerTaskActivity.DATA_KEY_POSITION_ORDINAL, positionOrdinal)
            intent.putExtra(CompositionPlayerTaskActivity.DATA_KEY_PLAYER_CONFIG, config)
            intent.putExtra(CompositionPlayerTaskActivity.DATA_KEY_PLAYER, this.mParent?.getPlayer(position))
            intent.putExtra(CompositionPlayerTaskActivity.DATA_KEY_OPPONENT, this.mParent?.opponent)
            // The result arrives in onActivityResult with request code 1.
            startActivityForResult(intent, REQUEST_CODE_ACT_REQ_INDIV_TASK)
        }
    }

    companion object {
        private const val REQUEST_CODE_ACT_REQ_INDIV_TASK = 1
        /**
         * This has the same value as the activity's select-player code; each one only matches
         * results delivered to its own fragment or activity.
         */
        private const val REQUEST_CODE_SELECT_PLAYER = 2
        private const val STATE_KEY_POSITION = "position"
    }

    override fun getViewBindingType(): Class<FragmentRequestIndividualTaskMasterBinding> =
            FragmentRequestIndividualTaskMasterBinding::class.java

    override fun getViewModelType(): Class<IndividualTaskMasterViewModel> =
            IndividualTaskMasterViewModel::class.java
}
