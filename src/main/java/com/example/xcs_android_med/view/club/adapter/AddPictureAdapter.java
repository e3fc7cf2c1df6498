/*
 * Shows a list of image paths, one row per path inflated from item_picture, with Glide loading
 * each path into the row's content image. Tapping a row's cancel icon removes that path from the
 * list and redraws every row. The constructor keeps the caller's list rather than a copy, so each
 * removal also shrinks the caller's list.
 */
package com.example.xcs_android_med.view.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;

import java.util.List;

public class AddPictureAdapter extends RecyclerView.Adapter<AddPictureAdapter.ViewHolder> {
    /**
     * Backing data shared with the caller; getItemCount and onBindViewHolder read it directly, so
     * it must not be null.
     */
    private List<String> list;
    private Context context;

    public AddPictureAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false);
        return new ViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The position is captured here at bind time; notifyDataSetChanged after each removal
        // rebinds all rows, so the captured positions are refreshed.
        final String path = list.get(position);

        // Any Throwable from the Glide request is caught, so the cancel listener below is still
        // attached.
        try {
            Glide.with(context)
                    .load(path)
                    .into(holder.mContentIv);
        }catch (Throwable e){

        }
        holder.mCanclePictureIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches remove the entry at this row's position. For example, removing
                // position 1 from [a, b, c] leaves [a, c].
                if (position==0){
                    list.remove(0);
                    notifyDataSetChanged();
                    holder.mCanclePictureIv.setVisibility(View.VISIBLE);
                }else {
                    list.remove(position);
                    notifyDataSetChanged();
                    holder.mCanclePictureIv.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //初始化控件
        private ImageView mContentIv;
        private ImageView mCanclePictureIv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mContentIv = itemView.findViewById(R.id.iv_content);
            mCanclePictureIv = itemView.findViewById(R.id.iv_cancle_picture);
        }
    }

}
