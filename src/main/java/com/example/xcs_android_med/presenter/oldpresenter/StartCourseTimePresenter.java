/*
 * Fetches course start-time data for a package id and confirms a start time for a class id, both
 * through StartCourseTimeModel. Each stream stores its item in its own field during onNext.
 * onComplete passes that field to the view only if it is non-null and a view is attached at that
 * moment. The two results arrive through different callbacks, searchSuccess and
 * searchConfirmTimeSuccess. Failures go to the view's onError when a view exists and are always
 * logged at debug level.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.StartCourseTimeContract;
import com.example.xcs_android_med.entity.oldentity.ChoiceStartTime;
import com.example.xcs_android_med.entity.oldentity.StartCourseTimeEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.StartCourseTimeModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;

public class StartCourseTimePresenter extends BasePresenter<StartCourseTimeContract.StartCourseTimeView, BaseView> implements StartCourseTimeContract.StartCourseTimePresenter {
    private static final String TAG = "StartCourseTimePresenter";
    private StartCourseTimeModel mTestModel = StartCourseTimeModel.getInstance();
    /**
     * Last result from getClubData; it persists in the singleton between calls.
     */
    private StartCourseTimeEntity startCourseTimeEntity;
    /**
     * Last result from getChoiceStartTimeData, stored separately so the two requests do not
     * interfere.
     */
    private ChoiceStartTime choiceStartTime;

    /**
     * Holder idiom: Inner is initialized once, on the first getInstance() call, giving one shared
     * presenter.
     */
    private static class Inner {
        private static final StartCourseTimePresenter instance = new StartCourseTimePresenter();
    }

    public static StartCourseTimePresenter getInstance() {
        return Inner.instance;
    }

    /**
     * Callers must catch or declare JSONException because of this throws clause. The request
     * itself reports failures through onError rather than by throwing.
     */
    @Override
    public void getClubData(String packageId) throws JSONException {
        // doOnSubscribe registers the subscription's Disposable through BasePresenter's
        // addDisposable, which is why onSubscribe does nothing.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(packageId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<StartCourseTimeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(StartCourseTimeEntity entity) {
                        startCourseTimeEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is looked up now rather than at call time, so an error after
                        // the view detaches is only logged.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (startCourseTimeEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(startCourseTimeEntity);
                        }
                    }
                });
    }

    /**
     * Passes classId to the model's getConfirmTimeData and delivers the result through
     * searchConfirmTimeSuccess.
     */
    public void getChoiceStartTimeData(String classId) {
        RxJavaUtil.toSubscribe(mTestModel.getConfirmTimeData(classId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<ChoiceStartTime>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ChoiceStartTime entity) {
                        choiceStartTime = entity;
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
                        // Delivery waits for onComplete, so if several items arrive only the last
                        // one stored is passed on.
                        if (choiceStartTime != null && getMvpView() != null) {
                            getMvpView().searchConfirmTimeSuccess(choiceStartTime);
                        }
                    }
                });
    }
}
