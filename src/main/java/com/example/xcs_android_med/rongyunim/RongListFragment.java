/*
 * Shows private and group conversations in a RecyclerView, fetched once from RongIMClient when the
 * view is created. The adapter is built around a list that starts empty. The asynchronous page
 * callback appends to that same list and notifies the adapter.
 */
package com.example.xcs_android_med.rongyunim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.rongyunim.adapter.RongConversationListAdapter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RongListFragment extends Fragment {

    private RecyclerView rv_conversationList;
    private long timeStamp=0;

    private int count=5;
    private Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE,Conversation.ConversationType.GROUP};
    private RongConversationListAdapter rongConversationListAdapter;
    public long getTime(){
        // Integer division drops the milliseconds, e.g. 12,345 ms gives 12.
        return System.currentTimeMillis()/1000;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate =inflater.inflate(R.layout.fragment_rong_list,container,false);
        initView(inflate);

        return inflate;
    }

    private void initView(View view) {
        rv_conversationList = (RecyclerView) view.findViewById(R.id.rv_conversationList);
        // The adapter keeps this same list reference, which is why onSuccess can add to it and
        // then just notify.
        List<Conversation> list = new ArrayList<>();
        rongConversationListAdapter = new RongConversationListAdapter(list,getActivity());
        rv_conversationList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_conversationList.setAdapter(rongConversationListAdapter);
        //会话列表方式获取
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // A null result or an error leaves the list empty, so the view shows no rows.
                if(conversations !=null) {
                    list.addAll(conversations);
                    rongConversationListAdapter.notifyDataSetChanged();
                }
                }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        },timeStamp,count,conversationTypes);
    }




}
