/*
 * Binds conversation rows: each shows a title and the text of the latest message. The title falls
 * back to the target id when it is null or empty. The latest message is shown only for text
 * messages, so other kinds leave the line blank. The list is held by reference and read on every
 * bind.
 */
package com.example.xcs_android_med.rongyunim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;

import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * Conversations with their title (the target id when there is none) and latest message.
 */
public class RongConversationListAdapter extends RecyclerView.Adapter<RongConversationListAdapter.ViewHolder> {
    /**
     * The caller's list; changes to it must be followed by a notify call on this adapter.
     */
    private final List<Conversation> list;
    private final Context context;

    public RongConversationListAdapter(List<Conversation> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rong_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Conversation conversation = list.get(position);
        String title = conversation.getConversationTitle();
        // A conversation with title "" and target id "g1" shows "g1".
        holder.tv_conversation_title.setText(title == null || title.isEmpty() ? conversation.getTargetId() : title);
        // instanceof is false for null too, so a missing latest message also leaves the line blank
        // rather than failing.
        holder.tv_latest_message.setText(conversation.getLatestMessage() instanceof TextMessage
                ? ((TextMessage) conversation.getLatestMessage()).getContent() : "");
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_conversation_title;
        private final TextView tv_latest_message;

        ViewHolder(@NonNull View view) {
            super(view);
            tv_conversation_title = view.findViewById(R.id.tv_conversation_title);
            tv_latest_message = view.findViewById(R.id.tv_latest_message);
        }
    }
}
