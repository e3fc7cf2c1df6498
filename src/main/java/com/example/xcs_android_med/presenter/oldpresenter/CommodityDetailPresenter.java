/*
 * Fetches one goods item's detail by id from CommodityDetailModel and passes it to the attached
 * view, through one shared presenter instance. The emitted entity waits in a field until
 * onComplete, when searchSuccess receives it if a view is attached; errors go to the view's
 * onError and to the log. The disposable is registered through addDisposable as the subscription
 * starts.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.CommodityDetailContract;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.CommodityDetailModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CommodityDetailPresenter extends BasePresenter<CommodityDetailContract.CommodityDetailView, BaseView> implements CommodityDetailContract.ClubCommodityDetailPresenter {
    private static final String TAG = "CommodityDetailPresenter";
    private CommodityDetailModel mTestModel = CommodityDetailModel.getInstance();
    /**
     * Keeps the last detail emitted; it is not cleared before the next goodsId is requested.
     */
    private ClubCommdityDetailEntity clubCommdityDetailEntity;

    private static class Inner {
        private static final CommodityDetailPresenter instance = new CommodityDetailPresenter();
    }

    public static CommodityDetailPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(Integer goodsId) {
        // goodsId goes to the model unchanged, with no null check here.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(goodsId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<ClubCommdityDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ClubCommdityDetailEntity entity) {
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
                        // A request that completes without emitting shows nothing, or the detail
                        // stored by an earlier call if there was one.
                        if (clubCommdityDetailEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(clubCommdityDetailEntity);
                        }
                    }
                });
    }
}
