/*
 * Lists the floor numbers of one day, as handed over by DateAdapter. Each row shows "N楼". Tapping
 * a row routes to the group conversation with the stored title and the floor in a Bundle, and
 * GroupConversationActivity scrolls to that message. The group id is read at click time from the
 * intent of the activity that hosts the list.
 */
package com.example.xcs_android_med.rongyunim.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;

import java.util.List;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

/**
 * The floors of one day of a group (the climbing screen's "targetId"); a floor opens the group's
 * conversation at that message. The month that DateAdapter hands on is not needed: the floor
 * alone finds the message.
 */
public class DateNumAdapter extends RecyclerView.Adapter<DateNumAdapter.ViewHolder> {
    private final List<Integer> floors;
    private final Context context;

    /**
     * month is accepted and discarded; only the floors and the context are kept.
     */
    public DateNumAdapter(int month, List<Integer> floors, Context context) {
        this.floors = floors;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_floor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int floor = floors.get(position);
        // Floor 7 shows as "7楼".
        holder.tv_floor.setText(floor + "楼");
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The conversation title comes from shared preferences under "title", with "" when
            // nothing is stored.
            bundle.putString("title", (String) SharePreferenceUtil.get(context, "title", ""));
            bundle.putInt("floor", floor);
            // context must be the hosting Activity, started with a "targetId" extra; any other
            // Context fails the cast.
            String targetId = ((Activity) context).getIntent().getStringExtra("targetId");
            // The floor in the bundle arrives as the "floor" extra that GroupConversationActivity
            // reads.
            RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.GROUP, targetId, bundle);
        });
    }

    @Override
    public int getItemCount() {
        return floors.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_floor;

        ViewHolder(@NonNull View view) {
            super(view);
            tv_floor = view.findViewById(R.id.tv_floor);
        }
    }
}
