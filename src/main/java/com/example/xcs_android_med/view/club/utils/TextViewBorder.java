/*
 * Draws a one-pixel stroke rectangle around the text. The border takes the text colour at
 * construction until setBorderColor changes it. Only the XML-inflation constructor exists.
 */
package com.example.xcs_android_med.view.club.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView drawn with a one-pixel border in the given colour (a label tag).
 */
public class TextViewBorder extends AppCompatTextView {
    private final Paint paint = new Paint();

    public TextViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(getCurrentTextColor());
    }

    public void setBorderColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The far edges are one less than the size so the stroke stays inside the view's bounds.
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
    }
}
