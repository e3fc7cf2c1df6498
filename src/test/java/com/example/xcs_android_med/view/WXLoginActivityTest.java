/*
 * Drives the phone login screen against the test server's store, which is reset before each test.
 * setUp launches WXLoginActivity and waits for the phone panel; logIn then types a number, clicks
 * login and returns the activity that follows. After a login, pref reads what was written to
 * shared preferences. A known number must open MainActivity, save the token, id, nickname and
 * member flag, and finish the login screen. An unknown or blank number must start nothing and show
 * a toast.
 */
package com.example.xcs_android_med.view;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone login, shown when the server says so. */
@RunWith(RobolectricTestRunner.class)
public class WXLoginActivityTest {
    private Store store;
    private WXLoginActivity login;

    @Before
    public void setUp() throws Exception {
        store = AppRunner.server().store;
        store.reset();
        login = AppRunner.launch(WXLoginActivity.class, null);
        // Tests only type into the phone panel once it is visible.
        AppRunner.waitFor(() -> login.findViewById(R.id.ll_phone_login).getVisibility() == View.VISIBLE);
    }

    private Activity logIn(String phone) {
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        login.findViewById(R.id.tv_phone_login).performClick();
        // Gives back whatever AppRunner.next reports within 2000 ms; the refusal tests expect null
        // here.
        return AppRunner.next(2000);
    }

    private String pref(String key) {
        // Reads the preference as a String with "" as default, so a key never saved compares equal
        // to "".
        return (String) SharePreferenceUtil.get(RuntimeEnvironment.getApplication(), key, "");
    }

    @Test
    public void aPhoneLoginSavesTheUserAndOpensMain() {
        assertTrue(logIn("13800000001") instanceof MainActivity);
        // The saved token has to resolve in the store to user 1, which ties the preference to a
        // real session.
        JsonObject user = store.userOfToken(pref("Token"));
        assertEquals(1, user.get("customerId").getAsInt());
        assertEquals("1", pref("customerId"));
        assertEquals("小财", pref("NickNames"));
        // the seed's user 1 has paid for nothing: not a member
        assertEquals("false", pref("true"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void anUnknownPhoneIsRefused() {
        assertNull(logIn("13900000009"));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertEquals("", pref("Token"));
    }

    @Test
    public void anEmptyPhoneIsRefused() {
        // A phone of a single space must be refused like an empty one, with the same toast.
        assertNull(logIn(" "));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }
}
