/*
 * Binds collected information items to rows of item_new_collect, filling title, content and plate
 * name from each ArticleListBean. No click handling is attached, so the rows only display data.
 * The list is held by reference from the constructor and must be non-null, because getItemCount
 * calls size() on it.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;

import java.util.ArrayList;

public class NewCollectZixunAdapter extends RecyclerView.Adapter<NewCollectZixunAdapter.ViewHolder> {
    ArrayList<NewCollectBean.DataBean.ArticleListBean> list;
    private Context context;

    public NewCollectZixunAdapter(ArrayList<NewCollectBean.DataBean.ArticleListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public NewCollectZixunAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through the constructor's Context means that Context's theme applies to the
        // row views.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_collect, parent, false);
        return new NewCollectZixunAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewCollectZixunAdapter.ViewHolder holder, int position) {
        NewCollectBean.DataBean.ArticleListBean articleListBean = list.get(position);
        // All three text fields are set on every bind, so recycled rows never keep the previous
        // item's text.
        holder.mTvTitleEveryNew.setText(articleListBean.getTitle());
        holder.mTvContentEveryNew.setText(articleListBean.getContent());
        holder.mIvErveyNewIcon.setText(articleListBean.getPlateName());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvSelected;
        private TextView mTvTitleEveryNew;
        private TextView mTvContentEveryNew;
        private TextView mIvErveyNewIcon;

        /**
         * Looks up the row views once per holder; each id must exist in item_new_collect, or its
         * field stays null.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            mIvSelected = (ImageView) view.findViewById(R.id.iv_selected);
            mTvTitleEveryNew = (TextView) view.findViewById(R.id.tv_title_every_new);
            mTvContentEveryNew = (TextView) view.findViewById(R.id.tv_content_every_new);
            mIvErveyNewIcon = (TextView) view.findViewById(R.id.iv_ervey_new_icon);
        }
    }
}
