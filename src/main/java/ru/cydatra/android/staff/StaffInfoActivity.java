/*
 * Shows one staff member's details and skill table, with a single action button whose role depends
 * on two flags taken from saved state or the intent. In hire mode the button reads salary and
 * contract fields and starts StaffHireAsyncTask. Otherwise the input block is hidden. In
 * management mode a doctor gets a button to pick an injured player through PlayerSelectActivity,
 * with the pick returning in onActivityResult. A scout instead gets an age range bar and three
 * choice rows, whose values UpdateScoutTask sends. Each task shows a progress dialog, keeps the
 * server's reply string, and then shows that reply or the exception.
 */
package ru.cydatra.android.staff;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.player.PlayerSelectActivity;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.android.views.RangeSeekBar;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.staff.Post;
import ru.cydatra.model.staff.Staff;

public class StaffInfoActivity extends CydatraActivity {
    public static final String DATA_KEY_STAFF = "DATA_KEY_STAFF";
    public static final String DATA_KEY_HIRE = "DATA_KEY_HIRE";
    public static final String DATA_KEY_MANAGE = "DATA_KEY_MANAGE";

    /**
     * Passed to startActivityForResult for the doctor's player pick and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_PLAYER_DOCTOR = 2;

    private Staff mStaff;
    private boolean mHireMode;
    private boolean mManagementMode;

    /**
     * Selected positions in the scout region, position and real-level arrays. They start at 0 and
     * are not written to saved state, so recreation resets them to the first entries.
     */
    private int scoutIndex1, scoutIndex2, scoutIndex3;

