/*
 * Shows the combination's minute, ball-difference bounds, goals hit and missed, and pause flag as
 * fields prefilled from the hosting ICombinations. On the button tap it parses the fields, checks
 * that the minimum difference does not exceed the maximum, and passes the values to onBtnOkClick.
 * InputFilterMinMax keeps each numeric field within its range while the user types.
 */
package ru.cydatra.android.composition.combination;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;

public class CombinationInfoFragment extends Fragment {

    private View rootView;
    private ICombinations mParent;
    private EditText etMinute;
    private EditText etMinBallDiff;
    private EditText etMaxBallDiff;
    private EditText etBallsHit;
    private EditText etBallsMissed;
    private CheckBox cbPause;
    private Button button1;

    public CombinationInfoFragment() {
    }

    /**
     * Builds the form only while the host activity is present and not finishing; otherwise it
     * returns the base Fragment result, which is null, and the fields stay unset.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getActivity() != null && !getActivity().isFinishing()) {
            rootView = inflater.inflate(R.layout.fragment_combination_info, container, false);
            // The host must implement ICombinations, or this cast throws ClassCastException.
            mParent = (ICombinations) getActivity();

            etMinute = (EditText) rootView.findViewById(R.id.editText1);
            etMinute.setFilters(new InputFilter[] {
                new InputFilterMinMax(1, 120)
            });
            etMinute.setText(String.valueOf(mParent.getMinute()));

            etMinBallDiff = (EditText) rootView.findViewById(R.id.editText2);
            etMinBallDiff.setFilters(new InputFilter[] {
                new InputFilterMinMax(-20, 20)
            });
            etMinBallDiff.setText(String.valueOf(mParent.getMinBallDif()));

            etMaxBallDiff = (EditText) rootView.findViewById(R.id.editText3);
            etMaxBallDiff.setFilters(new InputFilter[] {
                new InputFilterMinMax(-20, 20)
            });
            etMaxBallDiff.setText(String.valueOf(mParent.getMaxBallDif()));

            etBallsHit = (EditText) rootView.findViewById(R.id.editText4);
            etBallsHit.setFilters(new InputFilter[] {
                new InputFilterMinMax(0, 30)
            });
            etBallsHit.setText(String.valueOf(mParent.getGoalsHit()));

            etBallsMissed = (EditText) rootView.findViewById(R.id.editText5);
            etBallsMissed.setFilters(new InputFilter[] {
                new InputFilterMinMax(0, 30)
            });
            etBallsMissed.setText(String.valueOf(mParent.getGoalsMissed()));

            cbPause = (CheckBox) rootView.findViewById(R.id.checkBox1);
            cbPause.setChecked(mParent.isPause());

            button1 = (Button) rootView.findViewById(R.id.button1);
            button1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Fallbacks for fields left empty or holding only a minus sign, which the
                    // filters allow while typing; for example, an empty minute field yields 45.
                    int defaultMinute = 45;
                    int defaultMinBallDif = -20;
                    int defaultMaxBallDif = 20;
                    int defaultBallsHit = 0;
                    int defaultBallsMissed = 0;

                    String minuteString = etMinute.getText().toString().trim();
                    String minBallDifString = etMinBallDiff.getText().toString().trim();
                    String maxBallDifString = etMaxBallDiff.getText().toString().trim();
                    String goalsHitString = etBallsHit.getText().toString().trim();
                    String goalsMissedString = etBallsMissed.getText().toString().trim();

                    if (!TextUtils.isEmpty(minuteString) && !minuteString.equals("-")) {
                        defaultMinute = Integer.valueOf(minuteString);
                    }

                    if (!TextUtils.isEmpty(minBallDifString) && !minBallDifString.equals("-")) {
                        defaultMinBallDif = Integer.valueOf(minBallDifString);
                    }

                    if (!TextUtils.isEmpty(maxBallDifString) && !maxBallDifString.equals("-")) {
                        defaultMaxBallDif = Integer.valueOf(maxBallDifString);
                    }

                    // Checked before the goal fields are parsed: with a minimum of 5 and a maximum
                    // of -3, an error dialog is shown and nothing is passed to the parent.
                    if (defaultMinBallDif > defaultMaxBallDif) {
                        ((CydatraActivity) getActivity()).showSimpleMessageDialog(R.string.error,
                                R.string.dialog_min_ball_diff_must_be_less_than_max, null);
                        return;
                    }

                    if (!TextUtils.isEmpty(goalsHitString) && !goalsHitString.equals("-")) {
                        defaultBallsHit = Integer.valueOf(goalsHitString);
                    }

                    if (!TextUtils.isEmpty(goalsMissedString) && !goalsMissedString.equals("-")) {
                        defaultBallsMissed = Integer.valueOf(goalsMissedString);
                    }

                    mParent.onBtnOkClick(defaultMinute, defaultMinBallDif, defaultMaxBallDif,
                            defaultBallsHit, defaultBallsMissed, cbPause.isChecked());
                }
            });
        }else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    /**
     * Rejects any edit whose resulting text is not an integer within the bounds, except a lone
     * minus sign, so that negative values can be started.
     */
    public class InputFilterMinMax implements InputFilter {

        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Returning null keeps the edit as typed, and returning "" replaces the inserted text with
         * nothing. For a deletion the source is already empty, so clearing a field to "" still
         * goes through even though it does not parse. Example with 1..120: "12" plus "5" gives
         * "125", which is out of range, so the 5 is dropped.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                int dstart, int dend) {

            // The new input is checked as it would replace the edited range of the current text
            String newVal = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            if (newVal.equals("-")) {
                return null;
            }
            try {
                int input = Integer.parseInt(newVal);
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) {
            }
            return "";
        }

        /**
         * Accepts bounds given in either order: isInRange(20, -20, 5) is true, just like
         * isInRange(-20, 20, 5).
         */
        private boolean isInRange(int a, int b, int c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

}
