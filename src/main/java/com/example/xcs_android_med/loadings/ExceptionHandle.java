/*
 * Turns any Throwable from a network call into a ResponeThrowable that carries an int code and a
 * user-facing message. handleException tests the type in a fixed order: Retrofit HTTP errors, then
 * ServerException, then the two JSON parse exceptions, then connection failures, then SSL
 * handshake failures. Anything else gets the UNKNOWN code.
 */
package com.example.xcs_android_med.loadings;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    /**
     * These are the values handleException puts in ResponeThrowable.code. They sit in the 1000s,
     * apart from the 4xx and 5xx HTTP statuses declared below.
     */
    class ERROR {

        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
    }

    /**
     * 状态码
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;

    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;


    /**
     * Returns a new ResponeThrowable with e as its cause, and the first matching branch decides
     * the code. For example, a ConnectException yields code 1002 and the connection-failed
     * message. e must not be null, because it is dereferenced for logging before any type check.
     */
    public static ResponeThrowable handleException(Throwable e){
        Log.i("tag","e.toString = "+e.toString()  );
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Every HTTP failure maps to code 1003 and one fixed message, whatever its status.
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            httpException.code();
            ex.message = "网络错误";
            return ex;
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // Server errors keep their own code and message instead of an ERROR constant, so
            // callers can receive any int here.
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";
            return ex;
        } else if(e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        }else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            return ex;
        }
    }


           /**
            * handleException copies both fields into its result. As a non-static inner class, it
            * can only be created through an enclosing ExceptionHandle instance.
            */
           class ServerException extends RuntimeException {
                int code;
                String message;
    }

    /**
     * message is a public field set after construction. getMessage() does not read it: since the
     * cause is passed to super, getMessage() returns the cause's toString().
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;
        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
