package com.example.xcs_android_med.view.club.mediaplayer;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.example.xcs_android_med.bases.BaseApplication;

/**
 * Holds the one player bar (DkFloatingView) shared by the lesson screens, floating over the app
 * at the bottom of the screen (a system overlay, so it stays while the screens change); the
 * screens reach its buttons through getView. Without the overlay permission the bar is not shown.
 */
public class FloatWindow {

    private static FloatWindow instance;
    private DkFloatingView view;

    private FloatWindow() {
    }

    /**
     * synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized FloatWindow get() {
        if (instance == null) {
            instance = new FloatWindow();
        }
        return instance;
    }

    public View getView() {
        if (view == null) {
            // Built once with the application context and kept for the life of the process.
            view = new DkFloatingView(BaseApplication.getContext());
        }
        return view;
    }

    public void show() {
        Context context = BaseApplication.getContext();
        // Apps below API 23 need no runtime overlay permission. From API 23 on, it is checked with
        // canDrawOverlays.
        boolean allowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        // The view is added to the window manager only once, and later calls only change its
        // visibility.
        if (getView().getParent() == null && allowed) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM | Gravity.END;
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
        }
        // Without the permission the view is in no window, so making it visible shows nothing.
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // The view stays in the window manager, so a later show only has to make it visible again.
        getView().setVisibility(View.GONE);
    }

    public void setOnClickListener(DkFloatingView.ViewClickListener listener) {
        ((DkFloatingView) getView()).setViewClickListener(listener);
    }
}
