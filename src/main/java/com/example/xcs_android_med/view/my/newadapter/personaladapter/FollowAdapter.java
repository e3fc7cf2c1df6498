/*
 * Lists the accounts the user follows with a round avatar, a nickname and a follow-state button.
 * Binding sets only the button text from getMutualConcern(): 1 shows the mutual-follow label and
 * anything else the followed label. When a listener is set, a tap reads the same field. A 0
 * becomes 1, with the followed label in black on shape_attend, and any other value becomes 0, with
 * the follow label in #F3F3F3 on shape_slected_next_ti. The bean is updated in place and
 * onAttendClick then receives the bound position.
 */
package com.example.xcs_android_med.view.my.newadapter.personaladapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.my.mvp.b.MyFollowBean;

import java.util.ArrayList;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.ViewHolder> {

    private ArrayList<MyFollowBean.DataBean.FollowListBean> list;
    private Context context;
    private Drawable drawableYes;
    private Drawable drawableNo;

    /**
     * While this is null, taps on the button do nothing.
     */
    public onAttendClickListener onAttendClickListener;
    public void setOnAttendClickListener(FollowAdapter.onAttendClickListener onAttendClickListener) {
        this.onAttendClickListener = onAttendClickListener;
    }

    public FollowAdapter(ArrayList<MyFollowBean.DataBean.FollowListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_follow, parent, false);
        return new ViewHolder(view);
    }

    //绑定Item点击事件，设置数据
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final MyFollowBean.DataBean.FollowListBean followListBean = list.get(position);
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(context).load(followListBean.getHeadImage()).apply(options).into(holder.mIvHead);
        holder.mTvName.setText(followListBean.getNickname());
        // Reloaded on every bind; only the click handler applies them.
        drawableYes = context.getResources().getDrawable(R.drawable.shape_slected_next_ti);
        drawableNo = context.getResources().getDrawable(R.drawable.shape_attend);

            // Only the label is set at bind time; background and text colour stay as the layout
            // gives them until a tap changes them.
            if (followListBean.getMutualConcern() == 1) {
                holder.mTvAttendState.setText("互相关注");
            } else {
                holder.mTvAttendState.setText("已关注");
            }

        holder.mTvAttendState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAttendClickListener != null) {
                    // Example: a stored 0 becomes 1 with the followed label, and a second tap
                    // turns it back to 0 with the follow label.
                    if (followListBean.getMutualConcern() == 0) {
                        holder.mTvAttendState.setText("已关注");
                        holder.mTvAttendState.setBackground(drawableNo);
                        holder.mTvAttendState.setTextColor(Color.parseColor("#000000"));
                        followListBean.setMutualConcern(1);
                    } else {
                        holder.mTvAttendState.setBackground(drawableYes);
                        holder.mTvAttendState.setText("关注");
                        holder.mTvAttendState.setTextColor(Color.parseColor("#F3F3F3"));
                        followListBean.setMutualConcern(0);
                    }

                    // Called after the bean and button are updated, with the position captured at
                    // bind time.
                    onAttendClickListener.onAttendClick(position);
                }
            }
        });
    }

    //获取Item总数，可直接传入数据集合的size
    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHead;
        private TextView mTvName;
        private TextView mTvAttendState;
        public ViewHolder(View view) {
            super(view);
            mIvHead = (ImageView) view.findViewById(R.id.iv_head);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvAttendState = (TextView) view.findViewById(R.id.tv_attend_state);

        }
    }

    /**
     * Implemented by the owner of the list; wherePos indexes the list given to the constructor.
     */
    public interface onAttendClickListener {
        void onAttendClick(int wherePos);
    }
}
