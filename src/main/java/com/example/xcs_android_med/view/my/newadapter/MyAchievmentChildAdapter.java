/*
 * Binds a list of course cards into a RecyclerView, each row showing either the earned certificate
 * or the card template image plus a status line. onBindViewHolder picks one of three states per
 * card from getHasReceive and getShowReceive. The row's click listener re-applies that same state
 * and then, for the first two states, opens another screen. The list is the caller's reference, so
 * changes to it appear only after the caller notifies the adapter.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewAchieveListBean;
import com.example.xcs_android_med.view.club.activity.ClickActivity;
import com.example.xcs_android_med.view.learningcenter.activity.CertificateActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAchievmentChildAdapter extends RecyclerView.Adapter<MyAchievmentChildAdapter.ViewHolder> {
    private List<NewAchieveListBean.DataBean.CourseCardListBean> list;
    private Context context;
    public MyAchievmentChildAdapter(List<NewAchieveListBean.DataBean.CourseCardListBean>list,Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyAchievmentChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_fund_achievment_child, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyAchievmentChildAdapter.ViewHolder holder, int position) {
        NewAchieveListBean.DataBean.CourseCardListBean courseCardListBean = list.get(position);
        // A card counts as received only when getHasReceive is exactly 1; any other value shows
        // the template image instead of the certificate URL.
        if(courseCardListBean.getHasReceive()==1)
        {
            Glide.with(context).load(courseCardListBean.getCertificateUrl()).into(holder. mBackAchievmentChildIv);
        }
        else
        {
            Glide.with(context).load(courseCardListBean.getCardTemplate()).into(holder. mBackAchievmentChildIv);
        }
        // The three states, in priority order: received shows the receive time plus "获得" with
        // overlay and lock hidden; claimable, when getShowReceive is true, shows orange "立即领取"
        // with overlay and lock hidden; otherwise locked shows grey "未获得" with the lock shown and
        // the overlay at half opacity.
        if (courseCardListBean.getHasReceive()==1)
        {
            holder. mBackgChildTv.setVisibility(View.GONE);
            holder. mSuoChildTv.setVisibility(View.GONE);
            // Example: a receive time "T" gives the text "T获得".
            holder. mAchievmentChildTv.setText(courseCardListBean.getReceiveTime()+"获得");
        }
        else if (courseCardListBean.getShowReceive()){
            holder. mAchievmentChildTv.setText("立即领取");
            holder. mAchievmentChildTv.setTextColor(Color.parseColor("#FF9400"));
            holder. mBackgChildTv.setVisibility(View.GONE);
            holder. mSuoChildTv.setVisibility(View.GONE);
        }
        else
        {
            holder. mAchievmentChildTv.setText("未获得");
            holder. mAchievmentChildTv.setTextColor(Color.parseColor("#9E9E9E"));
            holder. mSuoChildTv.setVisibility(View.VISIBLE);
            // The overlay is dimmed to half opacity here; the other branches hide it rather than
            // restore its alpha.
            holder. mBackgChildTv.setAlpha(0.5f);
            holder. mBackgChildTv.setVisibility(View.VISIBLE);
        }
        // The listener captures this card and position at bind time, and each rebind replaces it
        // with a fresh one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same state test as the binding above, repeated so the row's look matches the
                // action taken.
                if (courseCardListBean.getHasReceive()==1)
                {
                    holder. mBackgChildTv.setVisibility(View.GONE);
                    holder. mSuoChildTv.setVisibility(View.GONE);
                    holder. mAchievmentChildTv.setText(courseCardListBean.getReceiveTime()+"获得");
                    // ClickActivity gets the certificate URL wrapped in a one-element ArrayList
                    // under the "url" extra.
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(list.get(position).getCertificateUrl());
                    Intent intent = new Intent(context,ClickActivity.class);
                    intent.putExtra("url",strings);
                    context.startActivity(intent);
                }
                else if (courseCardListBean.getShowReceive()){
                    holder. mAchievmentChildTv.setText("立即领取");
                    holder. mAchievmentChildTv.setTextColor(Color.parseColor("#FF9400"));
                    holder. mBackgChildTv.setVisibility(View.GONE);
                    holder. mSuoChildTv.setVisibility(View.GONE);
                    Intent intent = new Intent(context, CertificateActivity.class);
                    // The section id is sent as a string; for example, section id 12 becomes "12".
                    intent.putExtra("sectionId", courseCardListBean.getSectionId() + "");
                    context.startActivity(intent);
                }
                else
                {
                    // Locked cards only re-apply the locked look, and no screen is opened.
                    holder. mAchievmentChildTv.setText("未获得");
                    holder. mAchievmentChildTv.setTextColor(Color.parseColor("#9E9E9E"));
                    holder. mSuoChildTv.setVisibility(View.VISIBLE);
                    holder. mBackgChildTv.setAlpha(0.5f);
                    holder. mBackgChildTv.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four views once per inflated row, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mBackAchievmentChildIv;
        private TextView mAchievmentChildTv;
        private ImageView mSuoChildTv;
        private TextView mBackgChildTv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBackAchievmentChildIv = itemView.findViewById(R.id.iv_back_achievment_child);
            mAchievmentChildTv = itemView.findViewById(R.id.tv_achievment_child);
            mSuoChildTv = itemView.findViewById(R.id.iv_suo);
            mBackgChildTv = itemView.findViewById(R.id.iv_background_ah);
        }
    }
}
