/*
 * Shows friends with avatar, nickname, id and a checkbox, and a row tap toggles that friend's
 * checked flag. The checked state is kept in each FriendBean.DataBean, so a recycled row gets its
 * box state back from the bean on bind. After toggling, the optional listener receives the row
 * position.
 */
package com.example.xcs_android_med.rongyunim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.FriendBean;

import java.util.ArrayList;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.ViewHolder> {

    /**
     * Optional; when unset, a tap still toggles the check but notifies no one.
     */
    private onItemClickListener onItemClickListener;
    private ArrayList<FriendBean.DataBean> list;
    private Context context;

    public void setOnItemClickListener(FriendListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FriendListAdapter(ArrayList<FriendBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_firend_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Final so the click listener can update this same bean later.
        final FriendBean.DataBean usersBean = list.get(position);

        Glide.with(context).load(usersBean.getHeadImage()).into(holder.mIvHead);

        holder.mTvName.setText(usersBean.getNickname());
        holder.mTvToken.setText(usersBean.getId());
        // Restores the box from the bean because row views are recycled between friends.
        holder.mCbChecke.setChecked(usersBean.isChecked());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position given is the one captured when this row was bound.
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // A view holds one click listener, so this one takes the place of the listener set just
        // above; it toggles the check and then notifies.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The box decides the new state, and bean and box are always set to the same value
                // together.
                if (holder.mCbChecke.isChecked()) {
                    usersBean.setChecked(false);
                    holder.mCbChecke.setChecked(false);

                } else {
                    usersBean.setChecked(true);
                    holder.mCbChecke.setChecked(true);
                }

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback for a row tap, given the bound position.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvHead;
        private TextView mTvName;
        private TextView mTvToken;
        private CheckBox mCbChecke;

        public ViewHolder(View view) {
            super(view);

            mIvHead = view.findViewById(R.id.iv_head);
            mTvName = view.findViewById(R.id.tv_name);
            mTvToken = view.findViewById(R.id.tv_token);
            mCbChecke = view.findViewById(R.id.cb_check);
        }

    }

}
