/*
 * Shows a grid or strip of image thumbnails from a list of URLs, each loaded through Glide with
 * rounded corners. Tapping any thumbnail opens ClickActivity with the tapped index and the whole
 * URL list, so the viewer can start at that image. The list starts null and is supplied through
 * setList3, which redraws every row. The context is captured when the first holder is created and
 * is reused for Glide and for starting the activity.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.club.activity.ClickActivity;

import java.util.ArrayList;
import java.util.List;

public class NewArticleDetailShowImagesAdapter extends RecyclerView.Adapter<NewArticleDetailShowImagesAdapter.ViewHolder> {
    private Context context;
    private List<String> list;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_show_picture, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Must be called before the RecyclerView asks for the item count, since getItemCount reads
     * this list directly.
     */
    public void setList3(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String url = list.get(position);

        // Corner radius is 20 pixels; the same options object is rebuilt on every bind.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .transform(new RoundedCorners(20));

        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(holder.iv_show_images);

        // Open the image viewer at the tapped position
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClickActivity.class);
                // The position is the one captured at bind time, so it is the index within the
                // list passed to setList3.
                intent.putExtra("position", position);
                // The cast requires setList3 to have received an ArrayList; any other List type
                // fails with ClassCastException here, on click.
                intent.putStringArrayListExtra("url", (ArrayList<String>) list);
                context.startActivity(intent);
            }
        });
        // The image count label in the shared item layout is hidden in this list.
        holder.tv_num_pic.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_show_images;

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
