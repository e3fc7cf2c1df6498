/*
 * Loads four kinds of achievement screen data (club data, a course's achievement list, the
 * certificate data and the user's class) and passes each to the attached view. Every method
 * follows the same path. It asks NewAchieveModel for an Observable and registers its Disposable
 * through BasePresenter's addDisposable. RxJavaUtil runs the request on an io thread and moves the
 * callbacks to the main thread. onNext stores the result in a field, and onComplete hands that
 * field to the view. Results and errors are dropped when no view is attached.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.NewAchieveContract;
import com.example.xcs_android_med.entity.newclubbean.MyBiYeZhengBean;
import com.example.xcs_android_med.entity.newclubbean.NewAChievementBean;
import com.example.xcs_android_med.entity.newclubbean.NewAchieveListBean;
import com.example.xcs_android_med.entity.newclubbean.NewMyClassBean;
import com.example.xcs_android_med.mdoel.newclubmodel.NewAchieveModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A single instance is shared, so every screen that calls getInstance sees the same view slot and
 * the same stored result fields.
 */
public class NewAchievePresenter extends BasePresenter<NewAchieveContract.NewAchieveView, BaseView> implements NewAchieveContract.NewAchievePresenter {
    private static final String TAG = "NewAchievePresenter";
    /**
     * Taken from the model's own getInstance when the presenter is built, so all four requests go
     * through one model object.
     */
    private NewAchieveModel mTestModel = NewAchieveModel.getInstance();
    /**
     * Each result field keeps the last value received, and no code here clears it. If a later
     * request completes without emitting, onComplete delivers the earlier result again.
     */
    private NewAChievementBean newAChievementBean;
    private NewAchieveListBean newAchieveListBean;
    private MyBiYeZhengBean myBiYeZhengBean;
    private NewMyClassBean newMyClassBean;

    /**
     * The JVM initializes Inner only once, on the first getInstance call, so the one instance is
     * built lazily without explicit locking.
     */
    private static class Inner {
        private static final NewAchievePresenter instance = new NewAchievePresenter();
    }

    public static NewAchievePresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData() {
        // doOnSubscribe is placed before the threading call, so the Disposable reaches
        // addDisposable at subscription time. That lets BasePresenter track the request even
        // though onSubscribe below ignores its argument.
        RxJavaUtil.toSubscribe(mTestModel.getClubData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewAChievementBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewAChievementBean entity) {
                        // This runs on the main thread because of observeOn, so the field is
                        // written and later read on the same thread.
                        newAChievementBean = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view can be detached by the time the request fails, so it is checked
                        // first. The failure is still logged either way.
                        if (getMvpView() != null) {
                            // e.getMessage() may be null, in which case the view receives null and
                            // the log shows "onError: null".
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Delivery waits for completion rather than happening in onNext, so the
                        // view receives one result per request even if the stream emits several
                        // items; with several, only the last is kept.
                        if (newAChievementBean != null && getMvpView() != null) {
                            getMvpView().searchSuccess(newAChievementBean);
                        }
                    }
                });
    }

    @Override
    public void getAchieveListData(Long courseId) {
        // courseId is a boxed Long and is passed to the model unchanged, so any handling of null
        // is up to the model.
        RxJavaUtil.toSubscribe(mTestModel.getAchieveListData(courseId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewAchieveListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewAchieveListBean entity) {
                        newAchieveListBean = entity;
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
                        // Uses the shared list field, so two overlapping calls for different
                        // courses can overwrite each other, and each completion then delivers
                        // whichever list arrived last.
                        if (newAchieveListBean != null && getMvpView() != null) {
                            getMvpView().searchAchieveSuccess(newAchieveListBean);
                        }
                    }
                });
    }

    @Override
    public void getBiYeZhengData() {
        // The model method is getBiYeData, while the view callback is searchBiYeSuccess; the
        // result sits in myBiYeZhengBean between the two.
        RxJavaUtil.toSubscribe(mTestModel.getBiYeData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<MyBiYeZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MyBiYeZhengBean entity) {
                        // Stored here and delivered only from onComplete, matching the other
                        // requests.
                        myBiYeZhengBean = entity;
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
                        if (myBiYeZhengBean != null && getMvpView() != null) {
                            getMvpView().searchBiYeSuccess(myBiYeZhengBean);
                        }
                    }
                });
    }

    @Override
    public void getMyClass() {
        // Same sequence as the other methods: register the Disposable, switch threads, store the
        // result in onNext and deliver it in onComplete.
        RxJavaUtil.toSubscribe(mTestModel.getMyClassData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewMyClassBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewMyClassBean entity) {
                        newMyClassBean = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every request reports errors through the same onError callback, so the
                        // view cannot tell from the callback alone which request failed.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // A completed stream with nothing stored yet, and no earlier result,
                        // delivers nothing to the view.
                        if (newMyClassBean != null && getMvpView() != null) {
                            getMvpView().searchMyClassSuccess(newMyClassBean);
                        }
                    }
                });
    }
}
