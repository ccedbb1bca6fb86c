/*
 * Builds a master-detail staff market screen entirely in code. A header sits above a horizontal
 * row split 4:6 between a ListView of post titles and a FrameLayout that hosts a
 * StaffListMarketFragment. The titles follow Post.values() order, so a list position is the same
 * as a Post ordinal. Choosing a title replaces the hosted fragment with a new one for that post.
 * On first creation CHIEF_TRAINER is shown, and after recreation the restored fragment is left in
 * place.
 */
package ru.cydatra.android.presentation.view.staff

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView

import androidx.fragment.app.Fragment

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.MasterAdapter
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.model.staff.Post
import ru.cydatra.android.views.HeaderView

class StaffMarketActivity : CydatraActivity() {

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundResource(R.drawable.moon_background)
        val headerView = HeaderView(this)
        headerView.text = getString(R.string.staff_market)
        layout.addView(headerView)
        val wrapper = LinearLayout(this)
        // With a weightSum of 10 and child weights of 4 and 6, the list gets 40% of the width and
        // the content gets 60%. The child widths are 0, so only the weights decide them.
        wrapper.weightSum = 10f
        wrapper.orientation = LinearLayout.HORIZONTAL
        // Fixed ids let transact target frameLayout1 and let the framework match these views when
        // state is restored.
        wrapper.id = R.id.linearLayout1
        wrapper.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // getDimension returns pixels as a float, which is truncated here to the integer right
        // margin between the list and the content.
        val marginRight = resources.getDimension(R.dimen.activity_margin_small).toInt()
        val leftParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 4f)
        leftParams.setMargins(0, 0, marginRight, 0)
        val listView = ListView(this)
        listView.layoutParams = leftParams
        listView.id = R.id.listView1
        wrapper.addView(listView)
        val rightParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 6f)
        val content = FrameLayout(this)
        content.layoutParams = rightParams
        content.id = R.id.frameLayout1
        wrapper.addView(content)
        layout.addView(wrapper)
        setContentView(layout)
        // Titles are added in Post.values() order, so row i shows Post.values()[i]. Row 0, for
        // example, is the first declared post.
        val titles = ArrayList<String>(Post.values().size)
        for (i in Post.values().indices) titles.add(
            getString(
                ObjectResourceMapper.getString(
                    Post.values()[i]
                )
            )
        )
        // The clicked position maps back through Post.values(), which relies on the same order
        // used to build the titles.
        val adapter = MasterAdapter(this, titles, true) { position -> transact(Post.values()[position]) }
        listView.adapter = adapter
        // This runs only on first creation. After recreation the fragment manager restores the
        // last committed fragment, and calling transact again would discard the user's choice.
        if (savedInstanceState == null) transact(Post.CHIEF_TRAINER)
    }

    private fun transact(post: Post) {
        val staffListMarketFragment: Fragment = StaffListMarketFragment()
        val args = Bundle()
        // Only the ordinal is passed, so reordering the Post entries changes which post a stored
        // index refers to.
        args.putInt(StaffListMarketFragment.DATA_KEY_INDEX, post.ordinal)
        staffListMarketFragment.arguments = args
        // replace removes the fragment currently in frameLayout1, and with no addToBackStack,
        // earlier selections are not kept on the back stack.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout1, staffListMarketFragment).commit()
    }
}
