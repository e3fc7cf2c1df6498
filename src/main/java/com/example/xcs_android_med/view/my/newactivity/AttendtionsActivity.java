/*
 * Lists what a user follows in two tabs, users and topics, that share one list and one
 * RecyclerView. flag records the active tab. Switching tabs clears the list, changes flag,
 * requests that kind from the MyFollowPresenter singleton and installs FollowAdapter or
 * FollowTopicAdapter. searchSuccess appends the response and updates the active tab's count label.
 * Tapping a row's follow control sends getAttend for that target and removes the row locally
 * without waiting for a reply.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.view.my.mvp.b.MyFansBean;
import com.example.xcs_android_med.view.my.mvp.b.MyFollowBean;
import com.example.xcs_android_med.view.my.mvp.c.MyFollowContract;
import com.example.xcs_android_med.view.my.mvp.p.MyFollowPresenter;
import com.example.xcs_android_med.view.my.newadapter.personaladapter.FollowAdapter;
import com.example.xcs_android_med.view.my.newadapter.personaladapter.FollowTopicAdapter;

import java.util.ArrayList;

public class AttendtionsActivity extends BaseMvpActivity<AttendtionsActivity, MyFollowPresenter> implements MyFollowContract.MyFollowView, View.OnClickListener {
    private RecyclerView mRvFollow;
    private RelativeLayout rl_back;
    private TextView tv_user;
    private TextView tv_topic;
    private View view_one;
    private View view_two;
    private FollowAdapter followAdapter;
    /**
     * Backs whichever adapter is installed; both adapters are built over this same list, so it is
     * cleared rather than replaced on tab switches.
     */
    private ArrayList<MyFollowBean.DataBean.FollowListBean> list;
    /**
     * Active tab and request type: 1 for users, 2 for topics; searchSuccess also uses it to pick
     * which adapter to notify.
     */
    private int flag = 1;
    /**
     * Assigned only when the topic tab is opened from the user tab, and rebuilt each time that
     * happens.
     */
    private FollowTopicAdapter followTopicAdapter;
    private Long targetId;
    private String customerId;

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        customerId = intent.getStringExtra("customerId");
        // The string "0" is sent as null; any other value goes through as is, and a missing extra
        // (null) also ends up as null.
        if (!"0".equals(customerId)) {
            MyFollowPresenter.getInstance().getClubData(flag, customerId);
        } else {
            MyFollowPresenter.getInstance().getClubData(flag, null);
        }
        mRvFollow = findViewById(R.id.rv_follow);
        tv_user = findViewById(R.id.tv_user);
        tv_topic = findViewById(R.id.tv_topic);
        rl_back = findViewById(R.id.rl_back);
        view_one = findViewById(R.id.view_one);
        view_two = findViewById(R.id.view_two);
        rl_back.setOnClickListener(this);
        tv_user.setOnClickListener(this);
        tv_topic.setOnClickListener(this);
        list = new ArrayList<>();
        followAdapter = new FollowAdapter(list, this);
        mRvFollow.setLayoutManager(new LinearLayoutManager(this));
        mRvFollow.setAdapter(followAdapter);
        followAdapter.setOnAttendClickListener(new FollowAdapter.onAttendClickListener() {
            @Override
            public void onAttendClick(int position) {
                // The target id is read before the row is removed, because removal shifts every
                // later row down one position.
                targetId = list.get(position).getTargetId();
                MyFollowPresenter.getInstance().getAttend(targetId);
                list.remove(position);
                // A full rebind keeps the positions the adapter passes to this callback aligned
                // with the shortened list.
                followAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendtions;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected MyFollowPresenter createPresenter() {
        return MyFollowPresenter.getInstance();
    }

    @Override
    public void searchSuccess(MyFollowBean myFollowListBean) {
        if (myFollowListBean.getData() != null && myFollowListBean.getData().getFollowList() != null) {
            // Tab switches clear the list before requesting, so appended rows belong to the tab
            // the request was made for.
            list.addAll(myFollowListBean.getData().getFollowList());
            // The header count is written to the tab that is currently active.
            if (flag == 1) {
                // For a totalRows of 7 the user tab reads 用户(7).
                tv_user.setText("用户" + "(" + myFollowListBean.getData().getTotalRows() + ")");
            } else {
                tv_topic.setText("话题" + "(" + myFollowListBean.getData().getTotalRows() + ")");
            }
        }
        // Notifying runs even when the response had no data, choosing the adapter by the current
        // flag.
        if (flag == 1) {
            followAdapter.notifyDataSetChanged();
        } else {
            followTopicAdapter.notifyDataSetChanged();
        }
        clearLoading();
    }

    @Override
    public void searchFansSuccess(MyFansBean myFansBean) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_user:
                // Re-tapping the active tab skips the reload; only the text colors and underline
                // are reapplied.
                if (flag!=1){
                    list.clear();
                    flag=1;
                    if (!"0".equals(customerId)) {
                        MyFollowPresenter.getInstance().getClubData(flag, customerId);
                    } else {
                        MyFollowPresenter.getInstance().getClubData(flag, null);
                    }
                    // A fresh FollowAdapter wraps the same cleared list and replaces the topic
                    // adapter in the RecyclerView.
                    followAdapter = new FollowAdapter(list, this);
                    mRvFollow.setLayoutManager(new LinearLayoutManager(this));
                    mRvFollow.setAdapter(followAdapter);
                }
                // The active tab's text turns black and the other grey, and view_one or view_two
                // marks the active tab as its underline.
                tv_user.setTextColor(Color.parseColor("#000000"));
                tv_topic.setTextColor(Color.parseColor("#FFB5B5B5"));
                view_one.setVisibility(View.VISIBLE);
                view_two.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_topic:
                if (flag!=2) {
                    list.clear();
                    flag = 2;
                    if (!"0".equals(customerId)) {
                        MyFollowPresenter.getInstance().getClubData(flag, customerId);
                    } else {
                        MyFollowPresenter.getInstance().getClubData(flag, null);
                    }
                    followTopicAdapter = new FollowTopicAdapter(list, this);
                    mRvFollow.setLayoutManager(new LinearLayoutManager(this));
                    mRvFollow.setAdapter(followTopicAdapter);
                    followTopicAdapter.setOnAttendClickListener(new FollowTopicAdapter.onAttendClickListener() {
                        @Override
                        public void onAttendClick(int position) {
                            // Same order as on the user tab: read the id, send getAttend, then
                            // remove the row and rebind.
                            targetId = list.get(position).getTargetId();
                            MyFollowPresenter.getInstance().getAttend(targetId);
                            list.remove(position);
                            followTopicAdapter.notifyDataSetChanged();
                        }
                    });
                }
                tv_topic.setTextColor(Color.parseColor("#000000"));
                tv_user.setTextColor(Color.parseColor("#FFB5B5B5"));
                view_two.setVisibility(View.VISIBLE);
                view_one.setVisibility(View.INVISIBLE);


                break;
        }
    }

    @Override
    public void searchCommentLikeCollSuccess(CommentLikeCollBean commentLikeCollBean) {

    }
}
