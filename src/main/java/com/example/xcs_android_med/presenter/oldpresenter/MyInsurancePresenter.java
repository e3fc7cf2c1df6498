/*
 * Handles insurance data for the attached view through MyInsuranceModel, using one shared
 * presenter instance. getClubData and getFindFamilyData keep the emitted entity in their own field
 * and deliver it in onComplete, to searchSuccess and searchFindSuccess. getAddFamilyData picks the
 * add or the update request by whether an id is given and passes each result straight to
 * searchAddSuccess in onNext. Every request registers its disposable through addDisposable and
 * sends errors to onError; only the first two also log them.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.MyInsuranceContract;
import com.example.xcs_android_med.entity.oldentity.FindFamilyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.MyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.MyInsuranceModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyInsurancePresenter extends BasePresenter<MyInsuranceContract.MyInsuranceView, BaseView> implements MyInsuranceContract.MyInsurancePresenter {
    private static final String TAG = "MyInsurancePresenter";
    private MyInsuranceModel mTestModel = MyInsuranceModel.getInstance();
    /**
     * Last insurance entity emitted by getClubData; not cleared between calls.
     */
    private MyInsuranceEntity myInsuranceEntity;
    /**
     * Last family insurance list emitted by getFindFamilyData, kept apart so both requests can run
     * together.
     */
    private FindFamilyInsuranceEntity findFamilyInsuranceEntity;

    private static class Inner {
        private static final MyInsurancePresenter instance = new MyInsurancePresenter();
    }

    public static MyInsurancePresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData() {
        // Takes no arguments; the model decides what is fetched.
        RxJavaUtil.toSubscribe(mTestModel.getClubData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<MyInsuranceEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MyInsuranceEntity entity) {
                        myInsuranceEntity = entity;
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
                        // A stream that completes without emitting shows an earlier call's value,
                        // or nothing if there was none.
                        if (myInsuranceEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(myInsuranceEntity);
                        }
                    }
                });
    }

    public void getFindFamilyData() {
        // Same steps as getClubData, with its own field and the searchFindSuccess callback.
        RxJavaUtil.toSubscribe(mTestModel.getFindFamilyData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<FindFamilyInsuranceEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FindFamilyInsuranceEntity entity) {
                        findFamilyInsuranceEntity = entity;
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
                        if (findFamilyInsuranceEntity != null && getMvpView() != null) {
                            getMvpView().searchFindSuccess(findFamilyInsuranceEntity);
                        }
                    }
                });
    }

    /** Adds a family member, or updates the one with the id when it is given. */
    public void getAddFamilyData(String birthday, String name, int sex, int relation, String id) {
        // Only a null id takes the add path; an empty string counts as given and sends an update.
        // Both paths share one observer, because both emit the same entity type.
        RxJavaUtil.toSubscribe((id == null ? mTestModel.getAddFamilyData(birthday, name, sex, relation)
                : mTestModel.getUpDateFamilyData(birthday, name, sex, relation, id)).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<YesOrNoAddIntegralEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(YesOrNoAddIntegralEntity entity) {
                        // The result goes to the view at once, so no field holds it and a stream
                        // with no emission gives no callback.
                        if (getMvpView() != null) {
                            getMvpView().searchAddSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            // This error path only informs the view; nothing is logged, unlike the
                            // two fetch requests.
                            getMvpView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
