/*
 * Drives a course catalogue screen through six requests: lesson data, the final test, its result,
 * a contract by type, signing a contract, and the contracts already signed. Each method subscribes
 * to a CourseCatalogueModel observable and registers the Disposable with addDisposable. The
 * emitted entity is kept in a field, and on completion it goes to a matching view method if
 * non-null. Every failure goes to the view's onError. getSignContranct and getSignContranctNow
 * write the same field, so whichever completes later sets what that field holds.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.CourseCatalogueContract;
import com.example.xcs_android_med.entity.oldentity.FinalTestEntity;
import com.example.xcs_android_med.entity.oldentity.FinalTestResultEntity;
import com.example.xcs_android_med.entity.oldentity.LessonDetailEntity;
import com.example.xcs_android_med.entity.oldentity.MySignContrantEntity;
import com.example.xcs_android_med.entity.oldentity.SignContranctEntity;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.CourseCatalogueModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 课程目录
 */
public class CourseCataloguePresenter extends BasePresenter<CourseCatalogueContract.CourseCatalogueView, BaseView>
        implements CourseCatalogueContract.CourseCataloguePresenter {
    private static final String TAG = "PoetryPresenter";
    private CourseCatalogueModel mTestModel = CourseCatalogueModel.getInstance();

    private static class Inner {
        /**
         * Holder-class singleton: the JVM creates the instance once, on the first getInstance
         * call.
         */
        private static final CourseCataloguePresenter instance = new CourseCataloguePresenter();

    }

    public static CourseCataloguePresenter getInstance() {
        return Inner.instance;
    }

    private LessonDetailEntity mPoetryEntity;
    private FinalTestEntity finalTestEntity;
    private SignContranctEntity signContranctEntity;

    @Override
    public void getClubData(String mEducationLessonId) {
        // The lesson id goes to the model, which emits a SmallDogEntity. That entity is stored in
        // smallDogEntity, declared at the end of the class, and sent to the view's searchSuccess.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(mEducationLessonId)
                .doOnSubscribe(disposable -> addDisposable(disposable))
        ).subscribe(new Observer<SmallDogEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SmallDogEntity duanWenEntity) {
                smallDogEntity = duanWenEntity;
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                if (smallDogEntity != null) {
                    getMvpView().searchSuccess(smallDogEntity);
                }
            }
        });
    }

    /**
     * Same flow as getClubData, but the stored FinalTestEntity goes to searchFinalSuccess. This
     * lets the view tell the test data apart from the lesson data.
     */
    public void getFinalTestData(String educationLessonId) {
        RxJavaUtil.toSubscribe(mTestModel.getFinalTestData(educationLessonId)
                .doOnSubscribe(disposable -> addDisposable(disposable))
        ).subscribe(new Observer<FinalTestEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FinalTestEntity duanWenEntity) {
                finalTestEntity = duanWenEntity;
            }

            @Override
            public void onError(Throwable e) {
                // All six requests share this error path, so the view's onError cannot tell which
                // request failed.
                getMvpView().onError(e.getMessage());
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                if (finalTestEntity != null) {
                    getMvpView().searchFinalSuccess(finalTestEntity);
                }
            }
        });
    }

    private FinalTestResultEntity finalTestResultEntity;

    /**
     * The work id is sent to the model's getFinalResultData. The emitted result is reported
     * through searchFinalResultSuccess.
     */
    public void getFinalTestResult(String mWorkId) {
        RxJavaUtil.toSubscribe(mTestModel.getFinalResultData(mWorkId)
                .doOnSubscribe(disposable -> addDisposable(disposable))
        ).subscribe(new Observer<FinalTestResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FinalTestResultEntity duanWenEntity) {
                finalTestResultEntity = duanWenEntity;
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                if (finalTestResultEntity != null) {
                    getMvpView().searchFinalResultSuccess(finalTestResultEntity);
                }
            }
        });
    }

    /**
     * The type string selects the contract to fetch. The result is cached in signContranctEntity,
     * which getSignContranctNow also writes.
     */
    public void getSignContranct(String type) {
        RxJavaUtil.toSubscribe(mTestModel.getSignContranct(type)
                .doOnSubscribe(disposable -> addDisposable(disposable))
        ).subscribe(new Observer<SignContranctEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SignContranctEntity duanWenEntity) {
                signContranctEntity = duanWenEntity;
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                // The null check covers a stream that completes without emitting. In that case the
                // view gets no call unless an earlier request already filled the field.
                if (signContranctEntity != null) {
                    getMvpView().searchGetSignSuccess(signContranctEntity);
                }
            }
        });
    }

    /**
     * The response goes to the view's searchGetSignSuccess, as getSignContranct's does.
     */
    public void getSignContranctNow(String signType, String educationContractId) {
        // Both the sign type and the contract id go to the model in one request. Only the response
        // entity, not the inputs, reaches the view.
        RxJavaUtil.toSubscribe(mTestModel.getSignContranctNow(signType, educationContractId)
                .doOnSubscribe(disposable -> addDisposable(disposable))
        ).subscribe(new Observer<SignContranctEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SignContranctEntity duanWenEntity) {
                signContranctEntity = duanWenEntity;
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                if (signContranctEntity != null) {
                    getMvpView().searchGetSignSuccess(signContranctEntity);
                }
            }
        });
    }

    /**
     * Holds the response listing contracts the user has signed. No other request writes it.
     */
    private MySignContrantEntity mySignContrantEntity;

    /**
     * This call takes no arguments. The model decides what to query, and the result goes to
     * searchMySignSuccess.
     */
    public void getSignContranctAlready() {
        RxJavaUtil.toSubscribe(mTestModel.getSignContranctAlready()
                .doOnSubscribe(disposable -> addDisposable(disposable))
        ).subscribe(new Observer<MySignContrantEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MySignContrantEntity duanWenEntity) {
                mySignContrantEntity = duanWenEntity;
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                if (mySignContrantEntity != null) {
                    getMvpView().searchMySignSuccess(mySignContrantEntity);
                }
            }
        });
    }

    /**
     * Although declared last, this field belongs to the same instance that getClubData's observer
     * writes and reads.
     */
    private SmallDogEntity smallDogEntity;
}
