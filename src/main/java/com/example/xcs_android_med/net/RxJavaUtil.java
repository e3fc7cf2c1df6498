/*
 * Wraps any Observable so that callers get one threading setup, used by the presenters for their
 * model calls.
 */
package com.example.xcs_android_med.net;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行，结果回到主线程
 */
public class RxJavaUtil {
    public static <T> Observable<T> toSubscribe(Observable<T> observable) {
        // unsubscribeOn(io) also runs disposal teardown on an io thread instead of on the thread
        // that calls dispose.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
