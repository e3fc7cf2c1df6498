/*
 * Measures an ExpandableListView against an AT_MOST height bound instead of the parent's spec, so
 * inside a scrolling parent it grows to fit all its rows.
 */
package com.example.xcs_android_med.utils.newutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class NestedExpandaleListView extends ExpandableListView {
    public NestedExpandaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       // 以最大高度测量，使列表在嵌套时完整展开
       int expandSpec=View.MeasureSpec.makeMeasureSpec(536870911,View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
