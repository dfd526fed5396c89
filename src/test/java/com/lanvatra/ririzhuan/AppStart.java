package com.lanvatra.ririzhuan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.lanvatra.ririzhuan.ui.splash.SplashActivity;

import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the launcher screen as the host would, with the stand-in
 * server running, and writes what the screen shows to target/start-screen.txt and .png. Not part of
 * the test suite (surefire runs *Test classes only).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ServerTestBase {
    @Test
    public void start() throws Exception {
        View decor = Robolectric.buildActivity(SplashActivity.class).setup().get().getWindow().getDecorView();
        idle();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        StringBuilder text = new StringBuilder();
        decor.draw(canvas);
        text.append(texts(decor).replace('|', '\n'));
        // Then the other windows on screen: the activity's dialogs
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            if (root == decor) continue;
            canvas.save();
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
            text.append(texts(root).replace('|', '\n'));
        }
        try (FileOutputStream png = new FileOutputStream("target/start-screen.png");
             PrintWriter txt = new PrintWriter("target/start-screen.txt", "UTF-8")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            txt.print(text);
        }
        System.out.println("Screen text (also target/start-screen.txt, picture target/start-screen.png):\n" + text);
    }
}
