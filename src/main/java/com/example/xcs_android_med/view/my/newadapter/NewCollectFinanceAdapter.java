/*
 * Shows a list of collected articles as RecyclerView rows, each filled with avatar, nickname,
 * time, plate name and content from one ArticleListBean. Tapping a row opens
 * NewClubArticleDetailActivity for that article. Tapping the row's iv_dian image only passes the
 * row position to a listener and leaves any follow-up action to the caller. The list and Context
 * come from the constructor and are read on every bind, while the listener is optional and can be
 * set at any time before a tap.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;

import java.util.List;

public class NewCollectFinanceAdapter extends RecyclerView.Adapter<NewCollectFinanceAdapter.ViewHolder> {
    /**
     * Typed as NewCollectQuestionAdapter's listener interface, so one implementation can be handed
     * to both adapters; it stays null until setOnDianClickListener is called.
     */
    private NewCollectQuestionAdapter.onDianClickListener onDianClickListener;

    public void setOnDianClickListener(NewCollectQuestionAdapter.onDianClickListener onDianClickListener) {
        this.onDianClickListener = onDianClickListener;
    }

    /**
     * Held by reference as passed in; getItemCount and onBindViewHolder read it directly, so it
     * must be non-null, and changes only appear after the caller notifies the adapter.
     */
    List<NewCollectBean.DataBean.ArticleListBean> list;
    private Context context;

    public NewCollectFinanceAdapter(List<NewCollectBean.DataBean.ArticleListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public NewCollectFinanceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_collect_finance, parent, false);
        return new NewCollectFinanceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewCollectFinanceAdapter.ViewHolder holder, int position) {
        // Every field is rebound on each call because holders are recycled and would otherwise
        // keep the previous row's text and image.
        NewCollectBean.DataBean.ArticleListBean articleListBean = list.get(position);
        holder.mTvContentEveryNew.setText(articleListBean.getContent());
        holder.mIvErveyNewIcon.setText(articleListBean.getPlateName());
        holder.mTvTime.setText(articleListBean.getShowTime());
        holder.mTvName.setText(articleListBean.getNickname());
        Glide.with(context).load(articleListBean.getHeadImage()).into(holder.mIvHead);
        Drawable top_new = context.getResources().getDrawable(R.mipmap.top_new);
        Drawable jingxuan = context.getResources().getDrawable(R.mipmap.jingxuan);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                // The detail screen is given the bean's getId() under the "articleId" key.
                intent.putExtra("articleId", articleListBean.getId());
                context.startActivity(intent);
            }
        });
        holder.iv_dian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener is set; the listener gets the position this
                // holder was bound with, e.g. 2 for the third row, so it can look up list.get(2)
                // itself.
                if (onDianClickListener != null) {
                    onDianClickListener.onDianClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onDianClickListener {
        void onDianClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHead;
        private TextView mTvName;
        private TextView mTvTime;
        private ImageView mIvSelected;
        private TextView mTvTitleEveryNew;
        private TextView mTvContentEveryNew;
        private RecyclerView mRvClImg;
        private TextView mIvErveyNewIcon;
        private ImageView iv_dian;

        /**
         * Resolves each child view once per holder so binds avoid repeated lookups; an id missing
         * from item_new_collect_finance leaves its field null.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            mIvHead = (ImageView) view.findViewById(R.id.iv_head);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mIvSelected = (ImageView) view.findViewById(R.id.iv_selected);
            mTvTitleEveryNew = (TextView) view.findViewById(R.id.tv_title_every_new);
            mTvContentEveryNew = (TextView) view.findViewById(R.id.tv_content_every_new);
            mRvClImg = (RecyclerView) view.findViewById(R.id.rv_cl_img);
            mIvErveyNewIcon = (TextView) view.findViewById(R.id.iv_ervey_new_icon);
            iv_dian = (ImageView) view.findViewById(R.id.iv_dian);
        }
    }
}
