/*
 * Callbacks every page view offers: show and hide progress, and report errors.
 */
package com.example.xcs_android_med.bases;

/**
 * 所有页面的基础视图
 */
public interface BaseView {
    void showProgressDialog();

    void hideProgressDialog();

    void onError(String error);
}
