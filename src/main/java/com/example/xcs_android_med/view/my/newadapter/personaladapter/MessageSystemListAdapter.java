/*
 * Displays system messages in a RecyclerView, one row per entry of the caller's list. Each row
 * shows the title, description and creation time as text, and every row gets the same logo image.
 * The adapter has no click handling and keeps no state beyond the list reference and the context,
 * so the data can only be changed by editing the list from outside and notifying the adapter.
 */
package com.example.xcs_android_med.view.my.newadapter.personaladapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.my.mvp.b.MessageListBean;

import java.util.ArrayList;

/**
 * 系统消息列表
 */
public class MessageSystemListAdapter extends RecyclerView.Adapter<MessageSystemListAdapter.ViewHolder> {

    /**
     * Kept by reference; the item count follows this list's current size.
     */
    private ArrayList<MessageListBean.DataBean.SystemMessageList> list;
    private Context context;

    public MessageSystemListAdapter(ArrayList<MessageListBean.DataBean.SystemMessageList> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView controls attaching while the parent still supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageListBean.DataBean.SystemMessageList systemMessageList = list.get(position);
        holder.mTvMessageContent.setText(systemMessageList.getTitle());
        holder.mTvDescrable.setText(systemMessageList.getDescription());
        holder.mTvTimeMessage.setText(systemMessageList.getCreatedTime());
        // The image comes from a fixed drawable, not from the message data, and it is set as the
        // background rather than the image source.
        holder.mIvImg.setBackgroundResource(R.drawable.logo);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's child views so that binding does no further lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvTimeMessage;
        private ImageView mIvImg;
        private TextView mTvMessageContent;
        private TextView mTvDescrable;
        private View mViewMessage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTimeMessage = itemView.findViewById(R.id.tv_time_message);
            mIvImg = itemView.findViewById(R.id.iv_img);
            mTvMessageContent = itemView.findViewById(R.id.tv_message_content);
            mTvDescrable = itemView.findViewById(R.id.tv_descrable);
            mViewMessage = itemView.findViewById(R.id.view_message);
        }
    }
}
