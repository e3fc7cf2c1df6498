/*
 * Singleton presenter that loads lesson detail and a course's music list from OpenMusicModel. Both
 * methods wrap the model's Observable with RxJavaUtil.toSubscribe, registering the subscription
 * through addDisposable. They cache the emitted entity and, on completion, send it to
 * searchSuccess or searchMusicListSuccess if a view is attached. Errors go to the view's onError
 * and the log.
 */
package com.example.xcs_android_med.presenter.newclubpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.newclubcontracts.OpenMusicContract;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonDetailEntity;
import com.example.xcs_android_med.mdoel.newclubmodel.OpenMusicModel;
import com.example.xcs_android_med.net.RxJavaUtil;
import com.example.xcs_android_med.view.learningcenter.bean.NewMusicListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OpenMusicPresenter extends BasePresenter<OpenMusicContract.OpenMusicView, BaseView> implements OpenMusicContract.OpenMusicPresenter {
    private static final String TAG = "OpenMusicPresenter";
    private OpenMusicModel mTestModel = OpenMusicModel.getInstance();
    /**
     * Last lesson-detail and music-list results. Both persist across calls because the presenter
     * is a shared singleton.
     */
    private XiaoBaiLessonDetailEntity xiaoBaiLessonDetailEntity;
    private NewMusicListBean newMusicListBean;

    /**
     * One shared instance, created when getInstance first loads Inner.
     */
    private static class Inner {
        private static final OpenMusicPresenter instance = new OpenMusicPresenter();
    }

    public static OpenMusicPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(String courseId, String sectionId, String pageSize, String currentPageIndex, String clickSectionName, String patentId) {
        // All six parameters, including page size and page index, are Strings and pass unchanged
        // to the model; no numeric parsing happens here.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(courseId, sectionId, pageSize, currentPageIndex, clickSectionName, patentId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<XiaoBaiLessonDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(XiaoBaiLessonDetailEntity entity) {
                        xiaoBaiLessonDetailEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            // The view is optional; with none attached the error message is only
                            // logged, and a null message logs as "onError: null".
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Success is reported only from onComplete and only for a non-null entity,
                        // so an errored request never calls searchSuccess.
                        if (xiaoBaiLessonDetailEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(xiaoBaiLessonDetailEntity);
                        }
                    }
                });
    }

    public void getMusicList(String courseId) {
        // courseId is the sole input; the resulting NewMusicListBean replaces any list cached from
        // an earlier course.
        RxJavaUtil.toSubscribe(mTestModel.getMusicListData(courseId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<NewMusicListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewMusicListBean entity) {
                        newMusicListBean = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (newMusicListBean != null && getMvpView() != null) {
                            getMvpView().searchMusicListSuccess(newMusicListBean);
                        }
                    }
                });
    }
}
