/*
 * Reads and updates personal profile data for an MVP view using streams from the
 * MyPersonalInformationModel singleton. getClubData loads a PersonalInfomationBean and reports it
 * through searchSuccess. getUpData sends eight profile fields and reports the CommentLikeCollBean
 * reply through searchUpDataSuccess. Both register their subscription with the base presenter,
 * store the item in onNext, and pass it on in onComplete only when non-null. Errors go to the view
 * and to the debug log.
 */
package com.example.xcs_android_med.view.my.mvp.p;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.net.RxJavaUtil;
import com.example.xcs_android_med.view.my.mvp.b.PersonalInfomationBean;
import com.example.xcs_android_med.view.my.mvp.c.MyPersonalInformationContract;
import com.example.xcs_android_med.view.my.mvp.m.MyPersonalInformationModel;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

public class MyPersonalInformationPresenter extends BasePresenter<MyPersonalInformationContract.MyPersonalInformationView, BaseView> implements MyPersonalInformationContract.MyPersonalInformationPresenter {
    private static final String TAG = "PoetryPresenter";
    private MyPersonalInformationModel mTestModel;

    /**
     * 初始化需要的model层
     */
    public MyPersonalInformationPresenter() {
        // Both requests come from this model instance, taken from the model's singleton.
        mTestModel = MyPersonalInformationModel.getInstance();
    }


    /**
     * 创建单例对象
     */
    private static class Inner {
        /**
         * Built by the JVM when getInstance first runs, and only once.
         */
        private static final MyPersonalInformationPresenter instance = new MyPersonalInformationPresenter();
    }

    /**
     * 获取单例对象
     *
     * @return 返回一个static单例对象
     */
    public static MyPersonalInformationPresenter getInstance() {
        return Inner.instance;
    }
    //===========================================华丽的分割线===============================================

    private PersonalInfomationBean myFollowBean;

    @Override
    public void getClubData() {
        // Loads the profile with no arguments; the view receives it through searchSuccess after
        // completion.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(
        ).doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.disposables.Disposable disposable) throws Exception
            {
                addDisposable(disposable);
            }

        })).subscribe(new Observer<PersonalInfomationBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(PersonalInfomationBean moneyBean) {
                // Only the last item survives; the field keeps it across calls.
                myFollowBean = moneyBean;

            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());
                // Reports the error text to the view first, then logs it; the text may be null.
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
     * Written only by getUpData.
     */
    private CommentLikeCollBean commentLikeCollBean;

    /**
     * Hands all eight values to the model's getUpData in the same order without checking them; sex
     * is the only int.
     */
    public void getUpData(String name, String id_card_pos, int sex, String age, String company_oame, String education, String skill_status, String addr) {
        RxJavaUtil.toSubscribe(mTestModel.getUpData(
                name,id_card_pos,sex,age,company_oame,education,skill_status,addr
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
                    // Reached only after a successful completion with at least one item received
                    // in this call or an earlier one, since the field is not cleared.
                    getMvpView().searchUpDataSuccess(commentLikeCollBean);
                }
            }
        });

    }


}
