/*
 * Singleton presenter that fetches four kinds of club data from NewClubGetVisibilityModel: the
 * main club data, a paged middle section, hot news, and a love action. Each method wraps the
 * model's Observable with RxJavaUtil.toSubscribe and registers its disposable with addDisposable
 * on subscription. Each Observer stores the latest emitted bean in its own field. On completion it
 * calls the matching view method (searchSuccess, searchMiddleSuccess, searchHotSuccess,
 * searchAttendSuccess), but only when that bean is non-null and getMvpView() returns a view. Every
 * failure goes to the view's onError with the exception message and to the debug log.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubGetVisibilityContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubGetVisibilityBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubMiddleBean;
import com.example.xcs_android_med.mdoel.newclubmodel.NewClubGetVisibilityModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewClubGetVisilibityPresenter extends BasePresenter<NewClubGetVisibilityContract.NewClubVisibilityView, BaseView> implements NewClubGetVisibilityContract.NewClubGetVisibilityPresenter {
    private static final String TAG = "NewClubGetVisilibityPresenter";
    private NewClubGetVisibilityModel mTestModel = NewClubGetVisibilityModel.getInstance();
    /**
     * Each of these four fields caches the last result of one request and is never reset. Because
     * the presenter is a singleton, a value stays here until a later response of the same kind
     * replaces it.
     */
    private NewClubGetVisibilityBean newClubGetVisibilityBean;
    private NewClubMiddleBean newClubMiddleBean;
    private NewClubHotNewsBean newClubHotNewsBean;
    private CommentLikeCollBean commentLikeCollBean;

    /**
     * Lazily created single instance: Inner is loaded on the first getInstance call, and that
     * instance is returned on every call after.
     */
    private static class Inner {
        private static final NewClubGetVisilibityPresenter instance = new NewClubGetVisilibityPresenter();
    }

    public static NewClubGetVisilibityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData() {
        // getClubData takes no arguments. The subscription's Disposable is handed to addDisposable
        // at subscribe time, before any data arrives.
        RxJavaUtil.toSubscribe(mTestModel.getClubData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewClubGetVisibilityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewClubGetVisibilityBean entity) {
                        // Only the most recent emission is kept; nothing is sent to the view until
                        // onComplete.
                        newClubGetVisibilityBean = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The null check drops the callback when no view is attached, but the
                        // error is still logged below.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Success needs both a non-null cached bean and a view. A stream that
                        // completes without emitting on the first call therefore reports nothing.
                        if (newClubGetVisibilityBean != null && getMvpView() != null) {
                            getMvpView().searchSuccess(newClubGetVisibilityBean);
                        }
                    }
                });
    }

    @Override
    public void getMiddleData(int pageIndex) {
        // pageIndex is forwarded as given; paging bounds are left to the model.
        RxJavaUtil.toSubscribe(mTestModel.getMiddleData(pageIndex).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewClubMiddleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewClubMiddleBean entity) {
                        newClubMiddleBean = entity;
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
                        if (newClubMiddleBean != null && getMvpView() != null) {
                            // Each page's response replaces newClubMiddleBean, so the view
                            // receives one page per callback, not an accumulated list.
                            getMvpView().searchMiddleSuccess(newClubMiddleBean);
                        }
                    }
                });
    }

    @Override
    public void getHotNews(String plateId, String categoryId, String articleId, int pageIndex, int flag) {
        // Three identifiers arrive as Strings, plus pageIndex and flag, all passed unchanged to
        // the model's getClubHotData.
        RxJavaUtil.toSubscribe(mTestModel.getClubHotData(plateId, categoryId, articleId, pageIndex, flag).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewClubHotNewsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewClubHotNewsBean entity) {
                        newClubHotNewsBean = entity;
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
                        if (newClubHotNewsBean != null && getMvpView() != null) {
                            getMvpView().searchHotSuccess(newClubHotNewsBean);
                        }
                    }
                });
    }

    @Override
    public void love(int flag, String articleId) {
        // flag and articleId are forwarded unchanged to getLoveData. The response type is
        // CommentLikeCollBean, the same type used for comment, like and collect results elsewhere
        // in this package.
        RxJavaUtil.toSubscribe(mTestModel.getLoveData(flag, articleId).doOnSubscribe(disposable -> addDisposable(disposable)))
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
                            // The love result reaches the view through searchAttendSuccess, not a
                            // dedicated love callback.
                            getMvpView().searchAttendSuccess(commentLikeCollBean);
                        }
                    }
                });
    }
}
