/*
 * Shows the combinations held by the host activity as a list, and opens CombinationActivity to
 * edit one or to create a new one. The host must implement IRequest; its getCombinationsList() is
 * the single list shared by the adapter and by every add, replace and remove here. Each change
 * goes straight into that list and is followed by notifyDataSetChanged(). A result with request
 * code 1 appends a new combination, and code 2 replaces the one at selectedItem. selectedItem is
 * kept in the saved state so an edit result that arrives after the fragment is recreated still
 * lands on the right row.
 */
package ru.cydatra.android.composition.combination;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.composition.IRequest;
import ru.cydatra.model.composition.combination.Combination;

public class CombinationListFragment extends Fragment implements CombinationAdapter.Callbacks {
	private CombinationAdapter adapter;
	private IRequest mParent;
	/**
	 * Index of the row last opened for editing. It is read back when the request-code-2 result
	 * arrives.
	 */
	private int selectedItem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState != null) {
			selectedItem = savedInstanceState.getInt("selectedItem", 0);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("selectedItem", selectedItem);
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A finishing or absent activity cannot serve as the IRequest source, so the default view
		// is returned instead.
		if(getActivity()!=null && !getActivity().isFinishing()) {
			mParent = (IRequest)getActivity();
			// The adapter is built once and kept across view re-creation. It wraps the parent's
			// live list rather than a copy of its contents.
			if(adapter == null) {
				adapter = new CombinationAdapter(getActivity(), mParent.getCombinationsList(), this);
			}
			ListView listView = new ListView(getActivity());
			listView.setAdapter(adapter);
			return listView;
		}
		else {
			return super.onCreateView(inflater, container, savedInstanceState);
		}	
	}	

	@Override
	public void onItemButtonClick(int position) {
	
		// Any row other than the last opens for editing. The last row does too when the adapter
		// reports full. Otherwise the last row starts a new combination: with 4 rows and isFull()
		// false, position 3 shows the dialog.
		if ( (position == adapter.getCount()-1 && adapter.isFull() ) ||
				 position != adapter.getCount()-1 ){
		  
            Intent intent = new Intent(getActivity(), CombinationActivity.class);

            // This must be set before the activity starts, because onActivityResult uses it to
            // pick the list slot to overwrite.
            selectedItem = position;
            intent.putExtra("players", mParent.getPlayers());
            intent.putExtra("combination", (Combination) adapter.getItem(position));
            intent.putExtra("opponent", mParent.getOpponent());
            
            startActivityForResult(intent, 2);
		}		
		else {
			showNewCombinationDialog();
		}
		
	}
	
	@Override
	public void onItemDeleteClick(int position) {
		removeItem(position);
	}

	private void removeItem(int position) {
		// Removing from the shared list shifts later indices down. The adapter is then told to
		// refresh.
		mParent.getCombinationsList().remove(position);
		adapter.notifyDataSetChanged();
	}
	
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result or one without data leaves the list untouched. An OK result with an
		// unknown code is passed to the superclass.
		if(data != null) {
			if(resultCode==Activity.RESULT_OK) {
				if(requestCode==1) {
					Combination combination = (Combination)data.getSerializableExtra("combination");
					mParent.getCombinationsList().add(combination);
					adapter.notifyDataSetChanged();
				}
				else
				if(requestCode==2) {
					Combination combination = (Combination)data.getSerializableExtra("combination");
					mParent.getCombinationsList().set(selectedItem, combination);
					adapter.notifyDataSetChanged();
				}
				else {
					super.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
	}

	
	/**
	 * Offers a spinner whose first entries are the existing combinations, labelled "Комбинация 1",
	 * "Комбинация 2" and so on. These are followed by the entries of R.array.schemas.
	 */
	public void showNewCombinationDialog() {
		// These are indexed by position among the schema entries, so their order must match
		// R.array.schemas.
		final int[] schemas = {541, 532, 451, 442, 433, 352, 343, 334 };
		
		String[] schemasString = getResources().getStringArray(R.array.schemas);
		ArrayList<String> adapterValues = new ArrayList<String>();
		for(int i=0; i< mParent.getCombinationsList().size(); i++){
			adapterValues.add("Комбинация "+(i+1));
		}
		Collections.addAll(adapterValues, schemasString);
		
		schemasString = new String[adapterValues.size()];
		adapterValues.toArray(schemasString);
		
		((CydatraActivity)getActivity()).showSpinnerYesNoDialog(schemasString,
				3, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(getActivity(), CombinationActivity.class);

						intent.putExtra("players", mParent.getPlayers());
						intent.putExtra("opponent", mParent.getOpponent());

						// Existing combinations come first, then the schemas
						int spinnerIndex = ((BlurredDialog)dialog).getResult();
						
						// The chosen index is mapped back to its source. With 2 existing
						// combinations, index 1 copies the second combination, while index 3
						// becomes 3 - 2 = 1 and sends schemas[1].
						if(spinnerIndex< mParent.getCombinationsList().size()){
							intent.putExtra("combination", mParent.getCombinationsList().get(spinnerIndex));
						}
						else {
							spinnerIndex-= mParent.getCombinationsList().size();
							intent.putExtra("schema", schemas[spinnerIndex]);							
						}
						// Either way the result comes back with code 1 and is appended as a new
						// combination.
						startActivityForResult(intent, 1);
					}

				});
	}

}
