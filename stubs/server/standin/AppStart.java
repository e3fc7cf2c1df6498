// Part of the stand-in for the app's backend, which can't be had (README, stubs/).
package standin;

import android.app.Activity;
import android.widget.EditText;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.LaunchActivity;
import com.example.xcs_android_med.view.WXLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the server stand-in, then the app from its launcher under Robolectric,
 * printing each screen that comes up. On the login screen it types the phone number of the
 * property "phone" (default: the first user of the store) and logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("phone",
                AppRunner.server().store.list("users").get(0).getAsJsonObject().get("phone").getAsString());
        System.out.println("server stand-in at " + AppRunner.server().baseUrl());
        Activity screen = AppRunner.launch(LaunchActivity.class, null);
        while (screen != null) {
            AppRunner.run(1000);
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + AppRunner.texts(screen));
            if (screen instanceof WXLoginActivity) {
                System.out.println("   typing " + phone + " and logging in");
                ((EditText) screen.findViewById(R.id.ed_phone)).setText(phone);
                screen.findViewById(R.id.tv_phone_login).performClick();
            }
            screen = AppRunner.next(5000);
        }
        System.out.println("== no further screen");
    }
}
