/*
 * Binds a vertical list of date entries, each showing its date and a nested seven-column grid that
 * a DateNumAdapter fills from the entry's day data and the month given at construction.
 */
package com.example.xcs_android_med.rongyunim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.rongyunim.bean.DateBean;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder>{

    /**
     * Passed unchanged to every nested DateNumAdapter.
     */
    private int month;
    private List<DateBean> list;
    private Context context;

    public DateAdapter(int month, List<DateBean> list, Context context) {
        this.month = month;
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Concatenating with an empty string makes the date text, so setText shows it rather than
        // treating a number as a resource id.
        holder.tv_day.setText(list.get(position).getDate() + "");

        // A new nested adapter and layout manager are made on every bind, including for recycled
        // holders, so each row shows its current entry's days.
        DateNumAdapter dateNumAdapter = new DateNumAdapter(month,list.get(position).getDay(),context);
        holder.rv_num.setLayoutManager(new GridLayoutManager(context,7));
        holder.rv_num.setAdapter(dateNumAdapter);
        dateNumAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private final TextView tv_day;
        private final RecyclerView rv_num;

        public ViewHolder(View view) {
            super(view);
            tv_day = view.findViewById(R.id.tv_day);
            rv_num = view.findViewById(R.id.rv_num);
        }
    }
}
