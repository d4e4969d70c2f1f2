package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the splash's chain against the stand-in backend decides the first screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private String nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void withoutATokenTheSplashOpensLogin() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void withAValidStoredTokenTheSplashOpensHome() throws Exception {
        app.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit()
                .putString("idToken", Backend.token("9876543210")).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), nextScreen());
    }

    @Test
    public void anExpiredTokenCountsAsLoggedOut() throws Exception {
        app.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit().putString("idToken", "not-a-token").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void withoutTheServerTheSplashShowsNoInternetAndItsRetryStartsTheSplashAgain() throws Exception {
        Backend.stop();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals(InternetErrorActivity.class.getName(), nextScreen());
            InternetErrorActivity error = Robolectric.buildActivity(InternetErrorActivity.class).setup().get();
            error.findViewById(R.id.tv_network_tryagain).performClick();
            assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Backend.start();
        }
    }
}
