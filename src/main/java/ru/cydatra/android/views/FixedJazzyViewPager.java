/*
 * JazzyViewPager that never intercepts touches while a fake drag is in progress, leaving them to
 * its children; otherwise the superclass decides.
 */
package ru.cydatra.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;

public class FixedJazzyViewPager extends JazzyViewPager {

    public FixedJazzyViewPager(Context context) {
        super(context);
    }

    public FixedJazzyViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isFakeDragging()) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
