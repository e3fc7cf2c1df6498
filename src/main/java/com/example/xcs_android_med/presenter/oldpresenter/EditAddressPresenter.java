/*
 * Fetches the user's address data with no arguments and passes the resulting EditAddressEntity to
 * the view. The one shared presenter instance subscribes to EditAddressModel's observable through
 * RxJavaUtil.toSubscribe and registers the Disposable with addDisposable. It stores the emitted
 * entity in a field and reports it from onComplete only when it is non-null. Errors go to the
 * view's onError with the exception message.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.EditAddressContract;
import com.example.xcs_android_med.entity.oldentity.EditAddressEntity;
import com.example.xcs_android_med.entity.oldentity.GaoBean;
import com.example.xcs_android_med.mdoel.oldentitymodel.EditAddressModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 修改地址的数据接口（old）
 */

public class EditAddressPresenter extends BasePresenter<EditAddressContract.EditAddressView, BaseView>
        implements EditAddressContract.EditAddressPresenter {
    private static final String TAG = "PoetryPresenter";
    private EditAddressModel mTestModel = EditAddressModel.getInstance();

    private static class Inner {
        /**
         * Lazily created the first time getInstance triggers loading of Inner, and never replaced
         * afterwards.
         */
        private static final EditAddressPresenter instance = new EditAddressPresenter();

    }

    public static EditAddressPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * Keeps the last emitted address response. Since the instance is shared, this value outlives
     * any one screen.
     */
    private EditAddressEntity mPoetryEntity;
    private GaoBean gaoBean;


    @Override
    public void getClubData() {
        // The model's observable takes no parameters, so repeated calls request the same data
        // again.
        RxJavaUtil.toSubscribe(mTestModel.getClubData()
                .doOnSubscribe(disposable -> addDisposable(disposable))
        ).subscribe(new Observer<EditAddressEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EditAddressEntity duanWenEntity) {
                mPoetryEntity = duanWenEntity;
            }

            @Override
            public void onError(Throwable e) {
                // The view is told about the failure before it is logged, with the same message
                // string in both.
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
