/*
 * Shows the home data's package entries as item_home_hot_lesson rows, each with a cover image, a
 * name and a price. Tapping a row opens BuyDaKeActivity with the entry's poster URL and package
 * name as extras, so the adapter handles navigation itself instead of exposing a listener.
 */
package com.example.xcs_android_med.view.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewHomeDataBean;
import com.example.xcs_android_med.view.club.activity.BuyDaKeActivity;

import java.util.List;

public class NewHomeHotLessonAdapter extends RecyclerView.Adapter<NewHomeHotLessonAdapter.ViewHolder> {

    /**
     * Held by reference and read on every bind and count; the caller notifies after changing it.
     */
    private List<NewHomeDataBean.DataBean.PackageListBean> list;
    private Context context;

    public NewHomeHotLessonAdapter(List<NewHomeDataBean.DataBean.PackageListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(this.context).inflate(R.layout.item_home_hot_lesson, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewHomeDataBean.DataBean.PackageListBean layoutBean = list.get(position);
        holder.mTvLessonNameHome.setText(layoutBean.getPackageName());
        // Whatever getShowPrice returns is appended after the yuan sign with no formatting, so a
        // price of 99 displays as "¥99".
        holder.mTvNeedMoneyHome.setText("¥" + layoutBean.getShowPrice());
        Glide.with(context)
                .load(layoutBean.getImageUrl())
                .placeholder(R.drawable.rc_picture_icon_data_error)
                .into(holder.mIvTuHome);
        // The lambda captures layoutBean, so the extras come from the entry most recently bound to
        // this holder.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, BuyDaKeActivity.class);
            // The poster URL is passed under the key "postUrl" and the package name under "title".
            intent.putExtra("postUrl", layoutBean.getPosterUrl());
            intent.putExtra("title",layoutBean.getPackageName());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the three row views so that binds don't repeat the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvTuHome;
        private TextView mTvLessonNameHome;
        private TextView mTvNeedMoneyHome;


        public ViewHolder(View view) {
            super(view);
            mIvTuHome = (ImageView) view.findViewById(R.id.iv_tu_home);
            mTvLessonNameHome = (TextView) view.findViewById(R.id.tv_lesson_name_home);
            mTvNeedMoneyHome = (TextView) view.findViewById(R.id.tv_need_money_home);

        }
    }


}
