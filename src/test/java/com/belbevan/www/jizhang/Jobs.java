/*
 * Shares helpers among the Robolectric tests. server() clears the EventBus default instance
 * whenever the test application changes and starts one StubServer for the whole run. idle() and
 * waitUntil() alternate running the main looper with real sleeps, so replies from other threads
 * can post back. start(), follow() and click() drive screens through views that find() and texts()
 * reach in every shown window root. The window roots come by reflection on WindowManagerGlobal.
 * loggedIn() and loggedOut() set the login state through the app's own UserManager.
 */
package com.belbevan.www.jizhang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevan.stub.StubServer;
import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.app.data.api.model.ResultModel;
import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.belbevan.www.jizhang.model.cache.UserManager;
import com.belbevan.www.jizhang.model.response.UserInfoModel;
import com.belbevan.www.jizhang.utils.DubSha1Md5;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the stand-in server, the main looper run while background work and network calls
 * finish, screens started and tapped as a user would.
 */
public final class Jobs {
    /**
     * Started once and kept for the whole run, so every test class talks to the same server.
     */
    private static StubServer server;
    /**
     * The application the EventBus reset was last done for, compared by identity.
     */
    private static Object app;

    private Jobs() {
    }

    /** The stand-in server, started once on the port of the api.host that the build sets for the tests. */
    public static synchronized StubServer server() {
        // Robolectric gives each test a fresh application object, so a different instance marks a
        // new test.
        if (app != RuntimeEnvironment.getApplication()) {
            // A new test, a new app: screens left from earlier tests must not hear its events.
            app = RuntimeEnvironment.getApplication();
            try {
                // Setting the static field to null drops the bus that earlier screens subscribed
                // on.
                Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (server == null) {
            try {
                // The port is whatever follows the last colon of api.host, e.g. "host:8080" gives
                // 8080, so the property must be set and end in a port number.
                server = StubServer.start(Integer.parseInt(System.getProperty("api.host").replaceAll(".*:", "")));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public static void idle(long millis) {
        // The limit is real wall-clock time, not the looper's clock, and the do-while runs at
        // least one round even for 0.
        long end = System.currentTimeMillis() + millis;
        do {
            // Each round runs the main looper 20 ms forward, then sleeps 10 ms of real time so
            // background threads can deliver their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        } while (System.currentTimeMillis() < end);
    }

    public static void waitUntil(BooleanSupplier condition) {
        // Polls for 10 real seconds, checking before each 20 ms idle; fail() then throws an
        // AssertionError.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            idle(20);
        }
    }

    /** Starts an activity as the app does (created, started, resumed, visible) and lets it load. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Called first so the server is up and the EventBus reset before the activity registers on
        // it.
        server();
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // setup() takes the activity through create, start, post-create and resume and makes it
        // visible; idle(300) then lets its first loads come back.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(300);
        return activity;
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        // Each call takes the next recorded intent off the queue, so a second call returns the one
        // after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for last, as the system would. */
    public static Activity follow() {
        Intent next = nextStarted();
        assertNotNull("no activity was started", next);
        try {
            // Reuses the recorded intent so the new screen gets its extras. The component class
            // must extend Activity, or asSubclass throws.
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view (or its clickable parent) that shows this text in the topmost window that has it. */
    public static void click(String text) {
        View view = find(text);
        assertNotNull("\"" + text + "\" is not on screen", view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle(300);
    }

    /** The shown view with exactly this text, topmost window first, or null. */
    public static View find(String text) {
        List<View> roots = roots();
        // Searched from the end because the newest window is last in the list, so a dialog is
        // searched before the activity under it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Every text shown in every window, joined by newlines. */
    public static String texts() {
        StringBuilder out = new StringBuilder();
        for (View root : roots()) texts(root, out);
        return out.toString();
    }

    public static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** Registers a new user on the server through the app's own API and logs the app in as it. */
    public static UserInfoModel loggedIn(String phone, String password) {
        ApiService api = HttpManager.getInstance().getDataApi();
        api.getPhoneCode(phone, 1).blockingFirst();
        // The password is sent as its MD5 hash, and lastCode reads back the code that the
        // getPhoneCode call above made the server issue for this phone.
        ResultModel<UserInfoModel> result = api.register(phone, DubSha1Md5.MD5(password), server().lastCode(phone)).blockingFirst();
        if (!result.isSuccess()) fail("register: " + result.getMsg());
        // Stores the token and user so the app behaves as logged in for the rest of the test run.
        UserManager.async(result.getData().getToken(), result.getData());
        return result.getData();
    }

    /** Leaves the app logged out (UserManager's state lives for the whole test run). */
    public static void loggedOut() {
        if (UserManager.isLogin()) UserManager.logout();
    }

    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            // WindowManagerGlobal is a hidden platform class, and its mViews list holds the root
            // view of every window added, dialogs included.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> shown = new ArrayList<>();
            // Only windows whose root is shown are kept.
            for (View v : (List<View>) views.get(instance)) if (v.isShown()) shown.add(v);
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Compares trimmed text and scans children last to first, so the child drawn on top wins when
     * two show the same text.
     */
    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(View v, StringBuilder out) {
        if (!v.isShown()) return;
        // Empty texts are skipped, and children are visited in order, so the output follows the
        // layout from top to bottom.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
