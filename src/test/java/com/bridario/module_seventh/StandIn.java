package com.bridario.module_seventh;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bridario.lib_common.netRequestUtil.NetRequestUtil;
import com.bridario.module_seventh.home.activity.SeventhAddLoveTaActivity;
import com.bridario.module_seventh.home.activity.SeventhMainActivity;
import com.bridario.module_seventh.login.SeventhLoginActivity;
import com.bridario.stubserver.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/**
 * Test helper: starts the backend stand-in once, points the app at it, and waits for the app's
 * requests and main-thread work to finish.
 */
public final class StandIn {
    private static StandInServer server;
    /** The clock of the last tap: the app's repeated-tap guard outlives a test, the clock does not. */
    private static long lastTap;

    private StandIn() {
    }

    public static StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("seventh.baseUrl", "http://127.0.0.1:" + server.getPort());
        }
        return server;
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3) {
            shadowOf(getMainLooper()).idle();
            boolean idle = NetRequestUtil.CLIENT.dispatcher().runningCallsCount() == 0 && shadowOf(getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not settle");
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The text of the latest toast (utilcode shows it in a view of its own). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Starts the app's main activity and waits for its first loads. */
    public static SeventhMainActivity main() {
        server();
        SeventhMainActivity main = Robolectric.buildActivity(SeventhMainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Starts an activity with the intent that another one started, and waits for its loads. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The intent of the activity that this one started last. */
    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A row of a list, after the list has had a frame to lay it out. */
    public static View row(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds a watched person through the app's add page. */
    public static void addWatch(String phone) {
        SeventhAddLoveTaActivity add = Robolectric.buildActivity(SeventhAddLoveTaActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        add.findViewById(R.id.rl_sure).performClick();
        settle();
    }

    /** Logs in through the app's own login screen. */
    public static void login(String phone) {
        server();
        Activity login = Robolectric.buildActivity(SeventhLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.rl_login).performClick();
        settle();
    }

    /** A tap, after the app's repeated-tap guard has let enough time pass. */
    public static void tap(View view) {
        long at = Math.max(SystemClock.uptimeMillis(), lastTap) + 1000;
        ShadowSystemClock.advanceBy(Duration.ofMillis(at - SystemClock.uptimeMillis()));
        lastTap = at;
        view.performClick();
        settle();
    }
}
