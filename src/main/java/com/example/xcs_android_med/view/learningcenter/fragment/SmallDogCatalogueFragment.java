/*
 * initView reads the course id from the arguments, builds the list, adapter and refresh header,
 * and asks the presenter for the chapters; each pull-to-refresh asks again with the same id.
 * searchSuccess refills the one list object the adapter holds and switches between the list and
 * the empty image, while onError only stops the refresh animation.
 */
package com.example.xcs_android_med.view.learningcenter.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.oldcontracts.SmallDogContract;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.entity.oldentity.SmallDogIdEntity;
import com.example.xcs_android_med.presenter.oldpresenter.SmallDogPresenter;
import com.example.xcs_android_med.view.learningcenter.adapter.SmallDogBookAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Chapter list of the pre-course reading course whose courseId ReadingActivity passes in the
 * arguments, with pull-to-refresh and an empty-state image.
 */
public class SmallDogCatalogueFragment extends BaseFragment<SmallDogPresenter> implements SmallDogContract.SmallDogView {

    private RecyclerView mRvDogCatalogue;
    private SmartRefreshLayout mSmlDogCatalogue;
    private ImageView mIvNoData;
    /**
     * The same list instance is given to the adapter, so it is only cleared and refilled, never
     * reassigned; notifyDataSetChanged is then enough.
     */
    private ArrayList<SmallDogEntity.DataBean.CourseChapterBoListBean> list;
    private SmallDogBookAdapter smallDogBookAdapter;
    /**
     * This stays null when no arguments were given, and it is passed unchanged to every request.
     */
    private String courseId;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_small_dog_catalogue, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read before the first request below so that request carries the id.
            courseId = bundle.getString("courseId");
        }
        initInitView(view);
        // The views are bound before this call because the response handlers use the list, the
        // adapter and the refresh layout.
        mPresenter.getClubData(courseId);
        return view;
    }

    @Override
    public SmallDogPresenter initPresenter() {
        return SmallDogPresenter.getInstance();
    }

    private void initInitView(View v) {
        mRvDogCatalogue = (RecyclerView) v.findViewById(R.id.rv_dog_catalogue);
        mSmlDogCatalogue = (SmartRefreshLayout) v.findViewById(R.id.sml_dog_catalogue);
        mIvNoData = (ImageView) v.findViewById(R.id.iv_no_data);
        list = new ArrayList<>();
        smallDogBookAdapter = new SmallDogBookAdapter();
        // The adapter reads its list in getItemCount, so the list is set before it is attached.
        smallDogBookAdapter.setList(list);
        mRvDogCatalogue.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDogCatalogue.setAdapter(smallDogBookAdapter);
        mSmlDogCatalogue.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmlDogCatalogue.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getClubData(courseId);
            }
        });
    }

    @Override
    public void searchSuccess(SmallDogEntity smallDogEntity) {
        // Stops the pull animation for both outcomes, including the first load that no pull
        // started.
        mSmlDogCatalogue.finishRefresh();
        // Cleared before the check so a null or empty response empties the screen instead of
        // keeping the old chapters.
        list.clear();
        if (smallDogEntity.getData() != null && smallDogEntity.getData().getCourseChapterBoList() != null
                && smallDogEntity.getData().getCourseChapterBoList().size() != 0) {
            list.addAll(smallDogEntity.getData().getCourseChapterBoList());
            smallDogBookAdapter.notifyDataSetChanged();
            mRvDogCatalogue.setVisibility(View.VISIBLE);
            mIvNoData.setVisibility(View.GONE);
        } else {
            // The notify is still needed here because the list was just cleared.
            smallDogBookAdapter.notifyDataSetChanged();
            mRvDogCatalogue.setVisibility(View.GONE);
            mIvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void searchDogIdSuccess(SmallDogIdEntity smallDogIdEntity) {

    }

    @Override
    public void onError(String errorMsg) {
        Log.e("error", "onError: " + errorMsg);
        // On failure the previous chapters stay on screen and the visibility is left as it was.
        mSmlDogCatalogue.finishRefresh();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
