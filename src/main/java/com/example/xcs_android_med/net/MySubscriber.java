package com.example.xcs_android_med.net;

import android.content.Context;

import com.example.xcs_android_med.loadings.ExceptionHandle;

import org.reactivestreams.Subscriber;

public abstract class MySubscriber<T> implements Subscriber<T> {

    private Context context;

    public MySubscriber(Context context) {
        this.context = context;
    }

    /**
     * Generic errors are mapped to a code and message and handed to the ResponeThrowable overload.
     */
    @Override
    public void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e));
    }

    public abstract void onError(ExceptionHandle.ResponeThrowable e);
}
