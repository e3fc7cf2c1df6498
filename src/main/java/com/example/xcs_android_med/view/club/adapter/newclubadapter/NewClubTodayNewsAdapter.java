/*
 * Fills an endlessly scrolling list of news articles, showing each article's title and show time.
 * getItemCount reports Integer.MAX_VALUE, and onBindViewHolder maps each adapter position back
 * into the real list with position % list.size(), so the articles repeat in a loop. When a row is
 * clicked, the article detail screen opens if a stored preference string equals "true" or the
 * article's payType is 1. Otherwise a short toast is shown.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewClubMiddleBean;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;

import java.util.List;

public class NewClubTodayNewsAdapter extends RecyclerView.Adapter<NewClubTodayNewsAdapter.ViewHolder> {


    /**
     * Captured from the parent in onCreateViewHolder and later used by binding and click handlers,
     * so it stays null until the first view holder is created.
     */
    private Context context;
    private List<NewClubMiddleBean.DataBean.ArticleListBean> list;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_today_news, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Stores the given list reference itself and redraws every row.
     */
    public void setList3(List<NewClubMiddleBean.DataBean.ArticleListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // An empty list would make the modulo divide by zero, so no article is bound and the
        // click handler is cleared when it is empty; list must already be set before the first bind.
        if (list.size() != 0) {
            // Wraps the adapter position into the data. For example, with 3 articles, position 7
            // maps to 7 % 3 = 1, the second article.
            String title = list.get(position % list.size()).getTitle();
            String time = list.get(position % list.size()).getShowTime()+"";
            Integer payType = list.get(position % list.size()).getPayType();
            holder.tv_today_zixun.setText(title);
            holder.tv_time_today_news.setText(time);

            // Read again on every bind and captured by the listener, so a changed stored value
            // only takes effect after the row is rebound.
            String vip  = (String) SharePreferenceUtil.get(context, "true", "");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   if (vip.equals("true") ) {
                        Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", list.get(position % list.size()).getArticleId());
                        context.startActivity(intent);
                    } else {
                        // payType is a boxed Integer, so the null check comes before the unboxing
                        // comparison. Non-vip users can still open articles whose payType is 1.
                        if (payType != null && payType == 1) {
                            Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId", list.get(position % list.size()).getArticleId());
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "vip", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });


        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Makes the list effectively endless; the actual articles repeat through the modulo in
        // onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_today_zixun;
        private final TextView tv_time_today_news;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_today_zixun = itemView.findViewById(R.id.tv_today_zixun);
            tv_time_today_news = itemView.findViewById(R.id.tv_time_today_news);
        }
    }
}
