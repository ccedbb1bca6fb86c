/*
 * Presents a form for one combination's settings, with initial values from the hosting activity,
 * which must implement ICombinations. Each numeric field gets an InputFilterMinMax that rejects
 * edits leaving the text outside its range. When the button is pressed, the fields are parsed,
 * with defaults for empty or unparsable text. The minimum and maximum ball difference are checked
 * against each other, and then all six values go to onBtnOkClick.
 */
package ru.cydatra.android.presentation.view.composition.combination

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText

import androidx.fragment.app.Fragment

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R

class CombinationInfoFragment : Fragment() {
    private var mParent: ICombinations? = null

    private var rootView: View? = null
    private var etMinute: EditText? = null
    private var etMinBallDiff: EditText? = null
    private var etMaxBallDiff: EditText? = null
    private var etBallsHit: EditText? = null
    private var etBallsMissed: EditText? = null
    private var cbPause: CheckBox? = null
    private var button1: Button? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no activity or a finishing one, no form is built and no click listener is set.
        if (activity == null || requireActivity().isFinishing)
            return super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_combination_info, container, false)

        // The cast fails if the host activity does not implement ICombinations.
        mParent = activity as ICombinations?
        etMinute = rootView?.findViewById(R.id.editText1)
        // Each field is limited to its own range: minute 1 to 120, ball differences -20 to 20,
        // goals 0 to 30.
        etMinute?.filters = arrayOf<InputFilter>(
            InputFilterMinMax(1, 120)
        )
        etMinute?.setText(mParent?.getMinute().toString())

        etMinBallDiff = rootView?.findViewById(R.id.editText2)
        etMinBallDiff?.filters = arrayOf<InputFilter>(
            InputFilterMinMax(-20, 20)
        )
        etMinBallDiff?.setText(mParent?.getMinBallDif().toString())

        etMaxBallDiff = rootView?.findViewById(R.id.editText3)
        etMaxBallDiff?.filters = arrayOf<InputFilter>(
            InputFilterMinMax(-20, 20)
        )
        etMaxBallDiff?.setText(mParent?.getMaxBallDif().toString())

        etBallsHit = rootView?.findViewById(R.id.editText4)
        etBallsHit?.filters = arrayOf<InputFilter>(
            InputFilterMinMax(0, 30)
        )
        etBallsHit?.setText(mParent?.getGoalsHit().toString())

        etBallsMissed = rootView?.findViewById(R.id.editText5)
        etBallsMissed?.filters = arrayOf<InputFilter>(
            InputFilterMinMax(0, 30)
        )
        etBallsMissed?.setText(mParent?.getGoalsMissed().toString())

        cbPause = rootView?.findViewById(R.id.checkBox1)
        // A null parent leaves the box unchecked, because only an exact true checks it.
        cbPause?.isChecked = mParent?.isPause() == true

        button1 = rootView?.findViewById(R.id.button1)
        button1?.setOnClickListener {
            // Blank or unparsable text falls back to 45; " 30 " is trimmed and gives 30.
            val minute = if (TextUtils.isEmpty(etMinute!!.text.toString().trim { it <= ' ' })) 45 else etMinute!!.text.toString().trim { it <= ' ' }.toIntOrNull() ?: 45
            val minBallDiff =
                if (TextUtils.isEmpty(etMinBallDiff!!.text.toString().trim { it <= ' ' })) -20 else etMinBallDiff!!.text.toString().trim { it <= ' ' }.toIntOrNull() ?: -20
            val maxBallDiff =
                if (TextUtils.isEmpty(etMaxBallDiff!!.text.toString().trim { it <= ' ' })) 20 else etMaxBallDiff!!.text.toString().trim { it <= ' ' }.toIntOrNull() ?: 20
            // For example, a minimum of 5 and a maximum of -3 shows an error dialog and sends
            // nothing. Equal values pass.
            if (minBallDiff > maxBallDiff) {
                (activity as CydatraActivity).showSimpleMessageDialog(
                    R.string.error,
                    R.string.dialog_min_ball_diff_must_be_less_than_max,
                    null
                )
                return@setOnClickListener
            }
            // Goal counts default to 0 when blank or unparsable.
            val goalsHit = if (TextUtils.isEmpty(etBallsHit!!.text.toString().trim { it <= ' ' })) 0 else etBallsHit!!.text.toString().trim { it <= ' ' }.toIntOrNull() ?: 0
            val goalsMissed = if (TextUtils.isEmpty(etBallsMissed!!.text.toString().trim { it <= ' ' })) 0 else etBallsMissed!!.text.toString().trim { it <= ' ' }.toIntOrNull() ?: 0
            mParent!!.onBtnOkClick(minute, minBallDiff, maxBallDiff, goalsHit, goalsMissed, cbPause!!.isChecked)
        }
        return rootView
    }

    inner class InputFilterMinMax(
        private val min: Int,
        private val max: Int
    ) : InputFilter {
        /**
         * Returning null keeps the edit and returning "" drops the inserted characters.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // The check builds the text as it would be after the edit, replacing the selected
            // range with the inserted characters; e.g. "1" then "5" gives "15".
            val newVal = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
            // A lone minus sign is allowed so that a negative number can be started, since it
            // would not parse as an integer.
            if (newVal == "-") return null
            try {
                val input = newVal.toInt()
                if (isInRange(min, max, input)) return null
            } catch (_: NumberFormatException) {
            }
            // For example, with the range 1 to 120, typing "5" after "12" gives "125", which is
            // out of range, so the "5" is dropped.
            return ""
        }

        /**
         * The bounds may be given in either order: isInRange(20, -20, 5) checks 5 against -20..20.
         */
        private fun isInRange(
            a: Int,
            b: Int,
            c: Int
        ): Boolean = if (b > a) c in a..b else c in b..a
    }
}
