/*
 * Shows the signed-in user's profile and lets the user edit sex, birthday, area and introduction.
 * initViews asks the singleton presenter for the profile, and searchSuccess stores the result in
 * data and fills the labels. Each edit first checks that data is loaded, then updates its label
 * and sends the whole profile through getUpData, with the edited field replaced. Sex uses a bottom
 * popup that CommonPopWindow wires up through getChildView, and the introduction is edited in
 * another screen whose result arrives in onActivityResult.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.oldentity.GetConfigReq;
import com.example.xcs_android_med.utils.oldutils.CommonPopWindow;
import com.example.xcs_android_med.utils.oldutils.PickerScrollView;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.my.mvp.b.PersonalInfomationBean;
import com.example.xcs_android_med.view.my.mvp.c.MyPersonalInformationContract;
import com.example.xcs_android_med.view.my.mvp.p.MyPersonalInformationPresenter;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PersonalInformationActivity extends BaseMvpActivity<PersonalInformationActivity, MyPersonalInformationPresenter> implements MyPersonalInformationContract.MyPersonalInformationView, View.OnClickListener, CommonPopWindow.ViewClickListener {
    private TextView mTvHead,mTvName,mTvSex,tv_sex,mTvBirthday,tv_birthday,mTvArea,tv_area,mTvIntroduction,tv_introduction;
    private ImageView mIvHead;
    private String[] sexArry = new String[]{"女", "男"};
    /**
     * Sex choices for the bottom picker, parsed in initViews from a built-in JSON string. They
     * stay null if that JSON does not report ret 0.
     */
    private List<GetConfigReq.DatasBean> datasBeanList;
    /**
     * Profile from the last searchSuccess, and the single copy that every edit reads and changes.
     * While it is null, all edit callbacks return before touching the UI or the server.
     */
    private PersonalInfomationBean.DataBean data;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
        // Uses the same singleton instance that createPresenter returns, so the request and later
        // updates share one presenter.
        MyPersonalInformationPresenter.getInstance().getClubData();
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        /*沉浸状态栏*/
        Window window = PersonalInformationActivity.this.getWindow();
        // Clearing the translucent flag and enabling system-bar drawing are both needed for
        // setStatusBarColor to take effect. The white bar pairs with the light-status-bar mode set
        // just above, which keeps the icons readable.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        TextView tvTitleDiffer = (TextView) findViewById(R.id.tv_title_differ);
        mTvHead = (TextView) findViewById(R.id.tv_head);
        mIvHead = (ImageView) findViewById(R.id.iv_head);
        mTvName = (TextView) findViewById(R.id.tv_name_);
        mTvSex = (TextView) findViewById(R.id.tv_sex_);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        mTvBirthday = (TextView) findViewById(R.id.tv_birthday_);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        mTvArea = (TextView) findViewById(R.id.tv_area_);
        tv_area = (TextView) findViewById(R.id.tv_area);
        mTvIntroduction = (TextView) findViewById(R.id.tv_introduction_);
        tv_introduction = (TextView) findViewById(R.id.tv_introduction);
        // The tv_* views are the tappable rows routed through onClick, while the mTv* views with
        // trailing underscores are the value labels that get rewritten.
        tv_birthday.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_sex.setOnClickListener(this);
        tv_introduction.setOnClickListener(this);
        tvTitleDiffer.setText("个人资料");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Two entries in picker order, 男 first and then 女. Only categoryName is read later, so the
        // shared ID has no effect here.
        String sexData="{\n" +
                "    \"datas\": [\n" +
                "        {\n" +
                "            \"ID\": \"2\",\n" +
                "            \"categoryName\": \"男\",\n" +
                "            \"state\": \"1\"\n" +
                "        }\n" +
                "         ,\n" +
                "        {\n" +
                "            \"ID\": \"2\",\n" +
                "            \"categoryName\": \"女\",\n" +
                "            \"state\": \"1\"\n" +
                "        }\n" +
                "        \n" +
                "    ],\n" +
                "    \"msg\": \"succes,\",\n" +
                "    \"ret\": 0\n" +
                "}";
        Gson gson = new Gson();
        GetConfigReq getConfigReq = gson.fromJson(sexData, GetConfigReq.class);
