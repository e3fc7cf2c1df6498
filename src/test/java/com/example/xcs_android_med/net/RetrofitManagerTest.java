/*
 * Reaches the OkHttpClient inside RetrofitManager's singleton through its private mRetrofit field
 * and sends requests straight through it to a local MockWebServer. Each request therefore passes
 * the app's interceptors, and the server records what arrived. setUp starts the server and
 * prepares the run with AppRunner.server() before reading the client, then sets the token the
 * headers must carry; send queues one answer per request. The cases check the added headers and
 * the JSON page-size rewrite, bodies that must pass as sent, and the 1017 answer that sends the
 * user to login.
 */
package com.example.xcs_android_med.net;

import android.content.Intent;

import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.view.WXLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import standin.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The interceptors of the app's one HTTP client, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {
    /**
     * Bodies of this type are rewritten when they parse, while a body with no type passes
     * unchanged, as leavesOtherRequestsUnchanged checks.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private MockWebServer server;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AppRunner.server(); // the one client of the run is built against the stand-in
        // The field is read by its name through reflection, so renaming mRetrofit breaks every
        // test here at setup.
        Field field = RetrofitManager.class.getDeclaredField("mRetrofit");
        field.setAccessible(true);
        client = (OkHttpClient) ((Retrofit) field.get(RetrofitManager.getInstance())).callFactory();
        BaseApplication.user_token = "token-1";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The answer is queued before the call because MockWebServer serves queued answers in order;
     * the response is closed and the recorded request is returned for inspection.
     */
    private RecordedRequest send(Request.Builder request) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"ok\"}"));
        client.newCall(request.url(server.url("/api/x")).build()).execute().close();
        return server.takeRequest();
    }

    @Test
    public void setsTheHeadersAndRewritesJsonBodiesWithPageSize20() throws Exception {
        // A PUT with pageIndex 2 and pageSize 5 arrives as a POST whose body keeps pageIndex 2 and
        // has pageSize 20.
        RecordedRequest request = send(new Request.Builder().put(RequestBody.create(JSON, "{\"pageIndex\":2,\"pageSize\":5}")));
        assertEquals("android", request.getHeader("appType"));
        assertEquals("token-1", request.getHeader("token"));
        assertEquals("YOUR_WECHAT_APP_ID", request.getHeader("appId"));
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        // Only the product part before the slash is compared, so any version suffix is ignored.
        assertNotEquals("okhttp", request.getHeader("User-Agent").split("/")[0]);
        assertEquals("POST", request.getMethod());
        assertEquals("{\"pageIndex\":2,\"pageSize\":20}", request.getBody().readUtf8());
    }

    @Test
    public void leavesOtherRequestsUnchanged() throws Exception {
        RecordedRequest get = send(new Request.Builder().get());
        assertEquals("GET", get.getMethod());
        assertEquals(0, get.getBodySize());
        // Malformed JSON, a body with no media type and a form body all arrive byte for byte as
        // sent.
        assertEquals("{bad", send(new Request.Builder().post(RequestBody.create(JSON, "{bad"))).getBody().readUtf8());
        assertEquals("{\"a\":1}", send(new Request.Builder().post(RequestBody.create(null, "{\"a\":1}"))).getBody().readUtf8());
        assertEquals("a=1", send(new Request.Builder().post(new FormBody.Builder().add("a", "1").build())).getBody().readUtf8());
    }

    @Test
    public void answer1017OpensTheLoginScreenAndFailsTheCall() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":1017,\"message\":\"token\"}"));
        try {
            client.newCall(new Request.Builder().url(server.url("/api/x")).build()).execute();
            fail("a call answered 1017 must fail");
        } catch (Exception expected) {
            // OkHttp refuses the interceptor's null response
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        // Idling the main looper lets any toast posted there appear before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("登录超时,请重新登录", ShadowToast.getTextOfLatestToast());

        // An answer with no code field passes through and starts no activity.
        server.enqueue(new MockResponse().setBody("{\"message\":\"no code\"}"));
        client.newCall(new Request.Builder().url(server.url("/api/x")).build()).execute().close();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
