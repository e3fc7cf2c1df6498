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
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;

public class DetailImageAdapter extends RecyclerView.Adapter<DetailImageAdapter.ViewHolder> {

    private Context context;
    /**
     * A single data object, not a list. The row count and each row's URL are re-read from its
     * getDetailImgs() on every call.
     */
    private ClubCommdityDetailEntity.DataBean list;


    public DetailImageAdapter(ClubCommdityDetailEntity.DataBean list, Context context) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public DetailImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_iv, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailImageAdapter.ViewHolder viewHolder, final int i) {
        // Here i is the adapter position, used as the index into getDetailImgs().
        Glide.with(context).load(list.getDetailImgs().get(i)).into(viewHolder.mDetailIvIv);
    }

    @Override
    public int getItemCount() {
        // getDetailImgs() must be non-null, or the RecyclerView cannot size the list.
        return list.getDetailImgs().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mDetailIvIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mDetailIvIv = itemView.findViewById(R.id.iv_detail_iv);


        }
    }
}
