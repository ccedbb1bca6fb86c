/*
 * Hosts the main screen as a JazzyViewPager of section fragments with a tablet transition and
 * fading, titled by a TitlePageIndicator. The menu drawer's touch opening is switched off. Setup
 * runs in onCydatraActivityCreated, which must set mViewPager before the adapter's instantiateItem
 * runs. SectionsPagerAdapter builds and names each page, choosing the roster or the free-team
 * picker, and the manager or not-registered title, from whether team and manager are set. A
 * language change asks the adapter and the indicator to refresh.
 */
package ru.cydatra.android

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.jfeinstein.jazzyviewpager.JazzyViewPager

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import net.simonvt.menudrawer.MenuDrawer

import ru.cydatra.android.presentation.view.federation.FederationFragment
import ru.cydatra.android.presentation.view.news.NewsMasterDetailFragment
import ru.cydatra.android.presentation.view.player.transfers.PlayerMarketFragment
import ru.cydatra.android.presentation.view.pressconference.PressConferenceFragment
import ru.cydatra.android.presentation.view.team.SelectTeamFragment
import ru.cydatra.android.presentation.view.tournaments.TournamentFragment
import ru.cydatra.android.presentation.view.tournaments.calendar.CalendarFragment
import ru.cydatra.android.views.viewpagerindicator.PageIndicator
import ru.cydatra.android.views.viewpagerindicator.TitlePageIndicator

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(),
    GeneralAccountFragment.OnLanguageChangedListener {

    companion object {
        /**
         * getCount reports this value, so the pager asks only for positions 0 to 6.
         */
        private const val BILINGUAL_PAGES = 7
        private const val MAX_PAGES = BILINGUAL_PAGES + 2
    }

    /**
     * instantiateItem dereferences this with !!, so pages must not be created before
     * onCydatraActivityCreated assigns it.
     */
    private var mViewPager: JazzyViewPager? = null
    private var mIndicator: PageIndicator? = null

    public override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_main)
        mViewPager = findViewById<View>(R.id.pager) as JazzyViewPager
        mViewPager!!.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet)
        mViewPager!!.setFadeEnabled(true)
        val sectionsPagerAdapter = SectionsPagerAdapter(
            supportFragmentManager
        )
        // The adapter is attached before setCurrentItem, since without an adapter there is no page
        // 2 to move to.
        mViewPager!!.setAdapter(sectionsPagerAdapter)
        // popup Roster / Team selection fragment
        mViewPager!!.setCurrentItem(2)
        // Bound after the adapter is set so the indicator can read titles from getPageTitle.
        mIndicator = findViewById<View>(R.id.indicator) as TitlePageIndicator
        mIndicator!!.setViewPager(mViewPager!!)
        // With touch mode off, horizontal swipes reach the pager instead of opening the drawer;
        // nothing is done if menuDrawer is null.
        menuDrawer?.setTouchMode(MenuDrawer.TOUCH_MODE_NONE)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the fragment manager and calls getItem only
     * the first time a position is needed. With this behaviour only the visible page is resumed.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(i: Int): Fragment {
            return when (i) {
                0 -> InfoFragment()
                1 -> GeneralAccountFragment()
                // The roster or picker choice is fixed when position 2 is first created. Without a
                // team, the picker's list is flagged for update before the picker is built.
                2 -> if (team != null) RosterFragment() else {
                    SelectTeamFragment.setListNeedUpdate(true)
                    SelectTeamFragment()
                }
                3 -> PlayerMarketFragment()
                4 -> FederationFragment()
                5 -> TournamentFragment()
                6 -> CalendarFragment()
                7 -> NewsMasterDetailFragment()
                8 -> PressConferenceFragment()
                else -> throw AssertionError("unexpected fragment number")
            }
        }

        /**
         * After the superclass finds or creates the fragment, the pager is told which object sits
         * at this position.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val obj = super.instantiateItem(container, position)
            mViewPager!!.setObjectForPosition(obj, position)
            return obj
        }

        /**
         * Titles are re-read whenever the indicator refreshes. Position 1 needs both team and
         * manager for the manager title, e.g. a team with a null manager gives the not-registered
         * title.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> resources
                    .getString(R.string.about_app).uppercase(Locale.getDefault())
                1 -> if (team != null && manager != null) resources
                    .getString(R.string.manager).uppercase(Locale.getDefault()) else resources
                    .getString(R.string.you_are_not_registered_yet).uppercase(
                        Locale.getDefault()
                    )
                2 ->
                    if (team != null) resources
                        .getString(R.string.my_matches_schedule).uppercase(Locale.getDefault()) else resources
                        .getString(R.string.free_teams).uppercase(Locale.getDefault())
                3 -> resources
                    .getString(R.string.transfer_market).uppercase(Locale.getDefault())
                4 -> resources
                    .getString(R.string.federations).uppercase(Locale.getDefault())
                5 -> resources
                    .getString(R.string.tournaments).uppercase(Locale.getDefault())
                6 -> resources
                    .getString(R.string.calendar_games).uppercase(Locale.getDefault())
                7 -> resources
                    .getString(R.string.news).uppercase(Locale.getDefault())
                8 -> resources
                    .getString(R.string.press_conferences).uppercase(Locale.getDefault())
                else -> throw AssertionError("")
            }
        }

        override fun getCount(): Int = BILINGUAL_PAGES
    }

    /**
     * The adapter keeps PagerAdapter's default getItemPosition, so existing page fragments stay in
     * place; the refresh mainly makes the indicator redraw titles in the new language. Safe calls
     * skip both refreshes if the pager is not set up yet.
     */
    override fun onLanguageChanged() {
        val adapter = mViewPager?.adapter
        adapter?.notifyDataSetChanged()
        mIndicator?.notifyDataSetChanged()
    }
}
