/*
 * Shows group names in a RecyclerView and reports taps by row index through an optional listener.
 * The owner maps the index back to its own list of GroupListBean.DataBean entries. If no listener
 * has been set, taps do nothing.
 */
package com.example.xcs_android_med.rongyunim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.GroupListBean;

import java.util.List;

/**
 * The user's groups by name; a click reports the row's position.
 */
public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> {
    /**
     * Kept by reference; getItemCount and binding read the owner's current list.
     */
    private final List<GroupListBean.DataBean> list;
    private final Context context;
    /**
     * Optional; stays null until setOnItemClickListener is called, which may happen after rows are
     * bound because the click checks it each time.
     */
    private onItemClickListener onItemClickListener;

    public GroupListAdapter(List<GroupListBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(GroupListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_group_name.setText(list.get(position).getGroupName());
        // The reported position is the one captured when the row was bound, an index into list.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Single-method callback, so it can be supplied as a lambda such as position ->
     * open(list.get(position)).
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_group_name;

        ViewHolder(@NonNull View view) {
            super(view);
            tv_group_name = view.findViewById(R.id.tv_group_name);
        }
    }
}
