/*
 * Saves a note for a section and updates an existing note by id, both through RemmberNotesModel.
 * Each stream stores its item in its own field during onNext. Only onComplete passes that field to
 * the view, and only if it is non-null and a view is attached at that point. Both requests end in
 * the same searchSuccess callback with the same entity type, and errors go to the view's onError
 * and the debug log. As a singleton, the presenter keeps both cached entities across screens and
 * calls.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.RemmberNotesContract;
import com.example.xcs_android_med.entity.oldentity.RemmberNotesEntity;
import com.example.xcs_android_med.mdoel.oldentitymodel.RemmberNotesModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RemmberNotesPresenter extends BasePresenter<RemmberNotesContract.RemmberNotesView, BaseView> implements RemmberNotesContract.RemmberNotesPresenter {
    private static final String TAG = "RemmberNotesPresenter";
    private RemmberNotesModel mTestModel = RemmberNotesModel.getInstance();
    /**
     * Last result from getClubData; it is never cleared here.
     */
    private RemmberNotesEntity remmberNotesEntity;
    /**
     * Last result from upNotes, kept apart from the save result so an update cannot replace it
     * mid-flight.
     */
    private RemmberNotesEntity upDateEntity;

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance() call, with no
     * explicit locking.
     */
    private static class Inner {
        private static final RemmberNotesPresenter instance = new RemmberNotesPresenter();
    }

    public static RemmberNotesPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * Sends sectionId and noteContent to the model's getClubData and reports the stored entity on
     * completion.
     */
    @Override
    public void getClubData(String sectionId, String noteContent) {
        // doOnSubscribe gives the Disposable to BasePresenter's addDisposable, which leaves
        // onSubscribe empty.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(sectionId, noteContent).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<RemmberNotesEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RemmberNotesEntity entity) {
                        remmberNotesEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is checked at callback time because it may have detached while
                        // the request was running.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (remmberNotesEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(remmberNotesEntity);
                        }
                    }
                });
    }

    /**
     * Sends noteId and noteContent to getUpDateNotesData and reports through searchSuccess, the
     * same method getClubData uses.
     */
    public void upNotes(String noteId, String noteContent) {
        RxJavaUtil.toSubscribe(mTestModel.getUpDateNotesData(noteId, noteContent).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<RemmberNotesEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RemmberNotesEntity entity) {
                        upDateEntity = entity;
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
                        // The entity is passed on only after the stream completes; a stream that
                        // errors never reaches this point.
                        if (upDateEntity != null && getMvpView() != null) {
                            getMvpView().searchSuccess(upDateEntity);
                        }
                    }
                });
    }
}
