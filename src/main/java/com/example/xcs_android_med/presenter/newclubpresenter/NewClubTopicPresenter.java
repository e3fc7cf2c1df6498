/*
 * Fetches the club topic list for a given type through NewClubTopicModel and reports it to the
 * NewClubTopicContract view. getClubData registers the request's Disposable with addDisposable and
 * keeps the emitted NewClubTopicBean in mPoetryEntity during onNext. It calls searchSuccess from
 * onComplete once the stream has finished, and a failed request goes instead to the view's onError
 * with the exception message and to the log.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubTopicContract;
import com.example.xcs_android_med.entity.newclubbean.NewClubTopicBean;
import com.example.xcs_android_med.mdoel.newclubmodel.NewClubTopicModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewClubTopicPresenter extends BasePresenter<NewClubTopicContract.NewClubTopicView, BaseView> implements NewClubTopicContract.NewClubTopicPresenter {
    private static final String TAG = "PoetryPresenter";

    /**
     * Holder class: instance is created once, the first time getInstance reads Inner.instance.
     */
    private static class Inner {
        private static final NewClubTopicPresenter instance = new NewClubTopicPresenter();
    }

    public static NewClubTopicPresenter getInstance() {
        return Inner.instance;
    }

    private NewClubTopicModel mTestModel;
    /**
     * The last bean received. It stays on the shared instance and is not reset between calls, so
     * onComplete can resend an earlier result if a later stream ends without emitting.
     */
    private NewClubTopicBean mPoetryEntity;

    public NewClubTopicPresenter() {
        mTestModel = NewClubTopicModel.getInstance();
    }

    @Override
    public void getClubData(int type) {
        // type goes to the model unchanged, with no range check in the presenter; the Observer's
        // onSubscribe stays empty because doOnSubscribe already passed the Disposable to
        // addDisposable.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(type).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewClubTopicBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewClubTopicBean poetryEntity) {
                        mPoetryEntity = poetryEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onError(e.getMessage());
                        Log.d(TAG, "onError: "+e.getMessage());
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
