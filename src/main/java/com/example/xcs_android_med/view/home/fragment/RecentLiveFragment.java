/*
 * Shows a two-column grid of recent live sessions, requesting entries of type 1 at page 1 from the
 * shared LiveDataPresenter when the view is built and on each pull-to-refresh. When
 * searchLiveListSuccess receives data, it appends it to the list the adapter was built with. A
 * refresh empties that list first, so the new response replaces the old items. Success and error
 * both end the refresh indicator. An item tap leads to a toast, LiveWebViewActivity with a live or
 * playback URL, or a VIP popup, chosen from the item's VIP flag, link type and live status.
 */
package com.example.xcs_android_med.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.ToastUtils;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.newclubcontracts.LiveDataContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomeDataBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomePopularUserBean;
import com.example.xcs_android_med.poputil.PopWindowUtil;
import com.example.xcs_android_med.presenter.newclubpresenter.LiveDataPresenter;
import com.example.xcs_android_med.utils.newutils.ClassicsHeader;
import com.example.xcs_android_med.view.home.activity.LiveWebViewActivity;
import com.example.xcs_android_med.view.home.adapter.LiveMoreListAdapter;
import com.example.xcs_android_med.view.home.bean.LiveBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 直播-最近直播
 */
public class RecentLiveFragment extends BaseFragment<LiveDataPresenter> implements LiveDataContract.NewHomeDataView, View.OnClickListener {

