package com.tortarix.storesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.tortarix.storesystem.activity.main.LoginActivity;
import com.tortarix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * Screens run in Robolectric against the backend stand-in, started fresh for each test. Answers
 * come from OkHttp's threads and are posted to the main looper, so tests wait with waitUntil.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // SPUtils and FileProvider keep what an earlier test's app gave them
        SPUtils.getInstance().clear();
        java.lang.reflect.Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        // Test runs side by side on one machine take turns at the app's port.
        long end = System.currentTimeMillis() + 180000;
        while (server == null) {
            try {
                server = StubServer.start(StubServer.appPort());
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(100);
            }
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen that the given one started, asserting its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Logs in through the launcher screen and returns the main screen it opens. */
    protected static MainActivity login(String number, String password) {
        final LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.edt_login_user_id)).setText(number);
        ((EditText) login.findViewById(R.id.edt_login_user_psd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> login.isFinishing());
        return next(login, MainActivity.class);
    }

    protected static MainActivity login() {
        return login("1001", "123456");
    }
}
