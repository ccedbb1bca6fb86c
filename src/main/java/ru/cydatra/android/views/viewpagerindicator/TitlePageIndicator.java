/*
 * Draws a one-line strip of page titles for a ViewPager: the selected page's title centred and
 * underlined, and the previous and next titles dimmed at the edges when they fit beside it.
 * setViewPager registers the view as the pager's page change listener and copies its current item.
 * After that, onPageSelected keeps mCurrentPage in step and redraws. A tap on an outer third moves
 * the pager, and the new selection comes back through onPageSelected. Every page event is also
 * passed on to the listener from setOnPageChangeListener.
 */
package ru.cydatra.android.views.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Shows the title of the current page in the middle, with the previous and next titles at the
 * edges; a tap on an edge title moves the pager one page that way.
 */
public class TitlePageIndicator extends View implements PageIndicator {

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Index of the selected page, taken from the pager on binding and from onPageSelected; onDraw
     * clamps it to the last page when the adapter has shrunk.
     */
    private int mCurrentPage;
    private final Paint mPaintText = new Paint();
    private final Paint mPaintLine = new Paint();
    /**
     * 8 dp in pixels: the gap at each edge, counted twice into the measured height, and four times
     * the underline's stroke width.
     */
    private float mPadding;

    public TitlePageIndicator(Context context) {
        this(context, null);
    }

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics());
        mPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        mPaintText.setAntiAlias(true);
        mPaintText.setTextSize(textSize);
        mPaintText.setColor(Color.WHITE);
        mPaintLine.setColor(Color.WHITE);
        mPaintLine.setStrokeWidth(mPadding / 4);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again returns here, so the indicator never registers itself twice
        // on one pager.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = mViewPager.getCurrentItem();
        invalidate();
    }

    /**
     * The listener gets the pager's page events through the indicator.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Only a redraw is needed: count and titles are read from the adapter on every draw, so
        // nothing is cached.
        invalidate();
    }

    /**
     * Needs a pager with an adapter, which onDraw checks before calling; a null page title becomes
     * the empty string, so measuring never sees null.
     */
    private CharSequence getTitle(int position) {
        PagerAdapter adapter = mViewPager.getAdapter();
        CharSequence title = adapter.getPageTitle(position);
        return title != null ? title : "";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = mPaintText.getFontMetrics();
        // One line of text plus padding above and below; for example, ascent -14, descent 4 and
        // padding 16 give 18 + 32 = 50 px. resolveSize keeps that unless the parent's spec is
        // EXACTLY or a smaller AT_MOST.
        int height = (int) (metrics.descent - metrics.ascent + mPadding * 2);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // Otherwise a page index past a shrunken adapter's end would be asked for its title; for
        // example, page 5 with 3 pages left draws page 2.
        if (mCurrentPage >= count) {
            mCurrentPage = count - 1;
        }
        float width = getWidth();
        // Ascent is negative, so with height 50, ascent -14 and descent 4 the baseline is (50 - 4
        // + 14) / 2 = 30, which leaves 16 px above and below the glyphs.
        float baseline = (getHeight() - mPaintText.descent() - mPaintText.ascent()) / 2;

        String current = getTitle(mCurrentPage).toString();
        float currentWidth = mPaintText.measureText(current);
        mPaintText.setAlpha(255);
        canvas.drawText(current, (width - currentWidth) / 2, baseline, mPaintText);
        canvas.drawLine((width - currentWidth) / 2, getHeight() - mPadding / 2,
                (width + currentWidth) / 2, getHeight() - mPadding / 2, mPaintLine);

        // The neighbours are drawn dimmer and only where they do not overlap the current title.
        mPaintText.setAlpha(128);
        if (mCurrentPage > 0) {
            String previous = getTitle(mCurrentPage - 1).toString();
            // The previous title starts at the left padding and is drawn only if it ends before
            // the current title begins; with width 480 and a 100 px current title that start is
            // 190, so with 16 px padding it must be narrower than 174 px.
            if (mPadding + mPaintText.measureText(previous) < (width - currentWidth) / 2) {
                canvas.drawText(previous, mPadding, baseline, mPaintText);
            }
        }
        if (mCurrentPage < count - 1) {
            String next = getTitle(mCurrentPage + 1).toString();
            float nextWidth = mPaintText.measureText(next);
            // Mirror of the left case: the next title is right-aligned to the padding and drawn
            // only if its left end stays right of the current title's end.
            if (width - mPadding - nextWidth > (width + currentWidth) / 2) {
                canvas.drawText(next, width - mPadding - nextWidth, baseline, mPaintText);
            }
        }
        mPaintText.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // On a 300 px view, x below 100 goes back a page and x above 200 goes forward; the
            // middle does nothing, and the bounds checks stop at the first and last page.
            // Returning true for every event is what lets the view receive the ACTION_UP.
            float third = getWidth() / 3f;
            if (event.getX() < third && mCurrentPage > 0) {
                // mCurrentPage is left alone here; the pager's onPageSelected callback updates it
                // and redraws.
                mViewPager.setCurrentItem(mCurrentPage - 1);
            } else if (event.getX() > getWidth() - third
                    && mCurrentPage < mViewPager.getAdapter().getCount() - 1) {
                mViewPager.setCurrentItem(mCurrentPage + 1);
            }
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll progress is only forwarded, so the titles switch when a page is selected, not
        // while dragging.
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
