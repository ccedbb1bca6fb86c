/*
 * Shows the tournament calendar as a horizontally paged list of months, one page per month, with
 * twelve pages for each GameYear held in mYearsList in ascending order. The view starts with the
 * session's year, and pages open on the current month. When a page within DOWNLOAD_START_INDEX of
 * either end is selected, LoadCalAsyncTask loads the neighbouring year in the background. On
 * success the task adds that year at the matching end of the list and refreshes the adapter. If
 * the year was prepended, the task then moves the pager back to the month that was on screen. A
 * page index always maps to the year at index / 12 and the month at index % 12.
 */
package ru.cydatra.android.tournaments.calendar;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import java.io.IOException;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.FixedJazzyViewPager;
import ru.cydatra.android.views.ProgressView;
import ru.cydatra.android.views.viewpagerindicator.TitlePageIndicator;
import ru.cydatra.model.tournament.GameYear;

public class CalendarFragment extends Fragment {
    /**
     * Month title format resources indexed by the zero-based month; getPageTitle fills each with
     * the page's year.
     */
    private final int[] months = { R.string.format_january,
            R.string.format_february, R.string.format_march,
            R.string.format_april, R.string.format_may, R.string.format_june,
            R.string.format_july, R.string.format_august,
            R.string.format_september, R.string.format_october,
            R.string.format_november, R.string.format_december };

    /**
     * How many pages from either end of the list trigger loading the next year: with one year (12
     * pages), selecting index 0–3 loads the previous year and index 8–11 loads the following one.
     */
    private static final int DOWNLOAD_START_INDEX = 4;

    private FixedJazzyViewPager mJazzyViewPager;

    private YearFragmentAdapter mAdapter;
    private CydatraActivity mActivity;
    /**
     * Loaded years, kept sorted and without gaps, because every index calculation multiplies or
     * divides by 12 from the first entry.
     */
    private ArrayList<GameYear> mYearsList;
    private TitlePageIndicator mIndicator;

    private DateFormatSymbols mDateFormatSymbols = new DateFormatSymbols(
            Locale.getDefault());

