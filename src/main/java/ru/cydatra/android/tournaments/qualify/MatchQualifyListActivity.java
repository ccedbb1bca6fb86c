/*
 * Shows one screen of sectioned matches under a header text. The matches, section titles and
 * header come from the saved state when there is one, and otherwise from the launching intent's
 * extras, under the same three keys that onSaveInstanceState writes back. The view is built in
 * code as a vertical layout holding a HeaderView above a ListView backed by MatchQualifyAdapter2.
 * Tapping a match opens its report.
 */
package ru.cydatra.android.tournaments.qualify;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.Serializable;
import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.match.report.MatchReportActivity;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.match.Match;

public class MatchQualifyListActivity extends CydatraActivity implements
        MatchQualifyAdapter2.Callbacks {

    /**
     * These keys are shared by the intent extras and the saved state bundle.
     */
    public static final String DATA_KEY_MATCHES = "DATA_KEY_MATCHES";
    public static final String DATA_KEY_SECTIONS = "DATA_KEY_SECTIONS";
    public static final String DATA_KEY_HEADER = "DATA_KEY_HEADER";

    private ArrayList<String> mSections;
    private Match[][] mMatches;

    private String mHeader;

    @Override
    protected void onCydatraActivityCreated(Bundle savedInstanceState) {

        // Saved state takes precedence, so a recreated activity restores what it last showed
        // instead of rereading the intent.
        if (savedInstanceState != null) {
            mMatches = castSerializableToMatch2D(savedInstanceState
                    .getSerializable(DATA_KEY_MATCHES));
            mSections = savedInstanceState
                    .getStringArrayList(DATA_KEY_SECTIONS);
            mHeader = savedInstanceState.getString(DATA_KEY_HEADER);
        } else {
            mMatches = castSerializableToMatch2D(getIntent()
                    .getSerializableExtra(DATA_KEY_MATCHES));
            mSections = getIntent().getStringArrayListExtra(DATA_KEY_SECTIONS);
            mHeader = getIntent().getStringExtra(DATA_KEY_HEADER);
        }

        final LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundResource(R.drawable.moon_background);
        layout.setOrientation(LinearLayout.VERTICAL);

        HeaderView headerView = new HeaderView(this);
        headerView.setText(mHeader);
        layout.addView(headerView);

        final ListView listView = new ListView(this);
        layout.addView(listView);

        MatchQualifyAdapter2 adapter = new MatchQualifyAdapter2(this, mMatches,
                mSections, this);
        listView.setAdapter(adapter);

        setContentView(layout);
    }

    /**
     * Copies an array of arrays into a Match[][] by casting each element in turn. The outer cast
     * to Object[] accepts any object array, and an element that is not a Match fails here with a
     * ClassCastException. A null input gives null.
     */
    private Match[][] castSerializableToMatch2D(Serializable serializable) {

        Match[][] result = null;
        if (serializable != null) {
            Object[] a = (Object[]) serializable;
            result = new Match[a.length][];

            for (int i = 0; i < a.length; i++) {
                // assumes that object may only be a Match[]
                Object[] o = (Object[]) a[i];
                result[i] = new Match[o.length];
                for (int j = 0; j < o.length; j++) {
                    // assumes that the objects inside the arrays are all Match
                    Match m = (Match) o[j];
                    result[i][j] = m;
                }
            }
        }
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(DATA_KEY_MATCHES, mMatches);
        outState.putStringArrayList(DATA_KEY_SECTIONS, mSections);
        outState.putString(DATA_KEY_HEADER, mHeader);
    }

    @Override
    public void onItemClick(Match m) {
        // MatchReportActivity receives this activity and the tapped match.
        MatchReportActivity.loadGameReportAndShowActivity(this, m);
    }

}
