/*
 * Fetches the student's lesson state through StudentStateModel with no arguments. onNext caches
 * the item in a field, and onComplete hands it to the view's searchSuccess only if it is non-null
 * and a view is attached. Errors go to the view's onError when a view exists and are logged at
 * debug level.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.StudentStateContract;
import com.example.xcs_android_med.entity.oldentity.StudentLessonStateEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.StudentStateModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StudentStatePresenter extends BasePresenter<StudentStateContract.StudentStateView, BaseView> implements StudentStateContract.StudentStatePresenter {
    private static final String TAG = "StudentStatePresenter";
    private StudentStateModel mTestModel = StudentStateModel.getInstance();
    /**
     * Last lesson-state result. The presenter is a singleton and nothing resets this field, so the
     * value survives between calls.
     */
    private StudentLessonStateEntity studentLessonStateEntity;

    /**
     * Holder idiom: the JVM initializes Inner once, on the first getInstance() call, with no
     * explicit locking.
     */
    private static class Inner {
        private static final StudentStatePresenter instance = new StudentStatePresenter();
    }

    public static StudentStatePresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData() {
        // doOnSubscribe hands the Disposable to BasePresenter's addDisposable, leaving onSubscribe
        // empty.
        RxJavaUtil.toSubscribe(mTestModel.getClubData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<StudentLessonStateEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(StudentLessonStateEntity entity) {
                        studentLessonStateEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is checked when the error arrives, because it may have detached
                        // while the request was running.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Both checks run at completion time, so a view attached before completion
                        // receives the result.
                        if (studentLessonStateEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(studentLessonStateEntity);
                        }
                    }
                });
    }
}
