package com.lanvatra.ririzhuan.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.ririzhuan.ServerTestBase;
import com.lanvatra.ririzhuan.util.LoginUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextWrapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Helpers for going from screen to screen as the user does. */
public abstract class ScreenTestBase extends ServerTestBase {

    /** A tap, and what the main thread does next. */
    protected static void click(View v) {
        v.performClick();
        idle();
    }

    protected static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    protected static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Starts the screen that from (a screen or the application) started last, which must be a cls. */
    protected static <T extends Activity> T next(ContextWrapper from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    protected static Intent started(ContextWrapper from, Class<?> cls) {
        return started(from, cls.getSimpleName());
    }

    /** The intent from started last, which must be for the screen of this class name. */
    protected static Intent started(ContextWrapper from, String simpleName) {
        Intent intent = ((ShadowContextWrapper) Shadow.extract(from)).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().endsWith("." + simpleName));
        return intent;
    }

    /** Hands the result child set back to parent, which started it with intent. */
    protected static void back(Activity parent, Intent intent, Activity child) {
        shadowOf(parent).receiveResult(intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The content of the dialog of class cls shown through fm. */
    protected static View dialog(FragmentManager fm, Class<? extends DialogFragment> cls) {
        idle();
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }

    protected static View row(RecyclerView rv, int position) {
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Installs a stand-in for the WeChat app, signed as WeChat is. */
    protected static void installWeChat() throws IOException {
        // WeChat's signing certificate, which the served SDK checks before it talks to WeChat
        String sdk = new String(ScreenTestBase.class.getResourceAsStream("/com/tencent/mm/opensdk/openapi/WXApiImplComm.class").readAllBytes(), StandardCharsets.ISO_8859_1);
        Matcher cert = Pattern.compile("308202eb[0-9a-f]+").matcher(sdk);
        assertTrue(cert.find());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(cert.group())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Logs in as the seeded member with this id (for members without a mobile). */
    protected static void loginAsId(int id) {
        synchronized (server.state) {
            server.state.tokens.put("test-id-" + id, id);
        }
        LoginUtils.saveBearerToken("test-id-" + id);
        LoginUtils.saveLevelCode("member");
    }
}
