package com.example.xcs_android_med.view.club.mediaplayer;

import android.view.View;

import com.example.xcs_android_med.bases.BaseApplication;

/**
 * Holds the one player bar (DkFloatingView) shared by the lesson screens; show and hide only
 * change its visibility, the screens reach its buttons through getView.
 */
public class FloatWindow {

    private static FloatWindow instance;
    private DkFloatingView view;

    private FloatWindow() {
    }

    public static synchronized FloatWindow get() {
        if (instance == null) {
            instance = new FloatWindow();
        }
        return instance;
    }

    public View getView() {
        if (view == null) {
            view = new DkFloatingView(BaseApplication.getContext());
        }
        return view;
    }

    public void show() {
        getView().setVisibility(View.VISIBLE);
    }

    public void hide() {
        getView().setVisibility(View.GONE);
    }

    public void setOnClickListener(DkFloatingView.ViewClickListener listener) {
        ((DkFloatingView) getView()).setViewClickListener(listener);
    }
}
