/*
 * Binds LiveBean entries to item_live_more rows, styling them by live status and link type much
 * like the home live list, but without any margin handling for the last row. Each ViewHolder
 * records, from its freshly inflated layout, the time label's text colours and compound drawables
 * and the state label's background. Status 2 puts those recorded values back instead of clearing
 * them. Row taps go, with the bound position, to the listener set through setOnItemClickListener,
 * if there is one.
 */
package com.example.xcs_android_med.view.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.home.bean.LiveBean;
import com.example.xcs_android_med.view.home.utils.RoundImageLiveView;

import java.util.ArrayList;

public class LiveMoreListAdapter extends RecyclerView.Adapter<LiveMoreListAdapter.ViewHolder> {
    /**
     * Held by reference and never modified here; a caller that changes it must notify the adapter
     * itself.
     */
    private ArrayList<LiveBean.DataBean> list;
    private Context context;

    /**
     * A later call replaces the listener; null turns row taps into no-ops.
     */
    public void setOnItemClickListener(LiveMoreListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private LiveMoreListAdapter.onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public LiveMoreListAdapter(ArrayList<LiveBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public LiveMoreListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflated without attaching to parent; the RecyclerView attaches the view when it lays
        // the row out.
        view = LayoutInflater.from(this.context).inflate(R.layout.item_live_more, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(LiveMoreListAdapter.ViewHolder holder, int position) {
        LiveBean.DataBean layoutBean = list.get(position);
        Glide.with(context).load(layoutBean.getLiveImage()).into(holder.mIvLive);
        holder.mTvLiveTitle.setText(layoutBean.getLiveTitle());
        // drawable (live_time) serves statuses 3 and 4, and drawable1 (recent_reading) serves
        // status 1.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.live_time);
        context.getResources().getDrawable(R.drawable.shape_slected_next_ti);
        Drawable drawable1 = context.getResources().getDrawable(R.mipmap.recent_reading);
        // Values outside 1 to 4 skip all state styling, leaving whatever the recycled holder last
        // displayed.
        if (layoutBean.getLiveStatus() == 1) {
            holder.mTvStateLive.setText("直播中");
            holder.mTvTimeLive.setText(layoutBean.getStartTime());
            holder.mTvStateLive.setBackgroundResource(R.drawable.shape_slected_next_ti);
            holder.mTvTimeLive.setTextColor(Color.parseColor("#FD9503"));
            holder.mTvTimeLive.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
        } else if (layoutBean.getLiveStatus() == 2) {
            holder.mTvStateLive.setText("待开始");
            // Unlike LiveListAdapter, status 2 shows the start time with no prefix; it puts back
            // the layout's own icon, colour and background.
            holder.mTvTimeLive.setText(layoutBean.getStartTime());
            holder.mTvStateLive.setBackground(holder.defaultStateBackground);
            holder.mTvTimeLive.setTextColor(holder.defaultTimeColor);
            // setCompoundDrawables keeps the bounds the saved drawables already have instead of
            // resetting them to their intrinsic size.
            holder.mTvTimeLive.setCompoundDrawables(holder.defaultTimeIcons[0], holder.defaultTimeIcons[1],
                    holder.defaultTimeIcons[2], holder.defaultTimeIcons[3]);
        } else if (layoutBean.getLiveStatus() == 3) {
            // Statuses 3 and 4 share the live_time icon and the grey time colour; of the two, only
            // status 4 sets the highlighted state background.
            holder.mTvStateLive.setText("已结束");
            holder.mTvTimeLive.setText(layoutBean.getStartTime());
            holder.mTvTimeLive.setTextColor(Color.parseColor("#9B9B9B"));
            holder.mTvTimeLive.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (layoutBean.getLiveStatus() == 4) {
            holder.mTvStateLive.setText("可回放");
            holder.mTvTimeLive.setText(layoutBean.getStartTime());
            holder.mTvTimeLive.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.mTvStateLive.setBackgroundResource(R.drawable.shape_slected_next_ti);
            holder.mTvTimeLive.setTextColor(Color.parseColor("#9B9B9B"));
        }
        // Link type 2 shows the VIP badge on the shape_live card, and type 1 hides the badge on
        // shape_live_c; other values change neither.
        if (layoutBean.getLinkType() == 1) {
            holder.rl_live.setBackgroundResource(R.drawable.shape_live_c);
            holder.iv_vip_live.setVisibility(View.GONE);
        } else if (layoutBean.getLinkType() == 2) {
            holder.rl_live.setBackgroundResource(R.drawable.shape_live);
            holder.iv_vip_live.setVisibility(View.VISIBLE);
            // Replaces the title set above, indented by six tab characters while the badge is
            // shown.
            holder.mTvLiveTitle.setText("\t\t\t\t\t\t" + layoutBean.getLiveTitle());
        }
        // Rebinding swaps in a fresh listener that captures this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_vip_live;
        private RoundImageLiveView mIvLive;
        private final TextView mTvLiveTitle;
        private final TextView mTvTimeLive;
        private final TextView mTvStateLive;
        private final RelativeLayout rl_live;
        /**
         * These three are read in the constructor, before any bind has changed the views, so they
         * hold item_live_more's own defaults for status 2 to put back.
         */
        private final ColorStateList defaultTimeColor;
        private final Drawable[] defaultTimeIcons;
        private final Drawable defaultStateBackground;

        public ViewHolder(View view) {
            super(view);
            mIvLive = (RoundImageLiveView) view.findViewById(R.id.iv_live);
            mTvLiveTitle = (TextView) view.findViewById(R.id.tv_live_title);
            mTvTimeLive = (TextView) view.findViewById(R.id.tv_time_live);
            mTvStateLive = (TextView) view.findViewById(R.id.tv_state_live);
            rl_live = (RelativeLayout) view.findViewById(R.id.rl_live);
            iv_vip_live = (ImageView) view.findViewById(R.id.iv_vip_live);
            defaultTimeColor = mTvTimeLive.getTextColors();
            // A four-element array in left, top, right, bottom order, the same order
            // setCompoundDrawables takes.
            defaultTimeIcons = mTvTimeLive.getCompoundDrawables();
            defaultStateBackground = mTvStateLive.getBackground();
        }
    }


}
