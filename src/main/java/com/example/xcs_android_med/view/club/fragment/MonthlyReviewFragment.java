/*
 * Loads the articles of one comment plate and shows only those of one category, using two
 * requests. The first request, sent while the view is built, carries only the plate id. Its
 * response supplies the category list, from which searchSuccess picks the category named "月点评" and
 * asks again with that category id. The second response skips the search and is bound to a fresh
 * adapter on the RecyclerView, after which categoryId is cleared.
 */
package com.example.xcs_android_med.view.club.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubDailyReviewAdapter;

import java.util.List;

public class MonthlyReviewFragment extends BaseFragment<NewClubHotNewsPresenter> implements NewClubHotNewsContract.NewClubHotNewsView {

    private RecyclerView rv_monthly_review;
    /**
     * Always 1 here, since nothing in this class changes it, so only the first page is ever
     * requested.
     */
    private int page=1;
    private String commentPlateId=null;
    /**
     * Null until the first response has been scanned. A non-null value marks the pending filtered
     * request, so its response is rendered instead of searched again.
     */
    private String categoryId;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monthly_review, container, false);
        initViews(view);
        return view;
    }


    private void initViews(View view) {
        //获取绑定的数据id
        Bundle bundle = getArguments();
        // Without arguments commentPlateId stays null and the request goes out with a null plate
        // id.
        if(bundle!=null){
            commentPlateId = bundle.getString("commentPlateId");
        }
        NewClubHotNewsPresenter.getInstance().getClubData(commentPlateId,null,null,page, 0);
        rv_monthly_review = view.findViewById(R.id.rv_monthly_review);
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
    public void onError(String s) {

    }

    @Override
    public void searchSuccess(NewClubHotNewsBean newClubHotNewsBean) {
        if (newClubHotNewsBean.getData().getArticList() != null) {
            List<NewClubHotNewsBean.DataBean.CategoryListBean> categoryList = newClubHotNewsBean.getData().getCategoryList();
            // On the unfiltered response, look for the category by exact name. If none matches,
            // the loop ends and the unfiltered list is shown below.
            if(categoryId==null){
                for (int i = 0; i < categoryList.size(); i++) {
                    if(categoryList.get(i).getCategoryName().equals("月点评")){
                        categoryId=categoryList.get(i).getCategoryId()+"";
                        // Returns before rendering, so the unfiltered list is not shown when the
                        // category exists. The filtered response comes back through this method
                        // with categoryId already set.
                        NewClubHotNewsPresenter.getInstance().getClubData(commentPlateId,categoryId,null,page, 0);
                        return;
                    }
                }
            }
            // A new adapter and layout manager are built for every rendered response rather than
            // reusing earlier ones.
            NewClubDailyReviewAdapter hotAdapter = new NewClubDailyReviewAdapter(newClubHotNewsBean.getData().getArticList(), getContext());
            rv_monthly_review.setLayoutManager(new LinearLayoutManager(getContext()));
            hotAdapter.setList3(newClubHotNewsBean.getData().getArticList());
            rv_monthly_review.setAdapter(hotAdapter);
            hotAdapter.notifyDataSetChanged();
            // Cleared so that a later response starts with the category search again.
            categoryId=null;
        }
    }

    @Override
    public void searchTopicDetailSuccess(TopicDetailBean topicDetailBean) {

    }

    @Override
    public void searchNewFollowSuccess(CommentLikeCollBean commentLikeCollBean) {

    }

    @Override
    public void searchQaSuccess(NewClubQABean newClubQABean) {

    }
}
