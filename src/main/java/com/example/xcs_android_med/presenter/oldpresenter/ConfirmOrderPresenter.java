/*
 * Sends an order confirmation built from quantity, goods id, address id, coupon id and type, and
 * returns the resulting ClubCommdityDetailEntity to the view. The one shared instance asks
 * ConfirmOrderModel for an observable and registers the subscription through addDisposable. It
 * stores the emitted entity in a field. When the stream completes, that entity goes to the view's
 * searchSuccess if it is non-null. Any error goes to the view's onError instead.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.ClubConfirmContract;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.ConfirmOrderModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;

public class ConfirmOrderPresenter extends BasePresenter<ClubConfirmContract.ClubConfirmView, BaseView>
        implements ClubConfirmContract.ClubConfirmPresenter {
    private static final String TAG = "PoetryPresenter";
    private ConfirmOrderModel mTestModel = ConfirmOrderModel.getInstance();

    private static class Inner {
        /**
         * Created once, lazily, when getInstance first loads the holder class Inner. The result
         * field below is therefore shared by every screen that uses this presenter.
         */
        private static final ConfirmOrderPresenter instance = new ConfirmOrderPresenter();

    }

    public static ConfirmOrderPresenter getInstance() {
        return Inner.instance;
    }

    private ClubCommdityDetailEntity mPoetryEntity;

    @Override
    public void getClubData(Integer quantity, Integer goodsId, Integer addressId, Integer couponId, Integer type) throws JSONException {
        RxJavaUtil.toSubscribe(mTestModel.getClubData(quantity, goodsId, addressId, couponId, type)
                .doOnSubscribe(disposable -> addDisposable(disposable))
        ).subscribe(new Observer<ClubCommdityDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ClubCommdityDetailEntity duanWenEntity) {
                mPoetryEntity = duanWenEntity;
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage() can be null, and the view receives it unchanged. The log
                // line shows it as "null".
                getMvpView().onError(e.getMessage());
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                // The view hears nothing on success if the stream completed without emitting and
                // no earlier call has set the field.
                if (mPoetryEntity != null) {
                    getMvpView().searchSuccess(mPoetryEntity);
                }
            }
        });
    }

}
