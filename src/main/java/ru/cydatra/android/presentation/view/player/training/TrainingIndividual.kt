/*
 * Activity that edits one player's group and individual training choices inside a PlayerTraining
 * and returns it to the caller. The training and player come from intent extras on first launch
 * and from saved state after recreation; onSaveInstanceState writes both back under the same keys.
 * Each table row opens a spinner dialog, and a selection is written straight into mPlayerTraining
 * through the groupIndex and indivIndex properties, which convert between list positions and
 * stored indices. The button delivers the edited PlayerTraining with RESULT_OK and finishes.
 */
package ru.cydatra.android.presentation.view.player.training

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TableRow
import android.widget.TextView
import java.io.Serializable
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.Position
import ru.cydatra.android.model.player.training.PlayerTraining
import ru.cydatra.android.views.HeaderView

class TrainingIndividual : CydatraActivity() {

    private lateinit var mValues:  Array<String>
    /**
     * The goalkeeper list has 24 labels: the 20 shared ones followed by four goalkeeper-only ones.
     * The other list holds only the 20 shared ones.
     */
    private lateinit var valuesGK: Array<String>
    private lateinit var valuesNoGK: Array<String>

    private var mHeaderView: HeaderView? = null
    private var mTableRow1: TableRow? = null
    private var mTableRow2: TableRow? = null
    private var mTextView1: TextView? = null
    private var mTextView2: TextView? = null
    private var mPlayerTraining: PlayerTraining? = null
    private var mButton: Button? = null
    private var mPlayer: Player? = null
    /**
     * This is the player's index in the team, and every PlayerTraining lookup uses it.
     */
    private var mPlayerIndex: Int = 0

