/*
 * Shows market-news categories as selectable tabs and highlights exactly one of them. Before any
 * click the first tab is highlighted; after a click, the clicked one is. A click is forwarded to
 * the registered listener, recorded in choiceId, and then the whole list is rebound so the old
 * highlight clears. setList3 supplies the categories.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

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
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;

import java.util.List;

public class NewClubMarketNewsAdapter extends RecyclerView.Adapter<NewClubMarketNewsAdapter.ViewHolder> {

    private Context context;
    private List<NewClubHotNewsBean.DataBean.CategoryListBean> list;
    /**
     * -1 means nothing has been clicked yet, which makes row 0 the default highlight. Otherwise it
     * holds the last clicked position.
     */
    private int choiceId = -1;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_market, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    public void setList3(List<NewClubHotNewsBean.DataBean.CategoryListBean> list) {
        this.list = list;
        //通知数据发生了改变
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        NewClubHotNewsBean.DataBean.CategoryListBean itemListBean = list.get(position);
        // Both backgrounds are loaded on every bind. One is applied per row, depending on the
        // selection test below.
        Drawable drawable = context.getResources().getDrawable(R.drawable.shape_hot_all_topic);
        Drawable drawable1 = context.getResources().getDrawable(R.drawable.shape_new_all_topic);
        holder.tv_daily_review.setText(itemListBean.getCategoryName());
        // Example: with choiceId -1, only row 0 is highlighted. After a tap on row 2, choiceId is
        // 2, so row 2 takes the highlight and row 0 falls to the else branch.
        if (choiceId == -1 && position ==0) {
            holder.tv_daily_review.setBackground(drawable);
            holder.tv_daily_review.setTextColor(Color.parseColor("#FD9503"));
        } else if (choiceId == position) {
            holder.tv_daily_review.setBackground(drawable);
            holder.tv_daily_review.setTextColor(Color.parseColor("#FD9503"));
        } else {
            holder.tv_daily_review.setBackground(drawable1);
            holder.tv_daily_review.setTextColor(Color.parseColor("#B2B2B2"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing, not even moving the highlight.
                if (onItemClickListener !=null){//一定加上判断，否则会空指针
                    // The position is the one captured when the row was bound. It stays current
                    // because each click rebinds every row.
                    onItemClickListener.onItemClick(position);
                    choiceId = position;
                    // A full refresh is needed because the previously highlighted row must be
                    // redrawn in the plain style.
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

        private final TextView tv_daily_review;

        public ViewHolder(View view) {
            super(view);
            tv_daily_review = (TextView) view.findViewById(R.id.tv_daily_review);
        }

    }
    /**
     * 展示条目点击事件接口
     */
    public  interface onItemClickListener {
        //内容点击
        void onItemClick(int position);
    }

    /**
     * 设置监听对象的方法
     */
    private onItemClickListener onItemClickListener;
    /**
     * Must be called before taps can report positions or change the selection.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
