/*
 * Loads a club article's detail, its comment pages, topic lists and topic details, and sends
 * like/collect and follow actions, all through one NewClubArticleDetailModel. Each of the six
 * methods follows the same path. The model builds the stream, doOnSubscribe hands its Disposable
 * to addDisposable, and RxJavaUtil.toSubscribe wraps it. An anonymous Observer then stores the
 * emitted bean in a field in onNext and passes it to the view in onComplete. RxJava ends a stream
 * with either onError or onComplete, never both, so a failed request reaches the view only through
 * onError. The result fields sit on one shared instance and are never cleared, so each keeps the
 * last value from any earlier call.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubQuestionDetailContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubCommentDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.mdoel.newclubmodel.NewClubArticleDetailModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * The first type argument is the view contract, and getMvpView() returns it to the observers below
 * for callbacks such as searchSuccess and searchCommentsSuccess.
 */
public class NewClubQuestionDetailPresenter extends BasePresenter<NewClubQuestionDetailContract.NewClubArticleDetailView, BaseView> implements NewClubQuestionDetailContract.NewClubArticleDetailPresenter {
    private static final String TAG = "PoetryPresenter";

    /**
     * Holder class: the JVM initializes Inner, and so creates instance, once and only when
     * getInstance first reads it.
     */
    private static class Inner {
        private static final NewClubQuestionDetailPresenter instance = new NewClubQuestionDetailPresenter();
    }

    public static NewClubQuestionDetailPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * The single model object that all six requests go through, fetched in the constructor.
     */
    private NewClubArticleDetailModel mTestModel;
    private NewClubArticleDetailBean mPoetryEntity;
    private NewClubCommentDetailBean newClubCommentDetailBean;
    /**
     * Written by both getClubCommentLikeCollData and articleFollow, and both deliver it to
     * searchCommentLikeCollSuccess, so the stream that emitted last decides what the view
     * receives.
     */
    private CommentLikeCollBean commentLikeCollBean;
    private NewClubHotNewsBean newClubHotNewsBean;
    private TopicDetailBean topicDetailBean;

    public NewClubQuestionDetailPresenter() {
        mTestModel = NewClubArticleDetailModel.getInstance();
    }

    @Override
    public void getClubData(Long id, int page) {
        // doOnSubscribe is attached before toSubscribe wraps the stream. Cancellation is therefore
        // tracked through addDisposable, and the Observer's own onSubscribe below is left empty.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(id,page).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewClubArticleDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewClubArticleDetailBean poetryEntity) {
                        // The bean is kept rather than shown at once, because onComplete does the
                        // delivery; a stream that emitted several items would show only the last.
                        mPoetryEntity = poetryEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Like the other requests here, a failure is reported to the view and logged.
                        getMvpView().onError(e.getMessage());
                        Log.d(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The field is not reset between calls. If a later stream completes
                        // without emitting, this check still passes with an earlier result, and
                        // that result is sent again. Only a field that was never set suppresses
                        // the callback.
                        if (mPoetryEntity != null) {
                            getMvpView().searchSuccess(mPoetryEntity);
                        }
                    }
                });
    }

    /**
     * Same flow as getClubData, with id and page passed to the model unchanged; the result lands
     * in newClubCommentDetailBean and goes to searchCommentsSuccess.
     */
    public void getClubCommentsData(Long id, int page) {
        RxJavaUtil.toSubscribe(mTestModel.getClubCommentsData(id,page).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewClubCommentDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewClubCommentDetailBean poetryEntity) {
                        newClubCommentDetailBean = poetryEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onError(e.getMessage());
                        Log.d(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (newClubCommentDetailBean != null) {
                            getMvpView().searchCommentsSuccess(newClubCommentDetailBean);
                        }
                    }
                });
    }

    /**
     * type, id, name, ids and files go to the model's getClubCommentLikeCollData as given; what
     * each type value selects is decided there, not here.
     */
    public void getClubCommentLikeCollData(int type, Long id, String name, String ids, ArrayList<UpLoadBean> files) {
        RxJavaUtil.toSubscribe(mTestModel.getClubCommentLikeCollData(type,id,name,ids,files).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<CommentLikeCollBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentLikeCollBean poetryEntity) {
                        commentLikeCollBean = poetryEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onError(e.getMessage());
                        Log.d(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Besides the null bean, this also skips the callback when getMvpView()
                        // returns null.
                        if (commentLikeCollBean != null && getMvpView() != null) {
                            getMvpView().searchCommentLikeCollSuccess(commentLikeCollBean);
                        }
                    }
                });
    }

    /**
     * topicId and type are forwarded unchanged, and the NewClubHotNewsBean reply is delivered
     * through searchTopicSuccess.
     */
    public void getClubTopicData(long topicId,int type){
        RxJavaUtil.toSubscribe(mTestModel.getClubTopicData(topicId,type).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewClubHotNewsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewClubHotNewsBean poetryEntity) {
                        newClubHotNewsBean = poetryEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onError(e.getMessage());
                        Log.d(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (newClubHotNewsBean != null) {
                            getMvpView().searchTopicSuccess(newClubHotNewsBean);
                        }
                    }
                });
    }

    /**
     * A paged request: page and pageSize go to the model as given, and the presenter checks
     * neither for zero or negative values.
     */
    public void getClubTopicDetailData(long topicId,int page,int pageSize){
        RxJavaUtil.toSubscribe(mTestModel.getClubTopicDetailData(topicId,page,pageSize).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<TopicDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TopicDetailBean poetryEntity) {
                        topicDetailBean = poetryEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onError(e.getMessage());
                        Log.d(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (topicDetailBean != null) {
                            getMvpView().searchTopicDetailSuccess(topicDetailBean);
                        }
                    }
                });
    }

    /**
     * Calls the model's getNewFollowData and shares commentLikeCollBean with
     * getClubCommentLikeCollData, so the view cannot tell from the callback which of the two
     * requests produced the bean.
     */
    public void articleFollow(Long articleId) {
        RxJavaUtil.toSubscribe(mTestModel.getNewFollowData(articleId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<CommentLikeCollBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentLikeCollBean poetryEntity) {
                        commentLikeCollBean = poetryEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onError(e.getMessage());
                        Log.d(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (commentLikeCollBean != null) {
                            getMvpView().searchCommentLikeCollSuccess(commentLikeCollBean);
                        }
                    }
                });
    }
}
