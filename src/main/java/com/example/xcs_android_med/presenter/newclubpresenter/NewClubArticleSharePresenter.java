/*
 * Singleton presenter that turns three club requests into callbacks on the attached share view: a
 * topic page, a comment/like/collect action with optional images, and a follow. Each method wraps
 * an Observable from NewClubArticleShareModel with RxJavaUtil.toSubscribe, after registering its
 * disposable with addDisposable. It then subscribes an Observer that keeps the last emitted bean
 * in a field and reports it from onComplete. onError forwards the message to the view and logs it.
 * Comment and follow results both reach the view through searchCommentLikeCollSuccess.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubArticleShareContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.mdoel.newclubmodel.NewClubArticleShareModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class NewClubArticleSharePresenter extends BasePresenter<NewClubArticleShareContract.NewClubArticleShareView, BaseView> implements NewClubArticleShareContract.NewClubArticleSharePresenter {
    private static final String TAG = "NewClubArticleSharePresenter";
    private NewClubArticleShareModel mTestModel = NewClubArticleShareModel.getInstance();
    /**
     * Holds the last bean from getClubTopicData and is never cleared. A later request that
     * completes without emitting reports this older value again.
     */
    private NewClubHotNewsBean newClubHotNewsBean;
    private CommentLikeCollBean commentLikeCollBean;
    /**
     * Kept apart from commentLikeCollBean, so a follow response and a comment response in flight
     * together each report their own bean.
     */
    private CommentLikeCollBean followBean;

    /**
     * Holder idiom: the JVM initializes Inner, and so builds the one presenter, on the first
     * getInstance call. All callers share that instance and its cached fields.
     */
    private static class Inner {
        private static final NewClubArticleSharePresenter instance = new NewClubArticleSharePresenter();
    }

    public static NewClubArticleSharePresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubTopicData(long plateId, int pageIndex) {
        // doOnSubscribe passes each subscription's Disposable to addDisposable before the request
        // runs.
        RxJavaUtil.toSubscribe(mTestModel.getClubTopicData(plateId, pageIndex).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewClubHotNewsBean>() {
                    // Left empty because the disposable is already registered through
                    // doOnSubscribe above.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewClubHotNewsBean entity) {
                        newClubHotNewsBean = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no attached view the error only reaches the log. A null message is
                        // passed on as is and logs as "onError: null".
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // onError ends the stream without onComplete, so a request leads to either
                        // an error or a success call, never both.
                        if (newClubHotNewsBean != null && getMvpView() != null) {
                            getMvpView().searchTopicSuccess(newClubHotNewsBean);
                        }
                    }
                });
    }

    @Override
    public void getClubCommentLikeCollData(int flag, Long articleId, String parentId, String content, ArrayList<UpLoadBean> images) {
        // All five arguments go to the model unchanged; nothing here checks them for null or empty
        // values.
        RxJavaUtil.toSubscribe(mTestModel.getClubCommentLikeCollData(flag, articleId, parentId, content, images).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<CommentLikeCollBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentLikeCollBean entity) {
                        commentLikeCollBean = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (commentLikeCollBean != null && getMvpView() != null) {
                            getMvpView().searchCommentLikeCollSuccess(commentLikeCollBean);
                        }
                    }
                });
    }

    @Override
    public void articleFollow(Long targetId) {
        RxJavaUtil.toSubscribe(mTestModel.getNewFollowData(targetId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<CommentLikeCollBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentLikeCollBean entity) {
                        followBean = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (followBean != null && getMvpView() != null) {
                            // Reuses the comment callback, so the view receives followBean through
                            // the same method as comment results.
                            getMvpView().searchCommentLikeCollSuccess(followBean);
                        }
                    }
                });
    }
}
