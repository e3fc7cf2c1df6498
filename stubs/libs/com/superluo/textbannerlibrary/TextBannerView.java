package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.superluo.textbannerlibrary.interfaces.ITextBannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TextBannerView library (not served by a registry): one line at a time, the
 * next every three seconds; a tap hands the line shown and its position to the app's listener.
 */
public class TextBannerView extends ViewFlipper {
    private final List<String> lines = new ArrayList<>();
    private ITextBannerItemClickListener listener;

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setOnClickListener(v -> {
            if (listener != null && !lines.isEmpty()) {
                int position = getDisplayedChild();
                listener.onItemClick(lines.get(position), position);
            }
        });
    }

    public void setDatas(List<String> data) {
        stopFlipping();
        removeAllViews();
        lines.clear();
        if (data != null) {
            lines.addAll(data);
        }
        for (String line : lines) {
            TextView text = new TextView(getContext());
            text.setSingleLine(true);
            text.setText(line);
            addView(text);
        }
        if (lines.size() > 1) {
            startFlipping();
        }
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }
}
