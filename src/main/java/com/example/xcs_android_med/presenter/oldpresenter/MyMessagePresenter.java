/*
 * Fetches the user's message list from MyMessageModel and hands it to the attached view, through
 * one shared presenter instance. The emitted entity is kept in a field and passed to searchSuccess
 * only when the stream completes and a view is attached; errors go to the view's onError and to
 * the log. The disposable is registered through addDisposable as the subscription starts.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.MyMessageContract;
import com.example.xcs_android_med.entity.oldentity.MyMessageEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.MyMessageModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyMessagePresenter extends BasePresenter<MyMessageContract.MyMessageView, BaseView> implements MyMessageContract.MyMessagePresenter {
    private static final String TAG = "MyMessagePresenter";
    private MyMessageModel mTestModel = MyMessageModel.getInstance();
    /**
     * Kept between calls, so a later request that completes without emitting shows the list an
     * earlier flag produced.
     */
    private MyMessageEntity myMessageEntity;

    private static class Inner {
        private static final MyMessagePresenter instance = new MyMessagePresenter();
    }

    public static MyMessagePresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(Integer flag) {
        // flag goes to the model unchanged; this class gives it no meaning and does not check it
        // for null.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(flag).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<MyMessageEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MyMessageEntity entity) {
                        myMessageEntity = entity;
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
                        if (myMessageEntity != null && getMvpView() != null) {
                            // The view is told once per finished request, not once per emission.
                            getMvpView().searchSuccess(myMessageEntity);
                        }
                    }
                });
    }
}
