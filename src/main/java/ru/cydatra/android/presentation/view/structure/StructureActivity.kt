/*
 * Shows a team's structures in a StructureView and opens StructureInfoActivity for a tapped
 * structure type, passing the matching Structure and the team title. The structure list, team
 * title and tutorial flag come from the launching Intent on first creation and from saved state
 * after recreation. onSaveInstanceState writes them back. Once the header has been laid out,
 * onGlobalLayout shows the structures tutorial unless the flag says it was already shown.
 */
package ru.cydatra.android.presentation.view.structure

import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.structure.Structure
import ru.cydatra.android.model.structure.StructureTypes
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.tutorial.Tutorial
import ru.cydatra.android.views.HeaderView

class StructureActivity : CydatraActivity(), ViewTreeObserver.OnGlobalLayoutListener {
    private var mStructures: ArrayList<Structure>? = null
    private var mTeamTitle: TeamTitle? = null
    private var mTutorialShown = false

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_structure)
        // Saved state is read before the Intent, so a recreated activity keeps the flag that was
        // set after the tutorial appeared.
        if (savedInstanceState != null) {
            mStructures =
                savedInstanceState.getSerializable(DATA_KEY_STRUCTURES) as ArrayList<Structure>?
            mTeamTitle = savedInstanceState.getSerializable(DATA_KEY_TEAM_TITLE) as TeamTitle?
            mTutorialShown = savedInstanceState.getBoolean(DATA_KEY_TUTOR_HIDE)
        } else {
            mStructures =
                intent.getSerializableExtra(DATA_KEY_STRUCTURES) as ArrayList<Structure>?
            mTeamTitle = intent.getSerializableExtra(DATA_KEY_TEAM_TITLE) as TeamTitle?
            mTutorialShown = intent.getBooleanExtra(DATA_KEY_TUTOR_HIDE, true)
        }
        val structuceView = findViewById<StructureView>(R.id.structureView)
        structuceView.setOnStructureClickListener(object : StructureView.OnStructureClickListener {
            override fun onStructureClick(structureType: StructureTypes) {
                val intent = Intent(this@StructureActivity, StructureInfoActivity::class.java)
                intent.putExtra(StructureInfoActivity.EXTRA_STRUCTURE, getStructureForType(structureType))
                intent.putExtra(StructureInfoActivity.EXTRA_TEAM_TITLE, mTeamTitle)
                startActivity(intent)
            }
        })
        val headerView = findViewById<HeaderView>(R.id.headerView)
        // mTeamTitle must be non-null here, and a missing extra throws.
        headerView.text = "${getString(R.string.structure)} ${mTeamTitle!!.name}"
        // The listener stays registered, so onGlobalLayout runs on every layout pass, and the flag
        // limits the dialog to one showing.
        headerView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * Linear search that returns the first structure of that type, or null, which is then put into
     * the Intent as is.
     */
    private fun getStructureForType(type: StructureTypes): Structure? {
        for (structure in mStructures!!) {
            if (structure.type == type) {
                return structure
            }
        }
        return null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(DATA_KEY_STRUCTURES, mStructures)
        outState.putSerializable(DATA_KEY_TEAM_TITLE, mTeamTitle)
        // The flag is stored as a serializable Boolean, and getBoolean reads it back on restore.
        outState.putSerializable(DATA_KEY_TUTOR_HIDE, mTutorialShown)
    }

    override fun onGlobalLayout() {
        if (!mTutorialShown) {
            Tutorial.STRUCTURES.showTutorialDialog(this)
            mTutorialShown = true
        }
    }

    companion object {
        val DATA_KEY_STRUCTURES = "DATA_KEY_STRUCTURES"
        val DATA_KEY_TEAM_TITLE = "DATA_KEY_TEAM_TITLE"
        val DATA_KEY_TUTOR_HIDE = "DATA_KEY_TUTOR_HIDE"
    }
}
