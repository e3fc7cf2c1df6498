/*
 * Creates the presenter when the fragment's view is built and binds itself to it. It binds again
 * on every resume and whenever it is shown after being hidden, and it unbinds before its view is
 * destroyed. Subclasses supply the presenter and the layout through initPresenter and initView.
 * Because attachView replaces the presenter's current view, the page that was resumed or shown
 * most recently is the one the presenter serves.
 */
package com.example.xcs_android_med.bases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initPresenter runs before initView, so mPresenter is already set and bound while the
        // subclass builds its views.
        mPresenter = initPresenter();
        attach();
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        attach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            attach();
        }
    }

    @SuppressWarnings("unchecked")
    private void attach() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDestroyView() {
        // Detaching clears this page's pending requests in BasePresenter. A null presenter from
        // initPresenter is allowed here and in attach.
        if (mPresenter != null) {
            mPresenter.detachView(this);
        }
        super.onDestroyView();
    }

    public Bundle getBundle() {
        return getArguments();
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract P initPresenter();
}
