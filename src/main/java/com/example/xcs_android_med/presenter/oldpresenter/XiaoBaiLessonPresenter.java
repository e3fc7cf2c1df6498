/*
 * Loads the lesson list through XiaoBaiLessonModel and reports it to the attached view. The entity
 * from onNext is kept in a field and is passed on only when the stream completes. Failures reach
 * the view's onError and are logged. One shared instance comes from getInstance, so its view and
 * stored entity belong to whichever screen uses it.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiLessonContract;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.XiaoBaiLessonModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class XiaoBaiLessonPresenter extends BasePresenter<XiaoBaiLessonContract.XiaoBaiLessonView, BaseView> implements XiaoBaiLessonContract.XiaoBaiLessonPresenter {
    private static final String TAG = "XiaoBaiLessonPresenter";
    private XiaoBaiLessonModel mTestModel = XiaoBaiLessonModel.getInstance();
    /**
     * Written by onNext and read by onComplete; it keeps its value across calls.
     */
    private XiaoBaiLessonEntity xiaoBaiLessonEntity;

    /**
     * Lazy holder: the instance is built when the holder class is first used, which the JVM makes
     * thread safe.
     */
    private static class Inner {
        private static final XiaoBaiLessonPresenter instance = new XiaoBaiLessonPresenter();
    }

    public static XiaoBaiLessonPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData() {
        // This request takes no arguments; the subscription is registered with addDisposable as it
        // starts.
        RxJavaUtil.toSubscribe(mTestModel.getClubData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<XiaoBaiLessonEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(XiaoBaiLessonEntity entity) {
                        xiaoBaiLessonEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage can be null for exceptions built without a message, and that
                        // null is passed to the view unchanged.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The view gets exactly one searchSuccess call per completed request, and
                        // only with a non-null entity and an attached view.
                        if (xiaoBaiLessonEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(xiaoBaiLessonEntity);
                        }
                    }
                });
    }
}
