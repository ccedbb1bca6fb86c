package ru.cydatra.android.views.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * An indicator that follows the pages of a ViewPager.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Binds the indicator to the pager; the pager must already have its adapter.
     */
    void setViewPager(ViewPager view);

    /**
     * Redraws the indicator after the adapter's pages or titles changed.
     */
    void notifyDataSetChanged();
}
