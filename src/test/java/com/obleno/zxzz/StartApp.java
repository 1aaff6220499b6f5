/*
 * Starts the app as the launcher would and records what first appears: the splash screen is built
 * and, when the agree system property is true, its dialog's agree button is tapped and the screen
 * it then starts is built in turn. With the main looper paused, delayed work runs only when
 * idleFor moves the clock on. The visible screen, a showing dialog if there is one and otherwise
 * the activity, is printed with its texts and drawn to a PNG.
 */
package com.obleno.zxzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.obleno.zxzz.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric, as Android starts it: MyApplication, then the launcher
 * SplashActivity, against the server at the app's base URL. Prints the screen shown and writes
 * target/screen.png. Run: mvn -q test -Dtest=StartApp [-Dagree=true]
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Boolean.getBoolean reads a system property, so without -Dagree=true this is false and
        // only the splash is inspected.
        if (Boolean.getBoolean("agree")) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tong_yi).performClick();
            // Gives the splash 1.5 s of looper time to start its next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Builds whichever screen the splash asked for, using the splash's own intent.
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog covers the activity, so its window is the one drawn.
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("activity: " + activity.getClass().getName() + (screen == activity.getWindow().getDecorView() ? "" : " (dialog shown)"));
        System.out.println("texts: " + AppTest.texts(screen));
        // Draws the view into an ARGB bitmap of its laid-out size and saves it as a PNG at quality
        // 100.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }
}
