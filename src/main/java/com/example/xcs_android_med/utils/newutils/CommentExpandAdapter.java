/*
 * Expandable-list adapter that shows article comments as groups, with up to two replies under each
 * as children. It keeps a reference to the caller's comment list and mutates that same list when
 * comments or replies are added or removed, then calls notifyDataSetChanged so the list redraws.
 * When replies exist, group rows hand their time and reply controls to the last visible child row.
 * Taps are reported through like, reply and view-all callbacks typed from NewClubCommentsAdapter,
 * each receiving only the group position.
 */
package com.example.xcs_android_med.utils.newutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubCommentsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 俱乐部文章详情页 一级二级评论 adapter
 * 父数据源   被回复者 内容 时间 点赞人数
 * 孩子数据源 回复者  内容 时间
 */

public class CommentExpandAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "CommentExpandAdapter";
    /**
     * This is the same list object the caller passes in, so changes made here are visible to the
     * caller and the reverse; it must not be null, because getGroupCount calls size() on it
     * directly.
     */
    private List<NewClubArticleDetailBean.DataBean.ParentCommentListBean> commentBeanList;
    private Context context;
    /**
     * Both like icons are reloaded on every getGroupView call and read later by the like click
     * handler.
     */
    private Drawable drawableNo;
    private Drawable drawableYes;
    /**
     * All three callbacks are optional, and each click checks for null before calling them.
     */
    private NewClubCommentsAdapter.onLikeClickListener onLikeClickListener;
    private NewClubCommentsAdapter.onReplyClickListener onReplyClickListener;
    private NewClubCommentsAdapter.onItemClickListener onItemClickListener;

    public void setOnLikeClickListener(NewClubCommentsAdapter.onLikeClickListener onLikeClickListener){
        this.onLikeClickListener = onLikeClickListener;
    }

    public void setOnReplyClickListener(NewClubCommentsAdapter.onReplyClickListener onReplyClickListener){
        this.onReplyClickListener = onReplyClickListener;
    }

    public void setOnItemClickListener(NewClubCommentsAdapter.onItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public CommentExpandAdapter(Context context, List<NewClubArticleDetailBean.DataBean.ParentCommentListBean> commentBeanList) {
        this.context = context;
        this.commentBeanList = commentBeanList;
    }

    /**
     * 返回组的数量。
     */
    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    /**
     * 某个组中显示的子项数量，最多两条。
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a null or empty reply list, 1 for exactly one reply, and 2 otherwise.
        // Any later replies are never shown.
        if (commentBeanList.get(groupPosition).getSonCommentList()==null || commentBeanList.get(groupPosition).getSonCommentList().isEmpty()){
            return 0;
        }else if(commentBeanList.get(groupPosition).getSonCommentList().size() == 1){
            return 1;
        }else{
            return 2;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the full reply list rather than the capped count, so it works for any
        // childPosition below getChildrenCount.
        return commentBeanList.get(groupPosition).getSonCommentList().get(childPosition);
    }

    /**
     * 组ID即组的位置。
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 通过结合以下因素返回子儿童的ID组ID和儿童ID。
     * 必须是唯一的儿童，包括在内组。儿童ID必须是唯一的只有在一组。
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // getCombinedChildId packs the group and child ids into one long that stays unique across
        // all groups, as ExpandableListView requires.
        return getCombinedChildId(groupPosition, childPosition);
    }

    /**
     * 如果组ID和子ID是稳定的
     * 在与hasStableIds()之后更改后仍然是相同的底层数据更改通知
     * notifyDataSetChanged()返回true。
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Whether the child at the specified position is selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 在指定位置添加一条评论数据
     * @param parentComment 评论数据
     * @param position 插入位置
     */
    public void addTheCommentData(NewClubArticleDetailBean.DataBean.ParentCommentListBean parentComment,int position) {
        // Null is rejected before anything changes; an out-of-range position makes List.add throw
        // IndexOutOfBoundsException instead, for example position 5 on a list of 3.
        if (parentComment == null){
            throw new IllegalArgumentException("\u8bc4\u8bba\u6570\u636e\u4e3a\u7a7a!");
        }
        commentBeanList.add(position,parentComment);
        // notifyDataSetChanged makes the list re-query the counts and rebind its visible rows.
        notifyDataSetChanged();
    }

    /**
     * 添加最新的一条回复数据 到第一条数据
     * @param sonCommentListBean 回复数据
     */
    public void addTheReplyData(NewClubArticleDetailBean.DataBean.ParentCommentListBean.SonCommentListBean sonCommentListBean,int groupPosition) {
        if (sonCommentListBean == null){
            throw new IllegalArgumentException("\u56de\u590d\u6570\u636e\u4e3a\u7a7a!");
        }
        // Inserting at index 0 puts the newest reply first, so it is among the two replies that
        // getChildrenCount lets the list show.
        if (commentBeanList.get(groupPosition).getSonCommentList()!= null){
            commentBeanList.get(groupPosition).getSonCommentList().add(0,sonCommentListBean);
        }else{
            // A group without a reply list gets a fresh one-element list, so later inserts take
            // the first branch.
            List<NewClubArticleDetailBean.DataBean.ParentCommentListBean.SonCommentListBean> list = new ArrayList<>();
            list.add(sonCommentListBean);
            commentBeanList.get(groupPosition).setSonCommentList(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 移除数据中的评论数据
     * @param parentComment 评论数据
     */
    public void removeTheCommentData(NewClubArticleDetailBean.DataBean.ParentCommentListBean parentComment) {
        if (parentComment == null){
            throw new IllegalArgumentException("\u8bc4\u8bba\u6570\u636e\u4e3a\u7a7a!");
        }
        // List.remove(Object) removes only the first element equal to the argument; if none
        // matches, the list stays as it is but the refresh still runs.
        commentBeanList.remove(parentComment);
        notifyDataSetChanged();
    }

    // 这个方法返回一个视图对象显示一个组你的名单中指定的组位置
    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        drawableNo = context.getResources().getDrawable(R.mipmap.new_dianzan_no);
        drawableYes = context.getResources().getDrawable(R.mipmap.new_dianzan_yes);
        GroupHolder groupHolder = null;
        // View-holder pattern: a new row is inflated and its holder stored as the tag only when no
        // recycled view is given; otherwise the cached holder is reused, so each visible field
        // below must be set again on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, viewGroup, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // A copy the anonymous click listener can capture, since groupHolder is reassigned and so
        // is not effectively final.
        GroupHolder finalGroupHolder = groupHolder;
        // A null or empty list skips the binding, but the click listeners below are still
        // attached.
        if (commentBeanList != null && commentBeanList.size() != 0){
            //判断是否点赞 , 设置点赞时的颜色
            if (commentBeanList.get(groupPosition).getHasLike()==0){
                groupHolder.iv_like.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableNo,null);
                groupHolder.iv_like.setTextColor(Color.parseColor("#aaaaaa"));
            }else {
                groupHolder.iv_like.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableYes,null);
                groupHolder.iv_like.setTextColor(Color.parseColor("#FD9503"));
            }
            Glide.with(context).load(commentBeanList.get(groupPosition).getHeadImage()).error(R.drawable.rc_picture_icon_data_error).centerCrop().into(groupHolder.iv_comment_head_parent);
            groupHolder.tv_name.setText(commentBeanList.get(groupPosition).getNickname());
            groupHolder.tv_time.setText(commentBeanList.get(groupPosition).getShowTime());
            groupHolder.tv_content.setText(commentBeanList.get(groupPosition).getContent());
            // The count is stored as text, which the click handler later parses back into an
            // integer.
            groupHolder.iv_like.setText(""+commentBeanList.get(groupPosition).getClickNum());
            // With replies present, the group's time and reply controls are hidden, because the
            // last visible child row shows them instead.
            if (commentBeanList.get(groupPosition).getSonCommentList() != null && !commentBeanList.get(groupPosition).getSonCommentList().isEmpty()) {
                groupHolder.view_group.setVisibility(View.GONE);
                groupHolder.tv_time.setVisibility(View.GONE);
                groupHolder.tv_comment_reply.setVisibility(View.GONE);
            } else {
                groupHolder.tv_comment_reply.setVisibility(View.VISIBLE);
                groupHolder.view_group.setVisibility(View.VISIBLE);
                groupHolder.tv_time.setVisibility(View.VISIBLE);
                groupHolder.tv_comment_reply.setVisibility(View.VISIBLE);
            }
        }
        // A new listener is set on every bind, so a recycled row reports its current group
        // position rather than the one it was first built for.
        groupHolder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the count currently shown; text that is not an integer makes
                // Integer.parseInt throw NumberFormatException.
                int likeNums = Integer.parseInt(finalGroupHolder.iv_like.getText()+"");
                // Toggle example: text 12 with hasLike 0 becomes 13 with hasLike 1, and a second
                // tap turns it back to 12 and 0. Only hasLike is written to the model here.
                if (commentBeanList.get(groupPosition).getHasLike()==0){
                    //修改Cell的状态.
                    finalGroupHolder.iv_like.setText((likeNums+1)+"");
                    finalGroupHolder.iv_like.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableYes,null);
                    commentBeanList.get(groupPosition).setHasLike(1);
                    finalGroupHolder.iv_like.setTextColor(Color.parseColor("#FD9503"));
                }else {
                    finalGroupHolder.iv_like.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableNo,null);
                    finalGroupHolder.iv_like.setText((likeNums-1)+"");
                    commentBeanList.get(groupPosition).setHasLike(0);
                    finalGroupHolder.iv_like.setTextColor(Color.parseColor("#aaaaaa"));
                }
                // The listener runs after the local toggle, so it sees the model's new hasLike
                // value.
                if (onLikeClickListener!=null){
                    onLikeClickListener.onLikeClick(groupPosition);
                }
            }
        });

        groupHolder.tv_comment_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyClickListener!=null){
                    onReplyClickListener.onReplyClick(groupPosition);
                }
            }
        });

        return convertView;
    }

    // 这个方法返回一个视图对象显示一个组你的名单中指定的child位置的组位置
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {
        ChildHolder childHolder = null;
        // Same view-holder reuse as the group rows, using the reply row layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout, viewGroup, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        if (commentBeanList != null){
            List<NewClubArticleDetailBean.DataBean.ParentCommentListBean.SonCommentListBean> sonCommentList = commentBeanList.get(groupPosition).getSonCommentList();
            if (sonCommentList != null && sonCommentList.size() != 0) {
                // The parent nickname goes into tv_is_replyed and the son nickname into tv_name,
                // each followed by a colon.
                String hostName = sonCommentList.get(childPosition).getParentNickname();
                String clientName = sonCommentList.get(childPosition).getSonNickname();
                if (!TextUtils.isEmpty(hostName)){
                    childHolder.tv_name.setText(clientName+":");
                }
                if (!TextUtils.isEmpty(hostName)){
                    childHolder.tv_is_replyed.setText(hostName+":");
                }
                childHolder.tv_comment_time_parent.setText(sonCommentList.get(childPosition).getShowTime()+"");

                // Only the last visible reply shows the time, the reply button and the view-all
                // link: the single reply, or the second of two or more.
                if (sonCommentList.size() == 1){
                    childHolder.tv_check_all_comment.setVisibility(View.VISIBLE);
                    childHolder.tv_comment_reply.setVisibility(View.VISIBLE);
                    childHolder.tv_comment_time_parent.setVisibility(View.VISIBLE);
                }else{
                    if (childPosition == 1){
                        childHolder.tv_check_all_comment.setVisibility(View.VISIBLE);
                        childHolder.tv_comment_reply.setVisibility(View.VISIBLE);
                        childHolder.tv_comment_time_parent.setVisibility(View.VISIBLE);
                    }else{
                        childHolder.tv_check_all_comment.setVisibility(View.GONE);
                        childHolder.tv_comment_reply.setVisibility(View.GONE);
                        childHolder.tv_comment_time_parent.setVisibility(View.GONE);
                    }
                }
                childHolder.tv_content.setText(commentBeanList.get(groupPosition).getSonCommentList().get(childPosition).getContent());
            }
        }


        // A reply tap on a child reports the group position, the same value a group-row reply tap
        // sends, so the callback cannot tell which reply was tapped.
        childHolder.tv_comment_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyClickListener!=null){
                    onReplyClickListener.onReplyClick(groupPosition);
                }
            }
        });

        // The view-all link passes the group position to the item callback.
        childHolder.tv_check_all_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClickListener(groupPosition);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the group row's views once per inflated row, so rebinding avoids repeated
     * findViewById lookups; iv_like is a TextView that holds the like count and its icon.
     */
    private class GroupHolder {
        private TextView tv_name, tv_time, tv_content, iv_like, tv_comment_reply;

        private ImageView iv_comment_head_parent;

        private View view_group;

        public GroupHolder(View v) {
            tv_comment_reply = (TextView) v.findViewById(R.id.tv_comment_reply);
            tv_content = (TextView) v.findViewById(R.id.tv_comment_content_parent);
            tv_name = (TextView) v.findViewById(R.id.tv_comment_name_parent);
            tv_time = (TextView) v.findViewById(R.id.tv_comment_time_parent);
            iv_like = (TextView) v.findViewById(R.id.tv_comment_zan);
            iv_comment_head_parent = (ImageView) v.findViewById(R.id.iv_comment_head_parent);
            view_group = v.findViewById(R.id.view_group);
        }
    }

    /**
     * Caches the reply row's views; tv_name is bound to the tv_is_reply id.
     */
    private class ChildHolder {
        private TextView tv_name, tv_is_replyed, tv_content,tv_check_all_comment,tv_comment_reply,tv_comment_time_parent;


        public ChildHolder(View v) {
            tv_name = (TextView) v.findViewById(R.id.tv_is_reply);
            tv_is_replyed = (TextView) v.findViewById(R.id.tv_is_replyed);
            tv_content = (TextView) v.findViewById(R.id.tv_reply_content);
            tv_check_all_comment = (TextView) v.findViewById(R.id.tv_check_all_comment);
            tv_comment_reply = (TextView) v.findViewById(R.id.tv_comment_reply);
            tv_comment_time_parent = (TextView) v.findViewById(R.id.tv_comment_time_parent);
        }
    }

    public interface onLikeClickListener {
        void onLikeClick(int groupPosition);
    }

    public interface onReplyClickListener {
        void onReplyClick(int groupPosition);
    }

    public interface onItemClickListener {
        void onItemClickListener(int groupPosition);
    }
}
