/*
 * Drives the profile editor for customer 1 and checks that sex and introduction reach the store
 * and come back on a new visit. open returns once the name field is filled from the server. Sex is
 * chosen by touching the popup picker, and the introduction is typed on IntroducationActivity. The
 * result of that screen is then handed back to the profile, so a later sex change is shown to send
 * the new introduction. tap sends a touch-down and touch-up at the same instant at a chosen
 * height.
 */
package com.example.xcs_android_med.view.my;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.my.newactivity.IntroducationActivity;
import com.example.xcs_android_med.view.my.newactivity.PersonalInformationActivity;
import com.google.gson.JsonObject;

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

/** Editing one's profile: sex and introduction are saved (job M3). */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppRunner.server().store;
        store.reset();
        AppRunner.signIn(1);
    }

    private PersonalInformationActivity open() {
        PersonalInformationActivity profile = AppRunner.launch(PersonalInformationActivity.class, null);
        // A non-empty name means the profile has loaded; earlier reads would see empty fields.
        AppRunner.waitFor(() -> text(profile, R.id.tv_name_).length() > 0);
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(View view, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events sit at the horizontal centre and the same y, so the view sees one tap at
        // that height.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 2f, y, 0));
    }

    @Test
    public void sexAndIntroductionAreSaved() {
        PersonalInformationActivity profile = open();
        // me is fetched once; the waits below re-read its sex and introduction fields.
        JsonObject me = store.find("users", "customerId", "1");
        assertEquals("小财", text(profile, R.id.tv_name_));
        assertEquals("男", text(profile, R.id.tv_sex_));

        profile.findViewById(R.id.tv_sex).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Lets the popup lay out, so the picker has a real height before the tap position is
        // computed from it.
        AppRunner.run(100);
        View picker = pop.getContentView().findViewById(R.id.address);
        // The tap lands a fifth of the height below centre, e.g. 250 + 100 = 350 for a 500-pixel
        // picker, which selects the entry after the current one (男 to 女).
        tap(picker, picker.getHeight() / 2f + picker.getHeight() / 5f);
        assertEquals("女", text(profile, R.id.tv_sex_));
        // Sex is stored as a code: "2" goes with 女 here and "1" with 男 later on.
        AppRunner.waitFor(() -> "2".equals(me.get("sex").getAsString()));

        profile.findViewById(R.id.tv_introduction).performClick();
        Activity introduction = AppRunner.next(1000);
        assertTrue(introduction instanceof IntroducationActivity);
        ((EditText) introduction.findViewById(R.id.ed_introduction)).setText("长期主义者");
        introduction.findViewById(R.id.tv_save).performClick();
        AppRunner.waitFor(() -> "长期主义者".equals(me.get("introduction").getAsString()));
        // Saving the introduction leaves the sex chosen before untouched.
        assertEquals("2", me.get("sex").getAsString());

        // A later sex change sends the new introduction along, not the one first loaded.
        shadowOf(profile).receiveResult(new Intent(profile, IntroducationActivity.class), 1, shadowOf(introduction).getResultIntent());
        // The result handed back just above gives the profile the new introduction before this
        // second sex change.
        profile.findViewById(R.id.tv_sex).performClick();
        AppRunner.run(100);
        View sexes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.address);
        // A tap at the exact centre leads to sex "1" (男) being saved.
        tap(sexes, sexes.getHeight() / 2f);
        AppRunner.waitFor(() -> "1".equals(me.get("sex").getAsString()));
        assertEquals("长期主义者", me.get("introduction").getAsString());

        // A fresh launch shows what the store holds, not what the first screen last displayed.
        PersonalInformationActivity again = open();
        assertEquals("男", text(again, R.id.tv_sex_));
        assertEquals("长期主义者", text(again, R.id.tv_introduction_));
    }
}
