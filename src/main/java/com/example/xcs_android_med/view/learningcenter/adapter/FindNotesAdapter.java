/*
 * Shows a list of lesson notes, one card per entry with its section name, show time and content.
 * Taps are passed on to listeners the caller sets: the delete button reports to the delete
 * listener, while the edit button and the whole card both report to the item listener. Each
 * listener is optional, and clicks are ignored until its setter has been called.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonNotes;

import java.util.ArrayList;

/**
 * Description：笔记适配器
 */
public class FindNotesAdapter extends RecyclerView.Adapter<FindNotesAdapter.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list appear after the adapter is
     * notified.
     */
    private ArrayList<XiaoBaiLessonNotes.DataBean> list;
    private Context context;
    private onItemDeleteClickListener onItemDeleteClickListener;
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(FindNotesAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteClickListener(FindNotesAdapter.onItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public FindNotesAdapter(ArrayList<XiaoBaiLessonNotes.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_notes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        XiaoBaiLessonNotes.DataBean dataBean = list.get(position);
        // Content, section name and time fill the card's three text views.
        holder.mNotesContentTv.setText(dataBean.getContent());
        holder.mNotesTitleTv.setText(dataBean.getSectionName());
        // Concatenating with "" turns whatever getShowTime returns into text, so setText gets a
        // CharSequence and never treats the value as a resource id.
        holder.mNotesTimeTv.setText(dataBean.getShowTime() + "");//展示时间

        // Each handler reports the position captured at bind time; after changing the list, call a
        // notify method so that rebinding refreshes these indexes before the next tap.
        holder.mDeleteNotesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteClickListener != null) {
                    onItemDeleteClickListener.onItemDeleteClick(position);
                }
            }
        });

        // The edit button and the card share one callback, so the caller receives the same call
        // from either.
        holder.mUpdateNotesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Uses the live list size, so the list must be non-null.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mNotesTitleTv;
        private TextView mNotesTimeTv;
        private TextView mNotesContentTv;
        private View mNotesView;
        private TextView mDeleteNotesTv;
        private TextView mUpdateNotesTv;

        /**
         * Looks up the card's views once, so that binds reuse them.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mNotesTitleTv = (TextView) itemView.findViewById(R.id.tv_notes_title);
            mNotesView = (View)itemView.findViewById(R.id.view_notes);
            mNotesTimeTv = (TextView) itemView.findViewById(R.id.tv_notes_time);
            mNotesContentTv = (TextView) itemView.findViewById(R.id.tv_notes_content);
            mDeleteNotesTv = (TextView) itemView.findViewById(R.id.tv_delete_notes);
            mUpdateNotesTv = (TextView) itemView.findViewById(R.id.tv_update_notes);
        }
    }

    /**
     * Delete callback, given the tapped row's bind-time position.
     */
    public interface onItemDeleteClickListener {
        void onItemDeleteClick(int postion);
    }

    /**
     * Shared callback for edit-button and card taps.
     */
    public interface onItemClickListener {
        void onItemClick(int postion);
    }
}
