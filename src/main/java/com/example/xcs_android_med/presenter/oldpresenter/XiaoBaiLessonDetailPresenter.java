/*
 * Asks the model for one lesson's details and hands the result to the attached view once the
 * request finishes. getClubData passes the six identifiers through to XiaoBaiLessonDetailModel and
 * subscribes to the stream it returns. Items are held in a field until onComplete, and only then
 * go to the view through searchSuccess. Errors go to the view's onError and the log. The presenter
 * is a single lazily created instance, so the stored entity is shared by every call.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiLessonDetailContract;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonDetailEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.XiaoBaiLessonDetailModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class XiaoBaiLessonDetailPresenter extends BasePresenter<XiaoBaiLessonDetailContract.XiaoBaiLessonDetailView, BaseView> implements XiaoBaiLessonDetailContract.XiaoBaiLessonDetailPresenter {
    private static final String TAG = "XiaoBaiLessonDetailPresenter";
    /**
     * Model from its own getInstance, used for every request this presenter makes.
     */
    private XiaoBaiLessonDetailModel mTestModel = XiaoBaiLessonDetailModel.getInstance();
    /**
     * Holds the last emitted entity between onNext and onComplete; it stays null until the first
     * item arrives.
     */
    private XiaoBaiLessonDetailEntity xiaoBaiLessonDetailEntity;

    /**
     * The holder class is loaded only on the first getInstance call, so the one instance is
     * created then and no locking is needed.
     */
    private static class Inner {
        private static final XiaoBaiLessonDetailPresenter instance = new XiaoBaiLessonDetailPresenter();
    }

    public static XiaoBaiLessonDetailPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(String courseId, String sectionId, String type, String chapterId, String orderSn, String goodsId) {
        // doOnSubscribe hands each subscription's Disposable to addDisposable from BasePresenter
        // before any item arrives.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(courseId, sectionId, type, chapterId, orderSn, goodsId).doOnSubscribe(disposable -> addDisposable(disposable)))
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
                        // The view may be detached when a late reply arrives, so it is checked
                        // before each use; the log line runs either way.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // If the stream completes without emitting while the field is still null,
                        // the view is not called.
                        if (xiaoBaiLessonDetailEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(xiaoBaiLessonDetailEntity);
                        }
                    }
                });
    }
}
