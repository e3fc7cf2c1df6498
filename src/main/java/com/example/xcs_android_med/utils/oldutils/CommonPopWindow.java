package com.example.xcs_android_med.utils.oldutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow wrapper built through {@link Builder}: it inflates the layout, hands the popup and
 * its content view to the {@link ViewClickListener}, and can dim the activity while it is shown.
 */
public class CommonPopWindow {

    /**
     * Used only for dimming; when it is not an Activity, setWindowAlpha does nothing.
     */
    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDarkEnable;
    private final float backgroundAlpha;

    private CommonPopWindow(Context context, Builder builder) {
        this.context = context;
        this.backgroundDarkEnable = builder.backgroundDarkEnable;
        this.backgroundAlpha = builder.backgroundAlpha;
        // With a null root, the layout_* attributes of the layout's root are ignored; the size
        // comes only from the builder's width and height.
        View contentView = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        // Focusable, so the popup takes key events, including back.
        popupWindow = new PopupWindow(contentView, builder.width, builder.height, true);
        // A background is needed for outside taps and back to dismiss the popup.
        popupWindow.setBackgroundDrawable(builder.backgroundDrawable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on every dismissal, whatever dismissed the popup.
                setWindowAlpha(1f);
            }
        });
        if (builder.listener != null) {
            // Runs once, during build and before the popup is shown, so click handlers on
            // contentView are wired here; layoutResId lets one listener serve several layouts.
            builder.listener.getChildView(popupWindow, contentView, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Shows the popup at the bottom of the anchor's window.
     */
    public void showAsBottom(View anchor) {
        if (backgroundDarkEnable) {
            setWindowAlpha(backgroundAlpha);
        }
        // The anchor supplies only the window token; there are no offsets.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void setWindowAlpha(float alpha) {
        if (backgroundDarkEnable && context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    public static class Builder {
        /**
         * Must be set with setView before build, because build inflates this id.
         */
        private int layoutResId;
        private Drawable backgroundDrawable;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        private boolean backgroundDarkEnable;
        /**
         * Used only when dimming is enabled; 0.5 halves the activity's opacity.
         */
        private float backgroundAlpha = 0.5f;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable drawable) {
            this.backgroundDrawable = drawable;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Whether the activity window is dimmed to the background alpha while the popup shows.
         */
        public Builder setBackgroundDarkEnable(boolean enable) {
            this.backgroundDarkEnable = enable;
            return this;
        }

        /**
         * Window alpha while dimmed, from 0 (invisible) to 1 (not dimmed).
         */
        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        /**
         * Each call inflates a new view, creates a new popup and calls the listener again.
         */
        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(context, this);
        }
    }

    public interface ViewClickListener {
        void getChildView(PopupWindow mPopupWindow, View mContentView, int layoutResId);
    }
}
