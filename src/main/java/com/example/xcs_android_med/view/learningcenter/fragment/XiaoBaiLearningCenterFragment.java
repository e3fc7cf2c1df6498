/*
 * Shows a beginner learning-center screen: it requests class data from the XiaoBaiLessonPresenter
 * singleton when the view is built and again on each pull-to-refresh. Results arrive through
 * searchSuccess or onError, the view callbacks this fragment implements. searchSuccess stores the
 * class record in data, appends its menu items to list and fills the banner. showPop and the
 * study-step button later read that data. Other buttons open activities, and one replaces this
 * fragment with DaKeLearningCenterFragment in the parent container.
 */
package com.example.xcs_android_med.view.learningcenter.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiLessonContract;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonEntity;
import com.example.xcs_android_med.presenter.oldpresenter.XiaoBaiLessonPresenter;
import com.example.xcs_android_med.utils.oldutils.DonwloadSaveImg;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.learningcenter.activity.ArrangeActivity;
import com.example.xcs_android_med.view.learningcenter.activity.ReadingActivity;
import com.example.xcs_android_med.view.learningcenter.activity.StudyStepActivity;
import com.example.xcs_android_med.view.learningcenter.adapter.XiaoBaiLessonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;

public class XiaoBaiLearningCenterFragment extends BaseFragment<XiaoBaiLessonPresenter> implements XiaoBaiLessonContract.XiaoBaiLessonView, View.OnClickListener {

