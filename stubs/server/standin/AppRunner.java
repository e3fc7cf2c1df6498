// Part of the stand-in for the app's backend, which can't be had (README, stubs/).
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.net.ServerUrl;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in, as Android would: the activities
 * that the app starts are created in turn, the main looper runs with its clock, and the answers
 * of the stand-in come back on the app's own threads.
 */
public class AppRunner {
    private static StandInServer server;

    /** The one stand-in of this run; the app's setting points at it. */
    public static synchronized StandInServer server() throws IOException {
        if (server == null) {
            server = new StandInServer(Store.seeded());
            System.setProperty(ServerUrl.PROPERTY, server.start());
            System.setProperty(ServerUrl.SOCKET_PROPERTY, server.progressUrl());
        }
        return server;
    }

    /** Signs the user in as a login would: the token and the preferences that the screens read. */
    public static void signIn(int customerId) throws IOException {
        JsonObject user = server().store.find("users", "customerId", String.valueOf(customerId));
        String token = server().store.signIn(user);
        Context context = RuntimeEnvironment.getApplication();
        BaseApplication.user_token = token;
        SharePreferenceUtil.put(context, "Token", token);
        for (String key : new String[]{"customerId", "Id", "Ids"}) {
            SharePreferenceUtil.put(context, key, String.valueOf(customerId));
        }
        SharePreferenceUtil.put(context, "NickNames", user.get("nickname").getAsString());
        SharePreferenceUtil.put(context, "WechatHeadings", user.get("headImage").getAsString());
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper for the given time, its clock keeping pace with the real one. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int t = 0; !condition.getAsBoolean(); t += 50) {
            if (t > 10000) {
                throw new AssertionError("the app did not get there in time");
            }
            run(50);
        }
    }

    /** Runs until the list shows the given number of rows, then lets it lay them out. */
    public static RecyclerView filled(Activity screen, int id, int count) {
        waitFor(() -> {
            RecyclerView list = screen.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        run(100);
        return screen.findViewById(id);
    }

    /** Runs until the app starts an activity (at most the given app time), then creates it. */
    public static Activity next(long millis) {
        for (long t = 0; t <= millis; t += 50) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                try {
                    return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            run(50);
        }
        return null;
    }

    /** The texts a person sees on the screen, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
