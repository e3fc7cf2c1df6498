/*
 * A full-width, non-focusable dialog with a transparent background that spins the R.id.loading
 * image while it is shown. onCreate sets up the window. Each show starts an endless rotation and
 * registers a dismiss listener that ends it. The constructor casts its context to Activity, so it
 * must be created with an Activity.
 */
package com.example.xcs_android_med.loadings;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.example.xcs_android_med.R;

public class LoadingFrame extends Dialog {
    private  AppCompatImageView circle;
    /**
     * Milliseconds for one full turn of the spinner.
     */
    private final long duration = 2000L;
    private ObjectAnimator objectAnimator = null;
    public LoadingFrame(@NonNull Context context) {
        super(context);
        // Passing the application context or any other non-Activity context throws
        // ClassCastException here.
        setOwnerActivity((Activity) context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams lp;
        // Without the dim layer, the screen behind stays at full brightness.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog never takes key input focus, so key events go to the window behind it.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, with height following
        // the content.
        window.setLayout(-1, -2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        // The whole decor view is drawn in a software layer, so the spinner renders without
        // hardware acceleration.
        window.getDecorView().getRootView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void show() {
        super.show();
        // ObjectAnimator exists from API 11. On older systems the image stays still, and endAnim
        // would then find no animator.
        if (Build.VERSION.SDK_INT >= 11) {
            startAnim();
        }
        // A new listener is set on every show and replaces the previous one, so a dismiss ends the
        // animator from the latest show.
        setOnDismissListener(dialog -> {
            endAnim();
        });

    }

    private void startAnim() {
         setCanceledOnTouchOutside(false);
        // 开始动画
        circle = (AppCompatImageView) findViewById(R.id.loading);
        objectAnimator =
                ObjectAnimator.ofFloat(circle, "rotation", new float[] { 0.0F, 360.0F });
        objectAnimator.setDuration(duration);
        // -1 is ValueAnimator.INFINITE, so the rotation restarts from 0 degrees every two seconds
        // until endAnim.
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.start();

    }

    private void endAnim() {
        // end() stops the infinite rotation. Clearing both fields makes the next show look the
        // view up again and build a fresh animator.
        objectAnimator.end();
        objectAnimator = null;
        circle = null;

    }
}
