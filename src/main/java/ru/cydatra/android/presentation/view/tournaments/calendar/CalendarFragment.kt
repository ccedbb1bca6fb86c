/*
 * Shows game years as a paging calendar with twelve month pages per loaded year, and loads
 * neighbouring years as the user nears either end. The page list starts from the session's current
 * game year. An inner adapter turns each page position into a year index and a month. When the
 * selected page comes within four pages of an edge, the view model is asked for the next year
 * outward. Years that arrive as events are added at the front or back of the ascending list, every
 * page is rebuilt, and after a prepend the view moves back to the month the user was on.
 */
package ru.cydatra.android.presentation.view.tournaments.calendar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.jfeinstein.jazzyviewpager.JazzyViewPager
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.view.BaseFragment
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.R
import ru.cydatra.android.databinding.ActivityCalendarViewBinding
import ru.cydatra.android.model.tournament.GameYear
import ru.cydatra.android.presentation.model.tournaments.calendar.CalendarEvent
import ru.cydatra.android.presentation.viewmodel.tournaments.calendar.CalendarViewModel
import ru.cydatra.android.views.ProgressView
import timber.log.Timber

@AndroidEntryPoint
class CalendarFragment : Hilt_CalendarFragment<CalendarViewModel, ActivityCalendarViewBinding>(){

    /**
     * String resources indexed 0 to 11 like Calendar.MONTH; each one takes the year as its format
     * argument when building page titles.
     */
    private val months = intArrayOf(R.string.format_january, R.string.format_february, R.string.format_march, R.string.format_april, R.string.format_may, R.string.format_june, R.string.format_july, R.string.format_august, R.string.format_september, R.string.format_october, R.string.format_november, R.string.format_december)

    /**
     * The month symbols
     *
     * @see java.text.DateFormatSymbols
     */
    private val mDateFormatSymbols = DateFormatSymbols(Locale.getDefault())

    /**
     * Set in onCreateView only when a host exists and is not finishing; onViewCreated dereferences
     * it with !! to seed the year list.
     */
    private var mActivity: CydatraActivity? = null

    /**
     * The loaded game years, in ascending order
     */
    private var mYearsList: ArrayList<GameYear>? = null

    /**
     * Custom pager fragment adapter
     */
    private var mAdapter: YearFragmentAdapter? = null

    /**
     * The year previously requested
     */
    private var mRequestedYear = 0

    override fun getViewBinding(): ActivityCalendarViewBinding {
        return ActivityCalendarViewBinding.inflate(layoutInflater)
    }

    override fun getViewBindingType() = ActivityCalendarViewBinding::class.java

    override fun getViewModelType() = CalendarViewModel::class.java

    /**
     * Casts the host to CydatraActivity, which throws for any other host. If the host is neither
     * an action view nor holding persistent data, the session is restarted. Every branch returns
     * the base class's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (activity != null && !requireActivity().isFinishing) {
            mActivity = activity as CydatraActivity
            if (!mActivity!!.isActionView && !mActivity!!.isDataPersistent) {
                mActivity!!.restartCydatraSession()
                return super.onCreateView(inflater, container, savedInstanceState)
            }
        } else {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup the list of years
        mYearsList = ArrayList()
        // Starts with a single year, so the adapter has 12 pages and yearMin equals yearMax.
        mYearsList?.add(mActivity!!.sessionData!!.gameYear)

        // Create the fragment adapter for the view pager
        mAdapter = YearFragmentAdapter(childFragmentManager)

        binding.viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet)
        binding.viewPager.setFadeEnabled(true)
        // Set up the ViewPager with the sections adapter.
        binding.viewPager.setAdapter(mAdapter)
        binding.viewIndicator.setViewPager(binding.viewPager)
        binding.viewIndicator.setBackgroundResource(0)
        binding.viewIndicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
            }

            // With one year loaded (count 12), positions 0 to 3 request the previous year,
            // positions 8 to 11 (above 12 - 4 - 1 = 7) request the next year, and 4 to 7 request
            // nothing.
            override fun onPageSelected(position: Int) {
                // If the user hits the beginning of the loaded months, download more
                if (position < DOWNLOAD_START_INDEX) {
                    // No earlier year is requested once the list already starts at
                    // GameYear.MINIMUM_YEAR; the later-year branch stops at MAXIMUM_YEAR the same
                    // way.
                    if (yearMin != GameYear.MINIMUM_YEAR) {
                        Timber.d("CalendarFragemnt position is  if (position < DOWNLOAD_START_INDEX $position")
                        // Remembering the requested year lets onGameYearResultReceived tell a
                        // prepend from an append.
                        mRequestedYear = mYearsList!![0].year - 1
                        viewModel.loadGameYear(mRequestedYear, CydatraApplication.Companion.language)
                    }
                } else if (position > mAdapter!!.count - DOWNLOAD_START_INDEX - 1) {
                    // If the user hits the end of the loaded months, download more
                    if (yearMax != GameYear.MAXIMUM_YEAR) {
                        Timber.d("CalendarFragemnt position is  else if (position > mAdapter.getCount() - DOWNLOAD_START_INDEX - 1 $position")

                        mRequestedYear = mYearsList!![mYearsList!!.size - 1].year + 1
                        viewModel.loadGameYear(mRequestedYear, CydatraApplication.Companion.language)
                    }
                }
            }

            override fun onPageScrollStateChanged(arg0: Int) {
            }
        })

        // Set current item
        val cal = Calendar.getInstance()
        // Calendar.MONTH is zero-based, matching the page offset within a year; if today's year is
        // not loaded, nothing is selected.
        setDisplayedChild(cal[Calendar.YEAR], cal[Calendar.MONTH])
    }

    /**
     * Relies on the list staying in ascending order; indexing throws if the list is empty.
     */
    private val yearMax: Int
        get() = mYearsList!![mYearsList!!.size - 1].year

