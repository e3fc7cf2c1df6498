/*
 * Loads a homework assignment by work id for the view and submits a list of answers for a work id.
 * Both requests go through DoHomeWorkModel. Their subscriptions are registered with addDisposable,
 * and errors go to the view's onError. The two methods write the same mPoetryEntity field. Because
 * the presenter is a shared singleton, a later getClubData completion that received no emission
 * may send the view whatever the last request left there.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.DoHomeWorkContract;
import com.example.xcs_android_med.entity.oldentity.AnswerEntity;
import com.example.xcs_android_med.entity.oldentity.DoHomeWorkEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.DoHomeWorkModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 做作业的数据接口
 */

public class DoHomeWorkPresenter extends BasePresenter<DoHomeWorkContract.DoHomeWorkView, BaseView>
        implements DoHomeWorkContract.DoHomeWorkPresenter {
    private static final String TAG = "PoetryPresenter";
    private DoHomeWorkModel mTestModel = DoHomeWorkModel.getInstance();

    private static class Inner {
        /**
         * Created once, when getInstance first loads Inner, so all screens share this presenter
         * and its entity field.
         */
        private static final DoHomeWorkPresenter instance = new DoHomeWorkPresenter();

    }

    public static DoHomeWorkPresenter getInstance() {
        return Inner.instance;
    }

    private DoHomeWorkEntity mPoetryEntity;

    @Override
    public void getClubData(String mWorkId) {
        // The work id is passed to the model's getClubData. The emitted DoHomeWorkEntity is stored
        // and then sent to the view's searchSuccess on completion.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(mWorkId)
                .doOnSubscribe(disposable -> addDisposable(disposable))
        ).subscribe(new Observer<DoHomeWorkEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DoHomeWorkEntity duanWenEntity) {
                mPoetryEntity = duanWenEntity;
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onError(e.getMessage());
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                if (mPoetryEntity != null) {
                    getMvpView().searchSuccess(mPoetryEntity);
                }
            }
        });
    }

    /**
     * Sends the answer list with its work id through the model's getSubmitData. The submit
     * response overwrites the same field that getClubData uses.
     */
    public void submitAnswer(String work_id, ArrayList<AnswerEntity> homeworkQuestionAnswers) {
        RxJavaUtil.toSubscribe(mTestModel.getSubmitData(work_id, homeworkQuestionAnswers)
                .doOnSubscribe(disposable -> addDisposable(disposable))
        ).subscribe(new Observer<DoHomeWorkEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DoHomeWorkEntity duanWenEntity) {
                mPoetryEntity = duanWenEntity;
            }

            @Override
            public void onError(Throwable e) {
                // A failed submit reaches the view through the same onError that loading uses.
                getMvpView().onError(e.getMessage());
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                if (mPoetryEntity != null) {
                }
            }
        });
    }
}
