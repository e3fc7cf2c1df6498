/*
 * Sends receiver details (name, phone, address and detailed address) to AddressModel and passes
 * the result back to the attached address view, through one shared presenter instance. Both
 * request methods get an observable from the model, wrap it with RxJavaUtil.toSubscribe and
 * register the subscription through addDisposable. Each keeps the emitted entity in its own field
 * and hands it to searchSuccess only in onComplete; failures go to the view's onError and to the
 * log. Both methods report success through the same searchSuccess callback, so the view cannot
 * tell a create result from an update result by callback alone.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.AddressContract;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.AddressModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;

public class AddressPresenter extends BasePresenter<AddressContract.AddressView, BaseView> implements AddressContract.AddressPresenter, AddressContract.UpDateAddressPresenter {
    private static final String TAG = "AddressPresenter";
    /**
     * The model comes from its own getInstance when the presenter is built and is reused by every
     * request.
     */
    private AddressModel mTestModel = AddressModel.getInstance();
    /**
     * Holds the last entity getClubData emitted; it is not cleared before a new request, so a
     * request that completes without emitting shows whatever an earlier one stored.
     */
    private ClubCommdityDetailEntity clubCommdityDetailEntity;
    private ClubCommdityDetailEntity upDateEntity;

    /**
     * Holder class: the JVM initializes it, and so builds the single instance, only on the first
     * getInstance call.
     */
    private static class Inner {
        private static final AddressPresenter instance = new AddressPresenter();
    }

    public static AddressPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(String receiveName, String receivePhone, String receiveAddress, String detailedAddress) {
        // doOnSubscribe passes the disposable to addDisposable as the subscription starts, so the
        // base presenter holds every running request.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(receiveName, receivePhone, receiveAddress, detailedAddress).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<ClubCommdityDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ClubCommdityDetailEntity entity) {
                        // The entity is only stored here; the view is told once, in onComplete,
                        // after the stream has finished.
                        clubCommdityDetailEntity = entity;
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
                        // Both checks matter: the field stays null if nothing was ever emitted,
                        // and the view may have been detached while the request ran.
                        if (clubCommdityDetailEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(clubCommdityDetailEntity);
                        }
                    }
                });
    }

    @Override
    public void getClubUpDateData(String receiveName, String receivePhone, String receiveAddress, String detailedAddress, Integer receiveId) {
        Observable<ClubCommdityDetailEntity> observable;
        try {
            // The model can throw JSONException while building the request, before any observable
            // exists; the error then reaches the view and the method returns without subscribing.
            observable = mTestModel.getClubUpDateData(receiveName, receivePhone, receiveAddress, detailedAddress, receiveId);
        } catch (JSONException e) {
            if (getMvpView() != null) {
                getMvpView().onError(e.getMessage());
            }
            return;
        }
        RxJavaUtil.toSubscribe(observable.doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<ClubCommdityDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ClubCommdityDetailEntity entity) {
                        // Kept in a separate field from clubCommdityDetailEntity, so a create and
                        // an update running together do not overwrite each other's result.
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
                            getMvpView().searchSuccess(upDateEntity);
                        }
                    }
                });
    }
}
