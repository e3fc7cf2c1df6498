/*
 * Binds a user's shared articles to rows showing the avatar, name, time, text, an image strip,
 * comment and like counts, and a review status label when customerId is "0". The list comes from
 * the constructor or setList3, and removeData drops one article and redraws. Taps on the row, the
 * comment field, the dots icon and the like label go to host listeners with the row's bind-time
 * position. The like tap first toggles the label, the icon and hasLike on the bean, and only for
 * articles whose review value is 1.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewPersonalBean;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubShowImagesAdapter;

import java.util.List;

public class NewMyShareFinanceAdapter extends RecyclerView.Adapter<NewMyShareFinanceAdapter.ViewHolder> {
    private Context context;
    private List<NewPersonalBean.DataBean.ArticleListBean> list;

    /**
     * Removes the given article of this list, matched by equality.
     */
    public void removeData(NewPersonalBean.DataBean.ArticleListBean item) {
        // Positions shift after the removal, so the full redraw rebinds every later row and gives
        // its click handlers the new position.
        list.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Keeps the passed list by reference and redraws every row, so the click handlers capture
     * positions in the new list.
     */
    public void setList3(List<NewPersonalBean.DataBean.ArticleListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private onShareClickListener onShareClickListener;

    public void setOnShareClickListener(NewMyShareFinanceAdapter.onShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    private onItemClickistener onItemClickistener;

    public void setOnItemClickistener(NewMyShareFinanceAdapter.onItemClickistener onItemClickistener) {
        this.onItemClickistener = onItemClickistener;
    }

    private onCollClickListener onCollClickListener;

    public void setOnCollClickListener(NewMyShareFinanceAdapter.onCollClickListener onCollClickListener) {
        this.onCollClickListener = onCollClickListener;
    }

    private onCommentClickListener onCommentClickListener;

    public void setOnCommentClickListener(NewMyShareFinanceAdapter.onCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    private onLikeClickListener onLikeClickListener;

    public void setOnLikeClickListener(NewMyShareFinanceAdapter.onLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    private onAttendClickListener onAttendClickListener;

    public void setOnAttendClickListener(onAttendClickListener onAttendClickListener) {
        this.onAttendClickListener = onAttendClickListener;
    }

    private int jumpPosition;
    private Drawable drawableNo;
    private Drawable drawableYes;
    private Drawable drawableNoColl;
    private Drawable drawableYesColl;
    private Drawable jia;
    private Drawable drawableNoZan;
    private Drawable drawableYesZan;
    private Long simapleCustmerId = 100l;
    private String customerId;

    /**
     * No context is taken here. It is read from the parent in onCreateViewHolder, which always
     * runs before a holder is bound.
     */
    public NewMyShareFinanceAdapter(String customerId, List<NewPersonalBean.DataBean.ArticleListBean> list) {
        this.customerId = customerId;
        this.list = list;
    }

    @NonNull
    @Override
    public NewMyShareFinanceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stores the parent's context in the shared field that binding later uses for Glide and
        // resource lookups.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_share, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull NewMyShareFinanceAdapter.ViewHolder holder, final int position) {
        // Each bind reads from the current list, so changes made by setList3 or removeData show
        // after the redraw those methods trigger.
        NewPersonalBean.DataBean.ArticleListBean articListBean = list.get(position);
        RequestOptions options = new RequestOptions()
                .circleCrop();
        // Counts are written as strings. The like label shows clickNum, and the like tap later
        // parses this text back to an int.
        holder.mTvClubComment.setText("" + articListBean.getCommentNum());
        holder.mTvClubLove.setText("" + articListBean.getClickNum());
        holder.mTvTime.setText(articListBean.getShowTime());
        holder.mTvName.setText(articListBean.getNickname());
        holder.mTvContentEveryNew.setText(articListBean.getContent());
        // The placeholder shows while the avatar loads, and circleCrop from the options makes the
        // image round.
        Glide.with(context)
                .load(articListBean.getHeadImage())
                .apply(options)
                .placeholder(R.drawable.rc_picture_icon_data_error)
                .into(holder.mIvHead);
        drawableNoZan = context.getResources().getDrawable(R.mipmap.new_zan_no);
        drawableYesZan = context.getResources().getDrawable(R.mipmap.new_zan_yes);
        // A hasLike of 0 shows the empty icon, and any other value shows the filled one.
        if (articListBean.getHasLike() == 0) {
            holder.mTvClubLove.setCompoundDrawablesWithIntrinsicBounds(drawableNoZan, null, null, null);
        } else {
            holder.mTvClubLove.setCompoundDrawablesWithIntrinsicBounds(drawableYesZan, null, null, null);
        }
        // A fresh image adapter and non-scrolling horizontal layout are made on every bind; rows
        // without images have their image adapter cleared.
        if (articListBean.getShowImages() != null) {
            NewClubShowImagesAdapter newClubShowImagesAdapter = new NewClubShowImagesAdapter(1);
            // canScrollHorizontally returns false, so the strip never scrolls sideways and images
            // wider than the row stay out of view.
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false){
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            holder.rv_cl_img.setLayoutManager(linearLayoutManager);
            newClubShowImagesAdapter.setList3(articListBean.getShowImages());
            holder.rv_cl_img.setAdapter(newClubShowImagesAdapter);
            newClubShowImagesAdapter.notifyDataSetChanged();
        } else {
            // Clearing the adapter stops a recycled holder from still showing the previous
            // article's images.
            holder.rv_cl_img.setAdapter(null);
        }
        // The status label is filled only when customerId is "0". Any other id hides it.
        if ("0".equals(customerId)) { //只是我的当前人登录的客户的id
            // review values 0 and 1 each get their own label and color, and every other value
            // falls to a third.
            if (articListBean.getReview() == 0) {
                holder.tv_share_review.setText("审核中");
                holder.tv_share_review.setTextColor(Color.parseColor("#FFFD9503"));
            } else if (articListBean.getReview() == 1) {
                holder.tv_share_review.setText("已通过");
                holder.tv_share_review.setTextColor(Color.parseColor("#85DC21"));
            } else {
                holder.tv_share_review.setText("未通过");
                holder.tv_share_review.setTextColor(Color.parseColor("#F83D02"));
            }
        } else {
            holder.tv_share_review.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickistener != null) {
                    onItemClickistener.onItemClick(position);
                }
            }
        });

        holder.mTvClubComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentClickListener != null) {
                    onCommentClickListener.onCommentClick(position);
                }
            }
        });
        holder.mTvClubLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless a like listener is set and review equals 1, so articles
                // with any other review value cannot be liked from this row.
                if (onLikeClickListener != null && articListBean.getReview() == 1) {
                    // The count is parsed from the label text. For example, "12" with hasLike 0
                    // becomes "13" with hasLike 1, and a second tap brings it back to "12" and 0.
                    int real = Integer.parseInt("" + holder.mTvClubLove.getText());
                    if (articListBean.getHasLike() == 0) {
                        holder.mTvClubLove.setText("" + (real + 1));
                        // Flipping hasLike on the bean keeps the icon matching when the row is
                        // bound again.
                        articListBean.setHasLike(1);
                        holder.mTvClubLove.setCompoundDrawablesWithIntrinsicBounds(drawableYesZan, null, null, null);
                    } else {
                        holder.mTvClubLove.setText("" + (real - 1));
                        articListBean.setHasLike(0);
                        holder.mTvClubLove.setCompoundDrawablesWithIntrinsicBounds(drawableNoZan, null, null, null);
                    }
                    // The host is told after the local toggle, so it reads the new hasLike from
                    // the bean.
                    onLikeClickListener.onLikeClick(position);
                }
            }
        });
        // The dots icon changes nothing locally. It only reports the row position to the share
        // listener.
        holder.iv_dian_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an article's id changes when rows before it are removed
        // by removeData.
        return position;
    }

    /**
     * Caches the row's views once per inflated layout. mTvClubComment is an EditText that here
     * only shows the comment count and takes taps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHead;
        private TextView mTvName;
        private TextView mTvTime;
        private TextView mTvContentEveryNew;
        private ImageView iv_dian_article;
        private TextView mTvClubLove;
        private EditText mTvClubComment;
        private RecyclerView rv_cl_img;
        private TextView tv_share_review;

        public ViewHolder(@NonNull View view) {
            super(view);
            mIvHead = (ImageView) view.findViewById(R.id.iv_head);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvContentEveryNew = (TextView) view.findViewById(R.id.tv_content_every_new);
            mTvClubLove = (TextView) view.findViewById(R.id.tv_club_love);
            mTvClubComment = view.findViewById(R.id.tv_club_comment);
            tv_share_review = view.findViewById(R.id.tv_share_review);
            iv_dian_article = (ImageView) view.findViewById(R.id.iv_dian_article);
            rv_cl_img = view.findViewById(R.id.rv_cl_img);
        }
    }

    public interface onItemClickistener {
        void onItemClick(int position);
    }

    public interface onAttendClickListener {
        void onAttendClick(int position);
    }

    public interface onCollClickListener {
        void onCollClick(int position);
    }

    public interface onCommentClickListener {
        void onCommentClick(int position);
    }

    public interface onLikeClickListener {
        void onLikeClick(int position);
    }

    public interface onShareClickListener {
        void onShareClick(int position);
    }
}
