/*
 * Fetches follow and fan lists and sends a follow request for an MVP view, each through a stream
 * from the MyFollowModel singleton. Each method registers its subscription with the base presenter
 * and keeps the stream's item in its own field in onNext. In onComplete it hands that item to the
 * view when it is non-null. Failures go to the view's onError and are also written to the debug
 * log. getClubData and getFansData take the same type and user_id pair but report through separate
 * view callbacks.
 */
package com.example.xcs_android_med.view.my.mvp.p;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.net.RxJavaUtil;
import com.example.xcs_android_med.view.my.mvp.b.MyFansBean;
import com.example.xcs_android_med.view.my.mvp.b.MyFollowBean;
import com.example.xcs_android_med.view.my.mvp.c.MyFollowContract;
import com.example.xcs_android_med.view.my.mvp.m.MyFollowModel;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

public class MyFollowPresenter extends BasePresenter<MyFollowContract.MyFollowView, BaseView> implements MyFollowContract.MyFollowPresenter {
    private static final String TAG = "PoetryPresenter";
    private MyFollowModel mTestModel;

    /**
     * 初始化需要的model层
     */
    public MyFollowPresenter() {
        // Every request in this presenter comes from this model instance, taken from the model's
        // own singleton.
        mTestModel = MyFollowModel.getInstance();
    }


    /**
     * 创建单例对象
     */
    private static class Inner {
        /**
         * Created by the JVM on the first getInstance call; class initialization guarantees it
         * happens once.
         */
        private static final MyFollowPresenter instance = new MyFollowPresenter();
    }

    /**
     * 获取单例对象
     *
     * @return 返回一个static单例对象
     */
    public static MyFollowPresenter getInstance() {
        // Returns the shared instance; presenters built with the public constructor do not share
        // its fields.
        return Inner.instance;
    }
    //===========================================华丽的分割线===============================================

    private MyFollowBean myFollowBean;

    @Override
    public void getClubData(int type, String user_id) {
        // Fetches the follow list for type and user_id; it reaches the view through searchSuccess
        // only once the stream completes.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(
               type,user_id
        ).doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.disposables.Disposable disposable) throws Exception
            {
                addDisposable(disposable);
            }

        })).subscribe(new Observer<MyFollowBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(MyFollowBean moneyBean) {
                // Each item overwrites the field, so only the last reaches the view; the value
                // also stays across calls.
                myFollowBean = moneyBean;

            }

            @Override
            public void onError(Throwable e) {
                // The view gets the message first, then the same text is logged; a Throwable
                // without a message gives null to the view and the word null in the log.
                getMvpView().onError(e.getMessage());
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                if (myFollowBean != null) {
                    getMvpView().searchSuccess(myFollowBean);
                }
            }
        });

    }

    /**
     * Holds the last fan list between onNext and onComplete of getFansData.
     */
    private MyFansBean myFansBean;

    /**
     * Same parameters as getClubData, but uses the model's getFansData and reports through
     * searchFansSuccess.
     */
    public void getFansData(int type, String user_id) {
        RxJavaUtil.toSubscribe(mTestModel.getFansData(
                type,user_id
        ).doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.disposables.Disposable disposable) throws Exception
            {
                addDisposable(disposable);
            }

        })).subscribe(new Observer<MyFansBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(MyFansBean moneyBean) {
                myFansBean = moneyBean;

            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                if (myFansBean != null) {
                    getMvpView().searchFansSuccess(myFansBean);
                }
            }
        });

    }
    /**
     * Written only by getAttend.
     */
    private CommentLikeCollBean commentLikeCollBean;

    /**
     * Sends the boxed status to the model's getNewFollowData and reports the CommentLikeCollBean
     * reply through searchCommentLikeCollSuccess.
     */
    public void getAttend(Long status) {
        RxJavaUtil.toSubscribe(mTestModel.getNewFollowData(
                status
        ).doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.disposables.Disposable disposable) throws Exception
            {
                addDisposable(disposable);
            }

        })).subscribe(new Observer<CommentLikeCollBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(CommentLikeCollBean moneyBean) {
                commentLikeCollBean = moneyBean;

            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                if (commentLikeCollBean != null) {
                    getMvpView().searchCommentLikeCollSuccess(commentLikeCollBean);
                }
            }
        });

    }


}
