/*
 * Loads the homework questions for the intent's sectionId into a vertical list that the adapter
 * shares. The submit button collects every non-empty answer code, sends them to the presenter and
 * opens SubmitHomeWorkActivity with the question list and sectionId. When searchSuccess reports
 * the homework as already done, the activity jumps straight to that screen with no animation and
 * finishes itself. Passing the list as an extra requires its beans to be serializable.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.DoHomeWorkContract;
import com.example.xcs_android_med.entity.oldentity.AnswerEntity;
import com.example.xcs_android_med.entity.oldentity.DoHomeWorkEntity;
import com.example.xcs_android_med.presenter.oldpresenter.DoHomeWorkPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.learningcenter.adapter.DoHomeWorkAdapter;

import java.util.ArrayList;

public class DoHomeWorkActivity extends BaseMvpActivity<DoHomeWorkActivity, DoHomeWorkPresenter> implements DoHomeWorkContract.DoHomeWorkView {


    private RecyclerView mRvDoHomework;
    private DoHomeWorkAdapter doHomeWorkAdapter;
    private ArrayList<DoHomeWorkEntity.DataBean.HomeworkListBean> list;
    private int currentPosition;
    private String sectionId;
    private TextView mTvAnalysis;
    private TextView mTvBackChoice;
    private ArrayList<AnswerEntity> myCustomerAnswerList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_home_work;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
        //状态栏
        SetStausColorUtils.setAndroidNativeLightStatusBar(DoHomeWorkActivity.this,true);
        mRvDoHomework = findViewById(R.id.rv_do_homework);
        mTvAnalysis = findViewById(R.id.tv_analysis);
        mTvBackChoice = findViewById(R.id.tv_back_choice);
        Intent intent = getIntent();
        sectionId = intent.getStringExtra("sectionId");

        //拿到页面数据
         DoHomeWorkPresenter.getInstance().getClubData(sectionId);

        myCustomerAnswerList = new ArrayList<>();
        //适配器
        list = new ArrayList<>();
        doHomeWorkAdapter = new DoHomeWorkAdapter(list,this);
        mRvDoHomework.setLayoutManager(new LinearLayoutManager(this));
        mRvDoHomework.setAdapter(doHomeWorkAdapter);
        doHomeWorkAdapter.notifyDataSetChanged();

        doHomeWorkAdapter.setOnItemSubmitClickListener(new DoHomeWorkAdapter.onItemSubmitClickListener() {
            @Override
            public void onItemSubmitClick(int position, ArrayList<AnswerEntity> answerEntities) {
                // currentPosition is only stored here; the submit button reads answers from the
                // beans, not from this callback.
                currentPosition = position;
            }
        });

        //返回
        mTvBackChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //提交答案
        mTvAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt on every tap, so repeated taps do not add duplicate
                // answers.
                myCustomerAnswerList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    AnswerEntity answerEntity = new AnswerEntity();
                    DoHomeWorkEntity.DataBean.HomeworkListBean homeworkListBean = list.get(i);
                    answerEntity.setCustomerAnswers(homeworkListBean.getCustomerAnswerCode());
                    answerEntity.setHomeworkId(list.get(i).getHomeworkId());
                    // Unanswered questions are skipped: answers "A", "" and "B" send two entries.
                    // getCustomerAnswerCode must not return null here.
                    if (!homeworkListBean.getCustomerAnswerCode().equals("")){
                        myCustomerAnswerList.add(answerEntity);
                    }
                }
                if (myCustomerAnswerList == null || myCustomerAnswerList.size()==0){
                    // When nothing is answered, only this toast appears and no request is sent.
                    ToastUtil.showShort(DoHomeWorkActivity.this,"请作答完作业再提交~~~~");
                }else {
                    // Submission and navigation happen together; the next screen opens without
                    // waiting for the server, and this activity stays on the back stack.
                    DoHomeWorkPresenter.getInstance().submitAnswer(sectionId,myCustomerAnswerList);
                    //跳转答题解析页面
                    Intent intent = new Intent(DoHomeWorkActivity.this, SubmitHomeWorkActivity.class);
                    intent.putExtra("list",list);
                    intent.putExtra("sectionId",sectionId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected DoHomeWorkPresenter createPresenter() {
        return DoHomeWorkPresenter.getInstance();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void searchSuccess(DoHomeWorkEntity doHomeWorkEntity) {
        // getData is assumed non-null; only the homework list itself is null-checked.
        if (doHomeWorkEntity.getData().getHomeworkList()!=null && doHomeWorkEntity.getData().getHomeworkList().size()!=0){
            list.addAll(doHomeWorkEntity.getData().getHomeworkList());
            doHomeWorkAdapter.notifyDataSetChanged();
        }
        // Finished homework sends the user straight to the results screen.
        if (doHomeWorkEntity.getData().isHasDone()){
            Intent intent = new Intent(DoHomeWorkActivity.this, SubmitHomeWorkActivity.class);
            intent.putExtra("list",list);
            intent.putExtra("sectionId",sectionId);
            startActivity(intent);
            // Removing the transition hides the jump, and finish keeps back from returning to this
            // screen.
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    public void onError(String info) {

    }
}
