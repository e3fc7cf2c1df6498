/*
 * Lists the user's groups and opens the group conversation for the tapped one. initViews requests
 * the groups from the shared presenter, reads the user's nickname, avatar and id from the
 * "share_data" preferences, and sets up the adapter over the list field. searchSuccess appends the
 * returned groups to that list. A tap writes the group's id and name to preferences, where
 * GroupInfoActivity reads the id, and routes to the Rong conversation screen. It then refreshes
 * the IM kit's group and current-user info and closes this screen.
 */
package com.example.xcs_android_med.rongyunim.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.GroupListContract;
import com.example.xcs_android_med.entity.newclubbean.GroupNoticeBean;
import com.example.xcs_android_med.entity.newclubbean.UserInfoBean;
import com.example.xcs_android_med.entity.oldentity.GroupListBean;
import com.example.xcs_android_med.entity.oldentity.GroupNumberBean;
import com.example.xcs_android_med.presenter.oldpresenter.GroupListPresenter;
import com.example.xcs_android_med.rongyunim.adapter.GroupListAdapter;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class GroupListActivity extends BaseMvpActivity<GroupListActivity, GroupListPresenter> implements GroupListContract.GroupListView {

    private RecyclerView mRvGroupList;
    private GroupListAdapter groupListAdapter;
    /**
     * Backing list of groupListAdapter; the position given to the click listener indexes into it.
     */
    private ArrayList<GroupListBean.DataBean> list;
    /**
     * The user's nickname, avatar and id, read once in initViews and used to set the IM kit's
     * current user on each tap.
     */
    private String nickName;
    private String wechatHeading;
    private String id;
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initViews() {
        clearLoading();
        // Groups come back through searchSuccess, which appends them to list.
        GroupListPresenter.getInstance().getClubData(1);
        nickName = (String) SharePreferenceUtil.get(this, "NickName", "share_data");
        wechatHeading = (String) SharePreferenceUtil.get(this, "WechatHeading", "share_data");
        id = (String) SharePreferenceUtil.get(this, "Id", "share_data");

        mRvGroupList = findViewById(R.id.rv_group_list);
        list = new ArrayList<>();
        groupListAdapter = new GroupListAdapter(list, this);
        mRvGroupList.setLayoutManager(new LinearLayoutManager(this));
        mRvGroupList.setAdapter(groupListAdapter);
        groupListAdapter.notifyDataSetChanged();

        groupListAdapter.setOnItemClickListener(new GroupListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                currentPosition = position;
                // Stored in the same preference file that GroupInfoActivity reads its group id
                // from.
                SharePreferenceUtil.put(GroupListActivity.this, "groupId", list.get(position).getGroupNo());
                SharePreferenceUtil.put(GroupListActivity.this, "groupName", list.get(position).getGroupName());

                Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                // This local id shadows the user id field; GroupListActivity.this.id below still
                // refers to the field.
                String id = list.get(position).getGroupNo();
                Log.e("id", "onItemClick: " + id);
                String title = list.get(position).getGroupName();

                Bundle bundle = new Bundle();
                // The title extra is added only when the group name is non-empty.
                if (!TextUtils.isEmpty(title)) {
                    bundle.putString("title", title);
                }
                // Routing only starts the conversation activity, so the cache updates and finish
                // below still run in this click.
                RouteUtils.routeToConversationActivity(GroupListActivity.this, conversationType, id, bundle);

                // Refreshes the IM kit's cached info for this group with its name and a fixed
                // avatar image.
                Group myGroup = new Group(list.get(position).getGroupNo() + "", list.get(position).getGroupName(),
                        Uri.parse("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn17%2F434%2Fw640h594%2F20180721%2F10fb-hfqtahi3995393.jpg&refer=http%3A%2F%2Fn.sinaimg.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1623551582&t=9e1f6a1a466044e3950dd43ac751c4d5"));
                RongIM.getInstance().refreshGroupInfoCache(myGroup);

                // Sets the current user from the stored profile; with
                // setMessageAttachedUserInfo(true) outgoing messages carry that user info.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(GroupListActivity.this.id, nickName, Uri.parse(wechatHeading)));
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                // Closing the list removes it from the back stack, so Back from the chat skips
                // this screen.
                finish();

            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected GroupListPresenter createPresenter() {
        return GroupListPresenter.getInstance();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void searchSuccess(GroupListBean groupListBean) {

        // Missing or empty data leaves the list unchanged; results are appended to earlier ones
        // rather than replacing them.
        if (groupListBean.getData() != null && groupListBean.getData().size() != 0) {
            list.addAll(groupListBean.getData());
            groupListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchGroupSuccess(GroupNumberBean groupNumberBean) {

    }

    @Override
    public void searchUserInfoSuccess(UserInfoBean userInfoBean) {

    }

    @Override
    public void searchNoticeSuccess(GroupNoticeBean groupNoticeBean) {

    }

    @Override
    public void onError(String error) {
        Log.e("error", "onError: " + error);
    }


}
