package com.example.xcs_android_med.view.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.club.activity.ClickActivity;

public class RvShowPictureAdapter extends RecyclerView.Adapter<RvShowPictureAdapter.ViewHolder> {
    /**
     * Holds the caller's array without copying it. The length is fixed, so positions captured at
     * bind time stay valid unless the caller overwrites entries.
     */
    private String [] list;
    private Context context;

    public RvShowPictureAdapter(String[] list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares the item_rv_picture layout with CfRvShowPictureAdapter. Only iv_one is bound
        // here, so the layout's other views keep their default state.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_rv_picture, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        int length = list.length;
        Glide.with(context).load(list[position]).into(holder.mContentIv);

        holder.mContentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, ClickActivity.class);
                // Reads the array again at click time, so it sends whatever URL is stored at this
                // position when the tap happens.
                intent.putExtra("url",list[position]);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //        初始化控件
        private ImageView mContentIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mContentIv = itemView.findViewById(R.id.iv_one);

        }
    }


}
