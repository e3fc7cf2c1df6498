/*
 * Runs two requests for notes through XiaoBaiNotesModel: fetching the notes of a course and
 * deleting one note by id. Each request keeps its own result field, fills it in onNext and reports
 * it in onComplete: notes through searchSuccess, deletions through searchDeleteSuccess. Errors
 * from either request go to the same view onError and to the log. The presenter is one shared
 * instance, so both fields outlive single calls.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiNotesContract;
import com.example.xcs_android_med.entity.oldentity.DoHomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonNotes;
import com.example.xcs_android_med.mdoel.oldentitymodel.XiaoBaiNotesModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class XiaoBaiNotesPresenter extends BasePresenter<XiaoBaiNotesContract.XiaoBaiNotesView, BaseView> implements XiaoBaiNotesContract.XiaoBaiNotesPresenter {
    private static final String TAG = "XiaoBaiNotesPresenter";
    private XiaoBaiNotesModel mTestModel = XiaoBaiNotesModel.getInstance();
    /**
     * Result of getClubData only; kept separate from the delete result so neither reply overwrites
     * the other.
     */
    private XiaoBaiLessonNotes xiaoBaiLessonNotes;
    /**
     * Result of getDeleteNote, reported through searchDeleteSuccess.
     */
    private DoHomeWorkEntity doHomeWorkEntity;

    private static class Inner {
        private static final XiaoBaiNotesPresenter instance = new XiaoBaiNotesPresenter();
    }

    public static XiaoBaiNotesPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(String courseId) {
        // Fetches the notes for courseId; the Disposable is registered with addDisposable once the
        // subscription starts.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(courseId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<XiaoBaiLessonNotes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(XiaoBaiLessonNotes entity) {
                        // Only the latest item is kept; the view sees it after completion.
                        xiaoBaiLessonNotes = entity;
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
                        // A completion with no stored notes, or with no attached view, reports
                        // nothing.
                        if (xiaoBaiLessonNotes != null && getMvpView() != null) {
                            getMvpView().searchSuccess(xiaoBaiLessonNotes);
                        }
                    }
                });
    }

    /**
     * Deletes the note with this id and reports the reply's entity to the view; the caller decides
     * whether to reload the notes afterwards.
     */
    public void getDeleteNote(String id) {
        // getDeteteData is the model's delete request for the id.
        RxJavaUtil.toSubscribe(mTestModel.getDeteteData(id).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<DoHomeWorkEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DoHomeWorkEntity entity) {
                        doHomeWorkEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error path as the notes request, so the view cannot tell which
                        // request failed.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Success is reported only after completion and only with a non-null
                        // reply.
                        if (doHomeWorkEntity != null && getMvpView() != null) {
                            getMvpView().searchDeleteSuccess(doHomeWorkEntity);
                        }
                    }
                });
    }
}
