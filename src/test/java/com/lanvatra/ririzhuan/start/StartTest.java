/*
 * Drives the app's launch path under Robolectric: the splash screen's agreement dialog, the
 * runtime permission request, the guide shown on first launch, and the direct route to the main
 * screen on later launches. Both tests build SplashActivity and reach its dialogs through the
 * helper below, which looks up the fragment tagged "SplashActivity". The agreement dialog and the
 * permission rationale are both found under that tag. Acceptance of the agreement carries over to
 * later SplashActivity instances in the same test, so the order of steps matters: the first test's
 * later start skips the agreement, and so does the second test's second pass.
 */
package com.lanvatra.ririzhuan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.ServerTestBase;
import com.lanvatra.ririzhuan.ui.commonweb.CommonWebActivity;
import com.lanvatra.ririzhuan.ui.guide.GuideActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import static android.os.Looper.getMainLooper;

import java.time.Duration;

public class StartTest extends ServerTestBase {
    /**
     * Granted to the application in the first test before the agreement is accepted, so agreeing
     * there moves on without a permission request.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns the Dialog of whichever DialogFragment is currently tagged "SplashActivity". Callers
     * cast it to AlertDialog where the rationale is expected.
     */
    private static Dialog dialog(SplashActivity splash) {
        return ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("SplashActivity")).getDialog();
    }

    /** Job 1 and 2: agreement, permissions, guide on first open, main afterwards. */
    @Test
    public void firstStartAgreesThenGuideThenLaterStartsGoToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = dialog(splash);
        assertTrue(agreement.isShowing());
        // The agreement's links open the agreement pages
        agreement.findViewById(R.id.tv_privacy_agreement_content3).performClick();
        Intent page = started(splash, CommonWebActivity.class);
        assertEquals("用户协议", page.getStringExtra("title"));
        agreement.findViewById(R.id.tv_privacy_agreement_content5).performClick();
        assertEquals("隐私政策", shadowOf(splash).getNextStartedActivity().getStringExtra("title"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        agreement.findViewById(R.id.tv_privacy_agreement_agree).performClick();
        idle();
        // Right after agreeing nothing has been started yet; the guide appears only after the main
        // looper has run for a second.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        started(splash, GuideActivity.class);
        assertTrue(splash.isFinishing());

        // Guide: three pages, the start button only on the last
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        View start = guide.findViewById(R.id.iv_guide_start);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());
        // Index 2 is the last of the three pages counted above, and only there does the start
        // button turn visible.
        pager.setCurrentItem(2);
        idle();
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        started(guide, MainActivity.class);
        assertTrue(guide.isFinishing());

        // A later start: no agreement, no guide
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No agreement fragment is added on a start after the agreement was accepted.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("SplashActivity"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        started(again, MainActivity.class);
    }

    /** Job 1: a denied permission shows the rationale: leave, or open the app's settings. */
    @Test
    public void deniedPermissionShowsRationale() {
        // The negative button runs first because only that pass clicks agree; the positive pass
        // relies on the agreement accepted in the first pass and starts straight at the permission
        // request.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            if (button == AlertDialog.BUTTON_NEGATIVE) {
                // Agreed once, the agreement is not asked again
                dialog(splash).findViewById(R.id.tv_privacy_agreement_agree).performClick();
                idle();
            }
            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            // Drains the intent for the system permission screen, so the check after the button
            // click sees only what the rationale itself started.
            shadowOf(splash).getNextStartedActivity(); // the system's permission screen
            // A new int array is all zeros, which is PERMISSION_GRANTED, so setting the first
            // entry denies only the first requested permission.
            int[] results = new int[request.requestedPermissions.length];
            results[0] = PackageManager.PERMISSION_DENIED;
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            idle();
            AlertDialog rationale = (AlertDialog) dialog(splash);
            assertTrue(rationale.isShowing());
            rationale.getButton(button).performClick();
            idle();
            // Either button finishes the splash screen; the two cases differ only in what, if
            // anything, is started next.
            assertTrue(splash.isFinishing());
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (button == AlertDialog.BUTTON_POSITIVE) {
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
            } else {
                assertNull(next);
            }
        }
    }
}
