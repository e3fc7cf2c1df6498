/*
 * Each test resets the server's store, may save a token under the Token preference, launches
 * LaunchActivity and waits a bounded time for the next activity it starts. No token and an unknown
 * token lead to WXLoginActivity, and a token the store issued for a seeded user leads to
 * MainActivity. A newer version in the store's app record shows the update popup.
 */
package com.example.xcs_android_med.view;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: token check, update check and where the launch screen goes. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppRunner.server().store;
        store.reset();
    }

    /**
     * With a null token nothing is saved; millis is the longest wait for the activity
     * LaunchActivity starts next.
     */
    private Activity launchWithToken(String token, long millis) {
        if (token != null) {
            SharePreferenceUtil.put(RuntimeEnvironment.getApplication(), "Token", token);
        }
        AppRunner.launch(LaunchActivity.class, null);
        return AppRunner.next(millis);
    }

    @Test
    public void noSavedTokenGoesToLogin() {
        assertTrue(launchWithToken(null, 5000) instanceof WXLoginActivity);
    }

    @Test
    public void aValidTokenGoesToMain() {
        // The token comes from the store's own sign-in for the user with that phone, so the server
        // accepts it.
        String token = store.signIn(store.find("users", "phone", "13800000001"));
        assertTrue(launchWithToken(token, 5000) instanceof MainActivity);
    }

    @Test
    public void aTokenTheServerDoesNotKnowGoesToLogin() {
        // at once, before the countdown of the launch screen ends
        assertTrue(launchWithToken("never-given", 2000) instanceof WXLoginActivity);
    }

    @Test
    public void aNewerVersionShowsTheUpdatePopup() {
        // updateType 1 gives a popup without the close icon. Three further seconds pass with no
        // activity started and the launch screen not finishing, so this popup holds the start.
        store.app().addProperty("latestVersion", "2.0");
        store.app().addProperty("updateType", 1);
        LaunchActivity launch = AppRunner.launch(LaunchActivity.class, null);
        AppRunner.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        AppRunner.run(300);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("2.0", ((TextView) popup.getContentView().findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.iv_shut).getVisibility());
        AppRunner.run(3000);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!launch.isFinishing());
    }
}