    private Banner mBannerStudy;
    private LinearLayout mLlStep;
    private RelativeLayout mRlDetailMessage;
    private TextView mTvMyClass;
    private TextView mTvTip;
    private TextView mTvAddWechat;
    private TextView mTvKe;
    private RecyclerView mRvLessonXiao;
    private TextView mTvStudyStep;
    private TextView mTvArrange;
    private TextView mTvReading;
    private TextView mTvChange;
    private SmartRefreshLayout mSmlXiaoBai;
    private ArrayList<String> drawables;
    /**
     * Menu items shown by the RecyclerView; this same list object is handed to the adapter in
     * initView and again in searchSuccess, and clear/addAll mutate it in place.
     */
    private ArrayList<XiaoBaiLessonEntity.DataBean.MenuBean> list;
    private XiaoBaiLessonAdapter xiaoBaiLessonAdapter;
    private PopupWindow popupWindow;
    /**
     * Latest class record; set to an empty DataBean in initView and replaced only when a response
     * carries non-null data, so popups and intents show the last good result.
     */
    private XiaoBaiLessonEntity.DataBean data;
    /**
     * Formatted class text built in showPop; it stays null until the popup has been shown once, so
     * the "myclass" extra sent to StudyStepActivity is null before that.
     */
    private String myClassInfo;
    /**
     * Request code passed to requestPermissions; it is never assigned here, so it holds the int
     * default of 0.
     */
    private int REQUEST_PERMISSION_CODE;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiao_bai_learning_center, container, false);
        // Delegates to the private overload, which finds the child views, wires listeners and
        // starts the first data request.
        initView(view);
        return view;
    }

    @Override
    public XiaoBaiLessonPresenter initPresenter() {
        // The same singleton is also called directly in initView and in the refresh listener to
        // start getClubData.
        return XiaoBaiLessonPresenter.getInstance();
    }

    private void initView(View view) {
        String flag = (String) SharePreferenceUtil.get(getContext(), "flag", "share_data");
        //获取班级数据
        XiaoBaiLessonPresenter.getInstance().getClubData();
        mBannerStudy = view.findViewById(R.id.banner_study);
        mLlStep = view.findViewById(R.id.ll_step);
        mRlDetailMessage = view.findViewById(R.id.rl_detail_message);
        mTvMyClass = view.findViewById(R.id.tv_my_class);
        mTvTip = view.findViewById(R.id.tv_tip);
        mTvAddWechat = view.findViewById(R.id.tv_add_wechat);
        mTvKe = view.findViewById(R.id.tv_ke);
        mRvLessonXiao = view.findViewById(R.id.rv_lesson_xiao);
        mTvStudyStep = view.findViewById(R.id.tv_study_step);
        mTvArrange = view.findViewById(R.id.tv_arrange);
        mTvReading = view.findViewById(R.id.tv_reading);
        mTvChange = view.findViewById(R.id.tv_change_dake);
        mSmlXiaoBai = view.findViewById(R.id.sml_xioabai);
        mTvAddWechat.setOnClickListener(this);
        mTvStudyStep.setOnClickListener(this);
        mTvArrange.setOnClickListener(this);
        mTvReading.setOnClickListener(this);
        mTvChange.setOnClickListener(this);
        mSmlXiaoBai.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first matters because searchSuccess appends with addAll; without it
                // each refresh would duplicate the menu rows.
                list.clear();
                XiaoBaiLessonPresenter.getInstance().getClubData();
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        mSmlXiaoBai.setRefreshHeader(classicsHeader);
        list = new ArrayList<>();
        xiaoBaiLessonAdapter = new XiaoBaiLessonAdapter();
        mRvLessonXiao.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvLessonXiao.setAdapter(xiaoBaiLessonAdapter);
        xiaoBaiLessonAdapter.setList(list);
        xiaoBaiLessonAdapter.notifyDataSetChanged();
        //判断原来首页选择的是哪个模块
        if (flag.equals("false")){
            mTvChange.setVisibility(View.GONE);
        }
        data = new XiaoBaiLessonEntity.DataBean();
        // This replaces the fragment-wide listener set on mTvAddWechat earlier, so its taps open
        // the popup and never reach onClick's switch.
        mTvAddWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showPop() {
        DisplayMetrics dm =
                getResources().getDisplayMetrics();
        final View popLayout = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog_add_pop, null);
        // Size is nine elevenths of the screen with integer division, e.g. a 1080 px width gives
        // 1080/11 = 98, times 9 = 882 px; the next two lines then replace both sizes with
        // WRAP_CONTENT.
        popupWindow = new PopupWindow(popLayout, (dm.widthPixels / 11) * 9, (dm.heightPixels / 11) * 9);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable so taps outside the popup
        // can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setAnimationStyle(R.anim.bottom_in);
        ImageView ivTeacherQrCode = popLayout.findViewById(R.id.iv_teacher_qr_code);
        TextView tvPreservation = popLayout.findViewById(R.id.tv_preservation);
        ImageView ivAddTeacher = popLayout.findViewById(R.id.iv_add_teacher);
        TextView tvTimeStudy = popLayout.findViewById(R.id.tv_time_study);
        // Looks up the same view id as ivTeacherQrCode, so both names refer to one ImageView that
        // receives the QR image.
        ImageView qrCodeView = popLayout.findViewById(R.id.iv_teacher_qr_code);
        TextView tvTips = popLayout.findViewById(R.id.tv_tips);
        ImageView ivShutPop = popLayout.findViewById(R.id.iv_shut_pop);
        ivShutPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvPreservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
                DonwloadSaveImg.donwloadImg(getActivity(), data.getQrCodeUrl());
            }
        });
        //监听popwindow
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity, undoing the 0.5 dimming applied by backgroundAlpha
                // just before the popup is shown.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        if (data != null) {
            String campName = data.getCampName();
            String className = data.getClassName();
            String classStartTime = data.getClassStartTime();
            // The start time sits between two black font spans, e.g. camp "A", class "B", time "T"
            // gives "AB" followed by the black 于, then T, then the black 开课; Html.fromHtml turns
            // this markup into styled text.
            String s = "<font color='#000000'>于</font>" +
                    ""+classStartTime+""+
                    "<font color='#000000'>开课</font>";
            myClassInfo = campName+className+s;
            tvTimeStudy.setText(Html.fromHtml(myClassInfo));
            String qrCodeUrl = data.getQrCodeUrl();
            // Glide loads the QR image asynchronously into the popup; the same URL is also used by
            // the save button and the study-step intent.
            Glide.with(getActivity()).load(qrCodeUrl).into(qrCodeView);
            //让popwindow出现的时候背景阴影
            backgroundAlpha(0.5f);
            // Anchoring to the activity's decor view with Gravity.CENTER centres the popup on the
            // whole window, not on the tapped button.
            popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            ToastUtil.showShort(getActivity(), "您还未选择开课时间");
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_study_step:
                Intent intent = new Intent(getContext(), StudyStepActivity.class);
                intent.putExtra("myclass",myClassInfo);
                // Reads the QR URL from the current data, which is the empty initial bean if no
                // successful response has arrived yet.
                intent.putExtra("qrcode",data.getQrCodeUrl());
                startActivity(intent);
                break;
            case R.id.tv_arrange:
                Intent arrangeIntent = new Intent(getContext(), ArrangeActivity.class);
                startActivity(arrangeIntent);
                break;
            case R.id.tv_reading:
                Intent readingIntent = new Intent(getContext(), ReadingActivity.class);
                startActivity(readingIntent);
                break;
            case R.id.tv_change_dake:
                //切换到大课模块
                Fragment fragment = new DaKeLearningCenterFragment();
                //开启事务，fragment的切换
                FragmentManager fm = getParentFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.fr_all_container, fragment);
                transaction.commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void searchSuccess(XiaoBaiLessonEntity xiaoBaiLessonEntity) {
        //添加获取到的数据源到集合中
        if (xiaoBaiLessonEntity.getData() != null) {
            data = xiaoBaiLessonEntity.getData();
            mTvMyClass.setText("所在班级:"+data.getCampName()+data.getClassName());
            // Appends the new menu items; duplicates are avoided only because the refresh listener
            // clears list before requesting again.
            list.addAll(xiaoBaiLessonEntity.getData().getMenu());
            xiaoBaiLessonAdapter.setList(list);
            // Restarts the banner with the response's top image URLs, loaded through the
            // GlidApplication image loader.
            mBannerStudy.setImages(data.getTopImgUrl()).setImageLoader(new GlidApplication()).start();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBannerStudy.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // Rounded rectangle covering the whole banner with a 30 px corner radius;
                        // setClipToOutline below makes the images follow it.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
                    }
                });
                mBannerStudy.setClipToOutline(true);
            }
        }
        // Always ends the refresh and load-more indicators, whether or not data was present, so
        // the header does not keep spinning.
        mSmlXiaoBai.finishRefresh();
        mSmlXiaoBai.finishLoadMore();
    }

    @Override
    public void onError(String error) {
        Log.e("error", "onError: "+error);
        // Passing false marks the refresh as failed; a list cleared by the refresh listener stays
        // empty until a later success.
        mSmlXiaoBai.finishRefresh(false);
        mSmlXiaoBai.finishLoadMore(false);
        ToastUtil.showShort(getActivity(), error);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * 检查存储权限
     */
    private void checkPermission() {

        // 判断是否已经赋予权限
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 如果应用之前请求过此权限但用户拒绝了请求，此方法将返回 true
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The toast appears only when a rationale should be shown, but the request on the
                // next line is made either way while permission is missing.
                Toast.makeText(getActivity(), "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            // The request is asynchronous, and the user's answer is delivered through the
            // activity's permission-result callback.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
        }
    }


    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; showPop passes 0.5 to dim it and the
        // popup's dismiss listener sets it back to 1.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
}
