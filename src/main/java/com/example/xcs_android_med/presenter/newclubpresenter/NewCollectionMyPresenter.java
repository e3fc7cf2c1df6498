/*
 * Drives four requests on NewCollectionModel: a paged RecentReadingBean load, a paged collection
 * list by user and type, a paged order list by type, and an action over a string of ids and a list
 * of file strings. Each registers its Disposable with addDisposable and stores the bean from
 * onNext in its own field. onComplete then delivers that bean to the matching view callback:
 * searchSuccess, searchCollectSuccess, searchOrderSuccess or searchCollSuccess. The four fields
 * are separate, so concurrent requests do not overwrite each other's results, but each field keeps
 * its value between calls.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.NewCollectionContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;
import com.example.xcs_android_med.entity.newclubbean.NewOrderBean;
import com.example.xcs_android_med.entity.newclubbean.RecentReadingBean;
import com.example.xcs_android_med.mdoel.newclubmodel.NewCollectionModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * The first type argument is the contract's NewRecentReadingView, which receives all four success
 * callbacks and onError through getMvpView().
 */
public class NewCollectionMyPresenter extends BasePresenter<NewCollectionContract.NewRecentReadingView, BaseView> implements NewCollectionContract.NewRecentReadingPresenter {
    private static final String TAG = "PoetryPresenter";

    /**
     * Holder class: the JVM creates instance once, when getInstance first touches Inner.
     */
    private static class Inner {
        private static final NewCollectionMyPresenter instance = new NewCollectionMyPresenter();
    }

    public static NewCollectionMyPresenter getInstance() {
        return Inner.instance;
    }

    private NewCollectionModel mTestModel;
    /**
     * One result field per request, so a collection load finishing during an order load cannot
     * change what searchOrderSuccess receives.
     */
    private RecentReadingBean mPoetryEntity;
    private NewCollectBean newCollectBean;
    private CommentLikeCollBean commentLikeCollBean;
    private NewOrderBean newOrderBean;

    public NewCollectionMyPresenter() {
        mTestModel = NewCollectionModel.getInstance();
    }

    @Override
    public void getClubData(int page) {
        // page goes to the model's getClubData unchanged; the RecentReadingBean reply is held in
        // mPoetryEntity until the stream completes.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(page).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<RecentReadingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RecentReadingBean poetryEntity) {
                        mPoetryEntity = poetryEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onError(e.getMessage());
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The field is not reset before a new page is requested, so a stream that
                        // completes without emitting makes the view receive the previous page
                        // again.
                        if (mPoetryEntity != null) {
                            getMvpView().searchSuccess(mPoetryEntity);
                        }
                    }
                });
    }

    /**
     * Arguments go to the model's getCollectData in the same order, userId, userName, type, page,
     * and the reply is delivered through searchCollectSuccess.
     */
    public void getCollectData(Long userId,String userName,int type,int page) {
        RxJavaUtil.toSubscribe(mTestModel.getCollectData(userId,userName,type,page).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewCollectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewCollectBean juniorEntityData) {
                        newCollectBean = juniorEntityData;
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onError(e.getMessage());
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (newCollectBean != null) {
                            getMvpView().searchCollectSuccess(newCollectBean);
                        }
                    }
                });
    }

    /**
     * type and page are forwarded unchanged to getOrderData; the NewOrderBean reply is kept in
     * newOrderBean and sent to searchOrderSuccess.
     */
    public void getOrderData(int type,int page) {
        RxJavaUtil.toSubscribe(mTestModel.getOrderData(type,page).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewOrderBean juniorEntityData) {
                        newOrderBean = juniorEntityData;
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onError(e.getMessage());
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (newOrderBean != null) {
                            getMvpView().searchOrderSuccess(newOrderBean);
                        }
                    }
                });
    }

    /**
     * Calls the model's getCollData, passing files as a list of strings, unlike the UpLoadBean
     * list in the question-detail presenter's like/collect call; the reply goes to
     * searchCollSuccess.
     */
    public void getCanCelCollData(Long userId, int type, String ids, ArrayList<String> files) {
        RxJavaUtil.toSubscribe(mTestModel.getCollData(userId,type,ids,files).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<CommentLikeCollBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentLikeCollBean juniorEntityData) {
                        commentLikeCollBean = juniorEntityData;
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onError(e.getMessage());
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (commentLikeCollBean != null) {
                            // Delivery happens only after the stream completes, and only if some
                            // call has ever stored a reply in commentLikeCollBean.
                            getMvpView().searchCollSuccess(commentLikeCollBean);
                        }
                    }
                });
    }

}
