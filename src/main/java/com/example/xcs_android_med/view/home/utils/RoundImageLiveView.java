/*
 * Image view that rounds its top two corners by clipping the canvas to a path before the image is
 * drawn; the bottom corners stay square. onLayout caches the laid-out size in width and height,
 * and onDraw builds the clip from those cached values. Below API 18 the view switches to a
 * software layer, because canvas path clipping is not supported with hardware acceleration there.
 */
package com.example.xcs_android_med.view.home.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageLiveView extends AppCompatImageView {
    /**
     * Cached in onLayout; both stay 0 until the first layout, so no clip is applied before then.
     */
    float width, height;

    /**
     * Each constructor in the chain calls init, so the one-argument form runs it three times;
     * setting the layer type again has the same result.
     */
    public RoundImageLiveView(Context context) {
        this(context, null);
        init(context, null);
    }

    public RoundImageLiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RoundImageLiveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corner radius is a fixed 24 px, so smaller views skip clipping and draw as a plain
        // rectangle.
        if (this.width >= 24 && this.height > 24) {
            Path path = new Path();
            path.moveTo(24, 0);
            path.lineTo(width - 24, 0);
            // With width 200 and height 100, this curves from (176,0) to (200,24) around the
            // top-right corner.
            path.quadTo(width, 0, width, 24);
            path.lineTo(width, height - 24);
            // The control point equals the end point, so this segment is straight and the
            // bottom-right corner stays square; the bottom-left corner is drawn the same way.
            path.quadTo(width, height, width, height);
            path.lineTo(24, height);
            path.quadTo(0, height, 0, height);
            path.lineTo(0, 24);
            path.quadTo(0, 0, 24, 0);
            // The clip must be set before super.onDraw so the image is painted only inside the
            // path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
