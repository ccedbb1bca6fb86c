/*
 * Fills the statistics layout with the two teams' counted match stats, their pass accuracy and
 * ball handling, and writes the two team names into text views. The report is read from the
 * fragment's arguments under the activity's key, so whoever creates the fragment must put a
 * MatchReport there. The same bar rules as the activity apply: shared-sum max for counts,
 * own-passes max for accuracy, and a fixed 100 for ball handling. This fragment shows no
 * real-level bars.
 */
package ru.cydatra.android.match.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.cydatra.android.R;
import ru.cydatra.android.views.ProgressView;
import ru.cydatra.model.match.report.MatchReport;

public class MatchReportStatisticsFragment extends Fragment {

    /**
     * Set in onCreateView from the arguments each time the view is built. It is not saved
     * separately, because the arguments carry it across recreation.
     */
    private MatchReport mMatchReport;

    /**
     * Returns either the fully populated layout or, when there is no live activity, whatever the
     * base Fragment produces.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        // Views are built only while the fragment is attached to an activity that is not
        // finishing. Otherwise the setup below is skipped entirely.
        if ((getActivity() != null) && (!getActivity().isFinishing())) {
            // Inflated without the container as parent, and with no attachment, so the returned
            // view is what the fragment manager adds.
            view = inflater.inflate(R.layout.fragment_game_statistics, null);

            // The same margin dimension pads all four sides.
            int dimCom = getResources().getDimensionPixelSize(R.dimen.activity_margin);
            view.setPadding(dimCom, dimCom, dimCom, dimCom);

            // getArguments() must be non-null and must hold a MatchReport under this key.
            // Otherwise this line or the first bar setup throws.
            mMatchReport = (MatchReport) getArguments().getSerializable(MatchReportStatisticsActivity.DATA_KEY_GAMEREPORT);

            // Each pair shares the sum of both teams' values as max. Example: 5 and 3 hits give
            // max 8 on both bars, with progress 5 and 3.
            ProgressView progressView = (ProgressView) view.findViewById(R.id.roundProgressGoals1);
            progressView.setMax(mMatchReport.getStatistics1().goals + mMatchReport.getStatistics2().goals);
            progressView.setProgress(mMatchReport.getStatistics1().goals);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressGoals2);
            progressView.setMax(mMatchReport.getStatistics1().goals + mMatchReport.getStatistics2().goals);
            progressView.setProgress(mMatchReport.getStatistics2().goals);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressHits1);
            progressView.setMax(mMatchReport.getStatistics1().hits + mMatchReport.getStatistics2().hits);
            progressView.setProgress(mMatchReport.getStatistics1().hits);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressHits2);
            progressView.setMax(mMatchReport.getStatistics1().hits + mMatchReport.getStatistics2().hits);
            progressView.setProgress(mMatchReport.getStatistics2().hits);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressHitsTarget1);
            progressView.setMax(mMatchReport.getStatistics1().hitsTarget + mMatchReport.getStatistics2().hitsTarget);
            progressView.setProgress(mMatchReport.getStatistics1().hitsTarget);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressHitsTarget2);
            progressView.setMax(mMatchReport.getStatistics1().hitsTarget + mMatchReport.getStatistics2().hitsTarget);
            progressView.setProgress(mMatchReport.getStatistics2().hitsTarget);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressPenalties1);
            progressView.setMax(mMatchReport.getStatistics1().penalties + mMatchReport.getStatistics2().penalties);
            progressView.setProgress(mMatchReport.getStatistics1().penalties);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressPenalties2);
            progressView.setMax(mMatchReport.getStatistics1().penalties + mMatchReport.getStatistics2().penalties);
            progressView.setProgress(mMatchReport.getStatistics2().penalties);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressOffsides1);
            progressView.setMax(mMatchReport.getStatistics1().offsides + mMatchReport.getStatistics2().offsides);
            progressView.setProgress(mMatchReport.getStatistics1().offsides);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressOffsides2);
            progressView.setMax(mMatchReport.getStatistics1().offsides + mMatchReport.getStatistics2().offsides);
            progressView.setProgress(mMatchReport.getStatistics2().offsides);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressCorners1);
            progressView.setMax(mMatchReport.getStatistics1().corners + mMatchReport.getStatistics2().corners);
            progressView.setProgress(mMatchReport.getStatistics1().corners);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressCorners2);
            progressView.setMax(mMatchReport.getStatistics1().corners + mMatchReport.getStatistics2().corners);
            progressView.setProgress(mMatchReport.getStatistics2().corners);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressVolleys1);
            progressView.setMax(mMatchReport.getStatistics1().volleys + mMatchReport.getStatistics2().volleys);
            progressView.setProgress(mMatchReport.getStatistics1().volleys);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressVolleys2);
            progressView.setMax(mMatchReport.getStatistics1().volleys + mMatchReport.getStatistics2().volleys);
            progressView.setProgress(mMatchReport.getStatistics2().volleys);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressPasses1);
            progressView.setMax(mMatchReport.getStatistics1().passes + mMatchReport.getStatistics2().passes);
            progressView.setProgress(mMatchReport.getStatistics1().passes);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressPasses2);
            progressView.setMax(mMatchReport.getStatistics1().passes + mMatchReport.getStatistics2().passes);
            progressView.setProgress(mMatchReport.getStatistics2().passes);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressAccuratePasses1);
            progressView.setMax(mMatchReport.getStatistics1().accuratePasses + mMatchReport.getStatistics2().accuratePasses);
            progressView.setProgress(mMatchReport.getStatistics1().accuratePasses);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressAccuratePasses2);
            progressView.setMax(mMatchReport.getStatistics1().accuratePasses + mMatchReport.getStatistics2().accuratePasses);
            progressView.setProgress(mMatchReport.getStatistics2().accuratePasses);

            // Accuracy divides by the team's own passes. Example: 24 accurate of 30 passes fills
            // 24 of 30. A team with 0 passes gets a max of 0.
            progressView = (ProgressView) view.findViewById(R.id.roundProgressPassesAccuracy1);
            progressView.setMax(mMatchReport.getStatistics1().passes);
            progressView.setProgress(mMatchReport.getStatistics1().accuratePasses);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressPassesAccuracy2);
            progressView.setMax(mMatchReport.getStatistics2().passes);
            progressView.setProgress(mMatchReport.getStatistics2().accuratePasses);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressViolations1);
            progressView.setMax(mMatchReport.getStatistics1().violations + mMatchReport.getStatistics2().violations);
            progressView.setProgress(mMatchReport.getStatistics1().violations);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressViolations2);
            progressView.setMax(mMatchReport.getStatistics1().violations + mMatchReport.getStatistics2().violations);
            progressView.setProgress(mMatchReport.getStatistics2().violations);

            // Ball handling uses a fixed scale of 100 rather than a shared sum.
            progressView = (ProgressView) view.findViewById(R.id.roundProgressBallHandling1);
            progressView.setMax(100d);
            progressView.setProgress(mMatchReport.getStatistics1().ballHandling);

            progressView = (ProgressView) view.findViewById(R.id.roundProgressBallHandling2);
            progressView.setMax(100d);
            progressView.setProgress(mMatchReport.getStatistics2().ballHandling);

            // The team names label the two columns. textView1 takes the first team and textView2
            // the second, matching the 1/2 bar suffixes.
            TextView textView = (TextView) view.findViewById(R.id.textView1);
            textView.setText(mMatchReport.getTeam1().getName());

            textView = (TextView) view.findViewById(R.id.textView2);
            textView.setText(mMatchReport.getTeam2().getName());
        } else {
            // The fallback runs when there is no live activity, so no report is read and no bars
            // are touched.
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }
}
