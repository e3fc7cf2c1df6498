/*
 * Inflates its layout into itself and gives the cover, play/pause and close views one shared click
 * listener, which forwards the tapped view to the ViewClickListener. The listener field is read at
 * tap time, so a listener set after construction still takes effect. With none set, taps are
 * ignored.
 */
package com.example.xcs_android_med.view.club.mediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.example.xcs_android_med.R;

/**
 * Small player bar: the cover (iv_src), the play/pause button (iv_music_continui) and the close
 * button (iv_music_shut); a tap on any of them is handed to the ViewClickListener.
 */
public class DkFloatingView extends FrameLayout {

    private ViewClickListener viewClickListener;

    public DkFloatingView(Context context) {
        this(context, null);
    }

    public DkFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_dk_floating, this, true);
        OnClickListener forward = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewClickListener != null) {
                    // The tapped view is passed on so the receiver can tell the three buttons
                    // apart by id.
                    viewClickListener.onClick(view);
                }
            }
        };
        findViewById(R.id.iv_src).setOnClickListener(forward);
        findViewById(R.id.iv_music_continui).setOnClickListener(forward);
        findViewById(R.id.iv_music_shut).setOnClickListener(forward);
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public interface ViewClickListener {
        void onClick(View view);
    }
}
