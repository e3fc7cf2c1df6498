/*
 * Runs three independent requests through ReceiveAchievmentModel: an achievement lookup by id, a
 * final-test lookup by course id, and a certificate lookup by id. Each stream's onNext stores the
 * item in its own field. onComplete then hands that field to the view, but only if it is non-null
 * and a view is attached at that moment. Errors go to the view's onError when a view exists and
 * are always logged at debug level. The presenter is a process-wide singleton, so the three fields
 * outlive any single screen and keep their last values between calls.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.ReceiveAchievmentContract;
import com.example.xcs_android_med.entity.oldentity.ReciveAchievmentEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiCritificateEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.ReceiveAchievmentModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReceiveAchievmentPresenter extends BasePresenter<ReceiveAchievmentContract.ReceiveAchievmentView, BaseView> implements ReceiveAchievmentContract.ReceiveAchievmentPresenter {
    private static final String TAG = "ReceiveAchievmentPresenter";
    private ReceiveAchievmentModel mTestModel = ReceiveAchievmentModel.getInstance();
    /**
     * Latest item from getClubData; nothing here resets it, so it keeps the value from any earlier
     * call.
     */
    private ReciveAchievmentEntity reciveAchievmentEntity;
    /**
     * Latest item from getFinalTestData; it is kept apart from reciveAchievmentEntity so the two
     * requests cannot overwrite each other's result.
     */
    private ReciveAchievmentEntity finalTestEntity;
    /**
     * Latest item from getXiaoBaiCritificate, read in that request's onComplete.
     */
    private XiaoBaiCritificateEntity xiaoBaiCritificateEntity;

    /**
     * Holder idiom: Inner is initialized once, on the first getInstance() call, giving one shared
     * presenter without locking.
     */
    private static class Inner {
        private static final ReceiveAchievmentPresenter instance = new ReceiveAchievmentPresenter();
    }

    public static ReceiveAchievmentPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * Passes id to the model, caches the emitted entity, and reports it to searchSuccess once the
     * stream completes.
     */
    @Override
    public void getClubData(String id) {
        // doOnSubscribe registers the subscription's Disposable through BasePresenter's
        // addDisposable, so onSubscribe has nothing left to do.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(id).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<ReciveAchievmentEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ReciveAchievmentEntity entity) {
                        reciveAchievmentEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is looked up at callback time, so an error that arrives after
                        // the view detached is only logged.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Delivery waits for completion, so with several onNext items only the
                        // last one stored reaches the view.
                        if (reciveAchievmentEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(reciveAchievmentEntity);
                        }
                    }
                });
    }

    /**
     * Uses the same searchSuccess callback and entity type as getClubData, so the view receives
     * both results through one method.
     */
    public void getFinalTestData(String courseId) {
        RxJavaUtil.toSubscribe(mTestModel.getFinalTestData(courseId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<ReciveAchievmentEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ReciveAchievmentEntity entity) {
                        finalTestEntity = entity;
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
                        if (finalTestEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(finalTestEntity);
                        }
                    }
                });
    }

    /**
     * Certificate data is reported through the separate searchXiaoBaiSuccess callback rather than
     * searchSuccess.
     */
    public void getXiaoBaiCritificate(String id) {
        RxJavaUtil.toSubscribe(mTestModel.getXiaoBaiData(id).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<XiaoBaiCritificateEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(XiaoBaiCritificateEntity entity) {
                        xiaoBaiCritificateEntity = entity;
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
                        if (xiaoBaiCritificateEntity != null && getMvpView() != null) {
                            getMvpView().searchXiaoBaiSuccess(xiaoBaiCritificateEntity);
                        }
                    }
                });
    }
}
