/*
 * Sends an app type, a system and a version number to SetUpModel and reports the VersionEntity
 * that comes back. onNext caches the item in a field, and onComplete delivers it only if it is
 * non-null and a view is attached. Errors go to the view's onError when a view exists and are
 * logged at debug level.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.SetUpContract;
import com.example.xcs_android_med.entity.oldentity.VersionEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.SetUpModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetUpPresenter extends BasePresenter<SetUpContract.SetUpView, BaseView> implements SetUpContract.SetUpPresenter {
    private static final String TAG = "SetUpPresenter";
    private SetUpModel mTestModel = SetUpModel.getInstance();
    /**
     * Last response received; it persists in this singleton between calls because nothing resets
     * it.
     */
    private VersionEntity versionEntity;

    /**
     * Holder idiom: Inner is initialized once, on the first getInstance() call, so one presenter
     * is shared.
     */
    private static class Inner {
        private static final SetUpPresenter instance = new SetUpPresenter();
    }

    public static SetUpPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(String appType, String system, String versionNumber) {
        // doOnSubscribe registers the subscription's Disposable with BasePresenter's
        // addDisposable.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(appType, system, versionNumber).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<VersionEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VersionEntity entity) {
                        versionEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is looked up when the error arrives, so a detached view is
                        // skipped and only the log is written.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Delivery happens on completion, so the view gets the last item stored.
                        if (versionEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(versionEntity);
                        }
                    }
                });
    }
}
