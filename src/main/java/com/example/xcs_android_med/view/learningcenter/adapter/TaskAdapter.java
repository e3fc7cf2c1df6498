/*
 * Lists tasks with a status badge on each row and highlights the row whose section id matches the
 * current one. The current id comes from the constructor and changes when a row is tapped, but
 * only while a listener is registered. The adapter then reports the tapped position and redraws
 * all rows so the highlight moves.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.learningcenter.bean.TaskBean;

import java.util.ArrayList;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {


    private ArrayList<TaskBean.DataBean> list;
    private Context context;
    /**
     * Compared against each bean's section id with equals, so it must not be null when rows are
     * bound.
     */
    private String sectionId;



    public TaskAdapter(String sectionId ,ArrayList<TaskBean.DataBean> list, Context context) {
        this.sectionId=sectionId;
        this.list = list;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TaskBean.DataBean dataBean=list.get(position);
        holder.mTvDay.setText(dataBean.getChapterName());
        // Status 0 gets the "补" badge on a filled background with white text; any other status
        // gets "完" with its own background and text color.
        if (dataBean.getTaskStatus()==0){
            holder.mTvBu.setText("补");
            holder.mTvBu.setBackgroundResource(R.drawable.shape_slected_next_ti);
            holder.mTvBu.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            holder.mTvBu.setText("完");
            holder.mTvBu.setBackgroundResource(R.drawable.shape_complete_task);
            holder.mTvBu.setTextColor(Color.parseColor("#FFFD9503"));
        }
        // Runs after the status styling, so on the current row it overrides the background, clears
        // the badge text and shows the dot; other rows hide the dot.
        if (sectionId.equals(dataBean.getSectionId())){
            holder.mTvBu.setBackgroundResource(R.drawable.current_task);
            holder.mTvBu.setText("");
            holder.tv_dian.setVisibility(View.VISIBLE);
        }else {
            holder.tv_dian.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no listener is set, a tap changes nothing, not even the highlight.
                if (onItemClickListener!=null){
                    sectionId=dataBean.getSectionId();
                    onItemClickListener.onItemClick(position);
                    // A full redraw is needed because both the previously highlighted row and the
                    // new one must be restyled.
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvDay;
        private TextView mTvBu;
        private TextView tv_dian;

        public ViewHolder(View view) {
            super(view);
            mTvDay = view.findViewById(R.id.tv_day);
            mTvBu = view.findViewById(R.id.tv_bu);
            tv_dian = view.findViewById(R.id.tv_dian);

        }
    }
    /**
     * Callback that receives the adapter position of the tapped row.
     */
    public interface onItemClickListener{
        void onItemClick(int position);
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(TaskAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
