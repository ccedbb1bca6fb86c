/*
 * Edits one player's individual task settings. onCreateView reads a position ordinal and a
 * RequestPlayerConfig from the arguments. It hides the checkboxes and rows that do not apply to
 * that position, then fills the checkboxes and the style and aggression labels from the config.
 * currentConfig reads the widgets back into a new RequestPlayerConfig. The host (the parent
 * fragment if there is one, otherwise the activity) implements Callbacks: it supplies the
 * opponent, receives saves and is asked to pick a player to mark. Every view field is lateinit, so
 * currentConfig and setPlayerOpeka work only after onCreateView has run.
 */
package ru.cydatra.android.presentation.view.composition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.composition.RequestPlayerConfig
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.Position
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.model.team.TeamTitle
import java.util.Locale

class IndividualTaskDetailFragment : Fragment() {

    private lateinit var aggressions: Array<String>
    private lateinit var button1: Button
    private lateinit var button2: Button
    /**
     * Thirteen slots in a fixed order; each index maps to one config field in both onCreateView
     * and currentConfig, so both must change together. Index 9 is the player-marking box.
     */
    private lateinit var mCheckBoxes: Array<CheckBox?>
    private var mParent: Callbacks? = null
    /**
     * Index into aggressions, copied as-is into config.aggression.
     */
    private var mSelectedAggression = 0
    /**
     * Index into styles, copied as-is into config.style.
     */
    private var mSelectedStyle = 0
    private lateinit var position: Position
    private lateinit var styles: Array<String>
    private lateinit var tableRow3: TableRow
    private lateinit var tableRow4: TableRow
    private lateinit var textView3: TextView
    private lateinit var textView4: TextView

    /**
     * Picks from the style dialog update both the stored index and the visible label.
     */
    private val spinner2Listener = AdapterView.OnItemClickListener { _, _, i: Int, _: Long ->
        mSelectedStyle = i
        textView3.text = styles[i]
    }

    private val spinner3Listener = AdapterView.OnItemClickListener { _, _, i: Int, _: Long ->
        mSelectedAggression = i
        textView4.text = aggressions[i]
    }

    /**
     * Builds a fresh config from the widgets at click time and hands it to the host.
     */
    var onButton1ClickListener = View.OnClickListener { mParent!!.onSaveClick(currentConfig) }

