/*
 * Shows a team's structures under a header naming the team, and opens StructureInfoActivity for
 * the structure whose type was tapped. The structures, team title and a tutorial-shown flag come
 * from the launching intent the first time and from saved state after re-creation, so both use the
 * same keys. The activity listens for global layout of the header and shows the structures
 * tutorial dialog once, while the flag is false.
 */
package ru.cydatra.android.structure;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.structure.Structure;
import ru.cydatra.model.structure.StructureTypes;
import ru.cydatra.model.team.TeamTitle;

public class StructureActivity extends CydatraActivity implements
		ViewTreeObserver.OnGlobalLayoutListener {
	
	public final static String DATA_KEY_STRUCTURES = "DATA_KEY_STRUCTURES";
	public final static String DATA_KEY_TEAM_TITLE = "DATA_KEY_TEAM_TITLE";
	public final static String DATA_KEY_TUTOR_HIDE = "DATA_KEY_TUTOR_HIDE";
	
	private ArrayList<Structure> mStructures;
	private TeamTitle mTeamTitle;
	private boolean mTutorialShown = false;

	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		setContentView(R.layout.activity_structure);
		if (savedInstanceState != null) {
			mStructures = (ArrayList<Structure>) savedInstanceState
					.getSerializable(DATA_KEY_STRUCTURES);
			mTeamTitle = (TeamTitle) savedInstanceState
					.getSerializable(DATA_KEY_TEAM_TITLE);
			mTutorialShown = savedInstanceState.getBoolean(DATA_KEY_TUTOR_HIDE);
		} else {
			mStructures = (ArrayList<Structure>) getIntent()
					.getSerializableExtra(DATA_KEY_STRUCTURES);
			mTeamTitle = (TeamTitle) getIntent().getSerializableExtra(
					DATA_KEY_TEAM_TITLE);
			// Defaults to true, so the tutorial appears only when the launcher explicitly passes
			// false.
			mTutorialShown = getIntent().getBooleanExtra(DATA_KEY_TUTOR_HIDE, true);
		}

		StructureView mStructureView = (StructureView) findViewById(R.id.structureView);
		mStructureView.setOnStructureClickListener(new StructureView.OnStructureClickListener() {

			@Override
			public void onStructureClick(StructureTypes structureType) {
				Intent structureInfoIntent = new Intent(StructureActivity.this,
						StructureInfoActivity.class);
				// getStructureForType returns null when no structure has that type, and the extra
				// is then null.
				structureInfoIntent.putExtra(
						StructureInfoActivity.EXTRA_STRUCTURE,
						getStructureForType(structureType));
				structureInfoIntent.putExtra(
						StructureInfoActivity.EXTRA_TEAM_TITLE, mTeamTitle);
				startActivity(structureInfoIntent);
			}
		});
		HeaderView mHeaderView = (HeaderView) findViewById(R.id.headerView);
		// mTeamTitle must come from the intent or saved state, since getName is called on it here.
		mHeaderView.setText(getString(R.string.structure) + " "
				+ mTeamTitle.getName());
		// Global layout fires on every layout pass and the listener is never removed; the flag in
		// onGlobalLayout is what limits the tutorial to one showing.
		mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(this);

	}

	/**
	 * Linear search comparing types with ==; the first match wins, and null means no structure of
	 * that type is loaded.
	 */
	private Structure getStructureForType(StructureTypes structureType) {
		for (Structure structure : mStructures) {
			if ((structure.getType()) == structureType) {
				return structure;
			}
		}
		return null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(DATA_KEY_STRUCTURES, mStructures);
		outState.putSerializable(DATA_KEY_TEAM_TITLE, mTeamTitle);
		// Saving the flag keeps an already shown tutorial from reappearing when the activity is
		// re-created.
		outState.putSerializable(DATA_KEY_TUTOR_HIDE, mTutorialShown);
	}

	@Override
	public void onGlobalLayout() {
		// The flag is set right after showing, so later layout passes skip the dialog.
		if (!mTutorialShown) {
			Tutorial.STRUCTURES.showTutorialDialog(this);
			mTutorialShown = true;
		}
	}

}
