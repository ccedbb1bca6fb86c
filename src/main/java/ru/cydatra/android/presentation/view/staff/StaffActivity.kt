/*
 * Shows one team's staff list, restoring the staff, the team title and the tutorial flag from
 * saved state on recreation or else from the launching intent, and saving the same three values in
 * onSaveInstanceState. The list itself is a StaffListFragment given the staff as its argument.
 * Item clicks come back through onStaffListItemClick, and the header's layout pass triggers the
 * one-time tutorial.
 */
package ru.cydatra.android.presentation.view.staff

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import java.util.ArrayList

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.staff.Staff
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.tutorial.Tutorial
import ru.cydatra.android.views.HeaderView

class StaffActivity : CydatraActivity(), StaffListFragment.Callbacks, ViewTreeObserver.OnGlobalLayoutListener {

    private var mStaff: ArrayList<Staff>? = null
    private var mTeamTitle: TeamTitle? = null
    /**
     * True means no tutorial is due; an intent without the extra defaults to true, so only callers
     * passing false get the dialog.
     */
    private var mTutorialShown: Boolean = false

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            mStaff = savedInstanceState.getSerializable(DATA_KEY_STAFF) as ArrayList<Staff>?
            mTeamTitle = savedInstanceState.getSerializable(DATA_KEY_TEAM) as TeamTitle?
            mTutorialShown = savedInstanceState.getBoolean(DATA_KEY_TUTOR_HIDE)
        } else {
            mStaff = intent.getSerializableExtra(DATA_KEY_STAFF) as ArrayList<Staff>?
            mTeamTitle = intent.getSerializableExtra(DATA_KEY_TEAM) as TeamTitle?
            mTutorialShown = intent.getBooleanExtra(DATA_KEY_TUTOR_HIDE, true)
        }
        setContentView(R.layout.activity_staff)
        val headerView = findViewById<View>(R.id.headerView) as HeaderView
        // The team title must be present by now: the !! throws if neither saved state nor intent
        // carried one.
        headerView.setText(getString(R.string.staff) + " " + mTeamTitle!!.name)
        headerView.viewTreeObserver.addOnGlobalLayoutListener(this)
        // Only the player's own team gets the button to the staff market; for other teams it is
        // removed from the layout.
        if (isMyTeam) {
            findViewById<View>(R.id.button1).setOnClickListener { startActivity(Intent(this@StaffActivity, StaffMarketActivity::class.java)) }
        } else {
            findViewById<View>(R.id.button1).visibility = View.GONE
        }
        val fragment = StaffListFragment()
        val bundle = Bundle()
        bundle.putSerializable(DATA_KEY_STAFF, mStaff)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout1, fragment).commit()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(DATA_KEY_STAFF, mStaff)
        outState.putSerializable(DATA_KEY_TEAM, mTeamTitle)
        outState.putBoolean(DATA_KEY_TUTOR_HIDE, mTutorialShown)
    }

    /**
     * True only when the activity's team is set and its id equals the shown team's id.
     */
    private val isMyTeam: Boolean
        get() = team.let { it != null && it.id == mTeamTitle!!.id }

    override fun onStaffListItemClick(staff: Staff) {
        val intent = Intent(this, StaffInfoActivity::class.java)
        intent.putExtra(DATA_KEY_STAFF, staff)
        intent.putExtra("DATA_KEY_HIRE", false)
        // Management in the info screen follows the same own-team test as the market button.
        intent.putExtra("DATA_KEY_MANAGE", isMyTeam)
        startActivity(intent)
    }

    /**
     * Runs on every layout pass because the listener stays registered; the flag limits the dialog
     * to one showing, and saving it keeps a rotation from repeating it.
     */
    override fun onGlobalLayout() {
        if (!mTutorialShown) {
            Tutorial.STAFF.showTutorialDialog(this)
            mTutorialShown = true
        }
    }

    companion object {
        const val DATA_KEY_STAFF = "DATA_KEY_STAFF"
        const val DATA_KEY_TEAM = "DATA_KEY_TEAM"
        const val DATA_KEY_TUTOR_HIDE = "DATA_KEY_TUTOR_HIDE"
    }
}
