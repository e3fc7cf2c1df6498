/*
 * Holds the one Retrofit instance that models use, through createRs, to get typed API proxies. Its
 * OkHttp client runs two interceptors on every call. The first sets the WebView user agent plus
 * the appType, token, Content-Type and appId headers, and writes pageSize 20 into JSON-object
 * request bodies. The second logs each request and response with its timing. When a response's
 * JSON code is 1017, it opens WXLoginActivity, shows a timeout toast and fails the call with an
 * IOException.
 */
package com.example.xcs_android_med.net;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebSettings;

import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.WXLoginActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    /**
     * Built once in the constructor; every createRs call shares it.
     */
    private Retrofit mRetrofit;

    public static RetrofitManager getInstance() {
        return RetrofitManager.Inner.retrofitManager;
    }

    private RetrofitManager() {
        // The interceptors are registered on this builder, and the client given to Retrofit below
        // is built from it again. That client therefore carries the header interceptor first and
        // the logging interceptor second.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true)
                .connectTimeout(10000L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {//增加header
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read from BaseApplication on every request, so a changed
                        // user_token takes effect on the next call.
                        String userAgent = WebSettings.getDefaultUserAgent(BaseApplication.getContext());
                        // User-Agent is removed before it is added, so the request carries only
                        // the WebView value. addHeader alone would append a second User-Agent
                        // header.
                        Request updateRequest = chain.request().newBuilder()
                                .removeHeader("User-Agent")
                                .addHeader("User-Agent", userAgent)
                                .addHeader("appType", "android")
                                .addHeader("token", BaseApplication.user_token)
                                .addHeader("Content-Type", "application/json;charset=UTF-8")
                                .addHeader("appId", "YOUR_WECHAT_APP_ID")
                                .build();
                        RequestBody oldBody = updateRequest.body();
                        Request.Builder builder = updateRequest.newBuilder();
                        // Form and multipart bodies pass through unchanged. Only other bodies,
                        // such as the JSON strings the models build, are read out and rewritten.
                        if (oldBody != null && !(oldBody instanceof FormBody) && !(oldBody instanceof MultipartBody)) {
                            Buffer buffer = new Buffer();
                            oldBody.writeTo(buffer);
                            Charset charset = Charset.forName("UTF-8");
                            MediaType contentType = oldBody.contentType();
                            // A body without a content type, or whose charset resolves to null, is
                            // sent as it was.
                            if (contentType != null) {
                                charset = contentType.charset(charset);
                                if (charset != null) {
                                    // Example: {"courseId":"12"} becomes
                                    // {"courseId":"12","pageSize":20}, and an existing pageSize is
                                    // overwritten with 20. Text that is not a JSON object throws
                                    // JSONException, and the request keeps its original body.
                                    String json = buffer.readString(charset);
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        jsonObject.put("pageSize", 20);
                                        RequestBody body = RequestBody.create(oldBody.contentType(),
                                                jsonObject.toString());
                                        // post also sets the request method to POST.
                                        builder.post(body);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        }
                        Request request = builder.build();
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(new LoggingInterceptor())
                .build()
                .authenticator();

        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(com.example.xcs_android_med.net.ServerUrl.of("https://api.example/"))
                .build();
    }

    /**
     * Returns a proxy for the given interface. All proxies share the same client, interceptors and
     * base URL.
     */
    public <T> T createRs(Class<T> apiService) {
        return mRetrofit.create(apiService);
    }


    /**
     * Same lazy holder pattern: the client and Retrofit are built on the first getInstance call.
     */
    private static class Inner {
        private static final RetrofitManager retrofitManager = new RetrofitManager();
    }

    /**
     * Sends HttpLoggingInterceptor output to Logcat at debug level under the HttpLogInfo tag.
     */
    public class HttpLog implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Log.d("HttpLogInfo", message);
        }
    }

    /**
     * 自定义拦截器，可以打印返回json，或者获取返回json
     */
    public class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The start time is taken before proceed, so the reported milliseconds cover the
            // network round trip and the later interceptors.
            long t1 = System.nanoTime();
            chain.connection();
            RequestBody body = request.body();
            // the session token is masked before the headers are logged
            com.example.xcs_android_med.utils.oldutils.LogUtil.d(String.format("发送请求 %s on %s%n%s%s",
                    request.url(), chain.connection(),
                    request.headers().newBuilder().set("token", "***").build(), new Gson().toJson(body)));

            Response response = chain.proceed(request);
            long t2 = System.nanoTime();
            // peekBody copies up to 1 MiB without consuming the response, so Retrofit can still
            // read the full body. Longer bodies are logged and checked only in truncated form.
            String responseBody = response.peekBody(1024 * 1024)
                    .string();
            com.example.xcs_android_med.utils.oldutils.LogUtil.e(responseBody);

            com.example.xcs_android_med.utils.oldutils.LogUtil.d(String.format("接收响应: [%s] %n返回json:【%s】 %.1fms%n%s",
                    response.request().url(),
                    responseBody,
                    (t2 - t1) / 1e6d,
                    response.headers()));

            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                // A body that is not a JSON object, or has no code field, raises JSONException.
                // That exception is caught, and the response is returned untouched.
                Object code = jsonObject.get("code");

                // Any endpoint returning code 1017 takes this path. FLAG_ACTIVITY_NEW_TASK is
                // required to start an activity from the application context, and CLEAR_TASK
                // removes the screens already open in that task.
                if ((int) code == 1017) {
                    Intent intent = new Intent(BaseApplication.getContext(), WXLoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    BaseApplication.getContext().startActivity(intent);
                    ToastUtil.show(BaseApplication.getContext(),"登录超时,请重新登录",1500);
                    // The call fails once the login screen is opened and the session-timeout toast
                    // is shown; the response is closed so its connection is released.
                    response.close();
                    throw new IOException("登录超时,请重新登录");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return response;
        }
    }
}
