/*
 * Shows the picked pictures, which come as SelectBean path URLs, loading each one with Glide and
 * showing at most nine rows. The caller supplies the data through setList3 and registers two
 * callbacks. Taps on the plus icon and on the cancel icon only report the bound position, so any
 * change to the list is left to the caller. Tapping a picture opens ClickActivity with every path
 * and the tapped index.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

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
import com.example.xcs_android_med.entity.newclubbean.SelectBean;
import com.example.xcs_android_med.view.club.activity.ClickActivity;

import java.util.ArrayList;
import java.util.List;

public class NewClubSelectPictureAdapter extends RecyclerView.Adapter<NewClubSelectPictureAdapter.ViewHolder> {
    private Context context;
    private List<SelectBean> list;
    /**
     * Either listener may stay null; a tap on its icon then does nothing.
     */
    private pulsListener pulsListener;
    private onCancelPictureListener onCancelPictureListener;

    public void setPulsListener(NewClubSelectPictureAdapter.pulsListener pulsListener) {
        this.pulsListener = pulsListener;
    }

    public void setOnCancelPictureListener(NewClubSelectPictureAdapter.onCancelPictureListener onCancelPictureListener) {
        this.onCancelPictureListener = onCancelPictureListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context kept here is reused by onBindViewHolder for Glide and for starting
        // ClickActivity.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_picture, parent, false);
        //创建一个ViewHolder
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * The list is kept by reference, not copied. It stays null until this is called, and
     * getItemCount reads its size, so it must be set before the RecyclerView asks for a count.
     */
    public void setList3(List<SelectBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String pathUrl = list.get(position).getPathUrl();
        Glide.with(context).load(pathUrl).into(holder.iv_show_images);
        // Only the row at the last list index shows the plus icon. With 4 entries, row 3 shows it
        // and rows 0 to 2 hide it. Both branches set visibility because holders are recycled.
        if (position == list.size() -1){
            holder.iv_plus_picture.setVisibility(View.VISIBLE);
        }else {
            holder.iv_plus_picture.setVisibility(View.GONE);
        }
        holder.iv_plus_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pulsListener!=null){
                    pulsListener.onPlusClick(position);
                }
            }
        });

        holder.iv_cancel_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelPictureListener!=null){
                    onCancelPictureListener.onCancelClick(position);
                }
            }
        });

        holder.iv_show_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry's path is collected, not only the nine shown rows, so the viewer
                // gets the whole list and the tapped index within it.
                ArrayList<String> URLS = new ArrayList<>();
                for (int i =0 ; i<list.size(); i++){
                    URLS.add(list.get(i).getPathUrl());
                }
                Intent intent = new Intent(context, ClickActivity.class);
                intent.putStringArrayListExtra("url",URLS);
                intent.putExtra("position" , position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        //只允许最多9张图
        if (list.size()>9){
            return 9;
        }else {
            return list.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_show_images;
        private final ImageView iv_plus_picture;
        private final ImageView iv_cancel_picture;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_show_images = itemView.findViewById(R.id.iv_show_images);
            iv_plus_picture = itemView.findViewById(R.id.iv_plus_picture);
            iv_cancel_picture = itemView.findViewById(R.id.iv_cancel_picture);
        }
    }

    public interface pulsListener {
        void onPlusClick(int Position);
    }

    public interface onCancelPictureListener{
        void onCancelClick(int position);
    }
}
