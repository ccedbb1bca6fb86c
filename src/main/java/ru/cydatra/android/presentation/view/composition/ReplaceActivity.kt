/*
 * Lets the user set up one substitution and returns it to the caller as a Replace. The user picks
 * the outgoing and incoming players, enters the minute, and may add optional match conditions. On
 * first launch the data comes from intent extras; after recreation it comes from the saved bundle
 * under the same companion keys. Each field edit, checkbox change or player pick reruns
 * updateSynopsis, which rebuilds the summary text from the current view state. Player picks go
 * through PlayerSelectActivity with request code 1, and selectedButton records which button the
 * result belongs to.
 */
package ru.cydatra.android.presentation.view.composition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import java.util.ArrayList
import java.util.Locale

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.composition.Composition
import ru.cydatra.android.model.composition.Replace
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.presentation.view.player.PlayerSelectActivity
import ru.cydatra.android.views.HeaderView

class ReplaceActivity : CydatraActivity(), View.OnClickListener {

    /**
     * Candidates for the outgoing player; any null entries are passed to the picker as they are.
     */
    private lateinit var mPlayersFrom: Array<Player?>
    /**
     * Candidates for the incoming player; null entries are dropped before the list reaches the
     * picker.
     */
    private lateinit var mPlayersTo: Array<Player?>
    /**
     * Substitution being edited, or null for a new one; it is only read to prefill the form.
     */
    private var mReplace: Replace? = null
    /**
     * Source of the players shown when prefilling and of the indices written into the result; both
     * paths dereference it with !!, so it must be present whenever they run.
     */
    private var mComposition: Composition? = null
    private lateinit var selectPlayerViewFrom: Button
    private lateinit var selectPlayerViewTo: Button
    /**
     * Button awaiting a picker result: 1 for outgoing, 2 for incoming, -1 for none. It is saved in
     * the bundle, so a result that arrives after recreation still finds its button.
     */
    private var selectedButton = -1

