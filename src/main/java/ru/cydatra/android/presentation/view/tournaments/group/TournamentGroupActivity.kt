/*
 * Shows a screen of group stages: a header with the uppercased title, then a vertical scrolling
 * column with one MatchGroupView per MatchGroup. On first creation, the group list and title come
 * from the launching intent. On recreation they come from the saved state, under the same two
 * keys. onSaveInstanceState writes both values back so the screen can be rebuilt the same way.
 */
package ru.cydatra.android.presentation.view.tournaments.group

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView

import java.util.ArrayList
import java.util.Locale

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.tournament.group.MatchGroup
import ru.cydatra.android.views.HeaderView

class TournamentGroupActivity : CydatraActivity() {
    private var mRootView: LinearLayout? = null
    private var mLinearLayout: LinearLayout? = null
    private var mGroupMatches: ArrayList<MatchGroup>? = null
    private var mTitle: String? = null

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        mRootView = LinearLayout(this)
        mRootView!!.setBackgroundResource(R.drawable.moon_background)
        mRootView!!.orientation = LinearLayout.VERTICAL
        // This empty list is always replaced by one of the branches below.
        mGroupMatches = ArrayList<MatchGroup>()

        if (savedInstanceState != null) {
            // The saved bundle takes priority over the intent, so a recreated activity shows the
            // state it saved rather than rereading the launch extras.
            mGroupMatches =
                savedInstanceState.getSerializable(DATA_KEY_GROUP_MATCHES) as ArrayList<MatchGroup>?
            mTitle = savedInstanceState.getString(DATA_KEY_TITLE)
        } else {
            val intent: Intent = getIntent()
            // The caller must supply both extras. The title and the list are dereferenced with !!
            // further down, so a missing one throws.
            mGroupMatches =
                intent.getSerializableExtra(DATA_KEY_GROUP_MATCHES) as ArrayList<MatchGroup>?
            mTitle = intent.getStringExtra(DATA_KEY_TITLE)
        }

        val margin: Int = resources.getDimensionPixelSize(R.dimen.activity_margin)

        val headerView = HeaderView(this)
        mRootView!!.addView(headerView)
        headerView.setText(mTitle!!.uppercase(Locale.getDefault()))

        val scrollView = ScrollView(this)
        mRootView!!.addView(scrollView)

        mLinearLayout = LinearLayout(this)
        mLinearLayout!!.orientation = LinearLayout.VERTICAL
        mLinearLayout!!.gravity = Gravity.CENTER_HORIZONTAL
        scrollView.addView(mLinearLayout)

        // Groups are stacked in list order, one MatchGroupView each, inside a vertical ScrollView.
        // The vertical ScrollView handles tall content, and each group scrolls horizontally on its
        // own.
        for (i in mGroupMatches!!.indices) {
            val matchGroup = mGroupMatches!![i]

            val matchGroupView = MatchGroupView(this)
            matchGroupView.setMatchGroup(matchGroup)
            val matchGroupLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Only the first group sits flush at the top. Every later group is spaced from the one
            // above by activity_margin.
            matchGroupLayoutParams.setMargins(0, if (i == 0) 0 else margin, 0, 0)
            matchGroupView.setLayoutParams(matchGroupLayoutParams)
            mLinearLayout!!.addView(matchGroupView)
        }

        // The content view is set only after the whole view tree has been built.
        setContentView(mRootView!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The same keys are used for reading and writing, so the restore branch in
        // onCydatraActivityCreated finds these values.
        outState.putSerializable(DATA_KEY_GROUP_MATCHES, mGroupMatches)
        outState.putString(DATA_KEY_TITLE, mTitle)
    }

    companion object {
        /**
         * Callers that launch this activity put the group list and title in the intent under these
         * keys.
         */
        const val DATA_KEY_GROUP_MATCHES: String = "DATA_KEY_GROUP_MATCHES"
        const val DATA_KEY_TITLE: String = "DATA_KEY_TITLE"
    }
}