    public CalendarFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.activity_calendar_view, null);

        // cache the Activity object
        if (getActivity() == null || getActivity().isFinishing()) {
            // With no live Activity, the base Fragment view is returned instead of the inflated
            // calendar, and none of the fields are set up.
            rootView = super.onCreateView(inflater, container,
                    savedInstanceState);
        } else {

            mActivity = (CydatraActivity) getActivity();
            // Without usable session data the session is restarted, and the calendar is not built
            // in this pass.
            if (!mActivity.isActionView() && !mActivity.isDataPersistent()) {

                // - if we have no proper sessionData
                mActivity.restartCydatraSession();
                rootView = super.onCreateView(inflater, container,
                        savedInstanceState);
            } else {
                // start populating data
                mYearsList = new ArrayList<GameYear>();

                // Seeds the list with the session's year so the pager has twelve pages before
                // anything is downloaded.
                mYearsList.add(mActivity.getSessionData().getGameYear());

                mAdapter = new YearFragmentAdapter(getChildFragmentManager());

                mIndicator = (TitlePageIndicator) rootView
                        .findViewById(R.id.indicator);

                mJazzyViewPager = (FixedJazzyViewPager) rootView
                        .findViewById(R.id.pager);
                mJazzyViewPager
                        .setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
                mJazzyViewPager.setFadeEnabled(true);
                mJazzyViewPager.setAdapter(mAdapter);
                // Binding the indicator to the pager makes it show each page's title from
                // getPageTitle.
                mIndicator.setViewPager(mJazzyViewPager);

                mIndicator.setBackgroundResource(0);
                // The page listener is registered through the indicator that was just bound to the
                // pager. A request is sent each time an edge page is selected, and onPostExecute
                // ignores any year already inside the list's range, so repeated requests do not
                // add a year twice.
                mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        // loading the previous or next year's calendar when
                        // a page near either end of the list is selected
                        if (position < DOWNLOAD_START_INDEX
                                && getYearMin() != GameYear.MINIMUM_YEAR) {
                            Log.d("myLog",
                                    "CalendarFragemnt arg0 is  if (arg0 < DOWNLOAD_START_INDEX "
                                            + position);
                            mActivity
                                    .addTask(new LoadCalAsyncTask()
                                            .execute(mYearsList.get(0).getYear() - 1));
                        } else if (position > mAdapter.getCount()
                                - DOWNLOAD_START_INDEX - 1
                                && getYearMax() != GameYear.MAXIMUM_YEAR) {
                            Log.d("myLog",
                                    "CalendarFragemnt arg0 is  else if (arg0 > mAdapter.getCount() - DOWNLOAD_START_INDEX - 1 "
                                            + position);
                            mActivity
                                    .addTask(new LoadCalAsyncTask()
                                            .execute(mYearsList
                                                    .get(mYearsList.size() - 1)
                                                    .getYear() + 1));
                        }
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {

                    }
                });

                // set current date to display
                Calendar c = Calendar.getInstance();
                // Calendar.MONTH is zero-based, which matches the page layout, so May of the
                // session year lands at index 4.
                setDisplayedChild(c.get(Calendar.YEAR), c.get(Calendar.MONTH));
            }
        }

        return rootView;
    }

    private int getYearMax() {
        // Both bounds read the ends of the list, so they rely on it staying sorted and never being
        // empty.
        return mYearsList.get(mYearsList.size() - 1).getYear();
    }

    private int getYearMin() {
        return mYearsList.get(0).getYear();
    }

    private void setDisplayedChild(int year, int month) {
        if (year >= getYearMin() && year <= getYearMax()) {

            // Example: with years 2013–2014 loaded, year 2014 and month 4 give (2014 − 2013) × 12
            // + 4 = 16. Years outside the loaded range leave the pager where it is.
            int index = (year - getYearMin()) * 12 + month;
            mJazzyViewPager.setCurrentItem(index, false);

        }
    }

    private int getDisplayedYear() {
        // Like the adapter, the displayed page is turned back into a year by dividing by 12 and
        // into a month by taking the remainder.
        return mYearsList.get(mJazzyViewPager.getCurrentItem() / 12).getYear();
    }

    private int getDisplayedMonth() {
        return mJazzyViewPager.getCurrentItem() % 12;
    }

    // Adapter
    private final class YearFragmentAdapter extends FragmentPagerAdapter {

        public YearFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page's fragment gets only its serialized GameMonth, found by splitting the
            // position into year and month.
            MonthFragment fragment = new MonthFragment();
            Bundle args = new Bundle();
            GameYear year = getYear(position);
            int month = getMonth(position);
            args.putSerializable(MonthFragment.EXTRA_MONTH,
                    year.getGameMonth(month));
            fragment.setArguments(args);
            return fragment;
        }

        private GameYear getYear(int position) {
            return mYearsList.get(position / 12);
        }

        private int getMonth(int position) {
            return position % 12;
        }

        @Override
        public int getCount() {
            return mYearsList.size() * 12;
        }

        @Override
        public long getItemId(int position) {
            // Ids come from the calendar date, not the position, so the fragment for a month keeps
            // the same id when pages shift after a year is prepended. For example, May 2014 is
            // 2014 × 12 + 4 = 24172.
            return getYear(position).getYear() * 12L + getMonth(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every object as gone makes notifyDataSetChanged rebuild the visible pages,
            // since their positions may have moved by 12.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(months[getMonth(position)], getYear(position)
                    .getYear());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            // Passes each created page object to the pager together with its position before
            // returning it.
            mJazzyViewPager.setObjectForPosition(obj, position);
            return obj;
        }

    }

    // AsyncTask
    private final class LoadCalAsyncTask extends
            AsyncTask<Integer, Void, Exception> {
        private GameYear mYear;
        private int mRequestedYear;

        @Override
        protected Exception doInBackground(Integer... params) {
            // Keeps the requested year so onPostExecute can tell whether it was earlier than the
            // displayed year.
            mRequestedYear = params[0];
            try {
                if (mActivity != null) {
                    mYear = GameYear.load(mActivity.getSessionData(),
                            mRequestedYear);
                } else {
                    // With no Activity there is no session to load from, so the task cancels
                    // itself; a cancelled AsyncTask does not run onPostExecute.
                    cancel(true);
                }
            } catch (IOException e) {
                // A failed load returns the exception as the result, and onPostExecute then leaves
                // the list unchanged.
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Exception result) {
            if (result == null) {
                // The displayed year is read before the list changes, because prepending moves
                // every existing month 12 pages further along.
                int year = getDisplayedYear();
                if (mYear.getYear() < getYearMin()) {
                    mYearsList.add(0, mYear);
                } else if (mYear.getYear() > getYearMax()) {
                    mYearsList.add(mYear);
                }

                mAdapter.notifyDataSetChanged();

                // an earlier year was prepended, so the pages shifted;
                // keep the previously displayed month on screen
                if (mRequestedYear < year) {
                    int month = getDisplayedMonth();
                    setDisplayedChild(year, month);
                }
            }
        }
    }

    public static final class ProgressFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            // Uses a ProgressView as the fragment's whole view.
            return new ProgressView(getActivity());
        }
    }
}
