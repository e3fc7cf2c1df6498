/*
 * Runs four independent requests through StudyHomeModel. They load home data, class data,
 * contract-signing data, and today's lesson for a class id. Each stream stores its item in its own
 * field during onNext. onComplete then forwards that field to its own view callback, only if the
 * field is non-null and a view is attached. Nothing here orders the four calls, so they can run
 * together and finish in any order without overwriting each other's results. Failures go to the
 * view's onError when a view exists and are logged at debug level. All four fields live on the
 * shared singleton and keep their last values between calls.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.StudyHomeContract;
import com.example.xcs_android_med.entity.oldentity.GetClassEntity;
import com.example.xcs_android_med.entity.oldentity.SignContranctEntity;
import com.example.xcs_android_med.entity.oldentity.StudyHomeEntity;
import com.example.xcs_android_med.entity.oldentity.TodayLessonEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.StudyHomeModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StudyHomePresenter extends BasePresenter<StudyHomeContract.StudyHomeView, BaseView> implements StudyHomeContract.StudyHomePresenter {
    private static final String TAG = "StudyHomePresenter";
    private StudyHomeModel mTestModel = StudyHomeModel.getInstance();
    /**
     * Last home-data result, read only by getClubData's onComplete.
     */
    private StudyHomeEntity studyHomeEntity;
    /**
     * Last class-data result, read only by getClassData's onComplete.
     */
    private GetClassEntity getClassEntity;
    /**
     * Last contract-signing result, read only by getSignContranct's onComplete.
     */
    private SignContranctEntity signContranctEntity;
    /**
     * Last today-lesson result, read only by getTodayData's onComplete.
     */
    private TodayLessonEntity todayLessonEntity;

    /**
     * Holder idiom: Inner is initialized once, on the first getInstance() call, so every screen
     * shares this presenter.
     */
    private static class Inner {
        private static final StudyHomePresenter instance = new StudyHomePresenter();
    }

    public static StudyHomePresenter getInstance() {
        return Inner.instance;
    }

    /**
     * Takes no arguments and reports home data through searchSuccess once the stream completes.
     */
    @Override
    public void getClubData() {
        // doOnSubscribe registers the Disposable through BasePresenter's addDisposable, so
        // onSubscribe below is left empty.
        RxJavaUtil.toSubscribe(mTestModel.getClubData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<StudyHomeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(StudyHomeEntity entity) {
                        studyHomeEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is looked up at callback time, so an error that arrives after
                        // the screen detaches is only logged.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (studyHomeEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(studyHomeEntity);
                        }
                    }
                });
    }

    /**
     * Reports through searchClassSuccess. The separate field and callback keep this result apart
     * from home data.
     */
    public void getClassData() {
        RxJavaUtil.toSubscribe(mTestModel.getClassData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<GetClassEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetClassEntity entity) {
                        getClassEntity = entity;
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
                        if (getClassEntity != null && getMvpView() != null) {
                            getMvpView().searchClassSuccess(getClassEntity);
                        }
                    }
                });
    }

    /**
     * Reports through searchGetSignSuccess once the stream completes with a non-null item.
     */
    public void getSignContranct() {
        RxJavaUtil.toSubscribe(mTestModel.getSignContranct().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<SignContranctEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SignContranctEntity entity) {
                        signContranctEntity = entity;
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
                        if (signContranctEntity != null && getMvpView() != null) {
                            getMvpView().searchGetSignSuccess(signContranctEntity);
                        }
                    }
                });
    }

    /**
     * classId comes from the caller and is passed unchanged to the model's getTodayData. The
     * result goes to searchTodayLesson.
     */
    public void getTodayData(String classId) {
        RxJavaUtil.toSubscribe(mTestModel.getTodayData(classId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<TodayLessonEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TodayLessonEntity entity) {
                        todayLessonEntity = entity;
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
                        // Delivery waits for completion, so if several items arrive only the last
                        // one stored reaches the view.
                        if (todayLessonEntity != null && getMvpView() != null) {
                            getMvpView().searchTodayLesson(todayLessonEntity);
                        }
                    }
                });
    }
}
