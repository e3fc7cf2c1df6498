/*
 * Fetches a token reply and group details through GetRyTokenModel and hands each result to the
 * attached view. Both requests follow the same path: the model's observable is passed through
 * RxJavaUtil.toSubscribe, its subscription is registered with the base presenter's addDisposable,
 * onNext keeps the item in a field, and onComplete delivers that field if a view is attached. An
 * error goes to the view's onError and the log instead, and no success call follows it. One shared
 * instance serves the whole app, so the two result fields are shared by every caller.
 */
package com.example.xcs_android_med.presenter.oldpresenter;

import android.util.Log;

import com.example.xcs_android_med.bases.BasePresenter;
import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.contracts.oldcontracts.GetRyTokenContract;
import com.example.xcs_android_med.entity.oldentity.GetRyTokenBean;
import com.example.xcs_android_med.mdoel.oldentitymodel.GetRyTokenModel;
import com.example.xcs_android_med.net.RxJavaUtil;
import com.example.xcs_android_med.utils.newutils.GroupInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetRyTokenPresenter extends BasePresenter<GetRyTokenContract.GetRyTokenView, BaseView> implements GetRyTokenContract.GetRyTokenPresenter {
    private static final String TAG = "GetRyTokenPresenter";
    /**
     * The model is also a single shared instance, taken once when this presenter is built.
     */
    private GetRyTokenModel mTestModel = GetRyTokenModel.getInstance();
    /**
     * The result fields are never cleared before a new request, so they keep the last value any
     * earlier call received.
     */
    private GetRyTokenBean getRyTokenBean;
    private GroupInfo groupInfo;

    /**
     * Holder class: the JVM creates the instance when Inner is first touched, which happens on the
     * first getInstance call, and class initialisation makes that creation happen exactly once
     * across threads.
     */
    private static class Inner {
        private static final GetRyTokenPresenter instance = new GetRyTokenPresenter();
    }

    public static GetRyTokenPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getClubData() {
        // doOnSubscribe hands the subscription to addDisposable, so the base presenter can cancel
        // it later; the observer's own onSubscribe does nothing with it.
        RxJavaUtil.toSubscribe(mTestModel.getClubData().doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<GetRyTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetRyTokenBean entity) {
                        // Only stored here; the view hears about it in onComplete, so a stream
                        // emitting several items delivers only the last one.
                        getRyTokenBean = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view can be detached while the request is in flight, hence the null
                        // check before every call on it.
                        if (getMvpView() != null) {
                            getMvpView().onError(e.getMessage());
                        }
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Both checks are needed: a stream that completes without an item would
                        // otherwise report a null result, and a detached view cannot be called.
                        if (getRyTokenBean != null && getMvpView() != null) {
                            getMvpView().searchSuccess(getRyTokenBean);
                        }
                    }
                });
    }

    /**
     * The groupId is captured by the observer, so each reply is tagged with the id this call asked
     * for even when several requests overlap.
     */
    public void getGroupInfo(String groupId) {
        RxJavaUtil.toSubscribe(mTestModel.getGroupInfoData(groupId).doOnSubscribe(disposable -> addDisposable(disposable)))
                .subscribe(new Observer<GroupInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GroupInfo entity) {
                        // The reply itself does not carry the id, so it is set before storing,
                        // letting the view tell which group the details belong to.
                        entity.setGroupId(groupId);
                        groupInfo = entity;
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
                        // Reports the most recent stored group, which after overlapping calls is
                        // whichever reply came last.
                        if (groupInfo != null && getMvpView() != null) {
                            getMvpView().searchGroupInfoSuccess(groupInfo);
                        }
                    }
                });
    }
}
