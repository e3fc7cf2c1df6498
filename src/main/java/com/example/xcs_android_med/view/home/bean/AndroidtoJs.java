/*
 * Keeps a reference to the WebView supplied when the object is constructed.
 */
package com.example.xcs_android_med.view.home.bean;

import android.webkit.WebView;

public class AndroidtoJs {

    private WebView webView;

    public AndroidtoJs(WebView webView) {
        this.webView = webView;
    }

    public void showDialog(String input) {
    }
}