    /**
     * Grid of recent sessions, driven by liveMoreListAdapter.
     */
    private RecyclerView rv_recent_live;
    /**
     * Page number for each list request; refresh resets it to 1 before requesting.
     */
    private int pageIndex = 1;
    /**
     * Filled from the arguments in initViews; 0 when there is no bundle.
     */
    private int liveLinkType;
    private LiveMoreListAdapter liveMoreListAdapter;
    /**
     * Made once in initViews and passed to the adapter. Later it is only cleared or appended to in
     * place, each time followed by notifyDataSetChanged.
     */
    private ArrayList<LiveBean.DataBean>list;
    /**
     * Refresh container whose refresh is finished in both searchLiveListSuccess and onError, so
     * the indicator stops on failure too.
     */
    private SmartRefreshLayout sml_recent_live;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_live, container, false);

        initViews(view);
        return view;
    }

    private void initViews(View view) {
        rv_recent_live = view.findViewById(R.id.rv_recent_live);
        sml_recent_live = view.findViewById(R.id.sml_recent_live);
        // With no bundle, liveLinkType stays 0; a bundle without the key gives 1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveLinkType = bundle.getInt("liveLinkType", 1);
        }
        // First-page request with type 1; the history screen uses 2 in the same call.
        LiveDataPresenter.getInstance().getliveList(1, pageIndex);

         list=new ArrayList<>();
        liveMoreListAdapter = new LiveMoreListAdapter(list,getActivity());
        // Two columns per row.
        rv_recent_live.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_recent_live.setAdapter(liveMoreListAdapter);

        sml_recent_live.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before re-requesting keeps the appended response from
                // doubling the old entries.
                list.clear();
                liveMoreListAdapter.notifyDataSetChanged();
                pageIndex=1;
                LiveDataPresenter.getInstance().getliveList(1,pageIndex);
            }
        });
        sml_recent_live.setRefreshHeader(new ClassicsHeader(getActivity()));
        sml_recent_live.setRefreshFooter(new ClassicsFooter(getActivity()));

        liveMoreListAdapter.setOnItemClickListener(new LiveMoreListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // VIP path: status 2 and 3 show toasts. Any other status with link type 1 opens
                // playback for 4 and live for 1, and shows a toast otherwise. Other link types
                // open the live URL. Example: VIP, link type 1, status 1 opens getLiveUrl.
                if (list.get(position).isUserIsVip()){
                    //仅记录直播形式的，网页直播的就不做状态判断了
                    if (list.get(position).getLiveStatus()==2){
                        //直播还没有开始，给出相应的提示
                        ToastUtils.toastShow(getActivity());
                        ToastUtils.tv_toast.setText("直播待开始");
                    }else if (list.get(position).getLiveStatus()==3){
                        //直播已经结束，给出相应的提示
                        ToastUtils.toastShow(getActivity());
                        ToastUtils.tv_toast.setText("直播已结束");
                    }else {
                        if ( list.get(position).getLinkType() == 1) {
                            // Both branches put their address under the same liveUrl key, with
                            // getPlaybackUrl for status 4 and getLiveUrl for status 1, plus the
                            // title.
                            if (list.get(position).getLiveStatus() == 4) {
                                //这个是回放状态
                                Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
                                intent.putExtra("liveUrl", list.get(position).getPlaybackUrl());
                                intent.putExtra("title", list.get(position).getLiveTitle());
                                getActivity().startActivity(intent);
                            } else if (list.get(position).getLiveStatus() == 1) {
                                //当直播进行中时
                                Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
                                intent.putExtra("liveUrl", list.get(position).getLiveUrl());
                                intent.putExtra("title", list.get(position).getLiveTitle());
                                getActivity().startActivity(intent);
                            } else {
                                ToastUtils.toastShow(getActivity());
                                ToastUtils.tv_toast.setText("直播已结束");
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
                            intent.putExtra("liveUrl", list.get(position).getLiveUrl());
                            intent.putExtra("title", list.get(position).getLiveTitle());
                            getActivity().startActivity(intent);
                        }
                    }
                }else {
                    //仅记录直播形式的，网页直播的就不做状态判断了
                    if ( list.get(position).getLinkType() == 1) {
                        if (list.get(position).getLiveStatus()==2){
                            //直播还没有开始，给出相应的提示
                            ToastUtils.toastShow(getActivity());
                            ToastUtils.tv_toast.setText("直播待开始");
                        }else {
                            if (list.get(position).getLinkType() == 1) {
                                if (list.get(position).getLiveStatus() == 4) {
                                    //这个是回放状态
                                    Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
                                    intent.putExtra("liveUrl", list.get(position).getPlaybackUrl());
                                    intent.putExtra("title", list.get(position).getLiveTitle());
                                    getActivity().startActivity(intent);
                                } else if (list.get(position).getLiveStatus() == 1) {
                                    //当直播进行中时
                                    Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
                                    intent.putExtra("liveUrl", list.get(position).getLiveUrl());
                                    intent.putExtra("title", list.get(position).getLiveTitle());
                                    intent.putExtra("title", list.get(position).getLiveTitle());
                                    getActivity().startActivity(intent);
                                } else {
                                    ToastUtils.toastShow(getActivity());
                                    ToastUtils.tv_toast.setText("直播已结束");
                                }
                            } else {
                                Intent intent1 = new Intent(getActivity(), LiveWebViewActivity.class);
                                intent1.putExtra("liveUrl",  list.get(position).getLiveUrl());
                                intent1.putExtra("title",  list.get(position).getLiveTitle());
                                getActivity().startActivity(intent1);
                            }
                        }
                    }else {
                        // Inflated with no parent and given to PopWindowUtil as popup content,
                        // shown over the activity's decor view at offset 0,0.
                        View vip = LayoutInflater.from(getActivity()).inflate(R.layout.vip_pop, null);

                        PopWindowUtil popWindowUtil = PopWindowUtil.getInstance().makePopupWindow(getActivity(), getActivity().getWindow().getDecorView(), vip);
                        popWindowUtil.showLocationWithAnimation(getActivity(), getActivity().getWindow().getDecorView(), 0, 0);
                        ImageView iv_close_vip_pop=vip.findViewById(R.id.close_vip_pop);
                        TextView tv_vip=vip.findViewById(R.id.vip);
                        tv_vip.setText("VIP专属");
                        // The listener closes the same popWindowUtil instance that displayed this
                        // popup.
                        iv_close_vip_pop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popWindowUtil.closePopWindow();
                            }
                        });
                    }

                }
            }
        });
    }

    @Override
    public LiveDataPresenter initPresenter() {
        // Hands back the shared presenter that initViews and the refresh handler also call
        // directly.
        return LiveDataPresenter.getInstance();
    }

    @Override
    public void searchSuccess(NewHomeDataBean bean) {

    }

    @Override
    public void searchAttendSuccess(CommentLikeCollBean bean) {

    }

    @Override
    public void searchHotNewsSuccess(NewClubHotNewsBean bean) {

    }

    @Override
    public void searchPapularSuccess(NewHomePopularUserBean bean) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String data) {
        // Logs the error and stops the refresh spinner.
        Log.e("error","onError: "+data);
        sml_recent_live.finishRefresh();
    }

    @Override
    public void searchLiveListSuccess(LiveBean bean) {
        // When the data is null, no items are added, yet the refresh below still finishes so the
        // indicator does not stay spinning.
        if (bean.getData()!=null){
            list.addAll(bean.getData());
            liveMoreListAdapter.notifyDataSetChanged();
        }
        sml_recent_live.finishRefresh();
    }

    @Override
    public void onClick(View v) {

    }
}
