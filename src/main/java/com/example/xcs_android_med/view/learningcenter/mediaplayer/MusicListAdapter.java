/*
 * Binds a course's audio sections to rows that each show a section name, colouring the row whose
 * section id equals the one given to the constructor apart from the rest. The list, activity and
 * section id are fixed at construction. The click listener is read only when a row is tapped, so
 * it can be set before or after rows are bound, and it gets the tapped row's current position.
 */
package com.example.xcs_android_med.view.learningcenter.mediaplayer;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.learningcenter.bean.NewMusicListBean;

import java.util.ArrayList;

/**
 * Audio list of a course shown in the player's popup; the row of the section given to the
 * constructor is highlighted and a tap hands the row's position to the listener.
 */
public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.ViewHolder> {

    private ArrayList<NewMusicListBean.DataBean> list;
    private Activity activity;
    /**
     * Compared with each row's section id by equals; when null, no row gets the highlight colour.
     */
    private String sectionId;
    private onItemClickListener onItemClickListener;

    public MusicListAdapter(ArrayList<NewMusicListBean.DataBean> list, Activity activity, String sectionId) {
        this.list = list;
        this.activity = activity;
        this.sectionId = sectionId;
    }

    public interface onItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(MusicListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_music_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        NewMusicListBean.DataBean dataBean = list.get(i);
        viewHolder.mMusicTitleTv.setText(dataBean.getSectionName());
        // Both branches set a colour because holders are recycled: without the else, a row reused
        // from the highlighted section would keep its colour.
        if (sectionId != null && sectionId.equals(dataBean.getSectionId())) {
            viewHolder.mMusicTitleTv.setTextColor(Color.parseColor("#FD9503"));
        } else {
            viewHolder.mMusicTitleTv.setTextColor(Color.parseColor("#4F4F4F"));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time instead of using i, so a row that moved since
                // binding reports where it is now; NO_POSITION comes back while a row is being
                // removed or not yet laid out, and such taps are dropped.
                int position = viewHolder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mMusicTitleTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mMusicTitleTv = itemView.findViewById(R.id.tv_music_title);
        }
    }
}
