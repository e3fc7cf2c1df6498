/*
 * Shows a points-exchange confirmation screen for one product. initViews reads the product image,
 * name, per-item points, product id and receiver address from SharePreferenceUtil and fills the
 * views. The plus and minus buttons change the quantity num and recompute the displayed cost as
 * per-item points times num. Tapping confirm checks the quantity and address, then calls
 * getClubData on the ConfirmOrderPresenter singleton. searchSuccess shows the server message, or
 * on an empty message shows a success toast and closes the screen.
 */
package com.example.xcs_android_med.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.ClubConfirmContract;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;
import com.example.xcs_android_med.presenter.oldpresenter.ConfirmOrderPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.club.activity.JiFenShuoMingActivity;

import org.json.JSONException;

/**
 * MVP activity that acts as the ClubConfirmView and as the click listener for the back,
 * points-rules and quantity buttons.
 */
public class ExchangeActivity extends BaseMvpActivity<ExchangeActivity, ConfirmOrderPresenter>
        implements ClubConfirmContract.ClubConfirmView, View.OnClickListener {
    RelativeLayout rlDetail;

    TextView tvDetail;
    LinearLayout llAddressInstructions;
    ImageView ivDetailReduce;
    TextView tvConmodityNum;
    ImageView ivDetailPlush;
    private RelativeLayout mLlDetailAddress;

    TextView tvAddress;
    TextView tvDetailConfirm;
    ImageView ivDetailCommodity;
    TextView tvDetailName;
    TextView tvDetailScore;
    TextView tvDetailUseIntegral;

    /**
     * Selected quantity, starting at 1; the minus button never takes it below 1.
     */
    private int num = 1;
    /**
     * Static reference, overwritten with the newest activity each time initViews runs.
     */
    static ExchangeActivity instance;
    private TextView tv_go_address, mTvDetailUseIntegral;
    private TextView mTvNamePhone, mTvAddressTo, mTvConmodityNum;
    private RelativeLayout iv_back_change, mRlHasAddress, mLlAddressInstructions;
    private ImageView mTvGoAddressTo, mIvDetailReduce, mIvDetailPlush;
    /**
     * Per-item points parsed from the stored integral, despite the name; the cost shown is
     * totalIntegral * num.
     */
    private int totalIntegral;

    @Override
    protected void initListener() {

    }


    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        instance = this;
        mLlDetailAddress = (RelativeLayout) findViewById(R.id.ll_detail_address);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvDetailConfirm = (TextView) findViewById(R.id.tv_detail_confirm);
        ivDetailCommodity = (ImageView) findViewById(R.id.iv_detail_commodity);
        tvDetailName = (TextView) findViewById(R.id.tv_detail_name);
        tvDetailScore = (TextView) findViewById(R.id.tv_detail_score);
        mTvDetailUseIntegral = (TextView) findViewById(R.id.tv_detail_use_integral);
        tv_go_address = (TextView) findViewById(R.id.tv_go_address);
        mTvDetailUseIntegral = (TextView) findViewById(R.id.tv_detail_use_integral);
        mTvNamePhone = (TextView) findViewById(R.id.tv_name_phone);
        mTvAddressTo = (TextView) findViewById(R.id.tv_address_to);
        mTvGoAddressTo = (ImageView) findViewById(R.id.tv_go_address_to);
        mRlHasAddress = (RelativeLayout) findViewById(R.id.rl_has_address);
        mIvDetailReduce = (ImageView) findViewById(R.id.iv_detail_reduce);
        mIvDetailPlush = (ImageView) findViewById(R.id.iv_detail_plush);
        mTvConmodityNum = (TextView) findViewById(R.id.tv_conmodity_num);
        iv_back_change = (RelativeLayout) findViewById(R.id.iv_back_com);
        mLlAddressInstructions = (RelativeLayout) findViewById(R.id.ll_address_instructions);
        // Shows the starting quantity, 1, before any button is pressed.
        mTvConmodityNum.setText("" + num);
        // These four views are handled by onClick below; the address panels and the confirm button
        // get their own listeners further down.
        mIvDetailPlush.setOnClickListener(this);
        mIvDetailReduce.setOnClickListener(this);
        iv_back_change.setOnClickListener(this);
        mLlAddressInstructions.setOnClickListener(this);
        // "share_data" is the default returned when a key has not been saved
        Object detailImgs = SharePreferenceUtil.get(ExchangeActivity.this, "detailImgs", "share_data");
        Object goodsName = SharePreferenceUtil.get(ExchangeActivity.this, "goodsName", "share_data");
        Object integral = SharePreferenceUtil.get(ExchangeActivity.this, "integral", "share_data");
        Object id = SharePreferenceUtil.get(ExchangeActivity.this, "id", "share_data");
        Object receiveName = SharePreferenceUtil.get(ExchangeActivity.this, "receiveName", "share_data");
        Object receivePhone = SharePreferenceUtil.get(ExchangeActivity.this, "receivePhone", "share_data");
        Object receiveAddress = SharePreferenceUtil.get(ExchangeActivity.this, "receiveAddress", "share_data");
        Object detailedAddress = SharePreferenceUtil.get(ExchangeActivity.this, "detailedAddress", "share_data");
        Object reciveId = SharePreferenceUtil.get(ExchangeActivity.this, "reciveId", "share_data");
        // Expects the stored integral to be a decimal integer string, since Integer.parseInt
        // throws NumberFormatException otherwise, for example when only the default marker comes
        // back.
        totalIntegral = Integer.parseInt("" + integral);
        // Glide loads whatever was stored under detailImgs into the product image.
        Glide.with(ExchangeActivity.this).load(detailImgs).into(ivDetailCommodity);
        tvDetailName.setText(goodsName.toString());
        tvDetailScore.setText(integral + "积分");
        // The initial cost equals one item's points, matching num = 1.
        mTvDetailUseIntegral.setText(integral + "分");
        // If no receiver name was saved, there is no address yet: the prompt panel is shown and
        // the receiver panel hidden. Otherwise the saved name, phone and address fill the receiver
        // panel. INVISIBLE keeps the hidden panel's space in the layout.
        if (receiveName == "share_data") {
            tvAddress.setText("请选择收货地址");
            mRlHasAddress.setVisibility(View.INVISIBLE);
            mLlDetailAddress.setVisibility(View.VISIBLE);
        } else {
            mRlHasAddress.setVisibility(View.VISIBLE);
            mLlDetailAddress.setVisibility(View.INVISIBLE);
            mTvNamePhone.setText(receiveName + "  " + receivePhone);
            mTvAddressTo.setText(receiveAddress + "  " + detailedAddress);
        }
        // The empty-address prompt and the filled receiver panel both open EditAddressActivity, so
        // the address can be set or changed.
        mLlDetailAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExchangeActivity.this, EditAddressActivity.class));
            }
        });
        mRlHasAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExchangeActivity.this, EditAddressActivity.class));
            }
        });
        tvDetailConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guards run in order, quantity first and then address id, so a missing
                // address is reported only once a quantity exists.
                if (num == 0) {
                    ToastUtil.showShort(ExchangeActivity.this, "未选择商品数量");
                    return;
                }
                if (reciveId.equals("share_data")) {
                    ToastUtil.showShort(ExchangeActivity.this, "未选择收货地址");
                    return;
                }
                try {
                    // Sends the product id, the quantity, the stored per-item integral (not the
                    // multiplied cost) and the address id, all parsed from stored values; a
                    // non-numeric value makes parseInt throw before the call. Only JSONException
                    // is caught, and it is just printed.
                    ConfirmOrderPresenter.getInstance().getClubData(2, Integer.parseInt(id + ""), num, Integer.parseInt(integral + ""), Integer.parseInt(reciveId + ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Handles the order response. A non-empty message is shown as-is and the screen stays open; an
     * empty message means success, so a toast is shown and the activity finishes. getMessage must
     * not return null here.
     */
    @Override
    public void searchSuccess(ClubCommdityDetailEntity data) {
        if (!data.getMessage().equals("")) {
            ToastUtil.showShort(ExchangeActivity.this, data.getMessage());
        } else {
            ToastUtil.showShort(ExchangeActivity.this, "兑换成功");
            finish();
        }
    }

    @Override
    public void onError(String error) {
        // Errors are only logged, so the user sees nothing and the screen stays open.
        Log.e("666", "onError: " + error);
    }

    @Override
    protected ConfirmOrderPresenter createPresenter() {
        // Returns the same singleton that the confirm button calls directly.
        return ConfirmOrderPresenter.getInstance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_com:
                finish();
                break;
            case R.id.ll_address_instructions:
                startActivity(new Intent(ExchangeActivity.this, JiFenShuoMingActivity.class));
                break;
            // At num 1 the minus button is disabled and swapped to the reduce_jian image instead
            // of decrementing, so num stays at 1; above 1 it decrements. Example: with
            // totalIntegral 50 and num 3, pressing minus gives num 2 and shows 100分.
            case R.id.iv_detail_reduce:
                if (num == 1) {
                    mIvDetailReduce.setClickable(false);
                    Drawable drawable = getResources().getDrawable(R.mipmap.reduce_jian);
                    mIvDetailReduce.setBackground(drawable);
                } else {
                    num--;
                }
                mTvConmodityNum.setText(num + "");

                mTvDetailUseIntegral.setText(totalIntegral * num + "分");
                break;
            case R.id.iv_detail_plush:
            {
                // The increment re-enables the minus button and restores the jian image, undoing
                // the lock set at num 1. Example: from num 1 with 50 points per item, the cost
                // becomes 100分.
                num++;
                mTvConmodityNum.setText(num + "");
                if (num != 0) {
                    mIvDetailReduce.setClickable(true);
                    Drawable drawable = getResources().getDrawable(R.mipmap.jian);
                    mIvDetailReduce.setBackground(drawable);
                }
                mTvDetailUseIntegral.setText(totalIntegral * num + "分");
            }
            break;
        }
    }

}
