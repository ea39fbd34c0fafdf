/*
 * Keeps its own back stack of ActivityControllers and moves each activity through the lifecycle in
 * the order the system uses. start() pauses the top, sets up the new activity, then stops the old
 * one. settle() runs the looper and repeatedly picks up newly started and finishing activities.
 * report() settles first, then prints the texts and draws every window of the top activity into a
 * numbered PNG. Taps only look in the top activity's windows.
 */
package com.belbevan.www.jizhang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test: starts the app as a phone's launcher does (the manifest's
 * MAIN/LAUNCHER activity, through the app's own Application class), on a phone-sized screen with
 * external storage mounted, follows the activities it opens and finishes as the system does, and
 * reports the activity shown, its visible texts and a PNG of the screen (the top activity and its
 * own dialogs). -Dclicks=a,b taps the views showing those texts in turn, reporting after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class LaunchApp {
    /**
     * Bottom to top; the last entry is the activity on screen, and top() needs the stack to be
     * non-empty.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The activities started for a result, which the one below gets when they finish. */
    private final Set<Activity> forResult = new HashSet<>();
    /**
     * Numbers the PNGs, so the first report writes screen-0.png.
     */
    private int shot;

    @Test
    public void launch() throws Exception {
        // Storage is reported as mounted so code that checks it before reading or writing files
        // goes ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher, false);
        report();
        // The default "" splits into one empty string, and empty entries such as the middle of
        // "a,,b" are skipped. The loop stops at the first text not on screen, so later texts are
        // not tried.
        for (String text : System.getProperty("clicks", "").split(",")) {
            if (text.isEmpty()) continue;
            View v = stack.isEmpty() ? null : find(top(), text);
            System.out.println("\n> tap \"" + text + "\"" + (v == null ? ": not on screen" : ""));
            if (v == null) break;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
            report();
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** As the system does: the top activity pauses, the new one comes up, then the old one stops. */
    private void start(Intent intent, boolean resultWanted) throws Exception {
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // Pausing before the setup and stopping after it follows the system's order; the first
        // activity has nothing below it.
        if (below != null) below.pause();
        stack.add(Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup());
        if (below != null) below.stop();
        // Only intents sent with startActivityForResult land here, and the activity instance is
        // the key.
        if (resultWanted) forResult.add(top());
    }

    /**
     * Destroys the finished activities; when the top one finished, the one below restarts, gets its
     * result where it asked for one, and resumes.
     */
    private void finishFinished() {
        // Walks from the top down so removing entry i leaves the lower indices valid. After the
        // removal, i < size means another activity still sits above it, so the finished one is not
        // the top.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            stack.remove(i);
            if (i < stack.size()) {
                c.destroy();   // already paused and stopped under another
                continue;
            }
            // The finished top activity pauses before the one below restarts, and it is stopped
            // and destroyed only after that one has resumed.
            c.pause();
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1).restart();
                // remove() is true only for an activity started for a result, and then its result
                // code and data reach the one below before it resumes.
                if (forResult.remove(c.get())) {
                    shadowOf(below.get()).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
                below.resume();
            }
            c.stop().destroy();
        }
    }

    /** Runs the main looper for a while (network answers arrive on other threads), following started and finished activities. */
    private void settle() throws Exception {
        // At most 40 rounds of 100 ms looper time plus 20 ms of real sleep, ending early if the
        // app closes; each round starts at most one new activity.
        for (int i = 0; i < 40 && !stack.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            // A plain startActivity records request code -1, so only codes of 0 or more count as
            // asked for a result. Intents without a component are ignored.
            if (next != null && next.intent.getComponent() != null) start(next.intent, next.requestCode >= 0);
            finishFinished();
        }
    }

    private void report() throws Exception {
        settle();
        if (stack.isEmpty()) {
            System.out.println("No activity on screen (the app closed).");
            return;
        }
        Activity top = top();
        System.out.println("Activity shown: " + top.getClass().getName());
        List<View> roots = roots(top);
        View decor = top.getWindow().getDecorView();
        // Clamped to 1 because createBitmap rejects a zero width or height before the first
        // layout.
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        roots.remove(decor);
        // Putting the decor first makes the activity drawn, and its texts listed, before its
        // dialogs.
        roots.add(0, decor);   // the activity below its dialogs
        for (View root : roots) {
            if (root != decor && root.getWidth() == 0) {
                // Windows never laid out are measured to at most nine tenths of the width and the
                // full height, so a 1000 px decor allows 900 px.
                root.measure(View.MeasureSpec.makeMeasureSpec(w * 9 / 10, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            }
        }
        System.out.println("Visible texts:");
        for (View root : roots) texts(root);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            canvas.save();
            // Other windows are centred: an 800 by 400 window on a 1000 by 2000 screen is shifted
            // by 100 and 800.
            canvas.translate(root == decor ? 0 : (w - root.getWidth()) / 2f, root == decor ? 0 : (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, and the missing folders are created
        // first.
        File png = new File("target/launch/screen-" + (shot++) + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /** The shown windows of this activity: its own and those of its dialogs and pop-ups. */
    @SuppressWarnings("unchecked")
    private static List<View> roots(Activity activity) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> shown = new ArrayList<>();
        for (View v : (List<View>) views.get(instance)) {
            Context c = v.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (v.isShown() && (c == activity || v == activity.getWindow().getDecorView())) shown.add(v);
        }
        return shown;
    }

    /** Shown and on the screen, not on a page scrolled aside. */
    private static boolean onScreen(View v) {
        // getGlobalVisibleRect returns false when no part of the view falls inside the visible
        // area, as with a pager page scrolled off screen.
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private static void texts(View v) {
        if (!onScreen(v)) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
        }
    }

    private static View find(Activity activity, String text) throws Exception {
        List<View> roots = roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Unlike the one in Jobs, it skips off-screen views and scans children from first to last.
     */
    private static View find(View v, String text) {
        if (!onScreen(v)) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
