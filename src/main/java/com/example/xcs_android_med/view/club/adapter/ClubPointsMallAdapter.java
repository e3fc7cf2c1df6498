package com.example.xcs_android_med.view.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.ClubPointsMallEntity;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.ExchangeActivity;

import java.util.ArrayList;

public class ClubPointsMallAdapter extends RecyclerView.Adapter<ClubPointsMallAdapter.ViewHolder> {
    private ArrayList<ClubPointsMallEntity.DataBean.ListBean> list;
    private Context context;

    /**
     * May be null; a row tap is then ignored.
     */
    public onItemClickListener onItemClickListener;

    public void setOnItemClickListener(ClubPointsMallAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list rather than a copy; items are read from it at bind time.
     */
    public ClubPointsMallAdapter(Context context, ArrayList<ClubPointsMallEntity.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_club_pointmall, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ClubPointsMallEntity.DataBean.ListBean listBean = list.get(position);
//        设置图片
        Glide.with(context).load(listBean.getShowImgs().get(0)).into(holder.mPointmallHeadClub);
        holder.mClubPointmallFoodNameTv.setText(listBean.getGoodsName());
        holder.mClubPointmallFoodDescribeTv.setText(listBean.getGoodsDetail());
        // The integral value is concatenated with the "积分" suffix, for example 120 becomes
        // "120积分".
        holder.mClubPointmallPointTv.setText(listBean.getIntegral() + "积分");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });


        holder.mClubPointmallExchangeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ExchangeActivity.class);
                // Values are written under the keys detailImgs, goodsName, integral and id before
                // the activity starts. Appending "" turns each value into a String, and a null
                // becomes "null".
                SharePreferenceUtil.put(context,"detailImgs", listBean.getShowImgs().get(0)+"");
                SharePreferenceUtil.put(context,"goodsName", listBean.getGoodsName()+"");
                SharePreferenceUtil.put(context,"integral", listBean.getIntegral()+"");
                SharePreferenceUtil.put(context,"id", listBean.getId()+"");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mPointmallHeadClub;
        private TextView mClubPointmallFoodNameTv;
        private TextView mClubPointmallFoodDescribeTv;
        private TextView mClubPointmallExchangeTv;
        private TextView mClubPointmallPointTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mPointmallHeadClub = itemView.findViewById(R.id.club_pointmall_head);
            mClubPointmallFoodNameTv = itemView.findViewById(R.id.tv_club_pointmall_food_name);
            mClubPointmallFoodDescribeTv = itemView.findViewById(R.id.tv_club_pointmall_food_describe);
            mClubPointmallExchangeTv = itemView.findViewById(R.id.tv_club_pointmall_exchange);
            mClubPointmallPointTv = itemView.findViewById(R.id.tv_club_pointmall_point);
        }
    }

    /**
     * Receives the adapter position that was captured when the row was bound.
     */
    public interface onItemClickListener {
        //点击跳转接口
        void onItemClick(int position);
    }
}
