/*
 * Scrolls like a ScrollView, except that every fling velocity is multiplied by eight before the
 * framework handles it.
 */
package com.example.xcs_android_med.utils.newutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SlowScrollView extends ScrollView {


    public SlowScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlowScrollView(Context context) {
        super(context);
    }

    /**
     * 通过重写fling方法，将速度乘以8。
     * 可根据效果自改速度值。
     */
    @Override
    public void fling(int velocityY) {
        // A 500 px/s flick is handed on as 4000 px/s.
        super.fling(8 * velocityY);
    }
}
