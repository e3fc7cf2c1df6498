/*
 * Lists the user's posts, one row per subject, showing the post content and a delete icon. Tapping
 * delete hands the row position and the subject id to a registered callback, which decides what
 * deletion means. The adapter itself never removes entries.
 */
package com.example.xcs_android_med.view.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.MyPostEntity;

import java.util.ArrayList;

public class MyPostAdapter extends RecyclerView.Adapter<MyPostAdapter.ViewHolder> {

    private ArrayList<MyPostEntity.DataBean.SubjectListBean> list;
    private Context context;

    /**
     * Optional callback. While it is null, delete taps do nothing.
     */
    private onItemDeleteClickListener onItemDeleteClickListener;

    public void setOnItemDeleteClickListener(MyPostAdapter.onItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public interface onItemDeleteClickListener {
        /**
         * Receives the bound position and the subject id of the entry found at that position when
         * the tap happens.
         */
        void onItemClick(int position, Integer subjectId);
    }


    public MyPostAdapter(ArrayList<MyPostEntity.DataBean.SubjectListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_post, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty or null list makes binding a no-op.
        if (list == null || list.size() == 0) {
            return;
        }

        MyPostEntity.DataBean.SubjectListBean subjectListBean = list.get(position);

            holder.mPostContentTv.setText(subjectListBean.getContent());

        holder.mPostDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteClickListener != null) {
                    // The subject id is read from the list at tap time using the position captured
                    // at bind time.
                    onItemDeleteClickListener.onItemClick(position, list.get(position).getSubjectId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only the content text and the delete icon are used in binding. The update, correct and
     * reason views are looked up as well.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mPostContentTv;
        private ImageView mPostDeleteIv;
        private ImageView mPostUpdateIv;
        private ImageView mPostCorrectIv;
        private TextView mReasonTv;

        public ViewHolder(View view) {
            super(view);
            mPostContentTv = view.findViewById(R.id.tv_post_content);
            mPostDeleteIv = view.findViewById(R.id.iv_post_delete);
            mPostContentTv = view.findViewById(R.id.tv_post_content);
            mPostDeleteIv = view.findViewById(R.id.iv_post_delete);
            mPostUpdateIv = view.findViewById(R.id.iv_post_update);
            mPostCorrectIv = view.findViewById(R.id.iv_post_correct);
            mReasonTv = view.findViewById(R.id.tv_reason);
        }
    }
}
