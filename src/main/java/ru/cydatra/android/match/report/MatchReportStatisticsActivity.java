/*
 * Builds a screen that compares two teams' match statistics as pairs of ProgressView bars under a
 * header titled with the statistics string. The MatchReport comes from the saved-state bundle when
 * one exists, and otherwise from the launching intent. onSaveInstanceState writes it back under
 * the same key so it survives recreation. Three scales are used. Counted stats split a shared
 * total between the two teams. Pass accuracy measures each team against its own passes. Ball
 * handling and both sets of real-level values sit on a fixed scale of 100.
 */
package ru.cydatra.android.match.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.android.views.ProgressView;
import ru.cydatra.model.match.report.MatchReport;

public class MatchReportStatisticsActivity extends CydatraActivity {

    /**
     * One key is used for the intent extra, the saved-state bundle and the fragment's arguments,
     * so it must not change in only one place.
     */
    public static final String DATA_KEY_GAMEREPORT = "EXTRA_NAME_GAMEREPORT";

    /**
     * Assigned once in onCydatraActivityCreated, then read by every bar setup and by
     * onSaveInstanceState.
     */
    private MatchReport mGameReport;

    /**
     * The whole view tree is built here in one pass from mGameReport. Nothing in this class
     * refreshes the bars afterwards, so they always show the report as it was at creation.
     */
    @Override
    protected void onCydatraActivityCreated(Bundle bundle) {

        // A non-null bundle means the activity is being recreated. The report saved in
        // onSaveInstanceState is then preferred over the intent.
        if (bundle != null) {
            mGameReport = (MatchReport) bundle.getSerializable(DATA_KEY_GAMEREPORT);
        } else {
            // On first launch the report must be in the intent extras. If it is absent,
            // mGameReport is null and the first getStatistics1() call below throws.
            mGameReport = (MatchReport) getIntent().getSerializableExtra(DATA_KEY_GAMEREPORT);
        }

        // The root stacks the header above the scrolling content.
        LinearLayout llMain = new LinearLayout(this);
        llMain.setOrientation(LinearLayout.VERTICAL);
        llMain.setBackgroundResource(R.drawable.moon_background);

        // The header is added directly to the root rather than inside the ScrollView, so it stays
        // in place while the statistics scroll.
        HeaderView header = new HeaderView(this);
        header.setText(getString(R.string.statistics));
        llMain.addView(header);

        // Inflated without a parent. It is attached later as the ScrollView's only child.
        View v = LayoutInflater.from(this).inflate(R.layout.moon_match_report2, null);

        // Each id must exist in the inflated layout: findViewById returns null for a missing id,
        // and the setMax call would then throw.
        ProgressView progressView = (ProgressView) v.findViewById(R.id.roundProgressGoals1);
        // Both bars of a pair get the same max, the sum of the two teams' values, so each bar
        // shows its team's share. Example: goals 2 and 1 give max 3 on both bars, with progress 2
        // and 1. When both teams have 0, the max passed is 0.
        progressView.setMax(mGameReport.getStatistics1().goals + mGameReport.getStatistics2().goals);
        progressView.setProgress(mGameReport.getStatistics1().goals);

        // The second team's bar repeats the shared sum as max so the pair stays comparable.
        progressView = (ProgressView) v.findViewById(R.id.roundProgressGoals2);
        progressView.setMax(mGameReport.getStatistics1().goals + mGameReport.getStatistics2().goals);
        progressView.setProgress(mGameReport.getStatistics2().goals);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressHits1);
        progressView.setMax(mGameReport.getStatistics1().hits + mGameReport.getStatistics2().hits);
        progressView.setProgress(mGameReport.getStatistics1().hits);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressHits2);
        progressView.setMax(mGameReport.getStatistics1().hits + mGameReport.getStatistics2().hits);
        progressView.setProgress(mGameReport.getStatistics2().hits);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressHitsTarget1);
        progressView.setMax(mGameReport.getStatistics1().hitsTarget + mGameReport.getStatistics2().hitsTarget);
        progressView.setProgress(mGameReport.getStatistics1().hitsTarget);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressHitsTarget2);
        progressView.setMax(mGameReport.getStatistics1().hitsTarget + mGameReport.getStatistics2().hitsTarget);
        progressView.setProgress(mGameReport.getStatistics2().hitsTarget);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressPenalties1);
        progressView.setMax(mGameReport.getStatistics1().penalties + mGameReport.getStatistics2().penalties);
        progressView.setProgress(mGameReport.getStatistics1().penalties);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressPenalties2);
        progressView.setMax(mGameReport.getStatistics1().penalties + mGameReport.getStatistics2().penalties);
        progressView.setProgress(mGameReport.getStatistics2().penalties);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressOffsides1);
        progressView.setMax(mGameReport.getStatistics1().offsides + mGameReport.getStatistics2().offsides);
        progressView.setProgress(mGameReport.getStatistics1().offsides);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressOffsides2);
        progressView.setMax(mGameReport.getStatistics1().offsides + mGameReport.getStatistics2().offsides);
        progressView.setProgress(mGameReport.getStatistics2().offsides);

        // The corner, volley, pass and accurate-pass pairs below follow the same shared-sum rule.
        progressView = (ProgressView) v.findViewById(R.id.roundProgressCorners1);
        progressView.setMax(mGameReport.getStatistics1().corners + mGameReport.getStatistics2().corners);
        progressView.setProgress(mGameReport.getStatistics1().corners);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressCorners2);
        progressView.setMax(mGameReport.getStatistics1().corners + mGameReport.getStatistics2().corners);
        progressView.setProgress(mGameReport.getStatistics2().corners);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressVolleys1);
        progressView.setMax(mGameReport.getStatistics1().volleys + mGameReport.getStatistics2().volleys);
        progressView.setProgress(mGameReport.getStatistics1().volleys);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressVolleys2);
        progressView.setMax(mGameReport.getStatistics1().volleys + mGameReport.getStatistics2().volleys);
        progressView.setProgress(mGameReport.getStatistics2().volleys);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressPasses1);
        progressView.setMax(mGameReport.getStatistics1().passes + mGameReport.getStatistics2().passes);
        progressView.setProgress(mGameReport.getStatistics1().passes);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressPasses2);
        progressView.setMax(mGameReport.getStatistics1().passes + mGameReport.getStatistics2().passes);
        progressView.setProgress(mGameReport.getStatistics2().passes);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressAccuratePasses1);
        progressView.setMax(mGameReport.getStatistics1().accuratePasses + mGameReport.getStatistics2().accuratePasses);
        progressView.setProgress(mGameReport.getStatistics1().accuratePasses);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressAccuratePasses2);
        progressView.setMax(mGameReport.getStatistics1().accuratePasses + mGameReport.getStatistics2().accuratePasses);
        progressView.setProgress(mGameReport.getStatistics2().accuratePasses);

        // Unlike the pairs above, accuracy uses each team's own passes as max. Example: 30
        // accurate out of 40 passes fills 30 of 40 on this bar, whatever the other team did. Zero
        // passes gives a max of 0.
        progressView = (ProgressView) v.findViewById(R.id.roundProgressPassesAccuracy1);
        progressView.setMax(mGameReport.getStatistics1().passes);
        progressView.setProgress(mGameReport.getStatistics1().accuratePasses);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressPassesAccuracy2);
        progressView.setMax(mGameReport.getStatistics2().passes);
        progressView.setProgress(mGameReport.getStatistics2().accuratePasses);

        // Violations return to the shared-sum rule used for the other counts.
        progressView = (ProgressView) v.findViewById(R.id.roundProgressViolations1);
        progressView.setMax(mGameReport.getStatistics1().violations + mGameReport.getStatistics2().violations);
        progressView.setProgress(mGameReport.getStatistics1().violations);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressViolations2);
        progressView.setMax(mGameReport.getStatistics1().violations + mGameReport.getStatistics2().violations);
        progressView.setProgress(mGameReport.getStatistics2().violations);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressBallHandling1);
        // Ball handling is placed on a fixed scale of 100, not a shared sum.
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getStatistics1().ballHandling);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressBallHandling2);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getStatistics2().ballHandling);

        // STAT
        progressView = (ProgressView) v.findViewById(R.id.roundProgressGoalkeepers1);
        // This block covers the getRealLevel1/getRealLevel2 values by line (goalkeepers,
        // defenedrs, midfielders, forwards, average). Each bar is on a scale of 100, with suffix 1
        // for the first team and 2 for the second.
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevel1().goalkeepers);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressGoalkeepers2);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevel2().goalkeepers);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressDefenders1);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevel1().defenedrs);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressDefenders2);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevel2().defenedrs);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressMidfielders1);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevel1().midfielders);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressMidfielders2);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevel2().midfielders);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressForwards1);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevel1().forwards);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressForwards2);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevel2().forwards);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressAverageRealLevel1);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevel1().average);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressAverageRealLevel2);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevel2().average);

        // CUR
        progressView = (ProgressView) v.findViewById(R.id.roundProgressGoalkeepers3);
        // This block shows the getRealLevelCurrent1/getRealLevelCurrent2 values with the same
        // fields and scale. The views use suffixes 3 and 4 so their ids don't collide with the
        // block above.
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevelCurrent1().goalkeepers);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressGoalkeepers4);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevelCurrent2().goalkeepers);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressDefenders3);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevelCurrent1().defenedrs);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressDefenders4);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevelCurrent2().defenedrs);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressMidfielders3);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevelCurrent1().midfielders);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressMidfielders4);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevelCurrent2().midfielders);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressForwards3);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevelCurrent1().forwards);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressForwards4);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevelCurrent2().forwards);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressAverageRealLevel3);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevelCurrent1().average);

        progressView = (ProgressView) v.findViewById(R.id.roundProgressAverageRealLevel4);
        progressView.setMax(100d);
        progressView.setProgress(mGameReport.getRealLevelCurrent2().average);

        // A ScrollView takes a single direct child, so the whole inflated layout goes in as one
        // view.
        ScrollView sv = new ScrollView(this);
        sv.addView(v);
        llMain.addView(sv);

        // The content is set only after every bar is filled, so the screen is shown complete.
        setContentView(llMain);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The super call runs first so the framework's own view state is saved, then the report is
        // added under the key read back at creation.
        super.onSaveInstanceState(outState);
        outState.putSerializable(DATA_KEY_GAMEREPORT, mGameReport);
    }

}
