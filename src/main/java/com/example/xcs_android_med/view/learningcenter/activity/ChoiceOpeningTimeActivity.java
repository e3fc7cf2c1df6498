/*
 * Lets the user pick a class start time from a two-column grid. The packingId extra is sent to the
 * presenter, and searchSuccess appends the returned slots to the list the adapter shares. Tapping
 * an item only records its index in currentPosition, which starts at 0. The confirm button needs a
 * non-empty list and a slot that is not full and is checked before asking the presenter to confirm
 * that slot's classId. On success searchConfirmTimeSuccess shows a popup with the chosen time, and
 * dismissing it finishes the activity.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.StartCourseTimeContract;
import com.example.xcs_android_med.entity.oldentity.ChoiceStartTime;
import com.example.xcs_android_med.entity.oldentity.StartCourseTimeEntity;
import com.example.xcs_android_med.presenter.oldpresenter.StartCourseTimePresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.learningcenter.adapter.ChoiceStartCourseTimeAdapter;

import java.util.ArrayList;

import org.json.JSONException;

public class ChoiceOpeningTimeActivity extends BaseMvpActivity<ChoiceOpeningTimeActivity, StartCourseTimePresenter> implements StartCourseTimeContract.StartCourseTimeView {



    private RelativeLayout mTvBackChoice;
    private RecyclerView mRvChoiceTime;
    private ChoiceStartCourseTimeAdapter choiceStartCourseTimeAdapter;
    private int currentPosition;
    private ArrayList<StartCourseTimeEntity.DataBean> list;
    private TextView mTvSureChoice;
    private TextView topTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_opening_time;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
        //状态栏
        SetStausColorUtils.setAndroidNativeLightStatusBar(ChoiceOpeningTimeActivity.this,true);

        Intent intent = getIntent();
        String packingId = intent.getStringExtra("packingId");

        // With no packingId no request is made, so the grid stays empty and the confirm button
        // does nothing.
        if(packingId != null){
            try {
                StartCourseTimePresenter.getInstance().getClubData(packingId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mTvBackChoice = findViewById(R.id.rl_back);
        mRvChoiceTime = findViewById(R.id.rv_choice_time);
        mTvSureChoice = findViewById(R.id.tv_sure_choice);

        topTitle =  findViewById(R.id.tv_title_differ);
        topTitle.setText("开课时间选择");

        //返回
        mTvBackChoice.setOnClickListener((v)->{
            finish();
        });

        // The adapter holds this same list, so appending to it in searchSuccess and notifying is
        // enough to refresh the grid.
        list = new ArrayList<>();
        choiceStartCourseTimeAdapter = new ChoiceStartCourseTimeAdapter(list,this);
        mRvChoiceTime.setLayoutManager(new GridLayoutManager(this,2));
        mRvChoiceTime.setAdapter(choiceStartCourseTimeAdapter);
        choiceStartCourseTimeAdapter.notifyDataSetChanged();

        choiceStartCourseTimeAdapter.setOnItemClickListener(new ChoiceStartCourseTimeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the index is kept; the full and checked flags are read from the bean when
                // confirm is tapped.
                currentPosition = position;
            }
        });

        mTvSureChoice.setOnClickListener((v)->{
            // This check avoids an out-of-range get when no data has arrived.
            if(list.size() == 0){
                return;
            }
            // A full slot is ignored with no message.
            if (list.get(currentPosition).isHasFull()){
                return;
            }
            if (list.get(currentPosition).getChecked()){
                // The screen stays open for searchConfirmTimeSuccess's popup, which closes it.
                StartCourseTimePresenter.getInstance().getChoiceStartTimeData(list.get(currentPosition).getClassId());
            }else {
                // An unchecked slot shows a reminder toast and sends no request.
                ToastUtil.show(ChoiceOpeningTimeActivity.this,"您还未确认开课时间",1500);
            }
        });


    }

    @Override
    protected StartCourseTimePresenter createPresenter() {
        return StartCourseTimePresenter.getInstance();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void searchSuccess(StartCourseTimeEntity datasEntities) {
        // Results are appended, not replaced, so a second response adds to the existing slots.
        // Loading is cleared even when data is null.
        if (datasEntities.getData() != null){
            list.addAll(datasEntities.getData());
            choiceStartCourseTimeAdapter.notifyDataSetChanged();
        }
        clearLoading();
    }

    @Override
    public void onError(String info) {

    }

    @Override
    public void searchConfirmTimeSuccess(ChoiceStartTime choiceStartTime) {
        //确认成功之后的弹框
        showPop();
    }

    /**
     * 确认开课时间后显示开课时间的弹框
     *
     */
    private void showPop() {
        //获得View对象
        View popView = LayoutInflater.from(this).inflate(R.layout.item_pop_confir, null);
        //设置popWindow的宽高属性
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Overrides the MATCH_PARENT height with eight ninths of the window, e.g. a 1800 px decor
        // view gives a 1600 px popup.
        popupWindow.setHeight(this.getWindow().getDecorView().getHeight() * 8 / 9);
        //在DecorView下方显示popWindow
        popupWindow.showAsDropDown(this.getWindow().getDecorView());
        //得到view中的各个对象
        TextView tv_begin_time = (TextView) popView.findViewById(R.id.tv_begin_time);
        TextView tv_sure_choice = (TextView) popView.findViewById(R.id.tv_sure_choice);
        // Reads currentPosition when the popup opens, so it shows the slot that was confirmed as
        // long as the index has not changed since.
        tv_begin_time.setText("开课时间："+list.get(currentPosition).getClassTime());
        //关闭popwindow的事件
        tv_sure_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Any dismissal, by the button or otherwise, closes the whole screen.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ChoiceOpeningTimeActivity.this.finish();
            }
        });
    }


}
