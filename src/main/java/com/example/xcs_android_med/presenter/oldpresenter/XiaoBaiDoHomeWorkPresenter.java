/*
 * Loads a homework set by id and submits a list of answers, both through XiaoBaiDoHomeWorkModel.
 * Each stream stores its item in its own field during onNext. onComplete passes that field to the
 * view only if it is non-null and a view is attached at that moment. Loading reports through
 * searchSuccess and submitting through searchSubAnswerSuccess, so the view can tell the two apart.
 * Errors go to the view's onError when a view exists and are logged at debug level.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiDoHomeWorkContract;
import com.example.xcs_android_med.entity.oldentity.AnswerEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiHomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiSubmitAnswerEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.XiaoBaiDoHomeWorkModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class XiaoBaiDoHomeWorkPresenter extends BasePresenter<XiaoBaiDoHomeWorkContract.XiaoBaiDoHomeWorkView, BaseView> implements XiaoBaiDoHomeWorkContract.XiaoBaiDoHomeWorkPresenter {
    private static final String TAG = "XiaoBaiDoHomeWorkPresenter";
    private XiaoBaiDoHomeWorkModel mTestModel = XiaoBaiDoHomeWorkModel.getInstance();
    /**
     * Last homework result; the singleton keeps it across calls because nothing here resets it.
     */
    private XiaoBaiHomeWorkEntity xiaoBaiHomeWorkEntity;
    /**
     * Last submit result, stored apart from the homework so a submit cannot overwrite it.
     */
    private XiaoBaiSubmitAnswerEntity xiaoBaiSubmitAnswerEntity;

    /**
     * Holder idiom: the JVM initializes Inner once, on the first getInstance() call, without
     * explicit locking.
     */
    private static class Inner {
        private static final XiaoBaiDoHomeWorkPresenter instance = new XiaoBaiDoHomeWorkPresenter();
    }

    public static XiaoBaiDoHomeWorkPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * Passes id to the model's getClubData and reports the cached homework on completion.
     */
    @Override
    public void getClubData(String id) {
        // doOnSubscribe hands the subscription's Disposable to BasePresenter's addDisposable,
        // which is why onSubscribe is empty.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(id).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<XiaoBaiHomeWorkEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(XiaoBaiHomeWorkEntity entity) {
                        xiaoBaiHomeWorkEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is checked at the time of the error, since it may have detached
                        // during the request.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (xiaoBaiHomeWorkEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(xiaoBaiHomeWorkEntity);
                        }
                    }
                });
    }

    /**
     * answerList is passed as given to the model's getSubmitData. Building and validating the list
     * is left to the caller and the model.
     */
    public void submitAnswer(ArrayList<AnswerEntity> answerList) {
        RxJavaUtil.toSubscribe(mTestModel.getSubmitData(answerList).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<XiaoBaiSubmitAnswerEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(XiaoBaiSubmitAnswerEntity entity) {
                        xiaoBaiSubmitAnswerEntity = entity;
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
                        // The submit result is delivered only after the stream completes and only
                        // with a non-null value and an attached view.
                        if (xiaoBaiSubmitAnswerEntity != null && getMvpView() != null) {
                            getMvpView().searchSubAnswerSuccess(xiaoBaiSubmitAnswerEntity);
                        }
                    }
                });
    }
}
