package com.lanvatra.ririzhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextWrapper;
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
        answerRequests();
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

    /** Logs in as the seeded member with this id (some have no mobile). */
    protected static State.Member loginAsId(int id) {
        synchronized (server.state) {
            State.Member m = server.state.byId(id);
            server.state.tokens.put("test-id-" + id, id);
            LoginUtils.saveBearerToken("test-id-" + id);
            LoginUtils.saveLevelCode(m.level_code);
            return m;
        }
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

    /** The texts of the TextViews under v that are shown and not empty, each followed by '|'. */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            return text.length() > 0 ? text + "|" : "";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The intent from (a screen or the application) started last, which must be for cls. */
    protected static Intent started(ContextWrapper from, Class<?> cls) {
        Intent intent = ((ShadowContextWrapper) Shadow.extract(from)).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen that from started last, which must be a cls. */
    protected static <A extends Activity> A next(ContextWrapper from, Class<A> cls) {
        A a = Robolectric.buildActivity(cls, started(from, cls)).setup().get();
        idle();
        return a;
    }

    /** The fragment of this type that fm holds, or null. */
    protected static <F> F fragment(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    protected static <F> F fragment(FragmentActivity activity, Class<F> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /** The row at position, scrolled to. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Scrolls to the list's end, so that its load-more footer asks for the next page, and returns
     * the rows the adapter reported inserted meanwhile ("start+count").
     */
    protected static String scrollToEnd(RecyclerView rv) {
        StringBuilder inserted = new StringBuilder();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.append(inserted.length() > 0 ? " " : "").append(start).append('+').append(count);
            }
        };
        rv.getAdapter().registerAdapterDataObserver(observer);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        rv.getAdapter().unregisterAdapterDataObserver(observer);
        return inserted.toString();
    }

    /** Runs action while the server refuses the login (as when it has run out), so its requests fail. */
    protected static void loginRefused(Runnable action) {
        String token = LoginUtils.getToken();
        Integer id;
        synchronized (server.state) {
            id = server.state.tokens.remove(token);
        }
        action.run();
        idle();
        synchronized (server.state) {
            server.state.tokens.put(token, id);
        }
        // the login screen the refusal opened
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Pulls the list down to refresh it. */
    protected static void refresh(RecyclerView rv) {
        ViewParent parent = rv.getParent();
        while (!(parent instanceof SmartRefreshLayout)) {
            parent = parent.getParent();
        }
        ((SmartRefreshLayout) parent).autoRefresh();
        idle();
    }

    /** Requests made from now on wait until the returned scheduler's triggerActions(). */
    protected static TestScheduler holdRequests() {
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> held);
        return held;
    }

    /**
     * Scrolls to the list's end, so that its next page is asked for, and runs choose (a tab, filter
     * or search) while that page is on its way: choose's answer comes first, the page's after it.
     */
    protected static void chooseWhileNextPageComes(RecyclerView rv, Runnable choose) {
        TestScheduler nextPage = holdRequests();
        scrollToEnd(rv);
        TestScheduler chosen = holdRequests();
        choose.run();
        chosen.triggerActions();
        nextPage.triggerActions();
        answerRequests();
        idle();
    }

    /** Requests made from now on are answered before the call that made them returns. */
    protected static void answerRequests() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** Installs an app; with cert, signed with it. */
    protected static void install(String packageName, String cert) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        if (cert != null) info.signatures = new Signature[]{new Signature(cert)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Installs a stand-in for the WeChat app, signed as WeChat is. */
    protected static void installWeChat() throws IOException {
        // WeChat's signing certificate, which the served SDK checks before it talks to WeChat
        String sdk = new String(ServerTestBase.class.getResourceAsStream("/com/tencent/mm/opensdk/openapi/WXApiImplComm.class").readAllBytes(), StandardCharsets.ISO_8859_1);
        Matcher cert = Pattern.compile("308202eb[0-9a-f]+").matcher(sdk);
        assertTrue(cert.find());
        install("com.tencent.mm", cert.group());
    }

    /**
     * WeChat's answer to a login request, delivered as WeChat delivers it: it starts the app's
     * wxapi.WXEntryActivity with a SendAuth.Resp bundle and the message fields, whose checksum
     * (made by the SDK's own checksum function) the SDK's handleIntent checks.
     */
    protected static WXEntryActivity weChatAnswers(int errCode, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + RuntimeEnvironment.getApplication().getString(R.string.wx_app_id);
        int version = 638067200; // a WeChat version
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.SDK_VERSION, version)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.b.a(content, version, "com.tencent.mm"));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        idle();
        return entry;
    }
}
