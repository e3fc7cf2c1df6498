/*
 * Shows one row per order bean of the given list: onCreateViewHolder inflates item_new_order, the
 * static holder finds the title, price and time views once, and onBindViewHolder copies the
 * order's fields into them.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewOrderBean;

import java.util.ArrayList;

/**
 * The bought articles: one row per order with the article's title, the price paid and the time.
 */
public class NewOrderAdapter extends RecyclerView.Adapter<NewOrderAdapter.ViewHolder> {
    /**
     * Kept as the caller's list, not copied; getItemCount and every bind read it directly.
     */
    private final ArrayList<NewOrderBean.DataBean.OrderListBean> list;
    private final Context context;

    public NewOrderAdapter(ArrayList<NewOrderBean.DataBean.OrderListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewOrderBean.DataBean.OrderListBean order = list.get(position);
        holder.tv_title_order.setText(order.getTitle());
        // The amount is appended as it converts to text, with no formatting of its own, so an
        // amount of 9.9 shows as ¥9.9.
        holder.tv_price_order.setText("¥" + order.getChargeAmount());
        holder.tv_time_order.setText(order.getCreatedTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title_order;
        private final TextView tv_price_order;
        private final TextView tv_time_order;

        ViewHolder(@NonNull View view) {
            super(view);
            tv_title_order = view.findViewById(R.id.tv_title_order);
            tv_price_order = view.findViewById(R.id.tv_price_order);
            tv_time_order = view.findViewById(R.id.tv_time_order);
        }
    }
}
