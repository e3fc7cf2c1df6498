/*
 * Sends requests through NewPersonalModel's getClubData, getClubLikeData, getClubDeleteData and
 * getClubAttendData, and passes the results to the bound view. getClubData delivers each emitted
 * bean as soon as it arrives. The other three store their bean in commentLikeCollBean and hand it
 * to searchLikeSuccess on completion, when it is non-null and a view is bound. Each subscription's
 * Disposable goes to addDisposable before any item arrives.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.NewPersonalContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewPersonalBean;
import com.example.xcs_android_med.mdoel.newclubmodel.NewPersonalModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Process-wide singleton. The homepage's tabs share it, so getClubData answers the view that asked;
 * the other requests share one view binding and overwrite a shared result field.
 */
public class NewPersonalPresenter extends BasePresenter<NewPersonalContract.NewPersonalView, BaseView> implements NewPersonalContract.NewPersonalPresenter {

    /**
     * Log tag used by the onError handlers.
     */
    private static final String TAG = "PoetryPresenter";
    private NewPersonalModel mTestModel = NewPersonalModel.getInstance();
    private NewPersonalBean mPoetryEntity;
    /**
     * getClubCommentLikeCollData, getDeleteArticle and getAttend all write this field and all
     * report it through searchLikeSuccess, so a completion delivers whatever any of them stored
     * last.
     */
    private CommentLikeCollBean commentLikeCollBean;

    // 静态内部类单例
    public static NewPersonalPresenter getInstance() {
        // Holder idiom: Inner is initialized on the first call and the JVM runs that
        // initialization once, so every call returns the same object.
        return Inner.instance;
    }

    private static class Inner {
        private static final NewPersonalPresenter instance = new NewPersonalPresenter();
    }

    /**
     * Delivers on every onNext rather than on completion, so a stream that emits two beans calls
     * searchSuccess twice. onComplete therefore has nothing left to do.
     */
    @Override
    public void getClubData(String articleUserId, int pageNum, String nickName, int type) {
        // Read once so that the callbacks below keep talking to this view even if getMvpView
        // returns another one later. The anonymous Observer can capture this local because it is
        // effectively final.
        NewPersonalContract.NewPersonalView view = getMvpView();
        RxJavaUtil.toSubscribe(mTestModel.getClubData(articleUserId, pageNum, nickName, type).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<NewPersonalBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(NewPersonalBean newPersonalBean) {
                mPoetryEntity = newPersonalBean;
                // If no view was bound when the call began, the bean is only stored and nothing is
                // shown.
                if (view != null) {
                    view.searchSuccess(newPersonalBean);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Reports to the view captured at call time, not to the current getMvpView.
                view.onError(throwable.getMessage());
                Log.d(TAG, "onError: " + throwable.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Passes type, articleId and the three Object arguments straight to getClubLikeData; the model
     * decides what values it accepts. The result arrives through searchLikeSuccess.
     */
    public void getClubCommentLikeCollData(int type, Long articleId, Object collectionType, Object fkId, Object id) {
        RxJavaUtil.toSubscribe(mTestModel.getClubLikeData(type, articleId, collectionType, fkId, id).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<CommentLikeCollBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommentLikeCollBean newPersonalBean) {
                commentLikeCollBean = newPersonalBean;
            }

            @Override
            public void onError(Throwable throwable) {
                getMvpView().onError(throwable.getMessage());
                Log.d(TAG, "onError: " + throwable.getMessage());
            }

            @Override
            public void onComplete() {
                // Checks getMvpView at completion time, so the view bound at that moment receives
                // the bean.
                if (commentLikeCollBean != null && getMvpView() != null) {
                    getMvpView().searchLikeSuccess(commentLikeCollBean);
                }
            }
        });
    }

    /**
     * Sends articleId to getClubDeleteData and reports the returned bean through
     * searchLikeSuccess, the same callback the other two CommentLikeCollBean requests use.
     */
    public void getDeleteArticle(Long articleId) {
        RxJavaUtil.toSubscribe(mTestModel.getClubDeleteData(articleId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<CommentLikeCollBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommentLikeCollBean newPersonalBean) {
                commentLikeCollBean = newPersonalBean;
            }

            @Override
            public void onError(Throwable throwable) {
                getMvpView().onError(throwable.getMessage());
                Log.d(TAG, "onError: " + throwable.getMessage());
            }

            @Override
            public void onComplete() {
                if (commentLikeCollBean != null && getMvpView() != null) {
                    getMvpView().searchLikeSuccess(commentLikeCollBean);
                }
            }
        });
    }

    /**
     * Sends articleUserId to getClubAttendData; the result also arrives through searchLikeSuccess.
     */
    public void getAttend(String articleUserId) {
        RxJavaUtil.toSubscribe(mTestModel.getClubAttendData(articleUserId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<CommentLikeCollBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommentLikeCollBean newPersonalBean) {
                commentLikeCollBean = newPersonalBean;
            }

            @Override
            public void onError(Throwable throwable) {
                getMvpView().onError(throwable.getMessage());
                Log.d(TAG, "onError: " + throwable.getMessage());
            }

            @Override
            public void onComplete() {
                // Skips delivery when nothing has been stored or getMvpView returns null.
                if (commentLikeCollBean != null && getMvpView() != null) {
                    getMvpView().searchLikeSuccess(commentLikeCollBean);
                }
            }
        });
    }
}
