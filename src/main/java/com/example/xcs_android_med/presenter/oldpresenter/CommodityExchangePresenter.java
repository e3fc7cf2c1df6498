/*
 * Fetches the detail of one club commodity by goods id and hands it to the attached view. Every
 * caller shares one presenter instance. It takes the observable from CommodityExchangeModel, wraps
 * it with RxJavaUtil.toSubscribe, and keeps the emitted entity in a field until the stream ends.
 * Success is reported only from onComplete, so a stream that completes without emitting makes no
 * success call. Errors go to the view's onError with the throwable's message.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.CommodityExchangeContract;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.CommodityExchangeModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 俱乐部商品详情的数据接口（old）
 */
public class CommodityExchangePresenter extends BasePresenter<CommodityExchangeContract.ClubCommodityExchangeView, BaseView>
        implements CommodityExchangeContract.ClubCommodityExchangePresenter {
    private static final String TAG = "PoetryPresenter";
    private CommodityExchangeModel mTestModel = CommodityExchangeModel.getInstance();

    private static class Inner {
        /**
         * Built when Inner is first loaded, which is the first getInstance call. The JVM's class
         * initialization makes this happen once, so every caller gets the same presenter and
         * shares its fields.
         */
        private static final CommodityExchangePresenter instance = new CommodityExchangePresenter();

    }

    public static CommodityExchangePresenter getInstance() {
        return Inner.instance;
    }

    /**
     * Filled by onNext and read in onComplete, so the view is notified only after the whole
     * response has arrived.
     */
    private ClubCommdityDetailEntity mPoetryEntity;

    @Override
    public void getClubData(Integer goodsId) {
        // doOnSubscribe runs as the subscription starts, so the Disposable reaches BasePresenter's
        // addDisposable before any result arrives.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(goodsId)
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
                getMvpView().onError(e.getMessage());
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                if (mPoetryEntity != null) {
                    getMvpView().searchSuccess(mPoetryEntity);
                }
            }
        });
    }
}
