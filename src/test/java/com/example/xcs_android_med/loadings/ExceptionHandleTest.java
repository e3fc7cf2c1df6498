package com.example.xcs_android_med.loadings;

import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExceptionHandleTest {

    private static int code(Throwable e) {
        return ExceptionHandle.handleException(e).code;
    }

    @Test
    public void mapsEachFailureToItsCode() {
        assertEquals(1003, code(new HttpException(Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), "")))));
        ExceptionHandle.ServerException server = new ExceptionHandle().new ServerException();
        server.code = 42;
        server.message = "busy";
        ExceptionHandle.ResponeThrowable fromServer = ExceptionHandle.handleException(server);
        assertEquals(42, fromServer.code);
        assertEquals("busy", fromServer.message);
        assertEquals(1001, code(new JsonParseException("x")));
        assertEquals(1001, code(new JSONException("x")));
        assertEquals(1002, code(new ConnectException("x")));
        assertEquals(1005, code(new SSLHandshakeException("x")));
        assertEquals(1000, code(new IllegalStateException("x")));
    }
}
