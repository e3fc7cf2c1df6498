/*
 * Lists the user's posts for one review state, chosen by reviewState, which subclasses override to
 * reuse the whole tab. initView builds the list and adapter, clears old rows and asks the
 * presenter for that state, and each of the three search answers appends to the list. A delete tap
 * records the row, attaches this fragment as the presenter's view and requests the deletion. The
 * delete answer removes the recorded row only when its code is 0.
 */
package com.example.xcs_android_med.view.my.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.oldcontracts.MyPostContract;
import com.example.xcs_android_med.entity.oldentity.ClubHomeDetailEntity;
import com.example.xcs_android_med.entity.oldentity.DeletePostEntity;
import com.example.xcs_android_med.entity.oldentity.MyPostEntity;
import com.example.xcs_android_med.presenter.oldpresenter.MyPostPresenter;
import com.example.xcs_android_med.view.my.adapter.MyPostAdapter;

import java.util.ArrayList;

/**
 * MyPostActivity's first tab: the user's posts under review, each of which can be deleted. The
 * other tabs list the passed and the rejected ones the same way.
 */
public class ExamineingFragment extends BaseFragment<MyPostPresenter> implements MyPostContract.MyPostView {
    /**
     * Owned by the fragment and passed to the adapter as is, so after a notify the adapter shows
     * whatever this list holds.
     */
    private final ArrayList<MyPostEntity.DataBean.SubjectListBean> list = new ArrayList<>();
    private MyPostAdapter myPostAdapter;
    /**
     * Index of the row whose delete is awaiting an answer, or -1 when none is.
     */
    private int deleting = -1;

    /** The review state that this tab lists: 0 under review, 1 passed, 2 rejected. */
    protected int reviewState() {
        return 0;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_post, container, false);
        RecyclerView rv_my_post = view.findViewById(R.id.rv_my_post);
        myPostAdapter = new MyPostAdapter(list, getContext());
        rv_my_post.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_my_post.setAdapter(myPostAdapter);
        myPostAdapter.setOnItemDeleteClickListener((position, subjectId) -> {
            deleting = position;
            // the tabs share the presenter: this tab asks, so this tab gets the answer
            mPresenter.attachView(this);
            mPresenter.getDeleteData(subjectId);
        });
        // The list field outlives the view, so without this clear a recreated view would append
        // the new answer to the old rows.
        list.clear();
        mPresenter.getClubData(reviewState(), 1);
        return view;
    }

    @Override
    public MyPostPresenter initPresenter() {
        return MyPostPresenter.getInstance();
    }

    /**
     * Appends instead of replacing; an answer with no data or no subject list changes nothing.
     */
    private void show(MyPostEntity myPostEntity) {
        if (myPostEntity.getData() != null && myPostEntity.getData().getSubjectList() != null) {
            list.addAll(myPostEntity.getData().getSubjectList());
            myPostAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchSuccess(MyPostEntity myPostEntity) {
        show(myPostEntity);
    }

    @Override
    public void searchEdSuccess(MyPostEntity myPostEntity) {
        show(myPostEntity);
    }

    @Override
    public void searchRjSuccess(MyPostEntity myPostEntity) {
        show(myPostEntity);
    }

    @Override
    public void searchDeleteSuccess(DeletePostEntity deletePostEntity) {
        // The bounds check drops an index that no longer fits the list, for example after the list
        // was cleared; the index is reset either way, so a later answer cannot remove a row.
        if (deletePostEntity.getCode() == 0 && deleting >= 0 && deleting < list.size()) {
            list.remove(deleting);
            myPostAdapter.notifyDataSetChanged();
        }
        deleting = -1;
    }

    @Override
    public void searchMediaUrlSuccess(ClubHomeDetailEntity clubHomeDetailEntity) {

    }

    @Override
    public void onError(String error) {
        Log.e("error", "onError: " + error);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
