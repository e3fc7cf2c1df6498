/*
 * Submits a feedback entry made of a numeric type, text content, a list of uploaded pictures and
 * contact info, then reports the server's YesOrNoAddIntegralEntity reply to the view. The one
 * shared presenter passes these four values unchanged to FeedBackModel and subscribes via
 * RxJavaUtil.toSubscribe. It registers the Disposable with addDisposable. The reply is stored in a
 * field and delivered through searchSuccess when the stream completes. Failures are delivered
 * through onError.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.FeedBackContract;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.FeedBackModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 提交问题反馈页面的数据接口（old）
 */
public class FeedBackPresenter extends BasePresenter<FeedBackContract.FeedBackView, BaseView>
        implements FeedBackContract.FeedBackPresenter {
    private static final String TAG = "PoetryPresenter";
    private FeedBackModel mTestModel = FeedBackModel.getInstance();

    private static class Inner {
        /**
         * Holder-class singleton, built once on the first getInstance call.
         */
        private static final FeedBackPresenter instance = new FeedBackPresenter();

    }

    public static FeedBackPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * The reply from the last submission. It is read in onComplete and stays set after that.
     */
    private YesOrNoAddIntegralEntity mPoetryEntity;

    @Override
    public void getClubData(int type, String content, List<UpLoadBean> pic_urls, String contact) {
        // pic_urls is passed to the model as given. How an empty list or null is handled depends
        // on FeedBackModel.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(type, content, pic_urls, contact)
                .doOnSubscribe(disposable -> addDisposable(disposable))
        ).subscribe(new Observer<YesOrNoAddIntegralEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(YesOrNoAddIntegralEntity duanWenEntity) {
                mPoetryEntity = duanWenEntity;
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                // A submission whose stream completes without emitting leaves the view without a
                // success call, unless an earlier reply is still stored.
                if (mPoetryEntity != null) {
                    getMvpView().searchSuccess(mPoetryEntity);
                }
            }
        });
    }

}
