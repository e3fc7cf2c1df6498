/*
 * Tracks one current view, set by attachView, and files each Disposable under whichever view is
 * current when it is added, keyed by identity. The base activity and fragment attach and detach
 * themselves.
 */
package com.example.xcs_android_med.bases;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 持有当前视图和请求；视图由基础页面绑定和解绑
 */
public class BasePresenter<V, T> {
    private V mMvpView;
    /**
     * IdentityHashMap compares keys with ==, so views that are equal() still get separate groups.
     */
    private final Map<V, CompositeDisposable> mDisposables = new IdentityHashMap<>();

    public synchronized void attachView(V view) {
        mMvpView = view;
    }

    /**
     * Example: A attaches and adds two requests, then B attaches; detachView(A) clears A's two
     * requests and leaves B as the current view.
     */
    public synchronized void detachView(V view) {
        // 单例被多个页面共用，只解绑自己
        CompositeDisposable disposables = mDisposables.remove(view);
        if (disposables != null) {
            disposables.clear();
        }
        if (mMvpView == view) {
            mMvpView = null;
        }
    }

    public V getMvpView() {
        return mMvpView;
    }

    public synchronized void addDisposable(Disposable disposable) {
        // Called on the io thread that subscribes, so the map is only touched under the lock.
        CompositeDisposable disposables = mDisposables.get(mMvpView);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            mDisposables.put(mMvpView, disposables);
        }
        disposables.add(disposable);
    }
}
