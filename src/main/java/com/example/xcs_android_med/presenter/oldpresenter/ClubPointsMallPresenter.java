/*
 * Loads one page of points-mall data from ClubPointsMallModel and hands it to the attached view,
 * through one shared presenter instance. The emitted entity is kept in a field and delivered to
 * searchSuccess only when the stream completes; errors go to the view's onError and to the log.
 * The disposable is registered through addDisposable as the subscription starts.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.ClubPointsMallContract;
import com.example.xcs_android_med.entity.oldentity.ClubPointsMallEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.ClubPointsMallModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ClubPointsMallPresenter extends BasePresenter<ClubPointsMallContract.ClubPointsMallView, BaseView> implements ClubPointsMallContract.ClubPointsMallPresenter {
    private static final String TAG = "ClubPointsMallPresenter";
    private ClubPointsMallModel mTestModel = ClubPointsMallModel.getInstance();
    /**
     * Not reset between pages, so it holds the last page any request emitted.
     */
    private ClubPointsMallEntity clubPointsMallEntity;

    private static class Inner {
        private static final ClubPointsMallPresenter instance = new ClubPointsMallPresenter();
    }

    public static ClubPointsMallPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(Integer pageIndex) {
        // pageIndex goes to the model as is; a null or out-of-range page is not checked here.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(pageIndex).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<ClubPointsMallEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ClubPointsMallEntity entity) {
                        clubPointsMallEntity = entity;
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
                        // Nothing is shown if no view is attached, or if the stream completes
                        // without emitting and no earlier call stored a page.
                        if (clubPointsMallEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(clubPointsMallEntity);
                        }
                    }
                });
    }
}
