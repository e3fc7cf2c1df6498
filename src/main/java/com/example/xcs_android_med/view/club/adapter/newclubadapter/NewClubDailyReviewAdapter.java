/*
 * Lists articles with title, excerpt, author, time, view count and author avatar. Each row also
 * gets a badge chosen by article type and a buy or VIP marker chosen by pay type. The list comes
 * from the constructor and can be replaced with setList3, which redraws every row. Tapping a row
 * opens the article detail screen with the article id, but only for free articles; other pay types
 * just show a short toast.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;

import java.util.List;

public class NewClubDailyReviewAdapter extends RecyclerView.Adapter<NewClubDailyReviewAdapter.ViewHolder> {
    /**
     * Kept by reference; getItemCount returns its size, so it must be non-null once the adapter is
     * attached.
     */
    private List<NewClubHotNewsBean.DataBean.ArticListBean> list;
    private Context context;

    public NewClubDailyReviewAdapter(List<NewClubHotNewsBean.DataBean.ArticListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Replaces the constructor's context with the parent's, which Glide, the badge drawables
        // and the click handler then use.
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.item_mark_review, parent, false);
        return new ViewHolder(view);


    }

    public void setList3(List<NewClubHotNewsBean.DataBean.ArticListBean> data) {
        // Kept by reference, without a copy; every row is redrawn.
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewClubHotNewsBean.DataBean.ArticListBean articListBean = list.get(position);


        holder.tv_content_new.setText(articListBean.getContent());
        holder.tv_long_time.setText(articListBean.getShowTime());
        holder.tv_name_new.setText(articListBean.getNickname());
        // The view count gets a text suffix, so a count of 12 is shown as "12浏览".
        holder.tv_reading_people.setText(articListBean.getLookNum() + "浏览");
        //标题
        holder.tv_title_new.setText("\t\t\t\t\t\t" + articListBean.getTitle());
//文章所有者头像
        Glide.with(context).load(articListBean.getHeadImage()).into(holder.iv_head_new);

        // Both badge drawables are loaded on every bind, even when the row shows neither.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.top_new);
        Drawable drawable1 = context.getResources().getDrawable(R.mipmap.jingxuan);

        // Types 1 and 2 each set their badge as the view's background. Any other type hides the
        // view, which also hides a badge left on a recycled row.
        if (articListBean.getArticleType() == 1) {
            holder.iv_top_new.setBackground(drawable);
            holder.iv_top_new.setVisibility(View.VISIBLE);
        } else if (articListBean.getArticleType() == 2) {
            holder.iv_top_new.setBackground(drawable1);
            holder.iv_top_new.setVisibility(View.VISIBLE);
        } else {
            holder.iv_top_new.setVisibility(View.GONE);
        }

//如果是免费.不是免费的就是付费-或会员即可
        if (articListBean.getPayType() == 1) {
            // Pay type 1 hides both markers and 2 shows only the buy label. Every other value,
            // including 0 or unknown codes, shows only the VIP icon.
            holder.tv_to_buy.setVisibility(View.GONE);
            holder.iv_vip.setVisibility(View.GONE);
        } else if (articListBean.getPayType() == 2) {
            //                        进入付费
            holder.tv_to_buy.setVisibility(View.VISIBLE);
            holder.iv_vip.setVisibility(View.GONE);
        } else {
            //                        进入vip
            holder.tv_to_buy.setVisibility(View.GONE);
            holder.iv_vip.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same pay type split chooses the tap action, read from the bean at tap time.
                if (articListBean.getPayType() == 1) {
                    //                        进入正常详情
                    Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                    // The detail activity receives the id under the key "articleId".
                    intent.putExtra("articleId", articListBean.getId());
                    context.startActivity(intent);
                } else if (articListBean.getPayType() == 2) {
                    Toast.makeText(context, "付费", Toast.LENGTH_SHORT).show();
                    //                        进入付费
                } else {
                    //                        进入vip
                    Toast.makeText(context, "VIP", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once, so binds avoid repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_title_new;
        private final TextView tv_content_new;
        private final TextView tv_name_new;
        private final TextView tv_long_time;
        private final TextView tv_reading_people;
        private final TextView tv_to_buy;
        private final ImageView iv_head_new;
        private final ImageView iv_top_new;
        private final ImageView iv_vip;


        public ViewHolder(@NonNull View view) {
            super(view);
            tv_title_new = view.findViewById(R.id.tv_title_new);
            tv_content_new = view.findViewById(R.id.tv_content_new);
            tv_name_new = view.findViewById(R.id.tv_name_new);
            tv_long_time = view.findViewById(R.id.tv_long_time);
            tv_reading_people = view.findViewById(R.id.tv_reading_people);
            tv_to_buy = view.findViewById(R.id.tv_to_buy);

            iv_head_new = view.findViewById(R.id.iv_head_new);
            iv_top_new = view.findViewById(R.id.iv_top_new);
            iv_vip = view.findViewById(R.id.iv_vip);
        }
    }
}
