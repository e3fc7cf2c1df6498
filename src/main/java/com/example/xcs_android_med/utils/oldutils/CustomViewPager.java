/*
 * Lets the owner turn page swiping off: while it is disabled, both touch overrides return false
 * without asking ViewPager, so the pager neither consumes nor intercepts drags.
 */
package com.example.xcs_android_med.utils.oldutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off; pages can then only be changed with setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Starts enabled, so the pager behaves as a plain ViewPager until told otherwise.
     */
    private boolean slidingEnable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingEnable(boolean slidingEnable) {
        this.slidingEnable = slidingEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slidingEnable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here also leaves touches to the page's child views.
        return slidingEnable && super.onInterceptTouchEvent(ev);
    }
}
