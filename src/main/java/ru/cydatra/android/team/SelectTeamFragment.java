/*
 * Shows the free teams a user can take over, in a list with a non-selectable title header and an
 * empty view, and runs the take-over request. The list is built only while the host activity is
 * alive and isActionView or isDataPersistent reports true; otherwise the session is restarted and
 * the default view is returned. Tapping a row opens TeamActivity for that team. The select button
 * in a row, reported through onBtnSelectClick, asks for confirmation and then runs
 * TakeTeamAsyncTask, whose reply text decides whether the session is restarted after the message.
 */
package ru.cydatra.android.team;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.team.Team;

public class SelectTeamFragment extends Fragment implements
        TeamFreeAdapter.OnButtonClickListener {

    private CydatraActivity mCydatraActivity;

    private View mRootView;

    private ListView mListView;

    private TextView mTextViewTitle;

    private TextView mTextViewEmpty;

    /**
     * True when the activity has no manager; it picks the welcome text and is passed to the
     * adapter.
     */
    private boolean mNotRegistered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View retView;
        if (getActivity() == null || getActivity().isFinishing()) {
            retView = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            mCydatraActivity = (CydatraActivity) getActivity();
            if (mCydatraActivity.isActionView() || mCydatraActivity.isDataPersistent()) {
                mRootView = inflater.inflate(R.layout.moon_list_empty_view, null);

                mNotRegistered = mCydatraActivity.getManager() == null;

                int margin10dp = getResources().getDimensionPixelSize(R.dimen.activity_margin);
                // Horizontal padding is a fixed 30 dp converted to pixels, while vertical padding
                // comes from the activity_margin dimension.
                int margin30dp = (int) AndroidUtils.convertDpToPixel(30, getActivity());

                mTextViewTitle = new TextView(getActivity());
                mTextViewTitle.setGravity(Gravity.CENTER);
                mTextViewTitle.setPadding(margin30dp, margin10dp, margin30dp, margin10dp);
                mTextViewTitle.setBackgroundColor(getResources().getColor(R.color.moon_light_plate));
                mTextViewTitle.setTextColor(getResources().getColor(R.color.moon_button_text));

                if (mNotRegistered) {
                    mTextViewTitle.setText(R.string.free_teams_welcome);
                } else {
                    mTextViewTitle.setText(R.string.free_teams_welcome_prompt);
                }

                mTextViewEmpty = (TextView) mRootView.findViewById(android.R.id.empty);

                mListView = (ListView) mRootView.findViewById(android.R.id.list);
                // Passing false makes the title row unselectable, so item clicks come only from
                // team rows.
                mListView.addHeaderView(mTextViewTitle, null, false);
                mListView.setEmptyView(mTextViewEmpty);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // getItemAtPosition goes through the list's header-aware adapter, so a
                        // position that counts the header row still maps to the right Team.
                        Team t = (Team) parent.getItemAtPosition(position);
                        Intent tIntent = new Intent(getActivity(), TeamActivity.class);
                        // Team is passed as an extra under the "team" key.
                        tIntent.putExtra("team", t);
                        startActivity(tIntent);
                    }
                });

                // The adapter gets the activity's current free team list and the registration
                // flag, and reports select clicks back to this fragment.
                TeamFreeEndlessAdapter adapter = new TeamFreeEndlessAdapter(getActivity(),
                        mCydatraActivity.getFreeTeams(), mNotRegistered);
                adapter.setOnButtonClickListener(this);
                mListView.setAdapter(adapter);

                retView = mRootView;
            } else {
                mCydatraActivity.restartCydatraSession();
                retView = super.onCreateView(inflater, container, savedInstanceState);
            }
        }

        return retView;
    }


    @Override
    public void onBtnSelectClick(final Team teamFreeRow) {
        // The team name is filled into the confirmation text, and only the positive button starts
        // the request.
        mCydatraActivity.showYesNoDialog(getResources().getString(R.string.dialog_title_confirmation),
                String.format(getString(R.string.free_teams_confirm_prompt), teamFreeRow.getName()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                mCydatraActivity.addTask(new TakeTeamAsyncTask().execute(teamFreeRow));
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                // do nothing
                                break;
                        }
                    }
                });
    }

    private class TakeTeamAsyncTask extends AsyncTask<Team, Void, Exception> {

        /**
         * Reply text from takeTeam; it is set in doInBackground and read in onPostExecute, which
         * AsyncTask runs after the background work, and is used only when no exception was
         * returned.
         */
        private String s;

        @Override
        protected void onPreExecute() {
            mCydatraActivity.showProgressDialog();
        }

        @Override
        protected Exception doInBackground(Team... params) {

            Exception exception = null;

            try {
                s = params[0].takeTeam(mCydatraActivity.getSessionData());

            } catch (Exception e) {
                exception = e;
            }

            return exception;
        }

        @Override
        protected void onPostExecute(Exception result) {
            mCydatraActivity.dismissProgressDialog();
            if (result == null) {
                // A reply containing the confirmation that the user now manages the club means the
                // take-over succeeded, and closing that message restarts the session; any other
                // reply is only shown.
                if (s.contains("Теперь вы являетесь менеджером клуба:")) {
                    mCydatraActivity.showSimpleMessageDialog("Выбор команды.", s,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mCydatraActivity.restartCydatraSession();
                                }
                            });
                } else {
                    mCydatraActivity.showSimpleMessageDialog("Выбор команды.", s, null);
                }

            } else {
                mCydatraActivity.showExceptionDialog(result, null);
            }
        }
    }

}
