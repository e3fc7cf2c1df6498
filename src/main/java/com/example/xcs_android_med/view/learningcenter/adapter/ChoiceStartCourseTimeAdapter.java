/*
 * Lists course start times, and lets the user select at most one time that is not full, reporting
 * the tapped position to a listener. Each row's look comes from its own checked and hasFull flags
 * on the shared data list. A tap that selects clears every flag, restyles the tapped row at once,
 * and rebinds all rows. A tap on a selected row only clears that row's flag and style.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.StartCourseTimeEntity;

import java.util.ArrayList;

/**
 开课时间适配器
 */
public class ChoiceStartCourseTimeAdapter extends RecyclerView.Adapter<ChoiceStartCourseTimeAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller; the checked flags written here are the selection state the caller
     * sees.
     */
    private ArrayList<StartCourseTimeEntity.DataBean> list;
    private int choiceId = -1;

    public ChoiceStartCourseTimeAdapter(ArrayList<StartCourseTimeEntity.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(ChoiceStartCourseTimeAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Receives the adapter position of the tapped row, not a time string.
     */
    public interface onItemClickListener {
        void onItemClick(int classTime);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_choice_opening_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The three drawables are loaded on every bind and are captured by this row's click
        // handler.
        StartCourseTimeEntity.DataBean startCourseTimeEntity = list.get(position);
        String classTime = startCourseTimeEntity.getClassTime();
        holder.mTv1.setText(classTime);
        Drawable rightChoice = context.getResources().getDrawable(R.mipmap.choice_open_time);
        Drawable rb_shap = context.getResources().getDrawable(R.drawable.choice_shape);
        Drawable rb_selected_shap = context.getResources().getDrawable(R.drawable.choice_shape_selected);
        // A bound row shows its own checked state, so a recycled view keeps none of an earlier row's.
        holder.mTv1.setTextColor(Color.parseColor(startCourseTimeEntity.getChecked() ? "#FD5D03" : "#4F4F4F"));
        holder.rl_time.setBackground(startCourseTimeEntity.getChecked() ? rb_selected_shap : rb_shap);
        //是否已经选满
        if (startCourseTimeEntity.isHasFull()) {
            holder.mTv1.setTextColor(Color.parseColor("#ffb5b5b5"));
            //开课已满不能选
            holder.rl_time.setClickable(false);
            holder.mTv2.setVisibility(View.VISIBLE);
            holder.mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
        } else {
            holder.mTv2.setVisibility(View.GONE);
            holder.mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,startCourseTimeEntity.getChecked() ? rightChoice : null,null);
        }
        // All tap handling is inside the listener check, so with no listener set, taps change
        // nothing; full rows also ignore taps.
        holder.rl_time.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                if (!startCourseTimeEntity.isHasFull()) {
                    // Selecting a row clears every other row, so one time at most is selected.
                    // Only selecting reports the position; unselecting reports nothing.
                    if (!startCourseTimeEntity.getChecked()) {
                        for (StartCourseTimeEntity.DataBean other : list) {
                            other.setChecked(false);
                        }
                        notifyDataSetChanged();
                        // The tapped row is styled right away, and the rebind queued above redraws
                        // every row from the flags, with this one now checked.
                        holder.mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightChoice, null);  // 设置右上角的勾
                        holder.mTv1.setTextColor(Color.parseColor("#FD5D03"));
                        holder.rl_time.setBackground(rb_selected_shap);
                        startCourseTimeEntity.setChecked(true);
                        onItemClickListener.onItemClick(position);
                    } else {
                        // A second tap on the selected row leaves no time selected, and the
                        // listener is not told.
                        holder.mTv1.setTextColor(Color.parseColor("#4F4F4F"));
                        holder.rl_time.setBackground(rb_shap);
                        holder.mTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                        startCourseTimeEntity.setChecked(false);
                    }
                } else {
                    return;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per entry in the shared list.
        return list.size();
    }


    /**
     * Holds the row container that takes taps, the time label, and the second label that is shown
     * only for full rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_time;
        private TextView mTv1;
        private TextView mTv2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTv1 = itemView.findViewById(R.id.tv1);
            mTv2 = itemView.findViewById(R.id.tv_tv2);
            rl_time = itemView.findViewById(R.id.rl_time);

        }
    }


}
