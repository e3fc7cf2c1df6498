/*
 * Loads an article's detail and its comments, sends a comment, like or collect action, loads topic
 * detail and follows a target. Every call asks NewClubArticleDetailModel for an Observable and
 * registers the Disposable with addDisposable. RxJavaUtil runs the request on an io thread and
 * delivers callbacks on the main thread. Each onNext stores the result in its own field, and each
 * onComplete passes that field to the matching view method. Follow results reuse the comment, like
 * and collect callback but are kept in a separate field. Errors go to the view's onError when a
 * view is attached, and are always logged.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubArticleDetailContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubCommentDetailBean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.mdoel.newclubmodel.NewClubArticleDetailModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * There is one shared instance, so the view slot and every result field are common to all callers
 * of getInstance.
 */
public class NewClubArticleDetailPresenter extends BasePresenter<NewClubArticleDetailContract.NewClubArticleDetailView, BaseView> implements NewClubArticleDetailContract.NewClubArticleDetailPresenter {
    private static final String TAG = "NewClubArticleDetailPresenter";
    /**
     * Fixed when the presenter is built; every request goes through this one model object.
     */
    private NewClubArticleDetailModel mTestModel = NewClubArticleDetailModel.getInstance();
    /**
     * The result fields are never reset. A request that completes without emitting delivers the
     * previous value of its field, if there is one.
     */
    private NewClubArticleDetailBean newClubArticleDetailBean;
    private NewClubCommentDetailBean newClubCommentDetailBean;
    private CommentLikeCollBean commentLikeCollBean;
    private TopicDetailBean topicDetailBean;
    /**
     * Separate from commentLikeCollBean, so a follow and a comment action running at the same time
     * do not overwrite each other's result, even though both reach the view through
     * searchCommentLikeCollSuccess.
     */
    private CommentLikeCollBean followBean;

    /**
     * The JVM initializes Inner once, on the first getInstance call, so the single instance is
     * created lazily.
     */
    private static class Inner {
        private static final NewClubArticleDetailPresenter instance = new NewClubArticleDetailPresenter();
    }

    public static NewClubArticleDetailPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(Long articleId, int pageIndex) {
        // The article id and page index pass straight to the model. doOnSubscribe registers the
        // request with addDisposable before the threading is applied.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(articleId, pageIndex).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewClubArticleDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewClubArticleDetailBean entity) {
                        // The field is written here and read in onComplete, both on the main
                        // thread because of observeOn.
                        newClubArticleDetailBean = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may have been detached before the failure arrives, so it is
                        // checked before use.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        // e.getMessage() can be null, in which case the log reads "onError: null"
                        // and the view receives null.
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Delivery happens only on completion. If the stream emits several items,
                        // only the last one stored reaches the view.
                        if (newClubArticleDetailBean != null && getMvpView() != null) {
                            getMvpView().searchSuccess(newClubArticleDetailBean);
                        }
                    }
                });
    }

    @Override
    public void getClubCommentsData(Long articleId, int pageIndex) {
        // Comments use their own field, so a detail load and a comment page load can run together
        // without mixing results. Two overlapping comment loads for different pages share that
        // field, and each completion delivers whichever page arrived last.
        RxJavaUtil.toSubscribe(mTestModel.getClubCommentsData(articleId, pageIndex).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewClubCommentDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewClubCommentDetailBean entity) {
                        newClubCommentDetailBean = entity;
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
                        if (newClubCommentDetailBean != null && getMvpView() != null) {
                            getMvpView().searchCommentsSuccess(newClubCommentDetailBean);
                        }
                    }
                });
    }

    /**
     * flag, parentId, content and images all pass unchanged to the model, which decides what
     * request they form. This presenter only relays the result.
     */
    @Override
    public void getClubCommentLikeCollData(int flag, Long articleId, String parentId, String content, ArrayList<UpLoadBean> images) {
        // images is an ArrayList of UpLoadBean, so upload responses are passed on as they are, not
        // just their data strings.
        RxJavaUtil.toSubscribe(mTestModel.getClubCommentLikeCollData(flag, articleId, parentId, content, images).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<CommentLikeCollBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentLikeCollBean entity) {
                        // Shares a view callback with articleFollow but not this field.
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
                        // With no stored result, nothing is sent to the view, which then gets
                        // neither success nor error for this call.
                        if (commentLikeCollBean != null && getMvpView() != null) {
                            getMvpView().searchCommentLikeCollSuccess(commentLikeCollBean);
                        }
                    }
                });
    }

    /**
     * articleId is a primitive long here, unlike the boxed Long taken by the other methods, so a
     * null id fails at the call site before the model is reached.
     */
    @Override
    public void getClubTopicDetailData(long articleId, int pageIndex, int flag) {
        RxJavaUtil.toSubscribe(mTestModel.getClubTopicDetailData(articleId, pageIndex, flag).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<TopicDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TopicDetailBean entity) {
                        // Stored and then delivered on completion, the same as the other requests.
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
                        // Goes to searchTopicDetailSuccess, a separate callback from the article
                        // detail's searchSuccess.
                        if (topicDetailBean != null && getMvpView() != null) {
                            getMvpView().searchTopicDetailSuccess(topicDetailBean);
                        }
                    }
                });
    }

    @Override
    public void articleFollow(Long targetId) {
        // The follow request comes from getNewFollowData. Its result type is CommentLikeCollBean,
        // the same type as the comment, like and collect action.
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
                        // As in every request here, one onError callback covers all failures, so
                        // the view cannot tell from it alone which request failed.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Delivered through searchCommentLikeCollSuccess, so the view must handle
                        // follow results and comment, like or collect results in the same method.
                        if (followBean != null && getMvpView() != null) {
                            getMvpView().searchCommentLikeCollSuccess(followBean);
                        }
                    }
                });
    }
}
