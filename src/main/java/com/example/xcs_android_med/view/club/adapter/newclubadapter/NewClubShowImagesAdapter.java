/*
 * Shows up to three thumbnails from a list of image URLs and, when there are more, a total-count
 * label on the third one. A tap opens ClickActivity with the whole URL list and the tapped index.
 * This happens only when the preference value read at bind time equals "true" or the adapter was
 * built with payType 1; otherwise the tap does nothing.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.club.activity.ClickActivity;
import com.example.xcs_android_med.view.club.clubutils.CustomRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class NewClubShowImagesAdapter extends RecyclerView.Adapter<NewClubShowImagesAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Fixed at construction; a value of 1 lets taps through without the preference check.
     */
    private int payType;

    public NewClubShowImagesAdapter(int payType) {
        this.payType = payType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_picture, parent, false);
        //创建一个ViewHolder
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * The list stays null until this is called, and getItemCount reads its size.
     */
    public void setList3(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Read on each bind and captured by the click handler, so a change to the preference only
        // applies after the row is rebound.
        String isVip1 = (String) SharePreferenceUtil.get(context, "true", "");
        String s = list.get(position);
        Glide.with(context).load(s).into(holder.iv_show_images);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //等于true是vip
                if (isVip1.equals("true")){
                    Intent intent = new Intent(context, ClickActivity.class);
                    intent.putExtra("position", position);
                    // The cast needs the list given to setList3 to be an ArrayList; any other List
                    // type throws ClassCastException on tap.
                    intent.putStringArrayListExtra("url", (ArrayList<String>) list);
                    context.startActivity(intent);
                }else {
                    if (payType == 1){
                        Intent intent = new Intent(context, ClickActivity.class);
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("url", (ArrayList<String>) list);
                        context.startActivity(intent);
                    }
                }
            }
        });
        // With 5 URLs, rows 0 to 2 are shown and row 2 carries the label 共5张图. With 3 or fewer
        // URLs there is no label.
        if (list.size() > 3){
            if (position == 2){
                holder.tv_num_pic.setText("共" + list.size() + "张图");
                holder.tv_num_pic.setVisibility(View.VISIBLE);
            }else {
                holder.tv_num_pic.setVisibility(View.GONE);
                holder.iv_back.setVisibility(View.GONE);
            }
        }else {
            holder.tv_num_pic.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
       // Three or more URLs give exactly 3 rows; fewer give one row per URL, and an empty list
       // gives none.
       if (list.size() < 3){
           return list.size();
       }else  {
           return 3;
       }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomRoundAngleImageView iv_show_images;
        private final ImageView iv_back;
        private final TextView tv_num_pic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_show_images = itemView.findViewById(R.id.iv_show_images);
            iv_back = itemView.findViewById(R.id.iv_back);
            tv_num_pic = itemView.findViewById(R.id.tv_num_pic);
        }
    }
}
