/*
 * Lists the fans of a customer whose id arrives in the launching intent. initViews asks the shared
 * follow presenter for the first page of fans, then sets up the back button, the title and a
 * vertical list. searchFansSuccess adds each returned fan to that list. Tapping a fan's attend
 * control sends that fan's customer id back to the presenter.
 */
package com.example.xcs_android_med.view.my.newactivity;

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
import com.example.xcs_android_med.view.my.newadapter.personaladapter.FansAdapter;

import java.util.ArrayList;

public class FansActivity extends BaseMvpActivity<AttendtionsActivity, MyFollowPresenter> implements MyFollowContract.MyFollowView {
    private RecyclerView rv_fans;
    private FansAdapter followAdapter;
    private String customerId;
    private ArrayList<MyFansBean.DataBean.FansListBean> list;
    private Long targetId;
    /**
     * Stays at 1 because nothing here changes it, so only the first page is requested.
     */
    private int pageIndex = 1;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
        customerId = getIntent().getStringExtra("customerId");
        // The value "0" and a missing extra both end up as null: if the extra is absent,
        // customerId is null, "0".equals(null) is false, and the first branch passes that null.
        if (!"0".equals(customerId)) {
            MyFollowPresenter.getInstance().getFansData(pageIndex, customerId);
        } else {
            MyFollowPresenter.getInstance().getFansData(pageIndex, null);
        }
        rv_fans = findViewById(R.id.rv_fans);
        RelativeLayout rl_back = findViewById(R.id.rl_back);
        TextView topTitle = findViewById(R.id.tv_title_differ);
        topTitle.setText("我的粉丝");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter holds this same list, so adding to it and calling notifyDataSetChanged is
        // how fans appear.
        list = new ArrayList<>();
        followAdapter = new FansAdapter(list, this);
        rv_fans.setLayoutManager(new LinearLayoutManager(this));
        rv_fans.setAdapter(followAdapter);
        followAdapter.setOnAttendClickListener(new FansAdapter.onAttendClickListener() {
            @Override
            public void onAttendClick(int position) {
                // The tapped row's position indexes the shared list, and that fan's customer id is
                // what getAttend receives.
                targetId = list.get(position).getCustomerId();
                MyFollowPresenter.getInstance().getAttend(targetId);
            }
        });
    }

    @Override
    protected MyFollowPresenter createPresenter() {
        return MyFollowPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    public void searchSuccess(MyFollowBean bean) {

    }

    @Override
    public void searchFansSuccess(MyFansBean bean) {
        // Both the data and its fan list must be non-null before anything is added; clearLoading
        // runs either way.
        if (bean.getData() != null) {
            if (bean.getData().getFansList() != null) {
                // New fans are appended after any already shown, not swapped in.
                list.addAll(bean.getData().getFansList());
                followAdapter.notifyDataSetChanged();
            }
        }
        clearLoading();
    }

    @Override
    public void searchCommentLikeCollSuccess(CommentLikeCollBean bean) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String error) {
        // Errors are only logged under the tag "error"; the list is left as it is.
        android.util.Log.e("error", "onError: " + error);
    }
}
