/*
 * Fills one row per recommended goods item from the list given at construction: the first of its
 * pictures loaded with Glide, its name, and its points value followed by a unit text. The list is
 * held, not copied, so the owner must notify the adapter after changing it.
 */
package com.example.xcs_android_med.view.my.adapter;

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
import com.example.xcs_android_med.entity.oldentity.MyOrderEntity;

import java.util.List;

/**
 * The goods recommended under the old orders: picture, name and points.
 */
public class MyRecommendAdapter extends RecyclerView.Adapter<MyRecommendAdapter.ViewHolder> {
    private final List<MyOrderEntity.DataBean.GoodsListBean> list;
    private final Context context;

    public MyRecommendAdapter(List<MyOrderEntity.DataBean.GoodsListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyOrderEntity.DataBean.GoodsListBean goods = list.get(position);
        // Only the first picture is shown, and an item whose picture list is null or empty
        // triggers no load.
        if (goods.getShowImgs() != null && !goods.getShowImgs().isEmpty()) {
            Glide.with(context).load(goods.getShowImgs().get(0)).into(holder.iv_recommend);
        }
        holder.tv_recommend_name.setText(goods.getGoodsName());
        // Concatenation turns the points value into text before setText, so 200 is shown as "200"
        // followed by the unit.
        holder.tv_recommend_integral.setText(goods.getIntegral() + "积分");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_recommend;
        private final TextView tv_recommend_name;
        private final TextView tv_recommend_integral;

        ViewHolder(@NonNull View view) {
            super(view);
            iv_recommend = view.findViewById(R.id.iv_recommend);
            tv_recommend_name = view.findViewById(R.id.tv_recommend_name);
            tv_recommend_integral = view.findViewById(R.id.tv_recommend_integral);
        }
    }
}
