/*
 * Runs all setup in onCreate. It sets the layout, creates and binds the presenter, shows the
 * loading frame, and then lets the subclass set up its views and listeners. It binds again on
 * every resume. On destroy it dismisses the loading frame first, then unbinds from the presenter.
 */
package com.example.xcs_android_med.bases;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xcs_android_med.loadings.LoadingFrame;

public abstract class BaseMvpActivity<V, P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    private LoadingFrame mLoadingFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that any views initViews looks up already exist.
        setContentView(getLayoutId());
        mPresenter = createPresenter();
        attach();
        showLoading();
        initViews();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        attach();
    }

    @SuppressWarnings("unchecked")
    private void attach() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onDestroy() {
        clearLoading();
        if (mPresenter != null) {
            mPresenter.detachView(this);
        }
        super.onDestroy();
    }

    public void showLoading() {
        if (mLoadingFrame == null) {
            mLoadingFrame = new LoadingFrame(this);
        }
        // Skips showing while the activity is finishing. The isShowing check makes a second call
        // do nothing while the frame is already up.
        if (!isFinishing() && !mLoadingFrame.isShowing()) {
            mLoadingFrame.show();
        }
    }

    public void clearLoading() {
        if (mLoadingFrame != null && mLoadingFrame.isShowing()) {
            mLoadingFrame.dismiss();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initListener();

    protected abstract P createPresenter();
}
