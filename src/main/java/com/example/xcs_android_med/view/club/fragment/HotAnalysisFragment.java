/*
 * Shows a paged, pull-to-refresh list of club articles for the plate and category ids in the
 * fragment arguments, and patches a row when its detail screen returns. getClubData requests
 * pages; searchSuccess appends them to the list shared with the adapter and records the page as
 * loaded; onError rolls the page index back to that loaded page. A tapped row opens the detail
 * screen for result, a buy popup or a VIP popup, and its index is kept in currentPosition. On
 * request 202 with result 200, onActivityResult rebuilds that row from the returned extras and the
 * old entry.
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
import androidx.annotation.Nullable;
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

public class HotAnalysisFragment extends BaseFragment<NewClubHotNewsPresenter> implements NewClubHotNewsContract.NewClubHotNewsView {
    private RecyclerView rv_hot_analysis;
    /**
     * The same list instance is given to the adapter, so rows change only by mutating it here and
     * then calling notifyDataSetChanged.
     */
    private ArrayList<NewClubHotNewsBean.DataBean.ArticListBean> list;
    private NewClubHotNewsAdapter newClubHotNewsAdapter;
    private SmartRefreshLayout sml_hot_an;
    /**
     * 1-based index of the last requested page; raised in onLoadMore before its response arrives.
     */
    private int page=1;
    /**
     * Last page whose articles arrived. Example: page 2 is loaded, load-more sets page to 3, the
     * request fails, onError sets page back to 2, and the next pull asks for page 3 again.
     */
    private int loadedPage=1;
    private String commentPlateId =null,categoryId=null;
    /**
     * Data of the last successful page, read for its total page count; while it is null, load-more
     * only closes the footer.
     */
    private NewClubHotNewsBean.DataBean data;
    /**
     * Index of the last tapped row, set for every branch of the click handler, including the
     * popups; onActivityResult patches the row at this index.
     */
    private int currentPosition;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_hot_analysis, container, false);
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
        rv_hot_analysis = (RecyclerView) inflate.findViewById(R.id.rv_hot_analysis);
        sml_hot_an = (SmartRefreshLayout) inflate.findViewById(R.id.sml_hot_an);
        list = new ArrayList<>();
        newClubHotNewsAdapter = new NewClubHotNewsAdapter(list, getContext());
        rv_hot_analysis.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_hot_analysis.setAdapter(newClubHotNewsAdapter);
        sml_hot_an.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPages 3, a pull on page 3 sends nothing and closes the footer at once
                // so it doesn't keep spinning.
                if (data!=null&&page<data.getTotalPages()){
                    page++;
                    NewClubHotNewsPresenter.getInstance().getClubData(commentPlateId,categoryId,null,page,0);
                }else {
                    sml_hot_an.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both counters go back to 1 and the old rows are cleared before the request, so
                // page 1 is not appended after them.
                page=1;
                loadedPage=1;
                list.clear();
                newClubHotNewsAdapter.notifyDataSetChanged();
                NewClubHotNewsPresenter.getInstance().getClubData(commentPlateId,categoryId,null,page,0);
            }
        });
        sml_hot_an.setRefreshHeader(new ClassicsHeader(getContext()));
        sml_hot_an.setRefreshFooter(new ClassicsFooter(getContext()));

        newClubHotNewsAdapter.setOnItemClicksListener(new NewClubHotNewsAdapter.onItemClicksListener() {
            @Override
            public void onItemClciks(int i) {
                // Routing order: a VIP-granted article opens the detail screen whatever its pay
                // type; otherwise payType 1 opens it too, payType 2 shows the buy popup, and any
                // other value shows the VIP popup.
                if (list.get(i).getHasVip()) {
                    Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId",list.get(i).getId());
                    // Request code 202 is the value onActivityResult checks before patching the
                    // row.
                    startActivityForResult(intent,202);
                } else if (list.get(i).getPayType() == 1) {
                    Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId",list.get(i).getId());
                    startActivityForResult(intent,202);
                } else if (list.get(i).getPayType() == 2) {
                    showBuyPop(i);
                } else {
                    showVipPop();
                }
                currentPosition = i;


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
        // A response without data or article list changes neither data, loadedPage nor the rows,
        // but the spinners below still stop.
        if (newClubHotNewsBean.getData()!=null&&newClubHotNewsBean.getData().getArticList()!=null){
            data = newClubHotNewsBean.getData();
            // Only a response carrying articles marks the requested page as loaded.
            loadedPage=page;
            list.addAll(newClubHotNewsBean.getData().getArticList());
            newClubHotNewsAdapter.notifyDataSetChanged();
        }

        // Both are finished because this one callback answers both refresh and load-more requests.
        sml_hot_an.finishLoadMore();
        sml_hot_an.finishRefresh();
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
        // Failures are logged, the page index goes back to the last loaded page and the spinners stop.
        Log.e("error","onError: "+msg);
        page=loadedPage;
        sml_hot_an.finishLoadMore();
        sml_hot_an.finishRefresh();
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
        // A background drawable with focusable and outside-touchable lets a tap outside or the
        // back key dismiss the popup, which then runs the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //获取getActivity()的Window,并改变其属性，达到改变背景颜色的效果
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);
        TextView tv_should_num = view.findViewById(R.id.tv_should_num);
        // Shows the row's charge amount after a yuan sign.
        tv_should_num.setText("¥"+list.get(i).getChargeAmount());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is compared with the literal 200, so Activity.RESULT_OK (-1) would not
        // match and the row would stay unchanged.
        if (requestCode==202&&resultCode==200){
            Bundle extras = data.getExtras();
            String str_headImage = extras.getString("headImage");
            String str_nickName = extras.getString("nickName");
            String str_showTime = extras.getString("showTime");
            String str_content = extras.getString("content");
            // Int extras that are absent read as 0, so a missing count shows as zero.
            int hasFollow = extras.getInt("hasFollow");
            int hasLike = extras.getInt("hasLike");
            int clickNum = extras.getInt("clickNum");
            int hasCollect = extras.getInt("hasCollect");
            int commentNum = extras.getInt("commentNum");
            int collectNum = extras.getInt("collectNum");
            int lookNum = extras.getInt("lookNum");
            ArrayList<String> showImages = extras.getStringArrayList("showImages");

            // Counters and like, follow and collect states come from the returned extras; the id,
            // pay type, layout, title, content, labels, VIP flag and plate name are copied from
            // the old entry.
            NewClubHotNewsBean.DataBean.ArticListBean articListBean = new NewClubHotNewsBean.DataBean.ArticListBean();
            articListBean.setHasLike(hasLike);
            articListBean.setHasFollow(hasFollow);
            articListBean.setShowImages(showImages);
            articListBean.setShowTime(str_showTime);
            articListBean.setHeadImage(str_headImage);
            articListBean.setNickname(str_nickName);
            articListBean.setClickNum(clickNum);
            articListBean.setHasCollect(hasCollect);
            articListBean.setCollectNum(collectNum);
            // The returned commentNum is stored as the parent comment count.
            articListBean.setParentCommentCount(commentNum);
            articListBean.setLookNum(lookNum);
            // These copies read list.get(currentPosition), so they run before the old entry is
            // handed to removeData.
            articListBean.setId(list.get(currentPosition).getId());
            articListBean.setPayType(list.get(currentPosition).getPayType());
            articListBean.setLayoutType(list.get(currentPosition).getLayoutType());
            articListBean.setArticleType(list.get(currentPosition).getArticleType());
            articListBean.setTitle(list.get(currentPosition).getTitle());
            articListBean.setContent(list.get(currentPosition).getContent());
            articListBean.setLabels(list.get(currentPosition).getLabels());
            articListBean.setHasVip(list.get(currentPosition).getHasVip());
            articListBean.setPlateName(list.get(currentPosition).getPlateName());
            // The old entry goes to the adapter's removeData, and the rebuilt bean is then
            // inserted at the same index.
            newClubHotNewsAdapter.removeData(list.get(currentPosition));
            list.add(currentPosition,articListBean);
            // A full refresh redraws the list after the removal and insertion.
            newClubHotNewsAdapter.notifyDataSetChanged();


        }
    }
}
