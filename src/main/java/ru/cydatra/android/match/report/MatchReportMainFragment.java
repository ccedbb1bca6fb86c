/*
 * Shows one match report's summary: two teams with their crests, two managers, the result, date,
 * championship and stadium, all read from a MatchReport passed in the fragment arguments. One
 * button plays the report's video, and the other starts a background task that loads the press
 * conference and opens PressConferenceActivity with it. The task shows a progress dialog before it
 * runs. When it finishes, it dismisses the dialog and then either starts the activity or shows the
 * exception dialog. mMatchReport is set in onCreateView and read by both click handlers and by the
 * task, so they depend on the view having been created first.
 */
package ru.cydatra.android.match.report;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.manager.ManagerView;
import ru.cydatra.android.pressconference.PressConferenceActivity;
import ru.cydatra.android.team.TeamView;
import ru.cydatra.model.match.report.MatchReport;
import ru.cydatra.model.pressconference.PressConference;

public class MatchReportMainFragment extends Fragment {

    private TeamView mTeamView1;
    private TeamView mTeamView2;
    private ManagerView mManagerView1;
    private ManagerView mManagerView2;
    private TextView mTextView1;
    private TextView mTextView2;
    private TextView mTextView3;
    private TextView mTextView4;
    private MatchReport mMatchReport;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no live host activity, the superclass view is returned instead of inflating,
        // because the steps below read resources and load images through the activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // The layout is inflated with a null parent, so the layout params on its root are not
        // applied; padding is set in code just below.
        View rootView = inflater.inflate(R.layout.fragment_game_report_main, null);
        // getDimensionPixelSize rounds the dimension to whole pixels.
        int margin = getResources().getDimensionPixelSize(R.dimen.activity_margin);
        rootView.setPadding(margin, margin, margin, margin);

        // The argument must be a MatchReport stored under this key; if it is missing this gives
        // null, and the first getter call below throws.
        mMatchReport = (MatchReport) getArguments().getSerializable("EXTRA_NAME_GAMEREPORT");

        mTeamView1 = (TeamView) rootView.findViewById(R.id.teamView1);
        mTeamView2 = (TeamView) rootView.findViewById(R.id.teamView2);
        mManagerView1 = (ManagerView) rootView.findViewById(R.id.managerView1);
        mManagerView2 = (ManagerView) rootView.findViewById(R.id.managerView2);
        mTextView1 = (TextView) rootView.findViewById(R.id.textView1);
        mTextView2 = (TextView) rootView.findViewById(R.id.textView2);
        mTextView3 = (TextView) rootView.findViewById(R.id.textView3);
        mTextView4 = (TextView) rootView.findViewById(R.id.textView4);

        mMatchReport = (MatchReport) getArguments().getSerializable("EXTRA_NAME_GAMEREPORT");

        mTeamView1.setTeam(mMatchReport.getTeam1());
        mTeamView2.setTeam(mMatchReport.getTeam2());
        mManagerView1.setManager(mMatchReport.getManager1());
        mManagerView2.setManager(mMatchReport.getManager2());
        mTextView1.setText(mMatchReport.getResult());
        mTextView2.setText(mMatchReport.getDate());
        mTextView3.setText(mMatchReport.getChampionship());
        mTextView4.setText(mMatchReport.getStadium());

        // Picasso loads each team crest from its image path into its ImageView asynchronously, so
        // the view is returned before the images arrive.
        Picasso.with(getActivity()).load(mMatchReport.getTeam1().getImagePath()).into(((ImageView) rootView.findViewById(R.id.imageView1)));
        Picasso.with(getActivity()).load(mMatchReport.getTeam2().getImagePath()).into(((ImageView) rootView.findViewById(R.id.imageView2)));

        rootView.findViewById(R.id.button1).setOnClickListener(showVideo);
        rootView.findViewById(R.id.button2).setOnClickListener(showPressConference);

        return rootView;
    }

    /**
     * This listener is created with the fragment but reads mMatchReport, so it only works once
     * onCreateView has run.
     */
    private View.OnClickListener showVideo = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The host activity must be a CydatraActivity, or this cast throws on click.
            AndroidUtils.watchVideo(mMatchReport.getVideoURL(), (CydatraActivity) getActivity());
        }
    };

    private View.OnClickListener showPressConference = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // execute() returns the task itself, which is handed to CydatraActivity.addTask
            // together with the host activity.
            CydatraActivity.addTask(getActivity(), new LoadPressConferenceAsyncTask().execute());
        }
    };

    /**
     * The result is the failure, or null on success, so an error from the background thread
     * reaches onPostExecute on the UI thread without being thrown.
     */
    private class LoadPressConferenceAsyncTask extends AsyncTask<Void, Void, Exception> {

        /**
         * Written in doInBackground and read in onPostExecute only when no exception was returned.
         */
        private PressConference conference;

        @Override
        protected void onPreExecute() {
            CydatraActivity.showProgressDialog(getActivity());
        }

        @Override
        protected Exception doInBackground(Void... params) {
            try {
                // Loads by the report's id and nat value using the host activity's session data;
                // any exception, including one from the cast, is caught and returned.
                conference = PressConference.loadPressConference(((CydatraActivity) getActivity()).getSessionData(), mMatchReport.getId(), mMatchReport.getNat());
                return null;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Exception e) {
            // Skips all UI work once the fragment has left its activity.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // The dialog is dismissed before branching, so it closes on both success and failure.
            CydatraActivity.dismissProgressDialog(getActivity());
            if (e == null) {
                Intent intent = new Intent(getActivity(), PressConferenceActivity.class);
                intent.putExtra("DATA_KEY_CONFERENCE", conference);
                // The title joins the two team names, so teams named "A" and "B" give "A : B".
                intent.putExtra("DATA_KEY_TITLE", mMatchReport.getTeam1().getName() + " : " + mMatchReport.getTeam2().getName());
                startActivity(intent);
            } else
                ((CydatraActivity) getActivity()).showExceptionDialog(e, null);
        }
    }
}