    private lateinit var synopsisView: TextView
    private lateinit var etMinute: EditText
    private lateinit var etMinBallDiff: EditText
    private lateinit var etMaxBallDiff: EditText
    private lateinit var etBallsHit: EditText
    private lateinit var etBallsMissed: EditText
    private lateinit var etFiza: EditText
    private lateinit var isYellowCard: CheckBox
    private lateinit var btnOK: Button

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_replace)

        selectPlayerViewFrom = findViewById(R.id.selectPlayerView1)
        selectPlayerViewTo = findViewById(R.id.selectPlayerView2)
        selectPlayerViewFrom.setOnClickListener(this)
        selectPlayerViewTo.setOnClickListener(this)

        // On recreation, state comes from the bundle rather than the intent, so picks made in this
        // session survive; button tag and text are restored only for sides where a player was
        // chosen.
        if (savedInstanceState != null) {
            mPlayersFrom = ModelUtils.castSerializableToPlayerArray(savedInstanceState.getSerializable(DATA_KEY_PLAYERS_FROM))
            mPlayersTo = ModelUtils.castSerializableToPlayerArray(savedInstanceState.getSerializable(DATA_KEY_PLAYERS_TO))
            mReplace = savedInstanceState.getSerializable(DATA_KEY_REPLACE) as Replace?
            mComposition = savedInstanceState.getSerializable(DATA_KEY_COMPOSITION) as Composition?
            selectedButton = savedInstanceState.getInt(DATA_KEY_SEL_BUTTON, -1)

            val playerFrom = savedInstanceState.getSerializable(DATA_KEY_BTN_FROM) as Player?
            val playerTo = savedInstanceState.getSerializable(DATA_KEY_BTN_TO) as Player?
            if (playerFrom != null) {
                selectPlayerViewFrom.tag = playerFrom
                selectPlayerViewFrom.text = playerFrom.name.toUpperCase(Locale.getDefault())
            }
            if (playerTo != null) {
                selectPlayerViewTo.tag = playerTo
                selectPlayerViewTo.text = playerTo.name.toUpperCase(Locale.getDefault())
            }
        } else {
            // First launch reads the same keys from the launching intent.
            mPlayersFrom = ModelUtils.castSerializableToPlayerArray(intent.getSerializableExtra(DATA_KEY_PLAYERS_FROM))
            mPlayersTo = ModelUtils.castSerializableToPlayerArray(intent.getSerializableExtra(DATA_KEY_PLAYERS_TO))
            mReplace = intent.getSerializableExtra(DATA_KEY_REPLACE) as Replace?
            mComposition = intent.getSerializableExtra(DATA_KEY_COMPOSITION) as Composition?
        }

        synopsisView = findViewById(R.id.tv_synopsis)
        etMinute = findViewById(R.id.editText1)
        etMinBallDiff = findViewById(R.id.editText2)
        etMaxBallDiff = findViewById(R.id.editText3)
        etBallsHit = findViewById(R.id.editText4)
        etBallsMissed = findViewById(R.id.editText5)
        etFiza = findViewById(R.id.editText6)
        isYellowCard = findViewById(R.id.checkBox1)

        // Each of these listeners calls updateSynopsis, and setText on the tagged buttons or fields
        // can also trigger it, so the summary stays in sync.
        isYellowCard.setOnCheckedChangeListener { buttonView, isChecked -> updateSynopsis() }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                updateSynopsis()
            }
        }

        etMinute.addTextChangedListener(textWatcher)
        // Typing is bounded per field: minute 1..120, both ball differences -20..20, goal counts
        // 0..30, fiza 0..100.
        etMinute.filters = arrayOf(InputFilterMinMax(1, 120))
        etMinBallDiff.addTextChangedListener(textWatcher)
        etMinBallDiff.filters = arrayOf(InputFilterMinMax(-20, 20))
        etMaxBallDiff.addTextChangedListener(textWatcher)
        etMaxBallDiff.filters = arrayOf(InputFilterMinMax(-20, 20))
        etBallsHit.addTextChangedListener(textWatcher)
        etBallsHit.filters = arrayOf(InputFilterMinMax(0, 30))
        etBallsMissed.addTextChangedListener(textWatcher)
        etBallsMissed.filters = arrayOf(InputFilterMinMax(0, 30))
        etFiza.addTextChangedListener(textWatcher)
        etFiza.filters = arrayOf(InputFilterMinMax(0, 100))
        selectPlayerViewFrom.addTextChangedListener(textWatcher)
        selectPlayerViewTo.addTextChangedListener(textWatcher)

        btnOK = findViewById(R.id.button1)
        btnOK.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Checks run in this order: minute, outgoing player, incoming player. The first
                // one that fails shows its dialog, and nothing is returned.
                if (etMinute.text.toString().trim { it <= ' ' }.toIntOrNull() == null) {
                    showSimpleMessageDialog(R.string.replace, R.string.replace_err_minute, null)
                } else if (selectPlayerViewFrom.tag == null) {
                    showSimpleMessageDialog(R.string.replace, R.string.replace_err_player_from, null)
                } else if (selectPlayerViewTo.tag == null) {
                    showSimpleMessageDialog(R.string.replace, R.string.replace_err_player_to, null)
                } else {
                    val replace: Replace
                    val minute: Int
                    val min_ball_diff: Int
                    val max_ball_diff: Int
                    val balls_hit: Int
                    val balls_missed: Int
                    val fiza: Int

                    val minute_string = etMinute.text.toString().trim { it <= ' ' }
                    val min_ball_diff_string = etMinBallDiff.text.toString().trim { it <= ' ' }
                    val max_ball_diff_string = etMaxBallDiff.text.toString().trim { it <= ' ' }
                    val balls_hit_string = etBallsHit.text.toString().trim { it <= ' ' }
                    val balls_missed_string = etBallsMissed.text.toString().trim { it <= ' ' }
                    val fiza_string = etFiza.text.toString().trim { it <= ' ' }

                    // Empty optional fields take defaults: the ball difference spans the whole
                    // -20..20 range, goal counts become 0 and fiza becomes 100.
                    minute = if (!TextUtils.isEmpty(minute_string)) Integer.valueOf(minute_string) else 45
                    min_ball_diff = if (!TextUtils.isEmpty(min_ball_diff_string)) min_ball_diff_string.toIntOrNull() ?: -20 else -20
                    max_ball_diff = if (!TextUtils.isEmpty(max_ball_diff_string)) max_ball_diff_string.toIntOrNull() ?: 20 else 20
                    // For example, min 5 and max -3 shows the dialog; the activity stays open with
                    // the input kept.
                    if (min_ball_diff > max_ball_diff) {
                        showSimpleMessageDialog(R.string.error, R.string.dialog_min_ball_diff_must_be_less_than_max, null)
                        return
                    }
                    balls_hit = if (!TextUtils.isEmpty(balls_hit_string)) balls_hit_string.toIntOrNull() ?: 0 else 0
                    balls_missed = if (!TextUtils.isEmpty(balls_missed_string)) balls_missed_string.toIntOrNull() ?: 0 else 0
                    fiza = if (!TextUtils.isEmpty(fiza_string)) fiza_string.toIntOrNull() ?: 100 else 100

                    // Players are stored as positions looked up in mComposition, not as the Player
                    // objects themselves.
                    replace = Replace(minute, min_ball_diff, max_ball_diff, balls_hit, balls_missed, isYellowCard.isChecked, fiza,
                            mComposition!!.indexOfPlayer(selectPlayerViewFrom.tag as Player?),
                            mComposition!!.indexOfReplace(selectPlayerViewTo.tag as Player?))

                    // The result uses the same DATA_KEY_REPLACE key that the caller used to pass
                    // the substitution in.
                    val intent = Intent()
                    intent.putExtra(DATA_KEY_REPLACE, replace)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })

        val headerView = findViewById<HeaderView>(R.id.headerView)
        headerView.text = getString(R.string.add_replace)

        // Prefill from the edited substitution. Each setText here passes through the field's
        // filter and fires the shared watcher.
        if (mReplace != null) {
            etMinute.setText(mReplace!!.minute.toString())
            etMinBallDiff.setText(mReplace!!.minBallDif.toString())
            etMaxBallDiff.setText(mReplace!!.maxBallDif.toString())
            etBallsHit.setText(mReplace!!.goalsHit.toString())
            etBallsMissed.setText(mReplace!!.goalsMissed.toString())
            etFiza.setText(mReplace!!.minFiza.toString())
            isYellowCard.isChecked = mReplace!!.isYellowCard
            // Skipped on recreation, so the picks restored from the bundle are not overwritten by
            // the substitution's original players.
            if (savedInstanceState == null) {
                selectPlayerViewFrom.tag = mComposition!!.getPlayer(mReplace!!.getpFromIndex())
                selectPlayerViewTo.tag = mComposition!!.getPlayerReplace(mReplace!!.getpToIndex())
            }
        }

        // Covers a new substitution, where no watcher has fired yet, and tags that were set
        // without any text change.
        updateSynopsis()
    }

    /**
     * Saves everything onCydatraActivityCreated restores. Button players are written only when
     * chosen; a missing entry reads back as null, which leaves that button unpicked.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(DATA_KEY_PLAYERS_FROM, mPlayersFrom)
        outState.putSerializable(DATA_KEY_PLAYERS_TO, mPlayersTo)
        outState.putSerializable(DATA_KEY_REPLACE, mReplace)
        outState.putSerializable(DATA_KEY_COMPOSITION, mComposition)
        outState.putInt(DATA_KEY_SEL_BUTTON, selectedButton)
        if (selectPlayerViewFrom.tag != null) {
            outState.putSerializable(DATA_KEY_BTN_FROM, selectPlayerViewFrom.tag as Player)
        }
        if (selectPlayerViewTo.tag != null) {
            outState.putSerializable(DATA_KEY_BTN_TO, selectPlayerViewTo.tag as Player)
        }
    }

    inner class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {

        /**
         * Checks the text as it would be after the edit, the source in place of the replaced
         * range, e.g. dest "1" + source "2" = 12, tested against the range. Returning null accepts
         * the edit; returning "" drops the insertion.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // For example, with dest "15", the "5" selected (dstart 1, dend 2) and source "0",
            // newVal is "10".
            val newVal = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
            //handle "-" in case of negative values
            if (newVal == "-") {
                // A lone minus has to pass so that negative numbers can be typed at all; since
                // this check comes before the range test, it passes in every field.
                return null
            }
            try {
                if (isInRange(min, max, Integer.parseInt(newVal))) {
                    return null
                }
            } catch (ignored: NumberFormatException) {
            }

            // Only the inserted text is replaced, so deletions always go through, even when the
            // rest is empty or out of range; deleting the 1 from "10" in the minute field leaves
            // "0".
            return ""
        }

        private fun isInRange(a: Int, b: Int, c: Int): Boolean {
            // Accepts the bounds in either order, so (20, -20) tests c in -20..20.
            return if (b > a) c in a..b else c in b..a
        }
    }

    /**
     * Builds the summary from the raw field text, not from parsed values, so empty fields are
     * simply left out rather than shown with the defaults OK would use.
     */
    fun updateSynopsis() {
        // A fixed placeholder stands in for either side that has no player yet.
        val p1 = if (selectPlayerViewFrom.tag != null) (selectPlayerViewFrom.tag as Player).name else "<Не выбрано>"
        val p2 = if (selectPlayerViewTo.tag != null) (selectPlayerViewTo.tag as Player).name else "<Не выбрано>"
        val str1 = "На " + etMinute.text + " минуте заменить игрока " + p1 + " на " + p2

        val sb = StringBuilder(str1)
        // Ball difference clause: both bounds give ">= min and <= max", only min gives ">= min",
        // and only max gives "<= max".
        if (etMinBallDiff.text.toString().trim { it <= ' ' } != "") {
            sb.append(" при условии, что разница между забитыми и пропущенными мячами >= " + etMinBallDiff.text.toString().trim { it <= ' ' })
            if (etMaxBallDiff.text.toString().trim { it <= ' ' } != "") {
                sb.append(" и <= " + etMaxBallDiff.text.toString().trim { it <= ' ' })
            }
        } else if (etMaxBallDiff.text.toString().trim { it <= ' ' } != "") {
            sb.append(" при условии, что разница между забитыми и пропущенными мячами <= " + etMaxBallDiff.text.toString().trim { it <= ' ' })
        }

        // The goals, fiza and yellow card clauses are added only when at least one of them is
        // filled or checked.
        if (etBallsHit.text.toString().trim { it <= ' ' } != "" || etBallsMissed.text.toString().trim { it <= ' ' } != "" || etFiza.text.toString().trim { it <= ' ' } != "" || isYellowCard.isChecked) {
            if (etBallsHit.text.toString().trim { it <= ' ' } != "") {
                sb.append(" а также число забитых мячей >= " + etBallsHit.text)
                if (etBallsMissed.text.toString().trim { it <= ' ' } != "") {
                    sb.append(", а число пропущенных мячей >= " + etBallsMissed.text)
                }
            } else if (etBallsMissed.text.toString().trim { it <= ' ' } != "") {
                sb.append(" а также число пропущенных мячей >= " + etBallsMissed.text)
            }

            // Fiza and yellow card share one sentence when both are set; the yellow card alone
            // starts its own sentence.
            if (etFiza.text.toString().trim { it <= ' ' } != "") {
                sb.append(". Физа уходящего игрока должна быть <= " + etFiza.text)
                if (isYellowCard.isChecked) {
                    sb.append(" и у уходящего игрока должна быть желтая карточка")
                }
            } else if (isYellowCard.isChecked) {
                sb.append(". У уходящего игрока должна быть желтая карточка")
            }
        }

        // The summary always ends with a period, even when it has no conditions.
        sb.append(".")
        synopsisView.text = sb.toString()
    }

    override fun onClick(v: View) {
        // Both player buttons share this handler; any view other than the outgoing button is
        // treated as the incoming one.
        val intent = Intent(this@ReplaceActivity, PlayerSelectActivity::class.java)
        if (v === selectPlayerViewFrom) {
            // The outgoing list is copied with its nulls kept.
            intent.putExtra("players", ArrayList<Player?>(mPlayersFrom.toList()))
            selectedButton = 1
        } else {
            // The incoming list keeps only non-null players.
            val players = ArrayList<Player>(mPlayersTo.size)
            for (player in mPlayersTo) {
                if (player != null) {
                    players.add(player)
                }
            }

            intent.putExtra("players", players)
            selectedButton = 2
        }
        // Request code 1 is the one onActivityResult handles; other codes go to the superclass.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                // A cancelled pick or missing data clears selectedButton and leaves the button's
                // previous pick unchanged.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    val player = data.getSerializableExtra("player") as Player?
                    val button: Button
                    // Without a recorded button the result is dropped.
                    when (selectedButton) {
                        1 -> button = selectPlayerViewFrom
                        2 -> button = selectPlayerViewTo
                        else -> return
                    }
                    // The tag holds the Player that updateSynopsis, OK and onSaveInstanceState
                    // read; the button text shows the name in upper case for the default locale.
                    button.tag = player
                    button.text = player!!.name.toUpperCase(Locale.getDefault())
                    updateSynopsis()
                } else {
                    selectedButton = -1
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Keys shared by the launching intent, the saved bundle and the result intent;
     * DATA_KEY_REPLACE appears in all three.
     */
    companion object {
        val DATA_KEY_PLAYERS_FROM = "playersFrom"
        val DATA_KEY_PLAYERS_TO = "playersTo"

        val DATA_KEY_REPLACE = "replace"
        val DATA_KEY_COMPOSITION = "DATA_KEY_COMPOSITION"

        /**
         * These three keys are used only in the saved bundle.
         */
        val DATA_KEY_SEL_BUTTON = "selectedButton"
        val DATA_KEY_BTN_TO = "btnTo"
        val DATA_KEY_BTN_FROM = "btnFrom"
    }
}
