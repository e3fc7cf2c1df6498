/*
 * Lets the user switch three push categories on and off. Each is stored in shared preferences
 * under "system", "class" or "interactive" and mirrored as a JPush tag. On opening, initViews
 * checks whether the app may post notifications: if not, it opens the system settings and stores
 * all three as off; otherwise it fills in any missing value as on. It then sets the switches from
 * the stored values and only afterwards attaches their listeners, so restoring them sends no
 * requests. Each listener stores the new value, reports it to the shared MessageTypePresenter, and
 * resends a tag set that all three listeners share.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.my.mvp.b.MessageListBean;
import com.example.xcs_android_med.view.my.mvp.b.MessageTypeBean;
import com.example.xcs_android_med.view.my.mvp.c.MessageTypeContract;
import com.example.xcs_android_med.view.my.mvp.p.MessageTypePresenter;

import java.util.HashSet;
import java.util.Set;

public class OpenNotificationActivity extends BaseMvpActivity<NewMyMessagesActivity, MessageTypePresenter> implements MessageTypeContract.MessageTypeView {

    /**
     * Category code sent with the latest switch change: 1 for system, 2 for class, 3 for
     * interactive.
     */
    private int type = 1;
    /**
     * Push status sent with the latest switch change: 0 when the category is switched on, 1 when
     * it is switched off.
     */
    private int msgPushStatus = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_notification;
    }

    @Override
    protected void initViews() {
        // Nothing is requested when this screen opens, so loading is cleared right away.
        clearLoading();
        Switch switch_system, switch_course, switch_interaction;
        switch_system = findViewById(R.id.switch_system);
        switch_course = findViewById(R.id.switch_course);
        switch_interaction = findViewById(R.id.switch_interaction);

        RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        TextView tv_title_differ = (TextView) findViewById(R.id.tv_title_differ);
        tv_title_differ.setText("消息推送");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //保存值
        boolean notificationEnabled = isNotificationEnabled(OpenNotificationActivity.this);
        // While notifications are allowed, per-category choices made earlier are kept, and a
        // category with no stored value is stored as on. When notifications are off, every flag is
        // stored as off and the system settings screen is opened.
        if (!notificationEnabled) {
            // startActivity returns at once, so the flags below are written and the switches set
            // while the settings screen is still showing.
            gotoSet();
            SharePreferenceUtil.put(OpenNotificationActivity.this, "system", "");
            SharePreferenceUtil.put(OpenNotificationActivity.this, "class", "");
            SharePreferenceUtil.put(OpenNotificationActivity.this, "interactive", "");
        } else {
            putDefaultIfUnset("system");
            putDefaultIfUnset("class");
            putDefaultIfUnset("interactive");
        }


        //取值
        String saveResultsystem = (String) SharePreferenceUtil.get(OpenNotificationActivity.this, "system", "");
        String saveResultclass = (String) SharePreferenceUtil.get(OpenNotificationActivity.this, "class", "");
        String saveResultinteractive = (String) SharePreferenceUtil.get(OpenNotificationActivity.this, "interactive", "");

        if ("".equals(saveResultsystem)) {
            switch_system.setChecked(false);
        } else {
            switch_system.setChecked(true);
        }


        if ("".equals(saveResultclass)) {
            switch_course.setChecked(false);
        } else {
            switch_course.setChecked(true);
        }


        if ("".equals(saveResultinteractive)) {
            switch_interaction.setChecked(false);
        } else {
            switch_interaction.setChecked(true);
        }


        // One set is shared by all three listeners, so each setTags call sends the combined state
        // of every category, not only the one just changed. It starts with all three tags,
        // whatever the switches show.
        Set<String> tags = new HashSet<String>();
        tags.add("system");
        tags.add("class");
        tags.add("interactive");

        // The callback ignores its result code, so a failed tag update is not reported on this
        // screen.
        JPushInterface.setTags(this, tags, new TagAliasCallback() {

            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });


        // Checked stores "system" and sends type 1 with status 0; unchecked stores "" and sends
        // type 1 with status 1. Both fields are set on each path before the call, so no earlier
        // value leaks into a request.
        switch_system.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharePreferenceUtil.put(OpenNotificationActivity.this, "system", "system");
                    type = 1;
                    msgPushStatus = 0;
                    MessageTypePresenter.getInstance().getSwitchStatus(type, msgPushStatus);
                } else {
                    SharePreferenceUtil.put(OpenNotificationActivity.this, "system", "");
                    type = 1;
                    msgPushStatus = 1;
                    MessageTypePresenter.getInstance().getSwitchStatus(type, msgPushStatus);
                }

                //取值
                String saveResultsystem = (String) SharePreferenceUtil.get(OpenNotificationActivity.this, "system", "");

                // The stored value is read back instead of using isChecked. A category's tag is
                // added while it is stored as off and removed while it is on. Example: turning
                // system off stores "", the read returns "", so "system" is added and the full set
                // is sent again.
                if ("".equals(saveResultsystem)) {
                    tags.add("system");
                } else {
                    tags.remove("system");
                }

                JPushInterface.setTags(OpenNotificationActivity.this, tags, new TagAliasCallback() {

                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                    }
                });


            }
        });


        // Same steps as the system switch, using key "class" and type 2.
        switch_course.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharePreferenceUtil.put(OpenNotificationActivity.this, "class", "class");
                    type = 2;
                    msgPushStatus = 0;
                    MessageTypePresenter.getInstance().getSwitchStatus(type, msgPushStatus);
                } else {
                    SharePreferenceUtil.put(OpenNotificationActivity.this, "class", "");
                    type = 2;
                    msgPushStatus = 1;
                    MessageTypePresenter.getInstance().getSwitchStatus(type, msgPushStatus);
                }

                //取值
                String saveResultclass = (String) SharePreferenceUtil.get(OpenNotificationActivity.this, "class", "");

                if ("".equals(saveResultclass)) {
                    tags.add("class");
                } else {
                    tags.remove("class");
                }

                JPushInterface.setTags(OpenNotificationActivity.this, tags, new TagAliasCallback() {

                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                    }
                });


            }
        });


        // Same steps again, using key "interactive" and type 3.
        switch_interaction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharePreferenceUtil.put(OpenNotificationActivity.this, "interactive", "interactive");
                    type = 3;
                    msgPushStatus = 0;
                    MessageTypePresenter.getInstance().getSwitchStatus(type, msgPushStatus);
                } else {
                    SharePreferenceUtil.put(OpenNotificationActivity.this, "interactive", "");
                    type = 3;
                    msgPushStatus = 1;
                    MessageTypePresenter.getInstance().getSwitchStatus(type, msgPushStatus);
                }

                //取值
                String saveResultinteractive = (String) SharePreferenceUtil.get(OpenNotificationActivity.this, "interactive", "");

                if ("".equals(saveResultinteractive)) {
                    tags.add("interactive");
                } else {
                    tags.remove("interactive");
                }

                JPushInterface.setTags(OpenNotificationActivity.this, tags, new TagAliasCallback() {

                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                    }
                });


            }
        });


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected MessageTypePresenter createPresenter() {
        return MessageTypePresenter.getInstance();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void searchSuccess(MessageTypeBean messageTypeBean) {

    }

    @Override
    public void searchCommentSuccess(CommentLikeCollBean commentLikeCollBean) {

    }

    @Override
    public void searchListSuccess(MessageListBean messageListBean) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * 判断通知是否开启
     */
    private boolean isNotificationEnabled(Context context) {
        // Starts as false, so any exception from the query leaves the answer as not enabled, which
        // sends initViews down the open-settings-and-clear path.
        boolean result = false;
        try {
            result = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads with the sentinel "unset" so that a key never written can be told apart from one
     * stored as "" (off). Example: on a first visit, get("class", "unset") returns "unset", so
     * "class" is stored and the switch shows on; after the user has turned it off, get returns ""
     * and that choice is kept.
     */
    private void putDefaultIfUnset(String key) {
        if ("unset".equals(SharePreferenceUtil.get(this, key, "unset"))) {
            SharePreferenceUtil.put(this, key, key);
        }
    }

    /**
     * Opens the system screen where this app's notifications can be allowed, building the intent
     * according to the API level.
     */
    private void gotoSet() {
        Intent intent = new Intent();
        // From API 26 the package goes in the "android.provider.extra.APP_PACKAGE" extra; API 21
        // to 25 use "app_package" plus "app_uid"; older versions open the app details screen,
        // addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.0
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // 其他
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
