package com.lanvatra.ririzhuan.ui;

import static org.junit.Assert.assertNotNull;

import com.lanvatra.ririzhuan.ServerTestBase;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SmokeTest extends ServerTestBase {
    @Test
    public void splashStarts() {
        assertNotNull(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @Test
    public void mainStarts() {
        assertNotNull(Robolectric.buildActivity(MainActivity.class).setup().get());
        idle();
    }
}