// Any other ret leaves datasBeanList null, which is then handed as-is to the picker's setData.
if (getConfigReq.getRet()==0){
    datasBeanList = getConfigReq.getDatas();
}

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void searchSuccess(PersonalInfomationBean data) {
        // When the response has no data, the labels and the stored profile stay unchanged, but the
        // loading indicator is still cleared below.
        if (data.getData() != null) {
            RequestOptions options = new RequestOptions()
                    .circleCrop();
            this.data=data.getData();
            // circleCrop makes Glide draw the head image as a circle.
            Glide.with(this).load(this.data.getHeadImage()).apply(options).into(mIvHead);
            mTvName.setText(this.data.getNickname());

            // Sex code mapping: 0 is unknown, 1 is male, and any other value shows as female. For
            // example, the 2 written by the sex picker displays as 女.
            if (this.data.getSex()==0){
                mTvSex.setText("未知");
            }else if (this.data.getSex()==1){
                mTvSex.setText("男");
            }else {
                mTvSex.setText("女");
            }
            // Concatenating with an empty string turns whatever getBirthday returns into label
            // text.
            mTvBirthday.setText(this.data.getBirthday()+"");
            // Province and city are joined with one space here. The area picker writes them with
            // three spaces instead.
            mTvArea.setText(this.data.getProvince()+" "+this.data.getCity());
            mTvIntroduction.setText(this.data.getIntroduction());
        }
        clearLoading();
    }

    @Override
    public void searchUpDataSuccess(CommentLikeCollBean data) {

    }

    @Override
    public void onError(String msg) {
        // Errors are only logged, so the screen keeps showing its previous values.
        Log.e("error", "onError: "+msg );
    }

    @Override
    protected MyPersonalInformationPresenter createPresenter() {
        return MyPersonalInformationPresenter.getInstance();
    }

    @Override
    public void onClick(View v) {
        // Dispatches the four editable rows by view id. Any other id falls through without action.
        switch (v.getId()) {
            case R.id.tv_area:
                CityPicker cityPicker = new CityPicker.Builder(PersonalInformationActivity.this)
                        .textSize(16)
                        .title("请选择地址")
                        .titleBackgroundColor("#FFFFFF")
                        .titleTextColor("#000000")
                        .backgroundPop(0xa0000000)
                        .confirTextColor("#000000")
                        .cancelTextColor("#000000")
                        .province("xx省")
                        .city("xx市")
                        .district("xx区")
                        .textColor(Color.parseColor("#000000"))
                        .provinceCyclic(false)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .onlyShowProvinceAndCity(false)
                        .build();
                cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        //省份
                        String province = citySelected[0];
                        //城市
                        String city = citySelected[1];
                        //区县（不一定有）
                        String district = citySelected[2];
                        //邮编
                        String code = citySelected[3];
                        // The label is left unchanged before the profile loads, so the screen
                        // never shows a choice that was not sent.
                        if (data == null) {
                            return;
                        }
                        mTvArea.setText(province + "   " + city);
                        // The whole profile is sent with only province and city replaced. The
                        // district and postal code picked above are read but not passed on, and
                        // data keeps the new province and city.
                        data.setProvince(province);
                        data.setCity(city);
                        MyPersonalInformationPresenter.getInstance().getUpData(data.getNickname(), data.getHeadImage(), data.getSex(), data.getIntroduction(), data.getBirthday(), data.getCountry(), province, city);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                cityPicker.show();


                break;
            case R.id.tv_birthday:
                // The selectable range runs from 1900 to today. Calendar months are zero-based, so
                // set(1900, 1, 1) means 1 February 1900, and month from get(MONTH) is already in
                // the same zero-based form.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                Calendar  calendar1= Calendar.getInstance();
                calendar1.set(1900, 1, 1);
                Calendar  calendar2= Calendar.getInstance();
                calendar2.set(year, month, day);
                TimePickerView pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Formats the picked date as year-month-day, for example 1990-03-05, which
                        // is the text shown and sent.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String format = formatter.format(date);
                        if (data == null) {
                            return;
                        }
                        mTvBirthday.setText(format);
                        // The formatted date is stored in data, so a later sex or area change
                        // sends the new birthday.
                        data.setBirthday(format);
                        // format is passed directly, and it equals the value just stored in data.
                        MyPersonalInformationPresenter.getInstance().getUpData(data.getNickname(), data.getHeadImage(), data.getSex(), data.getIntroduction(), format, data.getCountry(), data.getProvince(), data.getCity());
                    }
                }).setType(new boolean[]{true, true, true,false,false,false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setRangDate(calendar1,calendar2)
                        .isCenterLabel(false)
                        .build();
                pvCustomTime.show();
                break;
            case R.id.tv_sex:
                // The popup takes 30% of the screen height, rounded. For example, 2000 px high
                // gives 600 px.
                int windowHeight = getResources().getDisplayMetrics().heightPixels;
                CommonPopWindow commonPopWindowcomment = CommonPopWindow.newBuilder()
                        .setView(R.layout.pop_picker_selector_bottom)
                        .setBackgroundDrawable(new BitmapDrawable())
                        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(windowHeight * 0.3f))
                        .setViewOnClickListener(this)
                        .setBackgroundDarkEnable(true)
                        .setBackgroundAlpha(0.7f)
                        .setBackgroundDrawable(new ColorDrawable(999999))
                        .build(this);
                commonPopWindowcomment.showAsBottom(v);
                break;
            case R.id.tv_introduction:
                // Passes the current profile under the key data, which may still be null. Request
                // code 0 is the one onActivityResult checks.
                Intent intent=new Intent(this,IntroducationActivity.class);
                intent.putExtra("data",data);
                startActivityForResult(intent, 0);
                break;

        }
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View mContentView, int layoutResId) {
        // Only the sex popup layout is handled, and no other layout is built by this screen.
        switch (layoutResId) {
            case R.layout.pop_picker_selector_bottom:
                //关闭按钮
                TextView CloseCity = (TextView) mContentView.findViewById(R.id.img_guanbi);
                PickerScrollView street = (PickerScrollView) mContentView.findViewById(R.id.address);
                // Fills the wheel with the choices parsed in initViews and preselects the first
                // one, 男.
                street.setData(datasBeanList);
                street.setSelected(0);
                street.setOnSelectListener(new PickerScrollView.onSelectListener() {

                    @Override
                    public void onSelect(GetConfigReq.DatasBean pickers) {
                        String sex=pickers.getCategoryName();
                        if (data == null) {
                            return;
                        }
                        mTvSex.setText(sex);
                        // Any choice other than 男 is stored as code 2, which searchSuccess shows
                        // as 女.
                        if ("男".equals(sex)){
                            data.setSex(1);
                        }else {
                            data.setSex(2);
                        }
                        // Sends the full profile with the new sex code. Birthday, area and
                        // introduction are read from data, so they reflect earlier edits made on
                        // this screen.
                        MyPersonalInformationPresenter.getInstance().getUpData(data.getNickname(), data.getHeadImage(), data.getSex(), data.getIntroduction(), data.getBirthday(), data.getCountry(), data.getProvince(), data.getCity());


                    }
                });
                CloseCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close label only dismisses the popup. A choice already made in
                        // onSelect has been sent by then.
                        mPopupWindow.dismiss();
                    }
                });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 identifies the introduction screen started from onClick.
        if (requestCode == 0) {
            // Result code 1 means an introduction came back. The label is refreshed, and the
            // stored profile keeps the new introduction.
            if (resultCode == 1) {
                // Here data is the result Intent parameter, which hides the profile field, so the
                // profile is reached as this.data.
                Bundle extras = data.getExtras();
                if (extras != null) {
                   String introduce= extras.getString("introduce");
                   mTvIntroduction.setText(introduce);
                   if (this.data != null) {
                       this.data.setIntroduction(introduce);
                   }

                }
            }
        }
    }
}
