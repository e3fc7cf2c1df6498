/*
 * Builds the finance home screen from two vertical RecyclerViews: one lists wealth products
 * through FinanceAdapter and the other shows market index rows through IndexAdapter. initView
 * inflates the layout, asks the presenter for both data sets, and attaches each adapter to an
 * empty list. The presenter reports back through searchSuccess and searchIndexSuccess, which
 * append to those same lists and notify the matching adapter. Fragment and adapter therefore share
 * each list instance.
 */
package com.example.xcs_android_med.view.finance.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.oldcontracts.FinanceContract;
import com.example.xcs_android_med.entity.oldentity.ConductFinancialTransactionsEntity;
import com.example.xcs_android_med.entity.oldentity.IndexEntity;
import com.example.xcs_android_med.presenter.oldpresenter.FinancePresenter;
import com.example.xcs_android_med.view.finance.adapter.FinanceAdapter;
import com.example.xcs_android_med.view.finance.adapter.IndexAdapter;

import java.util.ArrayList;

/**
 * 理财-首页
 */
public class FinanceFragment extends BaseFragment<FinancePresenter> implements FinanceContract.FinanceView{

    private RecyclerView mRvFinance, mRvMarketIndex;
    private TextView mCurrentTime;
    private ArrayList<ConductFinancialTransactionsEntity.DataBean> list;
    private FinanceAdapter financeAdapter;
    private IndexAdapter indexAdapter;
    private ArrayList<IndexEntity.DataBean> indexList;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_index,container,false);
        // Both requests are sent before initInitView creates list and indexList. The success
        // callbacks append to those lists, so they depend on the results arriving after
        // initInitView has run.
        mPresenter.getClubData();
        mPresenter.getIndexData();
        initInitView(view);
        return view;
    }
    /**
     * 初始化控件
     * @param view
     */
    private void initInitView(View view) {
        mRvFinance = view.findViewById(R.id.rv_finance);
        mRvMarketIndex = view.findViewById(R.id.rv_market_index);
        mCurrentTime = view.findViewById(R.id.tv_current_time);
        // The adapter keeps this exact list instance. Assigning a new object to list later would
        // leave the adapter showing the old one.
        list = new ArrayList<ConductFinancialTransactionsEntity.DataBean>();
        financeAdapter = new FinanceAdapter(list, getActivity());
        mRvFinance.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvFinance.setAdapter(financeAdapter);
        // At this point the list is still empty, so the adapter starts with zero rows until a
        // success callback fills it.
        financeAdapter.notifyDataSetChanged();

        indexList = new ArrayList<IndexEntity.DataBean>();
        indexAdapter = new IndexAdapter(indexList, getActivity());
        mRvMarketIndex.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvMarketIndex.setAdapter(indexAdapter);
        indexAdapter.notifyDataSetChanged();

    }

    @Override
    public FinancePresenter initPresenter() {

        return FinancePresenter.getInstance();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void searchSuccess(ConductFinancialTransactionsEntity entity) {
        if (entity.getData() != null) {
            // Results are appended rather than replaced, so a second successful request adds its
            // entries after the first. A null data list leaves the rows as they are.
            list.addAll(entity.getData());
            financeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchIndexSuccess(IndexEntity indexEntity) {
        if (indexEntity.getData() != null) {
            indexList.addAll(indexEntity.getData());
            // Each bean added here becomes one item_index row of six quotes.
            indexAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String s) {
        // Errors are only logged under the tag "error", and both lists keep whatever they already
        // showed.
        Log.e("error","onError: " + s);
    }
}
