/*
 * Binds a list of reply records to rows that show the author's avatar, name, the question text,
 * the reply time, the reply text and a like count with an on/off icon. Data comes in through the
 * constructor or setList3, which replaces the list and redraws every row. Tapping a row opens
 * QuestionDetailActivity directly with the article id. Taps on the dots icon and on the like label
 * go to listeners the host sets, together with the row's bind-time position. A like tap updates
 * the label, the icon and the bean first, then tells the like listener, so the host only has to
 * send the change on.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewPersonalBean;
import com.example.xcs_android_med.view.club.activity.QuestionDetailActivity;
import com.example.xcs_android_med.view.learningcenter.utils.EnterTextView;

import java.util.ArrayList;

public class NewMyReplyQuestionAdapter extends RecyclerView.Adapter<NewMyReplyQuestionAdapter.ViewHolder> {
    /**
     * Set by the constructor and used to inflate rows, load avatars and start the detail screen.
     * startActivity is called without a new-task flag, so the call relies on this being an
     * Activity context.
     */
    private Context context;
    private ArrayList<NewPersonalBean.DataBean.ArticleListBean> list;

    /**
     * Keeps the passed list by reference and redraws every row. Later edits to that same list show
     * up only after another notify.
     */
    public void setList3(ArrayList<NewPersonalBean.DataBean.ArticleListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    private onShareClickListener onShareClickListener;

    public void setOnShareClickListener(NewMyReplyQuestionAdapter.onShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    private onLikeClickListener onLikeClickListener;

    public void setOnLikeClickListener(NewMyReplyQuestionAdapter.onLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    /**
     * Both fields are reloaded from the same two resources on every bind. Click handlers use
     * whichever pair was loaded last.
     */
    private Drawable drawableNoZan;
    private Drawable drawableYesZan;

    public NewMyReplyQuestionAdapter(Context context, ArrayList<NewPersonalBean.DataBean.ArticleListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_reply_position, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is the adapter position at bind time. The listeners below capture it and keep
        // reporting that value until the row is bound again.
        NewPersonalBean.DataBean.ArticleListBean articleListBean = list.get(position);
        // circleCrop makes Glide show the avatar as a circle.
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(context)
                .load(articleListBean.getHeadImage())
                .apply(options)
                .into(holder.mIvHeadPutPosition);
        //姓名
        holder.mTvNameNewPutQuestion.setText(articleListBean.getNickname());
        //内容
        holder.mTvContentNewPutQuestion.setText("" + articleListBean.getArticleContent());
        //时间
        holder.mTvTimePutQuestion.setText(articleListBean.getShowTime() + "  回复了问题");
        //回答
        holder.tv_huida.setText(articleListBean.getCommentContent());


        holder.tv_club_love.setText("" + articleListBean.getLikeNum());
        drawableNoZan = context.getResources().getDrawable(R.mipmap.new_zan_no);
        drawableYesZan = context.getResources().getDrawable(R.mipmap.new_zan_yes);
        // A hasLike of 0 means not liked and shows the empty icon. Any other value counts as
        // liked.
        if (articleListBean.getHasLike() == 0) {
            holder.tv_club_love.setCompoundDrawablesWithIntrinsicBounds(drawableNoZan, null, null, null);
        } else {
            holder.tv_club_love.setCompoundDrawablesWithIntrinsicBounds(drawableYesZan, null, null, null);
        }
        holder.rl_wenti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the question detail screen for this row's article whether or not any host
                // listener is set.
                Intent intent=new Intent(context, QuestionDetailActivity.class);
                intent.putExtra("articleId",articleListBean.getArticleId());
                context.startActivity(intent);
            }
        });
        holder.iv_dian_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(position);
                }
            }
        });
        holder.tv_club_love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no like listener set, the tap does nothing, so the label, the icon and the
                // bean all stay unchanged.
                if (onLikeClickListener != null) {
                    // The current count is parsed back from the label, which holds the plain
                    // integer written at bind or by earlier taps. For example, label 7 with
                    // hasLike 0 becomes 8 and liked, and a second tap returns it to 7 and not
                    // liked.
                    int times = Integer.parseInt("" + holder.tv_club_love.getText());
                    if (articleListBean.getHasLike() == 0) {
                        holder.tv_club_love.setText("" + (times + 1));
                        // Flipping hasLike and likeNum on the bean keeps the toggle and count
                        // right if this row is rebound.
                        articleListBean.setLikeNum(times + 1);
                        articleListBean.setHasLike(1);
                        holder.tv_club_love.setCompoundDrawablesWithIntrinsicBounds(drawableYesZan, null, null, null);

                    } else {
                        holder.tv_club_love.setText("" + (times - 1));
                        articleListBean.setLikeNum(times - 1);
                        articleListBean.setHasLike(0);
                        holder.tv_club_love.setCompoundDrawablesWithIntrinsicBounds(drawableNoZan, null, null, null);
                    }
                    // The host hears the tap only after the local toggle, so it reads the bean
                    // already flipped.
                    onLikeClickListener.onLikeCLick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHeadPutPosition;
        private TextView mTvNameNewPutQuestion;
        private TextView mTvTimePutQuestion;
        private EnterTextView mTvContentNewPutQuestion;
        private ImageView mIvWenSrcPutQuestion;
        private TextView tv_club_comment;
        private TextView tv_club_love;
        private TextView tv_huida;
        private RelativeLayout rl_wenti;
        private ImageView iv_dian_reply;

        public ViewHolder(@NonNull View view) {
            super(view);
            mIvHeadPutPosition = (ImageView) view.findViewById(R.id.iv_head_put_position);
            mTvNameNewPutQuestion = view.findViewById(R.id.tv_name_new_put_question);
            mTvTimePutQuestion = view.findViewById(R.id.tv_time_put_question);
            mIvWenSrcPutQuestion = view.findViewById(R.id.iv_wen_src_put_question);
            mTvContentNewPutQuestion = view.findViewById(R.id.tv_content_new_put_question);
            tv_huida = view.findViewById(R.id.tv_huida);
            rl_wenti = view.findViewById(R.id.rl_wenti);
            iv_dian_reply = view.findViewById(R.id.iv_dian_reply);
            tv_club_love = view.findViewById(R.id.tv_club_love);
            tv_club_comment = view.findViewById(R.id.tv_club_comment);
        }
    }

    /**
     * Receives the bind-time position of the row whose dots icon was tapped.
     */
    public interface onShareClickListener {
        void onShareClick(int position);
    }

    /**
     * Called after the like label, the icon and the bean have been toggled, with the row's
     * bind-time position.
     */
    public interface onLikeClickListener {
        void onLikeCLick(int position);
    }
}
