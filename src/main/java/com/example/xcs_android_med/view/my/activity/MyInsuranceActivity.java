/*
 * Displays the user's insurance adviser, a horizontal list of family members and a vertical list
 * of policies, all filled by presenter callbacks. initViews sends the club and family-member
 * requests, binds the views and attaches an adapter to each list. searchSuccess and
 * searchFindSuccess append into those same lists and refresh the adapters. Tapping a row opens
 * AddFamilyActivity or AddInsuranceActivity in "upDate" mode with that row's fields as String
 * extras, and the plus icons open the same screens in "add" mode. onRestart empties both lists and
 * requests again, so the data is reloaded when the user returns.
 */
package com.example.xcs_android_med.view.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.MyInsuranceContract;
import com.example.xcs_android_med.entity.oldentity.FindFamilyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.MyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.PolicyInformationEntity;
import com.example.xcs_android_med.entity.oldentity.UpDateEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.presenter.oldpresenter.MyInsurancePresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.my.adapter.MyFamilyInsuranceAdapter;
import com.example.xcs_android_med.view.my.adapter.MyInsuranceAdapter;

import java.util.ArrayList;

/**
 * 我的保险
 */
public class MyInsuranceActivity extends BaseMvpActivity<MyInsuranceActivity, MyInsurancePresenter> implements MyInsuranceContract.MyInsuranceView {


    private TextView mTvMyInsuranceAdviser;
    private TextView mTvInsuranceTeacher;
    private TextView mTvInsuranceName;
    private TextView mTvInsurancePhone;
    private TextView mTvInsurancePhoneNum;
    private TextView mTvInsuranceWx;
    private TextView mTvFamily;
    private RecyclerView mRvInsuranceFamily;
    private TextView mTvInsuranceFamily;
    private ImageView mIvAddFamily;
    private ImageView mIvAddInsurance;
    private RecyclerView mRvAddInsurance;
    /**
     * Policies rendered by myInsuranceAdapter, which receives this list when it is built;
     * searchSuccess appends to it and onRestart clears it, and each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<PolicyInformationEntity> mList;
    private MyInsuranceAdapter myInsuranceAdapter;
    /**
     * Family members rendered by myFamilyInsuranceAdapter; searchFindSuccess fills it, onRestart
     * clears it, and the family item click reads the tapped entry from it by position.
     */
    private ArrayList<FindFamilyInsuranceEntity.DataBean> list;
    private MyFamilyInsuranceAdapter myFamilyInsuranceAdapter;
    @Override
    protected MyInsurancePresenter createPresenter() {
        // The presenter comes from MyInsurancePresenter.getInstance(), the same accessor that the
        // request calls in initViews and onRestart use.
        return MyInsurancePresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_insurance;
    }

    private TextView mIvBackInsurance;
    private RelativeLayout mRlMessage;

    @Override
    protected void onRestart() {
        super.onRestart();
        //清空数据
        list.clear();
        mList.clear();
        // The adapters are notified right after clearing so the RecyclerViews drop the removed
        // rows. The callbacks append rather than replace, so without the clear each return to this
        // screen would list every entry twice.
        myFamilyInsuranceAdapter.notifyDataSetChanged();
        myInsuranceAdapter.notifyDataSetChanged();
        // These are the same two requests as in initViews, and their results arrive through
        // searchSuccess and searchFindSuccess.
        MyInsurancePresenter.getInstance().getClubData();
        //家人信息
        MyInsurancePresenter.getInstance().getFindFamilyData();
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this,true);
        // The requests go out before the views, lists and adapters below are created, yet the
        // callbacks write into mList, list and both adapters.
        MyInsurancePresenter.getInstance().getClubData();
        //家人信息
        MyInsurancePresenter.getInstance().getFindFamilyData();

        mIvBackInsurance = (TextView) findViewById(R.id.iv_back_insurance);
        mTvMyInsuranceAdviser = (TextView) findViewById(R.id.tv_my_insurance_adviser);
        mTvInsuranceTeacher = (TextView) findViewById(R.id.tv_insurance_teacher);
        mTvInsuranceName = (TextView) findViewById(R.id.tv_insurance_name);
        mTvInsurancePhone = (TextView) findViewById(R.id.tv_insurance_phone);
        mTvInsurancePhoneNum = (TextView) findViewById(R.id.tv_insurance_phone_num);
        mTvInsuranceWx = (TextView) findViewById(R.id.tv_insurance_wx);
        mRlMessage = (RelativeLayout) findViewById(R.id.rl_message);
        mTvFamily = (TextView) findViewById(R.id.tv_family);
        mRvInsuranceFamily = (RecyclerView) findViewById(R.id.rv_insurance_family);
        mTvInsuranceFamily = (TextView) findViewById(R.id.tv_insurance_family);
        mIvAddFamily = (ImageView) findViewById(R.id.iv_add_family);
        mIvAddInsurance = (ImageView) findViewById(R.id.iv_add_insurance);
        mRvAddInsurance = (RecyclerView) findViewById(R.id.rv_my_insurance);

