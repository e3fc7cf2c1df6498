/*
 * Fills one row per system message from the list given at construction, setting its title,
 * description and creation time as text without any formatting. The list is held as given, so
 * changes to it show only after the owner notifies the adapter.
 */
package com.example.xcs_android_med.view.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.MyMessageEntity;

import java.util.List;

/**
 * The system messages: title, text and time.
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> {
    private final List<MyMessageEntity.DataBean> list;
    private final Context context;

    public SystemMessageAdapter(List<MyMessageEntity.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_system_message_old, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind overwrites all three texts, so a recycled row keeps nothing from the message
        // it showed before; a null field shows as empty text.
        MyMessageEntity.DataBean message = list.get(position);
        holder.tv_system_title.setText(message.getTitle());
        holder.tv_system_description.setText(message.getDescription());
        holder.tv_system_time.setText(message.getCreatedTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; the three views are looked up once,
     * when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_system_title;
        private final TextView tv_system_description;
        private final TextView tv_system_time;

        ViewHolder(@NonNull View view) {
            super(view);
            tv_system_title = view.findViewById(R.id.tv_system_title);
            tv_system_description = view.findViewById(R.id.tv_system_description);
            tv_system_time = view.findViewById(R.id.tv_system_time);
        }
    }
}
