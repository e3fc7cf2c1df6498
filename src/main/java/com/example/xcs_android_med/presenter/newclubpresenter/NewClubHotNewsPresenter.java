/*
 * Singleton presenter backing the hot-news screens. It issues five request kinds through
 * NewClubHotNewsModel: news lists, Q&A lists, topic detail, follow, and a love/comment action.
 * Every method runs the same pipeline: the model's Observable is wrapped by RxJavaUtil.toSubscribe
 * with its disposable registered through addDisposable, and an Observer caches the last emitted
 * bean. On onComplete the observer calls the view if the bean is non-null and a view is attached.
 * Errors go to the view's onError and the log. Follow and love results share the
 * searchNewFollowSuccess callback but are stored in separate fields.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubHotNewsContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubQABean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.mdoel.newclubmodel.NewClubHotNewsModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewClubHotNewsPresenter extends BasePresenter<NewClubHotNewsContract.NewClubHotNewsView, BaseView> implements NewClubHotNewsContract.NewClubHotNewsPresenter {
    private static final String TAG = "NewClubHotNewsPresenter";
    private NewClubHotNewsModel mTestModel = NewClubHotNewsModel.getInstance();
    /**
     * Cached results, one field per request kind. None is cleared between calls, so each keeps its
     * last response for the life of the singleton.
     */
    private NewClubHotNewsBean newClubHotNewsBean;
    private NewClubQABean newClubQABean;
    private TopicDetailBean topicDetailBean;
    /**
     * followBean and loveBean are separate so that concurrent follow and love requests each report
     * their own response, although both end in searchNewFollowSuccess.
     */
    private CommentLikeCollBean followBean;
    private CommentLikeCollBean loveBean;

    /**
     * The JVM creates this instance once, when Inner is first touched by getInstance; every caller
     * gets the same presenter and shares its cached beans.
     */
    private static class Inner {
        private static final NewClubHotNewsPresenter instance = new NewClubHotNewsPresenter();
    }

    public static NewClubHotNewsPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(String plateId, String categoryId, String articleId, int pageIndex, int flag) {
        // doOnSubscribe registers the Disposable with addDisposable as soon as the subscription
        // starts, before any item is emitted.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(plateId, categoryId, articleId, pageIndex, flag).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewClubHotNewsBean>() {
                    // Nothing to do here; registration already happened in doOnSubscribe.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewClubHotNewsBean entity) {
                        newClubHotNewsBean = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMvpView() may be null when no view is attached; the message is then
                        // only logged. A null message passes through unchanged and logs as
                        // "onError: null".
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // A request produces at most one view call: onComplete is not invoked
                        // after onError, and nothing is sent when no bean was ever cached.
                        if (newClubHotNewsBean != null && getMvpView() != null) {
                            getMvpView().searchSuccess(newClubHotNewsBean);
                        }
                    }
                });
    }

    @Override
    public void getClubQAData(String plateId, String categoryId, String articleId, int pageIndex, int flag) {
        // Takes the same five arguments as getClubData but calls getClubQaData and reports
        // NewClubQABean through searchQaSuccess.
        RxJavaUtil.toSubscribe(mTestModel.getClubQaData(plateId, categoryId, articleId, pageIndex, flag).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewClubQABean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewClubQABean entity) {
                        newClubQABean = entity;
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
                        if (newClubQABean != null && getMvpView() != null) {
                            getMvpView().searchQaSuccess(newClubQABean);
                        }
                    }
                });
    }

    @Override
    public void getClubTopicDetailData(Long articleId, int pageIndex, int flag, int firstClick) {
        // articleId is a boxed Long, and pageIndex, flag and firstClick are ints; all go to the
        // model without checks here.
        RxJavaUtil.toSubscribe(mTestModel.getClubTopicDetailData(articleId, pageIndex, flag, firstClick).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<TopicDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TopicDetailBean entity) {
                        topicDetailBean = entity;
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
                        if (topicDetailBean != null && getMvpView() != null) {
                            // The view receives the whole TopicDetailBean; any paging by pageIndex
                            // is visible only in what the model returns.
                            getMvpView().searchTopicDetailSuccess(topicDetailBean);
                        }
                    }
                });
    }

    @Override
    public void getFollow(Long targetId) {
        // targetId is passed to getNewFollowData as given, so a null Long reaches the model
        // unchanged.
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
                            getMvpView().searchNewFollowSuccess(followBean);
                        }
                    }
                });
    }

    @Override
    public void love(int flag, String articleId, String content, String commentImgs) {
        // commentImgs is a single String here, not a list; flag, articleId, content and
        // commentImgs are all forwarded unchanged to getNewLoveData.
        RxJavaUtil.toSubscribe(mTestModel.getNewLoveData(flag, articleId, content, commentImgs).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<CommentLikeCollBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentLikeCollBean entity) {
                        loveBean = entity;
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
                        if (loveBean != null && getMvpView() != null) {
                            // Shares searchNewFollowSuccess with getFollow. The view must tell a
                            // love response from a follow response by its own state, not by which
                            // callback fired.
                            getMvpView().searchNewFollowSuccess(loveBean);
                        }
                    }
                });
    }
}
