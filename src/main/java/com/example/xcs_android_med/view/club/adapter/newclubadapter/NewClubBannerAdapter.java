/*
 * Shows club plate entries as banner cards, each with the plate's name, a subtitle, an icon loaded
 * by Glide and a click that opens the plate's H5 page in WebViewActivity. The first position gets
 * one subtitle and text color and all later positions get the other, regardless of the data.
 * setList3 replaces the list and redraws. The context given to the constructor is overwritten by
 * the parent's context when holders are created.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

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
import com.example.xcs_android_med.entity.newclubbean.NewClubGetVisibilityBean;
import com.example.xcs_android_med.view.WebViewActivity;

import java.util.List;

public class NewClubBannerAdapter extends RecyclerView.Adapter<NewClubBannerAdapter.ViewHolder> {
    private List<NewClubGetVisibilityBean.DataBean.PlateLevel3Bean> list;
    private Context context;

    /**
     * The list may be set here or later through setList3; getItemCount reads it directly, so it
     * must be set before layout.
     */
    public NewClubBannerAdapter(List<NewClubGetVisibilityBean.DataBean.PlateLevel3Bean> clubPlateVoList, Context context) {
        this.list = clubPlateVoList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor context, so Glide and startActivity use the RecyclerView's
        // context.
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false);
        return new ViewHolder(itemView);
    }

    public void setList3(List<NewClubGetVisibilityBean.DataBean.PlateLevel3Bean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        NewClubGetVisibilityBean.DataBean.PlateLevel3Bean plateLevel1Bean = list.get(position);
        holder.tv_banner_title.setText(plateLevel1Bean.getPlateName());

        // Style is chosen by position, not by plate data: with three plates, position 0 gets the
        // first subtitle and color and positions 1 and 2 both get the second. Colors are ARGB hex
        // with alpha FF, so fully opaque.
        if (position == 0) {
            holder.tv_banner_title_e.setText("Insurance 1v1");
            holder.tv_banner_title.setTextColor(Color.parseColor("#FF4FA8A9"));
            holder.tv_banner_title_e.setTextColor(Color.parseColor("#FF4FA8A9"));
        } else {
            holder.tv_banner_title_e.setText("Insurance claims");
            holder.tv_banner_title.setTextColor(Color.parseColor("#FFB93636"));
            holder.tv_banner_title_e.setTextColor(Color.parseColor("#FFB93636"));
        }

        Glide
                .with(context)
                .load(plateLevel1Bean.getIconUrl())
                .into(holder.iv_banner_tu);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the plate name as the page title and its H5 URL under "h5Link"; the bean
                // is captured at bind time.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", plateLevel1Bean.getPlateName());
                intent.putExtra("h5Link", plateLevel1Bean.getPageUrlH5());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_banner_title;

        private final TextView tv_banner_title_e;

        private final ImageView iv_banner_tu_r;

        private final ImageView iv_banner_tu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_banner_title = itemView.findViewById(R.id.tv_banner_title);
            tv_banner_title_e = itemView.findViewById(R.id.tv_banner_title_e);
            iv_banner_tu_r = itemView.findViewById(R.id.iv_banner_tu_r);
            iv_banner_tu = itemView.findViewById(R.id.iv_banner_tu);
        }
    }

}
