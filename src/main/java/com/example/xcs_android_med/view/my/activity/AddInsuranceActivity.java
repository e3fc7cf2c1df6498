/*
 * Shows a form for adding an insurance policy or, when the launching intent's "type" extra is
 * "upDate", for editing or deleting an existing one. initViews reads the intent extras, prefills
 * the boxes in edit mode, and attaches listeners that copy each box's text or picker result into
 * the matching field. The save button sends those fields to the presenter's shared instance and
 * closes the screen. The insured person is chosen from a popup list of family members, which
 * onResume asks the presenter to load and searchFindSuccess appends to. A touch-dispatch override
 * hides the keyboard when a tap lands outside the focused text box.
 */
package com.example.xcs_android_med.view.my.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.AddInsuranceContract;
import com.example.xcs_android_med.entity.oldentity.FindFamilyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.UpDateEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.presenter.oldpresenter.AddInsurancePresenter;
import com.example.xcs_android_med.utils.oldutils.ScreenUtils;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.my.adapter.MyFindFamilyPopAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as the view for AddInsurancePresenter, which reports results back through the
 * AddInsuranceView callbacks below.
 */
public class AddInsuranceActivity extends BaseMvpActivity<AddInsuranceActivity, AddInsurancePresenter> implements AddInsuranceContract.AddInsuranceView {
    private TextView mIvBackInsurance;
    private View mViewInsuranceOne;
    private TextView mTvPolicyHolder;
    private EditText mEdPolicyHolder;
    private View mViewPolicyHolder;
    private TextView mTvInsured;
    private EditText mEdInsured;
    private View mViewInsured;
    private TextView mTvBeneficiary;
    private EditText mEdBeneficiary;
    private View mViewBeneficiary;
    private TextView mTvProductName;
    private EditText mEdProductName;
    private View mViewProductName;
    private TextView mTvTakeEffectDay;
    private EditText mEdTakeEffectDay;
    private View mViewTakeEffectDay;
    private TextView mTvExpire;
    private EditText mEdExpire;
    private View mViewExpire;
    private TextView mTvBasicCoverage;
    private EditText mEdBasicCoverage;
    private View mViewBasicCoverage;
    private TextView mTvAnnualPremium;
    private EditText mEdAnnualPremium;
    private View mViewAnnualPremium;
    private TextView mTvCoverageForSeriousIllness;
    private EditText mEdCoverageForSeriousIllness;
    private View mViewCoverageForSeriousIllness;
    private TextView mTvMedicalCoverage;
    private EditText mEdMedicalCoverage;
    private View mViewMedicalCoverage;
    private TextView mTvDeathOfIllness;
    private EditText mEdOfIllness;
    private View mViewOfIllness;
    private TextView mTvAccidentalDeath;
    private EditText mEdAccidentalDeath;
    private View mViewAccidentalDeath;
    private TextView mTvWarm;
    private RelativeLayout mRlMessageInsurance;
    private TextView mSaveInsurance;
    private TextView mDeleteInsurance;

    /**
     * Values sent on save. Each is filled from the intent extras in edit mode or from the
     * listeners set up in initViews. Any still unset when save is pressed are passed on as null.
     */
    private String policyholderName;
    private String insured;
    private String beneficiary;
    private String productName;
    private String effectiveDate;
    private String expiringDate;
    /**
     * Boxed Integer, so the amount stays null until a number is typed or passed in.
     */
    private Integer bassisSumAssured;
    private Integer yesPayInsuranceCost;
    /**
     * Set when a family member is picked from the popup. In edit mode it starts as the member id
     * passed in, so an update without a new pick keeps the same member.
     */
    private String familyMemberld;

    /**
     * Rebuilt on every showPop call, so it always refers to the most recently opened popup.
     */
    private PopupWindow popupWindow;
    /**
     * Family members shown in the popup. The same list object is handed to the adapter in
     * initViews, so appending to it and notifying the adapter updates the popup. Item clicks index
     * into this list by position.
     */
    private ArrayList<FindFamilyInsuranceEntity.DataBean> list;
    private MyFindFamilyPopAdapter myFindFamilyPopAdapter;
    private List<FindFamilyInsuranceEntity.DataBean> datasBeanList;
    /**
     * Slide-in animation, rebuilt on each showPop call.
     */
    private TranslateAnimation animation;

