/*
 * Shows a two-column grid of past live sessions, asking the shared LiveDataPresenter for entries
 * of type 2 at page 1 when the view is built and again on every pull-to-refresh. When
 * searchLiveListSuccess receives data, it appends it to the list handed to the adapter. A refresh
 * clears that list first, so a new response replaces the old items instead of stacking on them.
 * Both the success and error callbacks finish the refresh indicator. Tapping an item shows a
 * toast, opens LiveWebViewActivity with a live or playback URL, or shows a VIP popup, depending on
 * the item's VIP flag, link type and live status.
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
 * 直播-历史直播
 */
public class HistoryLiveFragment extends BaseFragment<LiveDataPresenter> implements LiveDataContract.NewHomeDataView {

    /**
     * Grid of past sessions, filled through liveMoreListAdapter.
     */
    private RecyclerView rv_recent_live;
    /**
     * Page number sent with each list request; the refresh handler sets it back to 1 before asking
     * again.
     */
    private int pageIndex = 1;
    /**
     * Set from the fragment arguments in initViews, and stays 0 when there are no arguments.
     */
    private int liveLinkType;
    private LiveMoreListAdapter liveMoreListAdapter;
    /**
     * Created once in initViews and given to the adapter. After that it is only changed in place
     * through clear and addAll, and each change is followed by notifyDataSetChanged so the grid
     * matches it.
     */
    private ArrayList<LiveBean.DataBean>list;
    /**
     * Pull-to-refresh container. Its refresh is finished in both searchLiveListSuccess and
     * onError, so a failed request still stops the spinner.
     */
    private SmartRefreshLayout sml_his_live;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_live, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        rv_recent_live = view.findViewById(R.id.rv_recent_live);
        sml_his_live = view.findViewById(R.id.sml_his_live);
        // Arguments are optional. With no bundle, liveLinkType keeps 0; with a bundle that lacks
        // the key, it becomes 1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveLinkType = bundle.getInt("liveLinkType", 1);
        }

        // Asks for the first page with type 2; the recent-live screen makes the same call with 1.
        LiveDataPresenter.getInstance().getliveList(2, pageIndex);

         list = new ArrayList<>();
        liveMoreListAdapter = new LiveMoreListAdapter(list, getActivity());
        // Two items per row.
        rv_recent_live.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_recent_live.setAdapter(liveMoreListAdapter);

        sml_his_live.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before the new request. Otherwise
                // the response appended in searchLiveListSuccess would sit after the old items and
                // show every entry twice.
                list.clear();
                liveMoreListAdapter.notifyDataSetChanged();
                pageIndex = 1;
                LiveDataPresenter.getInstance().getliveList(2, pageIndex);
            }
        });
        sml_his_live.setRefreshHeader(new ClassicsHeader(getActivity()));
        sml_his_live.setRefreshFooter(new ClassicsFooter(getActivity()));

        liveMoreListAdapter.setOnItemClickListener(new LiveMoreListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // VIP path. Status 2 and 3 give toasts. Otherwise, link type 1 opens the playback
                // URL for status 4, the live URL for status 1, and shows a toast for any other
                // status; any other link type opens the live URL. Example: VIP, status 4, link
                // type 1 opens getPlaybackUrl.
                if (list.get(position).isUserIsVip()) {
                    //仅记录直播形式的，网页直播的就不做状态判断了
                    if (list.get(position).getLiveStatus() == 2) {
                        //直播还没有开始，给出相应的提示
                        ToastUtils.toastShow(getActivity());
                        ToastUtils.tv_toast.setText("直播待开始");
                    } else if (list.get(position).getLiveStatus() == 3) {
                        //直播已经结束，给出相应的提示
                        ToastUtils.toastShow(getActivity());
                        ToastUtils.tv_toast.setText("直播已结束");
                    } else {
                        if (list.get(position).getLinkType() == 1) {
                            // Status 4 sends getPlaybackUrl and status 1 sends getLiveUrl, both
                            // under the same liveUrl extra, so LiveWebViewActivity reads one key
                            // whichever address applies.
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
                } else {
                    //仅记录直播形式的，网页直播的就不做状态判断了
                    if (list.get(position).getLinkType() == 1) {
                        if (list.get(position).getLiveStatus() == 2) {
                            //直播还没有开始，给出相应的提示
                            ToastUtils.toastShow(getActivity());
                            ToastUtils.tv_toast.setText("直播待开始");
                        } else {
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
                    } else {
                        // Inflated with no parent and passed to PopWindowUtil as the popup
                        // content, anchored on the activity's decor view at offset 0,0.
                        View vip = LayoutInflater.from(getActivity()).inflate(R.layout.vip_pop, null);

                        PopWindowUtil popWindowUtil = PopWindowUtil.getInstance().makePopupWindow(getActivity(), getActivity().getWindow().getDecorView(), vip);
                        popWindowUtil.showLocationWithAnimation(getActivity(), getActivity().getWindow().getDecorView(), 0, 0);
                        ImageView iv_close_vip_pop = vip.findViewById(R.id.close_vip_pop);
                        TextView tv_vip = vip.findViewById(R.id.vip);
                        tv_vip.setText("VIP专属");
                        // The close button captures the same popWindowUtil that showed this popup,
                        // so it closes that instance.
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
        // Returns the shared presenter, the same one initViews and the refresh handler call
        // directly.
        return LiveDataPresenter.getInstance();
    }

    /**
     * Required by LiveDataContract.NewHomeDataView; this screen reacts only to
     * searchLiveListSuccess and onError.
     */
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
        // Errors are logged and the refresh indicator is finished so the spinner stops.
        Log.e("error", "onError: " + data);
        sml_his_live.finishRefresh();
    }

    @Override
    public void searchLiveListSuccess(LiveBean bean) {
        // A null data payload leaves the list as it is, but the refresh is still finished below so
        // the spinner stops.
        if (bean.getData() != null) {
            list.addAll(bean.getData());
            liveMoreListAdapter.notifyDataSetChanged();
        }
        sml_his_live.finishRefresh();
    }
}
