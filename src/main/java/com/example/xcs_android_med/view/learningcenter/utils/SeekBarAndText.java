/*
 * Extends the AppCompat seek bar so that a text supplied by a callback is painted centred over the
 * thumb after the bar itself is drawn. Every constructor runs init, which registers one internal
 * change listener with the base class. That listener forwards each event to the caller's listener,
 * if one is set, and invalidates on each progress change so the text follows the thumb. Callers
 * set their listener through an overload that takes the interface below, which leaves the internal
 * listener in place.
 */
package com.example.xcs_android_med.view.learningcenter.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar that draws a text, such as "01:15/03:20", centred on its thumb; the text comes from
 * the SongTimeCallBack on every draw.
 */
public class SeekBarAndText extends AppCompatSeekBar {

    /**
     * Shared by every draw: white, centred horizontally on the x passed to drawText, and 10sp
     * converted to pixels for the current display.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private SongTimeCallBack songTimeCallBack;
    private OnSeekBarAndtextChangeListener listener;

    public SeekBarAndText(Context context) {
        super(context);
        init();
    }

    public SeekBarAndText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeekBarAndText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    int max = seekBar.getMax();
                    // A max of 0 gives 0f instead of a division by zero; for progress 30 of max
                    // 120 the listener gets 0.25, and then the plain onProgressChanged call.
                    listener.onProgress(seekBar, progress, max > 0 ? (float) progress / max : 0f);
                    listener.onProgressChanged(seekBar, progress, fromUser);
                }
                // Runs whether or not a listener is set, so the thumb text is repainted at the new
                // position.
                invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    public void setOnSeekBarChangeListener(OnSeekBarAndtextChangeListener listener) {
        this.listener = listener;
    }

    public void setSongTimeCallBack(SongTimeCallBack songTimeCallBack) {
        this.songTimeCallBack = songTimeCallBack;
        // Redraws at once so the text appears without waiting for a progress change.
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (songTimeCallBack == null) {
            return;
        }
        String text = songTimeCallBack.getDrawText();
        if (text == null) {
            return;
        }
        Drawable thumb = getThumb();
        float centerX;
        float centerY;
        if (thumb != null) {
            Rect bounds = thumb.getBounds();
            // The thumb's bounds are relative to the track, which is drawn shifted right by the
            // left padding less the thumb offset and down by the top padding, so the same shift
            // gives the centre in view coordinates.
            centerX = getPaddingLeft() - getThumbOffset() + bounds.exactCenterX();
            centerY = getPaddingTop() + bounds.exactCenterY();
        } else {
            // Without a thumb, x is placed in proportion across the padded width: a 300px view
            // with 10px padding on each side has 280px, and progress 50 of 100 gives 10 + 140 =
            // 150.
            int available = getWidth() - getPaddingLeft() - getPaddingRight();
            int max = getMax();
            centerX = getPaddingLeft() + (max > 0 ? available * (float) getProgress() / max : 0f);
            centerY = getHeight() / 2f;
        }
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // drawText takes a baseline, and the measured bounds run upward from it as negative
        // values, so subtracting their centre moves the baseline down: bounds from -10 to 0 give
        // -5, and the baseline lands 5px below centerY, which centres the glyphs on it.
        canvas.drawText(text, centerX, centerY - textBounds.exactCenterY(), textPaint);
    }

    /**
     * Progress callbacks; onProgress also gets the progress as a fraction of the max (0 to 1).
     */
    public interface OnSeekBarAndtextChangeListener {
        void onProgress(SeekBar seekBar, int progress, float progressF);

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    /**
     * Supplies the texts of the bar: getDrawText is drawn on the thumb, getSongTime gives the
     * total time for the given duration.
     */
    public interface SongTimeCallBack {
        String getSongTime(int allTime);

        String getDrawText();
    }
}
