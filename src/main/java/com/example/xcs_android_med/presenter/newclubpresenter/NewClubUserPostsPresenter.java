/*
 * Submits a post for a user, made of text content and a list of UpLoadBean attachments, through
 * NewClubUserPostsModel, and passes the CommentLikeCollBean reply to the view. On subscription the
 * request's Disposable goes to addDisposable. onNext stores the reply, and onComplete calls
 * searchSuccess only when a reply was stored and getMvpView() is not null. Errors reach the view's
 * onError and the log.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubUserPostsContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.mdoel.newclubmodel.NewClubUserPostsModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class NewClubUserPostsPresenter extends BasePresenter<NewClubUserPostsContract.NewClubUserPostsView, BaseView> implements NewClubUserPostsContract.NewClubUserPostsPresenter {
    private static final String TAG = "PoetryPresenter";

    /**
     * Holder class: the shared instance is built lazily and once, on the first getInstance call.
     */
    private static class Inner {
        private static final NewClubUserPostsPresenter instance = new NewClubUserPostsPresenter();
    }

    public static NewClubUserPostsPresenter getInstance() {
        return Inner.instance;
    }

    private NewClubUserPostsModel mTestModel;
    /**
     * Holds the most recent reply; it is not cleared before a new submission, so a stream that
     * completes empty would resend the previous reply.
     */
    private CommentLikeCollBean mPoetryEntity;

    public NewClubUserPostsPresenter() {
        mTestModel = NewClubUserPostsModel.getInstance();
    }

    @Override
    public void getClubData(Long userId, String content, ArrayList<UpLoadBean> patternIds) {
        // userId, content and patternIds are forwarded as given; an empty or null list reaches the
        // model unchanged.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(userId,content,patternIds).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<CommentLikeCollBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentLikeCollBean poetryEntity) {
                        mPoetryEntity = poetryEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onError(e.getMessage());
                        Log.d(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mPoetryEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(mPoetryEntity);
                        }
                    }
                });
    }
}