    @Override
    protected void onCydatraActivityCreated(Bundle savedInstanceState) {
        // Restore data
        if (savedInstanceState != null) {
            mStaff = (Staff) savedInstanceState.getSerializable(DATA_KEY_STAFF);
            // Both flags default to false, which leaves a read-only view with the button hidden.
            mHireMode = savedInstanceState.getBoolean(DATA_KEY_HIRE, false);
            mManagementMode = savedInstanceState.getBoolean(DATA_KEY_MANAGE, false);
        } else {
            mStaff = (Staff) getIntent().getSerializableExtra(DATA_KEY_STAFF);
            mHireMode = getIntent().getBooleanExtra(DATA_KEY_HIRE, false);
            mManagementMode = getIntent().getBooleanExtra(DATA_KEY_MANAGE, false);
        }
        // Set content views
        setContentView(R.layout.moon_staff_info);
        // Init fields
        TableLayout tableLayout = (TableLayout) findViewById(R.id.tableLayout1);
        HeaderView headerView = (HeaderView) findViewById(R.id.headerView);
        // Table headers
        headerView.setText(mStaff.getName());
        ((TextView)findViewById(R.id.textView1)).setText(ObjectResourceMapper.getString(mStaff.getPost()));
        ((TextView)findViewById(R.id.textView2)).setText(ObjectResourceMapper.getString(mStaff.getCountry()));
        ((TextView)findViewById(R.id.textView3)).setText(String.valueOf(mStaff.getLevel()));
        ((TextView)findViewById(R.id.textView4)).setText(AndroidUtils.getDecimalFormat().format(mStaff.getSalary()) + "$");
        ((TextView)findViewById(R.id.textView5)).setText(getString(R.string.injury_term, String.valueOf(mStaff.getContract())));
        ((TextView)findViewById(R.id.textView6)).setText(getString(R.string.format_age, mStaff.getAge()));
        // Table rows
        for (String key : mStaff.getSkills().keySet()) {
            TableRow row = new TableRow(this);
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView textView = new TextView(this);
            textView.setText(key + ":");
            TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The right margin separates the skill name from its value.
            lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.table_row_margin);
            row.addView(textView, lp);
            TextView textView1 = new TextView(this);
            textView1.setText(String.valueOf(mStaff.getSkills().get(key)));
            row.addView(textView1);
            tableLayout.addView(row);
        }
        // Action button depends on hire or management mode
        final Button button1 = (Button) findViewById(R.id.button1);
        // Hire mode takes precedence: when both flags are set, the management branches are never
        // reached.
        if (mHireMode) {
            final EditText mEditText1 = (EditText) findViewById(R.id.editText1);
            final EditText mEditText2 = (EditText) findViewById(R.id.editText2);
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Empty or non-numeric input throws NumberFormatException, which is
                        // swallowed below, so nothing is sent. For example, "abc" and "12" send
                        // nothing.
                        int salary = Integer.parseInt(mEditText1.getText().toString());
                        int contract = Integer.parseInt(mEditText2.getText().toString());
                        // Both numbers must be positive. Salary 500 with contract 0 is dropped
                        // silently; 500 and 10 start the task as execute(500, 10).
                        if (salary > 0 && contract > 0) {
                            StaffHireAsyncTask task = new StaffHireAsyncTask();
                            addTask(task.execute(salary, contract));
                        }
                    } catch (NumberFormatException e) { }
                }
            });
        } else {
            // Salary and contract inputs belong only to hire mode.
            findViewById(R.id.linearLayout1).setVisibility(View.GONE);
            if (mManagementMode && mStaff.getPost() == Post.DOCTOR) {
                // Doctor management
                button1.setText(R.string.select_player_to_heal);
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<Player> injuredPlayers = new ArrayList<Player>();
                        // A player counts as injured when getStat_travm is non-zero; the team
                        // comes from the base activity's getTeam().
                        for (Player p : getTeam().getPlayers()) {
                            if (p.getStat_travm() != 0) {
                                injuredPlayers.add(p);
                            }
                        }
                        // With no injured players the user gets a message instead of an empty
                        // selector.
                        if (injuredPlayers.size() == 0) {
                            showSimpleMessageDialog(R.string.doctor, R.string.you_havent_any_injured_players, null);
                        } else {
                            Intent intent = new Intent(StaffInfoActivity.this, PlayerSelectActivity.class);
                            // The list goes out under "players", and the chosen player returns
                            // under "player" in onActivityResult.
                            intent.putExtra("players", injuredPlayers);
                            startActivityForResult(intent, REQUEST_CODE_SELECT_PLAYER_DOCTOR);
                        }
                    }
                });
            } else if (mManagementMode && mStaff.getPost() == Post.SCOUT) {
                // Scout management
                findViewById(R.id.tableLayout3).setVisibility(View.VISIBLE);
                // Age range setup
                final FrameLayout layout = (FrameLayout) findViewById(R.id.frameLayout1);
                final TextView mTextView = (TextView) findViewById(R.id.textView7);
                // The label starts at the bar's full 16–35 range; both places hold these bounds
                // and must change together.
                updateAgesText(mTextView, 16, 35);
                final RangeSeekBar<Integer> mRangeSeekBar = new RangeSeekBar<Integer>(16, 35, this);
                mRangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                    @Override
                    public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                        // Each drag updates the label, while the save button reads the bar's
                        // current values directly.
                        updateAgesText(mTextView, minValue, maxValue);
                    }
                });
                // Scout configuration setup
                final TableRow tableRow2 = (TableRow) findViewById(R.id.tableRow2);
                final TableRow tableRow3 = (TableRow) findViewById(R.id.tableRow3);
                final TableRow tableRow4 = (TableRow) findViewById(R.id.tableRow4);
                final TextView textView2 = (TextView) findViewById(R.id.textView8);
                final TextView textView3 = (TextView) findViewById(R.id.textView9);
                final TextView textView4 = (TextView) findViewById(R.id.textView10);
                final String[] scoutRegions = getResources().getStringArray(R.array.scout_regions);
                final String[] scoutPositions = getResources().getStringArray(R.array.scout_positions);
                final String[] scoutRealLevels = getResources().getStringArray(R.array.scout_real_level);
                // With all indexes at 0, each label first shows the first entry of its array.
                textView2.setText(scoutRegions[scoutIndex1]);
                textView3.setText(scoutPositions[scoutIndex2]);
                textView4.setText(scoutRealLevels[scoutIndex3]);
                tableRow2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog opens preselected at the current index; picking an item
                        // stores its position and refreshes the label.
                        showSpinnerDialog(scoutRegions, scoutIndex1, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                scoutIndex1 = position;
                                textView2.setText(scoutRegions[scoutIndex1]);
                            }
                        });
                    }
                });
                tableRow3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSpinnerDialog(scoutPositions, scoutIndex2, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                scoutIndex2 = position;
                                textView3.setText(scoutPositions[scoutIndex2]);
                            }
                        });
                    }
                });
                tableRow4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSpinnerDialog(scoutRealLevels, scoutIndex3, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                scoutIndex3 = position;
                                textView4.setText(scoutRealLevels[scoutIndex3]);
                            }
                        });
                    }
                });
                // Save button setup
                layout.addView(mRangeSeekBar);
                button1.setText(R.string.save);
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Arguments go in the order UpdateScoutTask reads them: min age, max age,
                        // region, position, real level. The region is sent 1-based, so the third
                        // entry (index 2) goes out as 3, while position and real level stay
                        // 0-based.
                        addTask(new UpdateScoutTask().execute(mRangeSeekBar.getSelectedMinValue(),
                                mRangeSeekBar.getSelectedMaxValue(), scoutIndex1 + 1,
                                scoutIndex2, scoutIndex3));
                    }
                });
            } else {
                button1.setVisibility(View.GONE);
            }
        }
    }

    private void updateAgesText(TextView textView, int minAge, int maxAge) {
        // For example, 16 and 35 give "От 16 до 35".
        textView.setText("От " + minAge + " до " + maxAge);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or missing data is ignored completely, and even the superclass does
        // not see it. Other request codes reach super only when the result is OK and has data.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_PLAYER_DOCTOR) {
                Player p = (Player) data.getSerializableExtra("player");
                // The chosen player is sent to the doctor in the background, and the reply is
                // shown when it finishes.
                addTask(new SendPlayerToDoctorTask().execute(p));
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(DATA_KEY_STAFF, mStaff);
        outState.putBoolean(DATA_KEY_HIRE, mHireMode);
        outState.putBoolean(DATA_KEY_MANAGE, mManagementMode);
    }

    /**
     * Returns the caught exception, or null on success. The result field carries the server's
     * reply from the background thread to onPostExecute.
     */
    private class StaffHireAsyncTask extends AsyncTask<Integer, Void, Exception> {
        private String result;

        @Override
        protected void onPreExecute() {
            showProgressDialog();
        }

        @Override
        protected Exception doInBackground(Integer... params) {
            Exception e = null;
            try {
                // params[0] is the salary and params[1] the contract, in the order the button
                // passes them.
                result = Staff.signContract(getSessionData(), mStaff, params[0], params[1]);
            } catch (Exception ex) {
                e = ex;
            }
            return e;
        }

        @Override
        protected void onPostExecute(Exception exception) {
            dismissProgressDialog();
            if (exception == null) {
                showSimpleMessageDialog(getString(R.string.staff_sign), result, null);
            } else {
                // Any failure in the request, of any exception type, is shown in the exception
                // dialog rather than thrown.
                showExceptionDialog(exception, null);
            }
        }
    }

    /**
     * Follows the same pattern as the hire task, with one player as its only argument.
     */
    private class SendPlayerToDoctorTask extends AsyncTask<Player, Void, Exception> {
        private String result;

        @Override
        protected void onPreExecute() {
            showProgressDialog();
        }

        @Override
        protected Exception doInBackground(Player... params) {
            Exception e = null;
            try {
                result = Staff.sendPlayerToDoctor(getSessionData(), params[0]);
            } catch (Exception ex) {
                e = ex;
            }
            return e;
        }

        @Override
        protected void onPostExecute(Exception exception) {
            dismissProgressDialog();
            if (exception == null) {
                // The doctor reply reuses the staff_sign title.
                showSimpleMessageDialog(getString(R.string.staff_sign), result, null);
            } else {
                showExceptionDialog(exception, null);
            }
        }
    }

    /**
     * Turns the scout form's indexes into the request values: the first position entry becomes
     * "all", and the other indexes pass through unchanged.
     */
    private class UpdateScoutTask extends AsyncTask<Integer, Void, Exception> {
        private String result;

        @Override
        protected void onPreExecute() {
            showProgressDialog();
        }

        @Override
        protected Exception doInBackground(Integer... params) {
            Exception e = null;
            try {
                int minAge = params[0];
                int maxAge = params[1];
                int level = params[2];
                // The index is turned back into the position text by rereading the same array the
                // choice row displayed.
                String[] positions = getResources().getStringArray(R.array.scout_positions);
                String position = positions[params[3]];
                // Index 0 is sent as "all" instead of its label; for example, index 2 sends
                // positions[2].
                if (params[3] == 0) {
                    position = "all";
                }
                int realLevel = params[4];
                result = Staff.updateScoutSettings(getSessionData(), minAge, maxAge, level, position, realLevel);
            } catch (Exception ex) {
                e = ex;
            }
            return e;
        }

        @Override
        protected void onPostExecute(Exception exception) {
            dismissProgressDialog();
            if (exception == null) {
                showSimpleMessageDialog(getString(R.string.staff_sign), result, null);
            } else {
                showExceptionDialog(exception, null);
            }
        }
    }

}
