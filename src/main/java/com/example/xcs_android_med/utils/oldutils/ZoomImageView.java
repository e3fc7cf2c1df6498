package com.example.xcs_android_med.utils.oldutils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * ImageView that fits its image to the view, zooms with a pinch or a double tap and, while zoomed,
 * can be dragged; all through the image matrix.
 */
public class ZoomImageView extends ImageView {

    /**
     * Largest zoom, as a multiple of the fitted scale.
     */
    private static final float MAX_SCALE = 4f;
    /**
     * Zoom a double tap switches to, as a multiple of the fitted scale.
     */
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Assigned only after the super constructor, so it is null while that constructor runs.
     */
    private Matrix matrix;
    /**
     * Reused buffer for getScale, so reading the scale does not allocate.
     */
    private final float[] values = new float[9];
    /**
     * Reused by getMatrixRect: the returned rect is overwritten by the next call.
     */
    private final RectF rect = new RectF();
    /**
     * Scale at which the whole image fits the view; zooming never goes below it.
     */
    private float initScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private float lastX;
    private float lastY;
    /**
     * Reset to 0 on up or cancel, so the next down always resets lastX and lastY.
     */
    private int lastPointerCount;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        matrix = new Matrix();
        // MATRIX makes the view draw through the image matrix; any other scale type would ignore
        // it.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (getDrawable() == null) {
                    return true;
                }
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Keeps the result between the fitted scale and MAX_SCALE times it.
                if (scale * factor < initScale) {
                    // Example: at the fitted scale, a pinch factor of 0.8 becomes 1, so no change.
                    factor = initScale / scale;
                } else if (scale * factor > initScale * MAX_SCALE) {
                    // Example: at 3.5 times the fit, a factor of 1.5 would give 5.25, so it
                    // becomes 4 / 3.5, about 1.14.
                    factor = initScale * MAX_SCALE / scale;
                }
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Bounds are corrected before the matrix is applied, so no frame shows the image
                // out of place.
                checkBounds();
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getDrawable() == null) {
                    return true;
                }
                // Toggles between the fitted scale and DOUBLE_TAP_SCALE times it, around the tap.
                float scale = getScale();
                // The 0.99 margin absorbs float error near 2 times the fit: at 1.98 or above,
                // including 3, a tap returns to the fit, and below that it zooms to 2.
                float target = scale < initScale * DOUBLE_TAP_SCALE * 0.99f ? initScale * DOUBLE_TAP_SCALE : initScale;
                float factor = target / scale;
                matrix.postScale(factor, factor, e.getX(), e.getY());
                checkBounds();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set an image before the matrix exists.
        if (matrix != null) {
            // A new image refits, which drops any zoom and pan.
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change refits, which drops the current zoom and pan.
        fitImage();
    }

    /**
     * Scales the image to fit inside the view and centres it.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // Not laid out yet; onSizeChanged fits the image later.
        if (drawable == null || width == 0 || height == 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size report -1; the previous matrix is then kept.
        if (dw <= 0 || dh <= 0) {
            return;
        }
        // Example: a 1000x500 view and a 2000x2000 image give min(0.5, 0.25) = 0.25, a 500x500
        // image with 250 px left on each side.
        float scale = Math.min(width * 1f / dw, height * 1f / dh);
        initScale = scale;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - dw * scale) / 2f, (height - dh * scale) / 2f);
        setImageMatrix(matrix);
    }

    private float getScale() {
        matrix.getValues(values);
        // Only X is read, because every scale here is uniform and keeps X and Y equal.
        return values[Matrix.MSCALE_X];
    }

    private RectF getMatrixRect() {
        Drawable drawable = getDrawable();
        // Assumes a drawable is set; every caller runs only after getDrawable() was checked.
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the image centred when smaller than the view and the view covered when larger.
     */
    private void checkBounds() {
        RectF r = getMatrixRect();
        int width = getWidth();
        int height = getHeight();
        float dx = 0;
        float dy = 0;
        if (r.width() >= width) {
            if (r.left > 0) {
                dx = -r.left;
            } else if (r.right < width) {
                dx = width - r.right;
            }
        } else {
            dx = width / 2f - r.centerX();
        }
        if (r.height() >= height) {
            if (r.top > 0) {
                dy = -r.top;
            } else if (r.bottom < height) {
                dy = height - r.bottom;
            }
        } else {
            dy = height / 2f - r.centerY();
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event; isInProgress below depends on the scale detector being
        // fed first.
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);

        // Drags follow the mean of all pointers, restarting whenever a finger is added or lifted.
        int pointerCount = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        // A MotionEvent always has at least one pointer, so the division is never by zero.
        x /= pointerCount;
        y /= pointerCount;
        // Without this reset, the mean would jump when a finger is added or lifted and the image
        // would leap.
        if (pointerCount != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = pointerCount;
        }

        // The 1.01 margin keeps float error at the fitted scale from counting as zoomed.
        boolean zoomed = getScale() > initScale * 1.01f;
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // While zoomed, the pager must not take the drag.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(zoomed);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoomed && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    checkBounds();
                    setImageMatrix(matrix);
                }
                if (parent != null) {
                    // Also blocks the parent during a pinch that starts at the fitted scale.
                    parent.requestDisallowInterceptTouchEvent(zoomed || pointerCount > 1);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        // super.onTouchEvent is skipped while a drawable is set, so click listeners on this view
        // do not fire.
        return true;
    }
}
