package com.example.xcs_android_med.view.learningcenter.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for multi-line user content (questions, replies); the text is shown as given,
 * line breaks included.
 */
public class EnterTextView extends TextView {

    public EnterTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor; without it the view cannot be used in XML.
     */
    public EnterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