    /**
     * The host picks the player; setPlayerOpeka is what stores that choice on button2.
     */
    var onButton2ClickListener = View.OnClickListener { mParent!!.selectOpponentPlayer() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no usable activity, no view is built and nothing below is initialised.
        if (activity == null || requireActivity().isFinishing) return super.onCreateView(
            inflater, container, savedInstanceState
        )
        val view = inflater.inflate(R.layout.fragment_request_individual_task_detail, container, false)
        button1 = view.findViewById(R.id.button1)
        button2 = view.findViewById(R.id.button2)
        button1.setOnClickListener(onButton1ClickListener)
        button2.setOnClickListener(onButton2ClickListener)
        // Inside a parent fragment the save button is hidden; the parent can read currentConfig
        // instead.
        if (parentFragment != null) {
            mParent = parentFragment as Callbacks?
            button1.visibility = View.GONE
        } else {
            mParent = activity as Callbacks?
        }
        tableRow3 = view.findViewById(R.id.tableRow3)
        tableRow4 = view.findViewById(R.id.tableRow4)
        textView3 = view.findViewById(R.id.textView3)
        textView4 = view.findViewById(R.id.textView4)
        mCheckBoxes = arrayOfNulls(13)
        mCheckBoxes[0] = view.findViewById(R.id.checkBox1)
        mCheckBoxes[1] = view.findViewById(R.id.checkBox2)
        mCheckBoxes[2] = view.findViewById(R.id.checkBox3)
        mCheckBoxes[3] = view.findViewById(R.id.checkBox4)
        mCheckBoxes[4] = view.findViewById(R.id.checkBox5)
        mCheckBoxes[5] = view.findViewById(R.id.checkBox6)
        mCheckBoxes[6] = view.findViewById(R.id.checkBox7)
        mCheckBoxes[7] = view.findViewById(R.id.checkBox8)
        mCheckBoxes[8] = view.findViewById(R.id.checkBox9)
        mCheckBoxes[9] = view.findViewById(R.id.checkBox10)
        // The listener also fires when isChecked is set from code below, so loading the config
        // toggles button2 as well.
        mCheckBoxes[9]!!.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) button2.visibility = View.VISIBLE else button2.visibility = View.GONE
        }
        mCheckBoxes[10] = view.findViewById(R.id.checkBox11)
        mCheckBoxes[11] = view.findViewById(R.id.checkBox12)
        mCheckBoxes[12] = view.findViewById(R.id.checkBox13)
        val arguments = arguments
        if (arguments == null) throw AssertionError("there must be positionOrdinal and playerConfig parameters!")
        // The -1 default turns a missing key into the assertion below; an out-of-range ordinal
        // fails on the array index instead.
        val positionOrdinal = requireArguments().getInt(DATA_KEY_POSITION_ORDINAL, -1)
        if (positionOrdinal == -1) throw AssertionError("no positionOrdinal!")
        position = Position.values()[positionOrdinal]
        if (position == Position.GK) {
            styles = resources.getStringArray(R.array.goalkeeper_style)
        } else {
            styles = resources.getStringArray(R.array.style)
            aggressions = resources.getStringArray(R.array.agression)
        }
        // Hiding only changes visibility: hidden boxes are still filled from the config and read
        // back by currentConfig, so their values pass through unchanged. FW hides 0–4, 6, 12 and
        // tableRow2; midfielders hide only tableRow2; defenders hide 5, 6 and 11. GK hides
        // everything except box 9, plus tableRow2 and the aggression row.
        if (position == Position.FW) {
            mCheckBoxes[0]!!.visibility = View.GONE
            mCheckBoxes[1]!!.visibility = View.GONE
            mCheckBoxes[2]!!.visibility = View.GONE
            mCheckBoxes[3]!!.visibility = View.GONE
            mCheckBoxes[4]!!.visibility = View.GONE
            mCheckBoxes[6]!!.visibility = View.GONE
            view.findViewById<View>(R.id.tableRow2).visibility = View.GONE
            mCheckBoxes[12]!!.visibility = View.GONE
        } else if (position == Position.CM || position == Position.RM || position == Position.LM) {
            view.findViewById<View>(R.id.tableRow2).visibility = View.GONE
        } else if (position == Position.CD || position == Position.RD || position == Position.LD) {
            mCheckBoxes[5]!!.visibility = View.GONE
            mCheckBoxes[6]!!.visibility = View.GONE
            mCheckBoxes[11]!!.visibility = View.GONE
        } else if (position == Position.GK) {
            mCheckBoxes[0]!!.visibility = View.GONE
            mCheckBoxes[1]!!.visibility = View.GONE
            mCheckBoxes[2]!!.visibility = View.GONE
            mCheckBoxes[3]!!.visibility = View.GONE
            mCheckBoxes[4]!!.visibility = View.GONE
            mCheckBoxes[5]!!.visibility = View.GONE
            mCheckBoxes[6]!!.visibility = View.GONE
            mCheckBoxes[7]!!.visibility = View.GONE
            mCheckBoxes[8]!!.visibility = View.GONE
            view.findViewById<View>(R.id.tableRow2).visibility = View.GONE
            mCheckBoxes[10]!!.visibility = View.GONE
            mCheckBoxes[11]!!.visibility = View.GONE
            mCheckBoxes[12]!!.visibility = View.GONE
            tableRow4.visibility = View.GONE
        }
        val config = requireArguments().getSerializable(DATA_KEY_PLAYER_CONFIG) as RequestPlayerConfig?
        if (config == null) throw AssertionError("no playerConfig!")
        mCheckBoxes[0]!!.isChecked = config.isCenter
        mCheckBoxes[1]!!.isChecked = config.isLeftFlang
        mCheckBoxes[2]!!.isChecked = config.isRightFlang
        mCheckBoxes[3]!!.isChecked = config.isShortPas
        mCheckBoxes[4]!!.isChecked = config.isLongPas
        mCheckBoxes[5]!!.isChecked = config.isLongKicks
        mCheckBoxes[6]!!.isChecked = config.isVolley
        mCheckBoxes[7]!!.isChecked = config.isGoBackSet
        mCheckBoxes[8]!!.isChecked = config.isGoForwardSet
        // Only a full Team carries a player list, so marking is offered only then; any other
        // TeamTitle hides the box and forces it off.
        if (mParent!!.opponent is Team) {
            // Zero means no marked player. For example, markPlayerNumber 7 checks the box and
            // searches the opponent's players for number 7; if one matches, it goes onto button2.
            if (config.markPlayerNumber != 0) {
                mCheckBoxes[9]!!.isChecked = true
                button2.visibility = View.VISIBLE
                for (player in ((mParent!!.opponent) as Team?)!!.players) {
                    if (config.markPlayerNumber == player.number) {
                        setPlayerOpeka(player)
                        break
                    }
                }
            } else {
                mCheckBoxes[9]!!.isChecked = false
                button2.visibility = View.GONE
            }
        } else {
            mCheckBoxes[9]!!.visibility = View.GONE
            mCheckBoxes[9]!!.isChecked = false
            button2.visibility = View.GONE
        }
        mCheckBoxes[10]!!.isChecked = config.isHoldBall
        mCheckBoxes[11]!!.isChecked = config.isSearchFreeZones
        mCheckBoxes[12]!!.isChecked = config.isActivePressing
        // Goalkeepers have no aggression row, so the stored aggression is neither read nor shown.
        if (position != Position.GK) {
            mSelectedAggression = config.aggression
            textView4.text = aggressions[mSelectedAggression]
        }
        mSelectedStyle = config.style
        // config.style indexes the array picked for the position, so it must lie inside that
        // array's range.
        textView3.text = styles[mSelectedStyle]
        // Each row opens the activity's spinner dialog on the current index, and the listeners
        // above record the choice.
        tableRow3.setOnClickListener { (activity as CydatraActivity?)!!.showSpinnerDialog(styles, mSelectedStyle, spinner2Listener) }
        tableRow4.setOnClickListener { (activity as CydatraActivity?)!!.showSpinnerDialog(aggressions, mSelectedAggression, spinner3Listener) }
        return view
    }

    /**
     * Returns a new object on every read, so changing it does not touch the widgets.
     */
    val currentConfig: RequestPlayerConfig
        get() {
            val config = RequestPlayerConfig()
            config.isCenter = mCheckBoxes[0]!!.isChecked
            config.isLeftFlang = mCheckBoxes[1]!!.isChecked
            config.isRightFlang = mCheckBoxes[2]!!.isChecked
            config.isShortPas = mCheckBoxes[3]!!.isChecked
            config.isLongPas = mCheckBoxes[4]!!.isChecked
            config.isLongKicks = mCheckBoxes[5]!!.isChecked
            config.isVolley = mCheckBoxes[6]!!.isChecked
            config.isGoBackSet = mCheckBoxes[7]!!.isChecked
            config.isGoForwardSet = mCheckBoxes[8]!!.isChecked
            // A checked box with no player on button2's tag still yields 0. So does an unchecked
            // box, even if a player is stored. With the box checked and player number 7 on the
            // tag, the result is 7.
            if (mCheckBoxes[9]!!.isChecked) {
                if (button2.tag == null) {
                    config.markPlayerNumber = 0
                } else {
                    config.markPlayerNumber = (button2.tag as Player).number
                }
            } else {
                config.markPlayerNumber = 0
            }
            config.isHoldBall = mCheckBoxes[10]!!.isChecked
            config.isSearchFreeZones = mCheckBoxes[11]!!.isChecked
            config.isActivePressing = mCheckBoxes[12]!!.isChecked
            config.aggression = mSelectedAggression
            config.style = mSelectedStyle
            return config
        }

    /**
     * The Player kept in button2's tag is what currentConfig reads. Its name is shown uppercased
     * in the default locale, and p must not be null.
     */
    fun setPlayerOpeka(p: Player?) {
        button2.tag = p
        button2.text =
            p!!.name.uppercase(Locale.getDefault())
    }

    //callbacks interface that all parents must implement
    // в родительском окне обязательно должны быть переопределены вьколбэки ниже
    interface Callbacks {
        /**
         * When this is a Team, its players are searched for the marked number.
         */
        val opponent: TeamTitle?
        fun onSaveClick(data: RequestPlayerConfig?)
        /**
         * Called from button2; the host is expected to report the chosen player back.
         */
        fun selectOpponentPlayer()
    }

    companion object {
        /**
         * Argument key for the Position ordinal, read with getInt.
         */
        val DATA_KEY_POSITION_ORDINAL = "positionOrdinal"
        /**
         * Argument key for the Serializable RequestPlayerConfig.
         */
        val DATA_KEY_PLAYER_CONFIG = "playerConfig"

        @Suppress("unused")
        val DATA_KEY_PLAYER = "player"
    }
}
