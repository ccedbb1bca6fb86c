/*
 * Shows a match lineup. The starting players, replacements and title come from the intent on first
 * creation, or from the saved state after recreation. The activity builds a header and a frame in
 * code, then places a MatchReportPlayersFragment in the frame with both player arrays as its
 * arguments. onSaveInstanceState writes the same three keys back, so a recreated activity takes
 * the saved-state branch.
 */
package ru.cydatra.android.match.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.player.Player;

public class MatchReportPlayersActivity extends CydatraActivity {

    public final static String DATA_KEY_PLAYERS = "DATA_KEY_PLAYERS";
    public final static String DATA_KEY_REPLACES = "DATA_KEY_REPLACES";
    public final static String DATA_KEY_TITLE = "DATA_KEY_TITLE";
    private String mHeader;
    private Player[] mPlayers;
    private Player[] mReplaces;

    @Override
    protected void onCydatraActivityCreated(Bundle savedInstanceState) {
        // Both arrays are read as Object[] and cast element by element, so this works whether the
        // Bundle hands back the original Player[] or a plain Object[].
        Object[] objectsPlayers;
        Object[] objectsReplaces;
        if(savedInstanceState != null) {
            objectsPlayers = (Object[]) savedInstanceState.getSerializable(DATA_KEY_PLAYERS);
            objectsReplaces = (Object[]) savedInstanceState.getSerializable(DATA_KEY_REPLACES);
            mHeader = savedInstanceState.getString(DATA_KEY_TITLE);
        }else {
            objectsPlayers = (Object[]) getIntent().getSerializableExtra(DATA_KEY_PLAYERS);
            objectsReplaces = (Object[]) getIntent().getSerializableExtra(DATA_KEY_REPLACES);
            mHeader = getIntent().getStringExtra(DATA_KEY_TITLE);
        }
        // If either array is missing it is null here, and reading its length throws.
        mPlayers = new Player[objectsPlayers.length];
        for(int i=0; i<objectsPlayers.length; i++){
            mPlayers[i] = (Player) objectsPlayers[i];
        }
        mReplaces = new Player[objectsReplaces.length];
        for(int i=0; i<objectsReplaces.length; i++){
            mReplaces[i] = (Player) objectsReplaces[i];
        }

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.moon_background);
        HeaderView headerView = new HeaderView(this);
        headerView.setText(mHeader);
        linearLayout.addView(headerView);
        FrameLayout frame = new FrameLayout(this);
        // The frame needs an id so the fragment transaction below can target it.
        frame.setId(10101011);
        linearLayout.addView(frame);
        Fragment fragment = new MatchReportPlayersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MatchReportPlayersFragment.DATA_KEY_PLAYERS, mPlayers);
        bundle.putSerializable(MatchReportPlayersFragment.DATA_KEY_REPLACES, mReplaces);
        fragment.setArguments(bundle);
        // commit schedules the transaction rather than running it at once, so setContentView after
        // it still puts the frame in place before the fragment is attached.
        getSupportFragmentManager().beginTransaction().replace(frame.getId(), fragment).commit();

        setContentView(linearLayout);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The arrays saved here come back as the Object[] values the branch above expects.
        outState.putSerializable(DATA_KEY_PLAYERS, mPlayers);
        outState.putSerializable(DATA_KEY_REPLACES, mReplaces);
        outState.putSerializable(DATA_KEY_TITLE, mHeader);
    }
}
