/*
 * Runs two independent finance requests against FinanceModel and reports each to the attached view
 * through its own callback, using one shared presenter instance. Each request keeps its emitted
 * entity in a separate field and delivers it only in onComplete: getClubData to searchSuccess,
 * getIndexData to searchIndexSuccess. Errors from either go to the same onError callback and to
 * the log, so the view cannot tell which request failed. Each subscription's disposable is
 * registered through addDisposable as it starts.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.FinanceContract;
import com.example.xcs_android_med.entity.oldentity.ConductFinancialTransactionsEntity;
import com.example.xcs_android_med.entity.oldentity.IndexEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.FinanceModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FinancePresenter extends BasePresenter<FinanceContract.FinanceView, BaseView> implements FinanceContract.FinancePresenter {
    private static final String TAG = "FinancePresenter";
    private FinanceModel mTestModel = FinanceModel.getInstance();
    /**
     * Written only by getClubData's observer and never cleared.
     */
    private ConductFinancialTransactionsEntity conductFinancialTransactionsEntity;
    /**
     * Separate from conductFinancialTransactionsEntity, so both requests can run together without
     * one delivering the other's result.
     */
    private IndexEntity indexEntity;

    private static class Inner {
        private static final FinancePresenter instance = new FinancePresenter();
    }

    public static FinancePresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData() {
        // Takes no arguments; the model alone decides what is fetched.
        RxJavaUtil.toSubscribe(mTestModel.getClubData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<ConductFinancialTransactionsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ConductFinancialTransactionsEntity entity) {
                        conductFinancialTransactionsEntity = entity;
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
                        // The null check covers a stream that completes without emitting before
                        // any earlier call stored a value.
                        if (conductFinancialTransactionsEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(conductFinancialTransactionsEntity);
                        }
                    }
                });
    }

    public void getIndexData() {
        // Same steps as getClubData, but with the index request, its own field and the
        // searchIndexSuccess callback.
        RxJavaUtil.toSubscribe(mTestModel.getIndexData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<IndexEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IndexEntity entity) {
                        indexEntity = entity;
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
                        if (indexEntity != null && getMvpView() != null) {
                            // A different view callback from getClubData, so the view can tell
                            // which data arrived.
                            getMvpView().searchIndexSuccess(indexEntity);
                        }
                    }
                });
    }
}