    @Override
    protected AddInsurancePresenter createPresenter() {
        // Every presenter call in this class goes through AddInsurancePresenter.getInstance()
        // rather than through a stored reference.
        return AddInsurancePresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_insurance;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the family member list on every resume. The answer arrives in
        // searchFindSuccess, which appends it to list.
        AddInsurancePresenter.getInstance().getFamilyData();
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Intent intent = getIntent();
        // All extras arrive as strings. The two amounts are parsed to Integer only in edit mode.
        String type = intent.getStringExtra("type");
        String extraPolicyholderName = intent.getStringExtra("policyholderName");
        String extraFamilyMemberId = intent.getStringExtra("familyMemberId");
        String extraBeneficiary = intent.getStringExtra("beneficiary");
        String extraProductName = intent.getStringExtra("productName");
        String extraEffectiveDate = intent.getStringExtra("effectiveDate");
        String extraExpiringDate = intent.getStringExtra("expiringDate");
        String basisSumAssured = intent.getStringExtra("basisSumAssured");
        String extraYearPayInsuranceCost = intent.getStringExtra("yearPayInsuranceCost");
        String mId = intent.getStringExtra("id");

        // The adapter shares list, so members loaded before the popup is first opened are already
        // there when showPop attaches the adapter.
        list = new ArrayList<>();
        myFindFamilyPopAdapter = new MyFindFamilyPopAdapter(list, this);


        mIvBackInsurance = (TextView) findViewById(R.id.iv_back_insurance);
        mViewInsuranceOne = (View) findViewById(R.id.view_insurance_one);
        mTvPolicyHolder = (TextView) findViewById(R.id.tv_policy_holder);
        mEdPolicyHolder = (EditText) findViewById(R.id.ed_policy_holder);
        mViewPolicyHolder = (View) findViewById(R.id.view_policy_holder);
        mTvInsured = (TextView) findViewById(R.id.tv_insured);
        mEdInsured = (EditText) findViewById(R.id.ed_insured);
        mViewInsured = (View) findViewById(R.id.view_insured);
        mTvBeneficiary = (TextView) findViewById(R.id.tv_beneficiary);
        mEdBeneficiary = (EditText) findViewById(R.id.ed_beneficiary);
        mViewBeneficiary = (View) findViewById(R.id.view_beneficiary);
        mTvProductName = (TextView) findViewById(R.id.tv_product_name);
        mEdProductName = (EditText) findViewById(R.id.ed_product_name);
        mViewProductName = (View) findViewById(R.id.view_product_name);
        mTvTakeEffectDay = (TextView) findViewById(R.id.tv_take_effect_day);
        mEdTakeEffectDay = (EditText) findViewById(R.id.ed_take_effect_day);
        mViewTakeEffectDay = (View) findViewById(R.id.view_take_effect_day);
        mTvExpire = (TextView) findViewById(R.id.tv_expire);
        mEdExpire = (EditText) findViewById(R.id.ed_expire);
        mViewExpire = (View) findViewById(R.id.view_expire);
        mTvBasicCoverage = (TextView) findViewById(R.id.tv_basic_coverage);
        mEdBasicCoverage = (EditText) findViewById(R.id.ed_basic_coverage);
        mViewBasicCoverage = (View) findViewById(R.id.view_basic_coverage);
        mTvAnnualPremium = (TextView) findViewById(R.id.tv_annual_premium);
        mEdAnnualPremium = (EditText) findViewById(R.id.ed_annual_premium);
        mViewAnnualPremium = (View) findViewById(R.id.view_annual_premium);
        mTvCoverageForSeriousIllness = (TextView) findViewById(R.id.tv_coverage_for_serious_illness);
        mEdCoverageForSeriousIllness = (EditText) findViewById(R.id.ed_coverage_for_serious_illness);
        mViewCoverageForSeriousIllness = (View) findViewById(R.id.view_coverage_for_serious_illness);
        mTvMedicalCoverage = (TextView) findViewById(R.id.tv_medical_coverage);
        mEdMedicalCoverage = (EditText) findViewById(R.id.ed_medical_coverage);
        mViewMedicalCoverage = (View) findViewById(R.id.view_medical_coverage);
        mTvDeathOfIllness = (TextView) findViewById(R.id.tv_death_of_illness);
        mEdOfIllness = (EditText) findViewById(R.id.ed_of_illness);
        mViewOfIllness = (View) findViewById(R.id.view_of_illness);
        mTvAccidentalDeath = (TextView) findViewById(R.id.tv_accidental_death);
        mEdAccidentalDeath = (EditText) findViewById(R.id.ed_accidental_death);
        mViewAccidentalDeath = (View) findViewById(R.id.view_accidental_death);
        mTvWarm = (TextView) findViewById(R.id.tv_warm);
        mRlMessageInsurance = (RelativeLayout) findViewById(R.id.rl_message_insurance);
        mSaveInsurance = (TextView) findViewById(R.id.tv_save_insurance);
        mDeleteInsurance = (TextView) findViewById(R.id.tv_delete_insurance);

        // Edit mode sets each backing field as well as the box, so saving without touching a box
        // still sends the old value. The TextWatchers are attached further down, so these setText
        // calls do not pass through them.
        if (type.equals("upDate")) {
            //更新参保信息
            mEdPolicyHolder.setText(extraPolicyholderName);
            this.policyholderName = extraPolicyholderName;
            mEdBeneficiary.setText(extraBeneficiary);
            this.beneficiary = extraBeneficiary;
            // The insured box shows the passed member id, not a name. A pick from the popup
            // replaces it with the member's name and updates familyMemberld.
            mEdInsured.setText("" + extraFamilyMemberId);
            this.familyMemberld = extraFamilyMemberId;
            mEdProductName.setText(extraProductName);
            this.productName = extraProductName;
            mEdTakeEffectDay.setText("" + extraEffectiveDate);
            this.effectiveDate = extraEffectiveDate;
            mEdExpire.setText("" + extraExpiringDate);
            this.expiringDate = extraExpiringDate;
            mEdBasicCoverage.setText("" + basisSumAssured);
            // Integer.valueOf needs whole-number text here; for example "5000" becomes 5000.
            this.bassisSumAssured = Integer.valueOf(basisSumAssured);
            mEdAnnualPremium.setText("" + extraYearPayInsuranceCost);
            this.yesPayInsuranceCost = Integer.valueOf(extraYearPayInsuranceCost);

            // Only edit mode makes the delete button visible.
            mDeleteInsurance.setVisibility(View.VISIBLE);
        }
        mIvBackInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //删除参保信息
        mDeleteInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(AddInsuranceActivity.this);
                dialog.setTitle("确认删保单？");
                dialog.setNeutralButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AddInsurancePresenter.getInstance().DeleteData(mId);
                        ToastUtil.showShort(AddInsuranceActivity.this, "已删除");
                        finish();
                    }
                });
                // The cancel handler is empty; pressing a dialog button closes the dialog on its
                // own.
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                dialog.show();
            }
        });

        //投保人
        mEdPolicyHolder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString() != "") {
                    // Stores the full current text of the box, not just the changed part.
                    policyholderName = charSequence.toString() + "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //被保人
        mEdInsured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });
        //受益人
        mEdBeneficiary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString() != "") {
                    beneficiary = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //产品名称
        mEdProductName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString() != "") {
                    productName = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //生效日期
        mEdTakeEffectDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBirthDayDailog();
            }
        });
        //截至日期
        mEdExpire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerView.Builder(AddInsuranceActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Formats the chosen day as year-month-day text with zero padding, so
                        // month 3 and day 5 are written as 03 and 05.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        String compleDate = df.format(date);
                        mEdExpire.setText(compleDate);
                        // The expiring date is stored as the same formatted text that the box
                        // shows.
                        expiringDate = compleDate;
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build()
                        .show();
            }
        });
        //基础保额
        mEdBasicCoverage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text is skipped, so clearing the box keeps the last number instead of
                // resetting it. Text that is not an integer, or one beyond the int range, also
                // keeps the last number.
                if (!charSequence.toString().equals("")) {
                    try {
                        bassisSumAssured = Integer.valueOf(charSequence.toString());
                    } catch (NumberFormatException e) {
                        Log.e("error", "onTextChanged: " + e.getMessage());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //年缴保费
        mEdAnnualPremium.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the coverage box: empty or non-integer text keeps the last
                // value.
                if (!charSequence.toString().equals("")) {
                    try {
                        yesPayInsuranceCost = Integer.valueOf(charSequence.toString());
                    } catch (NumberFormatException e) {
                        Log.e("error", "onTextChanged: " + e.getMessage());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Type "add" creates a new record; any other type updates the record named by the id
        // extra. The screen closes straight after the call in both branches, without waiting for a
        // presenter callback.
        mSaveInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("add")) {
                    try {
                        // getClubData declares JSONException, which is only printed here; the
                        // screen still closes.
                        AddInsurancePresenter.getInstance().getClubData(policyholderName, familyMemberld, beneficiary, productName, effectiveDate, expiringDate, bassisSumAssured, yesPayInsuranceCost);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //更新数据
                    AddInsurancePresenter.getInstance().getUpDateData(policyholderName, familyMemberld, beneficiary, productName, effectiveDate, expiringDate, bassisSumAssured, yesPayInsuranceCost, mId);
                }
                finish();
            }
        });
    }

    /**
     * Builds a new popup on each call: full width, one third of the screen high, holding a
     * horizontal list of family members. Picking an item fills the insured box and familyMemberld
     * and dismisses the popup. Any dismissal, by a pick or by a tap outside, restores the window
     * alpha that backgroundAlpha(0.5f) dimmed.
     */
    private void showPop() {
        View contentView = LayoutInflater.from(AddInsuranceActivity.this).inflate(R.layout.find_family_dialog_layout, null);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹窗三分之一个屏幕高度
        int height = ScreenUtils.getScreenHeight(AddInsuranceActivity.this) * 1 / 3;
        popupWindow.setHeight(height);
        popupWindow.setBackgroundDrawable(new ColorDrawable()); // 要为popWindow设置一个背景才有效
        //设置可以点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //解决输入键盘被弹窗挡住的问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);


        /**设置窗口的进入退出动画*/
        popupWindow.setAnimationStyle(R.anim.bottom_in);
        // Moves the content from one parent-height below its place (y from 1 to 0 of the parent)
        // up to its place, with x unchanged. It lasts 200 ms and speeds up as it goes.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,1,Animation.RELATIVE_TO_PARENT,0);
        //动画插值器
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);

        RecyclerView mPopRecycler = (RecyclerView) contentView.findViewById(R.id.rv_pop_find_family);
        // Horizontal layout, so members are laid out side by side and scroll sideways.
        mPopRecycler.setLayoutManager(new LinearLayoutManager(AddInsuranceActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mPopRecycler.setAdapter(myFindFamilyPopAdapter);
        // Refreshes so that members already in list appear in this newly built RecyclerView.
        myFindFamilyPopAdapter.notifyDataSetChanged();
        // The listener is set again on each call, so it dismisses the popup that was just built.
        myFindFamilyPopAdapter.setOnItemClickListener(new MyFindFamilyPopAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes list, the adapter's data. The box shows the member's name, but
                // the id is what gets saved.
                mEdInsured.setText(list.get(position).getName());
                familyMemberld = list.get(position).getId();
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Alpha 1.0f undoes the dimming applied just before the popup is shown.
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                getWindow().setAttributes(layoutParams);
            }
        });
        //变暗
        backgroundAlpha(0.5f);
        // Anchored to the activity's decor view, and the content is animated in right after the
        // popup is shown.
        popupWindow.showAsDropDown(getWindow().getDecorView());
        contentView.startAnimation(animation);
    }

    /**
     * 日期选择期
     */
    private void showBirthDayDailog() {
        // 日期范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so month 1 here is February. The range therefore runs from 1
        // Feb 1950 to the end of 2100, so current and future effective dates can be picked.
        startDate.set(1950, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar month 11 is December, so the range ends on the last day of 2100.
        endDate.set(2100, 11, 31);

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String compleDate = df.format(date);
                mEdTakeEffectDay.setText(compleDate);
                effectiveDate = compleDate;
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setRangDate(startDate, endDate)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        pvTime.show();
    }

    /**
     * 隐藏键盘
     */
    public void hideJianPan() {
        View v = getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Sets the alpha of the entire activity window: 0.5f dims it behind the popup and 1.0f
     * restores it. The change takes effect only when the attributes are set back on the window.
     */
    public void backgroundAlpha(float v) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = v;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Presenter callbacks that need no action on this screen are left empty.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void searchSuccess(YesOrNoAddIntegralEntity entity) {

    }

    @Override
    public void searchFindSuccess(FindFamilyInsuranceEntity entity) {
        // A null data field leaves list as it was. Each answer is appended rather than replacing
        // the list, and the adapter is notified so that an open popup redraws.
        if (entity.getData() != null) {
            list.addAll(entity.getData());
            myFindFamilyPopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchUpDateSuccess(UpDateEntity entity) {

    }

    @Override
    public void onError(String s) {
        // Presenter errors are only logged; the screen shows nothing to the user.
        Log.e("error", "onError: " + s);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, so moves and lifts never trigger the
        // keyboard test.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View view = getCurrentFocus();
            //调用方法判断是否需要隐藏键盘
            if (isShouldHideInput(view, ev)) {
                hideJianPan();
            }
        }
        //必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its rectangle in the
     * window. The bounds are strict, so a touch exactly on an edge counts as outside. For a box at
     * (100, 400) sized 300x80, a touch at (250, 450) keeps the keyboard and one at (250, 500)
     * hides it.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] mLeftTop = {0, 0};
            //获取当前获得焦点的View座位的x，y
            v.getLocationInWindow(mLeftTop);
            int left = mLeftTop[0];
            int top = mLeftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        //如果焦点不是EditText则忽略
        return false;
    }
}
