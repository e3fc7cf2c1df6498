/*
 * Shows one group's details: its title and id come from the "share_data" preferences, its notice
 * text from the launching intent, and its members from the shared GroupListPresenter. initViews
 * binds the views, fills the title and notice, starts the member request and sets up a five-column
 * grid over the list field. searchGroupSuccess then fills that list, updates the header count and
 * registers a mention-members provider with the Rong IM kit. The provider reads the userInfos and
 * groupId fields of this activity. Tapping the notice opens NoticeActivity with the raw notice,
 * and tapping the climb label opens ClimbBuidingActivity with the group id.
 */
package com.example.xcs_android_med.rongyunim.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.GroupListContract;
import com.example.xcs_android_med.entity.newclubbean.GroupNoticeBean;
import com.example.xcs_android_med.entity.newclubbean.UserInfoBean;
import com.example.xcs_android_med.entity.oldentity.GroupListBean;
import com.example.xcs_android_med.entity.oldentity.GroupNumberBean;
import com.example.xcs_android_med.presenter.oldpresenter.GroupListPresenter;
import com.example.xcs_android_med.rongyunim.adapter.GroupInfoListAdapter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;

import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoActivity extends BaseMvpActivity<GroupListActivity, GroupListPresenter> implements GroupListContract.GroupListView {
    private RelativeLayout mRlBack;
    private TextView tv_name_info;
    private TextView tv_notice_content;
    private RecyclerView mRvGroupNumber;
    private GroupInfoListAdapter groupInfoListAdapter;
    /**
     * Backing list shared with groupInfoListAdapter; searchGroupSuccess appends ordinary members
     * first and then robots converted to the same bean type.
     */
    private ArrayList<GroupNumberBean.DataBean.OrdinaryUserListBean> list;
    /**
     * Mention candidates built from list in searchGroupSuccess and read later by the registered
     * provider, so the provider answers with the list from the latest response.
     */
    private ArrayList<UserInfo> userInfos;
    private TextView topTitle;
    /**
     * Group id from preferences; used for the member request, the climb screen extra and the
     * provider's group match.
     */
    private String groupId;
    private TextView tv_climb;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_info;
    }

    @Override
    protected void initViews() {
        // Dark status bar icons on an opaque white bar: translucency is cleared and the window is
        // told to draw the bar background so that setStatusBarColor takes effect.
        SetStausColorUtils.setAndroidNativeLightStatusBar(this,true);
        Window window=getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.white));

        clearLoading();
        Intent intent = getIntent();
        String noticeContent = intent.getStringExtra("noticeContent");
        // The title and, below, the group id are both read from the "share_data" preference file.
        String title = (String) SharePreferenceUtil.get(this, "title", "share_data");

        mRlBack = findViewById(R.id.rl_back);
        tv_name_info = findViewById(R.id.tv_name_info);
        tv_notice_content = findViewById(R.id.tv_notice_content);
        mRvGroupNumber = findViewById(R.id.rv_group_number);
        topTitle = findViewById(R.id.tv_title_differ);
        tv_climb = findViewById(R.id.tv_climb);

        tv_name_info.setText(title);
        // The notice is rendered as HTML here, while the raw string is what the notice screen
        // receives on tap.
        tv_notice_content.setText(Html.fromHtml(noticeContent));

        groupId = (String) SharePreferenceUtil.get(this, "groupId", "share_data");
        // Starts the member request; searchGroupSuccess is the only method here that fills the
        // member grid.
        GroupListPresenter.getInstance().getGroupInfoData(groupId,0);

        list = new ArrayList<>();
        groupInfoListAdapter = new GroupInfoListAdapter(list, this);
        // Five avatars per row.
        mRvGroupNumber.setLayoutManager(new GridLayoutManager(GroupInfoActivity.this, 5));
        mRvGroupNumber.setAdapter(groupInfoListAdapter);
        groupInfoListAdapter.notifyDataSetChanged();

        mRlBack.setOnClickListener(view -> {
            finish();
        });

        tv_notice_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GroupInfoActivity.this,NoticeActivity.class);
                intent.putExtra("notice",noticeContent);
                startActivity(intent);
            }
        });

        tv_climb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GroupInfoActivity.this, ClimbBuidingActivity.class);
                intent.putExtra("targetId",groupId);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected GroupListPresenter createPresenter() {
        // Returns the same getInstance() presenter that initViews uses for the request.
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

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void searchGroupSuccess(GroupNumberBean groupNumberBean) {

        // When data or its ordinary-user list is missing, nothing changes: the header, grid and
        // mention provider stay as they were.
        if (groupNumberBean.getData() != null && groupNumberBean.getData().getOrdinaryUserList() != null) {

            List<GroupNumberBean.DataBean.RobotListBean> robotList = groupNumberBean.getData().getRobotList();
            list.addAll(groupNumberBean.getData().getOrdinaryUserList());

            // Each robot becomes a member bean with only avatar and nickname set, so robots follow
            // the ordinary members in the grid; 3 members and 2 robots give 5 entries.
            for (int j = 0;j<robotList.size();j++){
                GroupNumberBean.DataBean.OrdinaryUserListBean of = new GroupNumberBean.DataBean.OrdinaryUserListBean();
                of.setHeadImage(robotList.get(j).getHeadImage());
                of.setNickname(robotList.get(j).getNickname());
                list.add(of);
            }

            // The header shows a fixed label followed by the total in parentheses, for example
            // "(5)" for 3 members plus 2 robots.
            topTitle.setText("\u804a\u5929\u6210\u5458(" + list.size() + ")");
            groupInfoListAdapter.notifyDataSetChanged();

            // Rebuilt from the whole list, so robots are included as mention candidates too.
            userInfos = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // The mention user ids are the members' account ids; robots have none.
                UserInfo userInfo = new UserInfo(list.get(i).getCustomerId() + "", list.get(i).getNickname(), Uri.parse(list.get(i).getHeadImage()));
                userInfos.add(userInfo);
            }

            // The provider answers with this activity's last built list only for this group, and
            // with an empty list for any other group.
            RongMentionManager.getInstance().setGroupMembersProvider(new RongMentionManager.IGroupMembersProvider() {
                @Override
                public void getGroupMembers(String groupId, RongMentionManager.IGroupMemberCallback callback) {

                    // The parameter groupId shadows the field, so the field is reached through
                    // GroupInfoActivity.this for the comparison.
                    if (groupId != null && groupId.equals(GroupInfoActivity.this.groupId)) {
                        callback.onGetGroupMembersResult(userInfos);
                    } else {
                        callback.onGetGroupMembersResult(new ArrayList<UserInfo>());
                    }

                }
            });
        }
    }

    @Override
    public void searchUserInfoSuccess(UserInfoBean userInfoBean) {

    }

    @Override
    public void searchNoticeSuccess(GroupNoticeBean groupNoticeBean) {

    }
}
