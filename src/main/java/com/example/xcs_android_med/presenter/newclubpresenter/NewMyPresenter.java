/*
 * Requests club data for a page number, type and nickname through NewMyModel and passes the result
 * to the bound view. The subscription's Disposable goes to addDisposable as the stream is
 * subscribed. onNext only stores the bean, and onComplete hands it to searchSuccess when a view is
 * bound. Errors reach the view's onError and the debug log.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.NewMyContract;
import com.example.xcs_android_med.entity.newclubbean.NewMyBean;
import com.example.xcs_android_med.mdoel.newclubmodel.NewMyModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 *我的页面
 */
public class NewMyPresenter extends BasePresenter<NewMyContract.NewMyView, BaseView> implements NewMyContract.NewMyPresenter {

    private static final String TAG = "PoetryPresenter";
    private NewMyModel mTestModel = NewMyModel.getInstance();
    private NewMyBean mPoetryEntity;

    // 静态内部类单例
    public static NewMyPresenter getInstance() {
        // Returns the single instance held by Inner, which the JVM creates on the first call.
        return Inner.instance;
    }

    private static class Inner {
        private static final NewMyPresenter instance = new NewMyPresenter();
    }

    /**
     * All three arguments reach the model's getClubData unchanged.
     */
    @Override
    public void getClubData(int pageNum, int type, String nickName) {
        RxJavaUtil.toSubscribe(mTestModel.getClubData(pageNum, type, nickName).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        })).subscribe(new Observer<NewMyBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(NewMyBean newMyBean) {
                // Kept until onComplete, so if the stream emits several beans only the last
                // reaches searchSuccess; the field is not cleared after delivery.
                mPoetryEntity = newMyBean;
            }

            @Override
            public void onError(Throwable throwable) {
                getMvpView().onError(throwable.getMessage());
                Log.d(TAG, "onError: " + throwable.getMessage());
            }

            @Override
            public void onComplete() {
                // Skips delivery when nothing has been stored or getMvpView returns null at
                // completion time.
                if (mPoetryEntity != null && getMvpView() != null) {
                    getMvpView().searchSuccess(mPoetryEntity);
                }
            }
        });
    }
}
