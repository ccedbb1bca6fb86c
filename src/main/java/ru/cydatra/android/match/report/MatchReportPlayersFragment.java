/*
 * Lists a match's players and replacements in a ListView through PlayersGameAdapter, with this
 * fragment as the click listener. A player click opens PlayerActivity with that Player under the
 * "player" extra. The fragment arguments must hold both arrays under its two keys, as
 * MatchReportPlayersActivity supplies them.
 */
package ru.cydatra.android.match.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.player.OnPlayerClickListener;
import ru.cydatra.android.player.PlayerActivity;
import ru.cydatra.model.player.Player;

public class MatchReportPlayersFragment extends Fragment implements OnPlayerClickListener {

    public static final String DATA_KEY_PLAYERS = "DATA_KEY_PLAYERS";
    public static final String DATA_KEY_REPLACES = "DATA_KEY_REPLACES";
    private ListView mListView;
    private Player[] mPlayers;
    private Player[] mReplaces;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When no live activity hosts the fragment, it returns the superclass view and builds no
        // list.
        if (getActivity() == null || getActivity().isFinishing()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        mListView = new ListView(getActivity());

        // Each array is copied element by element into a Player[], which accepts either Player[]
        // or Object[] from the Bundle; a missing argument throws on its length.
        Object[] objectsPlayers = (Object[]) getArguments().getSerializable(DATA_KEY_PLAYERS);
        mPlayers = new Player[objectsPlayers.length];
        for(int i=0; i<objectsPlayers.length; i++){
            mPlayers[i] = (Player) objectsPlayers[i];
        }
        Object[] objectsReplaces = (Object[]) getArguments().getSerializable(DATA_KEY_REPLACES);
        mReplaces = new Player[objectsReplaces.length];
        for(int i=0; i<objectsReplaces.length; i++){
            mReplaces[i] = (Player) objectsReplaces[i];
        }
        // The adapter gets the host activity, which must be a CydatraActivity for this cast, and
        // this fragment, which receives onPlayerClick.
        mListView.setAdapter(new PlayersGameAdapter((CydatraActivity) getActivity(), this, mPlayers, mReplaces));

        return mListView;
    }

    @Override
    public void onPlayerClick(Player p) {
        Intent intent = new Intent(getActivity(), PlayerActivity.class);
        // Player is put whole into the intent, which requires it to be Serializable or Parcelable.
        intent.putExtra("player", p);
        startActivity(intent);
    }
}
