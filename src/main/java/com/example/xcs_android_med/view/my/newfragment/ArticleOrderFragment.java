/*
 * Shows the user's article orders. On creation it asks the presenter for order page 1 with flag 0,
 * and searchOrderSuccess appends the returned orders to the list the adapter displays. There is no
 * refresh or paging, so only that first page is ever shown, and errors are only logged. The other
 * callbacks of the shared view contract are left empty.
 */
package com.example.xcs_android_med.view.my.newfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.newclubcontracts.NewRecentReadingContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;
import com.example.xcs_android_med.entity.newclubbean.NewOrderBean;
import com.example.xcs_android_med.entity.newclubbean.RecentReadingBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewRecentReadingPresenter;
import com.example.xcs_android_med.view.my.newadapter.NewOrderAdapter;

import java.util.ArrayList;

public class ArticleOrderFragment extends BaseFragment<NewRecentReadingPresenter> implements NewRecentReadingContract.NewRecentReadingView {
    private RecyclerView rv_article_order;
    private ArrayList<NewOrderBean.DataBean.OrderListBean> list;
    private NewOrderAdapter newOrderAdapter;
    /**
     * flag and pageIndex go out once with the order request and are not changed afterwards.
     */
    private int flag=0;
    private int pageIndex=1;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_order,container,false);
        initViews(view);
        return view;
    }

    @Override
    public NewRecentReadingPresenter initPresenter() {
        return NewRecentReadingPresenter.getInstance();
    }

    private void initViews(View view) {
        // The request goes out before the list and adapter exist, and searchOrderSuccess writes to
        // both, so they have to be created before the response comes back.
        mPresenter.getOrderData(flag,pageIndex);
        rv_article_order = view.findViewById(R.id.rv_article_order);
        list = new ArrayList<>();
        newOrderAdapter = new NewOrderAdapter(list, getContext());
        rv_article_order.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_article_order.setAdapter(newOrderAdapter);
        // The list is still empty here, so this notify shows no rows yet.
        newOrderAdapter.notifyDataSetChanged();

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void searchSuccess(RecentReadingBean recentReadingBean) {

    }

    @Override
    public void searchCollSuccess(CommentLikeCollBean commentLikeCollBean) {

    }

    @Override
    public void searchCollectSuccess(NewCollectBean newCollectBean) {

    }

    @Override
    public void searchOrderSuccess(NewOrderBean newOrderBean) {
        // Orders are appended only when the response has data and an order list; if either is
        // missing, the list stays as it was.
        if (newOrderBean.getData() != null) {
            if (newOrderBean.getData().getOrderList() != null) {
               list.addAll(newOrderBean.getData().getOrderList());
               newOrderAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(String s) {
        // Errors are logged under the "error" tag, and the list keeps whatever it already holds.
        Log.e("error", "onError: "+s );
    }
}
