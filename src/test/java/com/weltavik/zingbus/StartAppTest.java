/*
 * Boots the app as a launcher would under Robolectric. It resolves the launcher intent from the
 * package manager and builds that activity. It then follows up to three screens, each one started
 * by the screen before it. For the last screen reached it prints the visible texts and writes a
 * PNG of its window to target/screenshots. Backend.start() runs and fine location is granted
 * before any screen is built, so screens that call the server or read location can go ahead.
 */
package com.weltavik.zingbus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as Android would do it: the Application from the merged manifest, then the
 * launcher activity, against the stand-in backend; follows the screens it opens by itself, prints
 * the screen reached (activity and visible texts) and saves a screenshot (target/screenshots).
 * Run alone: mvn -B test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    @Test
    public void startFromTheLauncher() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A null intent means the merged manifest declares no launcher activity, so nothing can be
        // started.
        assertNotNull("launcher activity in the merged manifest", launch);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + activity.getClass().getName());
        // each screen that starts the next one by itself hands over to it
        for (int hops = 0; hops < 3; hops++) {
            Activity current = activity;
            // A one-element array lets the lambda given to Backend.await hand back the intent it
            // found, because a lambda can only capture effectively final locals.
            Intent[] next = new Intent[1];
            try {
                Backend.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
            } catch (AssertionError stays) {
                break;
            }
            if (next[0].getComponent() == null) break;
            System.out.println("  -> " + next[0].getComponent().getClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
            // If the previous screen did not finish after starting the next one, following stops
            // here. The newly built screen is still the one reported.
            if (!current.isFinishing()) break;
        }
        // Runs pending main-looper work so that posted layout and callbacks land before the views
        // are read and drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen reached: " + activity.getClass().getName());
        dump(root, "  ");
        // The bitmap takes the decor view's laid-out size, which comes from the configured
        // qualifiers. For example, 360dp at xhdpi's factor of 2 gives 720 pixels across. Native
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first, skipping any view that is not VISIBLE along with its whole
     * subtree. It prints each TextView whose text is not empty. The indent is the same at every
     * depth.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(indent + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent);
    }
}
