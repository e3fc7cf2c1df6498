/*
 * Hosts the RongCloud conversation list in a child container and routes taps on its entries to a
 * group or private chat screen. On creation it swaps a ConversationListFragment into its
 * container, reads two saved profile strings and installs a behavior listener on RongConfigCenter.
 * A tap picks the screen by the conversation type name, saves the title and target id in shared
 * preferences, and installs a group info provider that asks GetRyTokenPresenter for the group. The
 * presenter's reply comes back through searchGroupInfoSuccess, which refreshes RongIM's group
 * cache. Status bar styling is reapplied on resume and whenever the fragment is shown again.
 */
package com.example.xcs_android_med.rongyunim;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.oldcontracts.GetRyTokenContract;
import com.example.xcs_android_med.entity.newclubbean.UserInfoBean;
import com.example.xcs_android_med.entity.oldentity.GetRyTokenBean;
import com.example.xcs_android_med.presenter.oldpresenter.GetRyTokenPresenter;
import com.example.xcs_android_med.rongyunim.activity.GroupConversationActivity;
import com.example.xcs_android_med.rongyunim.activity.PersonalConversationActivity;
import com.example.xcs_android_med.utils.newutils.GroupInfo;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * Of the view callbacks, only onError and searchGroupInfoSuccess do any work; the others are
 * empty.
 */
public class RYMessageFragment extends BaseFragment<GetRyTokenPresenter> implements GetRyTokenContract.GetRyTokenView, View.OnClickListener {

    private TextView mTvRyMessageList;
    private TextView mTvRyFriendList;
    private TextView mTvRyMy;
    private FragmentManager fragmentManager;
    private FrameLayout mFrContanier;
    private String mUserId;

    private boolean isCacheUserInfo=true;
    private long timeStamp=0;
    private int count=10;
    private Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.GROUP};
    private String nickName;
    private String wechatHeading;
    private UserInfo userInfo;
    private GroupInfo.DataBean data;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment machinery attaches the returned view, and
        // initlView wires the children of this tree before it is returned.
        View inflate = inflater.inflate(R.layout.fragment_rymessage, container, false);
        initlView(inflate);
        return inflate;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            SetStausColorUtils.setAndroidNativeLightStatusBar(getActivity(),true);
            Window window = getActivity().getWindow();
            //取消透明状态栏，使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 添加状态栏 flag
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The color only takes effect with translucency cleared and the draws-bar-backgrounds
            // flag set, which is why those two steps come first.
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Same styling as in onHiddenChanged, applied each time the fragment resumes, for example
        // after coming back from a conversation screen.
        SetStausColorUtils.setAndroidNativeLightStatusBar(getActivity(),true);
        Window window = getActivity().getWindow();
        //取消透明状态栏，使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 添加状态栏 flag
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
    }


    @Override
    public GetRyTokenPresenter initPresenter() {
        // The same getInstance() call is used again inside the group info provider installed on
        // each tap.
        return GetRyTokenPresenter.getInstance();
    }
    private void initlView(View view) {
        mTvRyMessageList = (TextView) view.findViewById(R.id.tv_ry_message_list);
        mTvRyMessageList.setOnClickListener(this);
        mTvRyFriendList = (TextView) view.findViewById(R.id.tv_ry_friend_list);
        mTvRyFriendList.setOnClickListener(this);
        mTvRyMy = (TextView) view.findViewById(R.id.tv_ry_my);
        mTvRyMy.setOnClickListener(this);
        // Uses the child manager, so the list fragment is placed into this fragment's own
        // container and follows its lifecycle.
        fragmentManager = getChildFragmentManager();
        // replace removes whatever is already in fr_contanier_ry, so inflating the view again does
        // not stack lists; commit is asynchronous, so the list is attached after this method
        // returns.
        fragmentManager.beginTransaction().replace(R.id.fr_contanier_ry,new ConversationListFragment()).commit();
        // The casts assume SharePreferenceUtil.get returns a String for these keys.
        nickName = (String)SharePreferenceUtil.get(getActivity(),"NickNames","share_data");
        wechatHeading = (String) SharePreferenceUtil.get(getActivity(),"WechatHeadings","share_data");

        // This is a setter on static config, so the listener applies to RongIM conversation lists
        // in general rather than only to this fragment's, and a later call replaces it.
        RongConfigCenter.conversationListConfig().setBehaviorListener(new ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {

                // Returning false leaves portrait clicks, portrait long clicks and long clicks to
                // the kit's default handling.
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, BaseUiConversation baseUiConversation) {

                return false;
            }

            @Override
            public boolean onConversationClick(Context context, View view, BaseUiConversation baseUiConversation) {
                // The type name is compared with "group"; every other type, including system or
                // chat room types, takes the private branch.
                String s = baseUiConversation.mCore.getConversationType().getName();
                String targetId = baseUiConversation.mCore.getTargetId();
                String conversationTitle = baseUiConversation.mCore.getConversationTitle();
                if (s.equals("group")){
                    // registerActivity changes which Activity RouteUtils opens for conversations,
                    // so it must run before routeToConversationActivity, and the last registration
                    // also applies to later routing.
                    RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, GroupConversationActivity.class);
                    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                    Bundle bundle = new Bundle();
                    // A null or empty title is left out of the bundle instead of being passed as
                    // an empty string.
                    if (!TextUtils.isEmpty(conversationTitle)) {
                        bundle.putString("title", conversationTitle);
                    }
                    //启动会话界面
                    RouteUtils.routeToConversationActivity(context, conversationType, targetId,bundle);
                    // Only group taps save the id under targetId; the private branch does not.
                    SharePreferenceUtil.put(getActivity(),"targetId",targetId);
                }else{
                    RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, PersonalConversationActivity.class);
                    Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(conversationTitle)) {
                        bundle.putString("title", conversationTitle);
                    }
                    //启动会话界面
                    RouteUtils.routeToConversationActivity(context, conversationType, targetId,bundle);
                }
                // These two are saved for both branches, so a private chat's target id is also
                // stored under groupId.
                SharePreferenceUtil.put(getContext(),"title",conversationTitle);
                SharePreferenceUtil.put(getContext(),"groupId",targetId);
                // A new provider is installed on every tap; the second argument true asks RongIM
                // to cache the group info it receives.
                RongIM.setGroupInfoProvider(new UserDataProvider.GroupInfoProvider() {
                    @Override
                    public Group getGroupInfo(String groupId) {
                        // The reply carries the id it was asked for, so overlapping lookups
                        // keep their own groups.
                        GetRyTokenPresenter.getInstance().getGroupInfo(groupId);
                        // Returning null leaves RongIM without an answer for now; the presenter's
                        // reply arrives in searchGroupInfoSuccess, which pushes it with
                        // refreshGroupInfoCache.
                        return null;
                    }
                },true);


                // true tells the kit the click is handled, so its default opening of the
                // conversation does not also run.
                return true;
            }
        });
    }


    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String message) {
        Log.e("error","onError: "+message);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void searchGroupInfoSuccess(GroupInfo bean) {
        GroupInfo.DataBean data = bean.getData();
        // A reply with no data is dropped, so RongIM keeps whatever it has already cached for that
        // group.
        if (data!=null) {

            // 构造 Group 对象
            Group group = new Group(bean.getGroupId(), data.getGroupName(),
                    Uri.parse(data.getGroupImg()));

            // 刷新群组缓存信息
            RongIM.getInstance().refreshGroupInfoCache(group);
        }

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void searchSuccess(GetRyTokenBean bean) {

    }

    @Override
    public void searchUserInfoSuccess(UserInfoBean bean) {

    }
}
