/*
 * Shows the picked pictures in at most nine cells. Each cell has a cancel button, and a plus
 * button appears on the cell for the list's last entry. Both buttons only report the bind-time
 * position to listeners the host sets. Adding or removing pictures is left to the host, which then
 * passes the new list through setList3.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.SelectBean;

import java.util.List;

public class NewMySelectPictureAdapter extends RecyclerView.Adapter<NewMySelectPictureAdapter.ViewHolder> {
    private Context context;
    private List<SelectBean> list;

    /**
     * Keeps the passed list by reference and redraws all cells, so changes the host makes appear
     * only after this call or another notify.
     */
    public void setList3(List<SelectBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private onCancelPictureListener onCancelPictureListener;

    public void setOnCancelPictureListener(NewMySelectPictureAdapter.onCancelPictureListener onCancelPictureListener) {
        this.onCancelPictureListener = onCancelPictureListener;
    }

    private pulsListener pulsListener;

    public void setPulsListener(NewMySelectPictureAdapter.pulsListener pulsListener) {
        this.pulsListener = pulsListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent, so Glide and inflation follow the hosting view.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_picture_my, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String pathUrl = list.get(position).getPathUrl();
        Glide.with(context)
                .load(pathUrl)
                .into(holder.iv_show_images);
        // Only the entry at index size-1 gets the plus button. With 3 pictures it sits on position
        // 2. With more than nine entries, no shown cell reaches that index, so no plus button
        // appears.
        if (position == list.size() - 1) {
            holder.iv_plus_picture.setVisibility(View.VISIBLE);
        } else {
            holder.iv_plus_picture.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind because holders are reused. Each new listener
        // replaces the previous one, so the captured position matches the current row.
        holder.iv_plus_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pulsListener != null) {
                    pulsListener.onPlusClick(position);
                }
            }
        });
        holder.iv_cancel_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelPictureListener != null) {
                    onCancelPictureListener.onCancelClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at nine: 5 entries show 5 cells, and 12 entries show the first 9.
        if (list.size() <= 9) return list.size();
        return 9;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_show_images;
        private final ImageView iv_plus_picture;
        private final ImageView iv_cancel_picture;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_show_images = view.findViewById(R.id.iv_show_images);
            iv_plus_picture = view.findViewById(R.id.iv_plus_picture);
            iv_cancel_picture = view.findViewById(R.id.iv_cancel_picture);
        }
    }

    public interface onCancelPictureListener {
        void onCancelClick(int position);
    }

    public interface pulsListener {
        void onPlusClick(int position);
    }
}
