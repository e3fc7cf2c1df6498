/*
 * Shows a list of articles and decides, on each tap, whether to open the article detail screen or
 * a popup. initViews asks the shared presenter instance for page 1, then builds list and the
 * adapter over it. searchSuccess appends each returned page to that same list and refreshes the
 * adapter. A tap combines a stored VIP value, read once at setup, with the article's pay type. The
 * two popups dim the activity window through backgroundAlpha and restore full opacity when they
 * close.
 */
package com.example.xcs_android_med.view.club.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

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

import java.util.ArrayList;

/**
 * Among the view callbacks, only searchSuccess and onError have bodies here.
 */
public class HotNewsFragment extends
        BaseFragment<NewClubHotNewsPresenter>
        implements NewClubHotNewsContract.NewClubHotNewsView, View.OnClickListener {

    private RecyclerView rv_hot_news;
    private NewClubHotNewsBean.DataBean data;
    /**
     * The adapter is built over this list and the tap listeners index into it by position, so its
     * order must match what the adapter shows.
     */
    private ArrayList<NewClubHotNewsBean.DataBean.ArticListBean> list;
    private NewHomeHotNewsAdapter newClubHotNewsAdapter;
    private int page = 1;
    private int flag;
    private SmartRefreshLayout sml_hot_new;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_news, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        // Reads the value stored under the key "true" as a String; the tap handler compares it
        // with "true". It is captured once, so a later change takes effect only when the view is
        // rebuilt.
        String isVip = (String) SharePreferenceUtil.get(getContext(), "true", "");
        // Requests page 1 with flag left at its default 0; searchSuccess takes the articles and
        // appends them to list.
        NewClubHotNewsPresenter.getInstance().getClubData(null, null, null, page, flag);
        rv_hot_news = view.findViewById(R.id.rv_hot_news);
        list = new ArrayList<>();
        newClubHotNewsAdapter = new NewHomeHotNewsAdapter(list, getContext());
        // The checks run in order, so the VIP value wins over pay type: otherwise pay type 1 opens
        // the article, 2 shows the purchase popup, and any other value shows the membership popup.
        // Example: a non-VIP tapping a pay type 2 article gets showBuyPop(pos).
        newClubHotNewsAdapter.setOnItemClickListener(new NewHomeHotNewsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {

                //VIP
                if (isVip.equals("true")) {
                    Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                    // The detail activity gets the article id under the extra key "articleId".
                    intent.putExtra("articleId", list.get(pos).getId());
                    getContext().startActivity(intent);
                }
                //free
                else if (list.get(pos).getPayType() == 1) {
                    Intent intent1 = new Intent(getContext(), NewClubArticleDetailActivity.class);
                    intent1.putExtra("articleId", list.get(pos).getId());
                    getContext().startActivity(intent1);

                }
                //pay
                else if (list.get(pos).getPayType() == 2) {
                    showBuyPop(pos);
                }
                //vip
                else {
                    showVipPop();
                }

            }
        });

        // The adapter's buy action always opens the purchase popup, skipping the VIP and pay-type
        // checks that a row tap goes through.
        newClubHotNewsAdapter.setOnBuyListener(new NewHomeHotNewsAdapter.onBuyListener() {
            @Override
            public void onBuyListener(int position) {
                showBuyPop(position);
            }
        });

        newClubHotNewsAdapter.setOnLoveClickListener1(new NewHomeHotNewsAdapter.onLoveClickListener1() {
            @Override
            public void onLoveClick(int pos) {

                // The article id is sent to love as text, with 2 as the first argument.
                String id = list.get(pos).getId() + "";
                NewHomeDataPresenter.getInstance().love(2, id);

            }
        });
        rv_hot_news.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_hot_news.setAdapter(newClubHotNewsAdapter);

    }

    @Override
    public NewClubHotNewsPresenter initPresenter() {
        return    NewClubHotNewsPresenter.getInstance();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String msg) {
        Log.e("error", "onError: " + msg);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void searchSuccess(NewClubHotNewsBean bean) {

        data = bean.getData();
        if (bean.getData() == null || bean.getData().getArticList() == null) {
            return;
        }

        // Pages are appended, not replaced, and nothing in this file clears list.
        list.addAll(bean.getData().getArticList());
        newClubHotNewsAdapter.notifyDataSetChanged();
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
        // Inflated with no parent; the PopupWindow's MATCH_PARENT width and height make it cover
        // the window.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.vip_pop, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Dims the activity window to 30% opacity behind the popup.
        backgroundAlpha(0.3f);
        // 设置好参数之后再show
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.CENTER);
        ImageView close_vip_pop = (ImageView) inflate.findViewById(R.id.close_vip_pop);
        close_vip_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This popup sets no dismiss listener, so the close image is where opacity goes
                // back to 1.0, together with the dismiss.
                popupWindow.dismiss();
                backgroundAlpha(1.0f);
            }
        });

    }

    /**
     * Changes the alpha of the hosting activity's whole window, not just this fragment's view; the
     * changed attributes must be set back on the window to apply. Needs the fragment attached,
     * since it uses getActivity.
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
        // Overrides the MATCH_PARENT height with half the decor view's pixel height plus 60 px; a
        // 1920 px decor view gives 1020 px.
        popupWindow.setHeight(getActivity().getWindow().getDecorView().getHeight() / 2 + 60);
        // A lighter dim than the membership popup, at 60% opacity.
        backgroundAlpha(0.6f);
        // Background, focus and outside-touch are set after showing, so the popup is updated to
        // take them; a tap outside or back then closes it.
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        //应付费用
        TextView tv_should_num = view.findViewById(R.id.tv_should_num);

        // Prefixes U+00A5, the yen/yuan sign, so an amount of 9.9 shows as ¥9.9.
        tv_should_num.setText("\u00A5" + list.get(pos).getChargeAmount());

        // Outside taps and back close the popup through dismiss, so this listener restores full
        // opacity for every close.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popAhpha
                backgroundAlpha(1.0f);
            }
        });
    }
}
