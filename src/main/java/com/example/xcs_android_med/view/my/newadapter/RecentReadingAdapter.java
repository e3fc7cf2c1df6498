/*
 * Shows a user's recent-reading records in a RecyclerView, picking a row layout per record and
 * opening a detail screen when a row is tapped. getItemViewType tests each record's
 * getShowAuthorInfo(): it returns the constant three when the value is 1 and two otherwise.
 * RecyclerView hands that value to onCreateViewHolder, which inflates the matching layout and
 * holder class. onBindViewHolder repeats the same test on the same record, so its cast to
 * ViewHolderThree or ViewHolderTwo matches the holder that was created. The constructor keeps the
 * caller's list reference and reads it on every bind and count, so changes to that list need the
 * usual notify calls.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.RecentReadingBean;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.example.xcs_android_med.view.club.activity.QuestionDetailActivity;
import com.example.xcs_android_med.view.club.activity.TopicDetailActivity;

import java.util.ArrayList;

public class RecentReadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Records shown, one row each; an index into this list is the adapter position used by
     * getItemViewType, onBindViewHolder and the row click handler.
     */
    ArrayList<RecentReadingBean.DataBean.ReadRecordListBean> list;
    private Context context;
    /**
     * These five values are the view type codes; onCreateViewHolder compares viewType against
     * them, and any value other than one to four falls to the last branch and inflates
     * item_recent_reading_five.
     */
    private int one = 1;//有图
    private int two = 2;//无图
    private int three = 3;//有头像
    private int four = 4;//图形专题
    private int five = 5;//文字专题
    /**
     * The context is used for layout inflation, Glide image loads and startActivity on row taps.
     */
    public RecentReadingAdapter(ArrayList<RecentReadingBean.DataBean.ReadRecordListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Maps the view type to a layout and holder: 1 to item_recent_reading with ViewHolder, 2 to
     * item_recent_reading_two with ViewHolderTwo, 3 to item_recent_reading_three with
     * ViewHolderThree, 4 to item_recent_reading_four with ViewHolderFour, and anything else to
     * item_recent_reading_five with ViewHolderFive. Inflating with the parent but attachToRoot
     * false gives the row its layout params from the parent, and RecyclerView attaches the view
     * itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == one) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recent_reading, parent, false);
            return new ViewHolder(view);
        } else if (viewType == two) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recent_reading_two, parent, false);
            return new ViewHolderTwo(view);
        } else if (viewType == three) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recent_reading_three, parent, false);
            return new ViewHolderThree(view);
        }else if (viewType == four){
            View view = LayoutInflater.from(context).inflate(R.layout.item_recent_reading_four, parent, false);
            return new ViewHolderFour(view);
        }
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recent_reading_five, parent, false);
            return new ViewHolderFive(view);
        }
    }

    //绑定Item点击事件，设置数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The record is read at the same position getItemViewType used. For example,
        // showAuthorInfo 1 gives type three, so ViewHolderThree was created and the cast below
        // succeeds.
        final RecentReadingBean.DataBean.ReadRecordListBean readRecordListBean = list.get(position);
        if (readRecordListBean.getShowAuthorInfo() == 1) {
            ViewHolderThree viewHolderThree = (ViewHolderThree) holder;
            viewHolderThree.mTvName.setText(readRecordListBean.getNickname());
            // Article content holds HTML, so Html.fromHtml turns the tags into styled text before
            // display; the same getShowTime() string also fills both mTvTime and mTvTimeRecent.
            viewHolderThree.mTvContentRecent.setText(Html.fromHtml(readRecordListBean.getArticleContent()));
            viewHolderThree.mTvTime.setText(readRecordListBean.getShowTime());
            viewHolderThree.mTvTitleRecent.setText(readRecordListBean.getArticleTitle());
            viewHolderThree.mTvTimeRecent.setText(readRecordListBean.getShowTime());
            viewHolderThree.mTvClass.setText(readRecordListBean.getPlateName());
            // Glide loads the avatar from getHeadImage() asynchronously, and a new load into the
            // same mIvHead replaces the earlier request when the holder is reused for another
            // record.
            Glide.with(context).load(readRecordListBean.getHeadImage()).into(viewHolderThree.mIvHead);
        } else if (readRecordListBean.getShowAuthorInfo() != 1) {
            // Rows without author info use the layout that has no name or avatar views, so only
            // content, title, time and plate name are set.
            ViewHolderTwo viewHolderTwo = (ViewHolderTwo) holder;
            viewHolderTwo.mTvContentRecent.setText(Html.fromHtml(readRecordListBean.getArticleContent()));
            viewHolderTwo.mTvTitleRecent.setText(readRecordListBean.getArticleTitle());
            viewHolderTwo.mTvTimeRecent.setText(readRecordListBean.getShowTime());
            viewHolderTwo.mTvClass.setText(readRecordListBean.getPlateName());
        } else if (readRecordListBean.getTopicFlag()) {
            ViewHolderFour viewHolderFour = (ViewHolderFour) holder;
            viewHolderFour.mTvTitleRecent.setText(readRecordListBean.getArticleTitle());
            viewHolderFour.mTvTimeRecent.setText(readRecordListBean.getShowTime());
            viewHolderFour.mTvClass.setText(readRecordListBean.getPlateName());
        } else if (!readRecordListBean.getTopicFlag()) {
            ViewHolderFive viewHolderFive = (ViewHolderFive) holder;
            viewHolderFive.mTvTitleRecent.setText(readRecordListBean.getArticleTitle());
            viewHolderFive.mTvTimeRecent.setText(readRecordListBean.getShowTime());
            viewHolderFive.mTvClass.setText(readRecordListBean.getPlateName());
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mTvContentRecent.setText(readRecordListBean.getArticleContent());
            viewHolder.mTvTitleRecent.setText(readRecordListBean.getArticleTitle());
            viewHolder.mTvTimeRecent.setText(readRecordListBean.getShowTime());
            viewHolder.mTvClass.setText(readRecordListBean.getPlateName());
        }

        // A new listener is set on each bind and replaces the previous one, so a tap acts on the
        // record bound last to this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The plate id chooses the screen: one fixed id opens TopicDetailActivity, a
                // second opens QuestionDetailActivity, and every other plate opens
                // NewClubArticleDetailActivity; all three get the article id under the "articleId"
                // extra.
                if (readRecordListBean.getPlateId().equals("472520357662109697")){//472520357662109697
                    Intent intent = new Intent(context, TopicDetailActivity.class);
                    intent.putExtra("articleId", readRecordListBean.getArticleId());
                    context.startActivity(intent);
                } else if (readRecordListBean.getPlateId().equals("468456679488827404")) {//468456679488827404
                    Intent intent = new Intent(context, QuestionDetailActivity.class);
                    intent.putExtra("articleId", readRecordListBean.getArticleId());
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId", readRecordListBean.getArticleId());
                    context.startActivity(intent);
                }

            }
        });
    }

    /**
     * Example: a record with showAuthorInfo 0 fails the first test and the second returns two, so
     * it is shown with item_recent_reading_two.
     */
    @Override
    public int getItemViewType(int position) {
        // 多布局显示的时候,根据position返回显示的布局类型
        RecentReadingBean.DataBean.ReadRecordListBean bean = list.get(position);
        if (bean.getShowAuthorInfo() == 1) {
            return three;
        }
        if (bean.getShowAuthorInfo() != 1) {
            return two;
        }
        if (bean.getTopicFlag()) {
            return four;
        }
        if (!bean.getTopicFlag()) {
            return five;
        }
        return one;
    }

    //获取Item总数，可直接传入数据集合的size
    @Override
    public int getItemCount() {
        // The size is read from the shared list on each call, so items added to it appear after a
        // notify call.
        return list.size();
    }

    /**
     * Looks up the four text views once by id when the row is created; each holder class reads the
     * same view ids from its own layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTimeRecent;
        private TextView mTvTitleRecent;
        private TextView mTvContentRecent;
        private TextView mTvClass;

        public ViewHolder(View view) {
            super(view);
            mTvTimeRecent = (TextView) view.findViewById(R.id.tv_time_recent);
            mTvTitleRecent = (TextView) view.findViewById(R.id.tv_title_recent);
            mTvContentRecent = (TextView) view.findViewById(R.id.tv_content_recent);
            mTvClass = (TextView) view.findViewById(R.id.tv_class);
        }
    }

    public class ViewHolderTwo extends RecyclerView.ViewHolder {
        private TextView mTvTimeRecent;
        private TextView mTvTitleRecent;
        private TextView mTvContentRecent;
        private TextView mTvClass;

        public ViewHolderTwo(View view) {
            super(view);
            mTvTimeRecent = (TextView) view.findViewById(R.id.tv_time_recent);
            mTvTitleRecent = (TextView) view.findViewById(R.id.tv_title_recent);
            mTvContentRecent = (TextView) view.findViewById(R.id.tv_content_recent);
            mTvClass = (TextView) view.findViewById(R.id.tv_class);
        }
    }

    /**
     * Adds the avatar image, author name and a second time view to the fields the other holders
     * share, matching the views that onBindViewHolder fills for author rows.
     */
    public class ViewHolderThree extends RecyclerView.ViewHolder {
        private TextView mTvTimeRecent;
        private TextView mTvTitleRecent;
        private TextView mTvContentRecent;
        private ImageView mIvHead;
        private TextView mTvName;
        private TextView mTvTime;
        private TextView mTvClass;

        public ViewHolderThree(View view) {
            super(view);
            mTvTimeRecent = (TextView) view.findViewById(R.id.tv_time_recent);
            mIvHead = (ImageView) view.findViewById(R.id.iv_head);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvTitleRecent = (TextView) view.findViewById(R.id.tv_title_recent);
            mTvContentRecent = (TextView) view.findViewById(R.id.tv_content_recent);
            mTvClass = (TextView) view.findViewById(R.id.tv_class);
        }
    }

    /**
     * Looks up only the title, time and plate-name views.
     */
    public class ViewHolderFour extends RecyclerView.ViewHolder {
        private TextView mTvTimeRecent;
        private TextView mTvTitleRecent;
        private TextView mTvClass;

        public ViewHolderFour(View view) {
            super(view);
            mTvTimeRecent = (TextView) view.findViewById(R.id.tv_time_recent);
            mTvTitleRecent = (TextView) view.findViewById(R.id.tv_title_recent);
            mTvClass = (TextView) view.findViewById(R.id.tv_class);
        }
    }

    /**
     * Same three views as ViewHolderFour, read from item_recent_reading_five.
     */
    public class ViewHolderFive extends RecyclerView.ViewHolder {
        private TextView mTvTimeRecent;
        private TextView mTvTitleRecent;
        private TextView mTvClass;

        public ViewHolderFive(View view) {
            super(view);
            mTvTimeRecent = (TextView) view.findViewById(R.id.tv_time_recent);
            mTvTitleRecent = (TextView) view.findViewById(R.id.tv_title_recent);
            mTvClass = (TextView) view.findViewById(R.id.tv_class);
        }
    }
}
