/*
 * Reports through an optional listener when drawing has gone quiet. Each onDraw records the time
 * and schedules a check 550 ms later. That check fires the listener only if no draw came in the
 * last 500 ms. Because every draw posts another check, the listener can fire more than once.
 * Detaching cancels pending checks, fires the listener a final time and clears it.
 */
package com.example.xcs_android_med.utils.newutils;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebpView extends WebView {

    private Handler mHandler;

    /**
     * Time of the most recent onDraw in milliseconds; mdelay compares against it.
     */
    private long lasttime;

    private OnLoadFinishListener mOnLoadFinishListener;

    public void setOnLoadFinishListener(OnLoadFinishListener listener) {
        mOnLoadFinishListener = listener;
    }

    public interface OnLoadFinishListener {
        void onLoadFinish();
    }

    public WebpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WebpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebpView(Context context) {
        super(context);
    }

    /**
     * 判断是否加载完成
     */
    private Runnable mdelay = new Runnable() {

        @Override
        public void run() {
            // Draws at 0 and 300 ms queue checks at 550 and 850 ms. The first check sees 250 ms of
            // quiet and does nothing; the second sees 550 ms and fires.
            if (System.currentTimeMillis() - lasttime > 500) {
                if (mOnLoadFinishListener != null) {
                    mOnLoadFinishListener.onLoadFinish();
                }
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lasttime = System.currentTimeMillis();

        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(mdelay, 550);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Uses the view's own handler once attached; getHandler can return null, hence the
        // fallback.
        mHandler = getHandler();
        if (mHandler == null) {
            mHandler = new Handler();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mHandler != null) {
            // Cancels queued checks so none fires after detach.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
            mdelay = null;
        }
        if (null != mOnLoadFinishListener) {
            mOnLoadFinishListener.onLoadFinish();
            mOnLoadFinishListener = null;
        }
        super.onDetachedFromWindow();

    }
}
