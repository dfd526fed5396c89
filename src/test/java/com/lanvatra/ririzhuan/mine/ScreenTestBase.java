package com.lanvatra.ririzhuan.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lanvatra.ririzhuan.ServerTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextWrapper;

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
        return fragment(fm, cls).getDialog().getWindow().getDecorView();
    }

    protected static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