        // The adapter is created over an empty mList, and rows appear only once searchSuccess
        // appends to it and notifies.
        mList = new ArrayList<>();
        myInsuranceAdapter = new MyInsuranceAdapter(mList, this);
        mRvAddInsurance.setLayoutManager(new LinearLayoutManager(this));
        mRvAddInsurance.setAdapter(myInsuranceAdapter);
        myInsuranceAdapter.notifyDataSetChanged();

        list = new ArrayList<>();
        myFamilyInsuranceAdapter = new MyFamilyInsuranceAdapter(list, this);
        // Family members scroll horizontally, while the policy list above uses the default
        // vertical layout.
        mRvInsuranceFamily.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        mRvInsuranceFamily.setAdapter(myFamilyInsuranceAdapter);
        myFamilyInsuranceAdapter.notifyDataSetChanged();

        // Editing a family member: every extra is sent as a String, so numeric fields are turned
        // into text with + "" (for example position 2 becomes "2"). The type "upDate" sets this
        // launch apart from the "add" launch further down.
        myFamilyInsuranceAdapter.setOnItemClickListener(new MyFamilyInsuranceAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MyInsuranceActivity.this, AddFamilyActivity.class);
                intent.putExtra("type", "upDate");
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("sex", list.get(position).getSex() + "");
                intent.putExtra("birthday", list.get(position).getBirthday());
                intent.putExtra("relation", list.get(position).getRelation() + "");
                intent.putExtra("id", list.get(position).getId() + "");
                intent.putExtra("position", position + "");
                startActivity(intent);
            }
        });

        // Editing a policy follows the same pattern: the tapped entry of mList supplies every
        // extra, and its dates and amounts are also sent as Strings.
        myInsuranceAdapter.setOnItemClickListener(new MyInsuranceAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MyInsuranceActivity.this, AddInsuranceActivity.class);
                intent.putExtra("type", "upDate");
                intent.putExtra("policyholderName", mList.get(position).getPolicyholderName());
                intent.putExtra("familyMemberId", mList.get(position).getFamilyMemberId()+ "");
                intent.putExtra("beneficiary", mList.get(position).getBeneficiary());
                intent.putExtra("productName", mList.get(position).getProductName());
                intent.putExtra("effectiveDate", mList.get(position).getEffectiveDate()+"");
                intent.putExtra("expiringDate", mList.get(position).getExpiringDate()+"");
                intent.putExtra("basisSumAssured", mList.get(position).getBasisSumAssured() + "");
                intent.putExtra("yearPayInsuranceCost", mList.get(position).getYearPayInsuranceCost() + "");
                intent.putExtra("id", mList.get(position).getId() + "");
                startActivity(intent);
            }
        });
        // The plus icons open the same two screens with type "add" and no record fields.
        mIvAddFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyInsuranceActivity.this, AddFamilyActivity.class);
                intent.putExtra("type", "add");
                startActivity(intent);
            }
        });
        mIvAddInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyInsuranceActivity.this, AddInsuranceActivity.class);
                intent.putExtra("type", "add");
                startActivity(intent);
            }
        });
        mIvBackInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void searchSuccess(MyInsuranceEntity msg) {
        // A null data body leaves the screen unchanged. Otherwise the adviser's name and mobile
        // are shown and the policies are appended. The mobile is joined with "" so setText always
        // receives a String.
        if (msg.getData() != null) {
            mTvInsuranceName.setText(msg.getData().getAdviserName());
            mTvInsurancePhoneNum.setText(msg.getData().getAdviserMobile()+"");
            mList.addAll(msg.getData().getPolicyInformationList());
            myInsuranceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchUpDateSuccess(UpDateEntity msg) {

    }

    @Override
    public void searchAddSuccess(YesOrNoAddIntegralEntity msg) {

    }

    @Override
    public void searchFindSuccess(FindFamilyInsuranceEntity msg) {
        // Family members are appended only when data is present; a null body leaves the current
        // list as it is.
        if (msg.getData() != null) {
            list.addAll(msg.getData());
            myFamilyInsuranceAdapter.notifyDataSetChanged();
        }
    }
}
