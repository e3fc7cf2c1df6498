/*
 * Loads paged collection and order lists from MyCollectionModel and gives each to the attached
 * view, through one shared presenter instance. getClubData and getMyOrder each keep the emitted
 * entity in their own field until onComplete, then call searchSuccess or MyOrderSuccess if a view
 * is attached. Errors from both go to the same onError callback and to the log. Each disposable is
 * registered through addDisposable as the subscription starts.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.MyCollectionContract;
import com.example.xcs_android_med.entity.oldentity.MyCollectionEntity;
import com.example.xcs_android_med.entity.oldentity.MyOrderEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.MyCollectionModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyCollectionPresenter extends BasePresenter<MyCollectionContract.MyCollectionView, BaseView> implements MyCollectionContract.MyCollectionPresenter {
    private static final String TAG = "MyCollectionPresenter";
    private MyCollectionModel mTestModel = MyCollectionModel.getInstance();
    /**
     * Last collection page emitted; not cleared before the next page is requested.
     */
    private MyCollectionEntity myCollectionEntity;
    /**
     * Last order page emitted, kept apart from the collection page, so both lists can load at
     * once.
     */
    private MyOrderEntity myOrderEntity;

    private static class Inner {
        private static final MyCollectionPresenter instance = new MyCollectionPresenter();
    }

    public static MyCollectionPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(Integer pageIndex) {
        // pageIndex goes to the model unchanged; a null or out-of-range page is not checked here.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(pageIndex).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<MyCollectionEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MyCollectionEntity entity) {
                        myCollectionEntity = entity;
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
                        // Nothing is shown when no view is attached, or when no page has ever been
                        // emitted.
                        if (myCollectionEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(myCollectionEntity);
                        }
                    }
                });
    }

    @Override
    public void getMyOrder(Integer pageIndex) {
        // Same steps as getClubData, with the order request, its own field and the MyOrderSuccess
        // callback.
        RxJavaUtil.toSubscribe(mTestModel.getMyOrder(pageIndex).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<MyOrderEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MyOrderEntity entity) {
                        myOrderEntity = entity;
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
                        if (myOrderEntity != null && getMvpView() != null) {
                            // Order pages have their own view callback, so the view can tell the
                            // two lists apart.
                            getMvpView().MyOrderSuccess(myOrderEntity);
                        }
                    }
                });
    }
}
