/*
 * Loads one page of the user's posts for a given review state, and deletes a post by id. Each
 * request goes through MyPostModel's Observable and RxJavaUtil.toSubscribe before it is
 * subscribed. The single shared instance reads getMvpView() once, when the call is made. Its
 * result therefore goes to the view attached at that moment, even if another view attaches later.
 * Unlike the other presenters in this package, results go to the view in onNext and nothing is
 * cached in fields.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.MyPostContract;
import com.example.xcs_android_med.entity.oldentity.DeletePostEntity;
import com.example.xcs_android_med.entity.oldentity.MyPostEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.MyPostModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The user's posts by review state (0 under review, 1 passed, 2 rejected) and their deletion.
 * MyPostActivity's three tabs share this presenter, so each answer goes to the view that asked.
 */
public class MyPostPresenter extends BasePresenter<MyPostContract.MyPostView, BaseView> implements MyPostContract.MyPostPresenter {
    private static final String TAG = "MyPostPresenter";
    private MyPostModel mTestModel = MyPostModel.getInstance();

    /**
     * Holder idiom: the JVM initializes Inner once, on the first getInstance() call, so every
     * caller shares one presenter without locking.
     */
    private static class Inner {
        private static final MyPostPresenter instance = new MyPostPresenter();
    }

    public static MyPostPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(Integer isReviewed, Integer pageIndex) {
        // The view is read before subscribing and used with no null check, so a view must be
        // attached when this is called.
        MyPostContract.MyPostView view = getMvpView();
        // doOnSubscribe hands the subscription's Disposable to BasePresenter's addDisposable,
        // which is why onSubscribe below is left empty.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(isReviewed, pageIndex).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<MyPostEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MyPostEntity entity) {
                        // isReviewed is unboxed here, so it must be non-null. 0 goes to
                        // searchSuccess, 1 to searchEdSuccess, and any other value, such as 2 or
                        // 7, to searchRjSuccess.
                        if (isReviewed == 0) {
                            view.searchSuccess(entity);
                        } else if (isReviewed == 1) {
                            view.searchEdSuccess(entity);
                        } else {
                            view.searchRjSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() can be null for an exception built without a message, and
                        // that null is passed to the view unchanged.
                        view.onError(e.getMessage());
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getDeleteData(Integer subjectId) {
        MyPostContract.MyPostView view = getMvpView();
        RxJavaUtil.toSubscribe(mTestModel.getDeleteData(subjectId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<DeletePostEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DeletePostEntity entity) {
                        view.searchDeleteSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
