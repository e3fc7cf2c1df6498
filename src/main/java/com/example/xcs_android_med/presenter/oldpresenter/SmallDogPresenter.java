/*
 * Runs two requests through SmallDogModel: course data looked up by course id, and a dog-id lookup
 * that takes no arguments. Each stream stores its item in its own field during onNext. onComplete
 * forwards that field to the view only if it is non-null and a view is attached then. The two
 * results use separate callbacks, searchSuccess and searchDogIdSuccess, so they can be started in
 * any order. Errors go to the view's onError and the debug log.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.SmallDogContract;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.entity.oldentity.SmallDogIdEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.SmallDogModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SmallDogPresenter extends BasePresenter<SmallDogContract.SmallDogView, BaseView> implements SmallDogContract.SmallDogPresenter {
    private static final String TAG = "SmallDogPresenter";
    private SmallDogModel mTestModel = SmallDogModel.getInstance();
    /**
     * Last course result; it keeps its value across calls because nothing here clears it.
     */
    private SmallDogEntity smallDogEntity;
    /**
     * Last dog-id result, kept apart so that neither request overwrites the other.
     */
    private SmallDogIdEntity smallDogIdEntity;

    /**
     * Holder idiom: the JVM builds the instance once, on the first getInstance() call, without
     * locking.
     */
    private static class Inner {
        private static final SmallDogPresenter instance = new SmallDogPresenter();
    }

    public static SmallDogPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * Passes courseId to the model and reports the cached entity through searchSuccess when the
     * stream completes.
     */
    @Override
    public void getClubData(String courseId) {
        // doOnSubscribe hands the Disposable to BasePresenter's addDisposable, so onSubscribe
        // below is empty.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(courseId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<SmallDogEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SmallDogEntity entity) {
                        smallDogEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is checked at the moment the callback runs, since it may have
                        // gone away during the request.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (smallDogEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(smallDogEntity);
                        }
                    }
                });
    }

    /**
     * No arguments; everything the request needs comes from the model's getDogIdData.
     */
    public void getDogId() {
        RxJavaUtil.toSubscribe(mTestModel.getDogIdData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<SmallDogIdEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SmallDogIdEntity entity) {
                        smallDogIdEntity = entity;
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
                        // Only completion triggers delivery, and only with a non-null cached value
                        // and an attached view.
                        if (smallDogIdEntity != null && getMvpView() != null) {
                            getMvpView().searchDogIdSuccess(smallDogIdEntity);
                        }
                    }
                });
    }
}
