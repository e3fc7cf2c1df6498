/*
 * Makes RecyclerView smooth scrolls run at a fixed 200 ms per inch of travel on any screen
 * density. Each request builds its own LinearSmoothScroller and hands it to the layout manager.
 */
package com.example.xcs_android_med.utils.newutils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义平滑滚动速度的 LinearLayoutManager
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * At 400 dpi this gives 0.5 ms per pixel, so about 1000 px of linear travel takes 500 ms.
     */
    private static final float MILLISECONDS_PER_INCH = 200f;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Direction comes from the layout manager, so the scroller can head toward a
                // target that is not laid out yet.
                return ScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                //返回：滑动1px所需时间（ms）
                //通过修改此方法，来控制滑动速度
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };

        // The target must be set before the scroller is started.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

}
