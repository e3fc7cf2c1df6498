/*
 * Binds group member rows: Glide loads each member's head picture into the image view and the
 * nickname goes into the text view. The list is kept by reference, so its owner must tell the
 * adapter when the contents change.
 */
package com.example.xcs_android_med.rongyunim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.GroupNumberBean;

import java.util.List;

/**
 * The group's members, each with the head picture and the nickname.
 */
public class GroupInfoListAdapter extends RecyclerView.Adapter<GroupInfoListAdapter.ViewHolder> {
    /**
     * The caller's own list; the row count and the rows follow it directly.
     */
    private final List<GroupNumberBean.DataBean.OrdinaryUserListBean> list;
    private final Context context;

    public GroupInfoListAdapter(List<GroupNumberBean.DataBean.OrdinaryUserListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupNumberBean.DataBean.OrdinaryUserListBean member = list.get(position);
        // ph_head shows while the picture loads; Glide ties the request to context, so a reused
        // row replaces the previous member's image request.
        Glide.with(context).load(member.getHeadImage()).placeholder(R.drawable.ph_head).into(holder.iv_member_head);
        holder.tv_member_name.setText(member.getNickname());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; the list itself must not be null.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_member_head;
        private final TextView tv_member_name;

        ViewHolder(@NonNull View view) {
            super(view);
            iv_member_head = view.findViewById(R.id.iv_member_head);
            tv_member_name = view.findViewById(R.id.tv_member_name);
        }
    }
}
