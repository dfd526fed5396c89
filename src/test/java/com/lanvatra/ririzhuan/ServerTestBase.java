package com.lanvatra.ririzhuan;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lanvatra.ririzhuan.util.LoginUtils;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.State;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server, started afresh (seeded state) for
 * each test class on the port of the app's base_url setting. Rx runs synchronously, so a presenter's request
 * has been answered when the call that made it returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static StubServer server;

    @Before
    public void startServerAndSynchronousRx() throws Exception {
        if (server == null) {
            // The port of the app's own setting
            Uri baseUrl = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url));
            server = StubServer.start(baseUrl.getPort());
        }
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Statics outlive a test: screens of earlier tests stay registered with the default bus,
        // and ButterKnife's click debounce stays off when its re-enabling post was dropped.
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Logs in as the seeded member with this mobile without going through a login screen. */
    protected static void loginAs(String mobile) {
        String token = "test-" + mobile;
        State.Member member = server.member(mobile);
        synchronized (server.state) {
            server.state.tokens.put(token, member.id);
        }
        LoginUtils.saveBearerToken(token);
        LoginUtils.saveLevelCode(member.level_code);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
