/*
 * Runs three group requests against GroupListModel for the attached view, through one shared
 * presenter instance. getClubData and getGroupInfoData each keep the emitted bean in a field and
 * deliver it in onComplete, to searchSuccess and searchGroupSuccess. getNoticeData instead passes
 * each emission straight to searchNoticeSuccess in onNext and keeps nothing. All three register
 * their disposable through addDisposable as they start and report errors to the view's onError.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.GroupListContract;
import com.example.xcs_android_med.entity.oldentity.GroupListBean;
import com.example.xcs_android_med.entity.newclubbean.GroupNoticeBean;
import com.example.xcs_android_med.entity.oldentity.GroupNumberBean;
import com.example.xcs_android_med.mdoel.oldentitymodel.GroupListModel;
import com.example.xcs_android_med.net.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GroupListPresenter extends BasePresenter<GroupListContract.GroupListView, BaseView> implements GroupListContract.GroupListPresenter {
    private static final String TAG = "GroupListPresenter";
    private GroupListModel mTestModel = GroupListModel.getInstance();
    /**
     * Stored by getClubData's observer and kept between calls, whatever flag was used.
     */
    private GroupListBean groupListBean;
    /**
     * Stored by getGroupInfoData's observer; not cleared when a different groupId is asked for.
     */
    private GroupNumberBean groupNumberBean;

    private static class Inner {
        private static final GroupListPresenter instance = new GroupListPresenter();
    }

    public static GroupListPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData(int flag) {
        // flag goes to the model unchanged; this class gives it no meaning.
        RxJavaUtil.toSubscribe(mTestModel.getClubData(flag).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<GroupListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GroupListBean entity) {
                        groupListBean = entity;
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
                        // A stream that completes without emitting shows the list from an earlier
                        // call, or nothing if there was none.
                        if (groupListBean != null && getMvpView() != null) {
                            getMvpView().searchSuccess(groupListBean);
                        }
                    }
                });
    }

    public void getGroupInfoData(String groupId, int flag) {
        // groupId and flag both go to the model unchanged; an empty or null groupId is not checked
        // here.
        RxJavaUtil.toSubscribe(mTestModel.getGroupInfoData(groupId, flag).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<GroupNumberBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GroupNumberBean entity) {
                        groupNumberBean = entity;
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
                        if (groupNumberBean != null && getMvpView() != null) {
                            // Member data has its own callback, so the view can tell it from the
                            // group list.
                            getMvpView().searchGroupSuccess(groupNumberBean);
                        }
                    }
                });
    }

    /** The group's latest announcement, for the conversation's group info. */
    public void getNoticeData(String groupId) {
        // Uses the same disposable registration as the other requests, but no field stores the
        // result.
        RxJavaUtil.toSubscribe(mTestModel.getNoticeData(groupId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<GroupNoticeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GroupNoticeBean entity) {
                        // Each emission reaches the view at once, so several notices would give
                        // several callbacks and a stream with none gives no callback.
                        if (getMvpView() != null) {
                            getMvpView().searchNoticeSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This error path only informs the view; unlike the other two requests,
                        // nothing is logged.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
