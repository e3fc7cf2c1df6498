package com.example.xcs_android_med.bases;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 持有当前视图和请求；视图由基础页面绑定和解绑
 */
public class BasePresenter<V, T> {
    private V mMvpView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void attachView(V view) {
        mMvpView = view;
    }

    public void detachView(V view) {
        // 单例被多个页面共用，只解绑自己
        if (mMvpView == view) {
            mMvpView = null;
            mDisposables.clear();
        }
    }

    public V getMvpView() {
        return mMvpView;
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }
}
