/*
 * Drives slow automatic scrolling by reposting one Runnable on the view's message queue.
 */
package com.example.xcs_android_med.utils.newutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that scrolls itself a little every few milliseconds between start() and stop().
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long DELAY = 16;
    private boolean running;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // Checking running here ends the loop even if a run was already queued when stop was
            // called.
            if (running) {
                // Every 16 ms it moves 2 px on each axis, about 62 runs or 125 px per second.
                scrollBy(2, 2);
                postDelayed(this, DELAY);
            }
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Calling stop first removes any queued run, so repeated starts never run two loops and
        // double the speed.
        stop();
        running = true;
        postDelayed(poll, DELAY);
    }

    public void stop() {
        running = false;
        removeCallbacks(poll);
    }
}
