/*
 * Renders the order history, one row per order. Each row shows the first product image, loaded
 * with Glide, along with the points total, goods name, order time and delivery address. A divider
 * view is hidden on the first row only.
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

import java.util.ArrayList;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    /**
     * Kept by reference, so the caller must notify the adapter after changing it.
     */
    private ArrayList<MyOrderEntity.DataBean.OrderListBean> list;
    private Context context;

    public MyOrderAdapter(ArrayList<MyOrderEntity.DataBean.OrderListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        MyOrderEntity.DataBean.OrderListBean orderListBean = list.get(position);
        // Loads only the first entry of the image list, so each order needs a non-empty image list
        // or get(0) throws. Glide binds the request to this context's lifecycle.
        Glide.with(context).load(orderListBean.getShowImgs().get(0)).into(holder.mOrderIv);
        // Appends a space and a fixed unit to the points total. For example, 200 points shows as
        // "200 积分".
        holder.mOrderJifenTv.setText(orderListBean.getOrderTotalPoints()+" "+"积分");
        holder.mOrderNameTv.setText(orderListBean.getGoodsName());
        // The time and address are shown with fixed prefixes, exactly as the entity returns them.
        holder.mOrderTimeTv.setText("下单时间："+orderListBean.getOrderTime());
        holder.mOrderAddressTv.setText("收货地址："+orderListBean.getReceiveAddress());

        // only the first item hides its divider; recycled views must show it again
        if (position == 0){
            holder.mViewOrder.setVisibility(View.GONE);
        } else {
            holder.mViewOrder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the image, the four text views and the divider once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mOrderIv;
        private final TextView mOrderNameTv;
        private final TextView mOrderJifenTv;
        private final TextView mOrderTimeTv;
        private final TextView mOrderAddressTv;
        private final View mViewOrder;

        public ViewHolder(View view) {
            super(view);
            mOrderIv = view.findViewById(R.id.iv_order);
            mOrderNameTv = view.findViewById(R.id.tv_order_name);
            mOrderJifenTv = view.findViewById(R.id.tv_order_jifen);
            mOrderTimeTv = view.findViewById(R.id.tv_order_time);
            mOrderAddressTv = view.findViewById(R.id.tv_order_address);
            mViewOrder = view.findViewById(R.id.view_order);
        }
    }
}
