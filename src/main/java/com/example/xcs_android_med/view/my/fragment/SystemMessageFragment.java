/*
 * Shows the signed-in user's system messages as a vertical list. initView inflates the layout,
 * asks the shared presenter for message type 3, then builds the list and adapter. The presenter
 * answers through searchSuccess, which appends the returned items to the list the adapter holds
 * and refreshes it. The progress and error callbacks do nothing here.
 */
package com.example.xcs_android_med.view.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.oldcontracts.MyMessageContract;
import com.example.xcs_android_med.entity.oldentity.MyMessageEntity;
import com.example.xcs_android_med.presenter.oldpresenter.MyMessagePresenter;
import com.example.xcs_android_med.view.my.adapter.SystemMessageAdapter;

import java.util.ArrayList;

// 系统消息
public class SystemMessageFragment extends BaseFragment<MyMessagePresenter> implements MyMessageContract.MyMessageView {
    private RecyclerView mSystemMessageRv;
    private SystemMessageAdapter myCommentMessageAdapter;
    /**
     * Owned by the fragment and handed to the adapter by reference, so changes to it show after a
     * notifyDataSetChanged call.
     */
    private ArrayList<MyMessageEntity.DataBean> list;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_message, container, false);
        // The argument 3 picks which kind of message the presenter loads; the result comes back
        // through searchSuccess.
        mPresenter.getClubData(3);
        initInit(view);
        return view;
    }



    private void initInit(View view) {
        mSystemMessageRv = (RecyclerView) view.findViewById(R.id.rv_system_message);
        list = new ArrayList<>();
        myCommentMessageAdapter = new SystemMessageAdapter(list, getActivity());
        mSystemMessageRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSystemMessageRv.setAdapter(myCommentMessageAdapter);
        // Refreshes the still-empty list so the view starts blank until data arrives.
        myCommentMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public MyMessagePresenter initPresenter() {
        // The presenter is one shared instance, not one per fragment.
        return MyMessagePresenter.getInstance();
    }

    @Override
    public void searchSuccess(MyMessageEntity myMessageEntity) {
        // Appends rather than replaces, so every successful response adds its items after those
        // already shown.
        list.addAll(myMessageEntity.getData());
        myCommentMessageAdapter.notifyDataSetChanged();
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
}
