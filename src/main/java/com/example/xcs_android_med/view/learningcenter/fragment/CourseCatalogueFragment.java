/*
 * Shows the chapter list of one course in a RecyclerView, with pull-to-refresh. courseId is read
 * from the fragment arguments and passed to the presenter. Replies arrive through the contract's
 * callbacks: searchSuccess appends chapters to the list shared with CourseDetailAdapter, or shows
 * a no-data image when the reply has none. Refreshing clears that list and requests again. onError
 * ends the refresh animation. Two static helpers start a downward slide animation on any view
 * while showing it or hiding it.
 */
package com.example.xcs_android_med.view.learningcenter.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.oldcontracts.CourseCatalogueContract;
import com.example.xcs_android_med.entity.oldentity.FinalTestEntity;
import com.example.xcs_android_med.entity.oldentity.FinalTestResultEntity;
import com.example.xcs_android_med.entity.oldentity.MySignContrantEntity;
import com.example.xcs_android_med.entity.oldentity.SignContranctEntity;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.presenter.oldpresenter.CourseCataloguePresenter;
import com.example.xcs_android_med.view.learningcenter.adapter.CourseChildDetailAdapter;
import com.example.xcs_android_med.view.learningcenter.adapter.CourseDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class CourseCatalogueFragment extends BaseFragment<CourseCataloguePresenter> implements CourseCatalogueContract.CourseCatalogueView, Animation.AnimationListener {

    private RecyclerView mRvLessonList;

    /**
     * Being static, this one field is shared by every instance of the class.
     */
    public static View view;
    /**
     * The adapter is given this same list, so it is changed in place and the adapter is then
     * notified.
     */
    private ArrayList<SmallDogEntity.DataBean.CourseChapterBoListBean> list;

    private CourseDetailAdapter courseDetailAdapter;
    private CourseChildDetailAdapter courseChildDetailAdapter;
    private String courseId;
    private int scrollDy;
    private SmartRefreshLayout mSmlCourse;
    /**
     * Receives final-exam questions in searchFinalSuccess.
     */
    private ArrayList<FinalTestEntity.DataBean.FinalExamQuestionsBean> homeworkListBeans;
    private ImageView mIvNoData;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_catalogue, container, false);
        Bundle bundle = getArguments();
        // courseId is taken from the "courseId" argument; with no arguments it stays null and is
        // still passed to the presenter.
        if (bundle!=null){
            courseId = bundle.getString("courseId");
        }
        mPresenter.getClubData(courseId);
        initInitView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public CourseCataloguePresenter initPresenter() {
        return CourseCataloguePresenter.getInstance();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void initInitView(View v) {
        mRvLessonList = ((RecyclerView) v.findViewById(R.id.rv_lesson_list));
        mIvNoData = (ImageView) v.findViewById(R.id.iv_no_data);
        mSmlCourse = ((SmartRefreshLayout) v.findViewById(R.id.sml_course));
        list = new ArrayList<>();
        // The adapter holds this list reference; reassigning the field later would detach it from
        // the adapter.
        courseDetailAdapter = new CourseDetailAdapter(list, getActivity());
        mRvLessonList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvLessonList.setAdapter(courseDetailAdapter);

        mRvLessonList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }


        });
        // The listener implements both refresh and load-more, but only pull-to-refresh does any
        // work.
        mSmlCourse.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // The list is emptied first because searchSuccess appends, so a refetch would
                // otherwise show every chapter twice.
                list.clear();
                courseDetailAdapter.notifyDataSetChanged();
                mPresenter.getClubData(courseId);
            }
        });
        mSmlCourse.setRefreshHeader(new ClassicsHeader(getActivity()));

    }


    @Override
    public void onError(String errorMsg) {
        Log.e("error", "onError: " + errorMsg);
        // Ends the refresh header's animation when the request fails.
        mSmlCourse.finishRefresh();
    }


    @Override
    public void searchSuccess(SmallDogEntity smallDogEntity) {
        // A reply is shown only if data and its chapter list are non-null and the list has at
        // least one entry; an empty list, for example, shows iv_no_data and hides both the
        // RecyclerView and the refresh layout.
        if (smallDogEntity.getData() != null&&smallDogEntity.getData().getCourseChapterBoList() != null&&smallDogEntity.getData().getCourseChapterBoList().size()!=0) {
            // New chapters are appended to whatever the list already holds; onRefresh clears it
            // before refetching.
            list.addAll(smallDogEntity.getData().getCourseChapterBoList());
            courseDetailAdapter.notifyDataSetChanged();
            mSmlCourse.finishRefresh();
            mRvLessonList.setVisibility(View.VISIBLE);
            mIvNoData.setVisibility(View.GONE);
            mSmlCourse.setVisibility(View.VISIBLE);
        }else {
            mRvLessonList.setVisibility(View.GONE);
            mIvNoData.setVisibility(View.VISIBLE);
            mSmlCourse.setVisibility(View.GONE);
        }

    }

    @Override
    public void searchFinalSuccess(FinalTestEntity finalTestEntity) {
        if (finalTestEntity.getData().getFinalExamQuestions() != null) {
            // Appends the returned final-exam questions to homeworkListBeans when the reply has
            // any.
            homeworkListBeans.addAll(finalTestEntity.getData().getFinalExamQuestions());
        }
    }

    @Override
    public void searchFinalResultSuccess(FinalTestResultEntity finalTestResultEntity) {

    }

    @Override
    public void searchMySignSuccess(MySignContrantEntity mySignContrantEntity) {

    }

    @Override
    public void searchGetSignSuccess(SignContranctEntity signContranctEntity) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }


    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


    /**
     * Returns at once if the view is already visible; otherwise makes it visible and plays a
     * translation from its place to 100 pixels lower over duration milliseconds.
     */
    public static void fadeIn(View view, float startAlpha, float endAlpha, long duration) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);

        // With ABSOLUTE units the values are pixel offsets: x stays 0 and y goes from 0 to 100.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 100);
        translateAnimation.setDuration(duration);
        view.startAnimation(translateAnimation);
    }

    /**
     * 淡出效果
     *
     * @param view view
     */
    public static void fadeOut(final View view) {
        // Only a visible view is affected; it is disabled and made GONE right after a 600 ms slide
        // of 100 pixels downward is started on it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.setEnabled(false);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 100);
        translateAnimation.setDuration(600);
        view.startAnimation(translateAnimation);
        view.setVisibility(View.GONE);
    }
}
