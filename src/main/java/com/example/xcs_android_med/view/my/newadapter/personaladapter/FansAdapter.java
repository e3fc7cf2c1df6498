/*
 * Lists the user's fans with a round avatar, a nickname and a follow-state button, and lets the
 * button toggle that state. onBindViewHolder paints the button from getMutualRelations(). A value
 * of 1 gives the mutual-follow label with black text on shape_attend, and any other value gives
 * the follow label with white text on shape_slected_next_ti. When a listener is set, a tap flips
 * the value between 1 and 0 in the bean itself, repaints the button to match, then calls
 * onAttendClick with the bound position so the caller can act on it. Because the bean changes in
 * place, a later rebind shows the toggled state.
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
import com.example.xcs_android_med.view.my.mvp.b.MyFansBean;

import java.util.ArrayList;

public class FansAdapter extends RecyclerView.Adapter<FansAdapter.ViewHolder> {

    private ArrayList<MyFansBean.DataBean.FansListBean> list;
    private Context context;
    /**
     * Both drawables are reloaded from resources on every bind and shared by all rows; the click
     * handler uses the pair loaded last, which comes from the same two resources.
     */
    private Drawable drawableYes;
    private Drawable drawableNo;

    /**
     * Public callback; while it is null, a tap on the button changes nothing, not even the label.
     */
    public onAttendClickListener onAttendClickListener;
    public void setOnAttendClickListener(FansAdapter.onAttendClickListener onAttendClickListener) {
        this.onAttendClickListener = onAttendClickListener;
    }

    public FansAdapter(ArrayList<MyFansBean.DataBean.FansListBean> list, Context context) {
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
        final MyFansBean.DataBean.FansListBean followListBean = list.get(position);
        // circleCrop makes Glide crop the avatar to a circle before it is shown in mIvHead.
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(context).load(followListBean.getHeadImage()).apply(options).into(holder.mIvHead);
        holder.mTvName.setText(followListBean.getNickname());
        drawableYes = context.getResources().getDrawable(R.drawable.shape_slected_next_ti);
        drawableNo = context.getResources().getDrawable(R.drawable.shape_attend);

            if (followListBean.getMutualRelations() == 1) {
                holder.mTvAttendState.setText("互相关注");
                holder.mTvAttendState.setBackground(drawableNo);
                holder.mTvAttendState.setTextColor(Color.parseColor("#000000"));
            } else {
                holder.mTvAttendState.setText("关注");
                holder.mTvAttendState.setTextColor(Color.parseColor("#FFFFFF"));
                holder.mTvAttendState.setBackground(drawableYes);
            }

        holder.mTvAttendState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAttendClickListener != null) {
                    // Example: a stored 1 becomes 0 and shows the follow label in white, while a 0
                    // or any other value becomes 1 and shows the mutual label in black.
                    if (followListBean.getMutualRelations() == 1) {
                        holder.mTvAttendState.setText("关注");
                        holder.mTvAttendState.setBackground(drawableYes);
                        holder.mTvAttendState.setTextColor(Color.parseColor("#FFFFFF"));
                        followListBean.setMutualRelations(0);
                    } else {
                        holder.mTvAttendState.setBackground(drawableNo);
                        holder.mTvAttendState.setText("互相关注");
                        holder.mTvAttendState.setTextColor(Color.parseColor("#000000"));
                        followListBean.setMutualRelations(1);
                    }

                    // The position passed is the one captured when this row was last bound.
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
     * Implemented by the owner of the list; wherePos indexes the list given to the constructor,
     * after the bean at that index has been toggled.
     */
    public interface onAttendClickListener {
        void onAttendClick(int wherePos);
    }
}
