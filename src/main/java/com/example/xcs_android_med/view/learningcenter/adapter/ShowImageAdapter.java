/*
 * Binds a list of image addresses to rows inflated from item_show_image. Each bind loads its
 * address with Glide into the row's image view and sets a click listener that starts
 * ShowBigImageActivity with that address as the "url" extra. The activity given to the constructor
 * serves as the inflater context, the Glide context and the launcher.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.club.activity.ShowBigImageActivity;

import java.util.List;

/**
 * Shows a lesson's pictures one under another at full width; tapping one opens it in
 * ShowBigImageActivity.
 */
public class ShowImageAdapter extends RecyclerView.Adapter<ShowImageAdapter.ViewHolder> {

    private List<String> list;
    private Activity activity;

    /**
     * The list reference is kept as given, so later changes to it appear after a notify call.
     */
    public ShowImageAdapter(List<String> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_show_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        String url = list.get(i);
        // The placeholder shows while the image loads; a new Glide load into a recycled view
        // replaces its pending request.
        Glide.with(activity).load(url).placeholder(R.drawable.ph_image).into(viewHolder.mShowImageIv);
        // A listener is set on every bind, replacing the one from the holder's previous row, so a
        // tap opens the row currently shown.
        viewHolder.mShowImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ShowBigImageActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mShowImageIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mShowImageIv = itemView.findViewById(R.id.iv_show_image);
        }
    }
}