    private val yearMin: Int
        get() = mYearsList!![0].year

    /**
     * Set the displayed month in the view pager
     */
    private fun setDisplayedChild(displayedYear: Int, displayedMonth: Int) {
        // If the user selects a month that is not fetched, then do nothing
        if (displayedYear < yearMin || displayedYear > yearMax) return
        // With 2022 and 2023 loaded, March 2023 (month 2) is page (2023 - 2022) * 12 + 2 = 14.
        val page = (displayedYear - yearMin) * 12 + displayedMonth
        // Passing false jumps to the page without a smooth scroll.
        binding.viewPager.setCurrentItem(page, false)
    }

    /**
     * The reverse of setDisplayedChild: page 14 gives list index 1 and month 14 % 12 = 2.
     */
    private val displayedYear: Int
        get() = mYearsList!![binding.viewPager.currentItem / 12].year

    private val displayedMonth: Int
        get() = binding.viewPager.currentItem % 12

    /**
     * Collection runs only while the fragment is at least STARTED and starts again on each return
     * to that state.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    consumeEvent(it)
                }
            }
        }
    }

    /**
     * Event types other than these two are ignored.
     */
    fun consumeEvent(event: CalendarEvent) {
        if (event is CalendarEvent.Error) {
            onErrorReceived(event.error)
        } else if (event is CalendarEvent.GameYearResult) {
            onGameYearResultReceived(event.year)
        }
    }


    /**
     * The displayed year is read before the list changes, because a prepend shifts every position
     * by twelve. For example, with [2023] loaded and March shown at page 2, receiving 2022 makes
     * page 2 mean March 2022. Re-selecting (2023, 2) then moves to page 14. A year already inside
     * the range is not added, but the adapter is still notified.
     */
    private fun onGameYearResultReceived(y: GameYear) {
        val initialDisplayedYear = displayedYear
        if (y.year < yearMin) {
            mYearsList!!.add(0, y)
        } else if (y.year > yearMax) {
            mYearsList!!.add(y)
        }
        // Because getItemPosition returns POSITION_NONE, this makes the pager recreate every page.
        mAdapter!!.notifyDataSetChanged()
        // Appending a later year leaves existing positions unchanged, so only a request below the
        // shown year needs re-selection.
        if (mRequestedYear < initialDisplayedYear) setDisplayedChild(initialDisplayedYear, displayedMonth)
    }

    /**
     * Its whole view is a ProgressView built from the host activity.
     */
    class ProgressFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val rootView: View = ProgressView(activity as Context)
            return rootView
        }
    }

    /**
     * Pager adapter providing one month fragment per page
     */
    private inner class YearFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Each page gets a new MonthFragment whose arguments carry that year's month as a
         * serializable value under EXTRA_MONTH.
         */
        override fun getItem(position: Int): Fragment {
            val fragment: MonthFragment = MonthFragment()

            val args = Bundle()
            val year = getYear(position)
            val month = getMonth(position)
            args.putSerializable(MonthFragment.EXTRA_MONTH, year.getGameMonth(month))
            fragment.arguments = args

            return fragment
        }

        private fun getYear(position: Int) : GameYear {
            return mYearsList!![position / 12]
        }

        private fun getMonth(position: Int): Int {
            return position % 12
        }

        override fun getCount(): Int {
            return mYearsList!!.size * 12
        }

        /**
         * For example, March 2023 gets the id 2023 * 12 + 2 = 24278.
         */
        override fun getItemId(position: Int): Long {
            // Stored fragments are keyed by year and month, so they follow their month when pages shift.
            return getYear(position).year * 12L + getMonth(position)
        }

        /**
         * Every page is reported as gone, so after a year is added no page keeps a position that
         * now belongs to another month.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }

        /**
         * For example, page 14 with [2022, 2023] loaded formats the March resource with 2023.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return getString(months[getMonth(position)], getYear(position).year)
        }

        /**
         * Registers each page object with the pager under its position as soon as the object is
         * created or reattached.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val obj: Any = super.instantiateItem(container, position)
            binding.viewPager.setObjectForPosition(obj, position)
            return obj
        }
    }

    companion object {
        /**
         * The number of pages from either edge of the loaded range at which the next year is
         * requested.
         */
        private const val DOWNLOAD_START_INDEX = 4
    }
}
