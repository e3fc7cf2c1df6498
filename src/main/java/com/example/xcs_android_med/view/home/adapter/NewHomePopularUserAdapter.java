/*
 * Lists popular users in item_home_popular rows, each showing a circular avatar, a nickname, a fan
 * count and a follow toggle. setList supplies the list and rebinds every row. The Context is taken
 * from the parent in onCreateViewHolder and kept for binds, dialogs and toasts. A toggle tap flips
 * the entry's hasFollow flag and the button's look locally, asking for confirmation through
 * CoustomerDialog before unfollowing, and then reports the position to the OnAttendClickListener.
 * Tapping the avatar opens PersonalMyActivity for that user's target id.
 */
package com.example.xcs_android_med.view.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.dialog.CoustomerDialog;
import com.example.xcs_android_med.entity.newclubbean.NewHomePopularUserBean;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.my.newactivity.PersonalMyActivity;

import java.util.List;

public class NewHomePopularUserAdapter extends RecyclerView.Adapter<NewHomePopularUserAdapter.ViewHolder> {

    /**
     * Stays null until setList is called; getItemCount reads its size, so setList has to run
     * before the RecyclerView queries the adapter.
     */
    private List<NewHomePopularUserBean.DataBean> list;
    private Context context;
    /**
     * Both drawables are fetched again on every bind; drawableYes styles the not-followed button
     * and drawableNo the followed one.
     */
    private Drawable drawableYes;
    private Drawable drawableNo;

    /**
     * The toggle handler checks this listener first, so with no listener a tap changes nothing,
     * not even the local state.
     */
    public void setOnAttendClickListener(OnAttendClickListener onAttendClickListener) {
        this.onAttendClickListener = onAttendClickListener;
    }

    private OnAttendClickListener onAttendClickListener;

    public interface OnAttendClickListener {
        void onAttendClick(int position);
    }

    /**
     * Replaces the backing list by reference, and notifyDataSetChanged makes every visible row
     * rebind.
     */
    public void setList(List<NewHomePopularUserBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // context is assigned here as a side effect, and onBindViewHolder depends on it; that
        // holds because a holder is always created before it is bound.
        view = LayoutInflater.from(context = parent.getContext()).inflate(R.layout.item_home_popular, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        drawableYes = context.getResources().getDrawable(R.drawable.shape_slected_next_ti);
        drawableNo = context.getResources().getDrawable(R.drawable.shape_attend);
        NewHomePopularUserBean.DataBean layoutBean = list.get(position);
        holder.mTvLessonNameHome.setText(layoutBean.getNickname());
        // For example, a fansNum of 12 displays "12人关注了他".
        holder.mTvNeedMoneyHome.setText(layoutBean.getFansNum() + "人关注了他");
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop();
        // circleCrop crops the avatar to a circle, and the error picture shows while it loads.
        Glide.with(context)
                .load(layoutBean.getHeadImage())
                .apply(requestOptions)
                .placeholder(R.drawable.rc_picture_icon_data_error)
                .into(holder.mIvTuHome);
        // view_f is hidden on the last row; this method sets no other visibility for it.
        if (position == list.size() - 1) {
            holder.view_f.setVisibility(View.GONE);
        }
        // A hasFollow of 0 shows the follow style; any other value shows the followed style.
        if (layoutBean.getHasFollow() == 0) {
            holder.tv_to_attend.setBackground(drawableYes);
            holder.tv_to_attend.setText("关注");
            holder.tv_to_attend.setTextColor(Color.parseColor("#ffffffff"));
        } else {
            holder.tv_to_attend.setBackground(drawableNo);
            holder.tv_to_attend.setText("已关注");
            holder.tv_to_attend.setTextColor(Color.parseColor("#A8A7AC"));
        }
        holder.tv_to_attend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAttendClickListener != null) {
                    // The flag is read from the bean when the tap happens, not when the row was
                    // bound, so repeated taps alternate correctly without a rebind.
                    if (layoutBean.getHasFollow() == 0) {
                        holder.tv_to_attend.setBackground(drawableNo);
                        holder.tv_to_attend.setText("已关注");
                        // The bean is changed in place, so a later rebind of this row shows the
                        // new state.
                        layoutBean.setHasFollow(1);
                        holder.tv_to_attend.setTextColor(Color.parseColor("#A8A7AC"));
                        ToastUtil.show(context, "关注成功", 1000);
                        // The listener fires after the local state has already flipped; it gets
                        // only the position, so it must read hasFollow from the bean to learn the
                        // direction.
                        onAttendClickListener.onAttendClick(position);
                    } else {
                        // Unfollowing needs confirmation: only the positive button changes the
                        // state and notifies, while the negative button just closes the dialog.
                        CoustomerDialog.Builder builder = new CoustomerDialog.Builder(context);
                        builder.setTitle("确认取消关注吗？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                holder.tv_to_attend.setBackground(drawableYes);
                                holder.tv_to_attend.setText("关注");
                                layoutBean.setHasFollow(0);
                                holder.tv_to_attend.setTextColor(Color.parseColor("#ffffffff"));
                                ToastUtil.show(context, "取消关注成功", 1000);
                                onAttendClickListener.onAttendClick(position);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
            }
        });
        holder.mIvTuHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, PersonalMyActivity.class);
                // The user's targetId is passed under the key "customerId".
                intent.putExtra("customerId",layoutBean.getTargetId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row views; the avatar is looked up under iv_head_home, the nickname under
     * tv_home_name and the fan count under tv_fans_num.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvTuHome;
        private TextView mTvLessonNameHome;
        private TextView mTvNeedMoneyHome;
        private TextView tv_to_attend;
        private View view_f;

        public ViewHolder(View view) {
            super(view);
            mIvTuHome = (ImageView) view.findViewById(R.id.iv_head_home);
            mTvLessonNameHome = (TextView) view.findViewById(R.id.tv_home_name);
            mTvNeedMoneyHome = (TextView) view.findViewById(R.id.tv_fans_num);
            tv_to_attend = (TextView) view.findViewById(R.id.tv_to_attend);
            view_f=view.findViewById(R.id.view_f);
        }
    }


}
