/*
 * Fetches several kinds of home-screen data through NewHomeDataModel and passes each result to the
 * bound view. Each public method follows the same steps. It takes the model's observable, passes
 * it through RxJavaUtil.toSubscribe, registers the subscription's Disposable with addDisposable,
 * and subscribes an Observer. The Observer's onNext stores the emitted bean in a presenter field.
 * Its onComplete forwards that field to a success callback only when the field is non-null and
 * getMvpView returns a view. Errors go to the view's onError with the throwable's message.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.NewHomeDataContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomeDataBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomePopularUserBean;
import com.example.xcs_android_med.mdoel.newclubmodel.NewHomeDataModel;
import com.example.xcs_android_med.net.RxJavaUtil;
import com.example.xcs_android_med.view.home.bean.LiveBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * getInstance hands out one shared object, so the five result fields below keep the latest value
 * written by any request. Results go to whichever view getMvpView returns when the stream
 * completes, not the view bound when the request started.
 */
public class NewHomeDataPresenter extends BasePresenter<NewHomeDataContract.NewHomeDataView, BaseView> implements NewHomeDataContract.NewHomeDataPresenter {

    /**
     * Log tag used by the onError handlers.
     */
    private static final String TAG = "PoetryPresenter";
    /**
     * Every method here calls one of this model's observable factories.
     */
    private NewHomeDataModel mTestModel = NewHomeDataModel.getInstance();
    private NewHomeDataBean mPoetryEntity;
    private NewHomePopularUserBean newHomePopularUserBean;
    private NewClubHotNewsBean newClubHotNewsBean;
    /**
     * Written by both getAttendData and love, which both report through searchAttendSuccess, so a
     * completion delivers whatever either method stored last.
     */
    private CommentLikeCollBean commentLikeCollBean;
    private LiveBean liveBean;

    // 静态内部类单例
    public static NewHomeDataPresenter getInstance() {
        // Holder idiom: Inner is initialized on the first call and the JVM runs that
        // initialization once, so every call returns the same object.
        return Inner.instance;
    }

    private static class Inner {
        private static final NewHomeDataPresenter instance = new NewHomeDataPresenter();
    }

    /**
     * Requests club data with no arguments and reports it through searchSuccess after completion.
     * Example: a stream that emits A, then B, then completes leaves B in mPoetryEntity, so only B
     * reaches the view.
     */
    @Override
    public void getClubData() {
        // doOnSubscribe runs as the subscription is set up, before any item is emitted, so the
        // Disposable is registered with the base class first.
        RxJavaUtil.toSubscribe(mTestModel.getClubData().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<NewHomeDataBean>() {
            // Empty because disposal is tracked through the doOnSubscribe hook above.
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(NewHomeDataBean newHomeDataBean) {
                // Only stored here; delivery waits for onComplete, so a stream that emits and then
                // errors never reaches searchSuccess.
                mPoetryEntity = newHomeDataBean;
            }

            @Override
            public void onError(Throwable throwable) {
                // Throwable.getMessage can return null, and in that case null is what the view
                // receives.
                getMvpView().onError(throwable.getMessage());
                Log.d(TAG, "onError: " + throwable.getMessage());
            }

            @Override
            public void onComplete() {
                // Skips delivery when nothing has been stored or getMvpView returns null.
                if (mPoetryEntity != null && getMvpView() != null) {
                    getMvpView().searchSuccess(mPoetryEntity);
                }
            }
        });
    }

