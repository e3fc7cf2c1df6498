/*
 * Singleton presenter for insurance records, built on AddInsuranceModel. It adds a record, lists
 * family insurance, updates a record by id, and deletes one by id. Each request is wrapped by
 * RxJavaUtil.toSubscribe with its disposable registered through addDisposable. Its Observer caches
 * the emitted entity and reports it on completion when the entity and the view are both present.
 * Adding and updating both reply through searchSuccess with a YesOrNoAddIntegralEntity, listing
 * replies through searchFindSuccess, and deleting replies through searchUpDateSuccess with an
 * UpDateEntity. Errors reach the view's onError and the debug log.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.AddInsuranceContract;
import com.example.xcs_android_med.entity.oldentity.FindFamilyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.UpDateEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.AddInsuranceModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;

public class AddInsurancePresenter extends BasePresenter<AddInsuranceContract.AddInsuranceView, BaseView> implements AddInsuranceContract.AddInsurancePresenter {
    private static final String TAG = "AddInsurancePresenter";
    private AddInsuranceModel mTestModel = AddInsuranceModel.getInstance();
    /**
     * Cached results, one field per request. upDateEntity holds a YesOrNoAddIntegralEntity, the
     * same type as the add result, while deleteEntity holds an UpDateEntity. None is cleared
     * between calls.
     */
    private YesOrNoAddIntegralEntity yesOrNoAddIntegralEntity;
    private FindFamilyInsuranceEntity findFamilyInsuranceEntity;
    private YesOrNoAddIntegralEntity upDateEntity;
    private UpDateEntity deleteEntity;

    /**
     * The JVM creates the single instance when getInstance first loads Inner; all screens using
     * this presenter share it and its cached entities.
     */
    private static class Inner {
        private static final AddInsurancePresenter instance = new AddInsurancePresenter();
    }

    public static AddInsurancePresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(String policyholderName, String familyMemberId, String beneficiary, String productName, String effectiveDate, String expiringDate, Integer basisSumAssured, Integer yearPayInsuranceCost) throws JSONException {
        // If building the request Observable throws JSONException, it propagates to the caller,
        // not to onError, since no subscription exists yet. basisSumAssured and
        // yearPayInsuranceCost are boxed Integers passed on unchanged, so null reaches the model.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(policyholderName, familyMemberId, beneficiary, productName, effectiveDate, expiringDate, basisSumAssured, yearPayInsuranceCost).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<YesOrNoAddIntegralEntity>() {
                    // Empty on purpose: the disposable was already handed to addDisposable by
                    // doOnSubscribe.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(YesOrNoAddIntegralEntity entity) {
                        yesOrNoAddIntegralEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no attached view the failure is only logged; the message may be
                        // null and is forwarded unchanged.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // A failed stream skips onComplete, so searchSuccess fires only for a
                        // request that completed with a cached entity.
                        if (yesOrNoAddIntegralEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(yesOrNoAddIntegralEntity);
                        }
                    }
                });
    }

    public void getFamilyData() {
        // Takes no parameters; the model's getFindFamilyData supplies the family insurance list.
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

    public void getUpDateData(String policyholderName, String familyMemberId, String beneficiary, String productName, String effectiveDate, String expiringDate, Integer basisSumAssured, Integer yearPayInsuranceCost, String id) {
        // Takes the same eight fields as getClubData plus the record id, all forwarded unchanged
        // to getUpDateData.
        RxJavaUtil.toSubscribe(mTestModel.getUpDateData(policyholderName, familyMemberId, beneficiary, productName, effectiveDate, expiringDate, basisSumAssured, yearPayInsuranceCost, id).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<YesOrNoAddIntegralEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(YesOrNoAddIntegralEntity entity) {
                        upDateEntity = entity;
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
                        if (upDateEntity != null && getMvpView() != null) {
                            // Update results use the add callback searchSuccess, so the view
                            // receives both through one method and cannot tell them apart by
                            // callback alone.
                            getMvpView().searchSuccess(upDateEntity);
                        }
                    }
                });
    }

    public void DeleteData(String id) {
        // Only the id is sent; the result type is UpDateEntity, unlike add and update.
        RxJavaUtil.toSubscribe(mTestModel.getDeleteData(id).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<UpDateEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UpDateEntity entity) {
                        deleteEntity = entity;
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
                        if (deleteEntity != null && getMvpView() != null) {
                            // Delete results are reported through searchUpDateSuccess rather than
                            // searchSuccess.
                            getMvpView().searchUpDateSuccess(deleteEntity);
                        }
                    }
                });
    }
}
