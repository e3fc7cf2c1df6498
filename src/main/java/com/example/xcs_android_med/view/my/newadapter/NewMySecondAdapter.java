/*
 * Shows plate names as a row of tabs and highlights one of them: row 0 until the first tap, then
 * the row tapped last. A tap stores its position in choiceId, reports it to the item listener and
 * redraws every row, so the old highlight is cleared. The list comes from the constructor or is
 * replaced by setList3.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewPersonalBean;

import java.util.List;

public class NewMySecondAdapter extends RecyclerView.Adapter<NewMySecondAdapter.ViewHolder> {
    private Context context;
    private List<NewPersonalBean.DataBean.NewsPlateListBean> list;

    public NewMySecondAdapter(List<NewPersonalBean.DataBean.NewsPlateListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public NewMySecondAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context replaces the one from the constructor, so inflation and drawable
        // lookups follow the hosting view.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_market, parent, false);
        return new ViewHolder(view);
    }

    public void setList3(List<NewPersonalBean.DataBean.NewsPlateListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * -1 means no row has been chosen yet, which makes row 0 the default highlight. Otherwise it
     * holds the last tapped position.
     */
    private int choiceId = -1;

    @Override
    public void onBindViewHolder(@NonNull NewMySecondAdapter.ViewHolder holder, final int position) {
        NewPersonalBean.DataBean.NewsPlateListBean data = list.get(position);
        Drawable orange = context.getResources().getDrawable(R.drawable.shape_hot_all_topic);
        Drawable gray = context.getResources().getDrawable(R.drawable.shape_new_all_topic);
        holder.tv_daily_review.setText(data.getPlateName());

            // Example: before any tap, row 0 is orange and the other rows are gray. After tapping
            // row 2, choiceId is 2, row 0 turns gray and row 2 turns orange.
            if (choiceId == -1 && position == 0) {
                holder.tv_daily_review.setBackground(orange);
                holder.tv_daily_review.setTextColor(Color.parseColor("#FD9503"));
            } else {
                if (choiceId == position) {
                    holder.tv_daily_review.setBackground(orange);
                    holder.tv_daily_review.setTextColor(Color.parseColor("#FD9503"));
                } else {
                    holder.tv_daily_review.setBackground(gray);
                    holder.tv_daily_review.setTextColor(Color.parseColor("#B2B2B2"));
                }
            }

        holder.itemView.setOnClickListener(v -> {
            // With no listener set, a tap neither reports anything nor moves the highlight.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
                choiceId = position;
                // A full redraw is needed because two rows change: the new choice turns orange and
                // the old one turns gray.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_daily_review;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_daily_review = (TextView) view.findViewById(R.id.tv_daily_review);
        }
    }

    private NewMySecondAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(NewMySecondAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

}
