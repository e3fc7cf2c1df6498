/*
 * Binds the home data's live-session entries to item_live rows in a RecyclerView. The constructor
 * takes the list and the Context; the Context is used for inflating, for Glide image loading and
 * for resource lookups. On each bind, onBindViewHolder sets the image and title, picks the margins
 * from the row position, styles the state and time labels by live status and the card by link
 * type, and installs a tap handler. That handler forwards the row position to the listener
 * registered through setOnItemClickListener, if there is one. The list is read on every bind and
 * on every item count, so changes to it appear only after the caller notifies the adapter.
 */
package com.example.xcs_android_med.view.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.example.xcs_android_med.entity.newclubbean.NewHomeDataBean;
import com.example.xcs_android_med.view.home.utils.RoundImageLiveView;

import java.util.ArrayList;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.ViewHolder> {
    /**
     * Held by reference, as passed to the constructor; an empty list gives zero rows.
     */
    private ArrayList<NewHomeDataBean.DataBean.LiveLinkListBean> list;
    private Context context;

    /**
     * Replaces any earlier listener; passing null makes row taps do nothing, because the tap
     * handler checks for null before calling.
     */
    public void setOnItemClickListener(LiveListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private LiveListAdapter.onItemClickListener onItemClickListener;

    /**
     * Callback for row taps; it receives the position the row had when it was last bound.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public LiveListAdapter(ArrayList<NewHomeDataBean.DataBean.LiveLinkListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public LiveListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false, so the RecyclerView adds the view itself while the parent's
        // layout params still apply to it.
        view = LayoutInflater.from(this.context).inflate(R.layout.item_live, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(LiveListAdapter.ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so the index is within the list
        // at bind time.
        NewHomeDataBean.DataBean.LiveLinkListBean layoutBean = list.get(position);
        Glide.with(context).load(layoutBean.getLiveImage()).into(holder.mIvLive);
        holder.mTvLiveTitle.setText(layoutBean.getLiveTitle());
        // Both icons are fetched on every bind: drawable (live_time) is used for statuses 3 and 4,
        // and drawable1 (recent_reading) for status 1.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.live_time);
        Drawable drawable1 = context.getResources().getDrawable(R.mipmap.recent_reading);
        context.getResources().getDrawable(R.drawable.shape_slected_next_ti);
        // Only the last row gets the 35 px left and right margins; other rows have their margins
        // cleared when a recycled holder is bound again.
        if (position == list.size() - 1) {
            int margin = 35;
            ((RecyclerView.LayoutParams) holder.con_live.getLayoutParams()).setMargins(margin, 0, margin, 0);//4个参数按顺序分别是左上右下

        } else {
            ((RecyclerView.LayoutParams) holder.con_live.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        // Each of statuses 1 to 4 sets both the state text and the time text; any other value
        // skips this block, so the labels keep what a recycled holder last showed.
        if (layoutBean.getLiveStatus() == 1) {
            holder.mTvStateLive.setText("直播中");
            holder.mTvStateLive.setBackgroundResource(R.drawable.shape_slected_next_ti);
            holder.mTvTimeLive.setText(layoutBean.getStartTime());
            holder.mTvTimeLive.setTextColor(Color.parseColor("#FD9503"));
            holder.mTvTimeLive.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
        } else if (layoutBean.getLiveStatus() == 2) {
            holder.mTvStateLive.setText("待开始");
            // Status 2 sets its own text colour and clears the left icon and state background, so
            // none of them carries over from a reused row.
            holder.mTvStateLive.setBackground(null);
            // Only status 2 prefixes the start time, so a start time of "10:00" is displayed as
            // "预告：10:00".
            holder.mTvTimeLive.setText("预告：" + layoutBean.getStartTime());
            holder.mTvTimeLive.setTextColor(Color.parseColor("#9B9B9B"));
            holder.mTvTimeLive.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (layoutBean.getLiveStatus() == 3) {
            holder.mTvStateLive.setText("已结束");
            holder.mTvStateLive.setBackground(null);
            holder.mTvTimeLive.setText(layoutBean.getStartTime());
            holder.mTvTimeLive.setTextColor(Color.parseColor("#9B9B9B"));
            holder.mTvTimeLive.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (layoutBean.getLiveStatus() == 4) {
            // Status 4 shares the live_time icon and grey time colour with status 3, but it sets
            // the same highlighted state background as status 1.
            holder.mTvStateLive.setText("可回放");
            holder.mTvTimeLive.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.mTvTimeLive.setText(layoutBean.getStartTime());
            holder.mTvStateLive.setBackgroundResource(R.drawable.shape_slected_next_ti);
            holder.mTvTimeLive.setTextColor(Color.parseColor("#9B9B9B"));
        }
        // Link type 2 shows the VIP badge and the shape_live card, and type 1 hides the badge and
        // uses shape_live_c; any other value changes neither the card nor the badge.
        if (layoutBean.getLinkType() == 1) {
            holder.rl_live_back.setBackgroundResource(R.drawable.shape_live_c);
            holder.iv_vip_live.setVisibility(View.GONE);
        } else if (layoutBean.getLinkType() == 2) {
            holder.rl_live_back.setBackgroundResource(R.drawable.shape_live);
            holder.iv_vip_live.setVisibility(View.VISIBLE);
            // Overwrites the title set earlier, indenting it by six tab characters while the badge
            // is visible.
            holder.mTvLiveTitle.setText("\t\t\t\t\t\t" + layoutBean.getLiveTitle());
        }
        // Each bind installs a new listener in place of the old one; it captures position as
        // bound, so it reports that index until the row is bound again.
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

    /**
     * Looks up the row's views once per inflated layout, so binds don't repeat the findViewById
     * calls; the casts assume item_live declares these view types.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_vip_live;
        private RoundImageLiveView mIvLive;
        private final TextView mTvLiveTitle;
        private final TextView mTvTimeLive;
        private final TextView mTvStateLive;
        private final RelativeLayout rl_live_back;
        private final RelativeLayout con_live;

        public ViewHolder(View view) {
            super(view);
            mIvLive = (RoundImageLiveView) view.findViewById(R.id.iv_live);
            mTvLiveTitle = (TextView) view.findViewById(R.id.tv_live_title);
            mTvTimeLive = (TextView) view.findViewById(R.id.tv_time_live);
            mTvStateLive = (TextView) view.findViewById(R.id.tv_state_live);
            rl_live_back = (RelativeLayout) view.findViewById(R.id.rl_live_back);
            iv_vip_live = (ImageView) view.findViewById(R.id.iv_vip_live);
            con_live = (RelativeLayout) view.findViewById(R.id.con_live);
        }
    }


}
