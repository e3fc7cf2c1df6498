/*
 * Draws a wheel of category names. mItemHeight is a fifth of the view height, the row at
 * mCurrentSelected sits in the middle, and mMoveLen shifts every row during a drag. onTouchEvent
 * moves the selection by whole rows once the drag passes half a row, keeps mMoveLen within half a
 * row, and on release resets the offset and calls performSelect. setData and setSelected change
 * the selection without notifying the listener.
 */
package com.example.xcs_android_med.utils.oldutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.xcs_android_med.entity.oldentity.GetConfigReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker of the items' category names: the selected one is drawn in the middle, its
 * neighbours above and below; dragging or tapping a row selects it and reports it on release.
 */
public class PickerScrollView extends View {

    /**
     * Rows visible at once; the selected row is the middle one.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    /**
     * Starts empty, so drawing and touch handling are skipped until setData is called.
     */
    private List<GetConfigReq.DatasBean> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private Paint mPaint;
    private float mItemHeight;
    /**
     * Offset of the rows from their rest position while dragging.
     */
    private float mMoveLen;
    private float mLastDownY;
    private float mDownY;
    /**
     * Set once the finger moves more than a quarter row from ACTION_DOWN; on release it decides
     * between a tap and a drag.
     */
    private boolean mMoved;
    private onSelectListener mSelectListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<GetConfigReq.DatasBean> datas) {
        mDataList = datas != null ? datas : new ArrayList<GetConfigReq.DatasBean>();
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * Selects the row at the index without calling the listener; an index out of range is
     * ignored.
     */
    public void setSelected(int selected) {
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            mMoveLen = 0;
            invalidate();
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With a 500 px tall view, each row is 100 px.
        mItemHeight = h / (float) VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty() || mItemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // half is 3, so seven rows are drawn: the five visible ones plus one beyond each edge,
        // which slides in during a drag.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight + mMoveLen;
            // Text shrinks and fades with the distance from the middle.
            float distance = Math.min(1f, Math.abs(y - centerY) / (mItemHeight * half));
            // With 100 px rows, the middle row at rest gets 50 px text and alpha 255; a row three
            // rows away has distance 1 and gets 35 px text and alpha 102.
            mPaint.setTextSize(mItemHeight * (0.5f - 0.15f * distance));
            // The colour follows the row index, not the offset, so the selected row keeps its
            // colour mid-drag.
            mPaint.setColor(i == 0 ? SELECTED_COLOR : NORMAL_COLOR);
            mPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // ascent is negative, so this baseline puts the text's vertical centre on y.
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            String name = mDataList.get(index).getCategoryName();
            canvas.drawText(name == null ? "" : name, getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty() || mItemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                mDownY = event.getY();
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mItemHeight / 4) {
                    mMoved = true;
                }
                // With 100 px rows, a drag that brings mMoveLen to 60 selects the previous row and
                // leaves -40, so the text does not jump.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // A drag past half a row moves the selection to the next row.
                while (mMoveLen > mItemHeight / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= mItemHeight;
                }
                while (mMoveLen < -mItemHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += mItemHeight;
                }
                // At the first or last row the loops stop, so this clamp keeps the list from being
                // dragged more than half a row past its ends.
                mMoveLen = Math.max(-mItemHeight / 2, Math.min(mItemHeight / 2, mMoveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    // A tap selects the row under the finger.
                    int offset = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    int index = mCurrentSelected + offset;
                    if (index >= 0 && index < mDataList.size()) {
                        mCurrentSelected = index;
                    }
                }
                mMoveLen = 0;
                invalidate();
                // Reports on every release, even when the selection did not change.
                performSelect();
                break;
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                invalidate();
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void performSelect() {
        if (mSelectListener != null) {
            // Reached only from onTouchEvent after its empty-list check, so the index is in range.
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }

    public interface onSelectListener {
        void onSelect(GetConfigReq.DatasBean pickers);
    }
}
