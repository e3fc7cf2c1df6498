/*
 * Shows a list of lesson notes in a RecyclerView, filling each row with the note's content,
 * section name and display time taken from the list given to the constructor. Taps are not handled
 * here: the delete label, the update label and the whole row each pass the row's position to one
 * of two optional listeners. The caller resolves that position against its own copy of the list. A
 * listener left unset makes its taps do nothing.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonNotes;

import java.util.List;

public class XiaoBaiNotesAdapter extends RecyclerView.Adapter<XiaoBaiNotesAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    private List<XiaoBaiLessonNotes.DataBean> list;
    /**
     * Null until setOnItemClickListener is called; each click handler checks it at click time, so
     * it may be set before or after rows are bound.
     */
    private onItemClickListener onItemClickListener;
    private onItemDeleteClickListener onItemDeleteClickListener;

    public void setOnItemClickListener(XiaoBaiNotesAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteClickListener(XiaoBaiNotesAdapter.onItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public XiaoBaiNotesAdapter(List<XiaoBaiLessonNotes.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public XiaoBaiNotesAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout params from item_find_notes apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_notes, viewGroup, false);
        XiaoBaiNotesAdapter.ViewHolder viewHolder = new XiaoBaiNotesAdapter.ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(XiaoBaiNotesAdapter.ViewHolder holder, int position) {
        // The position captured here is the one at bind time, and it is what every click handler
        // below reports.
        XiaoBaiLessonNotes.DataBean note = list.get(position);

        holder.mNotesContentTv.setText(note.getContent());
        holder.mNotesTitleTv.setText(note.getSectionName());
        holder.mNotesTimeTv.setText(note.getShowTime());
        // Only the delete label goes to the delete listener.
        holder.mDeleteNotesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteClickListener != null) {
                    onItemDeleteClickListener.onItemDeleteClick(position);
                }
            }
        });

        // The update label and the whole row both call onItemClick with the same position, so the
        // listener cannot tell them apart.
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
        int size = list.size();
        return size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView mNotesTitleTv;
        private View mNotesView;
        private TextView mNotesContentTv;
        private TextView mNotesTimeTv;
        private TextView mDeleteNotesTv;
        private TextView mUpdateNotesTv;

        /**
         * Looks up every child view once per inflated row so binding does not repeat findViewById.
         */
        public ViewHolder(View itemView) {

            super(itemView);
            mNotesTitleTv = itemView.findViewById(R.id.tv_notes_title);
            mNotesView = itemView.findViewById(R.id.view_notes);
            mNotesContentTv = itemView.findViewById(R.id.tv_notes_content);
            mNotesTimeTv = itemView.findViewById(R.id.tv_notes_time);
            mDeleteNotesTv = itemView.findViewById(R.id.tv_delete_notes);
            mUpdateNotesTv = itemView.findViewById(R.id.tv_update_notes);
        }
    }


    /**
     * Receives the index into the adapter's list for the tapped row.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public interface onItemDeleteClickListener {
        void onItemDeleteClick(int position);
    }
}
