/*
 * Defines the one-time tutorial pages and shows each one as a blurred dialog. A page's text comes
 * from a resource table indexed by ordinal. showTutorialDialog checks the stored shown flag and
 * inflates the tutorial layout. When the button is tapped, it records the page as shown and then
 * either opens the next page of a multi-page sequence or dismisses the dialog. The shown flags in
 * CydatraPreferences are the state shared across calls, so a page keeps appearing until its button
 * is tapped once.
 */
package ru.cydatra.android.tutorial

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ru.cydatra.android.BlurredDialog
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.CydatraPreferences
import ru.cydatra.android.R

enum class Tutorial {
    WELCOME,
    WELCOME2,
    COMPOSITION_MANAGER,
    TRANSFER_MARKET1,
    TRANSFER_MARKET2,
    SCHEDULE,
    CONFERENCE,
    SPONSORS,
    TEAM,
    CONTRACTS,
    TABLES,
    STRUCTURES,
    STAFF,
    TRAININGS,
    COMPOSITION1,
    COMPOSITION2,
    COMPOSITION3,
    COMPOSITION4,
    COMPOSITION5,
    COMPOSITION6,
    COMPOSITION7,
    COMPOSITION8,
    COMPOSITION9,
    COMPOSITION10,
    CUP;

    /**
     * Looks up the string resource by ordinal: for example, SCHEDULE has ordinal 5, so this
     * returns TEXT_RESOURCE_IDS[5], which holds R.string.tutorial_schedule.
     */
    fun getText(): Int {
        return TEXT_RESOURCE_IDS[ordinal]
    }

    fun showTutorialDialog(activity: CydatraActivity) {
        // Does nothing once this page's flag is set, so each page is offered only until its button
        // has been tapped.
        if (!CydatraPreferences.isTutorialShown(activity, this)) {
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_tutorial, null)
            val textView = dialogView.findViewById<TextView>(R.id.textView1)
            val button = dialogView.findViewById<View>(R.id.linearLayout1)
            button.setOnClickListener {
                // The flag is stored before chaining, so the tapped page is not offered again even
                // when the next page is opened from this same handler.
                CydatraPreferences.setTutorialShown(activity, this, true)
                // Multi-page tutorials continue with their next page
                when (this) {
                    WELCOME -> WELCOME2.showTutorialDialog(activity)
                    TRANSFER_MARKET1 -> TRANSFER_MARKET2.showTutorialDialog(activity)
                    COMPOSITION1 -> COMPOSITION2.showTutorialDialog(activity)
                    else -> {
                        activity.dismissDialog()
                    }
                }
            }
            textView.setText(getText())
            val dialog = BlurredDialog.create(activity)
            dialog.removeAllViews()
            dialog.addView(dialogView)
            activity.showBlurredDialog(dialog)
        }
    }

    companion object {
        /**
         * The array is sized to the number of constants and filled by ordinal, so assignment order
         * does not matter (CUP is set out of order); a constant added without an entry here would
         * map to resource id 0.
         */
        private val TEXT_RESOURCE_IDS = IntArray(values().size).apply {
            this[WELCOME.ordinal] = R.string.tutorial_welcome
            this[WELCOME2.ordinal] = R.string.tutorial_welcome2
            this[COMPOSITION_MANAGER.ordinal] = R.string.tutorial_composition_manager
            this[TRANSFER_MARKET1.ordinal] = R.string.tutorial_transfer_market1
            this[TRANSFER_MARKET2.ordinal] = R.string.tutorial_transfer_market2
            this[SCHEDULE.ordinal] = R.string.tutorial_schedule
            this[CONFERENCE.ordinal] = R.string.tutorial_conference
            this[SPONSORS.ordinal] = R.string.tutorial_sponsors
            this[TEAM.ordinal] = R.string.tutorial_team
            this[CONTRACTS.ordinal] = R.string.tutorial_contract
            this[TABLES.ordinal] = R.string.tutorial_table
            this[CUP.ordinal] = R.string.tutorial_cup
            this[STRUCTURES.ordinal] = R.string.tutorial_structures
            this[STAFF.ordinal] = R.string.tutorial_staff
            this[TRAININGS.ordinal] = R.string.tutorial_trainings
            this[COMPOSITION1.ordinal] = R.string.tutorial_composition1
            this[COMPOSITION2.ordinal] = R.string.tutorial_composition2
            this[COMPOSITION3.ordinal] = R.string.tutorial_composition3
            this[COMPOSITION4.ordinal] = R.string.tutorial_composition4
            this[COMPOSITION5.ordinal] = R.string.tutorial_composition5
            this[COMPOSITION6.ordinal] = R.string.tutorial_composition6
            this[COMPOSITION7.ordinal] = R.string.tutorial_composition7
            this[COMPOSITION8.ordinal] = R.string.tutorial_composition8
            this[COMPOSITION9.ordinal] = R.string.tutorial_composition9
            this[COMPOSITION10.ordinal] = R.string.tutorial_composition10
        }
    }
}
