package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

/**
 * A small stand-in for JazzyViewPager (com.jfeinstein.jazzyviewpager), a library that no package
 * registry serves. It is a plain ViewPager with only the members the app calls: the transition
 * effect and fade flag are kept but no transition is animated, paging can be switched off, and the
 * page objects are kept by position.
 */
public class JazzyViewPager extends ViewPager {

    /**
     * The library defines many more effects, such as CubeIn; only Tablet exists here.
     */
    public enum TransitionEffect {
        Tablet
    }

    private TransitionEffect mEffect;
    private boolean mFadeEnabled = false;
    private boolean mEnabled = true;
    private final HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    /**
     * The library reads effect and fade from attrs; only ViewPager uses them here.
     */
    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        mEffect = effect;
    }

    public void setFadeEnabled(boolean enabled) {
        mFadeEnabled = enabled;
    }

    public void setPagingEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setObjectForPosition(Object obj, int position) {
        mObjs.put(Integer.valueOf(position), obj);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mEnabled && super.onTouchEvent(ev);
    }
}
