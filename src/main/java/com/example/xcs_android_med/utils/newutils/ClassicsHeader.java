/*
 * Pull-to-refresh header for SmartRefreshLayout that shows one centered frame-animation image.
 * Every constructor runs initView, which builds the AnimationDrawable, puts it in a 100 by 100 dp
 * ImageView and sets a 60 dp minimum height, so the drawable exists before the layout sends any
 * callback. The layout then drives it: onStartAnimator starts the animation when refreshing
 * begins, onFinish stops it, and onStateChanged keeps the image visible.
 */
package com.example.xcs_android_med.utils.newutils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 经典下拉刷新 头 + 帧动画效果
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private ImageView mProgressView;
    private AnimationDrawable mProgressDrawable;

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as the user pulls,
        // instead of staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    public ClassicsHeader(Context context) {
        super(context);
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);

        mProgressDrawable = new AnimationDrawable();

        mProgressView = new ImageView(context);

        mProgressView.setImageDrawable(mProgressDrawable);

        // DensityUtil.dp2px converts dp to pixels for the current screen density, so the image
        // keeps the same physical size across devices.
        addView(mProgressView, DensityUtil.dp2px(100), DensityUtil.dp2px(100));

        setMinimumHeight(DensityUtil.dp2px(60));
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        mProgressDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {

        // The returned 500 is the delay in milliseconds that the refresh layout waits before it
        // closes the header after a finish.
        mProgressDrawable.stop();

        return 500;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetY) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false means the layout does not send horizontal drag offsets to this header.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // ReleaseToRefresh falls through with no change, so the image keeps whatever visibility
        // the previous state left it with.
        switch (newState) {
            case None:
            case PullDownToRefresh:
            case Refreshing:
                mProgressView.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh:
                break;
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public View getView() {
        return this;
    }

}
