/*
 * Shows one row per message category, with a title, icon, preview text, time and unread badge, and
 * opens that category's list screen on tap. The category comes from getType(): for display, 3
 * means system, 0 means interaction and any other value means likes. For navigation, 3 opens the
 * system screen, 1 opens the likes screen and every other value opens the interaction screen.
 * After a tap, the row's unread count in the caller's data is set to 0 and the whole list is
 * redrawn, which hides the badge.
 */
package com.example.xcs_android_med.view.my.newadapter.personaladapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.my.mvp.b.MessageTypeBean;
import com.example.xcs_android_med.view.my.newactivity.InteractionMessageActivity;
import com.example.xcs_android_med.view.my.newactivity.SystemMessageActivity;
import com.example.xcs_android_med.view.my.newactivity.ZanMessageActivity;

import java.util.ArrayList;

public class MessageTypeAdapter extends RecyclerView.Adapter<MessageTypeAdapter.ViewHolder> {

    /**
     * The caller's list, held by reference; the unread resets made on tap change these same
     * objects.
     */
    private ArrayList<MessageTypeBean.DataBean> list;
    private Context context;

    public MessageTypeAdapter(ArrayList<MessageTypeBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageTypeBean.DataBean dataBean = list.get(position);
        // Type 3 is labelled "系统消息" and type 0 "互动消息", with trailing spaces appended to the
        // preview. Any other type is labelled "收到的赞" and gets "  赞了你" appended.
        if (dataBean.getType() == 3) {
            holder.mTvAccount.setText("系统消息");
            holder.mIvAccountIcon.setBackgroundResource(R.mipmap.system_message);
            holder.mTvAccountMessage.setText(dataBean.getShowContent()+" ");
        } else if (dataBean.getType() == 0) {
            holder.mTvAccount.setText("互动消息");
            holder.mIvAccountIcon.setBackgroundResource(R.mipmap.interaction_message);
            holder.mTvAccountMessage.setText(dataBean.getShowContent()+"  ");
        } else {
            holder.mTvAccount.setText("收到的赞");
            holder.mIvAccountIcon.setBackgroundResource(R.mipmap.zan_message);
            holder.mTvAccountMessage.setText(dataBean.getShowContent()+"  赞了你");
        }
        holder.mTvAccountTime.setText(dataBean.getCreatedTime());
        // This check must follow the type branch because with zero unread it overwrites the
        // preview with "暂无新消息". INVISIBLE hides the badge but keeps its space. The VISIBLE branch
        // undoes the change on recycled holders.
        if (dataBean.getUnreadNum() == 0) {
            holder.mTvAccountNum.setVisibility(View.INVISIBLE);
            holder.mTvAccountMessage.setText("暂无新消息");
        } else {
            holder.mTvAccountNum.setVisibility(View.VISIBLE);
        }
        // Prepending "" turns the count into a String. Passing a bare int to setText would be read
        // as a string resource id.
        holder.mTvAccountNum.setText(""+dataBean.getUnreadNum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到详情
                if(dataBean.getType()==3){
                    Intent intent = new Intent(context, SystemMessageActivity.class);
                    // The type value travels to every target screen as the "flag" extra.
                    intent.putExtra("flag",dataBean.getType());
                    context.startActivity(intent);

                }else if(dataBean.getType()==1){
                    Intent intent = new Intent(context, ZanMessageActivity.class);
                    intent.putExtra("flag",dataBean.getType());
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, InteractionMessageActivity.class);
                    intent.putExtra("flag",dataBean.getType());
                    context.startActivity(intent);
                }
                // The reset happens after the screen is started. notifyDataSetChanged then
                // rebinds, so the badge hides and the preview switches to the no-new-messages
                // text.
                dataBean.setUnreadNum(0);
                notifyDataSetChanged();
            }
        });



    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Looks up the row's views once at creation; binding only updates them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvAccountIcon;
        private final TextView mTvAccount;
        private final TextView mTvAccountMessage;
        private final TextView mTvAccountTime;
        private final TextView mTvAccountNum;
        private View mViewAccount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvAccountIcon = itemView.findViewById(R.id.iv_account_icon);
            mTvAccount = itemView.findViewById(R.id.tv_account);
            mTvAccountMessage = itemView.findViewById(R.id.tv_account_message);
            mTvAccountTime = itemView.findViewById(R.id.tv_account_time);
            mTvAccountNum = itemView.findViewById(R.id.tv_account_num);
            mViewAccount = itemView.findViewById(R.id.view_account);
        }
    }
}
