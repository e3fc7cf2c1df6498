/*
 * Lists the user's saved delivery addresses and offers a button to add a new one. initViews
 * requests the list from EditAddressPresenter and sets up an EditAddressAdapter over a shared
 * ArrayList. searchSuccess appends the returned entries and refreshes the adapter. onRestart
 * clears the list and requests it again, so coming back to this screen shows the current addresses
 * without duplicates.
 */
package com.example.xcs_android_med.view;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.EditAddressContract;
import com.example.xcs_android_med.entity.oldentity.EditAddressEntity;
import com.example.xcs_android_med.presenter.oldpresenter.EditAddressPresenter;
import com.example.xcs_android_med.utils.oldutils.LogUtil;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.my.adapter.EditAddressAdapter;

import java.util.ArrayList;

public class EditAddressActivity extends BaseMvpActivity<EditAddressActivity, EditAddressPresenter> implements EditAddressContract.EditAddressView {

    private RecyclerView rvEditAddress;
    private TextView tvNewAdd;
    private EditAddressAdapter editAddressAdapter;
    private RelativeLayout iv_back_edit;

    //地址集合
    private ArrayList<EditAddressEntity.DataBean.ListBean> list;

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing first is needed because searchSuccess appends to the list instead of replacing
        // it.
        list.clear();
        EditAddressPresenter.getInstance().getClubData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected EditAddressPresenter createPresenter() {
        return EditAddressPresenter.getInstance();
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

        // The request is sent before the list and adapter below are created. searchSuccess needs
        // both, so it relies on the reply arriving after initViews returns.
        EditAddressPresenter.getInstance().getClubData();
        // Closes the ExchangeActivity held in its static instance field, which must be non-null
        // when this screen opens.
        ExchangeActivity.instance.finish();
        rvEditAddress = (RecyclerView) findViewById(R.id.rv_edit_address);
        tvNewAdd = (TextView) findViewById(R.id.tv_new_add);
        iv_back_edit = (RelativeLayout) findViewById(R.id.iv_back_edit);
        iv_back_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list=new ArrayList<>();
        editAddressAdapter = new EditAddressAdapter(this,list);
        rvEditAddress.setLayoutManager(new LinearLayoutManager(this));
        rvEditAddress.setAdapter(editAddressAdapter);
        editAddressAdapter.notifyDataSetChanged();
        tvNewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditAddressActivity.this, AddAddressActivity.class);
                // Only type is passed, so AddAddressActivity takes its new-address branch and,
                // having no id, sends a create request.
                intent.putExtra("type", "新增收货地址");
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initListener() {

    }


    @Override
    public void searchSuccess(EditAddressEntity editAddressEntity) {
        // A reply with null data leaves the list and the adapter unchanged.
        if (editAddressEntity.getData()!=null){
            list.addAll(editAddressEntity.getData().getList());
            editAddressAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(String error) {
        LogUtil.d(error);
    }
}
