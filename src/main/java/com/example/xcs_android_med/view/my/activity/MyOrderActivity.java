/*
 * Shows the user's orders in a vertical list and recommended goods in a two-column grid, both
 * filled by the single MyOrderSuccess callback. initViews sends the order request, binds the views
 * and hands each adapter its empty list. MyOrderSuccess appends the goods and orders from the
 * response and switches between the order layout and the empty-state image. The remaining contract
 * callbacks have empty bodies.
 */
package com.example.xcs_android_med.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.MyCollectionContract;
import com.example.xcs_android_med.entity.oldentity.MyCollectionEntity;
import com.example.xcs_android_med.entity.oldentity.MyOrderEntity;
import com.example.xcs_android_med.presenter.oldpresenter.MyCollectionPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.my.adapter.MyOrderAdapter;
import com.example.xcs_android_med.view.my.adapter.MyRecommendAdapter;

import java.util.ArrayList;

public class MyOrderActivity extends BaseMvpActivity<MyOrderActivity, MyCollectionPresenter> implements MyCollectionContract.MyCollectionView {

    private TextView mTvMyoederName;
    private TextView mTvMyorder;
    private TextView mTvRecommendCommodity;
    private RecyclerView mRvMyOrder;
    private RecyclerView mRvRecommend;
    private MyOrderAdapter myOrderAdapter;
    private MyRecommendAdapter myRecommendAdapter;
    private ArrayList<MyOrderEntity.DataBean.GoodsListBean> goodList;
    private ArrayList<MyOrderEntity.DataBean.OrderListBean> orderList;
    private ImageView mIvNoOrder;
    private RelativeLayout mRlOrder;

    @Override
    protected MyCollectionPresenter createPresenter() {
        // The presenter comes from MyCollectionPresenter.getInstance(), the same accessor
        // initViews uses to send the order request.
        return MyCollectionPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        //发起请求我的订单
        MyCollectionPresenter.getInstance().getMyOrder(1);

        mTvMyoederName = (TextView) findViewById(R.id.tv_myoeder_name);
        mTvMyorder = (TextView) findViewById(R.id.tv_myorder);
        mTvRecommendCommodity = (TextView) findViewById(R.id.tv_recommend_commodity);
        mRvMyOrder = (RecyclerView) findViewById(R.id.rv_my_order);
        mRvRecommend = (RecyclerView) findViewById(R.id.rv_recommend);
        mIvNoOrder = (ImageView) findViewById(R.id.iv_no_order);
        mRlOrder = (RelativeLayout) findViewById(R.id.rl_order);
        // Both lists start empty and are passed to their adapters; MyOrderSuccess later appends to
        // them and notifies both adapters.
        orderList = new ArrayList<>();
        goodList = new ArrayList<>();
        myOrderAdapter = new MyOrderAdapter(orderList, this);
        myRecommendAdapter = new MyRecommendAdapter(goodList, this);
        mRvMyOrder.setLayoutManager(new LinearLayoutManager(this));
        mRvMyOrder.setAdapter(myOrderAdapter);
        // A span count of 2 lays the recommended goods out as a grid of two columns.
        mRvRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        mRvRecommend.setAdapter(myRecommendAdapter);



        // The title text is the back control and finishes the activity.
        mTvMyoederName.setOnClickListener(new View.OnClickListener() {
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
    public void searchSuccess(MyCollectionEntity msg) {

    }

    @Override
    public void MyOrderSuccess(MyOrderEntity msg) {
        // With data present, the goods feed the recommendation grid and the orders feed the order
        // list, then the order layout is shown and the empty image is hidden. With null data, only
        // the visibility flips, so the empty image shows and any rows already in the lists stay as
        // they were.
        if (msg.getData() != null) {
            goodList.addAll(msg.getData().getGoodsList());
            orderList.addAll(msg.getData().getOrderList());
            myOrderAdapter.notifyDataSetChanged();
            myRecommendAdapter.notifyDataSetChanged();
            mIvNoOrder.setVisibility(View.GONE);
            mRlOrder.setVisibility(View.VISIBLE);
        } else {
            mIvNoOrder.setVisibility(View.VISIBLE);
            mRlOrder.setVisibility(View.GONE);
        }
    }
}
