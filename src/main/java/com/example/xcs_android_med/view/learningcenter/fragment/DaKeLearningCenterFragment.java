/*
 * Fragment for a learning-center screen whose views are filled by callbacks from the shared
 * StudyHomePresenter. Each resume and each pull-to-refresh clears the study list and asks the
 * presenter for class data, club data and contract-signing status. A class response stores the
 * class and package ids, chooses which of three layouts to show, and then requests today's lessons
 * with that class id. A single static PopupWindow is reused for the add-teacher dialog and the
 * sign-contract dialog. Opening a popup dims or recolors the activity window, and the popup's
 * dismiss listener undoes that.
 */
package com.example.xcs_android_med.view.learningcenter.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.oldcontracts.StudyHomeContract;
import com.example.xcs_android_med.entity.oldentity.ChoiceStartTime;
import com.example.xcs_android_med.entity.oldentity.GetClassEntity;
import com.example.xcs_android_med.entity.oldentity.MySignContrantEntity;
import com.example.xcs_android_med.entity.oldentity.SignContranctEntity;
import com.example.xcs_android_med.entity.oldentity.StudyHomeEntity;
import com.example.xcs_android_med.entity.oldentity.TodayLessonEntity;
import com.example.xcs_android_med.presenter.oldpresenter.StudyHomePresenter;
import com.example.xcs_android_med.utils.oldutils.DonwloadSaveImg;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.learningcenter.activity.ChoiceOpeningTimeActivity;
import com.example.xcs_android_med.view.learningcenter.activity.SignContranctActivity;
import com.example.xcs_android_med.view.learningcenter.adapter.DaKeLearningCenterAdapter;
import com.example.xcs_android_med.view.learningcenter.adapter.DaKeTodayLessonAdapter;
import com.example.xcs_android_med.view.learningcenter.utils.DisplayUtil;
import com.example.xcs_android_med.view.my.newactivity.MySignContrantActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class DaKeLearningCenterFragment extends BaseFragment<StudyHomePresenter> implements StudyHomeContract.StudyHomeView {

    private RelativeLayout rl , rl_today ;
    private RecyclerView mRvTodayLesson;
    private SmartRefreshLayout mSmlLearning;
    private RecyclerView mStudyRv;
    /**
     * Rows for the study RecyclerView adapter. searchSuccess appends with addAll, so it is cleared
     * before each new round of requests to avoid duplicate rows.
     */
    private ArrayList<StudyHomeEntity.DataBean> list;
    private DaKeLearningCenterAdapter daKeLearningCenterAdapter;
    private ProgressBar mProgress;
    private ImageView mIvCheckTime;
    private ImageView mIvNoData;
    private TextView mTvAddClass;
    private TextView mTvMyNoStudy;
    private TextView mMyStudyStarttimeTv;
    private TextView mMyStudyMylessonTv;
    private View view;
    private TextView change;
    private TextView mTvLoadMore;
    private TextView mTvLessonTitle;
    private TextView mTvTimeStudy;//弹窗时间
    private ImageView mIvTeacherQrCode;//二维码
    private ImageView mIvNoLessonToday;//无课程
    private TextView mTvNoLessonToday;
    /**
     * Static, so it outlives any one fragment instance and holds whichever popup was created last,
     * add-teacher or sign-contract.
     */
    public static PopupWindow popupWindow;
    /**
     * Class data from the most recent non-null class response. showPop only displays its dialog
     * when this is set, and the save button reads the teacher QR code URL from it.
     */
    private GetClassEntity.DataBean dataBean;
    private String classId;
    private String packingId;
    /**
     * Never assigned in this class, so permission requests use the int default of 0.
     */
    private int REQUEST_PERMISSION_CODE;
    /**
     * Every section of today's course, shown when the list is expanded.
     */
    private ArrayList<TodayLessonEntity.DataBean.SectionListBean> todayList;
    /**
     * The first two sections at most, shown when the list is collapsed. It is created together
     * with todayList, so both are null or both are set.
     */
    private ArrayList<TodayLessonEntity.DataBean.SectionListBean> list1;
    /**
     * Becomes true once MySignContrantActivity has been launched, so later responses do not open
     * it again for this instance.
     */
    private boolean isSinged = false;
    private SignContranctEntity.DataBean signData;
    private TextView tv_lesson_name;
    private TextView tv_time_wait;
    private Drawable drawableDown;
    private Drawable drawableUp;
    private RelativeLayout rl_wait;
    /**
     * True while the today-lesson list shows every section rather than the first two.
     */
    private boolean isLoadMore = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only the first time and reused afterwards.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_study, container, false);
        }
        // Runs on every call, including when the cached view is reused, so adapters, listeners and
        // the study list are built again each time.
        initInitView(view);
        return view;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding dismisses any popup. Showing asks again for sign status, and that response can
        // reopen the sign-contract popup.
        if (hidden) {
            shutPop();
        } else {
            mPresenter.getSignContranct();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //设置没有标题栏，状态栏 沉浸式黑色字体
        SetStausColorUtils.setAndroidNativeLightStatusBar(getActivity(), true);
        // Clearing the translucent flag and drawing system bar backgrounds are both needed for
        // setStatusBarColor to take effect.
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorleanred));

        //关闭上一个pop
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
        // Cleared before the new requests so the next searchSuccess replaces rows instead of
        // adding to old ones.
        if(list!=null){
          list.clear();
        }
        mPresenter.getClassData();
        mPresenter.getClubData();
        mPresenter.getSignContranct();
    }

    private void initInitView(View view) {
        // Read first so that the switch button can be hidden further down.
        String share_data = ((String) SharePreferenceUtil.get(getContext(), "flag", "share_data"));
        drawableDown = getResources().getDrawable(R.drawable.ic_baseline_expand_more_24);
        drawableUp = getResources().getDrawable(R.drawable.ic_baseline_expand_less_24);
        mMyStudyMylessonTv = (TextView) view.findViewById(R.id.tv_my_study_mylesson);
        mMyStudyStarttimeTv = (TextView) view.findViewById(R.id.tv_my_study_starttime);
        mStudyRv = (RecyclerView) view.findViewById(R.id.rv_study);
        mTvMyNoStudy = (TextView) view.findViewById(R.id.tv_my_no_study);
        mTvAddClass = (TextView) view.findViewById(R.id.tv_add_class);
        mIvCheckTime = (ImageView) view.findViewById(R.id.iv_check_time);
        mSmlLearning = (SmartRefreshLayout) view.findViewById(R.id.sml_learning);
        mIvNoData = (ImageView) view.findViewById(R.id.iv_no_data);
        mProgress = (ProgressBar) view.findViewById(R.id.progress_learn);
        change = view.findViewById(R.id.tv_change);
        mRvTodayLesson = (RecyclerView) view.findViewById(R.id.rv_today_lesson);
        mTvLoadMore = (TextView) view.findViewById(R.id.tv_load_more);
        mTvLessonTitle = (TextView) view.findViewById(R.id.tv_lesson_title);
        mIvNoLessonToday = (ImageView) view.findViewById(R.id.iv_no_lesson_today);
        mTvNoLessonToday = (TextView) view.findViewById(R.id.tv_no_lesson);

        tv_time_wait = view.findViewById(R.id.tv_time_wait);
        rl_wait = view.findViewById(R.id.rl_wait);
        rl_today = view.findViewById(R.id.rl_today);

        // The switch button is hidden only when the stored value is exactly "false".
        if(share_data.equals("false")){
            change.setVisibility(View.GONE);
        }
        tv_lesson_name = view.findViewById(R.id.tv_lesson_name);
        //禁止RecyclerView自身垂直滑动
        LinearLayoutManager todayManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvTodayLesson.setLayoutManager(todayManager);

        mProgress.setVisibility(View.VISIBLE);
        rl = view.findViewById(R.id.rl);
        // Swaps this fragment out of fr_all_container for the XiaoBai learning-center fragment.
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XiaoBaiLearningCenterFragment xiaoBaiLearningCenterFragment = new XiaoBaiLearningCenterFragment();
                getParentFragmentManager().beginTransaction().replace(R.id.fr_all_container,xiaoBaiLearningCenterFragment).commit();
            }
        });
        list = new ArrayList<>();
        daKeLearningCenterAdapter = new DaKeLearningCenterAdapter(list, getActivity());
        //为RecyclerView 添加布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mStudyRv.setLayoutManager(linearLayoutManager);
        mStudyRv.setAdapter(daKeLearningCenterAdapter);
        //刷新列表
        mSmlLearning.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Repeats the onResume reload and also shows the progress bar. The null check on
                // todayList covers list1 too, since searchTodayLesson creates both together.
                list.clear();
                mProgress.setVisibility(View.VISIBLE);
                if(todayList!=null){
                    todayList.clear();
                    list1.clear();
                }
                list.clear();
                mPresenter.getClassData();
                mPresenter.getClubData();
                mPresenter.getSignContranct();
                // Returns the load-more control to its collapsed label and down arrow. isLoadMore
                // is not touched here.
                mTvLoadMore.setText("查看全部");
                mTvLoadMore.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableDown,null);
            }
            //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        mSmlLearning.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Opens the start-time chooser with the packingId from the last class response. That id is
        // null if no class response has arrived.
        mTvMyNoStudy.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), ChoiceOpeningTimeActivity.class);
            intent.putExtra("packingId",packingId);
            startActivity(intent);
        });
        mTvAddClass.setOnClickListener(view1 -> {
            showPop();
        });
    }


    public void showPop(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog_add_pop, null);
        // The constructor size uses integer division: a 1080x1920 screen gives 1080/11*9 = 882
        // wide and 1920/9*11 = 2343 high. The next two lines replace both values with
        // WRAP_CONTENT.
        popupWindow = new PopupWindow(inflate, (dm.widthPixels/11*9), (dm.heightPixels/9*11));
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable and focusable, so a touch
        // outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());//设置弹窗背景色
        popupWindow.setOutsideTouchable(true);//点击对话框以外的地方，popupWindow消失
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //加载pop动画
        popupWindow.setAnimationStyle(R.anim.bottom_in);
        //背景半透明
        backgroundAlpha(0.5f);
        TextView tv_preservation = inflate.findViewById(R.id.tv_preservation);
        mTvTimeStudy = inflate.findViewById(R.id.tv_time_study);
        mIvTeacherQrCode = inflate.findViewById(R.id.iv_teacher_qr_code);
        ImageView iv_shut_pop = inflate.findViewById(R.id.iv_shut_pop);
        iv_shut_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // The download starts straight after checkPermission returns, without waiting for the user
        // to answer the permission request. dataBean is non-null here, because this dialog is only
        // shown when it is set.
        tv_preservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermission();
                DonwloadSaveImg.donwloadImg(getActivity(),dataBean.getTeacherQrCode());
            }
        });
        //在PopupWindow消失后恢复原来透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha=1.0f;
                getActivity().getWindow().setAttributes(lp);
                backgroundAlpha(1f);
            }
        });
        // Without class data the popup is still built and assigned to popupWindow, but it is never
        // shown.
        if (dataBean!=null){
            String campPeriodName = dataBean.getCampPeriodName();
            String className = dataBean.getClassName();
            // The text is built as HTML so that the two joining words render in black font tags
            // between the plain period, class and time. For example, period P, class C and time T
            // give P C, black 于, T, black 开课.
            String span = "<font color='#000000'>" + "于" + "</font>";
            String time = dataBean.getLectureStartTime();
            String span1 = "<font color='#000000'>" + "开课" + "</font>";
            String fullTime = campPeriodName+className+span + time + span1;
            mTvTimeStudy.setText(Html.fromHtml(fullTime));
            Glide.with(getActivity()).load(dataBean.getTeacherQrCode()).into(mIvTeacherQrCode);
            popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        }
    }

    public void shutPop(){
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }
    /**
     * True only when a popup exists and is currently on screen, whichever of the two kinds it is.
     */
    public boolean isShow(){
        if(popupWindow!=null && popupWindow.isShowing()){
            return true;
        }else {
            return false;
        }
       }
    @Override
    public StudyHomePresenter initPresenter() {
        // Takes the presenter from StudyHomePresenter.getInstance instead of creating a new one.
        return StudyHomePresenter.getInstance();
    }


    @Override
    public void searchSuccess(StudyHomeEntity studyHomeEntity){
        // An empty or null result hides the study area.
        if((studyHomeEntity.getData()==null||studyHomeEntity.getData().size()==0)){
            mSmlLearning.finishRefresh();
            mIvNoData.setVisibility(View.VISIBLE);
            mStudyRv.setVisibility(View.GONE);
            // The whole class block rl is hidden as well, not only the list.
            rl.setVisibility(View.GONE);
            mProgress.setVisibility(View.GONE);
        }else {
            list.addAll(studyHomeEntity.getData());
            daKeLearningCenterAdapter.notifyDataSetChanged();
            mSmlLearning.finishRefresh();
            mIvNoData.setVisibility(View.GONE);
            mStudyRv.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the progress bar keeps its layout space.
            mProgress.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void searchClassSuccess(GetClassEntity classinfo) {
        // A response with null data is ignored, and the views keep whatever state they already
        // had.
        if(classinfo.getData()!=null){
            dataBean = classinfo.getData();
            classId = dataBean.getClassId()+"";
            packingId = dataBean.getPackingId();
            // Today's lessons are requested only from here, so they always follow a class
            // response. classId is the class id turned into a String by concatenation.
            mPresenter.getTodayData(classId);
            GetClassEntity.DataBean data = classinfo.getData();
            // There are three layouts. With a class chosen and showAddTeacher set, the class and
            // today blocks show. With a class chosen but showAddTeacher not set, only the waiting
            // block rl_wait shows. With no class chosen, a prompt to pick a start time shows.
            if (data.getHaveChooseClass()) {
                if(data.getShowAddTeacher()){
                    rl_wait.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                    rl_today.setVisibility(View.VISIBLE);
                }else{
                    rl_wait.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.INVISIBLE);
                    rl_today.setVisibility(View.GONE);
                }
                mMyStudyMylessonTv.setText("我的班级:"+data.getCampPeriodName()+data.getClassName());
                mMyStudyStarttimeTv.setText(data.getLectureStartTime()+"开课");
                tv_time_wait.setText("开课时间："+data.getLectureStartTime());
                mTvMyNoStudy.setVisibility(View.GONE);
                mMyStudyMylessonTv.setVisibility(View.VISIBLE);
                mMyStudyStarttimeTv.setVisibility(View.VISIBLE);
                mTvAddClass.setVisibility(View.VISIBLE);
                mIvCheckTime.setVisibility(View.GONE);
            } else {
                mMyStudyMylessonTv.setText("您尚未选择开课时间");
                rl_today.setVisibility(View.GONE);
                mTvMyNoStudy.setVisibility(View.VISIBLE);
                mMyStudyMylessonTv.setVisibility(View.VISIBLE);
                mMyStudyStarttimeTv.setVisibility(View.GONE);
                mTvAddClass.setVisibility(View.GONE);
                mIvCheckTime.setVisibility(View.VISIBLE);
                rl.setVisibility(View.VISIBLE);
                rl_wait.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void searchGetSignSuccess(SignContranctEntity getsignInfo) {
        // A false flag opens the sign-contract popup, labels the lesson with the first template's
        // content and sets a red status bar. A true flag sets a light status bar on white.
        if(getsignInfo!=null){
            if (!getsignInfo.getData().getFlag()) {
                signData = getsignInfo.getData();
                showSignPop(getsignInfo.getData());
                // This reads index 0, so the response must contain at least one contract template.
                tv_lesson_name.setText(signData.getConTractTempLateLists().get(0).getContent());
                Window window = getActivity().getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorleanred));
            } else {
                    SetStausColorUtils.setAndroidNativeLightStatusBar(getActivity(), true);
                    Window window = getActivity().getWindow();
                    //设置没有标题栏，状态栏 白色背景
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.white));
            }
        }

    }
    @Override
    public void searchMySignSuccess(MySignContrantEntity mySignContrantEntity) {
        // Opens the signed-contract page with the returned data as the "url" extra, once per
        // fragment instance.
        if (mySignContrantEntity.getData()!=null&&!isSinged) {
            Intent intent = new Intent(getActivity(), MySignContrantActivity.class);
            intent.putExtra("url", mySignContrantEntity.getData());
            startActivity(intent);
            isSinged = true;
        }
    }

    @Override
    public void searchTodayLesson(TodayLessonEntity todayLessonEntity) {
        // The response needs both data and a section list, otherwise the no-lesson placeholders
        // show.
        if(todayLessonEntity.getData()!=null&&todayLessonEntity.getData().getSectionList()!=null){
            mTvLessonTitle.setText(todayLessonEntity.getData().getCourseName());
            // Both lists and the adapter are created again on every response, so old instances are
            // dropped instead of cleared.
            todayList = new ArrayList<>();
            list1 = new ArrayList<>();
            int courseId = todayLessonEntity.getData().getCourseId();
            DaKeTodayLessonAdapter daKeTodayLessonAdapter = new DaKeTodayLessonAdapter(courseId);
            todayList.addAll(todayLessonEntity.getData().getSectionList());
            list1.clear();
            // The expand control appears only when there are more than two sections.
            if (todayList.size()>2) {
                mTvLoadMore.setVisibility(View.VISIBLE);
            } else {
                mTvLoadMore.setVisibility(View.GONE);
            }
            // list1 takes at most the first two sections. Five sections give two items and a
            // visible control, two sections give both items with the control hidden, and zero
            // sections leave list1 empty.
            if (todayList.size()!=0&&todayList.size()>=2) {
                list1.add(todayList.get(0));
                list1.add(todayList.get(1));
            }else if(todayList.size()==1){
                list1.add(todayList.get(0));
            }
            daKeTodayLessonAdapter.setList(list1);
            // Swaps the adapter between todayList and list1 according to isLoadMore, then flips
            // isLoadMore and updates the label and arrow to match.
            mTvLoadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!isLoadMore){
                        daKeTodayLessonAdapter.setList(todayList);
                        isLoadMore=true;
                        mTvLoadMore.setText("收起");
                        mTvLoadMore.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableUp,null);
                    }else{
                        daKeTodayLessonAdapter.setList(list1);
                        isLoadMore=false;
                        mTvLoadMore.setText("展开");
                        mTvLoadMore.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableDown,null);
                    }
                }
            });
            // Attached only after the adapter has its list, so the first layout pass already shows
            // the collapsed rows.
            mRvTodayLesson.setAdapter(daKeTodayLessonAdapter);
            daKeTodayLessonAdapter.notifyDataSetChanged();
            mIvNoLessonToday.setVisibility(View.GONE);
            mTvNoLessonToday.setVisibility(View.GONE);
        }else{
            mIvNoLessonToday.setVisibility(View.VISIBLE);
            mTvLoadMore.setVisibility(View.GONE);
            mTvNoLessonToday.setVisibility(View.VISIBLE);
            mTvLessonTitle.setText("暂无今日课程");
        }

    }

    @Override
    public void searchChoiceTimeSuccess(ChoiceStartTime choiceStartTime) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String msg) {
        // Every failed request ends up here. It stops the spinner and the refresh animation so the
        // screen does not stay in a loading state.
        Log.e("tag", "onError: "+msg );
        mProgress.setVisibility(View.GONE);
        mSmlLearning.finishRefresh();
        // The toast is skipped when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * @desc:弹窗
     */
    private void showSignPop(SignContranctEntity.DataBean data) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.sign_contract, null);
        // Closes the previous popup before the shared static reference is overwritten.
        shutPop();
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is the decor view's height minus 90dp, converted to pixels by
        // DisplayUtil.dip2px.
        popupWindow.setHeight(getActivity().getWindow().getDecorView().getHeight() - DisplayUtil.dip2px(getActivity(),90));
        //设置弹窗背景色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击对话框以外的地方，popupWindow消失不了
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        // Placed at the start edge with a y offset of -500 px. Because it is neither focusable nor
        // outside-touchable, it stays open until something dismisses it.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.START, 0, -500);
        //在PopupWindow消失后恢复原来透明度
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 1.0f;
            getActivity().getWindow().setAttributes(lp);
        });
        TextView textViewSign = inflate.findViewById(R.id.tv_sign);
        // signData was set just before this method is called, so it matches data. Both are read at
        // index 0.
        textViewSign.setText(signData.getConTractTempLateLists().get(0).getContent());
        TextView tv_showSign = inflate.findViewById(R.id.tv_sign_now);
        tv_lesson_name.setText(data.getConTractTempLateLists().get(0).getContent());
        // Opens the signing screen, passing the first template's course package id as a String
        // extra.
        tv_showSign.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SignContranctActivity.class);
            intent.putExtra("packingId",""+data.getConTractTempLateLists().get(0).getCoursePackageId());
            startActivity(intent);

        });

    }

    /**
     * 检测是否有对应的权限
     */
    private void checkPermission() {
        // 检查权限，如果没有开启，则申请开启对应的权限
        int permission = ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If storage write permission is missing, a rationale toast is shown when the system asks
        // for one, and then the permission is requested. If it is already granted, only a toast
        // confirms it.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 检测是否有权限，没有给提示信息。
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getActivity(), "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT)
                        .show();
            }
            // 申请开启权限，REQUEST_PERMISSION_CODE请求码，requestPermissions为回调通知
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_CODE);
        } else {
            // 已经获得对应权限
            Toast.makeText(getActivity(), "授权成功！", Toast.LENGTH_SHORT)
                    .show();
            Log.e("aaaaa", "checkPermission: "+"已经授权！");
        }
    }
    /**
     * Sets the activity window's alpha. showPop passes 0.5 to dim the window, and the dismiss
     * listener passes 1 to restore it.
     */
    public  void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);

    }

}
