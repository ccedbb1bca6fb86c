/*
 * Shows five special roles for the team and lets the user pick a player for each; going by the
 * host's setters, the roles are captain, penalty, penalty kicks, corner kicks and free kicks. The
 * IRequest host activity stores the chosen players. updatePlayerNames fills each empty role with
 * the host's suggested player and displays all five. Tapping a row records its number in
 * selected_item and opens PlayerSelectActivity. onActivityResult then uses that number to decide
 * which role the returned player fills, and selected_item is saved and restored so this pairing
 * survives activity recreation.
 */
package ru.cydatra.android.composition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import ru.cydatra.android.R;
import ru.cydatra.android.player.PlayerSelectActivity;
import ru.cydatra.model.player.Player;

public class SpecialPlayersFragment extends Fragment {

    private IRequest mParent;
    private TextView playerView1, playerView2, playerView3, playerView4, playerView5;
    private static final int REQUEST_CODE_PICK_PLAYER = 0;
    /**
     * Role number 1 to 5 of the last tapped row, matching the mode extra sent to the picker; it is
     * 0 before any tap.
     */
    private int selected_item;
    private TableRow tableRow1, tableRow2, tableRow3, tableRow4, tableRow5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored here so that a result delivered after recreation can still be matched to
            // the role that was being picked.
            selected_item = savedInstanceState.getInt("selected_item", 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_item", selected_item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        if (getActivity() == null || getActivity().isFinishing()) return super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_request2, container, false);

        playerView1 = (TextView)rootView.findViewById(R.id.playerView1);
        playerView2 = (TextView)rootView.findViewById(R.id.playerView2);
        playerView3 = (TextView)rootView.findViewById(R.id.playerView3);
        playerView4 = (TextView)rootView.findViewById(R.id.playerView4);
        playerView5 = (TextView)rootView.findViewById(R.id.playerView5);

        tableRow1 = (TableRow)rootView.findViewById(R.id.tableRow1);
        tableRow1.setOnClickListener(onClickListener);
        tableRow2 = (TableRow)rootView.findViewById(R.id.tableRow2);
        tableRow2.setOnClickListener(onClickListener);
        tableRow3 = (TableRow)rootView.findViewById(R.id.tableRow3);
        tableRow3.setOnClickListener(onClickListener);
        tableRow4 = (TableRow)rootView.findViewById(R.id.tableRow4);
        tableRow4.setOnClickListener(onClickListener);
        tableRow5 = (TableRow)rootView.findViewById(R.id.tableRow5);
        tableRow5.setOnClickListener(onClickListener);

        // mParent must be set before updatePlayerNames runs, since that method reads the players
        // and roles from the host.
        mParent = (IRequest)getActivity();
        updatePlayerNames();

        return rootView;
    }

    /**
     * One listener serves all five rows and tells them apart by comparing against the stored
     * TableRow fields, so those fields must be assigned before any click.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String title = null;
            if (v == tableRow1) {
                selected_item = 1;
                title = "Капитан команды:";
            }
            else if (v == tableRow2) {
                selected_item = 2;
                title = "Игрок, выполняющий пенальти:";
            }
            else if (v == tableRow3) {
                selected_item = 3;
                title = "Игрок, выполняющий штрафные удары:";
            }
            else if (v == tableRow4) {
                selected_item = 4;
                title = "Игрок, выполняющий угловые удары:";
            }
            else if (v == tableRow5) {
                selected_item = 5;
                title = "Игрок, выполняющий свободные удары:";
            }
            Intent intent = new Intent(getActivity(), PlayerSelectActivity.class);
            // The host's player array is copied into an ArrayList so it can travel as a
            // serializable extra; mode tells the picker which role is being chosen.
            intent.putExtra("players", new ArrayList<Player>(Arrays.asList(mParent.getPlayers())));
            intent.putExtra("mode", selected_item);
            intent.putExtra("title", title);
            startActivityForResult(intent, REQUEST_CODE_PICK_PLAYER);
        }
    };

    public void updatePlayerNames() {
        // Does nothing when the fragment is not attached to an activity.
        if (!isAdded()) return;
        ArrayList<String> playerList = new ArrayList<String>();
        // Counts only non-null players; the collected names serve only to decide whether any
        // player exists.
        for (int i=0; i< mParent.getPlayersCount(); i++) {
            Player p = mParent.getPlayer(i);
            if (p != null) playerList.add(p.getName());
        }
        if (playerList.size() > 0) {
            playerView1.setEnabled(true);
            playerView2.setEnabled(true);
            playerView3.setEnabled(true);
            playerView4.setEnabled(true);
            playerView5.setEnabled(true);

            // An unset role gets the host's suggested player, which is stored in the host, not
            // just displayed. Roles already chosen are left as they are.
            if (mParent.getPlayerCaptain() == null) {
                mParent.setPlayerCaptain(mParent.findBestPlayerCaptain());
            }
            playerView1.setText(mParent.getPlayerCaptain().getHeader());

            if (mParent.getPlayerPenalty() == null) {
                mParent.setPlayerPenalty(mParent.findBestPlayerPenalty());
            }
            playerView2.setText(mParent.getPlayerPenalty().getHeader());

            if (mParent.getPlayerPenaltyKicks() == null) {
                mParent.setPlayerPenaltyKicks(mParent.findBestPlayerPenaltyKicks());
            }
            playerView3.setText(mParent.getPlayerPenaltyKicks().getHeader());

            if (mParent.getPlayerCornerKicks() == null) {
                mParent.setPlayerCornerKicks(mParent.findBestPlayerCornerKicks());
            }
            playerView4.setText(mParent.getPlayerCornerKicks().getHeader());

            if (mParent.getPlayerFreeKicks() == null) {
                mParent.setPlayerFreeKicks(mParent.findBestPlayerFreeKicks());
            }
            playerView5.setText(mParent.getPlayerFreeKicks().getHeader());
        }
        else {
            // With no players, all five labels are disabled and keep whatever text they had.
            playerView1.setEnabled(false);
            playerView2.setEnabled(false);
            playerView3.setEnabled(false);
            playerView4.setEnabled(false);
            playerView5.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without data change nothing.
        if (data == null || resultCode != Activity.RESULT_OK) return;

        if (data == null) return;

        if (requestCode == REQUEST_CODE_PICK_PLAYER) {
            Player p = (Player) data.getSerializableExtra("player");
            // A result without a player extra leaves the role unchanged.
            if (p == null) return;
            // selected_item picks the role. The header is shown upper-cased in the default locale
            // here, unlike updatePlayerNames, which shows it as returned.
            if (selected_item == 1) {
                playerView1.setText(p.getHeader().toUpperCase(Locale.getDefault()));
                mParent.setPlayerCaptain(p);
            }
            else if (selected_item == 2) {
                playerView2.setText(p.getHeader().toUpperCase(Locale.getDefault()));
                mParent.setPlayerPenalty(p);
            }
            else if (selected_item == 3) {
                playerView3.setText(p.getHeader().toUpperCase(Locale.getDefault()));
                mParent.setPlayerPenaltyKicks(p);
            }
            else if (selected_item == 4) {
                playerView4.setText(p.getHeader().toUpperCase(Locale.getDefault()));
                mParent.setPlayerCornerKicks(p);
            }
            else if (selected_item == 5) {
                playerView5.setText(p.getHeader().toUpperCase(Locale.getDefault()));
                mParent.setPlayerFreeKicks(p);
            }
        }
        else super.onActivityResult(requestCode, resultCode, data);
    }
}
