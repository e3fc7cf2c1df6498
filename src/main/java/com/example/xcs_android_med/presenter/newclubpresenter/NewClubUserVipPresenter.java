/*
 * Runs a single request with no parameters on NewClubUserVipModel and hands the
 * CommentLikeCollBean reply to the view's searchCommentsSuccess. The request's Disposable is
 * registered through addDisposable, onNext stores the reply in mPoetryEntity, and onComplete
 * delivers it only when both the reply and getMvpView() are non-null. A failure goes to the view's
 * onError with the exception message and is logged.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubUserVipContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.mdoel.newclubmodel.NewClubUserVipModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewClubUserVipPresenter extends BasePresenter<NewClubUserVipContract.NewClubUserVipView, BaseView> implements NewClubUserVipContract.NewClubUserVipPresenter {
    private static final String TAG = "PoetryPresenter";

    /**
     * Holder class: instance is created once, on first access through getInstance.
     */
    private static class Inner {
        private static final NewClubUserVipPresenter instance = new NewClubUserVipPresenter();
    }

    public static NewClubUserVipPresenter getInstance() {
        return Inner.instance;
    }

    private NewClubUserVipModel mTestModel;
    /**
     * Last reply received; it persists on the shared instance across calls and is never cleared
     * here.
     */
    private CommentLikeCollBean mPoetryEntity;

    public NewClubUserVipPresenter() {
        mTestModel = NewClubUserVipModel.getInstance();
    }

    @Override
    public void getClubData() {
        // Each call subscribes to a new stream from the model. Overlapping calls both write
        // mPoetryEntity, so each onComplete sends whatever value was stored last.
        RxJavaUtil.toSubscribe(mTestModel.getClubData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<CommentLikeCollBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentLikeCollBean poetryEntity) {
                        mPoetryEntity = poetryEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onError(e.getMessage());
                        Log.d(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mPoetryEntity != null && getMvpView() != null) {
                            getMvpView().searchCommentsSuccess(mPoetryEntity);
                        }
                    }
                });
    }
}
