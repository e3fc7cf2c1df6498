/*
 * Shows a paged, pull-to-refresh list of club articles for the plate and category ids passed in
 * the fragment arguments. Page requests go out through NewClubHotNewsPresenter.getClubData, and
 * results come back through searchSuccess, which appends to the list shared with the adapter, or
 * through onError. Refresh clears the list and starts again at page 1, while load-more asks for
 * the next page only while page is below the last known total. Tapping an article opens the detail
 * screen, a buy popup or a VIP popup depending on its VIP and pay-type fields, and the love button
 * sends a like request.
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
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubHotNewsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class DailyReviewFragment extends BaseFragment<NewClubHotNewsPresenter> implements NewClubHotNewsContract.NewClubHotNewsView {
    private RecyclerView rv_daily_review;
    private SmartRefreshLayout sml_review;
    /**
     * The same list instance is given to the adapter, so rows change only by mutating it here and
     * then calling notifyDataSetChanged.
     */
    private ArrayList<NewClubHotNewsBean.DataBean.ArticListBean> list;
    private NewClubHotNewsAdapter newClubHotNewsAdapter;
    /**
     * 1-based index of the last requested page; raised in onLoadMore before its response arrives
     * and reset to 1 on refresh.
     */
    private int page=1;
    /**
     * Stay null when no arguments are set, and are then sent to the presenter as null.
     */
    private String commentPlateId =null,categoryId=null;
    /**
     * Data of the last successful page, read for its total page count; while it is null, load-more
     * only closes the footer.
     */
    private NewClubHotNewsBean.DataBean data;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_daily_review, container, false);
        initViews(inflate);
        return inflate;
    }

    private void initViews(View inflate) {
        Bundle bundle = this.getArguments();
        if (bundle!=null){
            commentPlateId = bundle.getString("commentPlateId");
            categoryId = bundle.getString("categoryId");
        }

        // Page 1 is requested as soon as the view is built; the null and 0 arguments are passed
        // the same way on every request in this class.
        NewClubHotNewsPresenter.getInstance().getClubData(commentPlateId,categoryId,null,page,0);
        rv_daily_review = (RecyclerView) inflate.findViewById(R.id.rv_daily_review);
        sml_review = (SmartRefreshLayout) inflate.findViewById(R.id.sml_review);
        list = new ArrayList<>();
        newClubHotNewsAdapter = new NewClubHotNewsAdapter(list, getContext());
        rv_daily_review.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_daily_review.setAdapter(newClubHotNewsAdapter);
        sml_review.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPages 3: on page 2 a pull asks for page 3, and on page 3 no request is
                // made and the footer is finished at once so it doesn't keep spinning.
                if (data!=null&&page<data.getTotalPages()){
                    page++;
                    NewClubHotNewsPresenter.getInstance().getClubData(commentPlateId,categoryId,null,page,0);
                }else {
                    sml_review.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Old rows are cleared before the request so the fresh page 1 is not appended
                // after them.
                list.clear();
                newClubHotNewsAdapter.notifyDataSetChanged();
                page=1;

                NewClubHotNewsPresenter.getInstance().getClubData(commentPlateId,categoryId,null,page,0);
            }
        });
        sml_review.setRefreshHeader(new ClassicsHeader(getContext()));
        sml_review.setRefreshFooter(new ClassicsFooter(getContext()));

        newClubHotNewsAdapter.setOnItemClicksListener(new NewClubHotNewsAdapter.onItemClicksListener() {
            @Override
            public void onItemClciks(int i) {
                // Routing order: a VIP-granted article opens the detail screen whatever its pay
                // type; otherwise payType 1 opens it too, payType 2 shows the buy popup for this
                // row, and any other value shows the VIP popup.
                if (list.get(i).getHasVip()) {
                    Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId",list.get(i).getId());
                    startActivity(intent);
                } else if (list.get(i).getPayType() == 1) {
                    Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId",list.get(i).getId());
                    startActivity(intent);
                } else if (list.get(i).getPayType() == 2) {
                    showBuyPop(i);
                } else {
                    showVipPop();
                }
            }
        });
        newClubHotNewsAdapter.setOnLoveClickListener1(new NewClubHotNewsAdapter.onLoveClickListener1() {
            // The flag is 2 for every love request; articleId is overwritten on each click.
            private int flag=2;
            private String articleId;
            @Override
            public void onLoveClick(int i) {
                articleId =list.get(i).getId()+"";
                NewClubHotNewsPresenter.getInstance().love(flag,articleId,null,null);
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
    public void searchSuccess(NewClubHotNewsBean newClubHotNewsBean) {
        // A response without data or article list leaves data and the rows unchanged, but the
        // spinners below still stop.
        if (newClubHotNewsBean.getData()!=null&&newClubHotNewsBean.getData().getArticList()!=null){
            data = newClubHotNewsBean.getData();
            // Appends rather than replaces; after a refresh the list is empty, so the rows then
            // hold page 1 alone.
            list.addAll(newClubHotNewsBean.getData().getArticList());
            newClubHotNewsAdapter.notifyDataSetChanged();
        }

        // Both are finished because this one callback answers both refresh and load-more requests.
        sml_review.finishRefresh();
        sml_review.finishLoadMore();
    }

    @Override
    public void searchQaSuccess(NewClubQABean newClubQABean) {

    }

    @Override
    public void searchNewFollowSuccess(CommentLikeCollBean commentLikeCollBean) {

    }

    @Override
    public void searchTopicDetailSuccess(TopicDetailBean topicDetailBean) {

    }

    @Override
    public void onError(String msg) {
        // Failures are logged, and the refresh and load-more spinners are stopped here.
        Log.e("error","onError: "+msg);
        sml_review.finishRefresh();
        sml_review.finishLoadMore();
    }
    private void showVipPop() {
        //页面内容
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.vip_pop, null);
        // This popup is not made focusable or outside-touchable here, unlike the buy popup, so its
        // close icon handles dismissal.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);//参数为要显示的view和长宽参数


        // Dims the whole activity window to 30% opacity; only the close handler below restores it,
        // as no dismiss listener is set on this popup.
        backgroundAlpha(0.3f);
        //获取getActivity()的Window,并改变其属性，达到改变背景颜色的效果
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.CENTER);
        ImageView ivClose = view.findViewById(R.id.close_vip_pop);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1f);

            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's own window, so everything behind the popup fades; 1
        // restores full opacity.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void showBuyPop(int i) {

        //页面内容
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.buy_pop, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);//参数为要显示的view和长宽参数
        // Height is half the decor view plus 60 px: a 1920 px tall window gives 1020.
        int height = getActivity().getWindow().getDecorView().getHeight();
        popupWindow.setHeight(height/2+60);
        backgroundAlpha(0.6f);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // or the back key dismiss the popup, which then runs the dismiss listener below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //获取getActivity()的Window,并改变其属性，达到改变背景颜色的效果
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);
        TextView tv_should_num = view.findViewById(R.id.tv_should_num);
        tv_should_num.setText("¥"+list.get(i).getChargeAmount());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }
}
