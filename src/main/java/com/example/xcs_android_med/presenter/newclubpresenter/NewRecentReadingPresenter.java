/*
 * Singleton presenter for reading history, collections and orders, driven by
 * NewRecentReadingModel. Its four methods follow one pattern: the model's Observable is wrapped by
 * RxJavaUtil.toSubscribe, and the subscription is registered with addDisposable. The emitted bean
 * is cached in a field and delivered to the matching view callback on completion, provided both
 * the bean and the view exist. Failures call the view's onError with the exception message and are
 * logged under this class's tag.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.NewRecentReadingContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;
import com.example.xcs_android_med.entity.newclubbean.NewOrderBean;
import com.example.xcs_android_med.entity.newclubbean.RecentReadingBean;
import com.example.xcs_android_med.mdoel.newclubmodel.NewRecentReadingModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class NewRecentReadingPresenter extends BasePresenter<NewRecentReadingContract.NewRecentReadingView, BaseView> implements NewRecentReadingContract.NewRecentReadingPresenter {
    private static final String TAG = "NewRecentReadingPresenter";
    private NewRecentReadingModel mTestModel = NewRecentReadingModel.getInstance();
    /**
     * The four cached results are never reset. Each holds the last response of its request kind,
     * and a stream that completes empty re-reports it.
     */
    private RecentReadingBean recentReadingBean;
    private NewCollectBean newCollectBean;
    private NewOrderBean newOrderBean;
    private CommentLikeCollBean commentLikeCollBean;

    /**
     * Inner is initialized only on the first getInstance call; from then on every call returns the
     * same presenter.
     */
    private static class Inner {
        private static final NewRecentReadingPresenter instance = new NewRecentReadingPresenter();
    }

    public static NewRecentReadingPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(int page) {
        // page is forwarded to the model unchanged. The Disposable is registered via addDisposable
        // when the subscription starts.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(page).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<RecentReadingBean>() {
                    // Empty because disposal bookkeeping is done by doOnSubscribe.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RecentReadingBean entity) {
                        recentReadingBean = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without an attached view the error is only logged; e.getMessage() may be
                        // null and is passed as is.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Only onComplete notifies success. A stream that fails never reaches this
                        // check, and one that completes with no bean on the first call sends
                        // nothing.
                        if (recentReadingBean != null && getMvpView() != null) {
                            getMvpView().searchSuccess(recentReadingBean);
                        }
                    }
                });
    }

    public void getCollectData(Long plateId, String categoryId, int pageIndex, int flag) {
        // plateId is a boxed Long and categoryId a String; together with pageIndex and flag they
        // go straight to getCollectData.
        RxJavaUtil.toSubscribe(mTestModel.getCollectData(plateId, categoryId, pageIndex, flag).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewCollectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewCollectBean entity) {
                        newCollectBean = entity;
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
                        if (newCollectBean != null && getMvpView() != null) {
                            // The view gets the whole NewCollectBean for the requested page,
                            // replacing the previous cached page.
                            getMvpView().searchCollectSuccess(newCollectBean);
                        }
                    }
                });
    }

    public void getOrderData(int flag, int pageIndex) {
        // Arguments go to getOrderData in the same order (flag, pageIndex).
        RxJavaUtil.toSubscribe(mTestModel.getOrderData(flag, pageIndex).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewOrderBean entity) {
                        newOrderBean = entity;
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
                        if (newOrderBean != null && getMvpView() != null) {
                            getMvpView().searchOrderSuccess(newOrderBean);
                        }
                    }
                });
    }

    public void getCanCelCollData(Long articleId, int flag, String content, ArrayList<String> commentImgs) {
        // getCanCelCollData calls the model's getCollData, forwarding the content and the list of
        // image strings unchanged; the list may be null or empty as far as this method is
        // concerned.
        RxJavaUtil.toSubscribe(mTestModel.getCollData(articleId, flag, content, commentImgs).doOnSubscribe(disposable -> addDisposable(disposable)))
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
                            // The response type is CommentLikeCollBean and is delivered through
                            // searchCollSuccess.
                            getMvpView().searchCollSuccess(commentLikeCollBean);
                        }
                    }
                });
    }
}