    companion object {
        /**
         * The same keys serve for intent extras and for the saved-state bundle.
         */
        const val DATA_KEY_TRAININGS = "DATA_KEY_TRAININGS"
        const val DATA_KEY_PLAYER = "DATA_KEY_PLAYER"
    }

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {

        mValues = resources.getStringArray(R.array.trainings_group)

        if (savedInstanceState == null) {
            mPlayerTraining = intent.getSerializableExtra(DATA_KEY_TRAININGS) as PlayerTraining?
            mPlayer = intent.getSerializableExtra(DATA_KEY_PLAYER) as Player?
        } else {
            mPlayerTraining = savedInstanceState.getSerializable(DATA_KEY_TRAININGS) as PlayerTraining?
            mPlayer = savedInstanceState.getSerializable(DATA_KEY_PLAYER) as Player?
        }

        // mPlayerIndex must be set here before groupIndex or indivIndex is read below, since both
        // properties use it.
        val team = team!!
        mPlayerIndex = team.indexOfPlayer(mPlayer)

        setContentView(R.layout.dialog_training)
        mHeaderView = findViewById<View>(R.id.headerView) as HeaderView
        mTableRow1 = findViewById<View>(R.id.tableRow1) as TableRow
        mTableRow2 = findViewById<View>(R.id.tableRow2) as TableRow
        mTextView1 = findViewById<View>(R.id.textView1) as TextView
        mTextView2 = findViewById<View>(R.id.textView2) as TextView
        mButton = findViewById<View>(R.id.button1) as Button


        valuesGK = arrayOf(
            getString(R.string.player_c_naves),
            getString(R.string.player_c_dribling),
            getString(R.string.player_c_golova),
            getString(R.string.player_c_dalny_udar),
            getString(R.string.player_c_udar),
            getString(R.string.player_c_opeka),
            getString(R.string.player_c_pas),
            getString(R.string.player_c_penalty),
            getString(R.string.player_c_shtrafn),
            getString(R.string.player_c_uglovie),
            getString(R.string.player_c_otbor),
            getString(R.string.player_c_tehnika),
            getString(R.string.player_c_vibor_pos),
            getString(R.string.player_c_rabotosposobnost),
            getString(R.string.player_c_skorost),
            getString(R.string.player_c_mosch),
            getString(R.string.player_c_vinoslivost),
            getString(R.string.player_c_videnie_polya),
            getString(R.string.player_c_kontrol_myacha),
            getString(R.string.player_c_liderstvo),


            getString(R.string.player_c_vibor_pos_vrat),
            getString(R.string.player_c_reakcia_vrat),
            getString(R.string.player_c_igra_na_vihodah_vrat),
            getString(R.string.player_c_igra_rukami_vrat))

        valuesNoGK = arrayOf(
            getString(R.string.player_c_naves),
            getString(R.string.player_c_dribling),
            getString(R.string.player_c_golova),
            getString(R.string.player_c_dalny_udar),
            getString(R.string.player_c_udar),
            getString(R.string.player_c_opeka),
            getString(R.string.player_c_pas),
            getString(R.string.player_c_penalty),
            getString(R.string.player_c_shtrafn),
            getString(R.string.player_c_uglovie),
            getString(R.string.player_c_otbor),
            getString(R.string.player_c_tehnika),
            getString(R.string.player_c_vibor_pos),
            getString(R.string.player_c_rabotosposobnost),
            getString(R.string.player_c_skorost),
            getString(R.string.player_c_mosch),
            getString(R.string.player_c_vinoslivost),
            getString(R.string.player_c_videnie_polya),
            getString(R.string.player_c_kontrol_myacha),
            getString(R.string.player_c_liderstvo))

        // A stored group value of 1 becomes list position 0.
        mTextView1!!.text = mValues[groupIndex]
        // A position outside the chosen list is caught and reset. For example, stored 0 gives
        // hackIndex(0) - 1 = -1, and an outfield player whose value maps to 20 or more overruns
        // the 20-entry list.
        try {
            if (mPlayerTraining!!.getPlayer(mPlayerIndex).position == Position.GK) {
                mTextView2!!.text = valuesGK[indivIndex]
            } else {
                mTextView2!!.text = valuesNoGK[indivIndex]
            }
        } catch (ex: ArrayIndexOutOfBoundsException) {
            // This assignment goes through the setter, so it also rewrites the stored value, to
            // hackIndexBack(1) = 1.
            indivIndex = 0
            if (mPlayerTraining!!.getPlayer(mPlayerIndex).position == Position.GK) {
                mTextView2!!.text = valuesGK[indivIndex]
            } else {
                mTextView2!!.text = valuesNoGK[indivIndex]
            }
        }

        mHeaderView!!.setText(mPlayer!!.header)

        // A selection is written into mPlayerTraining at once, but the caller receives it only
        // through the button; leaving otherwise sets no result.
        mTableRow1!!.setOnClickListener {
            showSpinnerDialog(mValues, groupIndex) { parent, view, position, id ->
                mTextView1!!.text = mValues[position]
                groupIndex = position
            }
        }

        mTableRow2!!.setOnClickListener {
            // The list is chosen on each click from the player's current position, so goalkeepers
            // get all 24 options.
            val values: Array<String>
            if (mPlayerTraining!!.getPlayer(mPlayerIndex).position == Position.GK) {
                values = valuesGK
            } else {
                values = valuesNoGK
            }
            showSpinnerDialog(values, indivIndex) { parent, view, position, id ->
                if (mPlayerTraining!!.getPlayer(mPlayerIndex).position == Position.GK) {
                    mTextView2!!.text = valuesGK[position]
                } else {
                    mTextView2!!.text = valuesNoGK[position]
                }
                indivIndex = position
            }
        }

        // The same PlayerTraining instance, with every selection applied, is put into the result
        // intent.
        mButton!!.setOnClickListener {
            val intent = Intent()
            intent.putExtra(DATA_KEY_TRAININGS, mPlayerTraining)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Positions are the stored one-based index, remapped, minus one. For example, stored 19 gives
     * hackIndex 21, which is position 20, the first goalkeeper label. Setting position 20 gives
     * 21, and hackIndexBack(21) = 19.
     */
    private var indivIndex: Int
        get() = hackIndex(mPlayerTraining!!.getIndivIndex(mPlayerIndex)) - 1
        set(value) = mPlayerTraining!!.setIndivIndex(mPlayerIndex, hackIndexBack(value + 1))

    /**
     * Stored group values are one-based, so the setter adds one and the getter subtracts one.
     */
    private var groupIndex: Int
        get() = mPlayerTraining!!.getGroupIndex(mPlayerIndex) - 1
        set(value) = mPlayerTraining!!.setGroupIndex(mPlayerIndex, value + 1)

    /**
     * The edited training is saved so that selections made before recreation survive it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(DATA_KEY_TRAININGS, mPlayerTraining)
        outState.putSerializable(DATA_KEY_PLAYER, mPlayer)
    }

    /**
     * Переставляет индексы 19..24 под порядок массивов valuesGK/valuesNoGK.
     */
    private fun hackIndex(index: Int): Int {
        // This is a permutation of 19..24: values 19..22 move up by two and 23..24 become 19..20.
        // Any stored value keeps a distinct position.
        when (index) {
            19 -> return 21
            20 -> return 22
            21 -> return 23
            22 -> return 24
            23 -> return 19
            24 -> return 20
            else -> return index
        }
    }

    /**
     * Обратное преобразование к hackIndex.
     */
    private fun hackIndexBack(index: Int): Int {
        // This undoes hackIndex for every input, for example hackIndex(21) = 23 and
        // hackIndexBack(23) = 21. The indivIndex setter relies on this so that a value it writes
        // reads back as the same position.
        when (index) {
            19 -> return 23
            20 -> return 24
            21 -> return 19
            22 -> return 20
            23 -> return 21
            24 -> return 22
            else -> return index
        }
    }
}