    /**
     * Loads popular users for the given index, which goes unchanged to the model's
     * getHomePalularData; the result arrives through searchPapularSuccess.
     */
    public void getHomePopularData(int index) {
        RxJavaUtil.toSubscribe(mTestModel.getHomePalularData(index).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<NewHomePopularUserBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(NewHomePopularUserBean newHomeDataBean) {
                newHomePopularUserBean = newHomeDataBean;
            }

            @Override
            public void onError(Throwable throwable) {
                getMvpView().onError(throwable.getMessage());
                Log.d(TAG, "onError: " + throwable.getMessage());
            }

            @Override
            public void onComplete() {
                if (newHomePopularUserBean != null && getMvpView() != null) {
                    getMvpView().searchPapularSuccess(newHomePopularUserBean);
                }
            }
        });
    }

    /**
     * Both arguments go unchanged to getHomeHotNewsData, e.g. (1, 10) asks the model for index 1
     * with page size 10; the result arrives through searchHotNewsSuccess.
     */
    public void getNewHotNewsData(int index, int pageSize) {
        RxJavaUtil.toSubscribe(mTestModel.getHomeHotNewsData(index, pageSize).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<NewClubHotNewsBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(NewClubHotNewsBean newHomeHotDataBean) {
                newClubHotNewsBean = newHomeHotDataBean;
            }

            @Override
            public void onError(Throwable throwable) {
                getMvpView().onError(throwable.getMessage());
                Log.d(TAG, "onError: " + throwable.getMessage());
            }

            @Override
            public void onComplete() {
                if (newClubHotNewsBean != null && getMvpView() != null) {
                    getMvpView().searchHotNewsSuccess(newClubHotNewsBean);
                }
            }
        });
    }

    /**
     * Fetches attend data for one articleId, passed to the model as is, and reports it through
     * searchAttendSuccess.
     */
    public void getAttendData(Long articleId) {
        RxJavaUtil.toSubscribe(mTestModel.getAttendData(articleId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<CommentLikeCollBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommentLikeCollBean commentLikeCollBean) {
                // The outer-class qualifier is required because the parameter has the same name as
                // the field; without it the assignment would write the parameter to itself and the
                // field would stay unchanged.
                NewHomeDataPresenter.this.commentLikeCollBean = commentLikeCollBean;
            }

            @Override
            public void onError(Throwable throwable) {
                getMvpView().onError(throwable.getMessage());
                Log.d(TAG, "onError: " + throwable.getMessage());
            }

            @Override
            public void onComplete() {
                if (commentLikeCollBean != null && getMvpView() != null) {
                    getMvpView().searchAttendSuccess(commentLikeCollBean);
                }
            }
        });
    }

    /**
     * Sends type and artcileId to getLoveData and reports the returned bean through the same
     * searchAttendSuccess callback as getAttendData, so the view cannot tell the two apart by
     * callback alone.
     */
    public void love(int type, String artcileId) {
        RxJavaUtil.toSubscribe(mTestModel.getLoveData(type, artcileId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<CommentLikeCollBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommentLikeCollBean commentLikeCollBean) {
                NewHomeDataPresenter.this.commentLikeCollBean = commentLikeCollBean;
            }

            @Override
            public void onError(Throwable throwable) {
                getMvpView().onError(throwable.getMessage());
                Log.d(TAG, "onError: " + throwable.getMessage());
            }

            @Override
            public void onComplete() {
                if (commentLikeCollBean != null && getMvpView() != null) {
                    getMvpView().searchAttendSuccess(commentLikeCollBean);
                }
            }
        });
    }

    /**
     * Loads the live list for index and pageSize and reports it through searchLiveListSuccess;
     * unlike the other methods here, its onError writes nothing to the log.
     */
    public void getliveList(int index, int pageSize) {
        RxJavaUtil.toSubscribe(mTestModel.getLiveListData(index, pageSize).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<LiveBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(LiveBean liveBean) {
                // Qualified for the same reason as in getAttendData: the parameter shadows the
                // field.
                NewHomeDataPresenter.this.liveBean = liveBean;
            }

            @Override
            public void onError(Throwable throwable) {
                getMvpView().onError(throwable.getMessage());
            }

            @Override
            public void onComplete() {
                if (liveBean != null && getMvpView() != null) {
                    getMvpView().searchLiveListSuccess(liveBean);
                }
            }
        });
    }
}
