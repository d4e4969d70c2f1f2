package com.weltavik.zingbus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.weltavik.zingbus.activity.HomeActivity;
import com.weltavik.zingbus.activity.SplashActivity;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The route to the home screen as a user takes it: a logged-in token in the "myapp" prefs, the
 * splash's chain against the stand-in backend, then the HomeActivity it starts. The home screen's
 * explore icon flips for as long as it lives (each flip starts the next); Robolectric's choreographer
 * would run those frames without end, so frames run only when {@link #settle()} moves the clock.
 */
public final class HomeRoute {
    private HomeRoute() {}

    public static final String MOBILE = "9876543210";

    /** Resets the backend and lets frames run only when {@link #settle()} moves the clock. */
    public static Application begin() throws Exception {
        Backend.start();
        ShadowChoreographer.setPaused(true);
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        return app;
    }

    /** Logs in as the seeded user, runs the splash and starts the screen it opens with the given extras added. */
    public static HomeActivity open(Application app, Intent extras) throws Exception {
        return open(app, MOBILE, extras);
    }

    public static HomeActivity open(Application app, String mobile, Intent extras) throws Exception {
        // both stores a login writes: the splash's "myapp" prefs and the app storage the API calls read
        String token = Backend.token(mobile);
        app.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit().putString("idToken", token).commit();
        new com.weltavik.zingbus.storage.ZingbusAppStorage().saveToken(token);
        return restart(app, extras);
    }

    /** A fresh start of the app with what is stored: the splash's chain, then the screen it opens (with the extras added). */
    public static HomeActivity restart(Application app, Intent extras) throws Exception {
        ShadowChoreographer.setPaused(true);
        // a fresh process: an earlier test's home screen was never stopped, which re-arms the home tab
        com.weltavik.zingbus.Utils.StaticFields.setHomeFragment(true);
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted(app);
        org.junit.Assert.assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        if (extras != null) next.putExtras(extras);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        settle();
        return home;
    }

    /** Taps the zingFirst tab and starts the prime home it opens once the store has answered. */
    public static com.weltavik.zingbus.Fragments.ZingprimeHomeFragment primeHome(Application app, HomeActivity home) throws Exception {
        shadowOf(app).clearNextStartedActivities();
        tap(home.findViewById(com.weltavik.zingbus.R.id.zingfirst));
        com.weltavik.zingbus.activity.DetailActivity page = start(com.weltavik.zingbus.activity.DetailActivity.class, nextStarted(app));
        return (com.weltavik.zingbus.Fragments.ZingprimeHomeFragment) page.getSupportFragmentManager().findFragmentById(com.weltavik.zingbus.R.id.frameLayout);
    }

    /** The next screen started, waiting for the backend's answers that lead to it. */
    public static Intent nextStarted(Application app) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Waits for a condition as {@link Backend#await} does, moving the clock a little each round:
     * some answers (a request sent with a zero timeout) are only delivered once time passes.
     */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        Backend.await(() -> {
            settle();
            return condition.getAsBoolean();
        });
    }

    /** Starts the screen an intent names, as Android would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        settle();
        return c.get();
    }

    /** Starts the screen, then rebuilds it from its saved state, as Android does after a rotation or process death. */
    public static <T extends Activity> T startAgain(Class<T> type, Intent intent) {
        android.os.Bundle saved = new android.os.Bundle();
        ActivityController<T> shown = Robolectric.buildActivity(type, intent).setup();
        settle();
        shown.pause().stop().saveInstanceState(saved).destroy();
        T again = Robolectric.buildActivity(type, intent).setup(saved).get();
        settle();
        return again;
    }

    /** Runs the main looper and 0.2 s of frames (layout, animations). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** After layout, the control is shown, with a size. */
    public static void assertShown(android.view.View control) {
        settle();
        org.junit.Assert.assertTrue(control + " is shown with a size",
                control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
    }

    /** Scrolls a control into the window as a user would (up, down or sideways); it then lies whole in the window. */
    public static android.view.View reach(android.view.View control) {
        settle();
        control.requestRectangleOnScreen(new android.graphics.Rect(0, 0, control.getWidth(), control.getHeight()), true);
        settle();
        android.graphics.Rect seen = new android.graphics.Rect();
        org.junit.Assert.assertTrue(control + " is scrolled into the window", control.getGlobalVisibleRect(seen)
                && seen.height() == control.getHeight() && seen.width() == control.getWidth());
        return control;
    }

    /** The control's top on the screen, to tell which of two reads first. */
    public static int top(android.view.View control) {
        int[] at = new int[2];
        control.getLocationOnScreen(at);
        return at[1];
    }

    /** The controls are shown, with a size, and read top-down in the order given. */
    public static void assertReadsDown(android.view.View... controls) {
        for (int k = 0; k < controls.length; k++) {
            assertShown(controls[k]);
            if (k > 0) org.junit.Assert.assertTrue(controls[k - 1] + ", then " + controls[k], top(controls[k - 1]) < top(controls[k]));
        }
    }

    /**
     * A page's web view takes the height its header leaves: it runs from the view above it to the bottom of the
     * screen's window. Robolectric's WebView keeps no frame of its own, so its place is read from its measured
     * height below the view above it.
     */
    public static void assertFillsToTheBottom(android.webkit.WebView web) {
        settle();
        android.view.ViewGroup parent = (android.view.ViewGroup) web.getParent();
        int at = parent.indexOfChild(web);
        int top = top(parent) + (at == 0 ? parent.getPaddingTop() : parent.getChildAt(at - 1).getBottom());
        android.view.View window = web.getRootView().findViewById(android.R.id.content);
        org.junit.Assert.assertTrue(web + " is shown", web.isShown() && web.getMeasuredHeight() > 0);
        org.junit.Assert.assertEquals(web + " reaches the window's bottom", top(window) + window.getHeight(), top + web.getMeasuredHeight());
    }

    /** Keys as a keyboard sends them through the field's window, once the field is shown and has taken focus: backspaces, then the characters. */
    public static void type(android.view.View field, int backspaces, String chars) {
        assertShown(field);
        org.junit.Assert.assertTrue(field + " takes focus", field.requestFocus());
        android.view.View window = field.getRootView();
        for (int k = 0; k < backspaces; k++) {
            window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
            window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DEL));
        }
        for (android.view.KeyEvent e : android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(chars.toCharArray())) window.dispatchKeyEvent(e);
    }

    /** Touches a control as a finger does, once it is shown: down and up at its middle, through the screen's window. */
    public static void touch(Activity screen, android.view.View control) {
        assertShown(control);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        android.view.View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Taps a control as a user can: after layout it must be shown, with a size. */
    public static void tap(android.view.View control) {
        assertShown(control);
        control.performClick();
    }
}
