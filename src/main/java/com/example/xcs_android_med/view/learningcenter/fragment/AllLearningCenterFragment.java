/*
 * Shows a learning-centre screen that asks the shared StudentStatePresenter for the student's
 * lesson state and, on success, places one of three child fragments in its container. The request
 * is sent when the view is built and again whenever this fragment is shown, unless the DaKe child
 * reports isShow. searchSuccess chooses the child from typeCode, and from flag when typeCode is
 * neither 1 nor 2, then stores flag in shared preferences. Hiding this fragment calls shutPop on
 * the DaKe child.
 */
package com.example.xcs_android_med.view.learningcenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.oldcontracts.StudentStateContract;
import com.example.xcs_android_med.entity.oldentity.StudentLessonStateEntity;
import com.example.xcs_android_med.presenter.oldpresenter.StudentStatePresenter;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;

public class AllLearningCenterFragment extends BaseFragment<StudentStatePresenter> implements StudentStateContract.StudentStateView, View.OnClickListener {

    private FrameLayout mFrAllContainer;
    /**
     * Last data received in searchSuccess, kept so its typeCode and flag can be read there.
     */
    private StudentLessonStateEntity.DataBean studentLessonStateEntity;
    /**
     * searchSuccess replaces this with a new instance, so the object shutPop and isShow act on in
     * onHiddenChanged is whichever instance was created last.
     */
    private DaKeLearningCenterFragment daKeLearningCenterFragment;
    private XiaoBaiLearningCenterFragment xiaoBaiLearningCenterFragment;
    private CommonFragment commonFragment;
    private TextView mTvAllStudy;
    private FragmentManager childFragmentManager;

    /**
     * 中间层的fragment显示和隐藏状态变化时调用
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, shutPop is called on the DaKe child; when shown again, lesson state is
        // fetched again unless that child reports isShow.
        if (hidden) {
            daKeLearningCenterFragment.shutPop();
        } else {
            if (!daKeLearningCenterFragment.isShow()) {
                StudentStatePresenter.getInstance().getClubData();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_all_learning_center, container, false);
        initView(v);
        return v;
    }

    @Override
    public StudentStatePresenter initPresenter() {
        return StudentStatePresenter.getInstance();
    }

    private void initView(View v) {
        // Starts the lesson-state request through the singleton presenter; the reply comes back
        // through searchSuccess or onError.
        StudentStatePresenter.getInstance().getClubData();
        mTvAllStudy = ((TextView) v.findViewById(R.id.tv_all_study));
        mFrAllContainer = (FrameLayout) v.findViewById(R.id.fr_all_container);
        mTvAllStudy.setOnClickListener(this);
        daKeLearningCenterFragment = new DaKeLearningCenterFragment();
        xiaoBaiLearningCenterFragment = new XiaoBaiLearningCenterFragment();
        commonFragment = new CommonFragment();
        // Child fragments are swapped through the child manager, so they are nested inside this
        // fragment's container and lifecycle.
        childFragmentManager = getChildFragmentManager();
        daKeLearningCenterFragment.shutPop();
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void searchSuccess(StudentLessonStateEntity studentLessonStateEntity) {
        if (studentLessonStateEntity.getData() != null) {
            // A new DaKe instance is created on each successful result, and that instance is the
            // one any DaKe branch below will show.
            daKeLearningCenterFragment = new DaKeLearningCenterFragment();
            StudentLessonStateEntity.DataBean entity = studentLessonStateEntity.getData();
            this.studentLessonStateEntity = entity;
            if (entity != null) {
//根据类型进行分类展示
                if (this.studentLessonStateEntity.getTypeCode() == 1) {
                    // replace removes whatever child is currently in fr_all_container before
                    // adding the chosen one.
                    childFragmentManager.beginTransaction().replace(R.id.fr_all_container, commonFragment).commit();
                } else if (this.studentLessonStateEntity.getTypeCode() == 2) {
                    childFragmentManager.beginTransaction().replace(R.id.fr_all_container, daKeLearningCenterFragment).commit();
                } else {
                    if (this.studentLessonStateEntity.getFlag()) {
                        childFragmentManager.beginTransaction().replace(R.id.fr_all_container, daKeLearningCenterFragment).commit();
                    } else {
                        childFragmentManager.beginTransaction().replace(R.id.fr_all_container, xiaoBaiLearningCenterFragment).commit();
                    }
                }
            }
            // Joining the boolean with an empty string stores it under "flag" as the text "true"
            // or "false".
            SharePreferenceUtil.put(getContext(), "flag", this.studentLessonStateEntity.getFlag() + "");
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
