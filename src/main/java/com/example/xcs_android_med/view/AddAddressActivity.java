/*
 * Lets the user enter a new delivery address or edit an existing one (recipient name, phone,
 * region and street detail), then submits it through AddressPresenter. initViews binds the views
 * and, when the type extra marks an edit, fills them from intent extras. It also wires the region
 * field to a CityPicker dialog. Three TextWatchers copy the name, phone and detail fields into
 * fields that the save button reads. The presenter replies through searchSuccess, which returns
 * the entered values as the activity result and finishes, or through onError, which shows a toast.
 */
package com.example.xcs_android_med.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.AddressContract;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;
import com.example.xcs_android_med.presenter.oldpresenter.AddressPresenter;
import com.example.xcs_android_med.utils.oldutils.LogUtil;
import com.example.xcs_android_med.utils.oldutils.PhoneFormatCheckUtils;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.lljjcoder.citypickerview.widget.CityPicker;

public class AddAddressActivity extends BaseMvpActivity<AddAddressActivity, AddressPresenter> implements AddressContract.AddressView {
    EditText edAddName;
    EditText edAddPhone;
    EditText edAddDetailAddress;
    TextView tvPreservation;
    private String type;
    private ImageView iv_back_edit;
    private TextView mTvDetail;
    private RelativeLayout iv_back_add;
    private EditText iv_princen;
    /**
     * name, phone and addressDetail hold copies of the three inputs. MyTextChangedListener updates
     * them, and the save button and searchSuccess read them.
     */
    private String name;
    private String phone;
    private String addressDetail;
    /**
     * initCityPicker builds a new picker on every tap of the region field.
     */
    private CityPicker cityPicker;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected AddressPresenter createPresenter() {
        // The presenter is reached through getInstance, and the save handler below calls that same
        // shared instance directly.
        return AddressPresenter.getInstance();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        edAddName = (EditText) findViewById(R.id.ed_add_name);
        edAddPhone = (EditText) findViewById(R.id.ed_add_phone);
        edAddDetailAddress = (EditText) findViewById(R.id.ed_add_detail_address);
        tvPreservation = (TextView) findViewById(R.id.tv_preservation);
        mTvDetail = (TextView) findViewById(R.id.tv_detail);
        iv_back_add = (RelativeLayout) findViewById(R.id.iv_back_add);
        iv_princen = (EditText) findViewById(R.id.provicen);


        // Each tap builds a fresh picker and shows it, then hides the soft keyboard using the
        // tapped view's window token.
        iv_princen.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                initCityPicker();
                cityPicker.show();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),0);
            }
        });

        iv_back_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // EditAddressActivity's new-address button sets only the type extra, so in that case the
        // receive extras, detailedAddress and id are all null.
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        String receiveName = intent.getStringExtra("receiveName");
        String receivePhone = intent.getStringExtra("receivePhone");
        String receiveAddress = intent.getStringExtra("receiveAddress");
        String detailedAddress = intent.getStringExtra("detailedAddress");
        String id = intent.getStringExtra("id");
        // Only this exact edit string fills the fields; any other type value is treated as a new
        // address.
        if (type.equals("编辑收货地址")) {
            edAddName.setText(receiveName);
            edAddPhone.setText(receivePhone + "");
            edAddDetailAddress.setText(detailedAddress);
            iv_princen.setText(receiveAddress);
            name = edAddName.getText().toString();
            phone = edAddPhone.getText().toString();
            addressDetail = edAddDetailAddress.getText().toString();
            mTvDetail.setText("编辑地址");
        } else {
            mTvDetail.setText("新增地址");
        }

        // The watchers are attached after the prefill above, so the edit branch copies the
        // prefilled text into name, phone and addressDetail itself. For a new address they stay
        // null until the user edits one of the three fields.
        edAddName.addTextChangedListener(new MyTextChangedListener());
        edAddPhone.addTextChangedListener(new MyTextChangedListener());
        edAddDetailAddress.addTextChangedListener(new MyTextChangedListener());

        // With an id extra the handler sends an update using the current field values, without the
        // empty or phone checks. Without an id it validates first and then sends a create request.
        tvPreservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id != null) {
                    AddressPresenter
                            .getInstance()
                            .getClubUpDateData(name, phone, iv_princen.getText().toString(), addressDetail, Integer.valueOf(id));
                } else {
                    // A null value here means that field was never edited. A field that was typed
                    // into and then cleared holds an empty string and passes this check.
                    if (name == null || phone == null || addressDetail == null) {
                        ToastUtil.showShort(AddAddressActivity.this, "收货人或其他不能为空");
                        return;
                    }
                    // PhoneFormatCheckUtils.isChinaPhoneLegal decides the phone format. A failure
                    // shows a toast and stops before any request is sent.
                    if (!PhoneFormatCheckUtils.isChinaPhoneLegal(phone)){
                        ToastUtil.showShort(AddAddressActivity.this, "请输入正确的手机号");
                        return;
                    }
                    AddressPresenter
                            .getInstance()
                            .getClubData(name, phone, iv_princen.getText().toString(), addressDetail);
                }
                // The result is returned and the screen closes once the server reply carries data.
            }

        });


    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onError(String msg) {
        // A fixed save-failed toast is shown; the msg passed in by the presenter is not displayed.
        ToastUtil.showShort(AddAddressActivity.this, "保存失败");
    }


    //输入变化时同步保存各输入框内容
    private class MyTextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every watcher rereads all three fields, whichever one changed, so one class can
            // serve all three inputs.
            name = edAddName.getText().toString();
            phone = edAddPhone.getText().toString();
            addressDetail = edAddDetailAddress.getText().toString();

        }
    }


    /**
     * A reply with data returns the address and closes the screen; a refusal shows its message.
     */
    @Override
    public void searchSuccess(ClubCommdityDetailEntity clubEditAddressEntity) {
        if (clubEditAddressEntity.getData()!=null){
            LogUtil.d("保存成功");
            // The result carries only name, phone and detail; the region text and the id are not
            // included.
            Intent intent = new Intent();
            intent.putExtra("receiveName", name);
            intent.putExtra("receivePhone", phone);
            intent.putExtra("detailedAddress", addressDetail);
            setResult(Activity.RESULT_OK, intent);
            AddAddressActivity.this.finish();
        }else {
            ToastUtil.showShort(AddAddressActivity.this, clubEditAddressEntity.getMessage());
        }
    }

    /**
     * Builds a new picker on each call, with province, city and district wheels, seven visible
     * rows, non-cyclic scrolling and black text on a white title bar.
     */
    public void initCityPicker() {
        cityPicker = new CityPicker.Builder(AddAddressActivity.this)

                .textSize(20)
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
                //地区
                String district = citySelected[2];
                String code = citySelected[3];
                iv_princen.setText(province + city + district);

            }

            @Override
            public void onCancel() {
            }
        });
    }
}
