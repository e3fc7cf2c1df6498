/*
 * Shows a paged article list requested with flag 3, with pull-to-refresh, load-more and
 * per-article access rules. intViews requests page 1, builds list and the adapter over it, and
 * wires the refresh, like and tap listeners. searchSuccess appends each page, keeps its data for
 * the page count and stops both indicators. A tap opens the detail screen when the article allows
 * it, or else a purchase or membership popup. The popups dim the activity window through
 * backgroundAlpha until they close.
 */
package com.example.xcs_android_med.view.club.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubHotNewsContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubQABean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubHotNewsPresenter;
import com.example.xcs_android_med.presenter.newclubpresenter.NewHomeDataPresenter;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.example.xcs_android_med.view.home.adapter.NewHomeHotNewsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MemberZoneFragment extends BaseFragment<NewClubHotNewsPresenter>
        implements NewClubHotNewsContract.NewClubHotNewsView {

    private RecyclerView mRvVip;
    private NewClubHotNewsBean.DataBean data;
    private ArrayList<NewClubHotNewsBean.DataBean.ArticListBean> list;
    private NewHomeHotNewsAdapter newClubHotNewsAdapter;
    private SmartRefreshLayout sml_mz;
    private int page = 1;
    /**
     * Fixed at 3 and sent with every request from this screen.
     */
    private int flag = 3;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_member_zone, container, false);
        intViews(view);

        return view;
    }

    private void intViews(View view) {

        String isVip = (String) SharePreferenceUtil.get(getContext(), "true", "");

        // Requested before sml_mz and list are set up, using the presenter held by the base class.
        mPresenter.getClubData(null, null, null, page, flag);
        mRvVip = view.findViewById(R.id.rv_vip);
        sml_mz = view.findViewById(R.id.sml_mz);

        list = new ArrayList<>();
        newClubHotNewsAdapter = new NewHomeHotNewsAdapter(list, getContext());
        mRvVip.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvVip.setAdapter(newClubHotNewsAdapter);
        sml_mz.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // data is still null until a response with articles arrives.
                if (data != null && page < data.getTotalPages()) {
                    // page is raised before the request so the appended result is the next page.
                    // With 3 total pages, loads at pages 1 and 2 fetch pages 2 and 3, and at page
                    // 3 the else branch only stops the footer.
                    page++;
                    mPresenter.getClubData(null, null, null, page, flag);
                } else {
                    sml_mz.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears the list, notifying the adapter so old
                // rows vanish before the new page arrives.
                page = 1;
                list.clear();
                newClubHotNewsAdapter.notifyDataSetChanged();
                mPresenter.getClubData(null, null, null, page, flag);
            }
        });
        sml_mz.setRefreshHeader(new ClassicsHeader(getContext()));
        sml_mz.setRefreshFooter(new ClassicsFooter(getContext()));

        newClubHotNewsAdapter.setOnLoveClickListener1(new NewHomeHotNewsAdapter.onLoveClickListener1() {
            @Override
            public void onLoveClick(int pos) {

                // The article id is sent to love as text, with 2 as the first argument, as in the
                // hot-news list.
                String id = list.get(pos).getId()+"";
                NewHomeDataPresenter.getInstance().love(2,id);
            }
        });

        // The checks run in order: an article whose getHasVip is true opens directly, pay type 1
        // opens, pay type 2 opens only if getAlreadyPaid, else the purchase popup, and any other
        // pay type shows the membership popup. Example: pay type 2, not yet paid, gives
        // showBuyPop(pos).
        newClubHotNewsAdapter.setOnItemClickListener(new NewHomeHotNewsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                //VIP
                if (list.get(pos).getHasVip()) {
                    Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                    // The detail activity gets the article id under the extra key "articleId"; all
                    // three open paths build the same intent.
                    intent.putExtra("articleId", list.get(pos).getId());
                    getContext().startActivity(intent);
                }
                //free
                else if (list.get(pos).getPayType() == 1) {
                    Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId", list.get(pos).getId());
                    getContext().startActivity(intent);
                }
                //pay
                else if (list.get(pos).getPayType() == 2) {
                    if (list.get(pos).getAlreadyPaid()) {
                        Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", list.get(pos).getId());
                        getContext().startActivity(intent);
                    }else {
                        showBuyPop(pos);
                    }

                } else {
                    //vip
                    showVipPop();
                }
            }
        });
    }

    @Override
    public NewClubHotNewsPresenter initPresenter() {

        return NewClubHotNewsPresenter.getInstance();
    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String msg) {
        // The first request goes out before sml_mz is looked up, so it may still be null here.
        // Both indicators stop because either a refresh or a load more may have failed.
        if (sml_mz != null) {
            sml_mz.finishLoadMore();
            sml_mz.finishRefresh();
        }
    }

    @Override
    public void searchSuccess(NewClubHotNewsBean bean) {

        // Only a response with an article list replaces data and appends rows; the indicators
        // below are stopped either way.
        if (bean.getData() != null && bean.getData().getArticList() != null) {
            data = bean.getData();
            list.addAll(bean.getData().getArticList());
            newClubHotNewsAdapter.notifyDataSetChanged();
        }
        sml_mz.finishLoadMore();
        sml_mz.finishRefresh();
    }

    @Override
    public void searchTopicDetailSuccess(TopicDetailBean bean) {

    }

    @Override
    public void searchQaSuccess(NewClubQABean bean) {

    }

    @Override
    public void searchNewFollowSuccess(CommentLikeCollBean bean) {

    }


    /*弹出充值开通会员*/
    private void showVipPop() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.vip_pop, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Dims the activity window to 30% opacity behind the full-window popup.
        backgroundAlpha(0.3f);
        // 设置好参数之后再show
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.CENTER);
        ImageView close_vip_pop = (ImageView) inflate.findViewById(R.id.close_vip_pop);
        close_vip_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This popup sets no dismiss listener, so opacity goes back to 1.0 here together
                // with the dismiss.
                popupWindow.dismiss();
                backgroundAlpha(1.0f);
            }
        });

    }

    /**
     * Changes the alpha of the hosting activity's whole window; the attributes must be set back on
     * the window to apply. Needs the fragment attached, since it uses getActivity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void showBuyPop(int pos) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.buy_pop, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the decor view's pixel height plus 60 px; a 1920 px decor view gives a 1020 px
        // sheet, anchored at the bottom.
        popupWindow.setHeight(getActivity().getWindow().getDecorView().getHeight() / 2 + 60);
        // A lighter dim than the membership popup, at 60% opacity.
        backgroundAlpha(0.6f);
        // Background, focus and outside-touch are set before showing so they apply.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);

        //应付费用
        TextView tv_should_num = view.findViewById(R.id.tv_should_num);

        RadioButton ra_wx, ra_zfb, ra_jd;
        //去支付
        TextView tv_sure_pay;

        ra_wx = view.findViewById(R.id.ra_wx);
        ra_zfb = view.findViewById(R.id.ra_zfb);
        ra_jd = view.findViewById(R.id.ra_jd);
        tv_sure_pay = view.findViewById(R.id.tv_sure_pay);
        // The first payment option starts selected each time the popup opens, whatever was chosen
        // before.
        ra_wx.setChecked(true);
        ra_zfb.setChecked(false);
        ra_jd.setChecked(false);
        // Prefixes U+00A5, the yen/yuan sign, so an amount of 9.9 shows as ¥9.9.
        tv_should_num.setText("\u00A5" + list.get(pos).getChargeAmount());
        // Each button checks itself and clears the others, so exactly one stays checked.
        ra_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ra_wx.setChecked(true);
                ra_zfb.setChecked(false);
                ra_jd.setChecked(false);

            }
        });
        ra_jd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ra_jd.setChecked(true);
                ra_wx.setChecked(false);
                ra_zfb.setChecked(false);
            }
        });
        ra_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ra_zfb.setChecked(true);
                ra_wx.setChecked(false);
                ra_jd.setChecked(false);
            }
        });
        tv_should_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Outside taps and back close the sheet through dismiss, so opacity is restored here for
        // every close.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popAhpha
                backgroundAlpha(1.0f);
            }
        });
    }

}
