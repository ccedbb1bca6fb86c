/*
 * Shows the host activity's list of replacements in a ListView and edits that list through
 * ReplaceActivity. The host must implement IRequest and owns the list; this fragment changes it in
 * place and then tells the adapter to redraw. A click on a row launches ReplaceActivity with
 * request code 2 to edit that row, or with code 1 to add a new one. onActivityResult then writes
 * the returned Replace back into the list. selectedItem carries the edited row index from the
 * click to the result, and it is kept across recreation through the saved state.
 */
package ru.cydatra.android.composition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ru.cydatra.model.composition.Replace;
import ru.cydatra.model.player.Player;

public class ReplaceFragment extends Fragment implements ReplaceAdapter.OnDeleteButtonClickListener {

    private static final String DATA_KEY_SELECTED_ITEM = "selectedItem";
    private IRequest mParent;
    private ReplaceAdapter replaceAdapter;
    /**
     * Index of the row being edited, or -1 when no edit is pending.
     */
    private int selectedItem = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        if (getActivity() == null || getActivity().isFinishing()) return super.onCreateView(inflater, container, savedInstanceState);

        if (savedInstanceState != null) {
            // Restores the pending edit index so that a result arriving after the fragment is
            // recreated still lands on the right row.
            selectedItem = savedInstanceState.getInt(DATA_KEY_SELECTED_ITEM);
        }

        mParent = ((IRequest)getActivity());

        rootView = new ListView(getActivity());

        // The adapter is built once per fragment instance, so a later view recreation reattaches
        // the same adapter.
        if (replaceAdapter == null) replaceAdapter = new ReplaceAdapter(getActivity(), mParent, this);
        ((ListView)rootView).setAdapter(replaceAdapter);

        return rootView;
    }

    @Override
    public void onItemButtonClick(int position) {
        // Rows other than the last are always edited. The last row is edited only when the adapter
        // reports isFull; otherwise it acts as the add button. For example, with four rows and
        // isFull false, positions 0 to 2 edit and position 3 adds.
        if (position == replaceAdapter.getCount()-1 && replaceAdapter.isFull() || position != replaceAdapter.getCount()-1) {                // Добавить/Изменить
            Intent intent = new Intent(getActivity(), ReplaceActivity.class);
            selectedItem = position;
            intent.putExtra("playersFrom", mParent.getPlayers());
            intent.putExtra("replace", replaceAdapter.getItem(position));
            intent.putExtra("DATA_KEY_COMPOSITION", mParent.getComposition());
            // Slots where getPlayerReplace returns null stay null in the array passed as
            // playersTo.
            Player pl[] = new Player[mParent.getPlayerReplaceCount()];
            for (int i=0; i < mParent.getPlayerReplaceCount(); i++) {
                if (mParent.getPlayerReplace(i) != null)
                    pl[i] = mParent.getPlayerReplace(i);
            }
            intent.putExtra("playersTo", pl);
            startActivityForResult(intent, 2);
        } else {                                // Добавить (кнопка +)
            Intent intent = new Intent(getActivity(), ReplaceActivity.class);
            intent.putExtra("playersFrom", mParent.getPlayers());
            intent.putExtra("DATA_KEY_COMPOSITION", mParent.getComposition());
            Player pl[] = new Player[mParent.getPlayerReplaceCount()];
            for (int i=0; i < mParent.getPlayerReplaceCount(); i++) {
                if (mParent.getPlayerReplace(i) != null)
                    pl[i] = mParent.getPlayerReplace(i);
            }
            intent.putExtra("playersTo", pl);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onDeleteButtonClick(int position) {
        removeItem(position);
    }

    private void removeItem(int postion) {
        mParent.getReplacesList().remove(postion);
        replaceAdapter.notifyDataSetChanged();
    }

    /**
     * Relies on onCreateView having run, since replaceAdapter is only created there.
     */
    public void notifyReplacesUpdated() {
        replaceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(DATA_KEY_SELECTED_ITEM, selectedItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results leave the list unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) return;

        if (requestCode == 1) {				// Добавить
            Replace replace = (Replace)data.getSerializableExtra("replace");
            mParent.getReplacesList().add(replace);
            replaceAdapter.notifyDataSetChanged();
        }
        else if (requestCode == 2) {			// Изменить
            Replace replace = (Replace)data.getSerializableExtra("replace");
            // Writes over the row chosen in onItemButtonClick, then clears the index so no edit
            // stays pending.
            mParent.getReplacesList().set(selectedItem, replace);
            selectedItem = -1;
            replaceAdapter.notifyDataSetChanged();
        }
        else super.onActivityResult(requestCode, resultCode, data);
    }

}
