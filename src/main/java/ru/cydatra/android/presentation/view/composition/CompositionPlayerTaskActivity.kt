/*
 * Shows one IndividualTaskDetailFragment full screen for a single player and returns the edited
 * RequestPlayerConfig to the caller. Its four inputs are the position ordinal, player config,
 * player and opponent. On recreation they come from the saved state, otherwise from the launching
 * intent, and onSaveInstanceState writes them back under the same keys. The detail fragment
 * reports through the Callbacks interface. onSaveClick ends the activity with RESULT_OK, and
 * selectOpponentPlayer opens PlayerSelectActivity; the player it returns is handed to the fragment
 * in onActivityResult.
 */
package ru.cydatra.android.presentation.view.composition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import java.io.Serializable

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.composition.RequestPlayerConfig
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.presentation.view.player.PlayerSelectActivity
import ru.cydatra.android.views.HeaderView

class CompositionPlayerTaskActivity : CydatraActivity(), IndividualTaskDetailFragment.Callbacks {
    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        when {
            // Saved state takes priority over the intent so that values survive recreation. The
            // ordinal falls back to 0 when its key is absent.
            savedInstanceState != null -> {
                this.mPositionOrdinal = savedInstanceState.getInt(DATA_KEY_POSITION_ORDINAL, 0)
                this.mPlayerConfig = savedInstanceState.getSerializable(DATA_KEY_PLAYER_CONFIG) as RequestPlayerConfig?
                this.mPlayer = savedInstanceState.getSerializable(DATA_KEY_PLAYER) as Player?
                this.opponent = savedInstanceState.getSerializable(DATA_KEY_OPPONENT) as TeamTitle?
            }
            else -> {
                this.mPositionOrdinal = intent.getIntExtra(DATA_KEY_POSITION_ORDINAL, 0)
                this.mPlayerConfig = intent.getSerializableExtra(DATA_KEY_PLAYER_CONFIG) as RequestPlayerConfig?
                this.mPlayer = intent.getSerializableExtra(DATA_KEY_PLAYER) as Player?
                this.opponent = intent.getSerializableExtra(DATA_KEY_OPPONENT) as TeamTitle?
            }
        }

        //region View
        val navigationHolder = LinearLayout(this)
        navigationHolder.orientation = LinearLayout.VERTICAL
        navigationHolder.setBackgroundResource(R.drawable.moon_background)

        val navigationHeader = HeaderView(this)
        // mPlayer must be non-null on both paths; an intent without a player extra makes this line
        // throw.
        navigationHeader.setText(this.mPlayer!!.header)
        navigationHolder.addView(navigationHeader)

        val navigationContent = FrameLayout(this)
        // The same fixed id is used to look up a restored fragment below and as the replace
        // target, so the two values must stay equal.
        navigationContent.id = 10101010
        navigationHolder.addView(navigationContent, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        //endregion

        val restoredDetail = supportFragmentManager.findFragmentById(10101010) as IndividualTaskDetailFragment?
        if (restoredDetail != null) {
            this.currentDetail = restoredDetail
        } else {
            this.currentDetail = IndividualTaskDetailFragment()
            // The opponent is not put into the fragment arguments. It stays in this activity and
            // is exposed through the overridden opponent property.
            val arguments = Bundle()
            arguments.putInt(IndividualTaskDetailFragment.DATA_KEY_POSITION_ORDINAL, this.mPositionOrdinal)
            arguments.putSerializable(IndividualTaskDetailFragment.DATA_KEY_PLAYER_CONFIG, this.mPlayerConfig)
            arguments.putSerializable(IndividualTaskDetailFragment.DATA_KEY_PLAYER, this.mPlayer)

            this.currentDetail!!.arguments = arguments
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(10101010, this.currentDetail!!).commit()
        }
        setContentView(navigationHolder)
    }

    private var mPlayer: Player? = null
    private var mPositionOrdinal = 0
    private var mPlayerConfig: RequestPlayerConfig? = null
    private var currentDetail: IndividualTaskDetailFragment? = null

    /**
     * Overrides the Callbacks property; only this class can assign it.
     */
    override var opponent: TeamTitle? = null
        private set

    /**
     * These are the same four keys read in onCydatraActivityCreated, so a restore mirrors the
     * intent path.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(DATA_KEY_POSITION_ORDINAL, this.mPositionOrdinal)
        outState.putSerializable(DATA_KEY_OPPONENT, this.opponent)
        outState.putSerializable(DATA_KEY_PLAYER_CONFIG, this.mPlayerConfig)
        outState.putSerializable(DATA_KEY_PLAYER, this.mPlayer)
    }

    /**
     * The config may be null. It is returned under DATA_KEY_PLAYER_CONFIG, the key the master
     * fragment reads for its request code 1.
     */
    override fun onSaveClick(data: RequestPlayerConfig?) {
        val resultIntent = Intent()
        resultIntent.putExtra(DATA_KEY_PLAYER_CONFIG, data)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun selectOpponentPlayer() {
        // Only a Team carries a player list, so for any other opponent type this method does
        // nothing.
        val oponent = this.opponent
        if (oponent is Team) {
            val players = oponent.players
            val intent = Intent(
                    this,
                    PlayerSelectActivity::class.java)
            // The list is cast to Serializable so it can travel as an extra under the "players"
            // key.
            intent.putExtra("players", players as Serializable)
            startActivityForResult(intent, REQUEST_CODE_SELECT_PLAYER)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result that carries data is handled. The chosen player comes back under
        // "player" and goes to the current detail fragment.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_PLAYER) {
                val player = data.getSerializableExtra("player") as Player?
                this.currentDetail!!.setPlayerOpeka(player)
            } else
                super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * These keys serve three places: the intent extras, the saved state, and the master fragment
     * when it builds the launching intent.
     */
    companion object {
        val DATA_KEY_POSITION_ORDINAL = "positionOrdinal"
        val DATA_KEY_PLAYER_CONFIG = "playerConfig"
        val DATA_KEY_PLAYER = "player"
        val DATA_KEY_OPPONENT = "opponent"

        /**
         * This has the same value as the master fragment's select-player code; each one only
         * matches results delivered to its own activity or fragment.
         */
        private const val REQUEST_CODE_SELECT_PLAYER = 2
    }
}
