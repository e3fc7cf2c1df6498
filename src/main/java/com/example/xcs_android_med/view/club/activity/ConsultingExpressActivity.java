/*
 * Shows a club plate's content, with the plate id and title taken from the launching intent, in a
 * pull-to-refresh RecyclerView backed by the presenter's getClubData requests. Replies arrive in
 * searchSuccess, which handles two shapes. A category list turns the RecyclerView into a
 * horizontal category strip and puts a HotAnalysisFragment in the container. An article list is
 * appended to the shared list for paging. The fields page, data, dataBean, bundle1 and
 * supportFragmentManager carry state between initViews, the callbacks and the click listeners.
 * Taps on articles either open the detail screen or show a buy or VIP popup.
 */
package com.example.xcs_android_med.view.club.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubHotNewsContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubQABean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubHotNewsPresenter;
import com.example.xcs_android_med.utils.newutils.ClassicsHeader;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubHotNewsAdapter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubMarketNewsAdapter;
import com.example.xcs_android_med.view.club.fragment.HotAnalysisFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class ConsultingExpressActivity extends BaseMvpActivity<ConsultingExpressActivity, NewClubHotNewsPresenter> implements NewClubHotNewsContract.NewClubHotNewsView {
    private RecyclerView mRvConsultingExpress;
    private View mViewDaily;
    private RelativeLayout mRlBack;
    private SmartRefreshLayout sml_consult;
    /**
     * Rows for NewClubHotNewsAdapter; click positions index into it, onRefresh empties it and each
     * article reply is appended to it.
     */
    private ArrayList<NewClubHotNewsBean.DataBean.ArticListBean> list;
    private NewClubMarketNewsAdapter newClubMarketNewsAdapter;
    private NewClubHotNewsAdapter newClubHotNewsAdapter;
    /**
     * One-based page counter: reset to 1 on refresh, raised before each load-more request and
     * lowered again in onError if that load-more fails.
     */
    private int page = 1;
    private String plateId;
    /**
     * Set only by the article-list branch of searchSuccess; stays null until then, which blocks
     * load-more.
     */
    private NewClubHotNewsBean.DataBean data;
    private FragmentManager supportFragmentManager;
    private FrameLayout mFrContanierInformationExpress;
    /**
     * Set by the category branch of searchSuccess; the category click listener reads its category
     * list by position.
     */
    private NewClubHotNewsBean.DataBean dataBean;
    /**
     * Created in the category branch of searchSuccess, so category clicks work only after that
     * reply has arrived.
     */
    private Bundle bundle1;

    @Override
    protected NewClubHotNewsPresenter createPresenter() {
        // The other presenter calls in this class go through NewClubHotNewsPresenter.getInstance()
        // rather than a stored field.
        return NewClubHotNewsPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_express;
    }

    @Override
    protected void initViews() {
        // The loading state shown here is cleared in searchSuccess or onError.
        showLoading();
        SetStausColorUtils.setAndroidNativeLightStatusBar(ConsultingExpressActivity.this, true);

        Window window = getWindow();
        // Status bar flags must be set this way before setStatusBarColor has any effect; with the
        // light-status-bar call above, this gives a white bar with dark icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏为白色
        window.setStatusBarColor(getResources().getColor(R.color.white));

        Intent intent = getIntent();
        // Sent with every getClubData request and handed to HotAnalysisFragment as
        // "commentPlateId".
        plateId = intent.getStringExtra("plateId");
        String title = intent.getStringExtra("title");
        TextView titleView = findViewById(R.id.tv_title_differ);
        titleView.setText(title);
        // searchSuccess uses the views and adapters assigned below, so it relies on the reply
        // arriving after initViews returns.
        NewClubHotNewsPresenter.getInstance().getClubData(plateId, null, null, page, 0);

        mRlBack = findViewById(R.id.rl_back);
        mViewDaily = findViewById(R.id.view_daily);
        mRvConsultingExpress = findViewById(R.id.rv_consulting_express);
        sml_consult = findViewById(R.id.sml_consult);
        mFrContanierInformationExpress = findViewById(R.id.fr_contanier_information_express);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        list = new ArrayList<>();
        newClubMarketNewsAdapter = new NewClubMarketNewsAdapter();
        // The category click replaces the container with a new HotAnalysisFragment and fills the
        // shared bundle with the plate id and the clicked category's id; arguments are set after
        // commit(), which only schedules the transaction.
        newClubMarketNewsAdapter.setOnItemClickListener(new NewClubMarketNewsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HotAnalysisFragment hotAnalysisFragment = new HotAnalysisFragment();
                supportFragmentManager.beginTransaction().replace(R.id.fr_contanier_information_express, hotAnalysisFragment).commit();
                bundle1.putString("commentPlateId", plateId);
                // The id is turned into a string by concatenation, e.g. 7 becomes "7".
                bundle1.putString("categoryId", dataBean.getCategoryList().get(position).getCategoryId() + "");
                hotAnalysisFragment.setArguments(bundle1);


            }
        });
        // The vertical article list is the first content shown; the category branch of
        // searchSuccess swaps in a horizontal layout and the category adapter.
        newClubHotNewsAdapter = new NewClubHotNewsAdapter(list, this);
        mRvConsultingExpress.setLayoutManager(new LinearLayoutManager(this));
        mRvConsultingExpress.setAdapter(newClubHotNewsAdapter);
        newClubHotNewsAdapter.setOnItemClicksListener(new NewClubHotNewsAdapter.onItemClicksListener() {
            @Override
            public void onItemClciks(int position) {
                // Routing: hasVip opens the detail screen with request code 201; otherwise payType
                // 1 opens it as well, 2 shows the buy popup and any other value shows the VIP
                // popup. For example, hasVip false with payType 2 leads to showBuyPop.
                if (list.get(position).getHasVip()) {
                    Intent intent = new Intent(ConsultingExpressActivity.this, NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId", list.get(position).getId());
                    startActivityForResult(intent, 201);
                } else {
                    if (list.get(position).getPayType() == 1) {
                        Intent intent = new Intent(ConsultingExpressActivity.this, NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", list.get(position).getId());
                        startActivityForResult(intent, 201);
                    } else if (list.get(position).getPayType() == 2) {
                        showBuyPop();
                    } else {
                        showVipPop();
                    }
                }
            }
        });
/*
* 点赞
*/
        newClubHotNewsAdapter.setOnLoveClickListener1(new NewClubHotNewsAdapter.onLoveClickListener1() {
            // flag is always 2; content and commentImgs are never assigned, so love receives null
            // for both.
            int flag = 2;
            private String articleId;
            private String content;
            private String commentImgs;

            @Override
            public void onLoveClick(int position) {
                articleId = list.get(position).getId() + "";
                NewClubHotNewsPresenter.getInstance().love(flag, articleId, content, commentImgs);
            }
        });

        sml_consult.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops without a request when no article page has arrived or the last page is
                // reached. For example, with totalPages 3, page 3 just finishes, while page 2
                // becomes 3 and is fetched.
                if (data == null || page >= data.getTotalPages()) {
                    sml_consult.finishLoadMore();
                } else {
                    page++;
                    NewClubHotNewsPresenter.getInstance().getClubData(plateId, null, null, page, 0);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before refetching page 1, so rows
                // from the old pages never mix with the new ones.
                list.clear();
                newClubHotNewsAdapter.notifyDataSetChanged();
                page = 1;
                NewClubHotNewsPresenter.getInstance().getClubData(plateId, null, null, page, 0);
            }
        });
        sml_consult.setRefreshHeader(new ClassicsHeader(this));
        sml_consult.setRefreshFooter(new ClassicsFooter(this));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void searchSuccess(NewClubHotNewsBean bean) {
        // A category list wins: if a reply carries both lists, its articles are not added and data
        // is not updated.
        if (bean.getData() != null && bean.getData().getCategoryList() != null) {
            dataBean = new NewClubHotNewsBean.DataBean();
            dataBean = bean.getData();
            // The article adapter stays bound to list but is no longer attached, so article
            // replies after this point are not shown.
            mRvConsultingExpress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            newClubMarketNewsAdapter.setList3(bean.getData().getCategoryList());
            mRvConsultingExpress.setAdapter(newClubMarketNewsAdapter);
            newClubMarketNewsAdapter.notifyDataSetChanged();
            /*
             * 热点分析
             */
            supportFragmentManager = getSupportFragmentManager();
            HotAnalysisFragment hotAnalysisFragment = new HotAnalysisFragment();
            // Each category reply creates a fresh fragment carrying only the plate id; a category
            // id is added only on a category click.
            supportFragmentManager.beginTransaction().replace(R.id.fr_contanier_information_express, hotAnalysisFragment).commit();
            bundle1 = new Bundle();
            bundle1.putString("commentPlateId", plateId);
            hotAnalysisFragment.setArguments(bundle1);
        } else if (bean.getData() != null && bean.getData().getArticList() != null) {
            data = bean.getData();
            // Appended, not replaced, so pages build up until onRefresh clears the list.
            list.addAll(bean.getData().getArticList());
            newClubHotNewsAdapter.notifyDataSetChanged();
        }
        // Loading indicators are finished on every successful response, whichever branch ran or
        // even when data was null; onError finishes them too.
        clearLoading();
        sml_consult.finishRefresh();
        sml_consult.finishLoadMore();
    }

    @Override
    public void searchNewFollowSuccess(CommentLikeCollBean bean) {

    }

    @Override
    public void searchTopicDetailSuccess(TopicDetailBean bean) {

    }

    @Override
    public void searchQaSuccess(NewClubQABean bean) {
    }

    @Override
    public void onError(String error) {
        Log.e("error", "onError: " + error);
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again.
        // For example, if page 3 fails while loading, page drops back to 2.
        if (sml_consult.isLoading() && page > 1) {
            page--;
        }
        clearLoading();
        sml_consult.finishRefresh();
        sml_consult.finishLoadMore();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
/*
* 会员
* */

    private void showVipPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.vip_pop, null);
        // The popup fills the screen and dims the window to 0.3; only the close button dismisses
        // it and restores full alpha.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView closeVipPop = contentView.findViewById(R.id.close_vip_pop);
        backgroundAlpha(0.3f);

        popupWindow.showAsDropDown(getWindow().getDecorView(), 0, 0, Gravity.CENTER);
        closeVipPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window; the popups use it to dim the screen behind
     * them, and 1f restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /*
     *购买
     * */
    private void showBuyPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.buy_pop, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is in pixels: half the decor view plus 60, e.g. a 1920 px decor view gives 1020.
        popupWindow.setHeight(getWindow().getDecorView().getHeight() / 2 + 60);

        backgroundAlpha(0.6f);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // dismiss the popup, and the dismiss listener then restores the window alpha.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
        popupWindow.showAsDropDown(getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);
    }
}
