/*
 * Binds article cards built from NewClubHotNewsBean article entries. Each card shows the author's
 * avatar, name and time, the title and content, counts of comments, collects and likes, a follow
 * button and preview images through a nested NewClubShowImagesAdapter. A follow, like or collect
 * tap flips the matching 0/1 flag (and count) on the bean itself, redraws the row and reports the
 * position. Because the beans are updated in place, later rebinds read the new state from them.
 * These three taps act only when their listener has been set. Item, comment and share taps only
 * forward the position, while an avatar tap opens PersonalMyActivity directly.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.my.newactivity.PersonalMyActivity;

import java.util.List;

public class NewClubShareFinanceAdapter extends RecyclerView.Adapter<NewClubShareFinanceAdapter.ViewHolder> {
    private Context context;
    private List<NewClubHotNewsBean.DataBean.ArticListBean> list;
    private onItemClickistener onItemClickistener;
    private int jumpPosition;

    private onLikeClickListener onLikeClickListener;
    private onCollClickListener onCollClickListener;
    private onCommentClickListener onCommentClickListener;
    private onShareClickListener onShareClickListener;
    private onAttendClickListener onAttendClickListener;
    /**
     * These drawables are re-read from resources on every bind and shared by all rows, so the
     * click handlers use whatever the latest bind loaded.
     */
    private Drawable drawableNoColl;
    private Drawable drawableYesColl;
    private Drawable drawableNoZan;
    private Drawable drawableYesZan;
    private Long simapleCustmerId = 100l;
    private Drawable drawableNo;
    private Drawable drawableYes;
    private Drawable jia;

    /**
     * The list is kept by reference, so removeData and addData change the caller's list too.
     */
    public NewClubShareFinanceAdapter(List<NewClubHotNewsBean.DataBean.ArticListBean> list) {
        this.list = list;
    }

    public void removeData(NewClubHotNewsBean.DataBean.ArticListBean articListBean) {
        // Removes the first element equal to the argument, then redraws every row because its
        // index is not known here.
        list.remove(articListBean);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end and shows it as an inserted last row; position is not used.
     */
    public void addData(NewClubHotNewsBean.DataBean.ArticListBean articListBean, int position) {
        list.add(articListBean);
        notifyItemInserted(list.size() - 1);
    }

    //创建自己的接口
    public interface onShareClickListener {
        // 定义一个分享监听
        void onShareClick(int position);
    }

    //创建自己的接口
    public interface onItemClickistener {
        // 定义一个选中监听
        void onItemClick(int position);
    }

    //关注的点击事件
    public interface onAttendClickListener {
        void onAttendClick(int position);
    }

    //收藏的点击事件
    public interface onCollClickListener {
        void onCollClick(int position);
    }

    //点赞的点击事件
    public interface onLikeClickListener {
        void onLikeClick(int position);
    }

    //点击评论的点击事件
    public interface onCommentClickListener {
        void onCommentClick(int position);
    }


    public void setOnShareClickListener(onShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public void setOnItemClickistener(onItemClickistener onItemClickistener) {
        this.onItemClickistener = onItemClickistener;
    }

    public void setOnCollClickListener(onCollClickListener onCollClickListener) {
        this.onCollClickListener = onCollClickListener;
    }

    public void setOnCommentClickListener(onCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public void setOnLikeClickListener(onLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    public void setOnAttendClickListener(onAttendClickListener onAttendClickListener) {
        this.onAttendClickListener = onAttendClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_every_share, parent, false);
        //创建一个ViewHolder
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Swaps in a new list without copying; later removeData and addData act on this list.
     */
    public void setList3(List<NewClubHotNewsBean.DataBean.ArticListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Every view state is written from the bean on each bind, because a recycled holder still
        // carries the previous article's text, icons and listeners.
        final NewClubHotNewsBean.DataBean.ArticListBean articListBean = list.get(position);
        RequestOptions options = new RequestOptions()
                .circleCrop();// 图片圆形化

        holder.mIvErveyNewIcon.setText(articListBean.getPlateName());
        // Counts are written as plain integers so the like and collect handlers can parse them
        // back from the labels.
        holder.mTvClubComment.setText(articListBean.getParentCommentCount() + "");
        holder.mTvClubCollect.setText(articListBean.getCollectNum() + "");
        holder.mTvClubLove.setText(articListBean.getClickNum() + "");
        holder.tv_club_share.setText("分享");
        holder.mTvTime.setText(articListBean.getShowTime());
        holder.mTvName.setText(articListBean.getNickname());
        holder.mTvContentEveryNew.setText(articListBean.getContent());
        holder.mTvTitleEveryNew.setText(articListBean.getTitle());
        //头像
        Glide.with(context).load(articListBean.getHeadImage()).apply(options)
                .placeholder(R.drawable.rc_picture_icon_data_error).into(holder.mIvHead);

        drawableNoColl = context.getResources().getDrawable(R.mipmap.new_collect_no);
        drawableYesColl = context.getResources().getDrawable(R.mipmap.new_collect_yes);
        drawableNoZan = context.getResources().getDrawable(R.mipmap.new_zan_no);
        drawableYesZan = context.getResources().getDrawable(R.mipmap.new_zan_yes);

        //获取关注的两种状态
        drawableNo = context.getDrawable(R.drawable.shape_attend);
        drawableYes = context.getDrawable(R.drawable.shape_next_page);

        //加
        jia = context.getDrawable(R.drawable.ic_baseline_add_24);
        // 判断状态是否为0，1来设置关注
        if (articListBean.getHasFollow() == 0) {
            holder.tv_attention_topic.setText("关注");
            holder.rl_attend.setBackground(drawableYes);
            holder.tv_attention_topic.setTextColor(Color.parseColor("#fffbaa00"));
            holder.tv_attention_topic.setCompoundDrawablesWithIntrinsicBounds(jia, null, null, null);
        } else {
            holder.tv_attention_topic.setText("已关注");
            holder.rl_attend.setBackground(drawableNo);
            holder.tv_attention_topic.setTextColor(Color.parseColor("#A8A7AC"));
            holder.tv_attention_topic.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // 判断状态是否为0,1来决定收藏的颜色
        if (articListBean.getHasCollect() == 0) {
            holder.mTvClubCollect.setCompoundDrawablesWithIntrinsicBounds(drawableNoColl, null, null, null);
        } else {
            holder.mTvClubCollect.setCompoundDrawablesWithIntrinsicBounds(drawableYesColl, null, null, null);
        }

        //判断状态是否为0,1来决定点赞的颜色
        if (articListBean.getHasLike() == 0) {
            holder.mTvClubLove.setCompoundDrawablesWithIntrinsicBounds(drawableNoZan, null, null, null);
        } else {
            holder.mTvClubLove.setCompoundDrawablesWithIntrinsicBounds(drawableYesZan, null, null, null);
        }

        // Both labels are hidden on every row, whatever the bean holds.
        holder.mIvErveyNewIcon.setVisibility(View.GONE);
        //隐藏购买一本书的布局
        holder.tv_to_buy.setVisibility(View.GONE);

        // recycleview的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickistener != null) {
                    onItemClickistener.onItemClick(position);
                }
            }
        });

        //关注的点击事件
        holder.tv_attention_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAttendClickListener != null) {
                    // The listener is called before the flag is flipped, so it reads the bean's
                    // pre-tap hasFollow. The like and collect handlers call theirs after flipping.
                    onAttendClickListener.onAttendClick(position);
                    if (articListBean.getHasFollow() == 0) {
                        holder.tv_attention_topic.setText("已关注");
                        holder.rl_attend.setBackground(drawableNo);
                        // Writing the flag back to the bean keeps the new state through the full
                        // redraw below and any later rebind.
                        articListBean.setHasFollow(1);
                        holder.tv_attention_topic.setTextColor(Color.parseColor("#A8A7AC"));
                        holder.tv_attention_topic.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        ToastUtil.show(context, "关注成功",1000);
                    } else {
                        holder.tv_attention_topic.setText("关注");
                        holder.rl_attend.setBackground(drawableYes);
                        articListBean.setHasFollow(0);
                        holder.tv_attention_topic.setTextColor(Color.parseColor("#fffbaa00"));
                        holder.tv_attention_topic.setCompoundDrawablesWithIntrinsicBounds(jia, null, null, null);
                        ToastUtil.show(context, "取消关注成功",1000);
                    }
                    //状态刷新
                    notifyDataSetChanged();
                }
            }
        });

        //这是点击头像完全可以跳
        holder.mIvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's page whether or not any listener is set.
                Intent intent = new Intent(context, PersonalMyActivity.class);
                intent.putExtra("customerId", articListBean.getCustomerId());
                context.startActivity(intent);
            }
        });

        //点赞的点击事件
        holder.mTvClubLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onLikeClickListener != null) {
                    // The current count comes from the label and is kept in the bean, so a rebound
                    // row shows it. A non-numeric label makes parseInt throw.
                    String s = "" + holder.mTvClubLove.getText();
                    int i = Integer.parseInt(s);
                    // For example, label 12 with hasLike 0 becomes 13 with hasLike 1, and a second
                    // tap returns it to 12 with hasLike 0.
                    if (articListBean.getHasLike() == 0) {
                        holder.mTvClubLove.setText((i + 1) + "");
                        articListBean.setClickNum(i + 1);
                        articListBean.setHasLike(1);
                        holder.mTvClubLove.setCompoundDrawablesWithIntrinsicBounds(drawableYesZan, null, null, null);
                    } else {
                        holder.mTvClubLove.setText((i - 1) + "");
                        articListBean.setClickNum(i - 1);
                        articListBean.setHasLike(0);
                        holder.mTvClubLove.setCompoundDrawablesWithIntrinsicBounds(drawableNoZan, null, null, null);
                    }
                    // Called after the bean is updated, so the listener sees the new hasLike and
                    // clickNum.
                    onLikeClickListener.onLikeClick(position);
                }
            }
        });

        //收藏的点击
        holder.mTvClubCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCollClickListener != null) {
                    //拿到数量
                    String s = "" + holder.mTvClubCollect.getText();
                    int i = Integer.parseInt(s);
                    if (articListBean.getHasCollect() == 0) {
                        holder.mTvClubCollect.setCompoundDrawablesWithIntrinsicBounds(drawableYesColl, null, null, null);
                        holder.mTvClubCollect.setText((i + 1) + "");
                        articListBean.setCollectNum(i + 1);
                        articListBean.setHasCollect(1);
                    } else {
                        holder.mTvClubCollect.setCompoundDrawablesWithIntrinsicBounds(drawableNoColl, null, null, null);
                        holder.mTvClubCollect.setText((i - 1) + "");
                        articListBean.setCollectNum(i - 1);
                        articListBean.setHasCollect(0);
                    }
                    // Called after the bean is updated, so the listener sees the new hasCollect
                    // and collectNum.
                    onCollClickListener.onCollClick(position);
                }
            }
        });

        //评论框的点击事件
        holder.mTvClubComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentClickListener != null) {
                    onCommentClickListener.onCommentClick(position);
                }
            }
        });

        //点击分享的点击事件
        holder.tv_club_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(position);
                }
            }
        });

        //----------下面是图片排列------------
        if (articListBean.getShowImages() != null) {
            // Payment type 1 lets every thumbnail in the nested adapter open the viewer, whatever
            // the stored preference value.
            NewClubShowImagesAdapter picAdapter = new NewClubShowImagesAdapter(1);
            // Horizontal scrolling is turned off, so the strip stays fixed; the nested adapter
            // never shows more than three images.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            holder.mRvClImg.setLayoutManager(linearLayoutManager);
            picAdapter.setList3(articListBean.getShowImages());
            holder.mRvClImg.setAdapter(picAdapter);
            picAdapter.notifyDataSetChanged();
        } else {
            // A recycled row drops the images of the article it showed before.
            holder.mRvClImg.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id follows the index and not the article.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View mViewView;
        private ImageView mIvHead;
        private TextView mTvName;
        private ImageView mIvVip;
        private TextView mTvTime;
        private ImageView mIvSelected;
        private TextView mTvTitleEveryNew;
        private TextView mTvContentEveryNew;
        private RecyclerView mRvClImg;
        private TextView mIvErveyNewIcon;
        private RelativeLayout mRlClub;
        private TextView mTvClubCollect;
        private TextView mTvClubLove;
        private EditText mTvClubComment;
        private TextView mTvMyComment;
        private TextView tv_to_buy;
        private TextView tv_club_share;
        private ImageView iv_background_ah;
        private TextView tv_attention_topic;
        private RelativeLayout rl_attend;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mViewView = itemView.findViewById(R.id.view_view);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
            mIvVip = itemView.findViewById(R.id.iv_vip);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mIvSelected = itemView.findViewById(R.id.iv_selected);
            mTvTitleEveryNew = itemView.findViewById(R.id.tv_title_every_new);
            mTvContentEveryNew = itemView.findViewById(R.id.tv_content_every_new);
            mRvClImg = itemView.findViewById(R.id.rv_cl_img);
            mIvErveyNewIcon = itemView.findViewById(R.id.iv_ervey_new_icon);
            mRlClub = itemView.findViewById(R.id.rl_club);
            mTvClubCollect = itemView.findViewById(R.id.tv_club_collect);
            mTvClubLove = itemView.findViewById(R.id.tv_club_love);
            mTvClubComment = itemView.findViewById(R.id.tv_club_comment);
            tv_club_share = itemView.findViewById(R.id.tv_club_share);
            mTvMyComment = itemView.findViewById(R.id.tv_my_comment);
            tv_to_buy = itemView.findViewById(R.id.tv_to_buy);
            iv_background_ah = itemView.findViewById(R.id.iv_background_ah);
            tv_attention_topic = itemView.findViewById(R.id.tv_attention_topic);
            rl_attend = itemView.findViewById(R.id.rl_attend);
        }
    }
}
