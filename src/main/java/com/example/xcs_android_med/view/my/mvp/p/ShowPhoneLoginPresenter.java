/*
 * Fetches a ShowLoginBean from the ShowPhoneLoginModel singleton and hands it to an MVP view.
 * getClubData registers the subscription with the base presenter and keeps the emitted item in a
 * field. In onComplete it calls searchSuccess only when that field is non-null. Errors go to the
 * view's onError and to the debug log.
 */
package com.example.xcs_android_med.view.my.mvp.p;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.net.RxJavaUtil;
import com.example.xcs_android_med.view.my.mvp.b.ShowLoginBean;
import com.example.xcs_android_med.view.my.mvp.c.ShowPhoneLoginContract;
import com.example.xcs_android_med.view.my.mvp.m.ShowPhoneLoginModel;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

public class ShowPhoneLoginPresenter extends BasePresenter<ShowPhoneLoginContract.ShowPhoneLoginView, BaseView> implements ShowPhoneLoginContract.ShowPhoneLoginPresenter {
    private static final String TAG = "PoetryPresenter";
    private ShowPhoneLoginModel mTestModel;

    /**
     * 初始化需要的model层
     */
    public ShowPhoneLoginPresenter() {
        // The single request stream comes from this model instance.
        mTestModel = ShowPhoneLoginModel.getInstance();
    }


    /**
     * 创建单例对象
     */
    private static class Inner {
        /**
         * Created on the first getInstance call; class initialization makes this happen once.
         */
        private static final ShowPhoneLoginPresenter instance = new ShowPhoneLoginPresenter();
    }

    /**
     * 获取单例对象
     *
     * @return 返回一个static单例对象
     */
    public static ShowPhoneLoginPresenter getInstance() {
        return Inner.instance;
    }
    //===========================================华丽的分割线===============================================

    private ShowLoginBean heTongBean;


    @Override
    public void getClubData() {
        // Takes no arguments; the result is reported only after the stream completes, never per
        // item.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(
        ).doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.disposables.Disposable disposable) throws Exception
            {
                // Lets the base presenter dispose this request later.
                addDisposable(disposable);
            }

        })).subscribe(new Observer<ShowLoginBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(ShowLoginBean moneyBean) {
                // Only the last item is kept, and it stays in the field across calls.
                heTongBean = moneyBean;

            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());
                // Error text, possibly null, goes to the view and then to the log.
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                // Only a stored item reaches searchSuccess.
                if (heTongBean != null) {
                    getMvpView().searchSuccess(heTongBean);
                }
            }
        });

    }


}
